/*
 * Same column detail screen as ColumnDetailsActivity: getFragment passes the column name, image,
 * share URL and id from the intent to a ColumnDetailsFragment, and getPresenter binds a
 * ColumnDetailsPresenter for that id to the inherited fragment. Unlike that activity it makes no
 * SmcicUtil screen reports and keeps no name or id fields; the status bar, navigation bar and exit
 * animation settings are the same.
 */
package com.ixberix.qidian.module.media.column.column_details;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.module.media.column.column_details.usecase.GetColumnDetailsVideos;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * @function: 视频栏目详情
 */

public class ColumnDetailsForFullActivity extends ContainerSliderCloseActivity<ColumnDetailsFragment> {


    @Override
    protected ColumnDetailsFragment getFragment() {
        ColumnDetailsFragment mFragment = new ColumnDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoClassName", getIntent().getStringExtra("videoClassName"));
        bundle.putString("videoClassImage", getIntent().getStringExtra("videoClassImage"));
        bundle.putString("shareUrl", getIntent().getStringExtra("shareUrl"));
        bundle.putString("id", getIntent().getStringExtra("id"));

        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                init();

    }


    @Override
    protected BasePresenter getPresenter() {
        // The presenter sends this id with every page request, and its constructor binds itself to
        // the inherited mFragment.
        String id = getIntent().getStringExtra("id");
        return new ColumnDetailsPresenter(mFragment,
                new GetColumnDetailsVideos(),
                new PositionIndicator(),id);
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open,R.anim.activity_common_close);
    }
    @Override
    protected String getTag() {
        return "column_details";
    }
}
