/*
 * Hosts a single fragment inside the container view of a fixed layout, with subclasses supplying
 * the fragment, its tag and a presenter. In initView the fragment manager is searched by tag
 * first, so a fragment that was restored after recreation is reused. A new one from getFragment is
 * added only when none is found. getPresenter is then called and its result is discarded.
 */
package com.ixberix.qidian;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.template.BaseActivity;

/**
 * 容器Activity
 */
public abstract class ContainerActivity<T extends Fragment> extends BaseActivity {

    protected String mTag;
    protected T mFragment;

    public ContainerActivity() {
        super(R.layout.act_container);
        // getTag runs inside the superclass constructor, before any subclass field initializers,
        // so implementations must not read instance fields.
        mTag = getTag();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();

        mFragment = (T) fm.findFragmentByTag(mTag);
        if (mFragment == null) {
            mFragment = getFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, mFragment, mTag);
            transaction.show(mFragment);
            // commitAllowingStateLoss does not throw if the state has already been saved.
            transaction.commitAllowingStateLoss();
        }
        // The return value is ignored, so only the subclass's side effects matter.
        getPresenter();
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void getData() {

    }

    /**
     * 返回需要放置的Fragment
     */
    protected abstract T getFragment();

    /**
     * 返回Fragment中作为Tag的字符串
     */
    protected abstract String getTag();

    /**
     * 获取Presenter
     */
    protected abstract BasePresenter getPresenter();
}
