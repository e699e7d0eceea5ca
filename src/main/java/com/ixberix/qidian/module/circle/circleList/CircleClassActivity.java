/*
 * Hosts a CircleClassFragment in a slider-close container. The fragment gets the "isIssue" intent
 * extra, which is false when the extra is absent. The fragment is bound to a SelectClassPresenter
 * built from the GetCircles and GetCirclesById use cases. After setup, the status bar is colored
 * dark in night mode and white otherwise.
 */
package com.ixberix.qidian.module.circle.circleList;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.circle.select.SelectClassPresenter;
import com.ixberix.qidian.module.hotline.department.usecase.GetCircles;
import com.ixberix.qidian.module.hotline.department.usecase.GetCirclesById;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

/**
 * Describe：圈子分类列表
 *
 */
public class CircleClassActivity extends ContainerSliderCloseActivity<CircleClassFragment> {




    @Override
    protected CircleClassFragment getFragment() {
        return new CircleClassFragment(getIntent().getBooleanExtra("isIssue",false));
    }

    @Override
    protected String getTag() {
        // A fixed tag, so that after the system re-creates the activity the fragment it restored
        // is found again and gets the presenter.
        return CircleClassFragment.TAG;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter is built around mFragment, so the container must have set that field to
        // the fragment from getFragment before it asks for the presenter.
        return new SelectClassPresenter(mFragment, new GetCircles(), new GetCirclesById());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar color is set only after super.onCreate has finished the container setup.
        super.onCreate(savedInstanceState);
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }
}
