/*
 * Shows one comment and its replies in a refreshable list, and lets the user reply to that comment
 * or to any reply row. The parent `CommentBean` arrives in the fragment arguments. A presenter
 * bound through `bindPresenter` fetches pages and hands them back through `showListData`, and each
 * fresh page gets the parent comment prepended as its first row. Sending a reply is gated on a
 * signed-in user with a phone number, and the `isSubmitting` flag blocks further sends until
 * `showSubmitFail` or `showLatestComment` reports back. A successful login or phone binding
 * reloads the first page.
 */
package com.ixberix.qidian.module.comment.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsCommentAdapter;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.widget.CommentDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

/**
 * Acts as the contract's view and as the click listener for the bottom `tv_comment` bar. It also
 * handles adapter row clicks through `onCustomerListener`.
 */
public class NewsReplyFragment extends BaseRefreshFragment<NewsCommentAdapter> implements NewsCommentContract.View, View.OnClickListener, OnCustomClickListener {

    /**
     * Stays null until `bindPresenter` is called and becomes null again after `unbindPresenter`,
     * so most callers check it before use.
     */
    private NewsCommentContract.Presenter mPresenter;

    private TextView tv_comment, tv_tips, tv_hint_title;
    private ImageView iv_back, iv_show;

    private CommentBean commentBean;
    /**
     * Set to true right after `submitComment` is issued. `showSubmitFail` and `showLatestComment`
     * clear it, so a second tap on send while a reply is outstanding does nothing.
     */
    private boolean isSubmitting = false;

    public NewsReplyFragment() {
        super(R.layout.frg_reply);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String title = getArguments().getString("title");
        tv_hint_title = (TextView) findViewById(R.id.tv_hint_title);
        if (title != null && title.length() > 0) {
            tv_hint_title.setText(title);
        }

        commentBean = (CommentBean) getArguments().getSerializable("commentBean");
        // The flag is set once on this instance, and the same instance is prepended as the header
        // row on every fresh page.
        commentBean.setInReply(true);

        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_show = (ImageView) rootView.findViewById(R.id.iv_show);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);

        mAdapter.setListener(this);

        // The first load starts here only if a presenter is already bound; otherwise nothing is
        // requested until a refresh is triggered.
        if (mPresenter != null) {
            showLoading();
            onRefreshData();
        }

    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // Only a first page, not a load-more page, gets the parent comment inserted at index 0.
        // The list from the presenter must therefore be mutable, and the header appears exactly
        // once at the top.
        if (!isLoadMore) {
            data.add(0, commentBean);
        }
        super.showListData(data, isLoadMore);
        // `showListData`, `showNetError` and `showNoMore` all end with `refreshComplete()`, so the
        // refresh or load-more state is closed however the request ends.
        refreshComplete();
    }

    @Override
    public void showNetError() {
        super.showNetError();
        refreshComplete();
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        if (mAdapter != null) {
            mAdapter.showLoadingFooter(false);
            // The "reached the bottom" toast appears only when the list already has rows, so an
            // empty reply list shows no message.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                ToastUtil.showToast("已经到底了");
            }
        }
        refreshComplete();
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            // A refresh asks for the replies of the parent comment's id with the load-more flag
            // false; `onLoadMore` issues the same call with the flag true.
            mPresenter.getReplyList(commentBean.getId(), 1, false);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.getReplyList(commentBean.getId(), 1, true);
        }
    }

    @Override
    protected Refresh getRefresh() {

        // The `SmartRefreshLayout` with id `sp` is wrapped once, and the same `Refresh` object
        // goes to both the adapter and the base fragment.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;

    }

    /**
     * 适配器
     */
    @Override
    protected NewsCommentAdapter generateAdapter() {
        // The adapter starts with an empty list, and this fragment receives its row clicks through
        // `onCustomerListener`.
        NewsCommentAdapter adapter = new NewsCommentAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }


    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(NewsCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onClick(View v) {

        ProjectApplication.getCurrentUser();

        switch (v.getId()) {

            case R.id.iv_back: {
                getActivity().finish();
                break;
            }
            case R.id.tv_comment: {

                CommentDialog dialog = new CommentDialog(getContext());
                // Pre-fills the dialog with a reply prefix followed by the parent comment author's
                // nickname.
                dialog.setEtText("回复：" + commentBean.getNickname());
                dialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {

                        if (isSubmitting) {
                            return;
                        }

                        UserBean userBean = ProjectApplication.getCurrentUser();
                        // With no user, `LoginActivity` opens; with a user but no phone number,
                        // `BindPhoneActivity` opens. Both use `REQUEST_LOGIN`, so either outcome
                        // reloads the list in `onActivityResult`, and the typed content is dropped
                        // and must be sent again.
                        if (userBean == null || TextUtils.isEmpty(userBean.getPhoneNum())) {
                            if (userBean == null) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivityForResult(intent, Constants.REQUEST_LOGIN);
                            } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                startActivityForResult(intent, Constants.REQUEST_LOGIN);
                            }
                            return;
                        }

                        // The reply targets the header comment, passing its id, its author's user
                        // id, the content and its parent-comment id.
                        mPresenter.submitComment(commentBean.getId(),
                                commentBean.getUserId(), content, commentBean.getParCommentId());
                        isSubmitting = true;
                    }
                });
                dialog.show();
                // After the dialog closes, the system-bar styling is applied again. Night mode
                // gets a black status bar with dark navigation icons, and day mode gets a white
                // status bar with dark status text. Both hide the navigation bar and keep
                // full-screen and fitsSystemWindows.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(getActivity()).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .navigationBarDarkIcon(true)
                                    .fitsSystemWindows(true)
                                    .fullScreen(true)
                                    .init();
                        } else {
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fitsSystemWindows(true)
                                    .fullScreen(true)
                                    .init();
                        }

                    }
                });


                break;
            }
            default:
                break;

        }

    }

    @Override
    public void showSubmitFail() {
        // Clearing the flag lets the user send again after a failure.
        isSubmitting = false;
        ToastUtil.showToast("评论失败");
    }

    @Override
    public void showLatestComment() {
        // After a successful send, `autoRefresh` runs the normal refresh path, which reloads page
        // one and prepends the header again.
        isSubmitting = false;
        if (mPresenter != null) {
            mRefresh.autoRefresh();
        }
    }


    private void initBottomBar() {
    }

    @Override
    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void setCollectState(boolean isCollected) {

    }

    @Override
    public void setLikeState(boolean isLiked, int count) {

    }

    @Override
    public void showCommentChanged() {
        // Redraws every row, because the change is not tied to a position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showReply(List data, String replyId) {

    }

    /**
     * Handles clicks inside adapter rows, with `position` pointing at the tapped item in the
     * adapter's data.
     */
    @Override
    public void onCustomerListener(View view, int position) {

        ProjectApplication.getCurrentUser();
        final CommentBean commentBean;
        // This local shadows the field, so a reply from a row goes to the tapped comment's id,
        // user id and parent-comment id rather than to the header comment.
        commentBean = (CommentBean) mAdapter.getItem(position);

        switch (view.getId()) {

            case R.id.tv_comment: {
                // The row reply dialog opens only while a presenter is bound. The send flow then
                // repeats the bottom bar's checks: the `isSubmitting` guard, login or
                // phone-binding redirects, and the system-bar restore on dismiss.
                if(mPresenter != null) {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {

                            if(isSubmitting) {
                                return;
                            }

                            UserBean userBean = ProjectApplication.getCurrentUser();
                            if (userBean == null || TextUtils.isEmpty(userBean.getPhoneNum())) {
                                if (userBean == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }
                                return;
                            }

                            mPresenter.submitComment(commentBean.getId(),
                                    commentBean.getUserId(), content, commentBean.getParCommentId());
                            isSubmitting = true;
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                            if (ProjectApplication.isInNightMode()) {
                                ImmersionBar.with(getActivity()).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            }

                        }
                    });

                }

                break;
            }

            case R.id.ll_reply: {
                // Tapping a row's reply area closes the hosting activity.
                getActivity().finish();

                break;
            }

            default:
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for `REQUEST_LOGIN`, from either the login or the phone-binding
        // screen, reloads the first page with a loading indicator.
        if (requestCode == Constants.REQUEST_LOGIN && getActivity().RESULT_OK == resultCode) {

            showLoading();
            mPresenter.getReplyList(commentBean.getId(), 1, false);

        }

    }

}
