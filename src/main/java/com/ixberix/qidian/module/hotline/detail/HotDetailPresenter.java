/*
 * Connects the hot line detail view to its use cases. The constructor binds the presenter to the
 * view, and each action runs a use case through the shared UseCaseHandler and reports back through
 * a callback. Detail loading and load-more share one GetHotDetail instance. Comment submission
 * refreshes the comment list. The two follow actions call FollowUser and change the local follow
 * state only after the response reports success.
 */
package com.ixberix.qidian.module.hotline.detail;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.HotFeedBackInfoBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.hotline.detail.usecase.GetHotDetail;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class HotDetailPresenter implements HotDetailContract.Presenter {
    private HotDetailContract.InternalView mView;
    private List<String> picUrls;
    private GetHotDetail mGetHotDetail;
    private GetNewsDetail mGetNewsDetail;
    private CollectNewsDetail mCollectNewsDetail;
    private LikeNewsDetail mLikeNewsDetail;
    private SubmitComment mSubmitComment;
    private LikeComment mLikeComment;
    public HotDetailPresenter(HotDetailContract.InternalView view , GetHotDetail getHotDetail, CollectNewsDetail collectNewsDetail , LikeNewsDetail likeNewsDetail, SubmitComment submitComment, LikeComment likeComment){
        mView=view;
        // Binding happens during construction, so the view holds this presenter before any
        // presenter method can be called.
        mView.bindPresenter(this);
        mGetHotDetail=getHotDetail;
        mCollectNewsDetail=collectNewsDetail;
        mLikeNewsDetail=likeNewsDetail;
        mSubmitComment=submitComment;
        // The hot flag is set once on the shared SubmitComment, before any submission uses it.
        mSubmitComment.isHot(true);
        mLikeComment=likeComment;
    }
    @Override
    public void getNewsDetail(int id) {
        if(mGetHotDetail!=null){
            // The request is built with (true,1,false), while loadMore uses (false,1,true). Both
            // run on the same GetHotDetail instance, so they share whatever state it keeps.
            UseCaseHandler.getInstance().execute(mGetHotDetail, new GetHotDetail.RequestValues(true,1,false)
                    , new UseCase.UseCaseCallback<GetHotDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetHotDetail.ResponseValues response) {
                            if(mView!=null&&response!=null){
                                List<NewsListBean> beans = response.getNewsListBeans();

                                // Results are shown only when the view is a HotDetailFragment. The
                                // adapter list is set first, then the detail is shown with isReset
                                // false.
                                if(mView instanceof HotDetailFragment){
                                    ((HotDetailFragment) mView).setAdapterList(beans);
                                    mView.showNewsDetail(response.getNewsHotDetailBean(),false);
                                }
                            }
                        }
                        @Override
                        public void onError() {
                            if(mView!=null) {
                                mView.showNetError();
                            }
                        }
                    });
        }
    }

    @Override
    public void getNewsPicInfo(int imageId) {

    }

    @Override
    public void loadMore() {
        if(mGetHotDetail!=null){
            UseCaseHandler.getInstance().execute(mGetHotDetail, new GetHotDetail.RequestValues(false,1,true)
                    , new UseCase.UseCaseCallback<GetHotDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetHotDetail.ResponseValues response) {
                            if(mView!=null&&response!=null){
                                // Extra items go straight to showMoreList for any view type,
                                // unlike the first load.
                                mView.showMoreList(response.getNewsListBeans());
                            }
                        }
                        @Override
                        public void onError() {
                            if(mView!=null) {
                                mView.showNetError();
                            }
                        }
                    });
        }
    }
    @Override
    public void submitComment(String comment, String reply, String oid) {
        // The argument order differs from this method's: oid, reply, comment, then an empty
        // string.
        SubmitComment.RequestValues requestValues = new SubmitComment.RequestValues(oid,reply,comment,"");
        UseCaseHandler.getInstance().execute(mSubmitComment, requestValues
                , new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
                    @Override
                    public void onSuccess(SubmitComment.ResponseValues response) {
                        // The success toast shows for every view, but the comment list refresh
                        // runs only for a HotDetailFragment.
                        ToastUtil.showToast("评论成功");
                        List<CommentBean> beans = response.getLatestComments();
                        if(mView instanceof HotDetailFragment){
                            LogUtil.d("setList");
                            mView.RefreshComment(beans);
                         }
                    }

                    @Override
                    public void onError() {
                        // An error is reported through showSubmitFail, and the comment
                        // list is not refreshed.
                        if (mView != null) {
                            mView.showSubmitFail();
                        }
                    }
                });
    }
    @Override
    public void getShareContent(String id,int shareType) {
        if (mView != null) {
            mView.share(id,shareType);
        }
    }

    @Override
    public void follow(NewsHotDetailDepartmentBean hotClassBean, int position) {
        if (hotClassBean != null) {
            // The current subscribe state goes to FollowUser as a boolean, true when subscribe is
            // 1. The request values are null.
            UseCaseHandler.getInstance().execute(new FollowUser(
                            hotClassBean.getId(),
                            hotClassBean.getSubscribe() == 1), null,
                    new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {

                        @Override
                        public void onSuccess(FollowUser.ResponseValues response) {
                            if (response.getNewsListBeans().isSuccess()) {
                                // After success the value flips: 0 becomes 1 and any other value
                                // becomes 0, so subscribe 1 turns to 0, and then position goes to
                                // showFollowSuccess. On failure the old value stays and a toast is
                                // shown.
                                if (hotClassBean.getSubscribe() == 0) {
                                    hotClassBean.setSubscribe(1);
                                } else {
                                    hotClassBean.setSubscribe(0);
                                }
                                mView.showFollowSuccess(position);
                            }else
                                ToastUtil.showToast("关注失败");
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("关注失败");
                        }
                    });
        } else {
            // A null department bean only shows a toast, and no request is sent.
            ToastUtil.showToast("获取部门信息失败");
        }
    }

    @Override
    public void listFollow(NewsListBean newsListBean, int position) {
        // Only items with feedback can be followed. The feedback's oid and its current attentive
        // flag are passed to FollowUser.
        if (newsListBean.getFeedback() != null) {
            HotFeedBackInfoBean hotFeedBackInfoBean=newsListBean.getFeedback();
            UseCaseHandler.getInstance().execute(new FollowUser(
                            hotFeedBackInfoBean.getOid(),
                            hotFeedBackInfoBean.isAttentive()), null,
                    new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {

                        @Override
                        public void onSuccess(FollowUser.ResponseValues response) {
                            if (response.getNewsListBeans().isSuccess()) {
                                    // The new flag is the negation of the attentive value captured
                                    // when the request was built, so a true that was sent becomes
                                    // false.
                                    newsListBean.getFeedback().setAttentive(!hotFeedBackInfoBean.isAttentive());
                                    mView.showListFollowSuccess(position);
                            }else
                                ToastUtil.showToast("关注失败");
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("关注失败");
                        }
                    });
        } else {
            // An item with no feedback only shows a toast, and no request is sent.
            ToastUtil.showToast("获取部门信息失败");
        }
    }
    @Override
    public void onDestroy() {

    }
    @Override
    public void start() {

    }
}
