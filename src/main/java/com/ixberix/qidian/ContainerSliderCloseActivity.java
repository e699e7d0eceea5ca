/*
 * Hosts one fragment in fl_container on top of BaseSlideCloseActivity, with a layout that
 * subclasses may choose. Subclasses provide the fragment, its tag and a presenter. initView looks
 * up an existing fragment by tag and adds a fresh one only when that lookup returns null. It then
 * calls getPresenter.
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
public abstract class ContainerSliderCloseActivity<T extends Fragment> extends  BaseSlideCloseActivity{

    protected String mTag;
    protected T mFragment;

    public ContainerSliderCloseActivity(){
        // The default layout is act_container.
        this(R.layout.act_container);
    }

    /**
     * A custom layout passed here must contain a view with id fl_container, because initView adds
     * the fragment into it.
     */
    public ContainerSliderCloseActivity(int resId) {
        super(resId);
        // This runs during construction, before subclass fields are initialized, so getTag must
        // not depend on them.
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
            transaction.commitAllowingStateLoss();
        }
        // Called for side effects, since its result is discarded.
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
