/*
 * Hosts the circle main screen: the base container activity takes its content from getFragment,
 * which returns a CircleMainFragment, and initView then restyles the system bars.
 */
package com.ixberix.qidian.module.circle;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.template.BaseFragment;

public class CircleActivity extends ContainerSliderCloseActivity {
    private String mFrgName;

    private ImmersionBar immersionBar;

    @Override
    protected BaseFragment getFragment() {
        ImmersionBar.with(this).init();
        return new CircleMainFragment();
    }

    @Override
    protected void initView(Bundle state) {
        super.initView(state);
        // Reconfigures the bar set up in getFragment: dark status bar text on a white status bar,
        // with the navigation bar hidden.
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏底部虚拟功能键，并且调用 .fullScreen(true) 也会隐藏顶部状态栏
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 本Activity所用Presenter
     */
    @Override
    protected BasePresenter getPresenter() {
        // Returns null, so no presenter is attached at the activity level.
        return null;
    }

    @Override
    protected String getTag() {
        // The tag is this instance's hash code written as a decimal string.
        return hashCode() + "";
    }
}
