/*
 * Shows the follow tab as either a panel of up to eight recommended accounts to follow or a
 * refreshable news list with inline video playback. A presenter set through bindPresenter is asked
 * to load, refresh, page and follow, and it answers through showListData and showFollowSuccess.
 * showListData shows the panel when a first page holds exactly one element, which it casts to
 * SubscriptionMyListBean; any other data goes to the base class list. The panel's fill code and
 * the follow button share state: the selected flags in iv_follows and the bean kept in myListBean.
 * mDelegate owns the playing list video and is stopped on pause and on refresh. Bus events refresh
 * the data after login and start an auto-refresh on a begin event.
 */
package com.ixberix.qidian.module.subscription.follow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionMyListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.eventbus.NewsSubBeginEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FollowContract.View so the presenter can push results back, and OnCustomClickListener
 * so adapter clicks reach onCustomerListener. mAdapter, mRecyclerView, mRefresh and rootView are
 * not declared here and come from the base fragment.
 */
public class FollowFragment extends BaseRefreshFragment<NewsListAdapter> implements FollowContract.View, OnCustomClickListener {

    public static final String TAG = "FollowFragment";
    /**
     * Set when the tab becomes visible and cleared once the hidden report is sent, so a hide is
     * reported only after a show.
     */
    private boolean isStatics = false;

    private DetailDialog detailDialog;
    /**
     * Per-slot views for the eight recommendation cards (name, badge, avatar, follow toggle,
     * description), numbered 1 to 8 for list indexes 0 to 7.
     */
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8;
    private ImageView iv_renzheng_1, iv_renzheng_2, iv_renzheng_3, iv_renzheng_4, iv_renzheng_5, iv_renzheng_6, iv_renzheng_7, iv_renzheng_8;
    private ImageView iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7, iv_8;
    private ImageView iv_follow_1, iv_follow_2, iv_follow_3, iv_follow_4, iv_follow_5, iv_follow_6, iv_follow_7, iv_follow_8;
    /**
     * Follow toggles indexed by slot, so iv_follows[i] belongs to myListBean item i; the follow
     * button reads their selected state.
     */
    private ImageView iv_follows[] = new ImageView[8];
    private TextView tv_des_1, tv_des_2, tv_des_3, tv_des_4, tv_des_5, tv_des_6, tv_des_7, tv_des_8;
    private SmartRefreshLayout sp;
    /**
     * ll_look opens the subscription class screen; ll_main is the recommendation panel, shown in
     * place of sp.
     */
    private LinearLayout ll_look;
    private LinearLayout ll_main;
    private TextView tv_follow;
    /**
     * Bean from the last single-element first page; while it is null the follow button sends an
     * empty id string.
     */
    private SubscriptionMyListBean myListBean;
    /**
     * Inline video player for the news list, stopped with reset then detach on pause and on
     * pull-to-refresh.
     */
    private ListVideoDelegate mDelegate;
    /**
     * Set by bindPresenter and cleared in onDestroyView, which is why callers such as onResume and
     * onLoadMore test it for null first.
     */
    private FollowContract.Presenter mPresenter;

    public FollowFragment() {
        // The layout holds both the refreshable list sp and the panel ll_main; showListData
        // switches which one is visible.
        super(R.layout.frg_recommend_sub);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data on every resume, including the return from the detail, class and login
        // screens this fragment opens.
        if (mPresenter != null) {
            LogUtil.d("refresh");
            mPresenter.refreshData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Unregistered in onDestroyView after an isRegistered check, since setUserVisibleHint also
        // calls registerEventBus and unRegisterEventBus.
        EventBus.getDefault().register(this);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);
        tv_7 = (TextView) findViewById(R.id.tv_7);
        tv_8 = (TextView) findViewById(R.id.tv_8);

        iv_renzheng_1 = (ImageView) findViewById(R.id.iv_renzheng_1);
        iv_renzheng_2 = (ImageView) findViewById(R.id.iv_renzheng_2);
        iv_renzheng_3 = (ImageView) findViewById(R.id.iv_renzheng_3);
        iv_renzheng_4 = (ImageView) findViewById(R.id.iv_renzheng_4);
        iv_renzheng_5 = (ImageView) findViewById(R.id.iv_renzheng_5);
        iv_renzheng_6 = (ImageView) findViewById(R.id.iv_renzheng_6);
        iv_renzheng_7 = (ImageView) findViewById(R.id.iv_renzheng_7);
        iv_renzheng_8 = (ImageView) findViewById(R.id.iv_renzheng_8);

        iv_1 = (ImageView) findViewById(R.id.iv_1);
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        iv_3 = (ImageView) findViewById(R.id.iv_3);
        iv_4 = (ImageView) findViewById(R.id.iv_4);
        iv_5 = (ImageView) findViewById(R.id.iv_5);
        iv_6 = (ImageView) findViewById(R.id.iv_6);
        iv_7 = (ImageView) findViewById(R.id.iv_7);
        iv_8 = (ImageView) findViewById(R.id.iv_8);

        iv_follow_1 = (ImageView) findViewById(R.id.iv_follow_1);
        iv_follows[0] = iv_follow_1;
        // Each toggle flips only its own selected state. showListData marks every filled slot
        // selected, so a tap here drops that account from the follow request.
        iv_follow_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_1.setSelected(!iv_follow_1.isSelected());
            }
        });
        iv_follow_2 = (ImageView) findViewById(R.id.iv_follow_2);
        iv_follows[1] = iv_follow_2;
        iv_follow_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_2.setSelected(!iv_follow_2.isSelected());
            }
        });
        iv_follow_3 = (ImageView) findViewById(R.id.iv_follow_3);
        iv_follows[2] = iv_follow_3;
        iv_follow_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_3.setSelected(!iv_follow_3.isSelected());
            }
        });
        iv_follow_4 = (ImageView) findViewById(R.id.iv_follow_4);
        iv_follows[3] = iv_follow_4;
        iv_follow_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_4.setSelected(!iv_follow_4.isSelected());
            }
        });
        iv_follow_5 = (ImageView) findViewById(R.id.iv_follow_5);
        iv_follows[4] = iv_follow_5;
        iv_follow_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_5.setSelected(!iv_follow_5.isSelected());
            }
        });
        iv_follow_6 = (ImageView) findViewById(R.id.iv_follow_6);
        iv_follows[5] = iv_follow_6;
        iv_follow_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_6.setSelected(!iv_follow_6.isSelected());
            }
        });
        iv_follow_7 = (ImageView) findViewById(R.id.iv_follow_7);
        iv_follows[6] = iv_follow_7;
        iv_follow_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_7.setSelected(!iv_follow_7.isSelected());
            }
        });
        iv_follow_8 = (ImageView) findViewById(R.id.iv_follow_8);
        iv_follows[7] = iv_follow_8;
        iv_follow_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_follow_8.setSelected(!iv_follow_8.isSelected());
            }
        });

        tv_des_1 = (TextView) findViewById(R.id.tv_des_1);
        tv_des_2 = (TextView) findViewById(R.id.tv_des_2);
        tv_des_3 = (TextView) findViewById(R.id.tv_des_3);
        tv_des_4 = (TextView) findViewById(R.id.tv_des_4);
        tv_des_5 = (TextView) findViewById(R.id.tv_des_5);
        tv_des_6 = (TextView) findViewById(R.id.tv_des_6);
        tv_des_7 = (TextView) findViewById(R.id.tv_des_7);
        tv_des_8 = (TextView) findViewById(R.id.tv_des_8);
        sp = (SmartRefreshLayout) findViewById(R.id.sp);
        ll_look = (LinearLayout) findViewById(R.id.ll_look);
        // Opens the subscription class screen with showTag set to more.
        ll_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SubscriptionClassActivity.class);
                intent.putExtra("showTag", "more");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user no follow request is sent; a toast prompts login and
                // LoginActivity opens instead.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent login = new Intent(getContext(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), login);
                } else {
                    // Collect the open ids of all selected accounts, comma separated
                    String openIds = "";
                    // Example: accounts with ids a, b, c where only slots 0 and 2 are selected
                    // give a,c, with the trailing comma kept.
                    if (myListBean != null) {
                        for (int i = 0; i < myListBean.getList().size(); i++) {
                            // Item i is matched to iv_follows[i], the same slot that showListData
                            // filled for that item.
                            if (iv_follows[i].isSelected()) {
                                openIds += ((SubscriptionBean) myListBean.getList().get(i)).getMediaOpenId() + ",";
                            }
                        }
                    }
                    // On success the presenter calls showFollowSuccess, which requests the first
                    // page again.
                    mPresenter.follow(openIds, "subscribe");
                }
            }
        });
        // The player works over the same mAdapter as the list and over rootView, and is told which
        // position to play from onCustomerListener.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                // Tapping the thumbnail brings the playing row back into view with a smooth
                // scroll.
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);
        LogUtil.d("mPresenter =" + mPresenter);
        // When no presenter is bound yet, no first load starts here; onResume also asks for data.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getVideos(false);
        }
    }

    @Subscribe
    private void onLoginEvent(LoginEvent loginEvent) {
        LogUtil.d("refresh");
        if (mPresenter != null) {
            LogUtil.d("refresh");
            mPresenter.refreshData();
        }
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
            // Stops the inline video along with the reload, and only when a presenter is bound.
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }

    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the sp layout so the base class can drive pull-to-refresh and load-more through
        // the Refresh interface.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            // A load-more page passed to showListData with isLoadMore true always takes the list
            // branch, never the panel.
            mPresenter.loadMoreData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses the video on every visibility change, whether the tab is shown or hidden.
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        if (isVisibleToUser) {
            registerEventBus();
        } else {
            unRegisterEventBus();
        }
        if (isVisibleToUser) {
            isStatics = true;
        }
        // Example: visible true sets isStatics and reports the screen shown; a later false sees
        // isStatics true, reports it hidden and clears the flag. A false before any true reports
        // nothing.
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("起点号-关注", "", "" , "起点号", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("起点号-关注", "", "" , "起点号", false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked because setUserVisibleHint may already have unregistered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops the presenter so the null-checked callbacks do nothing after the view is gone.
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        // Starts empty, and the fragment is the click listener so adapter clicks reach
        // onCustomerListener.
        NewsListAdapter newsListAdapter = new NewsListAdapter(getActivity(), new ArrayList<>());
        newsListAdapter.setListener(this);
        return newsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void bindPresenter(FollowContract.Presenter mTabHollowOnePresenter) {
        // Stores the presenter; initView and onResume start loading only once it is set.
        this.mPresenter = mTabHollowOnePresenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        LogUtil.d("data = " + (data == null ? "null" : data.size()));
        // Data has arrived, so the next begin event may start another auto-refresh.
        canRefresh = true;
        if (isLoadMore || data == null || data.size() != 1) {
            sp.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            super.showListData(data, isLoadMore);
        } else {
            // The single element is cast to SubscriptionMyListBean, and the panel replaces the
            // list.
            myListBean = (SubscriptionMyListBean) data.get(0);
            sp.setVisibility(View.GONE);
            ll_main.setVisibility(View.VISIBLE);
            // A null bean or null list leaves the panel shown with its slots unchanged.
            if (myListBean != null && myListBean.getList() != null && myListBean.getList().size() >= 0) {
                // Only indexes 0 to 7 have a slot. Further items are visited but match no branch,
                // and slots past the list size keep their earlier content.
                for (int i = 0; i < myListBean.getList().size(); i++) {
                    // Final so the listener can capture it. It is the list element itself, so
                    // setIsSubscribed in the listener changes the object held in myListBean.
                    final SubscriptionBean subscriptionBean = (SubscriptionBean) myListBean.getList().get(i);
                    if (i == 0) {
                        iv_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                // Marked subscribed before it is passed to the detail screen as an
                                // extra.
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        // Badge by verify flag: 0 hides it, 1 shows iv_huang_renzheng, 2 shows
                        // iv_lan_renzheng, and any other value leaves the badge as it was.
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_1.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_1.setVisibility(View.VISIBLE);
                            iv_renzheng_1.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_1.setVisibility(View.VISIBLE);
                            iv_renzheng_1.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_1.setText(subscriptionBean.getAccountName());
                        tv_des_1.setText(subscriptionBean.getmDescription());
                        // Every filled slot starts selected, so following without touching the
                        // toggles sends all shown accounts.
                        iv_follow_1.setSelected(true);
                        // Glide is bound to the fragment, so the avatar load follows the
                        // fragment's lifecycle.
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_1);
                    }
                    // Slots 1 to 7 repeat slot 0's steps, each with its own views.
                    if (i == 1) {
                        iv_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_2.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_2.setVisibility(View.VISIBLE);
                            iv_renzheng_2.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_2.setVisibility(View.VISIBLE);
                            iv_renzheng_2.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_2.setText(subscriptionBean.getAccountName());
                        tv_des_2.setText(subscriptionBean.getmDescription());
                        iv_follow_2.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_2);
                    }
                    if (i == 2) {
                        iv_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_3.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_3.setVisibility(View.VISIBLE);
                            iv_renzheng_3.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_3.setVisibility(View.VISIBLE);
                            iv_renzheng_3.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_3.setText(subscriptionBean.getAccountName());
                        tv_des_3.setText(subscriptionBean.getmDescription());
                        iv_follow_3.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_3);
                    }
                    if (i == 3) {
                        iv_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_4.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_4.setVisibility(View.VISIBLE);
                            iv_renzheng_4.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_4.setVisibility(View.VISIBLE);
                            iv_renzheng_4.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_4.setText(subscriptionBean.getAccountName());
                        tv_des_4.setText(subscriptionBean.getmDescription());
                        iv_follow_4.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_4);
                    }
                    if (i == 4) {
                        iv_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_5.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_5.setVisibility(View.VISIBLE);
                            iv_renzheng_5.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_5.setVisibility(View.VISIBLE);
                            iv_renzheng_5.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_5.setText(subscriptionBean.getAccountName());
                        tv_des_5.setText(subscriptionBean.getmDescription());
                        iv_follow_5.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_5);
                    }
                    if (i == 5) {
                        iv_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_6.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_6.setVisibility(View.VISIBLE);
                            iv_renzheng_6.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_6.setVisibility(View.VISIBLE);
                            iv_renzheng_6.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_6.setText(subscriptionBean.getAccountName());
                        tv_des_6.setText(subscriptionBean.getmDescription());
                        iv_follow_6.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_6);
                    }
                    if (i == 6) {
                        iv_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_7.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_7.setVisibility(View.VISIBLE);
                            iv_renzheng_7.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_7.setVisibility(View.VISIBLE);
                            iv_renzheng_7.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_7.setText(subscriptionBean.getAccountName());
                        tv_des_7.setText(subscriptionBean.getmDescription());
                        iv_follow_7.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_7);
                    }
                    if (i == 7) {
                        iv_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                                subscriptionBean.setIsSubscribed(1);
                                intent.putExtra("subscriptionBean", subscriptionBean);
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        });
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                            iv_renzheng_8.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                            iv_renzheng_8.setVisibility(View.VISIBLE);
                            iv_renzheng_8.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                        }
                        if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                            iv_renzheng_8.setVisibility(View.VISIBLE);
                            iv_renzheng_8.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                        }
                        tv_8.setText(subscriptionBean.getAccountName());
                        tv_des_8.setText(subscriptionBean.getmDescription());
                        iv_follow_8.setSelected(true);
                        Glide.with(this)
                                .load(subscriptionBean.getAvatar())
                                .into(iv_8);
                    }
                }
            }
        }

    }

    @Override
    public void onCustomerListener(View view, int position) {
        // Only taps on the item picture start playback; other clicks are ignored.
        if (view.getId() == R.id.iv_pic) {
            // Stops the player held by MainActivity first, so it is not left playing next to this
            // list's video.
            if (MainActivity.mPlusDelegate != null) {
                MainActivity.mPlusDelegate.reset();
                MainActivity.mPlusDelegate.detach();
            }
            if (mDelegate != null) {
                // Items that are not NewsListBean are skipped; the URL comes from the item's video
                // entry.
                if (mAdapter.getItem(position) instanceof NewsListBean) {
                    String pathUrl = ((NewsListBean) mAdapter.getItem(position)).getVideoUrl().getUrl();
                    mDelegate.onItemClick(position, pathUrl);
                }
            }
        }
    }

    /**
     * 分享
     *
     * @param plat      分享平台
     * @param title     标题
     * @param targetUrl URL
     */
    public void share(String plat, String title, String targetUrl, int shareType, String postCard) {

        // The platform is looked up by name, and a null result means nothing is shared.
        Platform platform = ShareSDK.getPlatform(plat);
        if (null != platform) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Weibo gets the title and URL inside the text plus a fixed image; other platforms get
            // a fixed text and an image chosen by shareType.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + targetUrl);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                // shareType 0 uses postCard as the image; any other value uses the common share
                // image.
                if (shareType == 0) {
                    sp.setImageUrl(postCard);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(targetUrl);
            sp.setTitleUrl(targetUrl);
            // The same shareType picks share type 2 for 0 and 4 for any other value.
            if (shareType == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            // Share results go to a new CustomShareActionListener each time.
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(sp);
        }
    }

    /**
     * Cleared by onBegin when it starts an auto-refresh and set again in showListData, so repeated
     * begin events before data arrives start only one refresh.
     */
    private boolean canRefresh = true;

    @Subscribe
    public void onBegin(NewsSubBeginEvent BeginEvent) {
        // Does nothing while no presenter is bound. Otherwise it scrolls to the top on every
        // event, even while a refresh is still pending.
        if (mPresenter != null) {
            if (canRefresh) {
                canRefresh = false;
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and detaches the player.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
    }

    @Override
    public void showFollowSuccess() {
        // Requests the first page again after a follow. If the response holds more than one item,
        // showListData switches from the panel to the list.
        mPresenter.getVideos(false);
    }
}
