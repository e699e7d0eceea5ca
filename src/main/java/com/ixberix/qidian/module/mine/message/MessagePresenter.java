/*
 * Connects the message screens to two data sources: a MessageModel that sends HTTP calls through
 * JsonHttpCallBack, and three use cases run through the shared UseCaseHandler for the push,
 * comment and read lists. Each request method turns its result into calls on the bound
 * MessageContract.View, such as showList, showListData, showNoMore, showEmpty or showNetError.
 * Paging for the model lists is kept in the Indicator. refreshData and requestList reset its
 * index, and each successful page is handed to onLoadSuccess. loadMore then requests whatever
 * index the indicator holds. Which methods can run depends on the constructor used, since each
 * constructor fills only some of the fields.
 */
package com.ixberix.qidian.module.mine.message;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyMessageBean;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.model.message.MessageModel;
import com.ixberix.qidian.module.mine.message.usecase.GetUserComment;
import com.ixberix.qidian.module.mine.message.usecase.GetUserMessage;
import com.ixberix.qidian.module.mine.message.usecase.GetUserRead;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;

import okhttp3.Call;

public class MessagePresenter  implements MessageContract.Presenter {

    private Indicator mIndicator;
    private MessageContract.View mView;
    /**
     * Only the first constructor sets this field, and the model-based methods refreshData,
     * requestList, loadMore and replySomeone read it.
     */
    private MessageModel mModel;
    /**
     * The first constructor leaves all three use cases null. The second sets only getUserMessage,
     * and the third sets all three.
     */
    private GetUserMessage getUserMessage;
    private GetUserComment getUserComment;
    private GetUserRead getUserRead;

    /**
     * Binding to the view comes last, after every field is assigned, so the view receives a
     * presenter that is already set up.
     */
    public MessagePresenter(Indicator mIdicator, MessageContract.View mView, MessageModel mModel) {
        this.mIndicator = mIdicator;
        this.mView = mView;
        this.mModel = mModel;
        mView.bindPresenter(this);
    }

    /**
     * This constructor builds a presenter for push messages only, so getUserComment and
     * getUserRead stay null.
     */
    public MessagePresenter(Indicator mIdicator, MessageContract.View mView, GetUserMessage getUserMessage) {
        this.mIndicator = mIdicator;
        this.mView = mView;
        this.getUserMessage = getUserMessage;
        mView.bindPresenter(this);
    }

    /**
     * Use this constructor when the comment and read lists are needed. The arguments come in the
     * order message, read, then comment.
     */
    public MessagePresenter(Indicator mIdicator, MessageContract.View mView, GetUserMessage getUserMessage,GetUserRead getUserRead,GetUserComment getUserComment) {
        this.mIndicator = mIdicator;
        this.mView = mView;
        this.getUserMessage = getUserMessage;
        this.getUserComment = getUserComment;
        this.getUserRead = getUserRead;
        mView.bindPresenter(this);
    }
    @Override
    public void start() {
    }

    @Override
    public void refreshData(String  token) {
        // The index is reset before the request, so the page later passed to onLoadSuccess starts
        // the paging again for loadMore.
        mIndicator.resetIndex();
        mModel.refreshData(token, new JsonHttpCallBack<ResultBean<List<MyMessageBean>>>("", false) {

            @Override
            public void onStart() {
                super.onStart();
                // Loading is shown from onStart, before any response arrives. In this callback,
                // hideLoading is called only from onFailure.
                mView.showLoading();
            }

            @Override
            public void onSuccess(Call call, ResultBean<List<MyMessageBean>> data) {
                // Only code 101 is treated as success, and any other code shows the empty state.
                // With code 101 but null data, nothing reaches the view and the indicator is not
                // given a page.
                if(data.getCode()== 101){
                    if (mView != null) {
                        // The page is copied into a new list, so the view and the indicator
                        // receive a list that is separate from the response object.
                        List<MyMessageBean> list =  new ArrayList<>();
                        if (data.getData() != null) {
                            list.addAll(data.getData());
                            mView.showList(true, list);
                            mIndicator.onLoadSuccess(list);
                        }
                    }
                }else{
                    mView.showEmpty();
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                mView.hideLoading();
                // When the request fails, the list stored in preferences under "user_mes" is shown
                // if it is present. Otherwise the network error is shown. The loading tips appear
                // in both cases.
                if(PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"user_mes") !=null){
                    mView.showList(true, (List<MyMessageBean>) PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"user_mes"));
                }else{
                    mView.showNetError();
                }
                mView.showLoadingTips();

            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type, ResultBean of List
                // of MyMessageBean, so Gson can parse the nested list into MyMessageBean objects.
                return new TypeToken<ResultBean<List<MyMessageBean>>>(){}.getType();
            }
        });
    }

    @Override
    public void getPushList(boolean isShowLoadDialog, int id) {
        // The false flag marks a first-page request. loadPushListMore sends true with the same id.
        final GetUserMessage.RequestValues requestValues = new GetUserMessage.RequestValues(
                false,id);
        UseCaseHandler.getInstance().execute(getUserMessage, requestValues,
                new UseCase.UseCaseCallback<GetUserMessage.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserMessage.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // A first page with one or more entries is shown with false as the second
                        // showListData argument. A null or empty list goes to showNoMore instead.
                        // For example, three entries show the list, while zero entries show no
                        // more.
                        if (list.getList() != null && list.getList().size() >= 1) {
                            mView.showListData(list.getList(), false);
                        } else {
                            mView.showNoMore();
                        }
                    }

                    @Override
                    public void onError() {
                        // Errors close the refresh and show the network error only while a view is
                        // present. Every use-case callback in this class follows the same pattern.
                        if (mView != null) {
                            mView.refreshComplete();
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void loadPushListMore(int id) {
        GetUserMessage.RequestValues requestValues = new GetUserMessage.RequestValues(
                true,id);
        UseCaseHandler.getInstance().execute(getUserMessage, requestValues,
                new UseCase.UseCaseCallback<GetUserMessage.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserMessage.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // Load more appends the page with true as the second argument. A null or
                        // empty page is treated as the end of the list.
                        if (list.getList() != null && list.getList().size() > 0) {
                            mView.showListData(list.getList(), true);
                        } else {
                            mView.showNoMore();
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
    public void getUserCommentList(boolean isShowLoadDialog, int id) {
        final GetUserComment.RequestValues requestValues = new GetUserComment.RequestValues(
                false,id);
        UseCaseHandler.getInstance().execute(getUserComment, requestValues,
                new UseCase.UseCaseCallback<GetUserComment.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserComment.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // The first page of comments is passed to the view as returned, with true
                        // as the second argument.
                        mView.showListData(list.getList(), true);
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
    public void loadUserCommentListMore(int id) {
        GetUserComment.RequestValues requestValues = new GetUserComment.RequestValues(
                true,id);
        UseCaseHandler.getInstance().execute(getUserComment, requestValues,
                new UseCase.UseCaseCallback<GetUserComment.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserComment.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // Null and size are checked here, as in the push and read load-more
                        // paths.
                        if (list.getList() != null && list.getList().size() > 0) {
                            mView.showListData(list.getList(), true);
                        } else {
                            mView.showNoMore();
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
    public void getUserReadList(boolean isShowLoadDialog, int id) {
        final GetUserRead.RequestValues requestValues = new GetUserRead.RequestValues(
                false,id);
        UseCaseHandler.getInstance().execute(getUserRead, requestValues,
                new UseCase.UseCaseCallback<GetUserRead.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserRead.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // The first page of read messages goes to the view in the same way as the
                        // comment list, with true as the second argument.
                        mView.showListData(list.getList(), true);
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
    public void loadUserReadListMore(int id) {

        GetUserRead.RequestValues requestValues = new GetUserRead.RequestValues(
                true,id);
        UseCaseHandler.getInstance().execute(getUserRead, requestValues,
                new UseCase.UseCaseCallback<GetUserRead.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserRead.ResponseValue response) {
                        PushMainBean list = response.getList();
                        // The page size is logged, with a null list counted as 0, before the code
                        // chooses between appending and showNoMore.
                        LogUtil.d("list = "+(list.getList() != null ? list.getList().size() : 0));
                        if (list.getList() != null && list.getList().size() > 0) {
                            mView.showListData(list.getList(), true);
                        } else {
                            mView.showNoMore();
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
    public void requestList(String token) {
        // Unlike refreshData, this request carries mIndicator.getCurrentIndex(). That value is
        // read right after resetIndex, so it is the index the reset leaves.
        mIndicator.resetIndex();
        mModel.getList(token, mIndicator.getCurrentIndex(), new JsonHttpCallBack<ResultBean<List<MyMessageBean>>>("",false) {

            @Override
            public void onSuccess(Call call, ResultBean<List<MyMessageBean>> data) {
                // Results are handled as in refreshData: code 101 shows the page as a fresh list
                // and passes it to the indicator, and other codes show the empty state. onStart is
                // not overridden here, so showLoading is not called.
                if(data.getCode()== 101){
                    List<MyMessageBean> list = new ArrayList<>();
                    if (data.getData() != null) {
                       list.addAll(data.getData());
                        mView.showList(true,list);
                        mIndicator.onLoadSuccess(list);
                    }
                }else{
                    mView.showEmpty();
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                mView.hideLoading();
                if(PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"user_mes") !=null){
                    mView.showList(true, (List<MyMessageBean>) PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"user_mes"));
                }else{
                    mView.showNetError();
                }
                mView.showLoadingTips();


            }



            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<MyMessageBean>>>(){}.getType();
            }
        });
    }

    @Override
    public void loadMore(String  token) {
        // The index is not reset here. The request uses whatever index the indicator holds after
        // the last onLoadSuccess, which lets successive calls walk through the pages.
        mModel.getList(token, mIndicator.getCurrentIndex(), new JsonHttpCallBack<ResultBean<List<MyMessageBean>>>("",false) {

            @Override
            public void onSuccess(Call call, ResultBean<List<MyMessageBean>> data) {
                // Code 101 appends the page, with false telling showList that this is not a
                // refresh. Code 103 shows the end of the list, and any other code leaves the view
                // unchanged. onFailure is not overridden, so a failed call gets only the base
                // callback's handling.
                if(data.getCode()== 101) {
                    List<MyMessageBean> list = new ArrayList<>();
                    if (data.getData() != null) {
                        list.addAll(data.getData());

                        mView.showList(false, list);
                        // The indicator receives the response list itself, while the view receives
                        // the copy.
                        mIndicator.onLoadSuccess(data.getData());
                    }
                }else if(data.getCode() ==103){
                    mView.showNoMore();
                }
            }



            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<MyMessageBean>>>(){}.getType();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void replySomeone(String token, String newsId, String toUserId, String comment, String comParentid) {
        // Code 101 reports the reply as sent, and every other code reports failure. The raw
        // ResultBean type is enough because only the code is read.
        mModel.replySomeone(token, newsId, toUserId, comment, comParentid, new JsonHttpCallBack<ResultBean>("",false) {
            @Override
            public void onSuccess(Call call, ResultBean data) {
                if(data.getCode()== 101){
                    mView.showSubmitSuccess();
                }else{
                    mView.showSubmitFail();
                }
            }



            @Override
            public Type getType() {
                return new TypeToken<ResultBean>(){}.getType();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
