/*
 * Hosts a HotDetailFragment built from the launching intent's extras and pairs it with a
 * HotDetailPresenter whose use cases are all keyed by the news id of the passed NewsListBean. The
 * back key is offered to the fragment's picture viewer before the activity handles it.
 */
package com.ixberix.qidian.module.hotline.detail;

import android.os.Bundle;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.hotline.detail.usecase.GetHotDetail;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;

/**
 * Same fragment, tag and presenter as HotDetailActivity, opened on API 26 (NewsListBean showType
 * 101): it sends no screen-view reports and keeps a white navigation bar instead of hiding it.
 */
public class HotDetailForFullActivity extends ContainerSliderCloseActivity {

    @Override
    protected BaseFragment getFragment() {
        HotDetailFragment hotDetailFragment = new HotDetailFragment();
        // The intent must carry extras: the fragment receives all of them as its arguments, and
        // setHome gets the staticsHome value.
        hotDetailFragment.setArguments(getIntent().getExtras());
        hotDetailFragment.setHome(getIntent().getExtras().getString("staticsHome"));
        return hotDetailFragment;
    }

    @Override
    protected String getTag() {
        return "news";
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        // Runs after the base initView, so the white navigation bar is set on top of the base
        // set-up.
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    protected BasePresenter getPresenter() {
        NewsListBean bean = (NewsListBean) getIntent().getExtras().getSerializable("newsListBean");
        // The id is turned into a string for the use cases that take one and parsed back into an
        // int for GetHotDetail; a bean with feedback counts as followed.
        String newsId = bean.getId() + "";
        boolean isFollowed = bean.getFeedback() != null;
        GetHotDetail getHotDetail = new GetHotDetail(Integer.parseInt(newsId), isFollowed, new PositionIndicator());
        // The cast needs mFragment to be the HotDetailFragment that getFragment returned.
        return new HotDetailPresenter((HotDetailContract.InternalView) mFragment, getHotDetail, new CollectNewsDetail(newsId),
                new LikeNewsDetail(newsId, bean.getIsOriginal()), new SubmitComment(newsId), new LikeComment());
    }

    @Override
    public void onBackPressed() {
        // The fragment's picture viewer takes the back press first while it is open.
        if (mFragment instanceof HotDetailFragment && ((HotDetailFragment) mFragment).getImageWatcher() != null
                && ((HotDetailFragment) mFragment).getImageWatcher().handleBackPressed()) {
            // The viewer consumed the press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }
}
