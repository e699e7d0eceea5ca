/*
 * Shows the reply screen for a single comment. It passes the intent's extras to a
 * NewsReplyFragment, styles the system bars by night mode, and builds the same
 * NewsCommentPresenter the comment screen uses. The difference lies in the injected use cases. The
 * reply loader is built from the intent's commentId, so the presenter's reply listing targets that
 * comment, while the news use cases all use newsId.
 */
package com.ixberix.qidian.module.comment.news;

import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.ProjectApplication;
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

public class NewsReplyActivity extends ContainerActivity<NewsReplyFragment> {

    @Override
    protected NewsReplyFragment getFragment() {
        NewsReplyFragment fragment = new NewsReplyFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same bar styling as the comment screen, except that fullScreen is not requested here.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)               //状态栏字体是深色，不写默认为亮色
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .init();
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        String newsId = getIntent().getStringExtra("newsId");
        String commentId = getIntent().getStringExtra("commentId");

        // No NewsDetailBean is read, so liking uses the id-only constructor and isHot is never
        // called on the submitter.
        return new NewsCommentPresenter(mFragment, new GetNewsDetail(newsId), new LikeNewsDetail(newsId),
                new CollectNewsDetail(newsId), new SubmitComment(newsId), new GetCommentReply(commentId), new GetNewsComment(newsId), new LikeComment());
    }

    @Override
    protected String getTag() {
        // Uses the same tag as the comment screen.
        return "comment";
    }
}
