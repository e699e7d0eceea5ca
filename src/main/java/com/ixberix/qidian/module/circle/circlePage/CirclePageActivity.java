/*
 * Hosts a CirclePageFragment inside a container activity and wires it to a NewsCommentPresenter.
 * The fragment gets the launching intent's extras as its arguments, so it sees the same newsId and
 * newsListBean that getPresenter reads. onCreate styles the system bars for night or day mode.
 */
package com.ixberix.qidian.module.circle.circlePage;

import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.NewsCommentPresenter;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentAndDetail;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentReply;
import com.ixberix.qidian.module.comment.news.usecase.GetNewsComment;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class CirclePageActivity extends ContainerActivity<CirclePageFragment> {

    @Override
    protected CirclePageFragment getFragment() {
        // The intent's extras bundle becomes the fragment's argument bundle unchanged.
        CirclePageFragment mFragment = new CirclePageFragment();
        mFragment.setArguments(getIntent().getExtras());
        return mFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches hide the navigation bar and go full screen. Night mode uses a black status
        // bar, while day mode uses a white bar with dark status text so the text stays legible.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true).fitsSystemWindows(true).fullScreen( true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true).fullScreen( true).init();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        String id = getIntent().getStringExtra("newsId");
        // The Serializable newsListBean extra is required here, because getIsOriginal is called on
        // it below.
        NewsListBean newsListBean = (NewsListBean) getIntent().getSerializableExtra("newsListBean");
        // The one newsId feeds every news-scoped use case (comments, submit, detail, like,
        // collect). GetCommentReply gets a fixed "1" and LikeComment/GetCommentAndDetail get no
        // id.
        GetNewsComment getNewsComment = new GetNewsComment(id);
        SubmitComment mSubmitComment = new SubmitComment(id);
        // Comments submitted from this screen are marked as not hot.
        mSubmitComment.isHot(false);
        return new NewsCommentPresenter(mFragment, new GetNewsDetail(id), new LikeNewsDetail(id, newsListBean.getIsOriginal()),
                new CollectNewsDetail(id), mSubmitComment, new GetCommentReply("1"), getNewsComment, new LikeComment(),new GetCommentAndDetail());
    }

    @Override
    protected String getTag() {
        // The container uses this fixed tag for the hosted fragment.
        return "comment";
    }
}
