/*
 * Presenter for a topic detail screen: it turns view actions into use case runs and feeds their
 * results back to the bound view. Each action hands a request and an anonymous callback to the
 * shared UseCaseHandler. refreshData and getShareInfo both run the topic detail use case, collect
 * and delete run the same collect use case with opposite flags, and getTopicNews and likeNews run
 * the news and like use cases. Most callbacks check the view for null before touching it. The
 * topic news use case is not a constructor argument and has to be supplied through
 * setmGetTopicNews before getTopicNews is called.
 */
package com.ixberix.qidian.module.home.topic;

import com.ixberix.qidian.bean.TopicDetailBean;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.module.home.news.list.usecase.GetTopicNews;
import com.ixberix.qidian.module.home.topic.usecase.CollectTopicDetail;
import com.ixberix.qidian.module.home.topic.usecase.GetTopicDetail;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class TopicDetailPresenter implements TopicDetailContract.Presenter {

    private TopicDetailContract.View   mView;
    private LikeNewsDetail             mLikeNewsDetail;
    private GetTopicDetail             mGetTopicDetail;
    /**
     * Shared by collect and delete; only the request flag decides whether the topic is added to or
     * removed from the user's collections.
     */
    private CollectTopicDetail mCollectTopicDetail;
    /**
     * Left null by the constructor; only setmGetTopicNews assigns it.
     */
    private GetTopicNews       mGetTopicNews;

    public TopicDetailPresenter(TopicDetailContract.View view,
                                GetTopicDetail getTopicDetail,
                                LikeNewsDetail likeNewsDetail,
                                CollectTopicDetail collectTopicDetail) {
        mView = view;
        // The view receives this presenter during construction, before the use case fields below
        // are assigned.
        mView.bindPresenter(this);
        mLikeNewsDetail = likeNewsDetail;
        mGetTopicDetail = getTopicDetail;
        mCollectTopicDetail = collectTopicDetail;
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void refreshData() {
        // Sends an empty request, because the use case already holds the topic id from its own
        // constructor argument.
        UseCaseHandler.getInstance()
                      .execute(mGetTopicDetail, new GetTopicDetail.RequestValues(),
                               new UseCase.UseCaseCallback<GetTopicDetail.ResponseValues>() {
                                   @Override
                                   public void onSuccess(GetTopicDetail.ResponseValues response) {
                                       if (mView != null) {
                                           // refreshComplete runs first on success as well as on
                                           // error, so the refresh indicator ends even when the
                                           // topic turns out to be empty.
                                           mView.refreshComplete();
                                           TopicDetailBean topic = response.getTopic();
                                           // A successful response can still carry a null topic
                                           // when the result had no data. In that case the empty
                                           // state is shown instead of the topic, its collect
                                           // state and its list.
                                           if (topic != null) {
                                               mView.showTopic(topic);
                                               mView.showCollect(topic.isCollect());
                                               mView.showListData(topic.getCompositeList(), false);
                                           } else {
                                               mView.showEmpty();
                                           }
                                       }
                                   }

                                   @Override
                                   public void onError() {
                                       if (mView != null) {
                                           mView.refreshComplete();
                                           mView.showNetError();
                                       }
                                   }
                               });
    }

    @Override
    public void collect() {
        // The view switches to the collected state only after the request succeeds; onError does
        // nothing, so a failure leaves the view unchanged.
        UseCaseHandler.getInstance()
                      .execute(mCollectTopicDetail, new CollectTopicDetail.RequestValues(true),
                               new UseCase.UseCaseCallback<CollectTopicDetail.ResponseValues>() {
                                   @Override
                                   public void onSuccess(CollectTopicDetail.ResponseValues response) {
                                       if (mView != null) {
                                           mView.showCollect(true);
                                       }
                                   }

                                   @Override
                                   public void onError() {
                                   }
                               });
    }

    @Override
    public void delete() {
        // Mirrors collect with the flag set to false, removing the topic from collections and
        // showing it as not collected on success.
        UseCaseHandler.getInstance()
                      .execute(mCollectTopicDetail, new CollectTopicDetail.RequestValues(false),
                               new UseCase.UseCaseCallback<CollectTopicDetail.ResponseValues>() {
                                   @Override
                                   public void onSuccess(CollectTopicDetail.ResponseValues response) {
                                       if (mView != null) {
                                           mView.showCollect(false);
                                       }
                                   }

                                   @Override
                                   public void onError() {
                                   }
                               });
    }

    @Override
    public void getShareInfo() {
        // Share data comes from a fresh detail request rather than from the topic last shown, so
        // sharing does not depend on refreshData having run. The topic is handed to share exactly
        // as returned.
        UseCaseHandler.getInstance()
                      .execute(mGetTopicDetail, new GetTopicDetail.RequestValues(),
                               new UseCase.UseCaseCallback<GetTopicDetail.ResponseValues>() {
                                   @Override
                                   public void onSuccess(GetTopicDetail.ResponseValues response) {
                                       if (mView != null) {
                                           TopicDetailBean topicDetailBean = response.getTopic();
                                           mView.share(topicDetailBean);
                                       }
                                   }

                                   @Override
                                   public void onError() {

                                   }
                               });

    }

    @Override
    public void getTopicNews(final int position) {
        // The position is not part of the request; the callback keeps it and passes it back to
        // showMoreList along with the loaded list.
        GetNews.RequestValues requestValues = new GetNews.RequestValues(false, true);
        UseCaseHandler.getInstance()
                      .execute(mGetTopicNews, requestValues,
                               new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
                                   @Override
                                   public void onSuccess(GetNews.ResponseValues response) {
                                       List list = response.getData();
                                       if (mView != null) {
                                           mView.showMoreList(list, position);
                                       }
                                   }

                                   @Override
                                   public void onError() {
                                       // A failed load reports the same refresh-complete and
                                       // network-error state as a failed refreshData.
                                       if (mView != null) {
                                           mView.refreshComplete();
                                           mView.showNetError();
                                       }
                                   }
                               });
    }

    /**
     * Must be called before getTopicNews, which otherwise executes with a null use case.
     */
    public void setmGetTopicNews(GetTopicNews getTopicNews) {
        this.mGetTopicNews = getTopicNews;
    }

    @Override
    public void likeNews(){
        // Runs the like use case with no request values and a raw callback, and reports either
        // outcome through setLikeSuccess as true or false.
        UseCaseHandler.getInstance().execute(
                mLikeNewsDetail, null, new UseCase.UseCaseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                         mView.setLikeSuccess(true);
                    }

                    @Override
                    public void onError() {
                      mView.setLikeSuccess(false);
                    }
                }
        );
    }

}
