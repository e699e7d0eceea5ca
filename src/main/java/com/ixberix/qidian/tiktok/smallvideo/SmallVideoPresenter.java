/*
 * Sends comment, like, collect and short-video list requests through the shared UseCaseHandler,
 * each with a callback that reports the outcome back to the screen. Callbacks update a passed-in
 * TextView and show toasts. When the presenter was built with a SmallVideoActivity, they also sync
 * like and collect state to that activity or hand it the loaded videos. The SubmitComment use case
 * is the only one kept in a field, so setmSubmitComment has to run before submitComment. Read
 * counting skips the handler and runs a direct API call on its own thread.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.tiktok.AiVideoActivity;
import com.ixberix.qidian.tiktok.GetShortList;
import com.like.LikeButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class SmallVideoPresenter {

    /**
     * Reused across comments. It is created or retargeted by setmSubmitComment and must be set
     * before submitComment runs.
     */
    private SubmitComment mSubmitComment;
    AiVideoActivity aiVideoActivity;
    /**
     * The callbacks in this class only ever use tikTokActivity. With the AiVideoActivity or
     * no-argument constructor it stays null, and every sync and list delivery below is skipped.
     */
    SmallVideoActivity tikTokActivity;

    boolean isCircle = false;

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public SmallVideoPresenter(){

    }

    public SmallVideoPresenter(AiVideoActivity ai){
        this.aiVideoActivity = ai;
    }
    public SmallVideoPresenter(SmallVideoActivity tikTokActivity) {
        this.tikTokActivity = tikTokActivity;
    }

    /**
     * The first call constructs the use case. Later calls keep the same instance and swap its news
     * id, so following comments go to the newest id.
     */
    public void setmSubmitComment(String newsId) {
        if (mSubmitComment != null){
            mSubmitComment.setNewsId(newsId);
        }else {
            mSubmitComment = new SubmitComment(newsId);
        }
    }

    /**
     * 添加一则评论
     */
    public void submitComment(String comment,String replyid,String comment_id) {

        // Arguments are passed as comment_id, replyid, comment and an empty string, an order that
        // differs from this method's parameter order.
        SubmitComment.RequestValues mRequestValues = new SubmitComment.RequestValues(comment_id,replyid, comment, "");
        UseCaseHandler.getInstance().execute(mSubmitComment, mRequestValues, new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
            @Override
            public void onSuccess(SubmitComment.ResponseValues response) {
                // The toast tells the user the comment shows up only after review.
                ToastUtil.showToast("评论成功，审核后显示");
            }

            @Override
            public void onError() {
                ToastUtil.showToast("评论失败");
            }
        });
    }

    /**
     * 点赞
     * @param mNewsId
     */
    public void likeNews(String mNewsId, TextView tv, com.like.LikeButton likeButton, int isOrigin) {

        // A fresh use case is built per call. The key "add" selects liking here, while unlikeNews
        // uses "remove"; isOrigin is passed through unchanged.
        LikeNewsDetail mLikeNewsDetail = new LikeNewsDetail(mNewsId, isOrigin);
        mLikeNewsDetail.setKey("add");
        UseCaseHandler.getInstance().execute(mLikeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
            @Override
            public void onSuccess(LikeNewsDetail.ResponseValues response) {
                // A null response leaves the label, the activity state and the toast untouched.
                if (response != null) {
                    tv.setText("已点赞");
                    if (tikTokActivity != null){
                        // Pushes the new liked state and the like count from the response to the
                        // activity for the item with this id.
                        tikTokActivity.syncLikeState(mNewsId,true,response.getLikeNum());
                    }
                    ToastUtil.showToast("点赞成功");
                }
            }

            @Override
            public void onError() {

            }
        });

    }


    /**
     * 取消点赞
     * @param mNewsId
     */
    public void unlikeNews(String mNewsId, TextView tv, com.like.LikeButton likeButton, int isOrigin) {

        LikeNewsDetail mLikeNewsDetail = new LikeNewsDetail(mNewsId, isOrigin);
        mLikeNewsDetail.setKey("remove");
        UseCaseHandler.getInstance().execute(mLikeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
            @Override
            public void onSuccess(LikeNewsDetail.ResponseValues response) {
                // Same null handling as likeNews, with the label reset to the unliked text and
                // false sent to the activity.
                if (response != null){
                    tv.setText("点赞");
                    if (tikTokActivity != null){
                        tikTokActivity.syncLikeState(mNewsId,false,response.getLikeNum());
                    }
                    ToastUtil.showToast("取消点赞成功");
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 添加收藏
     * @param mNewsId
     */
    public void collectNews(final String mNewsId, TextView tv,boolean isColllect) {
        // The request carries the wanted collect state, but the label and the activity sync follow
        // response.isCollect() rather than the requested value.
        CollectNewsDetail mCollectNewsDetail = new CollectNewsDetail(mNewsId);
        CollectNewsDetail.RequestValues mRequestValues = new CollectNewsDetail.RequestValues(isColllect);

        UseCaseHandler.getInstance().execute(mCollectNewsDetail, mRequestValues, new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
            @Override
            public void onSuccess(CollectNewsDetail.ResponseValues response) {
                if (response != null){
                    // Not collected after the call: the label goes back to the plain collect text.
                    if (!response.isCollect()){
                        tv.setText("收藏");
                        ToastUtil.showToast("取消收藏成功");
                    }else {
                        // Collected: the label is first set to 收藏, so the check below matches and
                        // the label ends as 已收藏 with the success toast.
                        tv.setText("收藏");
                        if (TextUtils.equals("收藏",tv.getText().toString())){
                            tv.setText("已收藏");
                            ToastUtil.showToast("收藏成功");
                        }else {
                            tv.setText("收藏");
                            ToastUtil.showToast("取消收藏成功");
                        }
                    }
                    if (tikTokActivity != null){
                        // The activity receives the collect state reported by the response, not
                        // the one requested.
                        tikTokActivity.syncCollectState(mNewsId,response.isCollect());
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 增阅读量
     * @param mNewsId
     */
    public void readNews(String mNewsId) {
        // A new thread is started per call and nothing reports back to the UI. Any exception is
        // only printed.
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
     * 获取短视频列表数据
     */
    public void getVideos(int currentPage, String id, boolean is_refresh, String cdnUrl) {
        GetShortList useCase = new GetShortList();
        useCase.setCdnUrl(cdnUrl);
        // id and currentPage select the page to load, and cdnUrl is set on the use case before it
        // runs.
        GetShortList.RequestValues mRequestValues = new GetShortList.RequestValues(id, currentPage);
        UseCaseHandler.getInstance().execute(useCase, mRequestValues, new UseCase.UseCaseCallback<GetShortList.ResponseValues>() {
            @Override
            public void onSuccess(GetShortList.ResponseValues response) {
                List<NewsListBean> videos = response.getVideos();
                if (tikTokActivity != null) {
                    // is_refresh is handed on unchanged with the list, for the activity to decide
                    // how to show it.
                    tikTokActivity.showVideo(videos, is_refresh);
                }
            }

            @Override
            public void onError() {
                // On failure the user sees a network toast and the activity switches to its empty
                // view.
                ToastUtil.showToast("网络错误，请稍后重试");
                if (tikTokActivity != null) {
                    tikTokActivity.showEmptyView(true);
                }
            }
        });
    }
}
