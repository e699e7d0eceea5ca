/*
 * Hosts SelectClassFragment in a slide-to-close container and builds its SelectClassPresenter with
 * GetCircles and GetCirclesById. The intent's isIssue extra is passed into the fragment. The
 * status bar colour follows the application's night-mode flag.
 */
package com.ixberix.qidian.module.circle.select;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.hotline.department.usecase.GetCircles;
import com.ixberix.qidian.module.hotline.department.usecase.GetCirclesById;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class SelectClassActivity extends ContainerSliderCloseActivity<SelectClassFragment> {
    @Override
    protected SelectClassFragment getFragment() {
        // Defaults to false when the extra is absent, which keeps the default title and no
        // follower hint.
        boolean isIssue = getIntent().getBooleanExtra("isIssue",false);
        return new SelectClassFragment(isIssue);
    }

    @Override
    protected String getTag() {
        // Each activity instance uses its own hash code as the tag text.
        return hashCode()+"";
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter's constructor calls bindPresenter on mFragment, which gives the fragment
        // its mPresenter.
        return new SelectClassPresenter(mFragment,new GetCircles(),new GetCirclesById());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        }
    }
}
