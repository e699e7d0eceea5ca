/*
 * Shows one home-page news channel as a pull-to-refresh list and keeps the shared light/dark flags
 * in ProjectApplication, plus the background announced through BitmapChangeEvent, in step with it.
 * The bound presenter fetches pages and hands them back through showListData or showListDataByAd,
 * which merge them into the adapter, read the first item's navigation-background settings and post
 * the colour or image to use. Scroll callbacks swap that background as the list passes
 * pushEventIndex and start delayed autoplay of visible video rows through the ListVideoDelegate.
 * Visibility changes replay the stored background, pause or resume video and register or drop the
 * EventBus subscriptions.
 */
package com.ixberix.qidian.module.home.news.list;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListMoreScrollPageAdapterDelegate;
import com.ixberix.qidian.bean.ContentBean;
import com.ixberix.qidian.bean.EmptyBean;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.eventbus.ChannelNameChangeEvent;
import com.ixberix.qidian.eventbus.CityNewsEvent;
import com.ixberix.qidian.eventbus.CityShowEmptyEvent;
import com.ixberix.qidian.eventbus.LikeMainChangeEvent;
import com.ixberix.qidian.eventbus.NewListFragmentCurrentItem;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.player.PlusListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.NewsFeedBackPopupWindow;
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
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows in the adapter are mixed objects: mostly NewsListBean, plus LiveHeaderBean, EmptyBean
 * placeholders and, in the "推荐" channel, a trailing "refresh" string marker. Clicks on any row
 * view come back through onCustomerListener because the fragment registers itself as the adapter's
 * OnCustomClickListener in generateAdapter.
 */
public class NewsListFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsListContract.View, OnCustomClickListener {
    private String fragmentId;
    private String fragmentName;
    private BottomSheetDialog selectBottomSheetDialog;
    private BottomSheetDialog selectSuccessSheetDialog;
    private boolean isCity = false;
    private boolean isSelectCounty;
    private BottomSheetDialog fankuiBottomSheet;

    private NewsFeedBackPopupWindow mPopupWindow;
    private NewsListPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private TextView tv_loading_tips, tv_loading_success;
    private ImageView iv_refresh_bg;
    private ImageView iv_empty;
    private ListVideoDelegate mDelegate;
    private PlusListVideoDelegate mPlusDelegate;
    private ImageView  iv_ad,iv_ad_close;
    private LinearLayout ll_ad_top;

    /**
     * Mirrors the last value passed to setUserVisibleHint; autoplay, background posting and
     * channel-name events all check it so a channel that is not on screen does not change the
     * shared top-bar state.
     */
    private boolean mIsVisibleToUser;

    /**
     * Taken from the sticky RecommendInitEvent together with viewPager; totalDy is reset to 0
     * whenever that event carries a new id or a fresh page loads.
     */
    private int pagerPosition = -1;
    private int totalDy = 0;

    /**
     * Cleared when a refresh starts and set again when showListData runs, so onBegin cannot fire a
     * second autoRefresh while one is still waiting for data.
     */
    private boolean canRefresh = true;
    private String isToutiao = "";
    private boolean namerefresh = false;
    /**
     * True while a visible period is open; it lets the "not visible" analytics call in
     * setUserVisibleHint run once per visible-to-hidden change instead of on every hidden call.
     */
    private boolean isStatics = false;
    /**
     * Adapter position of the video row most recently chosen for autoplay; checkItemVisibility
     * skips that row so scrolling back and forth does not restart the same video. -1 means none
     * chosen.
     */
    private int nowPlayPosition = -1;

    /**
     * The six navigation-background settings come in pairs: the plain ones apply at and before
     * pushEventIndex, the "Leave" ones once the list has scrolled past it. In each pair a
     * non-empty URL wins over the colour, and a type of "dark" sets ProjectApplication.isLight to
     * true.
     */
    private String newsNavBgLeaveType;//滑走后变色
    private String newsNavBgLeaveColor;//滑走后背景色
    private String newsNavBgLeaveUrl;//滑走后图片
    private String newsNavBgType;//背景类型
    private String newsNavBgColor;//初始颜色
    private String newsNavBgUrl;//初始图片
    private int pushEventIndex;//变色位置
    /**
     * nowUrl and nowlight hold the background and light flag this channel last chose;
     * setUserVisibleHint reposts them when the channel becomes visible again, and an empty nowUrl
     * means nothing is reposted.
     */
    private String nowUrl = "";
    private boolean nowlight = false;
    public boolean isGray = false;
    public boolean hasPlay = false;
    /**
     * showGlass is set when the first item's display type is "glass"; firstUrl keeps that first
     * glass background, and hashide records that the list has scrolled into the "Leave" range so
     * the next return to pushEventIndex restores firstUrl.
     */
    private boolean showGlass =false;
    private boolean hashide =false;
    private String firstUrl="";
    /**
     * Extra value passed as the third BitmapChangeEvent argument in red-skin mode; it is reset to
     * "" on each glass refresh and filled from the first item's background URL when that URL is
     * not "".
     */
    private String redColorTop="";

    /**
     * The navigation-background setters let the host preset the look before any data arrives; a
     * full refresh in showListData overwrites pushEventIndex, URL and type from the first item and
     * the colour only when the item's colour is non-empty, while the "Leave" values are kept.
     */
    public void setPushEventIndex(int pushEventIndex) {
        this.pushEventIndex = pushEventIndex;
    }

    public void setNewsNavBgLeaveColor(String newsNavBgLeaveColor) {
        this.newsNavBgLeaveColor = newsNavBgLeaveColor;
    }

    public void setNewsNavBgLeaveType(String newsNavBgLeaveType) {
        this.newsNavBgLeaveType = newsNavBgLeaveType;
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
        LogUtil.d("name = " + fragmentName + "-- TYPE =" + this.newsNavBgType);
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
        LogUtil.d("name = " + fragmentName + "-- BGURL =" + this.newsNavBgUrl);
    }

    public void setFramgentId(String _fragmentId) {
        this.fragmentId = _fragmentId;
    }

    public void setFramgentName(String _fragmentName) {
        this.fragmentName = _fragmentName;
    }

    /**
     * Called after the presenter's follow request for the row at _position; the toast text follows
     * the row's isAttentive flag as it stands now, and the row is redrawn whether or not it is
     * null.
     */
    @Override
    public void showFollowSuccess(int _position) {
        if (mAdapter.getData().get(_position) != null) {
            if (((NewsListBean) mAdapter.getData().get(_position)).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }
        mAdapter.notifyItemChanged(_position);
    }

    /**
     * Passes the layout to the base class, which inflates it into rootView and owns mRecyclerView,
     * mAdapter and mRefresh used throughout this class.
     */
    public NewsListFragment() {
        super(R.layout.frg_news_list);
    }

    /**
     * Channel-name change built while this channel was hidden; setUserVisibleHint posts it once
     * the channel becomes visible.
     */
    private ChannelNameChangeEvent channelNameChangeEvent;

    /**
     * The local mAdapter shadows the base-class field; stable ids are on and this fragment is the
     * row click listener. setHome receives the channel name and id joined by "<a>", for example
     * "头条<a>1".
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter mAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setHasStableIds(true);
        mAdapter.setListener(this);
        // Page display is switched on from the start only when the app's start channel and this
        // channel are both "头条".
        if (TextUtils.equals("头条", Constants.START_INDEX_NAME) && TextUtils.equals("头条", fragmentName)) {
            mAdapter.setPageShow(true);
        }
        LogUtil.d("name = " + fragmentName);
        mAdapter.setHome(fragmentName + "<a>" + fragmentId);
        if (TextUtils.equals("头条", fragmentName)) {
            mAdapter.setTimer(timer);
            // Only the "头条" channel listens for page-image changes. A value of "#00000000" (fully
            // transparent in #AARRGGBB form) updates the light flags from isDark and posts the URL
            // only while visible; any other value is posted at once with redColorTop, without
            // checking visibility.
            mAdapter.setOnPageBitmapListener(new NewsListMoreScrollPageAdapterDelegate.PageBitMapChangeListener() {
                @Override
                public void onChange(String url, boolean isDark) {
                    LogUtil.d("change = " + url + fragmentName);
                    nowUrl = url;
                    if (TextUtils.equals("头条", fragmentName)) {
                        if (TextUtils.equals("#00000000",nowUrl)) {
                            if (isDark) {
                                nowlight = true;
                            } else {
                                nowlight = false;
                            }
                            if (mIsVisibleToUser) {
                                // change records whether the global light state is about to flip;
                                // it is true when the stored isLight differs from the new one, and
                                // isLight is then overwritten with the new value.
                                if (ProjectApplication.isLight == nowlight) {
                                    ProjectApplication.change = false;
                                } else {
                                    ProjectApplication.change = true;
                                }
                                if (isDark) {
                                    ProjectApplication.isLight = true;
                                } else {
                                    ProjectApplication.isLight = false;
                                }
                                EventBus.getDefault().post(new BitmapChangeEvent(url));
                            }
                        } else {
                            EventBus.getDefault().post(new BitmapChangeEvent(url,"",redColorTop));
                        }
                    }

                }
            });
        }

        // The adapter starts with the visibility this fragment had when the adapter was built.
        if (mIsVisibleToUser) {
            mAdapter.setShow(true);
        }else{
            mAdapter.setShow(false);
        }


        return mAdapter;
    }

    /**
     * Static, so every NewsListFragment instance hands the same Timer to its adapter.
     */
    private static Timer timer = new Timer();

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Called for pull-to-refresh and by several click handlers; refreshData(true) reloads while
     * canRefresh is cleared until the data returns, and any playing list video is reset and
     * detached so it does not stay attached to a row that is about to be replaced.
     */
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            //刷新的时候就不让其上啦刷新了
            canRefresh = false;
            mPresenter.refreshData(true);
        }
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    /**
     * When gray mode is on and this channel's id is in ProjectApplication.graylist, the whole view
     * is drawn through a hardware layer whose paint has saturation 0, so everything renders in
     * grayscale. fragmentId must be a numeric string here or Integer.parseInt throws.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ProjectApplication.isGray) {
            LogUtil.d("fragmentid = " + fragmentId + "--" + fragmentName);
            int id = Integer.parseInt(fragmentId);
            for (int i = 0; i < ProjectApplication.graylist.size(); i++) {
                if (ProjectApplication.graylist.get(i).intValue() == id) {
                    //置灰显示
                    Paint paint = new Paint();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    paint.setColorFilter(new ColorMatrixColorFilter(cm));
                    getView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            }
        }
    }

    /**
     * Leaving the screen resets and detaches the list player so playback does not continue in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("newlistfragment onPause");
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    public void setNowPlayPosition(int _position) {
        this.nowPlayPosition = _position;
    }

    /**
     * Builds the list player before any data loads, since checkItemVisibility and
     * onCustomerListener call mDelegate without always checking it. Tapping the thumbnail of a
     * playing video scrolls the list back to that row.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        CustomIjkPlayer mPlayer = new CustomIjkPlayer();
        mPlayer.setActivity(getActivity());
        mDelegate = new ListVideoDelegate(mPlayer,getActivity(), mAdapter, rootView);
        mDelegate.setFragment(this);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int nowPlayPosition) {
                mRecyclerView.smoothScrollToPosition(nowPlayPosition);
            }
        });
        mDelegate.setEnableThumb(false);

        tv_loading_tips = (TextView) rootView.findViewById(R.id.tv_loading_tips);
        iv_empty = (ImageView) rootView.findViewById(R.id.iv_empty);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        iv_ad = (ImageView) rootView.findViewById(R.id.iv_ad);
        ll_ad_top = (LinearLayout) rootView.findViewById(R.id.ll_ad_top);
        // The top ad banner starts hidden; showListData shows it on a full refresh when adMap
        // holds an entry for this channel's id.
        ll_ad_top.setVisibility(View.GONE);
        iv_ad_close = (ImageView) rootView.findViewById(R.id.iv_ad_close);

        iv_refresh_bg = (ImageView) rootView.findViewById(R.id.iv_refresh_bg);

        SmartRefreshLayout sp = rootView.findViewById(R.id.sp);
        // The "我的" channel gets a light grey refresh-layout background; every other channel keeps
        // the layout default.
        if (TextUtils.equals("我的", fragmentName)) {
            sp.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }

        // Tapping the banner or its close icon both just hide it; showListData replaces this
        // listener on each full refresh that shows an ad.
        ll_ad_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ad_top.setVisibility(View.GONE);
            }
        });

        iv_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ad_top.setVisibility(View.GONE);
            }
        });

        iv_empty.setVisibility(View.GONE);
        iv_refresh_bg.setVisibility(View.GONE);

        tv_loading_success = (TextView) rootView.findViewById(R.id.tv_loading_success);

        // The idle callback drives autoplay, the scroll callback drives the navigation-background
        // switch.
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Autoplay is checked only once scrolling stops, so flinging past video rows does
                // not start them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    LogUtil.d("firstVisible = " + firstVisibleItemPosition + "---lastVisible=" + lastVisibleItemPosition);

                    checkItemVisibility(firstVisibleItemPosition, lastVisibleItemPosition);
                }

            }

            // Runs on every scroll step; the first visible position is compared with
            // pushEventIndex. Example with pushEventIndex 5: position 5 applies the plain
            // background, positions 6, 7 and 8 apply the "Leave" background, and positions 0 to 4
            // or 9 and above change nothing. A pushEventIndex of 0 or less turns the whole switch
            // off.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int nowPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                NewsListFragment.this.nowPosition = nowPosition;
                LogUtil.d("nowPosition = " + nowPosition + "-------"+pushEventIndex+"---"+newsNavBgColor+"---"+newsNavBgType+"-12-"+newsNavBgLeaveType);
                // Picks the background to restore at the switch position: URL if set, else colour.
                if (nowPosition == pushEventIndex && pushEventIndex >0) {
                        //滑到切换状态的位置
                        if (TextUtils.isEmpty(newsNavBgUrl)) {
                            nowUrl = newsNavBgColor;
                        } else {
                            nowUrl = newsNavBgUrl;
                        }
                    if (TextUtils.equals("头条", fragmentName)) {
                        // For a glass "头条" channel the restore alternates: coming back after the
                        // "Leave" range (hashide true) puts back firstUrl and clears hashide;
                        // otherwise, or when firstUrl is empty, the bar is made transparent with
                        // "#00000000".
                        if (showGlass) {
                            if (firstUrl!=null&&firstUrl.length() > 0) {
                                LogUtil.d("hashide ="+hashide);
                                if (hashide) {
                                    nowUrl = firstUrl;
                                    hashide = false;
                                } else {
                                    nowUrl = "#00000000";
                                }
                            } else {
                                nowUrl = "#00000000";
                            }
                        }
                    }

                        // "dark" maps to isLight true; change is set only when that differs from
                        // the stored global flag.
                        if (TextUtils.equals(newsNavBgType, "dark")) {
                            nowlight = true;
                        } else {
                            nowlight = false;
                        }
                        if (ProjectApplication.isLight == nowlight) {
                            ProjectApplication.change = false;
                        } else {
                            ProjectApplication.change = true;
                        }
                        if (TextUtils.equals(newsNavBgType, "dark")) {
                            ProjectApplication.isLight = true;
                        } else {
                            ProjectApplication.isLight = false;
                        }

                        LogUtil.d("nowPosition = " + nowPosition + "---" + newsNavBgType + "---" +  ProjectApplication.isLight);
                        //把他传递出去改变全局的状态
                        if (TextUtils.equals("头条", fragmentName)) {
                            mAdapter.setPageShow(true);
                        }

                        // In red-skin mode a glass "头条" channel posts its colour (which
                        // showListData prefixed with "<viewpager>") together with redColorTop; all
                        // other cases post nowUrl alone.
                        if (ProjectApplication.redSkinMode) {
                            if (TextUtils.equals("头条", fragmentName) && showGlass) {
                                EventBus.getDefault().post(new BitmapChangeEvent(newsNavBgColor,"",redColorTop));
                            } else {
                                EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                            }
                        } else {
                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                        }

                }
                    // Inside the three positions after pushEventIndex the "Leave" background is
                    // applied, hashide is set for the next restore and the adapter's page display
                    // is turned off. This repeats on every scroll step within the range.
                    if (nowPosition >= (pushEventIndex + 1) && nowPosition < (pushEventIndex + 4) && pushEventIndex > 0) {
                        hashide = true;
                        if (TextUtils.isEmpty(newsNavBgLeaveUrl)) {
                            nowUrl = newsNavBgLeaveColor;
                        } else {
                            nowUrl = newsNavBgLeaveUrl;
                        }
                        if (TextUtils.equals(newsNavBgLeaveType, "dark")) {
                            nowlight = true;
                        } else {
                            nowlight = false;
                        }
                        if (ProjectApplication.isLight == nowlight) {
                            ProjectApplication.change = false;
                        } else {
                            ProjectApplication.change = true;
                        }
                        if (TextUtils.equals(newsNavBgLeaveType, "dark")) {
                            ProjectApplication.isLight = true;
                        } else {
                            ProjectApplication.isLight = false;
                        }
                        mAdapter.setPageShow(false);
                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }
            }

            @Override
            public void onBottomReach() {
                super.onBottomReach();
                LogUtil.d("onBottomReach  " + canLoadMore());
            }
        });

        // The first load shows the loading state and does not pass true to refreshData, unlike
        // pull-to-refresh in onRefreshData. A presenter id of "167" marks the channel with isCity.
        if (mPresenter != null) {
            showLoading();
            if (TextUtils.equals(mPresenter.getId(), "167")) {
                isCity = true;
            }
            mPresenter.refreshData(false);
        }

    }

    /**
     * First visible adapter position from the last scroll step.
     */
    private int nowPosition = 3;


    /**
     * Finds the first autoplay video row (list types 6, 98 or 14) in the visible range and plays
     * it. The loop runs from firstVisible up to but not including lastVisible, and nothing runs
     * unless the data is longer than lastVisible. Type 98 rows also pass their title to the
     * delegate.
     */
    public void checkItemVisibility(int firstVisible, int lastVisible) {
        LogUtil.d("mAd = " + (mAdapter.getData() != null) + "---" + (mAdapter.getData().size() > lastVisible));
        if (mAdapter.getData() != null) {
            if (mAdapter.getData().size() > lastVisible) {
                LogUtil.d("mAd = " + firstVisible + "---" + lastVisible);
                for (int i = firstVisible; i < lastVisible; i++) {
                    Object tv = mAdapter.getData().get(i);
                    LogUtil.d("tv = " + tv);
                    if (tv instanceof NewsListBean) {
                        NewsListBean tvBean = (NewsListBean) tv;
                        LogUtil.d("tvBean = " + tvBean.getListType());
                        if (tvBean.getListType() == 6 || tvBean.getListType() == 98 || tvBean.getListType() == 14) {
                            // nowPlayPosition is updated before the URL check, so a video row at i
                            // with an empty URL also becomes the current position and is skipped
                            // on later scans.
                            if (nowPlayPosition != i) {
                                nowPlayPosition = i;
                                final int playPosition = i;

                                // Only the first playable row is handled; break stops the scan
                                // once its delayed start has been scheduled. playPosition is final
                                // so the timer callback uses this row even if nowPlayPosition
                                // changes meanwhile.
                                if (tvBean.getVideoUrl().getUrl().length() > 0) {
                                    hasPlay = true;

                                    LogUtil.d("auto play =" + tvBean.getVideoUrl().getUrl() + "----" + nowPlayPosition);

                                    // Starts playback after a 500 ms delay, at the position
                                    // captured here. hasPlay stays true until then, and that
                                    // blocks the post-load autoplay timer.
                                    new CountDownTimer(500L, 500L) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            SmcicUtil.videoPlay("列表",""+tvBean.getId(),tvBean.getTitle(),0,0, TimeUtil.toDate(tvBean.getCreateTime()),true,tvBean.getIsOriginal());
                                            mDelegate.setNews("列表",""+tvBean.getId(),tvBean.getTitle(),0,tvBean.getLikeNum(), TimeUtil.toDate(tvBean.getCreateTime()),tvBean.getIsOriginal());
                                            if (tvBean.getListType() == 98) {
                                                mDelegate.onItemClick(playPosition, tvBean.getVideoUrl().getUrl(), tvBean.getTitle());
                                            } else {
                                                mDelegate.onItemClick(playPosition, tvBean.getVideoUrl().getUrl());
                                            }
                                            hasPlay = false;
                                        }
                                    }.start();
                                    break;

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes a video where it was last left: NewsListUtil returns the saved play time for the URL
     * as a string, "0" means start from the beginning, and anything else is parsed as a long and
     * passed to seekToReady.
     */
    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        //播放视频进度
        String url = videoStartEvent.url;
        String playTime = NewsListUtil.getPlayTime(url);
        if (!playTime.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(playTime));
            }
        }
    }

    /**
     * Scrolls to the top and starts an animated refresh, but only one refresh at a time:
     * canRefresh is cleared here and set again when the data arrives in showListData. Nothing
     * happens before a presenter is bound.
     */
    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent) {
        LogUtil.d("onbEGIN");
        if (mPresenter != null) {
            if (canRefresh) {
                canRefresh = false;
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * A theme change always forces a refresh and scroll to the top, with no canRefresh guard.
     */
    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent) {
        if (mPresenter != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    private ViewPager viewPager;
    private int nowId = -1;

    /**
     * Handles a sticky event; a new id resets totalDy. The sticky copy is removed only once the
     * pager is at least partly on screen (getLocalVisibleRect true), so later subscribers still
     * receive it while the pager is off screen.
     */
    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        boolean localVisibleRect = viewPager.getLocalVisibleRect(new Rect());
        if (localVisibleRect) {
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The same SmartRefresh wrapper is handed to the adapter so rows can trigger or observe the
     * refresh that this fragment controls.
     */
    @Override
    protected Refresh getRefresh() {
        SmartRefresh mRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(mRefresh);
        return mRefresh;
    }

    /**
     * The adapter's network-error view is shown only when the list is empty, so a failed refresh
     * keeps the rows already loaded; refreshing is re-enabled so the user can retry.
     */
    @Override
    public void showNetError() {
        super.showNetError();
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        //失败的时候就让其可以上啦刷新了
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        //失败的时候就让其可以上啦刷新了
        mRefresh.setCanRefresh(true);
    }

    /**
     * Result of the "not interested" feedback sent from the iv_lose popup, which also creates
     * mLoadingDialog. If the removed row is the one playing, the player is reset first. Rows
     * before position 3 are removed and the adapter reattached; later rows are replaced by an
     * EmptyBean so positions after them stay the same.
     */
    @Override
    public void onNewsFeedBackSuccess(int _pos) {
        mLoadingDialog.dismiss();
        if (mDelegate.getPlayingPosition() == _pos) {
            mDelegate.reset();
            mDelegate.detach();
        }
        // A logged-out user gets the longer message asking them to log in.
        if (ProjectApplication.getCurrentUser() == null) {
            ToastUtil.showCenterShortToast("将减少此类内容出现,登录后推荐更精准");
        } else {
            ToastUtil.showCenterShortToast("将减少此类内容出现");
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (_pos < 3) {
            mAdapter.getData().remove(_pos);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(_pos, new EmptyBean());
        }

    }

    @Override
    public void onNewsFeedBackError() {
        mLoadingDialog.dismiss();
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");
    }


    /**
     * The presenter must be a NewsListPresenter; any other implementation of the contract fails
     * the cast.
     */
    @Override
    public void bindPresenter(NewsListContract.Presenter presenter) {
        this.mPresenter = (NewsListPresenter) presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }


    /**
     * Receives each page from the presenter. A null or empty page only shows a toast. Otherwise it
     * pauses video on a full refresh, reads ad and navigation settings from the first item, merges
     * the rows (county merge, "推荐" replace with marker, append, or plain replace) and then
     * schedules autoplay after a full refresh.
     */
    @Override
    public void showListData(final List data, final boolean isLoadMore) {
        tv_loading_tips.setVisibility(View.GONE);
        //加载好那就重置状态
        canRefresh = true;

        if (data == null || data.size() == 0) {
            ToastUtil.showToast("没有数据了..");
        } else {

            if (mDelegate != null) {
                if (mDelegate.getmPlayer().isPlaying()) {
                    if (!isLoadMore) {
                        mDelegate.onPause();
                    }
                }
            }

            // Shared current list is set only from the first non-empty page any channel delivers
            // while it is still empty.
            if (ProjectApplication.currentList.size() == 0) {
                ProjectApplication.currentList = data;
            }

            if (mAdapter != null) {
                // The empty image is hidden once either the current or the incoming data holds
                // more than 2 items; it is not made visible here.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 2) {
                    iv_empty.setVisibility(View.GONE);
                }
            }

            if (data != null && data.size() > 2) {
                iv_empty.setVisibility(View.GONE);
            }

            // A full refresh (not load-more) re-reads the banner and the navigation settings;
            // load-more pages keep the state from the last refresh.
            if (!isLoadMore) {
                totalDy = 0;
                if (mPresenter != null) {
                    if (ProjectApplication.adMap.get(mPresenter.getId()) != null) {
                        ll_ad_top.setVisibility(View.VISIBLE);
                        NewsListBean newsListBean = ProjectApplication.adMap.get(mPresenter.getId());
                        // Width and bottom margin are applied only when the width string is
                        // non-empty; it must then parse as a float. The bottom margin is given in
                        // dp and converted to pixels.
                        if (newsListBean.getNewsModalWidth() != null && newsListBean.getNewsModalWidth().length() > 0) {
                            MyViewUtil.setViewWidth(iv_ad,Float.parseFloat(newsListBean.getNewsModalWidth()),getContext());
                            MyViewUtil.setViewBottomMargin(ll_ad_top, DensityUtil.dip2px(newsListBean.getNewsModalBottom()));
                        }
                        LogUtil.d("adMap get" + mPresenter.getId() + "----" + newsListBean.getTitle());
                        ll_ad_top.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_ad_top.setVisibility(View.GONE);
                            }
                        });
                        // Loads the first picture of the ad item into the banner and wires the tap
                        // to the ad's jump target, using the fixed home tag "头条<a>1".
                        if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
                            MyGlideUtils.loadIv(getContext(), newsListBean.getListPicUrl().get(0), iv_ad);
                        }
                        NewsListUtil.setNewsJumpWithSearchOrHome(iv_ad, newsListBean, "", "头条" + "<a>" + "1");
                    } else {
                        ll_ad_top.setVisibility(View.GONE);
                    }
                }

                if (data != null && data.size() > 0) {
                    if (data.get(0) instanceof NewsListBean) {
                        NewsListBean mNews = (NewsListBean) data.get(0);

                        // Navigation settings come from the first item of the page; the colour is
                        // replaced only when the new one is non-empty, so an empty colour keeps
                        // the previous value.
                        pushEventIndex = mNews.getNewsNavBgLeaveItemOffset();
                        newsNavBgUrl = mNews.getNewsNavBgUrl();
                        newsNavBgType = mNews.getNewsNavBgType();
                        String displayType = mNews.getNewsNavBgDisplayType();

                        if (!TextUtils.isEmpty(mNews.getNewsNavBgColor())) {
                            newsNavBgColor = mNews.getNewsNavBgColor();
                        }

                        // Three cases follow: a non-empty colour with a display type other than
                        // "glass" posts that colour; display type "glass" posts a
                        // "<viewpager>"-prefixed background; anything else posts "auto". Each case
                        // sets nowlight from the type and touches the global flags only while this
                        // channel is visible.
                        if (mNews.getNewsNavBgColor() != null && mNews.getNewsNavBgColor().length() > 0&& !TextUtils.equals(displayType,"glass")) {
                            if (mNews.getListType() == 113) {
                                iv_refresh_bg.setVisibility(View.GONE);
                            } else {
                                iv_refresh_bg.setVisibility(View.GONE);
                            }

                                nowUrl = mNews.getNewsNavBgColor();

                            if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                nowlight = true;
                            } else {
                                nowlight = false;
                            }

                            // A plain colour turns the glass effect off in the "头条" adapter.
                            if (TextUtils.equals("头条", fragmentName)) {
                                mAdapter.setGlassShow(false);
                            }

                            if (mIsVisibleToUser) {
                                if (ProjectApplication.isLight == nowlight) {
                                    ProjectApplication.change = false;
                                } else {
                                    ProjectApplication.change = true;
                                }
                                if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                    ProjectApplication.isLight = true;
                                } else {
                                    ProjectApplication.isLight = false;
                                }
                                EventBus.getDefault().post(new BitmapChangeEvent(mNews.getNewsNavBgColor()));
                            }
                        } else {
                            // In red-skin mode the glass background is built from the colour, with
                            // the item's URL carried separately in redColorTop. Otherwise it is
                            // the first picture of the nested item at index getNewsTopNum, which
                            // must exist along with at least one picture URL.
                            if (TextUtils.equals(mNews.getNewsNavBgDisplayType(), "glass")) {
                                mAdapter.setGlassShow(true);
                                showGlass = true;
                                redColorTop="";
                                if (ProjectApplication.redSkinMode) {
                                    newsNavBgColor = "<viewpager>" + mNews.getNewsNavBgColor();
                                    nowUrl = "<viewpager>" + mNews.getNewsNavBgColor();
                                    firstUrl="<viewpager>" + mNews.getNewsNavBgColor();
                                    if (!TextUtils.equals(mNews.getNewsNavBgUrl(),"")) {
                                        redColorTop = mNews.getNewsNavBgUrl();
                                    }
                                } else {
                                    nowUrl = "<viewpager>" + mNews.getmNewsList().get(mNews.getNewsTopNum()).getListPicUrl().get(0);
                                    firstUrl = "<viewpager>" + mNews.getmNewsList().get(mNews.getNewsTopNum()).getListPicUrl().get(0);
                                }
                                if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                    nowlight = true;
                                } else {
                                    nowlight = false;
                                }
                                if (mIsVisibleToUser) {
                                    if (ProjectApplication.isLight == nowlight) {
                                        ProjectApplication.change = false;
                                    } else {
                                        ProjectApplication.change = true;
                                    }
                                    if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                        ProjectApplication.isLight = true;
                                    } else {
                                        ProjectApplication.isLight = false;
                                    }
                                    if (ProjectApplication.redSkinMode) {
                                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl,"",redColorTop));
                                    } else {
                                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                                    }

                                }
                            } else {
                                // No colour and no glass: the glass state is cleared and the
                                // "auto" background is posted.
                                showGlass = false;

                                if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                    nowlight = true;
                                } else {
                                    nowlight = false;
                                }
                                if (mIsVisibleToUser) {
                                    if (ProjectApplication.isLight == nowlight) {
                                        ProjectApplication.change = false;
                                    } else {
                                        ProjectApplication.change = true;
                                    }
                                    if (TextUtils.equals(mNews.getNewsNavBgType(), "dark")) {
                                        ProjectApplication.isLight = true;
                                    } else {
                                        ProjectApplication.isLight = false;
                                    }
                                    EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                                }
                            }
                        }
                        // A first item of list type 112 carries a channel title; it is posted now
                        // if visible, or kept in channelNameChangeEvent for setUserVisibleHint to
                        // post later. The id is filled only when the item has an Mcn entry.
                        if (mNews.getListType() == 112) {
                            if (mIsVisibleToUser) {
                                LogUtil.d("122");
                                ChannelNameChangeEvent mChange = new ChannelNameChangeEvent(mNews.getTitle());
                                if (mNews.getMcn() != null) {
                                    mChange.id = mNews.getMcn().getChannelId();
                                }
                                EventBus.getDefault().post(mChange);
                            } else {
                                channelNameChangeEvent = new ChannelNameChangeEvent(mNews.getTitle());
                                if (mNews.getMcn() != null) {
                                    channelNameChangeEvent.id = mNews.getMcn().getChannelId();
                                }
                            }
                        }
                    }
                }
            }

            // County merge: num is the index of the first type-108 row in the current data (0 if
            // none). Example with num 2, old [a, b, S, c] and new [A, B, X, C, D]: the tail after
            // S is cleared, a and b are replaced by A and B, then new items from index 3 are
            // appended, giving [A, B, S, C, D]. The new page must have at least num + 1 items for
            // subList.
            if (isSelectCounty && !isLoadMore) {
                List<Object> mAd = mAdapter.getData();
                if (data != null && data.size() > 0) {
                    if (mAd != null && mAd.size() > 0) {
                        int num = 0;
                        for (int i = 0; i < mAd.size(); i++) {
                            if (mAd.get(i) instanceof NewsListBean && ((NewsListBean) mAd.get(i)).getListType() == 108) {
                                num = i;
                                break;
                            }
                        }
                        LogUtil.d("index = "+num);
                        //先把数据和添加的数据拆成两份
                        mAd.subList(num + 1, mAd.size()).clear();
                        // firstList is a view over mAd, so removing and adding through it edits
                        // the adapter's own list.
                        List<Object> firstList = mAd.subList(0, num + 1);
                        if (num != 0) {
                            List<Object> list = new ArrayList<>();
                            for (int i = 0; i < num; i++) {
                                firstList.remove(0);
                                list.add(data.get(i));
                            }
                            firstList.addAll(0, list);
                            mAdapter.notifyItemRangeChanged(0, num);
                        }

                        int lastIndex = 1 + num;
                        firstList.addAll(data.subList(lastIndex, data.size()));
                        mAdapter.notifyDataSetChanged();
                    }

                }
            } else if (!isLoadMore && TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
                // In "推荐" with existing rows, the old "refresh" marker is removed and a new one
                // appended after the fresh page, which is shown through showListBeginData. The
                // count shown excludes the marker: a page of 10 news plus the marker reports 10.
                mAdapter.getData().remove("refresh");
                data.add("refresh");
                super.showListBeginData(data, isLoadMore);
                mRecyclerView.smoothScrollToPosition(0);
                setAnimation(data.size() - 1);
            } else if (isLoadMore) {
                // The inner check repeats the non-empty guard, so the "no more" toast in the else
                // branch is not reached from this method.
                if (data != null && data.size() > 0) {
                    super.showListData(data, isLoadMore);
                } else {
                    ToastUtil.showToast("已经到底了..");
                }
            } else {
                // Any other full refresh replaces the list through the base class.
                super.showListData(data, isLoadMore);
            }


            // After a full refresh the autoplay memory is cleared so the top video can start
            // again. Autoplay is scheduled only while visible and when no delayed start from
            // checkItemVisibility is pending (hasPlay false).
            if (!isLoadMore) {
                showItemVideo(null);
                nowPlayPosition = -1;
                if (mRecyclerView != null && mIsVisibleToUser) {
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (!hasPlay) {
                            // The visible range is read after 300 ms so it reflects the list after
                            // the new data has been laid out; hasPlay is cleared before the check
                            // so the scan can mark it again.
                            new CountDownTimer(300, 300) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    int fisrtposition = linearLayoutManager.findFirstVisibleItemPosition();
                                    int lastposition = linearLayoutManager.findLastVisibleItemPosition();
                                    LogUtil.d(fisrtposition+ "-isLoadMore fisrtposition-" + lastposition);

                                    hasPlay = false;
                                    checkItemVisibility(fisrtposition, lastposition);
                                }
                            }.start();
                        }
                    }
                }
            }

        }
    }


    /**
     * Updates the like flag inside list-type 93 containers whose nested items match the event's
     * news id (compared as strings). The container is removed and re-added at the same index, so
     * the list size does not change, and the whole list is redrawn only when a match was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent mSub) {
        LogUtil.d("onLike");
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                List mData = mAdapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) instanceof NewsListBean) {
                        NewsListBean newsListBean = (NewsListBean) mData.get(i);

                        if (newsListBean.getListType() == 93) {
                            boolean like = false;
                            for (int j = 0; j < newsListBean.getmNewsList().size(); j++) {
                                NewsListBean mlike = newsListBean.getmNewsList().get(j);

                                if (TextUtils.equals(""+mlike.getId(),mSub.newsId)) {
                                    LogUtil.d("onLike =" + mlike.getTitle() + "---" + mlike.getListType());

                                    mData.remove(i);
                                    mlike.setNewsIsLike(mSub.isLike);
                                    mData.add(i, newsListBean);
                                    like = true;
                                }
                            }
                            if (like) {
                                mData.remove(i);
                                mData.add(i, newsListBean);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates subscription state by media open id or account id. Containers of types 511, 93 or
     * 127 are searched through their nested items; any other NewsListBean is matched directly.
     * Matches are re-inserted at the same index, and the whole list is redrawn once at the end
     * whether or not anything matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubMainChangeEvent mSub) {
        LogUtil.d("onSub");
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                List mData = mAdapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) instanceof NewsListBean) {
                        NewsListBean newsListBean = (NewsListBean) mData.get(i);
                        if (newsListBean.getListType() == 511 || newsListBean.getListType() == 93 || newsListBean.getListType() == 127) {

                            boolean sub = false;
                            for (int j = 0; j < newsListBean.getmNewsList().size(); j++) {
                                NewsListBean mlike = newsListBean.getmNewsList().get(j);
                                LogUtil.d("onsub");
                                if (TextUtils.equals(mlike.getMediaOpenId(),mSub.openId)||TextUtils.equals(mlike.getMediaAccountId(),mSub.accountId)) {
                                    LogUtil.d("onSub =" + mlike.getTitle() + "---" + mSub.isSub + "---"+mSub.accountId);
                                    mlike.setMediaIsSubscribe(mSub.isSub);
                                    sub = true;
                                }
                            }
                            if (sub) {
                                mData.remove(i);
                                mData.add(i, newsListBean);
                            }
                        } else {
                            if (TextUtils.equals(newsListBean.getMediaOpenId(),mSub.openId)||TextUtils.equals(newsListBean.getMediaAccountId(),mSub.accountId)) {
                                LogUtil.d("onSub =" + newsListBean.getTitle() + "---" + newsListBean.getListType());

                                mData.remove(i);
                                newsListBean.setMediaIsSubscribe(mSub.isSub);
                                mData.add(i, newsListBean);
                            }
                        }

                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A variant of showListData for ad-driven pages: it has no empty-page toast, no ad banner and
     * no glass handling, and after a full refresh it does not schedule autoplay. The str argument
     * is not read.
     */
    public void showListDataByAd(final List data, final boolean isLoadMore, String str) {
        tv_loading_tips.setVisibility(View.GONE);
        //加载好那就重置状态
        canRefresh = true;

        if (mDelegate != null) {
            if (mDelegate.getmPlayer().isPlaying()) {
                if (!isLoadMore) {
                    mDelegate.onPause();
                }
            }
        }

        if (ProjectApplication.currentList.size() == 0) {
            ProjectApplication.currentList = data;
        }

        if (mAdapter != null) {
            if (mAdapter.getData() != null && mAdapter.getData().size() > 2) {
                iv_empty.setVisibility(View.GONE);
            }
        }

        if (data != null && data.size() > 2) {
            iv_empty.setVisibility(View.GONE);
        }

        // The navigation logic here has only two cases: a non-empty colour is posted as is,
        // otherwise "auto" is posted, each only while visible.
        if (!isLoadMore) {
            totalDy = 0;
            if (data != null && data.size() > 0) {
                if (data.get(0) instanceof NewsListBean) {
                    NewsListBean getNews = (NewsListBean) data.get(0);
                    if (getNews.getNewsNavBgColor() != null && getNews.getNewsNavBgColor().length() > 0) {
                        if (getNews.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                        } else {
                            iv_refresh_bg.setVisibility(View.GONE);
                        }
                            nowUrl = getNews.getNewsNavBgColor();

                        if (TextUtils.equals(getNews.getNewsNavBgType(), "dark")) {
                            nowlight = true;
                        } else {
                            nowlight = false;
                        }
                        if (mIsVisibleToUser) {
                            if (ProjectApplication.isLight == nowlight) {
                                ProjectApplication.change = false;
                            } else {
                                ProjectApplication.change = true;
                            }
                            if (TextUtils.equals(getNews.getNewsNavBgType(), "dark")) {
                                ProjectApplication.isLight = true;
                            } else {
                                ProjectApplication.isLight = false;
                            }
                            EventBus.getDefault().post(new BitmapChangeEvent(getNews.getNewsNavBgColor()));
                        }
                    } else {
                        if (TextUtils.equals(getNews.getNewsNavBgType(), "dark")) {
                            nowlight = true;
                        } else {
                            nowlight = false;
                        }
                        if (mIsVisibleToUser) {
                            if (ProjectApplication.isLight == nowlight) {
                                ProjectApplication.change = false;
                            } else {
                                ProjectApplication.change = true;
                            }
                            if (TextUtils.equals(getNews.getNewsNavBgType(), "dark")) {
                                ProjectApplication.isLight = true;
                            } else {
                                ProjectApplication.isLight = false;
                            }
                            EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                        }
                    }
                    if (getNews.getListType() == 112) {
                        if (mIsVisibleToUser) {
                            LogUtil.d("122");
                            ChannelNameChangeEvent mChange = new ChannelNameChangeEvent(getNews.getTitle());
                            if (getNews.getMcn() != null) {
                                mChange.id = getNews.getMcn().getChannelId();
                            }
                            EventBus.getDefault().post(mChange);
                        } else {
                            channelNameChangeEvent = new ChannelNameChangeEvent(getNews.getTitle());
                            if (getNews.getMcn() != null) {
                                channelNameChangeEvent.id = getNews.getMcn().getChannelId();
                            }
                        }
                    }
                }
            }
        }

        if (isSelectCounty && !isLoadMore) {
            List<Object> mAd = mAdapter.getData();
            if (data != null && data.size() > 0) {
                if (mAd != null && mAd.size() > 0) {
                    int num = 0;
                    for (int i = 0; i < mAd.size(); i++) {
                        if (mAd.get(i) instanceof NewsListBean && ((NewsListBean) mAd.get(i)).getListType() == 108) {
                            num = i;
                            break;
                        }
                    }
                    LogUtil.d("index = "+num);
                    //先把数据和添加的数据拆成两份
                    mAd.subList(num + 1, mAd.size()).clear();
                    List<Object> firstList = mAd.subList(0, num + 1);
                    // This variant notifies the whole list right after trimming the tail, then
                    // again for the replaced head and for the appended range starting at num + 1.
                    mAdapter.notifyDataSetChanged();

                    if (num != 0) {
                        List<Object> list = new ArrayList<>();
                        for (int i = 0; i < num; i++) {
                            firstList.remove(0);
                            list.add(data.get(i));
                        }
                        firstList.addAll(0, list);
                        mAdapter.notifyItemRangeChanged(0, num);
                    }

                    int lastIndex = 1 + num;
                    firstList.addAll(data.subList(lastIndex, data.size()));
                    mAdapter.notifyItemRangeChanged(lastIndex, firstList.size());
                }

            }
        } else if (!isLoadMore && TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
            mAdapter.getData().remove("refresh");
            data.add("refresh");
            super.showListBeginData(data, isLoadMore);
            mRecyclerView.smoothScrollToPosition(0);
            setAnimation(data.size() - 1);
        } else {
            super.showListData(data, isLoadMore);
        }

        if (!isLoadMore) {
            showItemVideo(null);
        }

    }


    /**
     * Shows "recommended N news" text and animates it: it slides down from one own-height above
     * over 500 ms, stays 1 s, then slides back up over 200 ms and is hidden. fillAfter keeps each
     * end position so the view does not jump back between steps.
     */
    public void setAnimation(int length) {
        tv_loading_success.setText("已为您推荐" + (length) + "条新闻");
        tv_loading_success.setVisibility(View.VISIBLE);
        final TranslateAnimation mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        mCloseAction.setDuration(200);
        mCloseAction.setFillAfter(true);

        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_loading_success.setVisibility(View.GONE);
            }
        });

        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 1 s pause is posted on a Handler created in the animation callback, which
                // runs on the UI thread, so the closing animation starts there too.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_loading_success.startAnimation(mCloseAction);
                    }
                }, 1000);

            }
        });
        tv_loading_success.startAnimation(animation);
    }

    @Subscribe
    public void onFontEvent(TextSizeChangeEvent textsizeClickEvent) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called when the pager shows or hides this channel. The player is paused on every change; on
     * show, the stored background is reposted, a prepared video resumes or autoplay is re-checked,
     * and analytics record the view. EventBus delivery is enabled only while visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.mIsVisibleToUser = isVisibleToUser;
        if (mDelegate != null) {
            mDelegate.onPause();
        }

        LogUtil.d("setUserVisibleHint isVisibleToUser =" + isVisibleToUser + "---" + fragmentName);
        if (isVisibleToUser) {
            isStatics = true;
        }
        // isStatics is forced true whenever the channel becomes visible, so the hidden branch
        // below runs only right after a visible period and then closes it.
        if (isStatics) {
            if (isVisibleToUser) {
                if (mAdapter != null) {

                    // Delivers the channel title kept by showListData while this channel was
                    // hidden.
                    if (channelNameChangeEvent != null) {
                        EventBus.getDefault().post(channelNameChangeEvent);
                    }

                    // The "头条" page display follows hashide: hidden while the list is in the
                    // "Leave" range.
                    if (TextUtils.equals("头条",fragmentName)) {
                        if (hashide) {
                            mAdapter.setPageShow(false);
                        } else {
                            mAdapter.setPageShow(true);
                        }
                    }
                }
                // The stored light flag is applied directly to the global state, with change
                // recording whether it flips; nothing is posted until nowUrl has been set by a
                // load or scroll.
                if (nowUrl.length() > 0) {
                    if (ProjectApplication.isLight == nowlight) {
                        ProjectApplication.change = false;
                    } else {
                        ProjectApplication.change = true;
                    }
                    LogUtil.d("BitmapChangeEvent notlight = " + nowlight + "---" + nowUrl);
                    LogUtil.d("nowUrl = " + nowUrl);
                    ProjectApplication.isLight = nowlight;
                    if (ProjectApplication.redSkinMode) {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl,"",redColorTop));
                    } else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }


                    // A prepared player resumes where it paused; otherwise the visible rows are
                    // scanned so a video row can autoplay.
                    if (mDelegate != null && mDelegate.getmPlayer() != null) {
                        if (mDelegate.getmPlayer().isPrepared()) {
                            mDelegate.getmPlayer().play();
                        } else {

                            if (mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                int fisrtposition = linearLayoutManager.findFirstVisibleItemPosition();
                                int lastposition = linearLayoutManager.findLastVisibleItemPosition();
                                LogUtil.d(fisrtposition + "-fisrtposition-" + lastposition);
                                checkItemVisibility(fisrtposition, lastposition);
                            }
                        }

                    }
                }

                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", true);


            } else {
                if (mAdapter != null) {
                    if (TextUtils.equals("头条",fragmentName)) {
                        mAdapter.setPageShow(false);
                    }
                }

                isStatics = false;
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页",  false);
            }
        }
        // Registration follows visibility, so hidden channels do not react to refresh, theme, like
        // or subscribe events.
        if (isVisibleToUser) {
            registerEventBus();
            showItemVideo(null);
        } else {
            unRegisterEventBus();
        }
    }

    /**
     * Drops the presenter and event subscriptions with the view, so handlers that check mPresenter
     * do nothing afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();
    }

    /**
     * For fragments shown or hidden by a transaction rather than the pager: the "头条" page display
     * follows the same hashide rule as setUserVisibleHint, and hiding pauses, resets and detaches
     * the player.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("setUserVisibleHint onHiddenChanged" + hidden + "---" + fragmentName);
        if (hidden) {
            if (mAdapter != null) {
                if (TextUtils.equals("头条",fragmentName)) {
                    mAdapter.setPageShow(false);
                }
            }
        } else {
            if (mAdapter != null) {
                if (TextUtils.equals("头条",fragmentName)) {
                    if (hashide) {
                        mAdapter.setPageShow(false);
                    } else {
                        mAdapter.setPageShow(true);
                    }
                }
            }
        }
        if (hidden) {
            if (mDelegate != null) {
                mDelegate.onPause();
            }
            if (hidden) {
                if (mDelegate != null) {
                    mDelegate.reset();
                    mDelegate.detach();
                }
            }
        }
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }

    /**
     * Shares through ShareSDK to the named platform; nothing happens if the platform is not found.
     * The V2 share title wins over title when non-empty.
     */
    public void share(String platName, String title, String url, int type, NewsListBean newsListBean) {//到向第三方平台发送分享
        Platform platform = ShareSDK.getPlatform(platName);
        if (platform != null) {
            Platform.ShareParams params = new Platform.ShareParams();
            if (newsListBean.getShareTitleV2()!=null&&newsListBean.getShareTitleV2().length()>0) {
                params.setTitle(newsListBean.getShareTitleV2());
            } else {
                params.setTitle(title);
            }
            // Weibo gets a text of the app name, title and URL, with the V2 image or the default
            // share image. Other platforms get the V2 description or a fixed text.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                params.setText("起点新闻：" + title + " " + url);
                if (newsListBean.getShareImageUrlV2()!=null&&newsListBean.getShareImageUrlV2().length()>0) {
                    params.setImageUrl(newsListBean.getShareImageUrlV2());
                } else {
                    params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                }
            } else {
                if (newsListBean.getShareDescV2()!=null&&newsListBean.getShareDescV2().length()>0) {
                    params.setText(newsListBean.getShareDescV2());
                } else {
                    params.setText("来自起点新闻客户端");
                }

                // type 0 shares the item's postcard image as a picture; any other type shares a
                // webpage with the V2 or default image.
                if (type == 0) {
                    params.setImageUrl(newsListBean.getmPostcard());
                } else {
                    if (newsListBean.getShareImageUrlV2()!=null&&newsListBean.getShareImageUrlV2().length()>0) {
                        LogUtil.d("share image = "+newsListBean.getShareImageUrlV2());
                        params.setImageUrl(newsListBean.getShareImageUrlV2());
                    } else {
                        params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    }
                }
            }

            params.setUrl(url);
            params.setTitleUrl(url);

            if (type == 0) {
                params.setShareType(Platform.SHARE_IMAGE);
            } else {
                params.setShareType(Platform.SHARE_WEBPAGE);
            }
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(params);//执行分享
        }
    }

    /**
     * Bottom-sheet menu for one news item with share, "not interested" and complaint actions.
     * fankuiBottomSheet is assigned after the listeners are set but before show, so each click can
     * dismiss it.
     */
    public void showMenuSelect(NewsListBean newsListBean) {
        View inflate = View.inflate(getContext(), R.layout.dia_sheet_main_menu_update, null);

        TextView tv_share = inflate.findViewById(R.id.tv_share);
        TextView tv_bugan = inflate.findViewById(R.id.tv_bugan);
        TextView tv_tousu = inflate.findViewById(R.id.tv_tousu);

        // Share always goes to WeChat Moments as a webpage (type 1).
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(WechatMoments.NAME,newsListBean.getTitle(),newsListBean.getShareUrl(),1,newsListBean);
                fankuiBottomSheet.dismiss();
            }
        });

        // "Not interested" sends feedback with empty content and reason id "0", then shows the
        // success sheet.
        tv_bugan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.putFankui(""+newsListBean.getId(),"","0");
                showMenu();
                fankuiBottomSheet.dismiss();
            }
        });

        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fankuiBottomSheet.dismiss();
                showFankuiSelect(newsListBean,newsListBean.getNewsComplaintTypes());
            }
        });


        fankuiBottomSheet = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        fankuiBottomSheet.setContentView(inflate);
        fankuiBottomSheet.show();

    }

    /**
     * Complaint picker listing newsFeedBack as ContentBean rows; tapping a row selects it and
     * clears the others, and the confirm button sends the selected reason.
     */
    public void showFankuiSelect(NewsListBean newsListBean,List newsFeedBack) {
        View inflate = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_select, null);
        RecyclerView rv_common = inflate.findViewById(R.id.rv_common);
        TextView tv_qiehuan = inflate.findViewById(R.id.tv_qiehuan);

        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  ContentBean mData = null;
                // If several rows were selected the last one wins; with none selected a toast is
                // shown and nothing is sent. For the "其他" reason the user's own text is sent
                // instead of the label.
                for (int i =0;newsFeedBack!=null&&i<newsFeedBack.size();i++) {
                    ContentBean mBean = (ContentBean) newsFeedBack.get(i);
                    if (mBean.isSelect()) {
                        mData = mBean;
                    }
                }
                if (mData!=null) {
                    selectBottomSheetDialog.dismiss();
                    mPresenter.putFankui(""+newsListBean.getId(),mData.getContent().equals("其他")?mData.getEt_content():mData.getContent(),mData.getContentId());
                    showMenu();
                } else {
                    ToastUtil.showToast("未选择举报内容");
                }
            }
        });

        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));

        // The dialog is created before the adapter so the adapter can hold it as its parent sheet.
        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        if (newsFeedBack != null && newsFeedBack.size() > 0) {
            MenuBillAdapter mAdapater = new MenuBillAdapter(getContext(), newsFeedBack);
            mAdapater.setPartentBill(selectBottomSheetDialog);
            rv_common.setAdapter(mAdapater);
            mAdapater.setListener(new OnCustomClickListener() {
                @Override
                public void onErrorClick() {

                }

                @Override
                public void onCustomerListener(View view, int _position) {
                    LogUtil.d("position = "+_position+"--"+newsFeedBack.size());
                    for (int i = 0; i < newsFeedBack.size(); i++) {
                        ContentBean mContentBean = (ContentBean) newsFeedBack.get(i);
                        if (i == _position) {
                            mContentBean.setSelect(true);
                        } else {
                            mContentBean.setSelect(false);

                        }
                    }
                    mAdapater.notifyDataSetChanged();
                }
            });
        }

        // getParent is read after setContentView, because only then is the view placed inside the
        // sheet container that BottomSheetBehavior is attached to; the sheet opens fully expanded
        // and skips the collapsed state.
        selectBottomSheetDialog.setContentView(inflate);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) inflate.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        selectBottomSheetDialog.show();

    }

    /**
     * Shows the success sheet after feedback; a new dialog is built each time and the field keeps
     * the latest one.
     */
    private void showMenu() {
        View inflate = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_success, null);

        selectSuccessSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        selectSuccessSheetDialog.setContentView(inflate);

        selectSuccessSheetDialog.show();
    }

    /**
     * Routes row clicks by view id. For iv_1 to iv_4, tv_name and tv_city_name the position
     * argument is used as the class or county id rather than as a row index.
     */
    @Override
    public void onCustomerListener(View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
                mPresenter.setClassId(String.valueOf(position));
                onRefreshData();
                break;
            // Choosing a class leaves county mode and refreshes with animation; choosing a county
            // enters county mode, which makes showListData merge around the type-108 row.
            case R.id.tv_name:
                isSelectCounty = false;
                mPresenter.setClassId(String.valueOf(position));
                mRefresh.autoRefresh();
                break;
            case R.id.tv_city_name:
                isSelectCounty = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData(false);
                break;
            // Opens the feedback popup; on submit a loading dialog is shown and the row's id,
            // content and position go to the presenter, which answers through
            // onNewsFeedBackSuccess or onNewsFeedBackError.
            case R.id.iv_lose:
            case R.id.iv_lose_2:
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), view, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String content) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();

                        NewsListBean mData = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(mData.getId()), content, position);
                    }
                });
                break;
            // The two "more" buttons open the menu for nested item 0 or 1 of the clicked container
            // row.
            case R.id.iv_more:
                NewsListBean newsListBean = ((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(0);
                showMenuSelect(newsListBean);
                break;
            case R.id.iv_more1:
                NewsListBean newsListBean1 = ((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(1);
                showMenuSelect(newsListBean1);
                break;
            // The player in MainActivity is reset and detached first so only the list player
            // plays. A row with a video URL starts playback and reports the play; a NewsListBean
            // without one pauses the player, and a LiveHeaderBean plays its own URL.
            case R.id.iv_pic:
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }
                if (mDelegate != null) {

                    if ((mAdapter.getItem(position) instanceof NewsListBean)) {
                        NewsListBean newsListBean2 = (NewsListBean) mAdapter.getItem(position);
                        if (newsListBean2.getVideoUrl()!= null && newsListBean2.getVideoUrl().getUrl().length() > 0) {
                            String url = newsListBean2.getVideoUrl().getUrl();
                            LogUtil.d("url = " + url + "---isvi =" + isVisible() + "--" + mIsVisibleToUser+"---"+newsListBean2.getId()+"--"+newsListBean2.getTitle()+"--"+newsListBean2.getListType());
                                SmcicUtil.videoPlay("列表",""+newsListBean2.getId(),newsListBean2.getTitle(),0,0, TimeUtil.toDate(newsListBean2.getCreateTime()),true,newsListBean2.getIsOriginal());
                                mDelegate.setNews("列表",""+newsListBean2.getId(),newsListBean2.getTitle(),0,newsListBean2.getLikeNum(), TimeUtil.toDate(newsListBean2.getCreateTime()),newsListBean2.getIsOriginal());
                                if (newsListBean2.getListType() == 98) {
                                    mDelegate.onItemClick(position, url, newsListBean2.getTitle());
                                } else {
                                    mDelegate.onItemClick(position, url);
                                }
                        } else {
                            LogUtil.d("回收播放器 ");
                            mDelegate.onPause();
                        }
                    } else if (mAdapter.getItem(position) instanceof LiveHeaderBean) {
                        String url = ((LiveHeaderBean) mAdapter.getItem(position)).getmVideoUrl().getUrl();
                        mDelegate.onItemClick(position, url);
                    }

                }
                break;
            case R.id.rl_refresh:
                mPresenter.refreshData(true);
                break;
            // Each tab sets its class id and refreshes only when that id differs from the current
            // one, so tapping the active tab does nothing.
            case R.id.tv_jx:
                String classId = mPresenter.getId();
                if (!classId.equals("45")) {
                    mPresenter.setClassId("45");
                    onRefreshData();
                }
                break;
            case R.id.tv_gz:
                classId = mPresenter.getId();
                if (!classId.equals("46")) {
                    mPresenter.setClassId("46");
                    onRefreshData();
                }
                break;
            case R.id.tv_sn:
                classId = mPresenter.getId();
                if (!classId.equals("47")) {
                    mPresenter.setClassId("47");
                    onRefreshData();
                }
                break;
            case R.id.tv_sb:
                classId = mPresenter.getId();
                if (!classId.equals("48")) {
                    mPresenter.setClassId("48");
                    onRefreshData();
                }
                break;
            // Follow toggle for the row; the presenter reports back through showFollowSuccess with
            // the same position.
            case R.id.tv_right:
                //关注
                LogUtil.d("111");
                NewsListBean newsListBean2 = (NewsListBean) mAdapter.getData().get(position);
                mPresenter.follow(newsListBean2,position);
                break;
            default:
        }
    }

    /**
     * Switching city sets the class id from the event, leaves county mode and clears the county id
     * before reloading.
     */
    @Subscribe
    public void initData(CityNewsEvent changeEvent) {
        LogUtil.d("city = " + changeEvent.getId());
        mPresenter.setClassId(changeEvent.getId());
        isSelectCounty = false;
        mPresenter.setCountyId(null);
        mPresenter.refreshData(false);
    }

    @Subscribe
    public void showItemVideo(NewListFragmentCurrentItem itemEvent) {
    }


    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    @Subscribe
    public void onEmpty(CityShowEmptyEvent cityShowEmptyEvent) {
    }
}
