/*
 * Hosts the hot subscription-account detail screen in a slide-to-close container. It creates the
 * HourFragment together with its HourPresenter and GetHourDetail use case. It also styles the
 * system bars for night or day mode with ImmersionBar.
 */
package com.ixberix.qidian.module.subscription.newrecommend.hour;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.subscription.newrecommend.hour.usecase.GetHourDetail;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * 热门订阅号详情页
 */
public class HourDetailActivity extends ContainerSliderCloseActivity<HourFragment> {
    @Override
    protected HourFragment getFragment() {
        HourFragment fragment = new HourFragment();
        // The presenter is not stored here; its constructor binds it to the fragment, which holds
        // the only reference, and getPresenter returns null.
        new HourPresenter(new GetHourDetail(new PositionIndicator()), fragment);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the container's own setup first, then applies the bar styling.
        super.initView(savedInstanceState);
        // Night mode gives a black status bar with dark navigation icons, and day mode a white
        // status bar with dark status text. Both hide the navigation bar and fit system windows.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
        }
    }

    public void setHideVirtualKey(Window window) {
        //隐藏虚拟按键
        int uiOptions = Build.VERSION.SDK_INT >= 19 ? 5890 : 1795;
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    private int setStatusBarDarkFont(int originUI) {
        // Sets one fixed bit on the given flags and returns the result; all other bits are kept.
        originUI |= 0x00002000;
        return originUI;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected String getTag() {
        return "subscription_detail";
    }
}
