/*
 * Hosts SubscriptionDetailFragment for a single account passed in the launch intent as a
 * serialized SubscriptionBean, and creates the detail presenter for that fragment. It copies the
 * account's id and name so that onResume and onPause can report a screen view as visible and then
 * hidden. It also sets up the status and navigation bar appearance, and provides helpers for
 * system UI flags.
 */
package com.ixberix.qidian.module.subscription.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.subscription.detail.usecase.GetSubscriptionDetail;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class SubscriptionDetailActivity extends ContainerSliderCloseActivity<SubscriptionDetailFragment> {

    String id = "";
    String title = "";

    @Override
    protected SubscriptionDetailFragment getFragment() {
        // Expects a SubscriptionBean under the "subscriptionBean" extra; the same object is passed
        // on to the fragment under the same key.
        SubscriptionBean subscriptionBean = (SubscriptionBean) getIntent().getSerializableExtra("subscriptionBean");
        SubscriptionDetailFragment detailFragment = new SubscriptionDetailFragment();
        Bundle bundle = new Bundle();
        id = subscriptionBean.getAccountId();
        title = subscriptionBean.getAccountName();
        bundle.putSerializable("subscriptionBean", subscriptionBean);
        detailFragment.setArguments(bundle);
        // The presenter is created with the fragment and not kept by the activity, so the
        // activity's own getPresenter returns null.
        new SubscriptionDetailPresenter(new GetSubscriptionDetail(new PositionIndicator()), new SubscribeSubscription(), detailFragment);
        return detailFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the id and title captured in getFragment, which runs before this resume callback.
        SmcicUtil.appViewScreen(title, id, "", "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, id, "", "", false);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Dark status-bar icons together with a white navigation bar suit a light page background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    private int setStatusBarDarkFont(int vis) {
        // ORs the light-status-bar flag into the given flags and leaves every other bit unchanged.
        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        return vis;
    }

    /**
     * 设置隐藏 虚 拟键
     */
    public void setHideVirtualKey(Window window) {
        int uiOptions;
        // API 19 and above get sticky immersive mode, where swiped-in bars hide again by
        // themselves; older versions fall back to low-profile mode.
        if (Build.VERSION.SDK_INT >= 19) {
            // 隐藏导航栏，沉浸式粘性模式
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            // 隐藏导航栏，低调模式
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(uiOptions);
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
