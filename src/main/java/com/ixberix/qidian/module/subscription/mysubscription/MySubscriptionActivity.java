/*
 * Hosts MySubscriptionFragment in a slide-to-close container. getFragment builds the fragment
 * together with a presenter wired to it. initView lays the window out under the navigation bar and
 * sets the status bar to dark for night mode and white otherwise.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMySubscription;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class MySubscriptionActivity extends ContainerSliderCloseActivity<MySubscriptionFragment> {

    @Override
    protected MySubscriptionFragment getFragment() {
        MySubscriptionFragment fragment = new MySubscriptionFragment();
        // the presenter binds itself to the fragment
        new MySubscriptionPresenter(new GetMySubscription(new PositionIndicator()), fragment);
        return fragment;
    }
    /**
     * Returns null because the presenter is made in getFragment and stored by the fragment through
     * bindPresenter, not by this activity.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        getWindow().getDecorView().setSystemUiVisibility(512);
        if(ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }

    @Override
    protected String getTag() {
        return "mine_sub";
    }
}
