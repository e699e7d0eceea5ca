/*
 * Connects the short-video screens to their use cases: commenting, liking and unliking,
 * collecting, counting a read, and loading video pages. Each action builds a use case and runs it
 * through the UseCaseHandler singleton. The callbacks set the text of the TextView passed in and
 * show a toast. getVideos calls back into tikTokActivity, so it needs the TikTokActivity
 * constructor. submitComment needs setmSubmitComment to have run first, because it executes the
 * stored SubmitComment.
 */
package com.ixberix.qidian.tiktok;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.like.LikeButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class TikPresenter {

    /**
     * Set by at most one constructor, so at most one of the two activity fields is non-null, and
     * the no-argument constructor leaves both null.
     */
    TikTokActivity tikTokActivity;

    AiVideoActivity aiVideoActivity;
    /**
     * Copied into each new GetTikList in getVideos, so a change here affects only later loads.
     */
    boolean isCircle = false;
    private SubmitComment mSubmitComment;

    public TikPresenter() {

    }

    public TikPresenter(AiVideoActivity aiVideoActivity) {
        this.aiVideoActivity = aiVideoActivity;
    }

    public TikPresenter(TikTokActivity tikTokActivity) {
        this.tikTokActivity = tikTokActivity;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    /**
     * Reuses the existing SubmitComment by changing its news id, and creates one only on the first
     * call.
     */
    public void setmSubmitComment(String newsId) {
        if (null != mSubmitComment) {
            mSubmitComment.setNewsId(newsId);
        } else {
            mSubmitComment = new SubmitComment(newsId);
        }
    }

    public void submitComment(String content, String parentId, String nickname) {
        // The last request argument is always an empty string, and the order is nickname, parent
        // id, content.
        SubmitComment.RequestValues requestValue = new SubmitComment.RequestValues(nickname, parentId,
                content, "");
        UseCaseHandler.getInstance().execute(mSubmitComment, requestValue,
                new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
                    @Override
                    public void onSuccess(SubmitComment.ResponseValues response) {
                        ToastUtil.showToast("评论成功，审核后显示");
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("评论失败");
                    }
                });
    }

    /**
     * Builds a new LikeNewsDetail for each call and marks it with the key "add", while unlikeNews
     * uses "remove".
     */
    public void likeNews(String mNewsId, final TextView tv, LikeButton likeButton, int type) {
        LikeNewsDetail likeNewsDetail = new LikeNewsDetail(mNewsId, type);
        likeNewsDetail.setKey("add");
        UseCaseHandler.getInstance().execute(likeNewsDetail, null,
                new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                    @Override
                    public void onSuccess(LikeNewsDetail.ResponseValues response) {
                        // A null response counts as no result, so the label and toast change only
                        // for a non-null response, and a failure leaves the label unchanged.
                        if (response != null) {
                            tv.setText("已点赞");
                            ToastUtil.showToast("点赞成功");
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public void unlikeNews(String mNewsId, final TextView tv, LikeButton likeButton, int type) {
        LikeNewsDetail unlikeNewsDetail = new LikeNewsDetail(mNewsId, type);
        unlikeNewsDetail.setKey("remove");
        UseCaseHandler.getInstance().execute(unlikeNewsDetail, null,
                new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                    @Override
                    public void onSuccess(LikeNewsDetail.ResponseValues response) {
                        if (response != null) {
                            tv.setText("点赞");
                            ToastUtil.showToast("取消点赞成功");
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * needCollect is passed to the use case as the requested state, and the label is then set from
     * the isCollect flag that comes back.
     */
    public void collectNews(String mNewsId, final TextView tv, boolean needCollect) {
        CollectNewsDetail collectNewsDetail = new CollectNewsDetail(mNewsId);
        CollectNewsDetail.RequestValues requestValues = new CollectNewsDetail.RequestValues(needCollect);
        UseCaseHandler.getInstance().execute(collectNewsDetail, requestValues,
                new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                    @Override
                    public void onSuccess(CollectNewsDetail.ResponseValues response) {
                        if (response != null) {
                            if (!response.isCollect()) {
                                tv.setText("收藏");
                                ToastUtil.showToast("取消收藏成功");
                            } else {
                                tv.setText("收藏");
                                if (TextUtils.equals("收藏", tv.getText().toString())) {
                                    tv.setText("已收藏");
                                    ToastUtil.showToast("收藏成功");
                                } else {
                                    tv.setText("收藏");
                                    ToastUtil.showToast("取消收藏成功");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public void readNews(final String mNewsId) {
        // Runs the read request on a new thread so the caller does not wait on the network;
        // failures are only printed and there is no callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CNWestApi.readNews(mNewsId, "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A new GetTikList is made for each call, so the circle flag and CDN URL given now apply only
     * to this load.
     */
    public void getVideos(int page, String value, boolean isInit, String cdnUrl) {
        GetTikList getTikList = new GetTikList();
        getTikList.setCircle(isCircle);
        getTikList.setCdnUrl(cdnUrl);
        GetTikList.RequestValues requestValues = new GetTikList.RequestValues(value, page);
        UseCaseHandler.getInstance().execute(getTikList, requestValues,
                new UseCase.UseCaseCallback<GetTikList.ResponseValues>() {
                    @Override
                    public void onSuccess(GetTikList.ResponseValues response) {
                        List<NewsListBean> videos = response.getVideos();
                        tikTokActivity.showVideo(videos, isInit);
                    }

                    @Override
                    public void onError() {
                        // Steps the activity's page counter back by one, but only for a page after
                        // the first and only when the counter still equals the page that failed,
                        // so a failure from an older request leaves a newer page value alone.
                        if (!isInit && tikTokActivity.page == page) tikTokActivity.page--;
                        ToastUtil.showToast("网络错误，请稍后重试");
                    }
                });
    }


}
