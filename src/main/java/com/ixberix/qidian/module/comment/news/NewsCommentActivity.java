/*
 * Shows the news comment screen. getFragment hands the launching intent's extras to a
 * NewsCommentFragment. onCreate styles the system bars for night or day mode. getPresenter builds
 * a NewsCommentPresenter from use cases keyed by the intent's newsId and, when present, a
 * serialized NewsDetailBean. That bean's show type and original flag decide how comments are
 * loaded, submitted and liked.
 */
package com.ixberix.qidian.module.comment.news;

import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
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

public class NewsCommentActivity extends ContainerActivity<NewsCommentFragment> {

    @Override
    protected NewsCommentFragment getFragment() {
        NewsCommentFragment fragment = new NewsCommentFragment();
        // The fragment gets the intent's extras as its arguments, so it sees the same newsId and
        // newsDetailBean that getPresenter reads.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode gets a black status bar with dark navigation icons. Day mode gets a white
        // status bar with dark status text. Both hide the navigation bar and go full screen while
        // fitting system windows.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)               //状态栏字体是深色，不写默认为亮色
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        boolean isSecond = false;
        String newsId = getIntent().getStringExtra("newsId");
        // getExtras() is dereferenced directly, so the activity must be started with extras. The
        // bean itself may be missing.
        NewsDetailBean newsDetailBean = (NewsDetailBean) getIntent().getExtras().getSerializable("newsDetailBean");
        GetNewsComment getNewsComment;
        SubmitComment submitComment;
        // Only a bean with show type 101 puts both the comment loader and the submitter into hot
        // mode. Otherwise isHot receives isSecond, which is false here.
        if (null != newsDetailBean && newsDetailBean.getShowType() == 101) {
            getNewsComment = new GetNewsComment(newsId, true);
            submitComment = new SubmitComment(newsId);
            submitComment.isHot(true);
        } else {
            getNewsComment = new GetNewsComment(newsId);
            submitComment = new SubmitComment(newsId);
            submitComment.isHot(isSecond);
        }
        // With a bean, the like use case also gets its isOriginal value. Without one it is built
        // from the id alone.
        LikeNewsDetail likeNewsDetail = null != newsDetailBean
                ? new LikeNewsDetail(newsId, newsDetailBean.getIsOriginal())
                : new LikeNewsDetail(newsId);
        // mFragment serves as the view, and the presenter binds itself to it in its constructor.
        // The reply loader is constructed with the literal "1".
        return new NewsCommentPresenter(mFragment, new GetNewsDetail(newsId), likeNewsDetail, new CollectNewsDetail(newsId),
                submitComment, new GetCommentReply("1"), getNewsComment, new LikeComment());
    }

    @Override
    protected String getTag() {
        return "comment";
    }
}
