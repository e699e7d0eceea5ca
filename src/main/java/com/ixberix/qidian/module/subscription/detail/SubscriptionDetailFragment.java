/*
 * Shows one subscription account's detail page: a collapsible header with avatar, name,
 * description and follow buttons, above a refreshable list of the account's items. initView reads
 * the SubscriptionBean argument, fills the header from it and asks the presenter to refresh. The
 * presenter's results come back through loadSubBean for the header and showListData for the list.
 * Follow taps go through subscribe to the presenter, which answers with subscribeSuccess or
 * subscribeFailure. The fragment stays registered on the default EventBus from initView until
 * onDestroy, so refresh and follow-change events posted elsewhere reach it.
 */
package com.ixberix.qidian.module.subscription.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SubscriptionDetailAdapter;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.eventbus.SubClassChangeEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.eventbus.SubRefreshEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.usecase.GetSubscriptionDetail;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.widget.ProgressButton;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits adapter, list and refresh handling from BaseRefreshFragment; generateAdapter,
 * getManager and getRefresh supply the pieces it needs.
 */
public class SubscriptionDetailFragment extends BaseRefreshFragment<SubscriptionDetailAdapter> implements SubscriptionDetailContract.View {

    public ImageView iv_logo,//头像
            iv_tool_logo,//头像
            iv_back,//返回
            iv_bg;//背景

    public LinearLayout ll_empty;//空布局
    public TextView tv_title,//标题
            tv_hint_title,//收起时的标题
            tv_info;//描述
    /**
     * Paired follow buttons: tv_subscribe sits in the expanded header and tv_tool_subscribe in the
     * collapsed toolbar. The app bar offset listener shows only one at a time, and both are kept
     * showing the same state.
     */
    public ProgressButton tv_tool_subscribe, tv_subscribe;

    public AppBarLayout app_bar;
    public RelativeLayout rl_root;

    /**
     * Follow state last set by loadSubBean or subscribeSuccess; the anim-finish listeners read it
     * to pick each button's label and colour.
     */
    public boolean subscribed = false;

    /**
     * Set only by bindPresenter and cleared by unbindPresenter; initView checks it for null and
     * skips the first refresh when no presenter is bound yet.
     */
    public SubscriptionDetailContract.Presenter mPresenter;

    private SubscriptionBean subscriptionBean;
    /**
     * Description taken from the argument bean in initView; loadSubBean shows this value, not the
     * description of the bean it is given.
     */
    public String info = "";

    public SubscriptionDetailFragment() {
        super(R.layout.frg_subscription_detail_new);
    }

    @Override
    protected SubscriptionDetailAdapter generateAdapter() {
        return new SubscriptionDetailAdapter(getContext(), new ArrayList());
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        // The arguments must carry a SubscriptionBean under this key; this bean keys every later
        // refresh and load-more request.
        subscriptionBean = (SubscriptionBean) getArguments().get("subscriptionBean");
        info = subscriptionBean.getmDescription();

        iv_logo = findViewById(R.id.iv_logo);
        iv_tool_logo = findViewById(R.id.iv_tool_logo);
        iv_back = findViewById(R.id.iv_back);
        if (ProjectApplication.getInstance().isIsnight())
            iv_back.setBackgroundResource(R.mipmap.iv_back_night);
        else
            iv_back.setBackgroundResource(R.mipmap.back);
        tv_title = findViewById(R.id.tv_title);
        ll_empty = findViewById(R.id.ll_empty);
        tv_hint_title = findViewById(R.id.tv_hint_title);

        iv_bg = findViewById(R.id.iv_bg);
        app_bar = findViewById(R.id.app_bar);

        tv_info = findViewById(R.id.tv_info);
        tv_subscribe = findViewById(R.id.tv_subscribe);

        tv_tool_subscribe = findViewById(R.id.tv_tool_subscribe);
        rl_root = findViewById(R.id.rl_root);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Loading is shown before the first request is sent.
        showLoading();

        if (mPresenter != null)
            mPresenter.refresh(subscriptionBean);

        LogUtil.d("isNightMode =" + ProjectApplication.isInNightMode());
        if (ProjectApplication.isInNightMode()) {
            iv_bg.setImageResource(R.mipmap.bg_info_shanxihao_dark);
        } else {
            iv_bg.setImageResource(R.mipmap.iv_sub_top_new);
        }
        // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
        // collapses; e.g. -500 switches to the toolbar title, logo and button, while -100 keeps
        // the expanded block and its button.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.d(verticalOffset + "=verticalOffset");
                // Collapsed far enough: switch to the toolbar header
                if (verticalOffset <= -420) {
                    rl_root.setVisibility(View.GONE);
                    tv_subscribe.setVisibility(View.GONE);
                    tv_hint_title.setVisibility(View.VISIBLE);
                    iv_tool_logo.setVisibility(View.VISIBLE);
                    tv_tool_subscribe.setVisibility(View.VISIBLE);
                } else {
                    rl_root.setVisibility(View.VISIBLE);
                    tv_subscribe.setVisibility(View.VISIBLE);
                    tv_hint_title.setVisibility(View.GONE);
                    iv_tool_logo.setVisibility(View.GONE);
                    tv_tool_subscribe.setVisibility(View.GONE);
                }
            }
        });
        // The header is filled at once from the argument bean; a refresh result whose first item
        // is the account replaces it through loadSubBean.
        loadSubBean(subscriptionBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("hidden = " + hidden);
        // When hidden, the list is redrawn and the load-more footer hidden; showing the fragment
        // again triggers no request.
        if (hidden) {
            if (mAdapter != null) {
                if (mAdapter != null && mAdapter.getData() != null) {
                    mAdapter.notifyDataSetChanged();
                    showLoadingFooter(false);
                }
            }
        } else if (mAdapter != null) {
            mAdapter.getData();
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Fewer than 8 items turns load-more off, e.g. a first page of 5; with 8 or more items, or
        // no data list, the base class decides.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() < 8)
            return false;
        return super.canLoadMore();
    }

    @Override
    public void loadSubBean(final SubscriptionBean subscription) {
        // Presenter callbacks can arrive after the host activity is finishing or gone; the views
        // are left untouched then.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        tv_title.setText(subscription.getAccountName());
        tv_hint_title.setText(subscription.getAccountName());

        if (getContext() != null) {
            MyGlideUtils.loadIvCircleBitmap(getContext(), subscription.getAvatar(), iv_logo, R.mipmap.bg_preload_head);
            MyGlideUtils.loadIvCircleBitmap(getContext(), subscription.getAvatar(), iv_tool_logo, R.mipmap.bg_preload_head);
        }

        // Exactly 1 counts as followed here, while the colour lines below use
        // SubscriptionBean.isSubscribed on the same value.
        subscribed = (subscription.getIsSubscribed() == 1);
        tv_subscribe.setSelected(subscribed);
        tv_tool_subscribe.setSelected(subscribed);

        LogUtil.d("info = " + info);

        tv_info.setText(info);

        // Both buttons get the same label, the followed text when subscribed and the plus-follow
        // text otherwise.
        tv_subscribe.setText(subscribed ? "已关注" : "+关注");
        tv_tool_subscribe.setText(!subscribed ? "+关注" : "已关注");

        if (getContext() != null) {
            tv_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed()) ? getResources().getColor(R.color.t666666) : 0xffffffff);
            tv_tool_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed()) ? getResources().getColor(R.color.t666666) : 0xffffffff);
        }
        // The click listeners are set again on each call, replacing earlier ones, so taps always
        // act on the bean most recently passed in.
        tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the tap shows a login prompt and opens LoginActivity
                // instead of calling the presenter.
                if (ProjectApplication.getCurrentUser() != null) {
                    subscribe(tv_subscribe, subscription);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), intent);
                }
            }
        });
        // When this button's animation ends its drawable is removed and both buttons are
        // relabelled from the subscribed field, which subscribeSuccess updates before finishing
        // the animation.
        tv_subscribe.setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
            @Override
            public void onFinish() {
                tv_subscribe.removeDrawable();
                tv_subscribe.setText(subscribed ? "已关注" : "+关注");
                tv_subscribe.setTextColor(subscribed ? getContext().getResources().getColor(R.color.t666666) : 0xffffffff);
                tv_tool_subscribe.setText(!subscribed ? "+关注" : "已关注");
                tv_tool_subscribe.setTextColor(subscribed ? getContext().getResources().getColor(R.color.t666666) : 0xffffffff);
            }
        });

        tv_tool_subscribe.setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
            @Override
            public void onFinish() {
                tv_tool_subscribe.removeDrawable();
                tv_tool_subscribe.setText(subscribed ? "已关注" : "+关注");
                tv_tool_subscribe.setTextColor(subscribed ? getContext().getResources().getColor(R.color.t666666) : 0xffffffff);
                tv_subscribe.setText(!subscribed ? "+关注" : "已关注");
                tv_subscribe.setTextColor(subscribed ? getContext().getResources().getColor(R.color.t666666) : 0xffffffff);
            }
        });

        tv_tool_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProjectApplication.getCurrentUser() != null) {
                    subscribe(tv_tool_subscribe, subscription);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), intent);
                }
            }
        });

    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh and load-more both send the argument bean, not the bean later passed to
        // loadSubBean.
        mPresenter.refresh(subscriptionBean);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadMore(subscriptionBean);
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // A refresh ends the pull-to-refresh state; in both cases the footer is hidden before the
        // base class applies the data.
        if (isLoadMore) {
            showLoadingFooter(false);
        } else {
            refreshComplete();
        }
        showLoadingFooter(false);
        super.showListData(data, isLoadMore);
        // The empty layout appears only for a refresh with null or no items; any load-more result
        // hides it, even an empty one.
        if (!isLoadMore) {
            if (data == null || data.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }
        } else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh(((SmartRefreshLayout) (rootView.findViewById(R.id.sp))));
    }

    /**
     * 关注
     *
     * @param progressButton progressbutton
     * @param bean           bean
     */
    private void subscribe(final ProgressButton progressButton, final SubscriptionBean bean) {
        // The spinner starts before the request; subscribeSuccess ends it with animFinish and
        // subscribeFailure with animError.
        progressButton.startRotate();
        mPresenter.subscribe(progressButton, bean);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SubRefreshEvent event) {
        LogUtil.d("refresh" + mPresenter);
        if (mPresenter != null) {
            mPresenter.refresh(subscriptionBean);
        } else {
            // The presenter constructor calls bindPresenter, which sets mPresenter, so the refresh
            // on the next line has a presenter to use.
            new SubscriptionDetailPresenter(new GetSubscriptionDetail(new PositionIndicator()), new SubscribeSubscription(), this);
            mPresenter.refresh(subscriptionBean);
        }
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread. Events with a null
     * id are ignored; otherwise both buttons take the event's state.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSubChangeEvent(SubChangeEvent event) {
        LogUtil.d("onSubEvent---" + event.id);
        if (event.id != null) {
            boolean isSub = SubscriptionBean.isSubscribed(event.sub);
            tv_subscribe.setSelected(isSub);
            tv_tool_subscribe.setSelected(isSub);
            tv_subscribe.setText(isSub ? "已关注" : String.format("+%s", "关注"));
            tv_tool_subscribe.setText(!isSub ? String.format("+%s", "关注") : "已关注");
            tv_subscribe.setTextColor(isSub ? getActivity().getApplicationContext().getResources().getColor(R.color.t666666) : 0xffffffff);
            tv_tool_subscribe.setTextColor(isSub ? getActivity().getApplicationContext().getResources().getColor(R.color.t666666) : 0xffffffff);
            // Re-broadcast with the state and the account id.
            SubClassChangeEvent event1 = new SubClassChangeEvent();
            event1.sub = event.sub;
            event1.accountId = event.id;
            EventBus.getDefault().post(event1);
        }
    }

    @Override
    public void bindPresenter(SubscriptionDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void subscribeSuccess(ProgressButton progressButton, SubscriptionBean bean) {
        // subscribed is updated first and animFinish is called last, so the anim-finish listeners
        // relabel both buttons from the new state.
        subscribed = SubscriptionBean.isSubscribed(bean.getIsSubscribed());
        tv_subscribe.setSelected(subscribed);
        tv_tool_subscribe.setSelected(subscribed);
        if (SubscriptionBean.isSubscribed(bean.getIsSubscribed())) {
            ToastUtil.showToast("关注成功");
        } else {
            ToastUtil.showToast("取消关注成功");
        }
        // Two broadcasts, each carrying the state and the account id.
        SubClassChangeEvent event = new SubClassChangeEvent();
        event.sub = bean.getIsSubscribed();
        event.accountId = bean.getAccountId();
        EventBus.getDefault().post(event);
        // SubMainChangeEvent carries the same two values, with the state under the field name
        // isSub.
        SubMainChangeEvent event1 = new SubMainChangeEvent();
        event1.accountId = bean.getAccountId();
        event1.isSub = bean.getIsSubscribed();
        EventBus.getDefault().post(event1);
        progressButton.animFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only if initView registered this fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void subscribeFailure(ProgressButton progressButton) {
        // Failure leaves subscribed and the labels unchanged; only the toast and the button's
        // error animation show it.
        ToastUtil.showToast("关注失败");
        progressButton.animError();
    }
}
