/*
 * Shows the new matrix list in a container that closes when slid away. It wires a
 * MoreSubscriptionPresenter backed by GetMatrix to that fragment, and tints the status bar for the
 * current day or night theme.
 */
package com.ixberix.qidian.module.subscription.submatrix;

import android.os.Bundle;
import android.view.View;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMatrix;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class SubscriptionMatrixActivity extends ContainerSliderCloseActivity<SubscriptionMatrixNewFragment> {

    @Override
    protected String getTag() {
        return "more";
    }


    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter at the activity level. The fragment's presenter is built in
        // getFragment.
        return null;
    }

    @Override
    protected SubscriptionMatrixNewFragment getFragment() {
        SubscriptionMatrixNewFragment fragment = new SubscriptionMatrixNewFragment();
        // The presenter is not kept here. It must reach the fragment through bindPresenter before
        // initView, because initView calls mPresenter without a null check.
        new MoreSubscriptionPresenter(new GetMatrix(), fragment);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Lets the layout extend under the navigation bar area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // Uses the dark t373737 colour in night mode and white otherwise.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }
}
