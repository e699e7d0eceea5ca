/*
 * Does the same single-fragment hosting as ContainerActivity, but on top of BaseSlideCloseActivity
 * and with the act_set_container layout. initView reuses a fragment already registered under the
 * tag, or else adds and commits the one from getFragment into fl_container. After that it calls
 * getPresenter.
 */
package com.ixberix.qidian;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.template.BaseSlideCloseActivity;

/**
 * 容器Activity
 */
public abstract class ContainerSettingActivity<T extends Fragment> extends BaseSlideCloseActivity {

    protected String mTag;
    protected T mFragment;

    public ContainerSettingActivity() {
        super(R.layout.act_set_container);
        // getTag is invoked during construction, before subclass fields are set, so its
        // implementation must return a value that does not depend on them.
        mTag = getTag();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();

        // The cast is unchecked, so the fragment stored under this tag must be of type T.
        mFragment = (T) fm.findFragmentByTag(mTag);
        if (mFragment == null) {
            mFragment = getFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, mFragment, mTag);
            transaction.show(mFragment);
            transaction.commitAllowingStateLoss();
        }
        // Called only for its side effects, since the returned presenter is not kept.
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
