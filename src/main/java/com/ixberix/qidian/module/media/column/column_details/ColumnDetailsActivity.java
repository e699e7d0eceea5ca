/*
 * Builds the column detail screen from the launching intent. getFragment copies the column name,
 * image, share URL and id into a ColumnDetailsFragment's arguments and keeps the name and id for
 * reporting. getPresenter then wires a ColumnDetailsPresenter for that id to the inherited
 * fragment. The screen is reported through SmcicUtil as the fragment is built and again on pause,
 * with a dark status bar font, white navigation bar and custom exit animation.
 */
package com.ixberix.qidian.module.media.column.column_details;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.module.media.column.column_details.usecase.GetColumnDetailsVideos;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * @function: 视频栏目详情
 */

public class ColumnDetailsActivity extends ContainerSliderCloseActivity<ColumnDetailsFragment> {


    /**
     * Set in getFragment so onPause reports the same column; they stay empty until then.
     */
    String name = "";
    String id = "";
    @Override
    protected ColumnDetailsFragment getFragment() {
        ColumnDetailsFragment mFragment = new ColumnDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("videoClassName", getIntent().getStringExtra("videoClassName"));
        bundle.putString("videoClassImage", getIntent().getStringExtra("videoClassImage"));
        bundle.putString("shareUrl", getIntent().getStringExtra("shareUrl"));
        bundle.putString("id", getIntent().getStringExtra("id"));

        mFragment.setArguments(bundle);
        name = getIntent().getStringExtra("videoClassName");
        id = getIntent().getStringExtra("id");
        // Reported with true here and with false from onPause, which reuses the saved name and id.
        SmcicUtil.appViewScreen(getIntent().getStringExtra("videoClassName"),getIntent().getStringExtra("id"),"","",true);
        return mFragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(name,id,"","",false);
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
        String id = getIntent().getStringExtra("id");
        // The presenter's constructor calls bindPresenter on the inherited mFragment, so that
        // field must hold the fragment from getFragment when this runs.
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
