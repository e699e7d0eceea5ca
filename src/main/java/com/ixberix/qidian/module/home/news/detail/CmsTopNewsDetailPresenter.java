/*
 * Presenter for a news detail view. On construction it binds itself to the view, and it loads the
 * article and its subscription source through the GetData use case. It caches the article's
 * picture URLs so that later picture requests are answered without another fetch. Sharing runs
 * GetData again for the same id, and subscribing goes through SubscribeSubscription. Every use
 * case runs through the shared UseCaseHandler, whose callbacks deliver results to the view.
 */
package com.ixberix.qidian.module.home.news.detail;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.home.news.detail.usecase.GetData;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseFragment;

public class CmsTopNewsDetailPresenter implements NewsDetailContract.CmsPresenter {

    /**
     * The same use-case instances are reused for every call this presenter makes.
     */
    private GetData mGetData = new GetData();

    private SubscribeSubscription mSubscribe = new SubscribeSubscription();

    private NewsDetailContract.CmsView mView;

    private String mId;

    /**
     * Set only by a successful getNewsDetail while a view is present; until then it is null and
     * getNewsPicInfo does nothing.
     */
    private List<String> picUrls;

    public CmsTopNewsDetailPresenter(String id, NewsDetailContract.CmsView view) {
        this.mId = id;
        this.mView = view;
        // The view is wired to this presenter as soon as the constructor runs.
        view.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getNewsDetail() {
        // On success with a view present, the view receives the article and its subscription, and
        // the article's picture URLs are cached for getNewsPicInfo.
        UseCaseHandler.getInstance().execute(mGetData, new GetData.RequestValues(mId), new UseCase.UseCaseCallback<GetData.ResponseValues>() {
            @Override
            public void onSuccess(GetData.ResponseValues response) {
                NewsDetailBean news = response.getNews();
                SubscriptionBean subs = response.getSubs();
                if (mView != null) {
                    mView.showNewsDetail(news, subs);
                    picUrls = news.getmNewsPicUrls();
                }
            }

            @Override
            public void onError() {
                mView.showNetError();
            }
        });
    }

    @Override
    public void getNewsPicInfo(final int position) {
        // The position must be below the list size. For example, with 3 URLs, position 2 shows the
        // third picture, while position 3 returns without calling the view.
        if (picUrls==null || picUrls.size()<position+1)
            return;
        mView.showPics(picUrls.get(position),picUrls);
    }


    @Override
    public void getShareContent(final String platForm, int shareType) {
        // Fetches the article again by mId instead of reusing getNewsDetail's result, so sharing
        // does not depend on the detail having loaded first.
        UseCaseHandler.getInstance().execute(mGetData, new GetData.RequestValues(mId), new UseCase.UseCaseCallback<GetData.ResponseValues>() {
            @Override
            public void onSuccess(GetData.ResponseValues response) {
                NewsDetailBean news = response.getNews();
                if (mView != null) {
                    mView.share(platForm, news, 1);
                }
            }

            @Override
            public void onError() {
                mView.showNetError();
            }
        });
    }

    @Override
    public void subscribe(SubscriptionBean subscription) {
        UseCaseHandler.getInstance().execute(mSubscribe,
                new SubscribeSubscription.RequestValues(subscription),
                new UseCase.UseCaseCallback<SubscribeSubscription.ResponseValues>() {
                    @Override
                    public void onSuccess(SubscribeSubscription.ResponseValues response) {
                        // The cast requires the view to be a BaseFragment. A null activity means
                        // the fragment is detached, and in that case the result is dropped.
                        if (mView != null && ((BaseFragment)mView).getActivity() != null) {
                            mView.showSubscribeResult(response.getSubscription());
                        }
                    }

                    @Override
                    public void onError() {
                        if(mView!=null)
                            mView.showNetError();
                    }
                });
    }

    @Override
    public void likeNews(String state) {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void submitComment(String comment, String replyId, String commentId) {

    }

    @Override
    public void submitComment(String replyCommentId, String replyUserId, String content, String commentId) {

    }

    @Override
    public void submitOnLineComment(String content, long time) {

    }

    @Override
    public void getReplyChild(CommentBean commentBean, String parcommid, String intervalStartId, int count) {

    }

    @Override
    public void addNewsCollection() {

    }

    @Override
    public void deleteNewsCollection() {

    }

    @Override
    public void getOnlineLikeNum(String id) {

    }

    @Override
    public void likeComment(String commentId, String state) {

    }

    @Override
    public void likeComment(CommentBean bean) {

    }

    @Override
    public void likeNews() {

    }

    @Override
    public void removeLikeNews() {

    }

    @Override
    public void getNewsStateForUsers() {

    }

    @Override
    public void onDestroy() {

    }
}
