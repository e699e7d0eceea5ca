/*
 * Opens the circle topic class picker screen, which can be closed with a slide. It passes the
 * intent's isIssue flag to the fragment and builds a SelectClassPresenter for the intent's
 * classId. The status bar is tinted to match night or day mode.
 */
package com.ixberix.qidian.module.circle.circleTopicList;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.circle.select.SelectClassPresenter;
import com.ixberix.qidian.module.hotline.department.usecase.GetCircles;
import com.ixberix.qidian.module.hotline.department.usecase.GetCirclesById;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class CircleTopicClassActivity extends ContainerSliderCloseActivity<CircleTopicClassFragment> {

    @Override
    protected CircleTopicClassFragment getFragment() {
        // A missing isIssue extra defaults to false, which is browse mode rather than
        // pick-and-return.
        return new CircleTopicClassFragment(getIntent().getBooleanExtra("isIssue", false));
    }

    @Override
    protected String getTag() {
        // The tag comes from the instance hash, so two open instances of this activity get
        // different tags.
        return "" + hashCode();
    }

    @Override
    protected BasePresenter getPresenter() {
        // A missing classId extra defaults to 0.
        return new SelectClassPresenter(mFragment,new GetCircles(true, getIntent().getIntExtra("classId", 0)),
               new GetCirclesById(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark status bar colour is used in night mode and white otherwise.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }
}
