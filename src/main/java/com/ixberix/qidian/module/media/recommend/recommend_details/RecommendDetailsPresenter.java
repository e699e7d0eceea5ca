/*
 * Loads the recommendation list for a details screen and runs like, collect and un-collect actions
 * on behalf of the view. The list request is an asynchronous HTTP GET whose callback hands either
 * the recommended videos or a network error to the view. Each action makes a direct CNWestApi call
 * on a fresh thread and passes the returned count or message back to the view from that thread.
 * The only shared state is the view given to the constructor, which every callback writes to.
 */
package com.ixberix.qidian.module.media.recommend.recommend_details;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.NewsCollectBean;
import com.ixberix.qidian.bean.NewsLikeBean;
import com.ixberix.qidian.bean.RecommendDetailsBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class RecommendDetailsPresenter implements RecommendDetailsContract.presenter {

    private RecommendDetailsContract.view mView;

    /**
     * The view is kept for the presenter's whole life, and every result or error from the methods
     * below is delivered to it.
     */
    RecommendDetailsPresenter(RecommendDetailsContract.view view) {
        mView = view;
    }

    @Override
    public void getVideoDeatailsList(String id) {
        // Always asks for page 1 with 10 items. For example, id "42" gives
        // "...?page=1&size=10&id=42&deviceId=" followed by the app's device id.
        String url = CNWestUrl.GET_VIDEO_DETAIL + "?page=1&size=10&id=" + id + "&deviceId=" + ProjectApplication.getAppDeviceId();
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // The userId parameter is added only when someone is logged in, so anonymous requests
        // carry just the device id.
        if (currentUser != null) {
            url = url + "&userId=" + currentUser.getUserId();
        }

        HttpManager.getInstance().getAsync(url, new JsonHttpCallBack<ResultBean<RecommendDetailsBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<RecommendDetailsBean> result) {
                // A null parsed result is treated the same as a failed request, so the view always
                // gets one of its two outcomes.
                if (result == null) {
                    mView.showNetError();
                    return;
                }

                if (result.isSuccess()) {
                    // Only the recommendList part of the details bean reaches the view; the other
                    // fields of RecommendDetailsBean are dropped here.
                    List<VideoBean> list = result.getData().getRecommendList();
                    mView.showData(list);
                } else {
                    mView.showNetError();
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                // The base callback's failure handling runs first, and then the view is told about
                // the error.
                super.onFailure(call, exception);
                mView.showNetError();
            }

            @Override
            public Type getType() {
                // Supplies the full generic type so the JSON can be parsed into
                // ResultBean<RecommendDetailsBean>. The anonymous TypeToken subclass keeps the
                // type arguments that erasure would otherwise remove.
                return new TypeToken<ResultBean<RecommendDetailsBean>>() {
                }.getType();
            }
        });

    }

    @Override
    public void likeNews(String newsId) {
        // A final copy lets the anonymous Runnable capture the id.
        final String mNewsId = newsId;
        // CNWestApi.likeNews returns its result directly, so it runs on a separate thread. The
        // view callbacks below are invoked on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultBean resultBean = CNWestApi.likeNews(mNewsId);
                    if (resultBean.isSuccess()) {
                        // The result is a raw ResultBean, so its data has to be cast to
                        // NewsLikeBean to read the like count.
                        NewsLikeBean newsLikeBean = (NewsLikeBean) resultBean.getData();
                        mView.likeNewsSucces(newsLikeBean.getLikeNum());
                    } else {
                        mView.likeNewsError(resultBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("点赞失败,请稍后重试");
                }

            }
        }).start();
    }

    @Override
    public void collect(String newsId) {
        final String news_id = newsId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This call is typed, so getCollectNum needs no cast. A rejected request
                    // reports its server message through likeNewsError, the same callback the like
                    // action uses.
                    ResultBean<NewsCollectBean> result = CNWestApi.collectNews(news_id);
                    if (result.isSuccess()) {
                        mView.collectNewsSuccess(result.getData().getCollectNum());
                    } else {
                        mView.likeNewsError(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("收藏失败,请稍后重试");
                }
            }
        }).start();
    }

    @Override
    public void delete(String newsId) {
        final String news_id = newsId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A success sends the returned collect count to deleteNewsSuccess. A rejection
                    // or exception reports through likeNewsError.
                    ResultBean<NewsCollectBean> collectResult = CNWestApi.deleteUserCollections(news_id);
                    if (collectResult.isSuccess()) {
                        mView.deleteNewsSuccess(collectResult.getData().getCollectNum());
                    } else {
                        mView.likeNewsError(collectResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("取消收藏失败,请稍后重试");
                }
            }
        }).start();
    }

}
