/*
 * Shows the details screen for one recommended video by hosting a RecommendDetailsFragment inside
 * ContainerSliderCloseActivity. The VideoBean passed under the "videoBean" intent extra feeds both
 * the fragment's arguments and the presenter's use case, so the intent must carry it. The bean's
 * id is kept in contentId and reported to SmcicUtil as a screen view that starts on resume and
 * ends on pause.
 */
package com.ixberix.qidian.module.media.recommend.details;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.recommend.details.usecase.GetRecommendDetailsVideos;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class RecommendDetailsActivity extends ContainerSliderCloseActivity<RecommendDetailsFragment> {

    /**
     * Starts empty and is filled by getFragment or getPresenter, which both assign the same id
     * from the intent extra.
     */
    String contentId = "";

    @Override
    protected RecommendDetailsFragment getFragment() {

        RecommendDetailsFragment fragment = new RecommendDetailsFragment();
        Bundle args = new Bundle();
        // A missing extra casts to null here and getId then throws, so callers must supply a
        // VideoBean under this key.
        contentId =((VideoBean) getIntent().getSerializableExtra("videoBean")).getId();
        args.putSerializable("videoBean", getIntent().getSerializableExtra("videoBean"));
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected String getTag() {
        return "recommend_details";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The true flag here and the false flag in onPause mark the start and end of a screen view
        // for the same content id.
        SmcicUtil.appViewScreen("视频详情",contentId,"",true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen("视频详情",contentId,"",false);
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        // Hides the navigation bar and keeps the status bar font light over this screen.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected BasePresenter getPresenter() {
        VideoBean detail = (VideoBean) getIntent().getSerializableExtra("videoBean");
        contentId =detail.getId();
        // String concatenation turns the category id into text, so 12 becomes "12", before it goes
        // to the use case with the content id.
        return new RecommendDetailsPresenter(mFragment, new GetRecommendDetailsVideos(contentId,""+detail.getmNewsCateId()), new PositionIndicator());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_common_close);
    }
}
