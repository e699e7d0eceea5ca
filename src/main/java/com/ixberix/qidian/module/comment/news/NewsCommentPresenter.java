/*
 * Drives the news comment and reply screens by running use cases through the UseCaseHandler
 * singleton. Each success or failure becomes a call on the bound view. The constructing activity
 * injects all use cases, except that getReplyChild builds its own reply loader per call. Comment
 * paging goes through GetNewsComment with a loadMore flag, replies through GetCommentReply, and
 * article like and collection state through the news detail use cases. Some results are written
 * back into CommentBean objects the view already holds, after which the view is only told to
 * redraw.
 */
package com.ixberix.qidian.module.comment.news;

import com.ixberix.qidian.bean.CirclePageBean;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentAndDetail;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentReply;
import com.ixberix.qidian.module.comment.news.usecase.GetNewsComment;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;

public class NewsCommentPresenter implements NewsCommentContract.Presenter {

    /**
     * Held for the presenter's whole lifetime, since onDestroy does not clear it. Every callback
     * still checks it for null before use.
     */
    private NewsCommentContract.View mView;

    private SubmitComment mSubmitComment;

    private GetNewsComment mGetNewsComment;

    private LikeComment mLikeComment;

    private GetNewsDetail mGetNewsDetail;

    private LikeNewsDetail mLikeNewsDetail;

    private CollectNewsDetail mCollectNewsDetail;

    private GetCommentReply mGetCommentReply;

    /**
     * Set only by the nine-argument constructor. getFirstData executes it, so with the
     * eight-argument form it stays null.
     */
    private GetCommentAndDetail getCommentAndDetail;


    /**
     * Stores the injected use cases, then binds itself to the view at once, so the view must be
     * able to accept a presenter at this point.
     */
    public NewsCommentPresenter(NewsCommentContract.View view,
                               GetNewsDetail getNewsDetail,
                               LikeNewsDetail likeNewsDetail,
                               CollectNewsDetail collectNewsDetail,
                               SubmitComment submitComment,
                               GetCommentReply getCommentReply,
                               GetNewsComment getNewsComment,
                               LikeComment likeComment) {
        this.mGetNewsDetail = getNewsDetail;
        this.mLikeNewsDetail = likeNewsDetail;
        this.mCollectNewsDetail = collectNewsDetail;
        this.mSubmitComment = submitComment;
        this.mGetNewsComment = getNewsComment;
        this.mLikeComment = likeComment;
        this.mGetCommentReply = getCommentReply;
        this.mView = view;
        view.bindPresenter(this);

    }
    /**
     * Same wiring as above, plus the combined comment-and-detail use case that getFirstData runs.
     */
    public NewsCommentPresenter(NewsCommentContract.View view,
                                GetNewsDetail getNewsDetail,
                                LikeNewsDetail likeNewsDetail,
                                CollectNewsDetail collectNewsDetail,
                                SubmitComment submitComment,
                                GetCommentReply getCommentReply,
                                GetNewsComment getNewsComment,
                                LikeComment likeComment,
                                GetCommentAndDetail getCommentAndDetail) {
        this.mGetNewsDetail = getNewsDetail;
        this.mLikeNewsDetail = likeNewsDetail;
        this.mCollectNewsDetail = collectNewsDetail;
        this.mSubmitComment = submitComment;
        this.mGetNewsComment = getNewsComment;
        this.mLikeComment = likeComment;
        this.mGetCommentReply = getCommentReply;
        this.getCommentAndDetail = getCommentAndDetail;
        this.mView = view;
        view.bindPresenter(this);
    }
    @Override
    public void submitComment(String replyCommentId, String replyUserId, String title, String message) {
        // replyCommentId and replyUserId travel with the text. The news id comes from the
        // SubmitComment instance the activity built.
        SubmitComment.RequestValues candidates = new SubmitComment.RequestValues(replyCommentId,replyUserId, title,message);
        UseCaseHandler.getInstance().execute(mSubmitComment, candidates, new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
            @Override
            public void onSuccess(SubmitComment.ResponseValues response) {
                if (mView != null) {
                    // On success the view is only told to show the latest comment. The presenter
                    // does not insert the new comment itself.
                    mView.showLatestComment();
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showSubmitFail();
                }
            }
        });
    }

    @Override
    public void likeComment(final CommentBean commentBean) {
        LogUtil.d("likeComment execute");
        // The request carries the comment's current like flag, read before the toggle below.
        UseCaseHandler.getInstance().execute(mLikeComment, new LikeComment.RequestValues(commentBean.getId(),commentBean.getMemberIsLike()), new UseCase.UseCaseCallback<LikeComment.ResponseValue>() {
            @Override
            public void onSuccess(LikeComment.ResponseValue response) {
                LogUtil.d("likeComment execute");
                CommentBean commentBean1 = response.getCommentBean();
                LogUtil.d("likeComment execute = " + commentBean1.getLikeNum() + "----");
                // The flag flips locally only after success: 1 becomes 0 and any other value
                // becomes 1. The count is not incremented here but copied from the response bean,
                // so a server count of 8 replaces a local 7.
                if(commentBean.getMemberIsLike() == 1) {
                    commentBean.setMemberIsLike(0);
                } else {
                    commentBean.setMemberIsLike(1);
                }
                commentBean.setLikeNum(commentBean1.getLikeNum());
                if (mView != null) {
                    // The bean was changed in place, so the view only needs to redraw.
                    mView.showCommentChanged();
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    // Every failure is reported with the same fixed message about repeated likes,
                    // whatever the cause.
                    mView.showMessage("不能重复点赞");
                }
            }
        });
    }

    public void getNewsStateForUser() {
        if (mGetNewsDetail != null) {
            // Re-reads the article to refresh collect and like state. Failures are ignored, and
            // the view keeps its current state.
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(false,false), new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                @Override
                public void onSuccess(GetNewsDetail.ResponseValues response) {
                    NewsDetailBean news = response.getNews();
                    if (mView != null) {
                        mView.setCollectState(news.isCollect());
                        mView.setLikeState(news.isLike(),news.getLikeNum());
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void deleteNewsCollection() {
        // With no collect use case, both collection methods do nothing and give no feedback.
        if (mCollectNewsDetail != null) {
            // false asks the use case to remove the collection. Success clears the view's collect
            // state without a toast.
            UseCaseHandler.getInstance().execute(mCollectNewsDetail, new CollectNewsDetail.RequestValues(false), new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                @Override
                public void onSuccess(CollectNewsDetail.ResponseValues response) {
                    if (mView != null) {
                        mView.setCollectState(false);
                    }
                }

                @Override
                public void onError() {
                    if (mView != null) {
                        mView.showToast("添加搜藏失败");
                    }
                }
            });
        }
    }

    public void addNewsCollection() {
        if (mCollectNewsDetail != null) {
            // true adds the collection. Success shows a toast and then sets the collect state.
            UseCaseHandler.getInstance().execute(mCollectNewsDetail, new CollectNewsDetail.RequestValues(true), new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                @Override
                public void onSuccess(CollectNewsDetail.ResponseValues response) {
                    if (mView != null) {
                        mView.showToast("添加收藏成功");
                        mView.setCollectState(true);
                    }
                }

                @Override
                public void onError() {
                    if (mView != null) {
                        mView.showToast("添加收藏失败");
                    }
                }
            });
        }
    }

    public void likeNews() {
        if (mLikeNewsDetail != null) {
            // The operation is chosen by the key set on the shared use case instance just before
            // execution, and the request values are null. likeNews and removeNews differ only in
            // this key and in their error text.
            mLikeNewsDetail.setKey("add");
            UseCaseHandler.getInstance().execute(mLikeNewsDetail, null, new UseCase.UseCaseCallback() {
                @Override
                public void onSuccess(Object response) {
                    // Success refetches the article state instead of changing the count locally,
                    // so the shown count comes from the server.
                    getNewsStateForUser();
                }

                @Override
                public void onError() {
                    if (mView != null) {
                        // Every failure is shown as an already-liked message.
                        mView.showToast("您已点过赞");
                    }
                }
            });
        }
    }

    public void removeNews() {
        if (mLikeNewsDetail != null) {
            mLikeNewsDetail.setKey("remove");
            UseCaseHandler.getInstance().execute(mLikeNewsDetail, null, new UseCase.UseCaseCallback() {
                @Override
                public void onSuccess(Object response) {
                    getNewsStateForUser();
                }

                @Override
                public void onError() {
                    if (mView != null) {
                        // Every failure here is shown as an unstable-network message.
                        mView.showToast("网络不稳定");
                    }
                }
            });
        }
    }

    @Override
    public void getReplyList(String userId, int pageNo, final boolean loadMore) {
        // Uses the reply loader the activity built, whose comment id fixes which comment's replies
        // are listed. Only loadMore goes into the request.
        UseCaseHandler.getInstance().execute(mGetCommentReply ,new GetCommentReply.RequestValues(loadMore),
                new UseCase.UseCaseCallback<GetCommentReply.ResponseValues>() {
                    @Override
                    public void onSuccess(GetCommentReply.ResponseValues response) {
                        if (mView != null) {
                            List<CommentBean> circleBeans = response.getComments();
                            mView.refreshComplete();
                            // A null or empty result shows no-more when paging and the empty state
                            // on a first load.
                            if (circleBeans != null && !circleBeans.isEmpty()) {
                                mView.showListData(circleBeans, loadMore);
                            } else {
                                if(loadMore) {
                                    mView.showNoMore();
                                } else {
                                    mView.showEmpty();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            // The loading footer is hidden before the network error is shown, so
                            // it does not stay visible after a failed page.
                            mView.showLoadingFooter(false);
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void getReplyChild(CommentBean commentBean,final String comId,String replyId, int position) {
        // A fresh loader is built for comId on each call. This local shadows the mGetCommentReply
        // field, which is left untouched.
        GetCommentReply mGetCommentReply = new GetCommentReply(comId);
        // replyId is passed together with loadMore false.
        UseCaseHandler.getInstance().execute(mGetCommentReply ,new GetCommentReply.RequestValues(false,replyId),
                new UseCase.UseCaseCallback<GetCommentReply.ResponseValues>() {
                    @Override
                    public void onSuccess(GetCommentReply.ResponseValues response) {
                        if (mView != null) {
                            List<CommentBean> circleBeans = response.getComments();
                            // The parent bean is updated before the view is told. A bean with
                            // child count 2 and 3 returned replies ends at 5, and its
                            // lastCommentId becomes the third reply's id.
                            int childCount = circleBeans.size();
                            commentBean.setChildCount(commentBean.getChildCount()+childCount);
                            // lastCommentId moves only when replies came back, so an empty result
                            // keeps the previous value.
                            if (childCount > 0) {
                                commentBean.setLastCommentId(circleBeans.get(childCount - 1).getId());
                            }
                            mView.showReply(circleBeans,comId);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void refreshData() {
        // false requests the first page. The refresh indicator is stopped on both success and
        // failure.
        UseCaseHandler.getInstance().execute(mGetNewsComment ,new GetNewsComment.RequestValues(false),
                new UseCase.UseCaseCallback<GetNewsComment.ResponseValues>() {
                    @Override
                    public void onSuccess(GetNewsComment.ResponseValues response) {
                        if (mView != null) {
                            List<CommentBean> circleBeans = response.getComments();
                            mView.refreshComplete();
                            if (circleBeans != null && !circleBeans.isEmpty()) {
                                mView.showListData(circleBeans, false);
                            } else {
                                // An empty first page shows the empty state rather than an empty
                                // list.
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
    public void loadMoreData() {
        // true requests the next page. The same comment loader keeps whatever paging state it
        // holds between calls.
        UseCaseHandler.getInstance().execute(mGetNewsComment ,new GetNewsComment.RequestValues(true),
                new UseCase.UseCaseCallback<GetNewsComment.ResponseValues>() {
                    @Override
                    public void onSuccess(GetNewsComment.ResponseValues response) {
                        if (mView != null) {
                            List<CommentBean> circleBeans = response.getComments();
                            mView.refreshComplete();
                            if (circleBeans != null && !circleBeans.isEmpty()) {
                                mView.showListData(circleBeans, true);
                            } else {
                                // An empty next page only shows the no-more state.
                                mView.showNoMore();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.showLoadingFooter(false);
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void getFirstData(final String userId) {
        // userId goes into the combined request, and results come back as a CirclePageBean.
        UseCaseHandler.getInstance().execute(getCommentAndDetail,new GetCommentAndDetail.RequestValues(userId),
                new UseCase.UseCaseCallback<GetCommentAndDetail.ResponseValue>() {
                    @Override
                    public void onSuccess(GetCommentAndDetail.ResponseValue response) {
                        if (mView != null) {
                            CirclePageBean circlePageBean = response.getCirclePageBean();
                            mView.refreshComplete();
                            // Only a null page shows the empty state. A non-null page's list is
                            // passed untyped with loadMore false, even when it is empty.
                            if (circlePageBean != null ) {
                                List circleBeans = circlePageBean.getList();
                                mView.showListData(circleBeans, false);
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
    public void setSecond(boolean isSecond) {
        // Forwards the flag to the comment loader, and does nothing if none was injected.
        if (mGetNewsComment != null) {
            mGetNewsComment.setSecond(isSecond);
        }
    }

    /**
     * Nothing is set up on start and nothing is released on destroy. The use cases and view
     * reference stay as they are.
     */
    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }
}
