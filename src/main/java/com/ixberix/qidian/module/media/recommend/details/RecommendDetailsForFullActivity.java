/*
 * Opens the same details fragment and presenter as RecommendDetailsActivity, built from the
 * VideoBean under the "videoBean" intent extra. It differs by using a white navigation bar,
 * reporting no screen views and keeping the default close transition.
 */
package com.ixberix.qidian.module.media.recommend.details;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.recommend.details.usecase.GetRecommendDetailsVideos;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;

public class RecommendDetailsForFullActivity extends ContainerSliderCloseActivity<RecommendDetailsFragment> {


    @Override
    protected RecommendDetailsFragment getFragment() {

        RecommendDetailsFragment fragment = new RecommendDetailsFragment();
        Bundle args = new Bundle();

        // Only the bean is forwarded, and unlike RecommendDetailsActivity no content id is kept
        // here.
        args.putSerializable("videoBean", getIntent().getSerializableExtra("videoBean"));
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected String getTag() {
        return "recommend_details";
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        // Colours the navigation bar white rather than hiding it as RecommendDetailsActivity does.
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    protected BasePresenter getPresenter() {
        VideoBean detail = (VideoBean) getIntent().getSerializableExtra("videoBean");
        // The intent must carry the bean, because its id and its category id, turned into text,
        // build the use case.
        return new RecommendDetailsPresenter(mFragment, new GetRecommendDetailsVideos(detail.getId(),""+detail.getmNewsCateId()), new PositionIndicator());

    }

}
