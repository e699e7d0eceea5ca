/*
 * Shows the circle square feed as a two-column staggered grid that a NewsListPresenter fills,
 * which is bound from outside through bindPresenter and calls back here with list data, follow
 * results and feedback results. initView asks for the first page only if a presenter is already
 * bound. Pull-to-refresh, reaching the bottom of the list and CircleBeginEvent then drive later
 * refreshes and page loads, and canRefresh keeps CircleBeginEvent from starting another refresh
 * until showListData arrives. Row clicks arrive in onCustomerListener, which switches on the
 * clicked view's id to change the presenter's class or county id, follow or unfollow authors, open
 * the share and complaint bottom sheets, or start inline video in the list's ListVideoDelegate.
 * The fragment registers with EventBus when setUserVisibleHint reports it visible, unregisters
 * when it is hidden or its view is destroyed, and while registered patches like and subscribe
 * state into items already in the adapter.
 */
package com.ixberix.qidian.module.circle;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.adapter.SquareAdapter;
import com.ixberix.qidian.bean.ContentBean;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ChannelNameChangeEvent;
import com.ixberix.qidian.eventbus.CircleBeginEvent;
import com.ixberix.qidian.eventbus.LikeMainChangeEvent;
import com.ixberix.qidian.eventbus.NewListFragmentCurrentItem;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.ixberix.qidian.module.home.news.list.NewsListContract;
import com.ixberix.qidian.module.home.news.list.NewsListPresenter;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.player.PlusListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.FeedBackPopupWindow;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.OnEventCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mAdapter, mRecyclerView, mRefresh and rootView are inherited from BaseRefreshFragment typed to
 * SquareAdapter. The class is both the presenter's view and the listener the adapter reports row
 * clicks and long-press events to.
 */
public class SquareFragment extends BaseRefreshFragment<SquareAdapter> implements NewsListContract.View, OnEventCustomClickListener {

    public static final String TAG = "SquareFragment";
    private static Timer timer = new Timer();
    /**
     * Set only by bindPresenter and cleared by unbindPresenter, which onDestroyView calls; while
     * it is null, initView, onRefreshData, onLoadMore and onBegin skip their requests.
     */
    private NewsListPresenter mPresenter;
    private ImageView iv_empty;
    private ImageView iv_add;

    private ChannelNameChangeEvent channelNameChangeEvent;

    /**
     * Each of these holds the latest sheet of its kind so that the click handlers built with it
     * can dismiss it; showing a new sheet replaces the reference.
     */
    private BottomSheetDialog fankuiBottomSheet;
    private BottomSheetDialog selectBottomSheetDialog;
    private BottomSheetDialog selectSuccessSheetDialog;
    private ImageView iv_refresh_bg;
    /**
     * Records whether the last area pick came from a county row (tv_city_name, true) or a class
     * row (tv_name, false).
     */
    private boolean isSelectCounty;

    /**
     * Passed with fragmentName as screen id and name to SmcicUtil.appViewScreen in
     * setUserVisibleHint.
     */
    private String fragmentId;

    private String fragmentName;

    private ListVideoDelegate mDelegate;

    private TextView tv_loading_tips;
    private RelativeLayout rl_loading;

    private PlusListVideoDelegate mPlusDelegate;

    private ViewPager viewPager;

    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter();

    private LinearLayout ll_ad_top;
    private ImageView iv_ad;
    private ImageView iv_ad_close;

    private TextView tv_loading_success;

    private FeedBackPopupWindow mPopupWindow;
    /**
     * Created in onCustomerEventListener and dismissed by onNewsFeedBackSuccess or
     * onNewsFeedBackError, so those two callbacks expect a submission that started from the popup.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Hands the square list layout to the base fragment; every id looked up in initView and
     * getRefresh belongs to that layout.
     */
    public SquareFragment() {
        super(R.layout.frg_square_list);
    }

    /**
     * Stores the id that setUserVisibleHint reports to view statistics together with fragmentName.
     */
    public void setFramgentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }


    /**
     * Call before initView runs: the name is compared there to choose the grey background, and it
     * is logged when the adapter is built.
     */
    public void setFramgentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }


    /**
     * Presenter callback after follow(item, position) from the tv_right branch. The item's
     * feedback attentive flag picks the followed or unfollowed toast, and the row is redrawn
     * either way; a position past the end of the data throws from get.
     */
    @Override
    public void showFollowSuccess(int position) {
        if (mAdapter.getData().get(position) != null) {
            if (((NewsListBean) mAdapter.getData().get(position)).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);
    }


    @Override
    protected SquareAdapter generateAdapter() {
        // Stable ids let RecyclerView match rows to items across the notifyDataSetChanged calls
        // made by the event handlers; the adapter reports clicks back to this fragment through
        // setListener.
        SquareAdapter adapter = new SquareAdapter(getContext(), new ArrayList<>());
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        LogUtil.d("name = " + fragmentName);
        adapter.setHome("圈子广场");
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        // Two columns scrolling vertically; in a staggered grid each card keeps its own height and
        // is placed in the column that leaves the least gap.
        return new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            // Cleared before the request so that onBegin will not start a second auto-refresh
            // until showListData sets it back; the request passes true, where the first load in
            // initView passes false.
            canRefresh = false;
            mPresenter.refreshSquareData(true);
        }

        // The video delegate is reset and detached on every refresh, whether or not a presenter is
        // bound.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onLoadMore() {
        // Reached from the bottom-reach listener in initView only after canLoadMore allowed it and
        // the loading footer was shown.
        if (mPresenter != null) {
            mPresenter.loadSquareData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list's own player, as in the other circle lists: iv_pic taps and video start events
        // go to it.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        iv_empty = rootView.findViewById(R.id.iv_empty);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        iv_ad = rootView.findViewById(R.id.iv_ad);
        ll_ad_top = rootView.findViewById(R.id.ll_ad_top);
        rl_loading = rootView.findViewById(R.id.rl_loading);
        ll_ad_top.setVisibility(View.GONE);
        // The loading overlay stays until showListData hides it, while the top ad bar starts
        // hidden and a click on the bar or on its close icon hides it again.
        rl_loading.setVisibility(View.VISIBLE);
        iv_ad_close = rootView.findViewById(R.id.iv_ad_close);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        SmartRefreshLayout sp = rootView.findViewById(R.id.sp);
        // Only a fragment whose name equals the mine-tab label gets the light grey background, so
        // setFramgentName must run first.
        if (TextUtils.equals("我的", fragmentName)) {
            sp.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }

        ll_ad_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_ad_top.setVisibility(View.GONE);
            }
        });

        iv_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_ad_top.setVisibility(View.GONE);
            }
        });

        // The empty and refresh-background images start hidden.
        iv_empty.setVisibility(View.GONE);
        iv_refresh_bg.setVisibility(View.GONE);
        tv_loading_success = rootView.findViewById(R.id.tv_loading_success);
        // Paging is driven from this scroll listener rather than from the refresh layout;
        // canLoadMore decides whether the footer is shown and the next page requested.
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                LogUtil.d("onBottomReach  " + canLoadMore());
                if (canLoadMore()) {
                    showLoadingFooter(true);
                    onLoadMore();
                }
            }
        });

        // First load: it runs only if bindPresenter was called before the view was built,
        // otherwise the list stays on the loading overlay until a refresh is triggered.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshSquareData(false);
        }

        iv_add = rootView.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs both a logged-in user and loaded member data. A missing user opens
                // the login screen, missing member data only shows a toast. Member type 2 opens
                // the publisher with the extra value "dongtai", and every other type with
                // "tupian".
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getActivity(), LoginActivity.class);
                    return;
                }

                if (ProjectApplication.nowMemberData == null) {
                    ToastUtil.showToast("重新登录账号,体验更多功能");
                    return;
                }

                if (ProjectApplication.nowMemberData.getUserType() == 2) {
                    IntentUtil.startIntent(getActivity(), new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "dongtai"));
                } else {
                    IntentUtil.startIntent(getActivity(), new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "tupian"));
                }

            }
        });
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        // Looks up a saved play position for the event's url. Any value other than "0" is parsed
        // as a long and handed to the delegate to seek once ready; for example "15000" seeks to
        // 15000. A value that is not a number would throw NumberFormatException.
        String playTime = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!playTime.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(playTime));
            }
        }
    }

    @Subscribe
    public void onBegin(CircleBeginEvent BeginEvent) {
        LogUtil.d("onbEGIN");
        // When a presenter exists the list always scrolls to the top. The auto-refresh fires only
        // while canRefresh is true, and it is cleared first, so repeated events before data
        // returns trigger a single refresh.
        if (mPresenter != null) {
            if (canRefresh) {
                canRefresh = false;
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the same SmartRefreshLayout that initView may give a grey background.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The adapter's error view is shown only for an empty list, so a network error with items
        // on screen keeps them; pull-to-refresh is re-enabled in both cases.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }

        mRefresh.setCanRefresh(true);

    }

    @Override
    public void showLoadingTips() {
        // Shows the loading tip and re-enables pull-to-refresh; showListData hides the tip again.
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void onNewsFeedBackSuccess(int position) {
        mLoadingDialog.dismiss();
        // The toast wording differs for guests. The popup is dismissed only here, so after a
        // failed submit it stays open for another try.
        if (ProjectApplication.getCurrentUser() == null) {
            ToastUtil.showCenterShortToast("将减少此类内容出现,登录后推荐更精准");
        } else {
            ToastUtil.showCenterShortToast("将减少此类内容出现");
        }

        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onNewsFeedBackError() {
        mLoadingDialog.dismiss();
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");
    }

    @Override
    public void bindPresenter(NewsListContract.Presenter presenter) {
        // The cast means only a NewsListPresenter can be bound; any other implementation of the
        // contract throws ClassCastException.
        this.mPresenter = (NewsListPresenter) presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }


    @Override
    public void showListData(List data, boolean isLoadMore) {

        // Hides both loading indicators and sets canRefresh back to true before the base adds the
        // data, which lets onBegin start an auto-refresh again.
        tv_loading_tips.setVisibility(View.GONE);
        rl_loading.setVisibility(View.GONE);
        canRefresh = true;
        super.showListData(data, isLoadMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onsquare LikeMainChangeEvent");
        if (mAdapter != null && mAdapter.getData() != null) {
            List mList = mAdapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) instanceof NewsListBean) {
                    NewsListBean newsListBean = (NewsListBean) mList.get(i);
                    if (newsListBean.getListType() == 642 || newsListBean.getListType() == 641) {
                        boolean flag = false;
                        // Appending the id to an empty string gives its text form, so it can be
                        // compared with the event's string id.
                        String newsId = "";
                        newsId = newsId + newsListBean.getId();
                        if (TextUtils.equals(newsId, subMainChangeEvent.newsId)) {
                            LogUtil.d("onLike =" + newsListBean.getTitle() + "---" + newsListBean.getListType());
                            mList.remove(i);
                            newsListBean.setNewsIsLike(subMainChangeEvent.isLike);
                            mList.add(i, newsListBean);
                            flag = true;
                        }
                        if (flag) {
                            mList.remove(i);
                            mList.add(i, newsListBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onSubMainChangeEvent");
        if (mAdapter != null && mAdapter.getData() != null) {
            List mList = mAdapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) instanceof NewsListBean) {
                    NewsListBean newsListBean = (NewsListBean) mList.get(i);
                    if (newsListBean.getListType() == 642 || newsListBean.getListType() == 641) {
                        LogUtil.d("onsub");
                        boolean flag = false;
                        if (TextUtils.equals(newsListBean.getMediaOpenId(), subMainChangeEvent.openId) ||
                                TextUtils.equals(newsListBean.getMediaAccountId(), subMainChangeEvent.accountId)) {
                            LogUtil.d("onSub =" + newsListBean.getTitle() + "---" + subMainChangeEvent.isSub + "---" + subMainChangeEvent.accountId);
                            newsListBean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            flag = true;
                        }
                        if (flag) {
                            mList.remove(i);
                            mList.add(i, newsListBean);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    public void setAnimation(int size) {
        // Shows a count banner, for example size 12 puts 12 into the recommended-count text. The
        // banner slides down from one own height above over 500 ms, waits, then slides back up
        // over 200 ms.
        tv_loading_success.setText("已为您推荐" + size + "条新闻");
        tv_loading_success.setVisibility(View.VISIBLE);

        TranslateAnimation mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,//x轴方向开始位置
                Animation.RELATIVE_TO_SELF, 0,//x轴方向结束位置
                Animation.RELATIVE_TO_SELF, 0,//y轴方向开始位置
                Animation.RELATIVE_TO_SELF, -1);//y轴方向结束位置

        mCloseAction.setDuration(200);

        // Fill-after keeps the banner at its end position once the animation finishes, which is
        // why the end callback sets it to GONE.
        mCloseAction.setFillAfter(true);

        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_loading_success.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        TranslateAnimation mTranslateAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,//x轴方向开始位置
                Animation.RELATIVE_TO_SELF, 0,//x轴方向结束位置
                Animation.RELATIVE_TO_SELF, -1,//y轴方向开始位置
                Animation.RELATIVE_TO_SELF, 0);//y轴方向结束位置

        mTranslateAction.setDuration(500);

        mTranslateAction.setFillAfter(true);

        mTranslateAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the calling thread's looper; animation end callbacks run
                // on the main thread, so the delayed close after 1000 ms runs there too.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tv_loading_success.startAnimation(mCloseAction);  //一秒后向上收起
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        tv_loading_success.startAnimation(mTranslateAction);  //向下滑出

    }

    /**
     * Last value passed to setUserVisibleHint; it is only read for logging in the iv_pic branch.
     */
    private boolean mIsVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Screen-view statistics for entering and leaving are sent only when isStatics is set.
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", true);
            } else {
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", false);
            }
        }

        // Becoming visible registers for EventBus and calls showItemVideo with null. Becoming
        // invisible unregisters, so like or subscribe changes posted while the fragment is hidden
        // are not applied to this list.
        if (isVisibleToUser) {
            registerEventBus();
            showItemVideo(null);
        } else {
            unRegisterEventBus();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears mPresenter and the EventBus registration along with the view, so a presenter has
        // to be bound again before the next initView can load data.
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("setUserVisibleHint onHiddenChanged" + hidden + "---" + fragmentName);
    }

    @Override
    public void showNoMore() {
        // Runs when the presenter reports there are no more pages, after the base has updated the
        // footer.
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }

    /**
     * Subscribed to NewListFragmentCurrentItem and also called directly with null from
     * setUserVisibleHint, so its argument may be null.
     */
    @Subscribe
    public void showItemVideo(NewListFragmentCurrentItem newListFragmentCurrentItem) {
    }


    /***
     * @param platformName  分享平台名称
     * @param title         标题
     * @param url           分享的目标链接地址
     */
    public void share(String platformName, String title, String url, int isVideo, NewsListBean mNewsListBean) {
        // Does nothing when ShareSDK returns no platform for the name. A non-empty V2 share title
        // on the item overrides the title argument. Weibo gets a text made of a fixed prefix, the
        // title argument and the url, plus the V2 image or the common fallback image. Other
        // platforms get the V2 description or a fixed line as text.
        Platform plat = ShareSDK.getPlatform(platformName);
        if (plat != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            if (mNewsListBean.getShareTitleV2() != null && mNewsListBean.getShareTitleV2().length() > 0) {
                shareParams.setTitle(mNewsListBean.getShareTitleV2());
            } else {
                shareParams.setTitle(title);
            }

            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("起点新闻：" + title + " " + url);
                if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {
                    shareParams.setImageUrl(mNewsListBean.getShareImageUrlV2());
                } else {
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                }

            } else {
                if (mNewsListBean.getShareDescV2() != null && mNewsListBean.getShareDescV2().length() > 0) {
                    shareParams.setText(mNewsListBean.getShareDescV2());
                } else {
                    shareParams.setText("来自起点新闻客户端");
                }

                // For isVideo 0 the item's postcard image is used; any other value uses the V2
                // share image, or the common fallback when that is empty.
                if (isVideo == 0) {
                    shareParams.setImageUrl(mNewsListBean.getmPostcard());
                } else {
                    if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {
                        LogUtil.d("share image = " + mNewsListBean.getShareImageUrlV2());
                        shareParams.setImageUrl(mNewsListBean.getShareImageUrlV2());
                    } else {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    }

                }
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            // isVideo 0 sets share type 2 and any other value sets 4, in ShareSDK's numbering.
            if (isVideo == 0) {
                shareParams.setShareType(2);
            } else {
                shareParams.setShareType(4);
            }
            // A new listener is set for each share, replacing any earlier one on that platform
            // object.
            plat.setPlatformActionListener(new CustomShareActionListener()); // 设置分享事件回调
            // 执行分享
            plat.share(shareParams);
        }
    }


    /**
     * 列表项的底部菜单
     */
    public void showMenuSelect(NewsListBean newsListBean) {
        // Builds a fresh item menu on each call. Share always goes to WeChat Moments with isVideo
        // 1, so the V2 image or the fallback is used rather than the postcard. fankuiBottomSheet
        // is assigned before the sheet is shown, so every handler here dismisses this sheet.
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_menu_update, null);
        TextView tv_share = view.findViewById(R.id.tv_share);
        TextView tv_bugan = view.findViewById(R.id.tv_bugan);
        TextView tv_tousu = view.findViewById(R.id.tv_tousu);

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME, newsListBean.getTitle(), newsListBean.getShareUrl(), 1, newsListBean);
                fankuiBottomSheet.dismiss();
            }
        });
        tv_bugan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not-interested feedback sends an empty reason with reason id "0". The success
                // sheet is shown right after the call, before the request's result is known.
                mPresenter.putFankui("" + newsListBean.getId(), "", "0");
                showMenu();
                fankuiBottomSheet.dismiss();
            }
        });

        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the reason picker opens with the item's own complaint
                // types.
                fankuiBottomSheet.dismiss();
                showFankuiSelect(newsListBean, newsListBean.getNewsComplaintTypes());
            }
        });
        fankuiBottomSheet = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        fankuiBottomSheet.setContentView(view);
        fankuiBottomSheet.show();
    }


    public void showFankuiSelect(NewsListBean newsListBean, List newsComplaintTypes) {
        // Lists complaint reasons. Tapping a row marks it selected and clears the rest, so at most
        // one entry is selected, and the submit button sends that entry.
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_select, null);
        RecyclerView rv_common = view.findViewById(R.id.rv_common);
        TextView tv_qiehuan = view.findViewById(R.id.tv_qiehuan);

        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loop keeps the last selected entry, which the single-choice listener below
                // makes the only one. A reason whose text is the "other" label sends the user's
                // typed text instead, with the entry's content id in both cases.
                ContentBean selectBean = null;
                for (int i = 0; newsComplaintTypes != null && i < newsComplaintTypes.size(); i++) {
                    ContentBean mBean = (ContentBean) newsComplaintTypes.get(i);
                    if (mBean.isSelect()) {
                        selectBean = mBean;
                    }
                }

                if (selectBean != null) {
                    selectBottomSheetDialog.dismiss();
                    mPresenter.putFankui("" + newsListBean.getId(), selectBean.getContent().equals("其他") ? selectBean.getEt_content() : selectBean.getContent(), selectBean.getContentId());
                    showMenu();
                } else {
                    ToastUtil.showToast("未选择举报内容");
                }
            }
        });

        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        // A null or empty list leaves the picker without an adapter, so submitting then only shows
        // the nothing-selected toast.
        if (newsComplaintTypes != null) {
            if (newsComplaintTypes.size() > 0) {
                MenuBillAdapter playBillAdapter = new MenuBillAdapter(getContext(), newsComplaintTypes);
                playBillAdapter.setPartentBill(selectBottomSheetDialog);
                rv_common.setAdapter(playBillAdapter);
                playBillAdapter.setListener(new OnCustomClickListener() {
                    @Override
                    public void onCustomerListener(View v, int position) {
                        LogUtil.d("position = " + position + "--" + newsComplaintTypes.size());
                        for (int i = 0; i < newsComplaintTypes.size(); i++) {
                            ContentBean mBean = (ContentBean) newsComplaintTypes.get(i);
                            if (i == position) {
                                mBean.setSelect(true);
                            } else {
                                mBean.setSelect(false);
                            }
                        }

                        playBillAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorClick() {

                    }
                });
            }
        }
        selectBottomSheetDialog.setContentView(view);
        // view.getParent() exists only after setContentView has put the view into the dialog's
        // sheet container. Expanded state with skip-collapsed opens the whole list at once.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setSkipCollapsed(true);
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        selectBottomSheetDialog.show();
    }

    private void showMenu() {
        // Inflates the feedback success sheet and shows it, after both the not-interested and the
        // complaint submissions.
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_success, null);
        selectSuccessSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        selectSuccessSheetDialog.setContentView(view);

        selectSuccessSheetDialog.show();
    }


    @Override
    public void onCustomerListener(View mView, final int position) {
        // For most ids, position is the adapter position of the clicked row. For tv_name,
        // tv_city_name and iv_1 to iv_4 it is used instead as a class or county id.
        switch (mView.getId()) {
            // The four tab ids map to fixed class ids 47, 48, 45 and 46. Picking the tab that is
            // already current does nothing; any other tab reloads from the first page through
            // onRefreshData.
            case R.id.tv_sn:
                if (!mPresenter.getId().equals("47")) {
                    mPresenter.setClassId("47");
                    onRefreshData();
                }
                break;
            case R.id.tv_sb:
                if (!mPresenter.getId().equals("48")) {
                    mPresenter.setClassId("48");
                    onRefreshData();
                }
                break;
            case R.id.tv_jx:
                if (!mPresenter.getId().equals("45")) {
                    mPresenter.setClassId("45");
                    onRefreshData();
                }
                break;
            case R.id.tv_gz:
                if (!mPresenter.getId().equals("46")) {
                    mPresenter.setClassId("46");
                    onRefreshData();
                }
                break;
            case R.id.tv_guanzhu:
                // Follow or unfollow is decided from the button's current label, not from the
                // item, and the label, colour and background flip at once without waiting for a
                // result. User type 1 goes through the media-account calls and other types through
                // the people calls. Statistics record a follow only for users other than type 1,
                // but record every unfollow.
                TextView tv_guanzhu = (TextView) mView;
                NewsListBean mNewsListBean = (NewsListBean) mAdapter.getItem(position);
                if (TextUtils.equals("关注", tv_guanzhu.getText().toString())) {
                    if (mNewsListBean.getUserInfo().getUserType() == 1) {
                        topicDetailsPresenter.subscribeQidianHao(mNewsListBean.getUserInfo().getMediaOpenId(),
                                mNewsListBean.getUserInfo().getNickname(), mNewsListBean.getUserInfo().getId());
                    } else {
                        topicDetailsPresenter.subscribePeople(mNewsListBean.getUserInfo().getId());
                        SmcicUtil.follow(mNewsListBean.getUserInfo().getId() + "", mNewsListBean.getUserInfo().getNickname(), true);
                    }
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(Color.parseColor("#C4C4C4"));
                } else {
                    if (mNewsListBean.getUserInfo().getUserType() == 1) {
                        topicDetailsPresenter.unSubscribeQidianHao(mNewsListBean.getUserInfo().getMediaOpenId(),
                                mNewsListBean.getUserInfo().getNickname(), mNewsListBean.getUserInfo().getId());
                    } else {
                        topicDetailsPresenter.unSubscribePeople(mNewsListBean.getUserInfo().getId());
                    }
                    SmcicUtil.follow(mNewsListBean.getUserInfo().getId() + "", mNewsListBean.getUserInfo().getNickname(), false);

                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_me_guanzhu_bg);
                    tv_guanzhu.setText("关注");
                    tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            case R.id.tv_name:
                // A class change goes through the refresh layout's autoRefresh, while the county
                // branch below calls the presenter directly with false and shows no refresh
                // indicator.
                isSelectCounty = false;
                mPresenter.setClassId(String.valueOf(position));
                mRefresh.autoRefresh();
                break;
            case R.id.tv_city_name:
                isSelectCounty = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshSquareData(false);
                break;
            // A square row is a single post, so iv_more opens the menu of the row's own item.
            // iv_more1 needs a nested news list of at least two entries, or get throws.
            case R.id.iv_more:
                showMenuSelect((NewsListBean) mAdapter.getItem(position));
                break;
            case R.id.iv_more1:
                showMenuSelect((NewsListBean) (((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(1)));
                break;
            case R.id.tv_right:
                LogUtil.d("111");
                NewsListBean item = (NewsListBean) mAdapter.getData().get(position);
                // The item and its position go to the presenter, and showFollowSuccess uses that
                // position to pick the toast and redraw the row.
                mPresenter.follow(item, position);
                break;
            case R.id.rl_refresh:
                mPresenter.refreshSquareData(true);
                break;

            // These image buttons pass a class id as position and reload like the tabs above, but
            // without the already-current check.
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
                mPresenter.setClassId(String.valueOf(position));
                onRefreshData();
                break;
            case R.id.iv_pic:
                // Stops the activity-wide player first, so only this list's delegate plays.
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }

                if (mDelegate != null) {

                    if (mAdapter.getItem(position) instanceof NewsListBean) {
                        NewsListBean mNewsListBeanItem = (NewsListBean) mAdapter.getItem(position);
                        // An item with a non-empty video url starts inline playback at its
                        // position, passing the title only for list type 98; an item without one
                        // pauses the delegate.
                        if (mNewsListBeanItem.getVideoUrl() != null && mNewsListBeanItem.getVideoUrl().getUrl().length() > 0) {

                            String url = mNewsListBeanItem.getVideoUrl().getUrl();
                            LogUtil.d("url = " + url + "---isvi =" + isVisible() + "--" + mIsVisibleToUser + "---" + mNewsListBeanItem.getId() + "--" + mNewsListBeanItem.getTitle() + "--" + mNewsListBeanItem.getListType());

                            SmcicUtil.videoPlay("列表", mNewsListBeanItem.getId() + "", mNewsListBeanItem.getTitle(), 0, 0, TimeUtil.toDate(mNewsListBeanItem.getCreateTime()),
                                    true, mNewsListBeanItem.getIsOriginal());

                            if (mNewsListBeanItem.getListType() == 98) {
                                mDelegate.onItemClick(position, url, mNewsListBeanItem.getTitle());
                            } else {
                                mDelegate.onItemClick(position, url);
                            }
                        } else {
                            LogUtil.d("回收播放器 ");
                            mDelegate.onPause();
                        }
                    }

                    // A live header row plays its own video url through the same delegate.
                    if (mAdapter.getItem(position) instanceof LiveHeaderBean) {
                        LiveHeaderBean liveHeaderBean = (LiveHeaderBean) mAdapter.getItem(position);
                        String url = liveHeaderBean.getmVideoUrl().getUrl();
                        mDelegate.onItemClick(position, url);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCustomerEventListener(View mView, final float x, final float y, final int position) {
        // Opens the feedback popup at the touch point x, y. Picking a tag shows a submitting
        // dialog and sends the tag with the row's id and position; the result comes back through
        // onNewsFeedBackSuccess or onNewsFeedBackError.
        mPopupWindow = new FeedBackPopupWindow(getActivity(), mView, new FeedBackPopupWindow.PopupListener() {
            @Override
            public void onPopupListener(String mTag) {

                mLoadingDialog = new LoadingDialog(getActivity());
                mLoadingDialog.setText("提交中...");
                mLoadingDialog.show();
                NewsListBean mNewsListBean = (NewsListBean) ((SquareAdapter) mAdapter).getData().get(position);
                mPresenter.newsFeedBack(String.valueOf(mNewsListBean.getId()), mTag, position);

            }
        }, x, y);
    }

    private int pagerPosition = -1;
    private int totalDy = 0;

    private boolean isCity = false;

    private int nowId = -1;

    /**
     * Returns the base's answer unchanged; the bottom-reach listener in initView checks it before
     * each page request.
     */
    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }


    private int nowPosition = 3;

    /**
     * Cleared when a refresh starts in onRefreshData or onBegin and set again by showListData;
     * only onBegin reads it.
     */
    private boolean canRefresh = true;

    private String isToutiao = "";

    private String newsNavBgColor, newsNavBgLeaveColor;
    private String newsNavBgType, newsNavBgLeaveType, newsNavBgUrl, newsNavBgLeaveUrl;
    private boolean namerefresh = false;


    /**
     * Gates the screen-view statistics in setUserVisibleHint and starts false.
     */
    private boolean isStatics = false;


    private int nowPlayPosition = -1;
    private String nowUrl = "";
    private boolean nowlight = false;

    public boolean isGray = false;
    public boolean hasPlay = false;


    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    private int pushEventIndex = 0;


    private boolean showGlass = false;
    private boolean hashide = false;
    private String firstUrl = "";
    private String redColorTop = "";
}
