/*
 * Connects the news detail screens to their use cases: each request method hands a use case and
 * its request values to the shared UseCaseHandler and turns the callback into calls on the bound
 * view. Which use cases exist depends on the constructor used, and many methods skip their work
 * when theirs was not supplied. Two pieces of state are shared between calls. The picture URL list
 * is filled by a successful getNewsDetail and read later by getNewsPicInfo, so the detail must
 * load first. The LikeNewsDetail use case carries a key that likeNews and removeLikeNews set just
 * before each run.
 */
package com.ixberix.qidian.module.home.news.detail;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.module.comment.news.usecase.GetCommentReply;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.LikeNum;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitDanMuComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.online.details.OnLineDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class NewsDetailPresenter implements NewsDetailContract.Presenter {

    /**
     * Stays null only with the OnLineDetailsActivity constructor, which is why callbacks test it
     * before use.
     */
    private NewsDetailContract.InternalView mView;
    private GetNewsDetail mGetNewsDetail;
    private LikeNewsDetail mLikeNewsDetail;
    /**
     * Set only by the two constructors that take a LikeNum, so getOnlineLikeNum does nothing with
     * any other constructor.
     */
    private LikeNum likeNum;
    private LikeComment mLikeComment;
    /**
     * Set only by the activity constructor; getOnLineDetail sends its result here instead of to
     * mView.
     */
    private OnLineDetailsActivity onLineDetailsActivity;
    private SubmitComment mSubmitComment;
    /**
     * Set only by the constructors that take a SubmitDanMuComment; submitOnLineComment runs it.
     */
    private SubmitDanMuComment submitDanMuComment;
    /**
     * Supplied only by the first two constructors, so add and delete collection are no-ops for the
     * like-count variants.
     */
    private CollectNewsDetail mCollectNewsDetail;
    /**
     * Null until a getNewsDetail call succeeds or the setter is used; getNewsPicInfo shows nothing
     * while it is null.
     */
    private List<String> picUrls;


    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * Binds this presenter to the view right after storing it, so the view can call back through
     * the contract. This variant supports collecting and comment likes but leaves likeNum and
     * submitDanMuComment unset.
     */
    public NewsDetailPresenter(NewsDetailContract.InternalView view, GetNewsDetail getNewsDetail,
                               CollectNewsDetail collectNewsDetail, LikeNewsDetail likeNewsDetail,
                               SubmitComment submitComment, LikeComment likeComment) {
        mView = view;
        mView.bindPresenter(this);
        mGetNewsDetail = getNewsDetail;
        mCollectNewsDetail = collectNewsDetail;
        mLikeNewsDetail = likeNewsDetail;
        mSubmitComment = submitComment;
        mLikeComment = likeComment;
    }

    /**
     * Same wiring as the previous constructor, plus the bullet-comment use case needed by
     * submitOnLineComment.
     */
    public NewsDetailPresenter(NewsDetailContract.InternalView view, GetNewsDetail getNewsDetail,
                               CollectNewsDetail collectNewsDetail, LikeNewsDetail likeNewsDetail,
                               SubmitComment submitComment, LikeComment likeComment, SubmitDanMuComment submitDanMu) {
        mView = view;
        mView.bindPresenter(this);
        mGetNewsDetail = getNewsDetail;
        mCollectNewsDetail = collectNewsDetail;
        mLikeNewsDetail = likeNewsDetail;
        mSubmitComment = submitComment;
        mLikeComment = likeComment;
        submitDanMuComment = submitDanMu;
    }

    /**
     * Variant for the like-count flow, without collection or comment-like use cases. submitComment
     * must not be null here, because isLive is called on it while logging.
     */
    public NewsDetailPresenter(NewsDetailContract.InternalView view, LikeNum likeNum, LikeNewsDetail likeNewsDetail,
                               GetNewsDetail getNewsDetail, SubmitComment submitComment) {
        mView = view;
        mView.bindPresenter(this);
        mGetNewsDetail = getNewsDetail;
        mLikeNewsDetail = likeNewsDetail;
        this.likeNum = likeNum;
        mSubmitComment = submitComment;
        LogUtil.d("NewsDetailPresenter = " + mSubmitComment.isLive());
    }

    /**
     * Like the previous constructor but also stores the bullet-comment use case; the same non-null
     * requirement on submitComment applies.
     */
    public NewsDetailPresenter(NewsDetailContract.InternalView view, LikeNum likeNum, LikeNewsDetail likeNewsDetail,
                               GetNewsDetail getNewsDetail, SubmitComment submitComment, SubmitDanMuComment submitDanMuComment) {
        mView = view;
        mView.bindPresenter(this);
        mGetNewsDetail = getNewsDetail;
        mLikeNewsDetail = likeNewsDetail;
        this.likeNum = likeNum;
        mSubmitComment = submitComment;
        this.submitDanMuComment = submitDanMuComment;
        LogUtil.d("绑定 submitDanmu = " + this.submitDanMuComment);
        LogUtil.d("NewsDetailPresenter = " + mSubmitComment.isLive());
    }

    /**
     * No view is bound, so mView stays null and every mView-based callback is skipped. Only
     * getOnLineDetail produces output with this presenter.
     */
    public NewsDetailPresenter(OnLineDetailsActivity view, GetNewsDetail getNewsDetail) {
        mGetNewsDetail = getNewsDetail;
        onLineDetailsActivity = view;
    }

    /**
     * Nothing is loaded on start; the view has to call getNewsDetail itself.
     */
    @Override
    public void start() {

    }

    /**
     * Uses the same request flags as getShareContent and getOnLineDetail, unlike
     * getNewsStateForUsers (false, false) and loadMore (false, true).
     */
    @Override
    public void getNewsDetail() {
        if (mGetNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(true, false),
                    new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetNewsDetail.ResponseValues response) {
                            if (mView != null && response != null) {
                                NewsDetailBean news = response.getNews();
                                List list = response.getList();
                                // The three instanceof checks are independent. Only these fragment
                                // types receive the adapter list, while every view gets the
                                // collect, like and detail updates below.
                                if (mView instanceof NewsDetailNewFragment) {
                                    LogUtil.d("setList");
                                    ((NewsDetailNewFragment) mView).setAdapterList(list);
                                }
                                if (mView instanceof NewsDetailPicFragment) {
                                    LogUtil.d("setList");
                                    ((NewsDetailPicFragment) mView).setAdapterList(list);
                                }
                                if (mView instanceof NewsDetailActFragment) {
                                    LogUtil.d("setNewsDetailActFragment");
                                    ((NewsDetailActFragment) mView).setAdapterList(list);
                                }
                                LogUtil.d("get Collect = " + news.isCollect());
                                LogUtil.d("setList = " + list.size());
                                // Collect and like state are applied before the detail is shown
                                // with the load-more flag false. The URLs are stored last, so
                                // getNewsPicInfo sees them only after this callback.
                                mView.setCollectState(news.isCollect());
                                mView.setLikeState(news.isLike(), news.LikeSwitch(), news.getLikeNum());
                                mView.showNewsDetail(news, false);
                                picUrls = news.getmNewsPicUrls();
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showNetError();
                            }
                        }
                    });
        }
    }

    /**
     * Same request as getNewsDetail, but the news goes to the online activity and a failure
     * produces no feedback.
     */
    public void getOnLineDetail() {
        if (mGetNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(true, false),
                    new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetNewsDetail.ResponseValues response) {
                            if (onLineDetailsActivity != null && response != null) {
                                NewsDetailBean news = response.getNews();
                                onLineDetailsActivity.showNewsDetail(news);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
    }

    /**
     * Argument positions match the four-argument overload (commentId, replyId, text, channelId).
     * replyCommentId therefore fills both the first and last slots, newId the second and content
     * the third.
     */
    @Override
    public void submitComment(String content, String newId, String replyCommentId) {
        SubmitComment.RequestValues requestValues = new SubmitComment.RequestValues(replyCommentId, newId
                , content, replyCommentId);
        UseCaseHandler.getInstance().execute(mSubmitComment, requestValues,
                new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
                    @Override
                    public void onSuccess(SubmitComment.ResponseValues response) {
                        // The success toast appears whether or not a view is bound. Only a
                        // NewsDetailNewFragment receives the latest comments from the response.
                        ToastUtil.showToast("评论成功");
                        List<CommentBean> list = response.getLatestComments();
                        if (mView != null) {
                            if (mView instanceof NewsDetailNewFragment) {
                                LogUtil.d("setList");
                                mView.RefreshComment(list);
                            }
                        }


                    }

                    @Override
                    public void onError() {
                        // A failed call is reported to the user as a failed comment, and no view
                        // method is called.
                        ToastUtil.showToast("评论失败");
                    }
                });
    }

    /**
     * On success the view is refreshed with an empty list rather than anything from the response,
     * and the toast is shown only when a view is bound. On failure the view's own showSubmitFail
     * runs instead of a toast.
     */
    @Override
    public void submitComment(String commentId, String replyId, String text, String channelId) {
        SubmitComment.RequestValues requestValues = new SubmitComment.RequestValues
                (commentId, replyId, text, channelId);
        UseCaseHandler.getInstance().execute(mSubmitComment, requestValues,
                new UseCase.UseCaseCallback<SubmitComment.ResponseValues>() {
                    @Override
                    public void onSuccess(SubmitComment.ResponseValues response) {
                        if (mView != null) {
                            ToastUtil.showToast("评论成功");
                            mView.RefreshComment(new ArrayList<CommentBean>());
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
    public void submitOnLineComment(String content, long time) {
        LogUtil.d("susubmitDanMuComment = " + submitDanMuComment);
        SubmitDanMuComment.RequestValues requestValues = new SubmitDanMuComment.RequestValues("", "",
                content, time);
        UseCaseHandler.getInstance().execute(submitDanMuComment, requestValues,
                new UseCase.UseCaseCallback<SubmitDanMuComment.ResponseValues>() {
                    @Override
                    public void onSuccess(SubmitDanMuComment.ResponseValues response) {
                        ToastUtil.showToast("评论成功");
                        // As in the three-argument submitComment, the toast is unconditional and
                        // only NewsDetailNewFragment gets the refreshed list.
                        List<CommentBean> list = response.getLatestComments();
                        if (mView != null) {
                            if (mView instanceof NewsDetailNewFragment) {
                                LogUtil.d("setList");
                                mView.RefreshComment(list);
                            }
                        }

                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("评论失败");
                    }
                });
    }

    /**
     * mView is not released here, so callbacks that arrive later still reach the view.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Runs the collect use case with true. On success the view's collect state is set to true; the
     * response content is not read.
     */
    @Override
    public void addNewsCollection() {
        if (mCollectNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mCollectNewsDetail, new CollectNewsDetail.RequestValues(true),
                    new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(CollectNewsDetail.ResponseValues response) {
                            if (mView != null) {
                                mView.setCollectState(true);
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("添加收藏失败！");
                            }
                        }
                    });
        }
    }

    /**
     * Mirror of addNewsCollection with false, clearing the collect state on success.
     */
    @Override
    public void deleteNewsCollection() {
        if (mCollectNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mCollectNewsDetail, new CollectNewsDetail.RequestValues(false),
                    new UseCase.UseCaseCallback<CollectNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(CollectNewsDetail.ResponseValues response) {
                            if (mView != null) {
                                mView.setCollectState(false);
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("取消收藏失败!");
                            }
                        }
                    });
        }
    }

    /**
     * Needs no network call; it reads the URLs cached by getNewsDetail. The size check requires
     * index + 1 entries, so index 2 needs at least three URLs. The mView check makes this a no-op
     * for the activity constructor.
     */
    @Override
    public void getNewsPicInfo(final int index) {
        if (mGetNewsDetail != null) {
            if (mView != null && picUrls != null && picUrls.size() >= index + 1) {

                mView.showPics(picUrls.get(index), picUrls);
            }
        }
    }

    /**
     * Always sends 1 as the second request value, whatever the comment's current state. The
     * caller's comId and type go back to the view unchanged on success, and errors are ignored.
     */
    @Override
    public void likeComment(final String comId, final String type) {
        UseCaseHandler.getInstance().execute(mLikeComment, new LikeComment.RequestValues(comId, 1),
                new UseCase.UseCaseCallback<LikeComment.ResponseValue>() {
                    @Override
                    public void onSuccess(LikeComment.ResponseValue response) {
                        if (mView != null) {
                            mView.setCommentLikeState(comId, type);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Sends the comment's current like flag, so the use case gets the state from before the
     * toggle.
     */
    @Override
    public void likeComment(final CommentBean commentBean) {
        UseCaseHandler.getInstance().execute(mLikeComment, new LikeComment.RequestValues
                        (commentBean.getId(), commentBean.getMemberIsLike()),
                new UseCase.UseCaseCallback<LikeComment.ResponseValue>() {
                    @Override
                    public void onSuccess(LikeComment.ResponseValue response) {
                        if (mView != null) {
                            LogUtil.d("likeComment execute");

                            CommentBean comBean = response.getCommentBean();
                            LogUtil.d("likeComment execute = " + comBean.getLikeNum() + "---" + "-");
                            // Flips the flag in the caller's own bean so any list holding it sees
                            // the change: 1 becomes 0, and any other value becomes 1.
                            if(commentBean.getMemberIsLike()==1) {
                                commentBean.setMemberIsLike(0);
                            }else {
                                commentBean.setMemberIsLike(1);
                            }

                            // The count comes from the server's CommentBean rather than being
                            // adjusted locally. The view is then told the id and the bean's own
                            // count.
                            commentBean.setLikeNum(comBean.getLikeNum());
                            mView.setCommentLikeState(commentBean.getId(), commentBean.getComLikeNum());
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast("网络错误，请稍后重试");
                    }
                });
    }

    /**
     * Fetches the detail again on every share instead of reusing an earlier response. The platform
     * name and share type pass through unchanged to the view.
     */
    @Override
    public void getShareContent(final String platName, final int shareType) {
        if (mGetNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(true, false),
                    new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetNewsDetail.ResponseValues response) {
                            if (mView != null && response != null) {
                                NewsDetailBean news = response.getNews();
                                mView.share(platName, news, shareType);
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("分享失败！");
                            }
                        }
                    });
        }
    }

    /**
     * The (false, false) flags are used only here. Only the collect and like state are refreshed;
     * the detail and list are not shown again.
     */
    @Override
    public void getNewsStateForUsers() {
        if (mGetNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(false, false),
                    new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetNewsDetail.ResponseValues response) {
                            if (mView != null && response != null) {
                                NewsDetailBean news = response.getNews();
                                mView.setCollectState(news.isCollect());
                                mView.setLikeState(news.isLike(), news.LikeSwitch(), news.getLikeNum());
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showNetError();
                            }
                        }
                    });
        }
    }

    /**
     * An "online" key is kept; any other key, including "remove" left by removeLikeNews, is
     * replaced by "add". The request values are null, so the use case works from the key set on
     * it.
     */
    @Override
    public void likeNews() {
        if (mLikeNewsDetail != null) {
            if (mLikeNewsDetail.getKey() != null && mLikeNewsDetail.getKey().equals("online")) {
                mLikeNewsDetail.setKey("online");
            } else {
                mLikeNewsDetail.setKey("add");
            }
            UseCaseHandler.getInstance().execute(mLikeNewsDetail, null,
                    new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {
                            // Falls back to "0" when there is no response. This default is parsed
                            // on the non-online path.
                            String num = "0";
                            if (response != null) {
                                num = response.getLikeNum();
                            }
                            if (mView != null) {
                                // The response tag picks the setLikeState overload. "online"
                                // passes the count as text, and anything else parses it, so "12"
                                // becomes 12.
                                if (response.getTag().equals("online")) {
                                    mView.setLikeState(true, true, num);
                                } else {
                                    mView.setLikeState(true, true, Integer.parseInt(num));
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("您已点过赞");
                            }
                        }
                    });
        }
    }

    /**
     * Same key handling as likeNews(), but in online mode the caller's count is also pushed into
     * the use case before it runs. In add mode num is not used.
     */
    @Override
    public void likeNews(String num) {
        if (mLikeNewsDetail != null) {
            if (mLikeNewsDetail.getKey() != null && mLikeNewsDetail.getKey().equals("online")) {
                mLikeNewsDetail.setKey("online");
                mLikeNewsDetail.setLikeNum(num);
            } else {
                mLikeNewsDetail.setKey("add");
            }
            UseCaseHandler.getInstance().execute(mLikeNewsDetail, null,
                    new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {
                            String num = "0";
                            if (response != null) {
                                num = response.getLikeNum();
                            }

                            // Unlike likeNews(), this callback uses mView without checking it for
                            // null.
                            if (response.getTag().equals("online")) {
                                mView.setLikeState(true, true, num);
                            } else {
                                mView.setLikeState(true, true, Integer.parseInt(num));
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("您已点过赞");
                            }
                        }
                    });
        }
    }

    /**
     * Overwrites even an "online" key, so a later likeNews on the same use case takes the "add"
     * path.
     */
    @Override
    public void removeLikeNews() {
        if (mLikeNewsDetail != null) {
            mLikeNewsDetail.setKey("remove");
            UseCaseHandler.getInstance().execute(mLikeNewsDetail, null,
                    new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {
                            String num = "0";
                            if (response != null) {
                                num = response.getLikeNum();
                            }

                            // The count is always parsed as an integer here regardless of tag, and
                            // liked is set to false.
                            mView.setLikeState(false, true, Integer.parseInt(num));
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("网络不稳定");
                            }
                        }
                    });
        }
    }

    /**
     * The (false, true) flags request the next page. Only showNewsDetail runs, with the load-more
     * flag true, so the adapter lists, like state and picUrls are left as they were.
     */
    @Override
    public void loadMore() {
        if (mGetNewsDetail != null) {
            UseCaseHandler.getInstance().execute(mGetNewsDetail, new GetNewsDetail.RequestValues(false, true),
                    new UseCase.UseCaseCallback<GetNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(GetNewsDetail.ResponseValues response) {
                            if (mView != null && response != null) {
                                NewsDetailBean news = response.getNews();
                                mView.showNewsDetail(news, true);
                            }
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showNetError();
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing unless a LikeNum constructor was used. On success the count is passed as text
     * with liked false, and "0" is used when the response is null.
     */
    @Override
    public void getOnlineLikeNum(String Id) {
        if (likeNum != null) {
            UseCaseHandler.getInstance().execute(likeNum, new LikeNum.RequestValues(Id),
                    new UseCase.UseCaseCallback<LikeNum.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNum.ResponseValues response) {
                            String num = "0";
                            if (response != null) {
                                num = response.getLikeNum();
                            }
                            mView.setLikeState(false, true, num);
                        }

                        @Override
                        public void onError() {
                            if (mView != null) {
                                mView.showToast("网络不稳定");
                            }
                        }
                    });
        }
    }

    /**
     * A fresh GetCommentReply is built for each call from comId, and refId goes in the request.
     * Its result is merged into the caller's comment, while position tells the fragment where to
     * insert the replies. Errors are ignored.
     */
    @Override
    public void getReplyChild(CommentBean comment, String comId, String refId, final int position) {
        final GetCommentReply getCommentReply = new GetCommentReply(comId);
        UseCaseHandler.getInstance().execute(getCommentReply, new GetCommentReply.RequestValues(false, refId),
                new UseCase.UseCaseCallback<GetCommentReply.ResponseValues>() {
                    @Override
                    public void onSuccess(GetCommentReply.ResponseValues response) {

                        if (mView != null) {
                            List<CommentBean> list = response.getComments();
                            int size = list.size();
                            // Adds the returned page to the running count: a comment with 3
                            // children that receives 5 replies ends at 8.
                            comment.setChildCount(comment.getChildCount() + size);
                            // The last returned reply becomes the comment's last id, e.g. the
                            // fifth of five replies. An empty page leaves the previous value
                            // unchanged.
                            if (size > 0) {
                                comment.setLastCommentId(list.get(size - 1).getId());
                            }
                            // Only a NewsDetailNewFragment displays the replies, though the count
                            // and last id above are updated for any bound view.
                            if (mView instanceof NewsDetailNewFragment) {
                                ((NewsDetailNewFragment) mView).showReply(list, position);
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }
}
