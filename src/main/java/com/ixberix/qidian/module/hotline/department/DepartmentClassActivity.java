/*
 * Hosts the department list screen: it builds the list fragment, passing the "isIssue" extra
 * (false when absent), and builds a DepartmentClassPresenter for it with a new GetDepartment use
 * case. It also colors the status bar dark in night mode and white otherwise.
 */
package com.ixberix.qidian.module.hotline.department;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.hotline.department.usecase.GetDepartment;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class DepartmentClassActivity extends ContainerSliderCloseActivity<DepartmentClassFragment> {

    @Override
    protected DepartmentClassFragment getFragment() {
        return new DepartmentClassFragment(getIntent().getBooleanExtra("isIssue", false));
    }

    @Override
    protected String getTag() {
        // A fixed tag, so that after the system re-creates the activity the fragment it restored
        // is found again and gets the presenter.
        return DepartmentClassFragment.TAG;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter's constructor calls bindPresenter on mFragment straight away, so mFragment
        // must already be set when this runs.
        return new DepartmentClassPresenter(mFragment, new GetDepartment());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The night-mode check runs once, after super.onCreate, so the status bar color does not
        // follow a later change of mode.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
    }

}
