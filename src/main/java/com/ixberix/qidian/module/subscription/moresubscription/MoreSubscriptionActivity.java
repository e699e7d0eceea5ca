/*
 * Hosts MoreSubscriptionFragment in a slide-to-close container. It wires a
 * MoreSubscriptionPresenter, built from GetMoreSubscription with a new PositionIndicator and from
 * SubscribeSubscription, into the fragment, and sets a night-mode or white status bar.
 */
package com.ixberix.qidian.module.subscription.moresubscription;

import android.os.Bundle;
import android.view.View;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.subscription.moresubscription.usecase.GetMoreSubscription;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class MoreSubscriptionActivity extends ContainerSliderCloseActivity<MoreSubscriptionFragment> {
    @Override
    protected MoreSubscriptionFragment getFragment() {
        MoreSubscriptionFragment moreSubscriptionFragment = new MoreSubscriptionFragment();
        // the presenter binds itself to the fragment
        new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),new SubscribeSubscription(),moreSubscriptionFragment);
        return moreSubscriptionFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // This flag lays out the content as if the navigation bar were hidden.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // The activity has no presenter of its own; the fragment's presenter is created in
        // getFragment.
        return null;
    }

    @Override
    protected String getTag() {
        return "more";
    }


}
