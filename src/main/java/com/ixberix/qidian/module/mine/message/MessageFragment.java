/*
 * Shows the current user's message list in a refreshable, pageable RecyclerView, delegating
 * loading to a bound presenter and receiving the results through the view callbacks.
 * Pull-to-refresh and load-more both call the presenter with the user id stored in initView. Each
 * result page is shown, cached to preferences, and then closes the refresh state. Tapping an item
 * either opens the related news detail or, for reply-type messages, opens a comment dialog that
 * fetches a token and submits the reply through the presenter. isSubmitting is shared between the
 * send path and the submit callbacks, so sends are dropped while a reply is pending.
 */
package com.ixberix.qidian.module.mine.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MyMessageAdapter;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.MyMessageBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.google.gson.reflect.TypeToken;
import com.rmt.qidiannews.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.AvoidDoubleClickUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.Md5Util;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.WindowUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import okhttp3.Call;

public class MessageFragment extends BaseRefreshFragment<MyMessageAdapter> implements
        MessageContract.View, OnCustomClickListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MessageContract.Presenter mPresenter;
    private TextView tv_loading_tips;
    private CommonTitleBar commonTitleBar;

    private String userId;
    private String token;
    /**
     * Set once a reply is handed to the presenter, and cleared by showSubmitSuccess,
     * showSubmitFail and showLatestComment; while it is true, onSend skips the token request.
     */
    private boolean isSubmitting = false;

    /**
     * Hands the layout to the base class, which inflates it into rootView.
     */
    public MessageFragment() {
        super(R.layout.act_message);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        commonTitleBar = new CommonTitleBar(getActivity());
        // Read only once here; later refresh and load-more calls reuse this id.
        userId = ProjectApplication.getCurrentUser().getUserId();
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        commonTitleBar.showTitleText("我的消息");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The first load runs only if a presenter was bound before the view was set up; otherwise
        // no request is made here.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData(userId);
        }
    }

    /**
     * Starts with an empty list and routes item clicks to onCustomerListener through this
     * fragment.
     */
    @Override
    protected MyMessageAdapter generateAdapter() {
        MyMessageAdapter mMessageAdapter = new MyMessageAdapter(getContext(), new ArrayList<>());
        mMessageAdapter.setListener(this);
        return mMessageAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void showLoading() {
        mAdapter.showLoading(true);
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refreshData(userId);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadMore(userId);
    }

    @Override
    protected Refresh getRefresh() {
        // Also keeps the SwipeRefreshLayout so that showList can later adjust its bottom margin.
        mSwipeRefreshLayout = rootView.findViewById(R.id.sp);
        return new SwipeRefresh(mSwipeRefreshLayout);
    }

    /**
     * Clears both the full loading state and the footer, then re-enables pull-to-refresh and stops
     * its spinner.
     */
    @Override
    public void hideLoading() {
        mAdapter.showLoadingFooter(false);
        mAdapter.showLoading(false);
        mRefresh.setCanRefresh(true);
        mRefresh.setRefresh(false);

    }

    @Override
    public void showLoadFailure() {
        mAdapter.showNetError(true);
    }

    /**
     * Shows the tip text and re-enables pull-to-refresh so the user can retry by pulling.
     */
    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        LogUtil.d("set can refresh");
        mRefresh.setCanRefresh(true);
    }


    @Override
    public void showSubmitSuccess() {
        isSubmitting = false;
        ToastUtil.showToast("评论成功");
        showLatestComment();
    }

    @Override
    public void showSubmitFail() {
        isSubmitting = false;
        ToastUtil.showToast("评论失败");

    }

    @Override
    public void showLatestComment() {
        isSubmitting = false;
        // autoRefresh reloads the list so the new reply appears. It is skipped when no presenter
        // is bound, because the refresh path calls the presenter.
        if (mPresenter != null) {
            mRefresh.autoRefresh();
        }

    }

    @Override
    public void bindPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showList(boolean isRefresh, List list) {
        // When a navigation bar exists, the refresh layout gets a bottom margin equal to the bar's
        // height, so the list ends above the bar.
        if (WindowUtil.isNavigationBarExist(getActivity())) {
            mSwipeRefreshLayout.setLayoutParams(MyViewUtil.setViewMargin(mSwipeRefreshLayout, 0, 0, 0, WindowUtil.getNavigationHeight(getActivity())));
        }
        tv_loading_tips.setVisibility(View.GONE);
        // A refresh passes false as the second argument, and a load-more page passes true.
        showListData(list, !isRefresh);
        // cache at most the first 100 messages
        if (mAdapter.getData().size() < 100) {
            // For example, 99 items are stored whole, while 150 are cut to indexes 0 to 99;
            // exactly 100 items take the subList branch and all 100 are stored.
            PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "user_mes", mAdapter.getData());
        } else {
            PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "user_mes", mAdapter
                    .getData().subList(0, 100));
        }

        // Ends the refresh or load-more state once the data is in place.
        mRefresh.close();
    }

    @Override
    public void showNetError() {
        super.showNetError();
        mAdapter.showNetError(true);
    }

    @Override
    public void showNoMore() {
        // Hides the footer and tells the user that the end of the list was reached.
        super.showNoMore();
        mAdapter.showLoadingFooter(false);
        ToastUtil.showToast("已经到底了");
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mAdapter.showEmptyView(true);
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Ignores rapid repeated taps, as decided by the shared guard.
        if (AvoidDoubleClickUtil.avoidDouleClick()) {
            return;
        }
        // The item at position is cast to MyMessageBean; its news may be null, and the branches
        // below check for that before use.
        final MyMessageBean myMessageBean = (MyMessageBean) mAdapter.getItem(position);
        final NewsListBean newsListBean = myMessageBean.getNews();
        switch (v.getId()) {
            case R.id.ll_user_top:
                // Message type "3" is treated as a reply target and opens a comment dialog; every
                // other type opens the linked news, if there is one.
                if (TextUtils.equals("3", myMessageBean.getMsgType())) {
                    CommentDialog mCommentDialog = new CommentDialog(getContext());
                    mCommentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(final String content) {
                            // The token request always carries the device id, and carries the user
                            // id only when a user is signed in.
                            HashMap<String, Object> map = new HashMap<>();
                            UserBean currentUser = ProjectApplication.getCurrentUser();
                            if (currentUser != null) {
                                map.put("userId", currentUser.getUserId());
                            }
                            map.put("deviceId", ProjectApplication.getAppDeviceId());
                            // A send made while a reply is still pending is dropped without any
                            // feedback.
                            if (!isSubmitting) {
                                HttpManager.getInstance().getAsync(CNWestUrl.GET_USER_TOKEN, map, new JsonHttpCallBack<ResultBean>("", true) {
                                    @Override
                                    public void onSuccess(Call call, ResultBean data) {
                                        // Code 101 is the only success; any other non-null result
                                        // shows the server message, and a null result does
                                        // nothing.
                                        if (data != null && data.getCode() == 101) {
                                            // reply token is the salted MD5 of the server value
                                            token = Md5Util.md5(data.getData().toString(), "TOKEN_SALT_PLACEHOLDER");
                                            // The reply needs both a non-empty token and linked
                                            // news. It targets the message's author, uses the
                                            // message's comment id as the parent, and then marks
                                            // the submission as pending.
                                            if (!TextUtils.isEmpty(token) && newsListBean != null) {
                                                mPresenter.replySomeone(token, String.valueOf(newsListBean.getId()), myMessageBean.getUserId(), content, myMessageBean.getCommentId());
                                                isSubmitting = true;
                                            }
                                        } else if (data != null) {
                                            ToastUtil.showToast("" + data.getMsg());
                                        }

                                    }

                                    @Override
                                    public Type getType() {
                                        // Gives the JSON parser the full ResultBean type so it can
                                        // build data from the response.
                                        return new TypeToken<ResultBean>() {
                                        }.getType();
                                    }

                                }, getContext());
                            }
                        }
                    });
                    mCommentDialog.show();
                } else if (newsListBean != null) {
                    Intent intent;
                    // Only API level 26 gets the full-screen detail activity; every other level
                    // uses the regular one.
                    if (Build.VERSION.SDK_INT == 26) {
                        intent = new Intent(getContext(), NewsDetailForFullActivity.class);
                    } else {
                        intent = new Intent(getContext(), NewsDetailActivity.class);
                    }
                    // The news id travels as a string extra named newsId.
                    intent.putExtra("newsId", newsListBean.getId() + "");
                    IntentUtil.startIntent(getContext(), intent);
                }

                break;
            // Tapping the message text opens the linked news whatever the message type.
            case R.id.tv_msg:
                if (newsListBean != null) {
                    Intent intent;
                    if (Build.VERSION.SDK_INT == 26) {
                        intent = new Intent(getContext(), NewsDetailForFullActivity.class);
                    } else {
                        intent = new Intent(getContext(), NewsDetailActivity.class);
                    }
                    intent.putExtra("newsId", newsListBean.getId() + "");
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;

        }
    }
}
