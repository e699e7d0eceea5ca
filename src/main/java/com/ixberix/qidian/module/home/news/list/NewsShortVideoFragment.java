/*
 * Shows one channel's news feed as a two-column grid of short videos and articles, with
 * pull-to-refresh, paging and autoplay of the first visible video. Data arrives from a
 * NewsListPresenter through showListData, which reads the first item to set up the top bar
 * background, the ad overlay and a channel title, then hands the list to the base refresh
 * fragment. Scrolling and visibility changes pick which background applies, update the shared
 * isLight and change flags on ProjectApplication, and post a BitmapChangeEvent. The scroll
 * listener and the refresh path both call checkItemVisibility, which starts playback through
 * ListVideoDelegate after a short delay. Adapter clicks arrive in onCustomerListener, and event
 * bus handlers keep like, subscribe and font state in step with other screens.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixberix.qidian.adapter.ShortAdapter;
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
 * 首页新闻列表上下滑短视频
 */

public class NewsShortVideoFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsListContract.View, OnCustomClickListener {


    //当前列表的presenter
    private NewsListPresenter mPresenter;
    private boolean isCity = false;
    /**
     * Player controller built in initView around a CustomIjkPlayer and the adapter. Refresh,
     * pause, hide and feedback removal of the playing row all reset and detach it, so no video
     * keeps playing for a row that is gone or off screen.
     */
    private ListVideoDelegate mDelegate;
    private ImageView iv_empty;
    private ImageView iv_refresh_bg;
    private ImageView iv_ad_close;
    private ImageView iv_ad;
    private LinearLayout ll_ad_top;
    private TextView tv_loading_tips;

    private BottomSheetDialog selectBottomSheetDialog;
    private BottomSheetDialog fankuiBottomSheet;
    private NewsFeedBackPopupWindow mPopupWindow;
    /**
     * Created only when the user picks a reason in the feedback popup; onNewsFeedBackSuccess and
     * onNewsFeedBackError dismiss it, so those callbacks expect that popup flow to have run first.
     */
    private LoadingDialog mLoadingDialog;
    private BottomSheetDialog selectSuccessSheetDialog;
    private PlusListVideoDelegate mPlusDelegate;
    /**
     * viewPager, pagerPosition and nowId are filled by onRecommentInit; totalDy is zeroed there
     * when the id changes and on every non-paging load.
     */
    private ViewPager viewPager;
    private int pagerPosition = -1;
    private int totalDy = 0;
    private int nowId = -1;
    /**
     * First visible adapter position, rewritten on every scroll callback and compared with
     * pushEventIndex to decide which top bar background applies.
     */
    private int nowPosition = 3;
    /**
     * False while a refresh is in flight (set in onRefreshData and onBegin) and true again once
     * showListData runs, so onBegin does not start a second auto refresh on top of a running one.
     */
    private boolean canRefresh = true;
    private String isToutiao = "";
    private boolean namerefresh = false;
    /**
     * A channel title event built by showListData while the fragment was not visible;
     * setUserVisibleHint posts it each time the fragment becomes visible, so the title follows the
     * channel being shown.
     */
    private ChannelNameChangeEvent channelNameChangeEvent;
    /**
     * Becomes true when the fragment turns visible and false when it is hidden again, so the
     * hidden branch of setUserVisibleHint, which reports leaving the screen, runs only after a
     * visible period and not for early invisible calls.
     */
    private boolean isStatics = false;
    /**
     * Adapter index of the last video picked for autoplay, or -1 for none; showListData resets it
     * to -1 after a refresh so the first visible video counts as new again.
     */
    private int nowPlayPosition = -1;
    private String fragmentId;
    private String fragmentName;
    /**
     * Background last chosen for the top bar: a colour string, an image URL, or either with a
     * "<viewpager>" prefix. setUserVisibleHint replays it when the fragment becomes visible; an
     * empty value means there is nothing to replay.
     */
    private String nowUrl = "";
    /**
     * True when the chosen background's type is "dark"; copied into ProjectApplication.isLight
     * whenever this fragment posts a BitmapChangeEvent.
     */
    private boolean nowlight = false;
    /**
     * Top bar settings. Type, colour and URL apply at the list top and are overwritten by
     * showListData from the first item; the Leave variants apply once the user scrolls past
     * pushEventIndex and are set only through their setters.
     */
    private String newsNavBgType;
    private String newsNavBgLeaveColor;
    private String newsNavBgLeaveType;

    private String newsNavBgColor;
    /**
     * Set by a county tap (tv_city_name) and cleared by a drama or city change; while set, the
     * next non-paging load is merged into the current list instead of replacing it.
     */
    private boolean isSelectCounty;
    /**
     * Last value passed to setUserVisibleHint; gates global background updates, title events, the
     * adapter's show state and autoplay after a load.
     */
    private boolean mIsVisibleToUser;
    private String newsNavBgUrl;
    private String newsNavBgLeaveUrl;
    public boolean isGray = false;
    /**
     * True from the moment checkItemVisibility schedules a delayed play until that timer fires;
     * while set, showListData does not schedule its own delayed visibility scan.
     */
    public boolean hasPlay = false;
    /**
     * List position where the top bar background switches. onScrolled treats 0 or less as "no
     * switching"; showListData sets it from the first item's leave offset on every non-paging
     * load.
     */
    private int pushEventIndex = 0;
    /**
     * True when the first loaded item's display type is "glass"; then the headline channel, on
     * scrolling back to pushEventIndex, uses firstUrl or the literal "#00000000" instead of the
     * configured colour.
     */
    private boolean showGlass = false;
    /**
     * Set once the user scrolls into the three positions after pushEventIndex and cleared when the
     * glass background is restored; also decides whether the headline page view is shown again
     * when the fragment reappears.
     */
    private boolean hashide = false;
    private String firstUrl = "";
    /**
     * Extra value passed with BitmapChangeEvent in red skin mode; in glass mode it takes the first
     * item's nav background URL when that is not empty, otherwise it stays empty.
     */
    private String redColorTop = "";

    /**
     * Static, so one Timer is shared by every instance of this fragment; generateAdapter hands it
     * only to the headline channel's adapter.
     */
    private static Timer timer = new Timer();

    /**
     * Can be set from outside, but each non-paging showListData replaces it with the first item's
     * leave offset.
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
        LogUtil.d("name = " + fragmentName + "-- TYPE =" + newsNavBgType);
    }


    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
        LogUtil.d("name = " + fragmentName + "-- BGURL =" + newsNavBgUrl);
    }

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    /**
     * generateAdapter reads the id and name when it runs (for setHome and the headline checks),
     * and onActivityCreated parses the id, so both setters need to run before the view is built.
     */
    public void setFramgentId(String id) {
        fragmentId = id;

    }

    public void setFramgentName(String id) {
        fragmentName = id;
    }

    /**
     * The layout must hold every view looked up in initView and getRefresh, such as sp, iv_empty,
     * tv_loading_tips, tv_loading_success and the ad overlay views.
     */
    public NewsShortVideoFragment() {
        super(R.layout.frg_news_list);
    }


    /**
     * 修改用户反馈的UI
     *
     * @param position
     */
    @Override
    public void showFollowSuccess(int position) {
        //修改数据源
        if (mAdapter.getData().get(position) != null) {
            // The presenter has already flipped the item's feedback state, so a true isAttentive
            // here means the follow went through and false means the unfollow did. The item at
            // position must be a NewsListBean with a non-null feedback object.
            if (((NewsListBean) mAdapter.getData().get(position)).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }

        // The row is rebound even when the slot was null, so the UI always picks up the new state.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected ShortAdapter generateAdapter() {
        ShortAdapter adapter = new ShortAdapter(getContext(), new ArrayList<>());
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        // The rotating page area is switched on up front only when the app's start channel and
        // this fragment are both the headline channel; other places toggle it later with
        // setPageShow.
        if (TextUtils.equals("头条", Constants.START_INDEX_NAME)
                && TextUtils.equals("头条", fragmentName)) {
            adapter.setPageShow(true);
        }
        LogUtil.d("name = " + fragmentName);

        // Joins name and id with "<a>", e.g. name "头条" and id "1" give "头条<a>1", the same form
        // passed as the home tag in showListData's ad jump.
        adapter.setHome(fragmentName + "<a>" + fragmentId);

        // Only the headline channel gets the shared timer and the page bitmap listener, so only
        // its rotating page can change the top bar background.
        if (TextUtils.equals("头条", fragmentName)) {
            adapter.setTimer(timer);
            adapter.setOnPageBitmapListener(new NewsListMoreScrollPageAdapterDelegate.PageBitMapChangeListener() {
                @Override
                public void onChange(String url, boolean isDark) {
                    LogUtil.d("change = " + url + fragmentName);
                    nowUrl = url;
                    if (TextUtils.equals("头条", fragmentName)) {
                        // For the literal "#00000000" the dark flag is always stored in nowlight,
                        // so a later setUserVisibleHint can replay it; the global flags and the
                        // event change only while this fragment is visible.
                        if (TextUtils.equals("#00000000", nowUrl)) {
                            if (isDark) {
                                //黑色
                                nowlight = true;

                            } else {
                                nowlight = false;

                            }
                            if (mIsVisibleToUser) {
                                // change records whether the global light state flips. E.g.
                                // isLight false and nowlight true give change = true, then isLight
                                // becomes true; two equal values give change = false.
                                if (ProjectApplication.isLight == nowlight) {
                                    ProjectApplication.change = false;
                                } else {
                                    ProjectApplication.change = true;
                                }
                                if (isDark) {
                                    //黑色
                                    ProjectApplication.isLight = true;

                                } else {
                                    ProjectApplication.isLight = false;

                                }
                                EventBus.getDefault().post(new BitmapChangeEvent(url));
                            }
                        } else {
                            // Any other URL is posted together with redColorTop whether or not the
                            // fragment is visible.
                            EventBus.getDefault().post(new BitmapChangeEvent(url, "", redColorTop));

                        }
                    }
                }
            });
        }
        // The adapter starts with the visibility known when it is built; later visibility changes
        // do not call setShow again in this class.
        if (mIsVisibleToUser) {
            adapter.setShow(true);
        } else {
            adapter.setShow(false);
        }

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        // Two spans per row: getItemSpan returning 2 makes an item fill the row, and 1 makes it
        // half width. GridLayoutManager extends LinearLayoutManager, so the casts in the scroll
        // listener and elsewhere hold.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getItemSpan(position);
            }
        });


        return manager;
    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            // Blocks onBegin from starting another refresh until showListData sets canRefresh back
            // to true.
            canRefresh = false;
            mPresenter.refreshData(true);
        }

        if (mDelegate != null) {
            // Stops and detaches the player so a row index it holds cannot point into the list
            // that is about to be replaced.
            mDelegate.reset();
            mDelegate.detach();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only when the app-wide gray flag is on; each listed id whose value equals this
        // fragment's id turns its view to grayscale.
        if (ProjectApplication.isGray) {
            LogUtil.d("fragmentid = " + fragmentId + "--" + fragmentName);

            // fragmentId must be set and hold decimal digits here, or parseInt throws
            // NumberFormatException.
            int id = Integer.parseInt(fragmentId);

            for (int i = 0; i < ProjectApplication.graylist.size(); i++) {
                int item = ProjectApplication.graylist.get(i);
                if (item == id) {
                    Paint paint = new Paint();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Saturation 0 strips all colour, and drawing the root view through a hardware
                    // layer with this paint renders everything in it in grayscale. A duplicate id
                    // in the list just sets the same layer again.
                    colorMatrix.setSaturation(0);
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    getView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            }
        }
    }


    @Override
    public void onPause() {

        super.onPause();
        LogUtil.d("newlistfragment onPause");

        if (mDelegate != null) {
            // Leaving the screen stops and detaches the player, so playback never continues behind
            // another activity.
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

    @Override
    protected boolean canLoadMore() {

        return super.canLoadMore();
    }

    public void setNowPlayPosition(int nowPlayPosition) {
        this.nowPlayPosition = nowPlayPosition;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        CustomIjkPlayer mPlayer = new CustomIjkPlayer();
        mPlayer.setActivity(getActivity());
        // The delegate keeps the adapter and root view it receives here, so the adapter has to
        // exist before initView runs.
        mDelegate = new ListVideoDelegate(mPlayer, getActivity(), mAdapter,
                rootView);

        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                // Tapping the floating thumbnail scrolls back to the row that is playing;
                // thumbnails are then turned off for this list.
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        iv_empty = rootView.findViewById(R.id.iv_empty);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        iv_ad = rootView.findViewById(R.id.iv_ad);
        ll_ad_top = rootView.findViewById(R.id.ll_ad_top);
        ll_ad_top.setVisibility(View.GONE);
        iv_ad_close = rootView.findViewById(R.id.iv_ad_close);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        SmartRefreshLayout sp = rootView.findViewById(R.id.sp);
        // Only the "我的" channel gets a light grey background behind the refresh layout.
        if (TextUtils.equals("我的", fragmentName)) {
            sp.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        // Tapping the overlay or its close button hides it; showListData later sets the overlay's
        // click listener again when it shows an ad.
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

        iv_empty.setVisibility(View.GONE);
        iv_refresh_bg.setVisibility(View.GONE);
        tv_loading_success = rootView.findViewById(R.id.tv_loading_success);


        //监听recycleview滑动的事件
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Autoplay is checked only once scrolling settles, so a fling through many videos
                // starts none of them until it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //newsshortfragment不必判断totaly
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    LogUtil.d("firstVisible = " + firstVisible + "---lastVisible=" + lastVisible);
                    checkItemVisibility(firstVisible, lastVisible);
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step. With pushEventIndex 5, position 5 applies the entry
                // background, positions 6, 7 and 8 apply the leave background, and positions 0 to
                // 4 or 9 and above change nothing.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                nowPosition = firstVisible;
                LogUtil.d("nowPosition = " + nowPosition + "-------" + pushEventIndex + "---" + newsNavBgColor + "---" + newsNavBgType + "-12-" + newsNavBgLeaveType);
                // Entry background: the image URL wins over the colour when both are set.
                if (nowPosition == pushEventIndex && pushEventIndex > 0) {
                    if (TextUtils.isEmpty(newsNavBgUrl)) {
                        nowUrl = newsNavBgColor;
                    } else {
                        nowUrl = newsNavBgUrl;
                    }
                    // In headline glass mode, returning to the switch point restores firstUrl only
                    // if the user had actually left (hashide), and clears hashide; otherwise, or
                    // when firstUrl is empty, the literal "#00000000" is used.
                    if (TextUtils.equals("头条", fragmentName) && showGlass) {
                        if (firstUrl != null && firstUrl.length() > 0) {
                            LogUtil.d("hashide =" + hashide);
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
                    if (TextUtils.equals(newsNavBgType, "dark")) {
                        //黑色
                        nowlight = true;

                    } else {
                        nowlight = false;

                    }
                    // Same flip check as elsewhere: change is true only when the new dark flag
                    // differs from the global one, then the global flag takes the new value.
                    if (ProjectApplication.isLight == nowlight) {
                        ProjectApplication.change = false;
                    } else {
                        ProjectApplication.change = true;
                    }
                    if (TextUtils.equals(newsNavBgType, "dark")) {
                        //黑色
                        ProjectApplication.isLight = true;

                    } else {
                        ProjectApplication.isLight = false;

                    }
                    LogUtil.d("nowPosition = " + nowPosition + "---" + newsNavBgType + "---" + ProjectApplication.isLight);
                    // Back at the switch point the headline page view is shown again.
                    if (TextUtils.equals("头条", fragmentName)) {
                        mAdapter.setPageShow(true);
                    }
                    // In red skin mode the headline glass case posts the colour with redColorTop
                    // instead of nowUrl; every other case posts nowUrl alone.
                    if (ProjectApplication.redSkinMode) {
                        if (TextUtils.equals("头条", fragmentName) && showGlass) {
                            EventBus.getDefault().post(new BitmapChangeEvent(newsNavBgColor, "", redColorTop));

                        } else {
                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                        }
                    } else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));

                    }

                }
                // Leave window of three positions after the switch point; a large jump past it
                // (e.g. from 5 straight to 10) skips this block and keeps the last background.
                if ((nowPosition >= pushEventIndex + 1 && nowPosition < pushEventIndex + 4) && pushEventIndex > 0) {
                    hashide = true;
                    if (TextUtils.isEmpty(newsNavBgLeaveUrl)) {
                        nowUrl = newsNavBgLeaveColor;
                    } else {
                        nowUrl = newsNavBgLeaveUrl;

                    }

                    if (TextUtils.equals(newsNavBgLeaveType, "dark")) {
                        //黑色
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
                        //黑色
                        ProjectApplication.isLight = true;

                    } else {
                        ProjectApplication.isLight = false;

                    }
                    // Hides the page view for every channel while in the leave window, not only
                    // the headline.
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


        // The first load runs only if a presenter was bound before initView; otherwise the list
        // stays empty until a refresh.
        if (mPresenter != null) {
            showLoading();
            if (TextUtils.equals(mPresenter.getId(), "167")) {
                isCity = true;
            }
            //刷新获取数据
            mPresenter.refreshData(false);
        }
    }

    private TextView tv_loading_success;

    /**
     * Starts at most one video per call. lastPosition must be below the data size, else nothing
     * happens; with nothing laid out both positions are -1 and the loop runs zero times. E.g.
     * visible 2 to 5, a type 6 video at 3 and nowPlayPosition -1: index 3 is picked and plays
     * after 500 ms.
     */
    public void checkItemVisibility(int firstPosition, int lastPosition) {

        //这里判断 有没有content的数据
        LogUtil.d("mAd = " + (mAdapter.getData() != null) + "---" + (mAdapter.getData().size() > lastPosition));

        if (mAdapter.getData() != null && mAdapter.getData().size() > lastPosition) {
            LogUtil.d("mAd = " + firstPosition + "---" + lastPosition);

            int startPosition = firstPosition;
            int EndPosition = lastPosition;

            // Scans from firstPosition up to but not including lastPosition. The first video item
            // (list type 6, 98 or 14) whose index differs from nowPlayPosition schedules a delayed
            // start.
            for (int i = startPosition; i < EndPosition; i++) {
                Object tv = mAdapter.getData().get(i);
                LogUtil.d("tv = " + tv);
                if (tv instanceof NewsListBean) {
                    NewsListBean tvBean = (NewsListBean) tv;
                    LogUtil.d("tvBean = " + tvBean.getListType());
                    if (tvBean.getListType() == 6 || tvBean.getListType() == 98 || tvBean.getListType() == 14) {
                        // nowPlayPosition is updated before the URL check, so a video with an
                        // empty URL is recorded and the scan moves on to the next item.
                        if (nowPlayPosition != i) {
                            nowPlayPosition = i;
                            final int playPosition = i;
                            // getVideoUrl() and its URL must be non-null for any video-type item,
                            // since length() is called on them directly.
                            if (tvBean.getVideoUrl().getUrl().length() > 0) {
                                hasPlay = true;
                                LogUtil.d("auto play =" + tvBean.getVideoUrl().getUrl() + "----" + nowPlayPosition);
                                // A single 500 ms tick delays the start so layout and scrolling
                                // settle; onFinish runs on the main thread that created the timer
                                // and uses the bean and position captured at scheduling time.
                                CountDownTimer mCountDownTimer = new CountDownTimer(500, 500) {

                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // Playback statistics are sent first, then the delegate
                                        // receives the same item metadata before it starts, so its
                                        // own reporting refers to this item.
                                        SmcicUtil.videoPlay("列表", "" + tvBean.getId(), tvBean.getTitle(), 0, 0, TimeUtil.toDate(tvBean.getCreateTime()), true,tvBean.getIsOriginal());
                                        mDelegate.setNews("列表", "" + tvBean.getId(), tvBean.getTitle(), 0, tvBean.getLikeNum(), TimeUtil.toDate(tvBean.getCreateTime()),tvBean.getIsOriginal());
                                        // Type 98 items also pass their title to the delegate; the
                                        // other video types play with the URL only.
                                        if (tvBean.getListType() == 98) {
                                            mDelegate.onItemClick(playPosition, tvBean.getVideoUrl().getUrl(), tvBean.getTitle());
                                        } else {
                                            mDelegate.onItemClick(playPosition, tvBean.getVideoUrl().getUrl());
                                        }
                                        hasPlay = false;
                                    }
                                };
                                mCountDownTimer.start();
                                // Stops after the first video scheduled, so only one delayed start
                                // is pending per scan.
                                break;

                            }
                        }
                    }
                }
            }

        }

    }


    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        // Resumes from a stored play time for this URL; the string "0" means no saved time. Any
        // other value must parse as a long.
        String time = NewsListUtil.getPlayTime(videoStartEvent.url);

        if (!time.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(time));
            }
        }
    }

    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent) {
        LogUtil.d("onbEGIN");
        if (mPresenter != null) {
            // A new refresh starts only if none is running, but the list always scrolls back to
            // the top.
            if (canRefresh) {
                canRefresh = false;
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent) {
        if (mPresenter != null) {
            // Unlike onBegin, a theme change refreshes without checking canRefresh.
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {
        // Scroll tracking is zeroed only when a different id arrives, so repeat events for the
        // same id keep totalDy.
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        //viewpager已显示时移除粘性事件
        if (viewPager.getLocalVisibleRect(new Rect())) {
            // getLocalVisibleRect is true once any part of the pager is on screen; only then is
            // the sticky event dropped, so a pager not yet shown still receives it later.
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe
    public void showItemVideo(NewListFragmentCurrentItem item) {


    }


    @Subscribe
    public void onFontEvent(TextSizeChangeEvent BeginEvent) {

        // A font size change rebinds every row so text is measured again.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // The player pauses on every visibility change, both shown and hidden.
        if (this.mDelegate != null) {
            this.mDelegate.onPause();
        }
        LogUtil.d("setUserVisibleHint isVisibleToUser =" + isVisibleToUser + "---" + fragmentName);
        //避免程序初始化
        if (isVisibleToUser) {
            // Set before the check below, so the visible branch always runs; the hidden branch
            // runs only if the fragment was visible before.
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                //来回切换视图，如果有prepare状态的
                if (mAdapter != null) {
                    // Replays the title that showListData stored while the fragment was hidden.
                    if (channelNameChangeEvent != null) {
                        EventBus.getDefault().post(channelNameChangeEvent);
                    }
                    // The headline page view returns only if the user had not scrolled past the
                    // switch point.
                    if (TextUtils.equals("头条", fragmentName)) {
                        if (hashide) {
                            mAdapter.setPageShow(false);
                        } else {
                            mAdapter.setPageShow(true);
                        }
                    }

                }
                // Re-applies this channel's last background because another channel may have
                // changed the shared bar while this one was hidden.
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
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl, "", redColorTop));

                    } else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }

                    // A prepared player just resumes; otherwise the visible range is scanned to
                    // pick a video, as after a settled scroll.
                    if (mDelegate != null) {
                        if (mDelegate.getmPlayer() == null) {
                            // nothing
                        } else if (mDelegate.getmPlayer().isPrepared()) {
                            mDelegate.getmPlayer().play();
                        } else {
                            //据判断执行
                            if (mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastPosition = layoutManager.findLastVisibleItemPosition();
                                LogUtil.d(firstPosition + "-fisrtposition-" + lastPosition);
                                checkItemVisibility(firstPosition, lastPosition);
                            }

                        }
                    }
                }
                // Reports entering this screen with the fragment's name and id; the hidden branch
                // reports leaving with false.
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", true);


            } else {
                if (mAdapter != null) {
                    if (TextUtils.equals("头条", fragmentName)) {
                        mAdapter.setPageShow(false);
                    }
                }
                isStatics = false;
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", false);
            }
        }


        // The base class's event bus register and unregister helpers are called with visibility,
        // so the handlers below are meant to act only for the visible channel.
        if (isVisibleToUser) {
            registerEventBus();
            showItemVideo(null);
        } else {
            unRegisterEventBus();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter is null, so the null checks in refresh, paging and the event
        // handlers turn them into no-ops once the view is gone.
        unbindPresenter();
        unRegisterEventBus();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding hides the headline page view; showing restores it unless the user had scrolled
        // past the switch point.
        super.onHiddenChanged(hidden);
        LogUtil.d("setUserVisibleHint onHiddenChanged" + hidden + "---" + fragmentName);
        if (hidden) {
            if (mAdapter != null) {
                if (TextUtils.equals("头条", fragmentName)) {
                    mAdapter.setPageShow(false);
                }
            }
        } else {
            if (mAdapter != null) {
                if (TextUtils.equals("头条", fragmentName)) {
                    if (hashide) {
                        mAdapter.setPageShow(false);
                    } else {
                        mAdapter.setPageShow(true);
                    }
                }
            }
        }
        if (hidden) {
            if (this.mDelegate != null) {
                this.mDelegate.onPause();
            }
        }

        // On hide, the player is paused and then reset and detached, the same teardown onPause
        // uses.
        if (hidden) {
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }

    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's SmartRefreshLayout and shares the same wrapper with the adapter, so
        // both drive one refresh control.
        SmartRefresh refresh = new SmartRefresh(rootView.findViewById(R.id.sp));

        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    public void showNetError() {
        super.showNetError();

        // The adapter's error state shows only when the list is empty, so content already loaded
        // stays visible after a failed refresh.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showLoadingTips() {
        // Loading tips stay until showListData or showListDataByAd hides them, and pull-to-refresh
        // is re-enabled.
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }


    /**
     * 提交成功
     *
     * @param position
     */
    @Override
    public void onNewsFeedBackSuccess(int position) {
        // mLoadingDialog comes from the iv_lose popup flow; mDelegate must be set, which initView
        // does.
        mLoadingDialog.dismiss();
        // If the removed row is the one playing, the player stops first so it does not keep a
        // stale index.
        if (mDelegate.getPlayingPosition() == position) {
            mDelegate.reset();
            mDelegate.detach();
        }
        if (ProjectApplication.getCurrentUser() == null) {
            ToastUtil.showCenterShortToast("将减少此类内容出现,登录后推荐更精准");

        } else {
            ToastUtil.showCenterShortToast("将减少此类内容出现");

        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        //刷新列表
        if (position < 3) {
            // Rows below index 3 are really removed and the adapter is set again, which rebinds
            // all rows; later rows are replaced by an EmptyBean so every other position stays the
            // same.
            mAdapter.getData().remove(position);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(position, new EmptyBean());
        }
    }

    /**
     * 提交失败
     */
    @Override
    public void onNewsFeedBackError() {
        mLoadingDialog.dismiss();
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");
    }


    @Override
    public void bindPresenter(@NonNull NewsListContract.Presenter presenter) {
        // The contract presenter must be a NewsListPresenter, or this cast throws
        // ClassCastException.
        mPresenter = (NewsListPresenter) presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }


    @Override
    public void showListData(final List data, boolean isLoadMore) {
        //开始刷新数据 点亮刷新
        tv_loading_tips.setVisibility(View.GONE);
        // Loading finished, so onBegin may trigger a refresh again.
        canRefresh = true;
        // An empty or null result only shows a toast and returns: the list, background and
        // autoplay state stay as they were.
        if (data == null || data.size() == 0) {
            ToastUtil.showToast("没有数据了..");
            return;
        }
        if (mDelegate != null) {
            // Only a refresh pauses a playing video; paging leaves it running because existing
            // rows keep their positions.
            if (mDelegate.getmPlayer().isPlaying() && !isLoadMore) {
                mDelegate.onPause();
            }
        }
        // The shared list is taken only while it is empty, and it holds the same list object as
        // data, not a copy, so later changes to data show up there too.
        if (ProjectApplication.currentList.size() == 0) {
            ProjectApplication.currentList = data;
        }
        if (mAdapter != null && mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 2) {
                iv_empty.setVisibility(View.GONE);
            }
        }

        // The empty image hides as soon as the adapter or the new data has more than two items.
        if (data != null && data.size() > 2) {
            iv_empty.setVisibility(View.GONE);
        }

        // Everything below up to the merge step runs only for a refresh; paging never changes the
        // background, the ad overlay or the title.
        if (!isLoadMore) {
            totalDy = 0;
            if (mPresenter != null) {

                // The ad overlay is looked up by the presenter's id; a channel with no entry hides
                // it.
                if (ProjectApplication.adMap.get(mPresenter.getId()) != null) {
                    ll_ad_top.setVisibility(View.VISIBLE);


                    NewsListBean bean = ProjectApplication.adMap.get(mPresenter.getId());
                    if (bean.getNewsModalWidth() != null && bean.getNewsModalWidth().length() > 0) {
                        // A non-empty modal width must parse as a float; the bottom margin is
                        // converted from dp to pixels only in that same case.
                        float width = Float.parseFloat(bean.getNewsModalWidth());
                        MyViewUtil.setViewWidth(iv_ad, width, getContext());
                        MyViewUtil.setViewBottomMargin(ll_ad_top, DensityUtil.dip2px(bean.getNewsModalBottom()));
                    }
                    LogUtil.d("adMap get" + mPresenter.getId() + "----" + bean.getTitle());
                    ll_ad_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_ad_top.setVisibility(View.GONE);
                        }
                    });
                    if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                        MyGlideUtils.loadIv(getContext(), bean.getListPicUrl().get(0), iv_ad);
                    }
                    // The ad opens its target with a fixed headline home tag whatever channel this
                    // fragment shows.
                    NewsListUtil.setNewsJumpWithSearchOrHome(iv_ad, bean, "", "头条<a>1");
                } else {
                    ll_ad_top.setVisibility(View.GONE);
                }
            }
            if (data != null && data.size() > 0) {
                if (data.get(0) instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) data.get(0);
                    // The first item carries the background settings for the whole list, including
                    // where the switch happens.
                    pushEventIndex = bean.getNewsNavBgLeaveItemOffset();
                    newsNavBgUrl = bean.getNewsNavBgUrl();
                    newsNavBgType = bean.getNewsNavBgType();
                    String displayType = bean.getNewsNavBgDisplayType();
                    // An empty colour keeps the previous newsNavBgColor instead of clearing it.
                    if (!TextUtils.isEmpty(bean.getNewsNavBgColor())) {
                        newsNavBgColor = bean.getNewsNavBgColor();
                    }
                    // Solid colour mode: a non-empty colour and a display type other than "glass".
                    // The refresh background image is hidden on both branches.
                    if (bean.getNewsNavBgColor() != null && bean.getNewsNavBgColor().length() > 0 && !TextUtils.equals(displayType, "glass")) {
                        //做更换UI处理
                        if (bean.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                        } else {

                            iv_refresh_bg.setVisibility(View.GONE);
                        }
                        nowUrl = bean.getNewsNavBgColor();
                        if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                            //黑色
                            nowlight = true;

                        } else {
                            nowlight = false;

                        }
                        // Solid colour mode turns the headline glass look off.
                        if (TextUtils.equals("头条", fragmentName)) {
                            mAdapter.setGlassShow(false);
                        }
                        // The global flags and the event change only while visible; otherwise
                        // nowUrl and nowlight are kept for setUserVisibleHint to replay.
                        if (mIsVisibleToUser) {
                            if (ProjectApplication.isLight == nowlight) {
                                ProjectApplication.change = false;
                            } else {
                                ProjectApplication.change = true;
                            }
                            if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                //黑色
                                ProjectApplication.isLight = true;

                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent(bean.getNewsNavBgColor()));
                        }

                    } else {
                        // Glass mode: the bar shows the rotating page's picture. In red skin mode
                        // the colour gets the "<viewpager>" prefix and redColorTop takes the nav
                        // URL when that is not empty.
                        if (TextUtils.equals(bean.getNewsNavBgDisplayType(), "glass")) {
                            mAdapter.setGlassShow(true);
                            showGlass = true;
                            redColorTop = "";
                            if (ProjectApplication.redSkinMode) {
                                newsNavBgColor = "<viewpager>" + bean.getNewsNavBgColor();
                                nowUrl = "<viewpager>" + bean.getNewsNavBgColor();
                                firstUrl = "<viewpager>" + bean.getNewsNavBgColor();
                                if (!TextUtils.equals(bean.getNewsNavBgUrl(), "")) {
                                    redColorTop = bean.getNewsNavBgUrl();
                                }

                            } else {
                                // Outside red skin mode the background is the first picture of the
                                // item at index getNewsTopNum() in the nested list; that item and
                                // its picture list must exist, or get throws
                                // IndexOutOfBoundsException.
                                nowUrl = "<viewpager>" + bean.getmNewsList().get(bean.getNewsTopNum()).getListPicUrl().get(0);
                                firstUrl = "<viewpager>" + bean.getmNewsList().get(bean.getNewsTopNum()).getListPicUrl().get(0);
                            }

                            if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                //黑色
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
                                if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                    //黑色
                                    ProjectApplication.isLight = true;

                                } else {
                                    ProjectApplication.isLight = false;

                                }
                                if (ProjectApplication.redSkinMode) {
                                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl, "", redColorTop));
                                } else {
                                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                                }
                            }


                        } else {
                            // Neither colour nor glass: the bar is told "auto", and only the dark
                            // flag comes from the item.
                            showGlass = false;
                            if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                //黑色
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
                                if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                    //黑色
                                    ProjectApplication.isLight = true;

                                } else {
                                    ProjectApplication.isLight = false;

                                }
                                EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                            }
                        }

                    }
                    // A type 112 first item renames the channel: posted now if visible, otherwise
                    // stored for setUserVisibleHint. The mcn channel id is attached when present.
                    if (bean.getListType() == 112) {
                        //更换标题
                        if (mIsVisibleToUser) {
                            LogUtil.d("122");

                            ChannelNameChangeEvent time = new ChannelNameChangeEvent(bean.getTitle());
                            if (bean.getMcn() != null) {
                                time.id = bean.getMcn().getChannelId();
                            }
                            EventBus.getDefault().post(time);
                        } else {
                            channelNameChangeEvent = new ChannelNameChangeEvent(bean.getTitle());
                            if (bean.getMcn() != null) {
                                channelNameChangeEvent.id = bean.getMcn().getChannelId();
                            }


                        }

                    }
                }

            }
        }

        if (isSelectCounty && !isLoadMore) {
            List mAd = mAdapter.getData();
            if (data != null && data.size() > 0) {
                if (mAd != null && mAd.size() > 0) {
                    //获取到视图下方第一个item count用于拼接数据
                    int index = 0;

                    // Finds the first type 108 item, or keeps index 0 if none. E.g. 10 rows with
                    // 108 at 3 and 12 new items: rows 4 to 9 are dropped, rows 0 to 2 become new
                    // items 0 to 2, the old 108 row stays, and new items 4 to 11 follow; new item
                    // 3 is skipped.
                    for (int i = 0; i < mAd.size(); i++) {
                        if (mAd.get(i) instanceof NewsListBean && ((NewsListBean) mAd.get(i)).getListType() == 108) {
                            index = i;
                            break;
                        }

                    }
                    LogUtil.d("index = " + index);
                    // subList is a view backed by the adapter's list, so removals and additions
                    // through tempAdList change the adapter data directly. The old items after
                    // index are dropped first.
                    mAd.subList(index + 1, mAd.size()).clear();
                    List tempAdList = mAd.subList(0, index + 1);

                    if (index != 0) {
                        List mList = new ArrayList<>();
                        for (int i = 0; i < index; i++) {
                            tempAdList.remove(0);
                            mList.add(data.get(i));
                        }
                        tempAdList.addAll(0, mList);
                        // Data must hold at least index + 1 items, or data.get or data.subList
                        // throws.
                        mAdapter.notifyItemRangeChanged(0, index);
                    }
                    tempAdList.addAll(data.subList(index + 1, data.size()));
                    mAdapter.notifyDataSetChanged();
                }

            }
        } else {
            if (!isLoadMore) {
                // Refresh of "推荐" with rows already shown: the "refresh" marker string moves from
                // the old rows to the end of the new batch, the list is loaded through
                // showListBeginData and scrolls to the top.
                if (TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
                    mAdapter.getData().remove("refresh");
                    data.add("refresh");
                    super.showListBeginData(data, isLoadMore);
                    mRecyclerView.smoothScrollToPosition(0);
                    // The count excludes the marker: 10 news items plus "refresh" make size 11, so
                    // the banner reports 10.
                    setAnimation(data.size() - 1);
                } else {
                    super.showListData(data, isLoadMore);
                }
            } else {
                if (data != null && data.size() > 0) {
                    super.showListData(data, isLoadMore);
                } else {
                    ToastUtil.showToast("已经到底了..");
                }
            }
        }

        // After a refresh the play index resets so the first visible video counts as new.
        if (!isLoadMore) {
            showItemVideo(null);
            nowPlayPosition = -1;
            if (mRecyclerView != null && mIsVisibleToUser) {
                if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (!hasPlay) {
                        // A 300 ms delay lets the new rows lay out before the visible range is
                        // read; it is skipped while a 500 ms start is already pending.
                        CountDownTimer mCountDownTimer = new CountDownTimer(300, 300) {


                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                                LogUtil.d(firstPosition + "-isLoadMore fisrtposition-" + lastPosition);
                                // Cleared before the scan, so the scan can set it again if it
                                // schedules a play.
                                hasPlay = false;

                                checkItemVisibility(firstPosition, lastPosition);

                            }
                        };
                        mCountDownTimer.start();
                    }

                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onLike");
        if (mAdapter != null && mAdapter.getData() != null) {
            boolean change = false;

            List tempList = mAdapter.getData();
            for (int i = 0; i < tempList.size(); i++) {
                Object o = tempList.get(i);
                if (o instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) o;
                    // Only type 93 items are searched, inside their nested lists; ids are compared
                    // as strings, so item id 42 matches newsId "42".
                    if (bean.getListType() == 93) {
                        change = false;
                        List<NewsListBean> mAd = bean.getmNewsList();
                        for (int j = 0; j < mAd.size(); j++) {
                            NewsListBean item = mAd.get(j);
                            if (TextUtils.equals("" + item.getId(), subMainChangeEvent.newsId)) {
                                LogUtil.d("onLike =" + item.getTitle() + "---" + item.getListType());
                                // Removing and re-adding the same bean at index i keeps the list
                                // length and order; the real change is the like flag on the nested
                                // item.
                                tempList.remove(i);
                                item.setNewsIsLike(subMainChangeEvent.isLike);
                                tempList.add(i, bean);
                                change = true;
                            }
                        }
                        // The whole list rebinds once per matching container, so several matching
                        // containers each trigger a full rebind.
                        if (change) {
                            tempList.remove(i);
                            tempList.add(i, bean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onSub");
        if (mAdapter != null && mAdapter.getData() != null) {
            boolean change = false;

            List tempList = mAdapter.getData();
            for (int i = 0; i < tempList.size(); i++) {
                Object o = tempList.get(i);
                if (o instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) o;
                    // Containers of types 511, 93 and 127 are searched inside their nested lists;
                    // any other item is matched directly.
                    if (bean.getListType() == 511 || bean.getListType() == 93 || bean.getListType() == 127) {
                        change = false;
                        List<NewsListBean> mAd = bean.getmNewsList();
                        for (int j = 0; j < mAd.size(); j++) {
                            NewsListBean item = mAd.get(j);
                            LogUtil.d("onsub");
                            // A match on either the open id or the account id is enough.
                            // TextUtils.equals treats two nulls as equal, so a null id in the
                            // event matches items whose id is also null.
                            if (TextUtils.equals(item.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(item.getMediaAccountId(), subMainChangeEvent.accountId)) {
                                LogUtil.d("onSub =" + item.getTitle() + "---" + subMainChangeEvent.isSub + "---" + subMainChangeEvent.accountId);
                                item.setMediaIsSubscribe(subMainChangeEvent.isSub);
                                change = true;
                            }
                        }
                        if (change) {
                            tempList.remove(i);
                            tempList.add(i, bean);
                        }
                    } else {
                        if (TextUtils.equals(bean.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(bean.getMediaAccountId(), subMainChangeEvent.accountId)) {
                            LogUtil.d("onSub =" + bean.getTitle() + "---" + bean.getListType());
                            tempList.remove(i);
                            bean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            tempList.add(i, bean);

                        }
                    }
                }
            }
            // The whole list rebinds after every event, even when no item matched.
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * A variant of showListData: it has no empty-result return, no ad overlay, no glass mode and
     * no delayed autoplay; background colour and title handling follow the same steps. The gray
     * argument is not read in this method.
     */
    public void showListDataByAd(final List data, boolean isLoadMore, String gray) {
        //开始刷新数据 点亮刷新
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        if (mDelegate != null) {
            if (mDelegate.getmPlayer().isPlaying() && !isLoadMore) {
                mDelegate.onPause();
            }
        }
        if (ProjectApplication.currentList.size() == 0) {
            ProjectApplication.currentList = data;
        }
        if (mAdapter != null && mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 2) {
                iv_empty.setVisibility(View.GONE);
            }
        }

        if (data != null && data.size() > 2) {
            iv_empty.setVisibility(View.GONE);
        }


        if (!isLoadMore) {
            totalDy = 0;
            if (data != null && data.size() > 0) {
                if (data.get(0) instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) data.get(0);

                    // Any non-empty colour counts as solid colour mode here, with no check of the
                    // display type.
                    if (bean.getNewsNavBgColor() != null && bean.getNewsNavBgColor().length() > 0) {
                        //做更换UI处理
                        if (bean.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                        } else {

                            iv_refresh_bg.setVisibility(View.GONE);
                        }
                        nowUrl = bean.getNewsNavBgColor();
                        if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                            //黑色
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
                            if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                //黑色
                                ProjectApplication.isLight = true;

                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent(bean.getNewsNavBgColor()));
                        }
                    } else {
                        if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                            //黑色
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
                            if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                                //黑色
                                ProjectApplication.isLight = true;

                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                        }

                    }
                    if (bean.getListType() == 112) {
                        //更换标题
                        if (mIsVisibleToUser) {
                            LogUtil.d("122");

                            ChannelNameChangeEvent time = new ChannelNameChangeEvent(bean.getTitle());
                            if (bean.getMcn() != null) {
                                time.id = bean.getMcn().getChannelId();
                            }
                            EventBus.getDefault().post(time);
                        } else {
                            channelNameChangeEvent = new ChannelNameChangeEvent(bean.getTitle());
                            if (bean.getMcn() != null) {
                                channelNameChangeEvent.id = bean.getMcn().getChannelId();
                            }


                        }

                    }
                }

            }


        }

        // Same merge as in showListData, but it rebinds once right after trimming and then
        // notifies a range sized by the trimmed list instead of a full rebind.
        if (isSelectCounty && !isLoadMore) {
            List mAd = mAdapter.getData();
            if (data != null && data.size() > 0) {
                if (mAd != null && mAd.size() > 0) {
                    //获取到视图下方第一个item count用于拼接数据
                    int index = 0;

                    for (int i = 0; i < mAd.size(); i++) {
                        if (mAd.get(i) instanceof NewsListBean && ((NewsListBean) mAd.get(i)).getListType() == 108) {
                            index = i;
                            break;
                        }

                    }
                    LogUtil.d("index = " + index);
                    mAd.subList(index + 1, mAd.size()).clear();
                    List tempAdList = mAd.subList(0, index + 1);
                    mAdapter.notifyDataSetChanged();

                    if (index != 0) {
                        List mList = new ArrayList<>();
                        for (int i = 0; i < index; i++) {
                            tempAdList.remove(0);
                            mList.add(data.get(i));
                        }
                        tempAdList.addAll(0, mList);
                        mAdapter.notifyItemRangeChanged(0, index);
                    }
                    tempAdList.addAll(data.subList(index + 1, data.size()));
                    mAdapter.notifyItemRangeChanged(index + 1, tempAdList.size());
                }

            }
        } else {
            if (!isLoadMore) {
                if (TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
                    mAdapter.getData().remove("refresh");
                    data.add("refresh");
                    super.showListBeginData(data, isLoadMore);
                    mRecyclerView.smoothScrollToPosition(0);
                    setAnimation(data.size() - 1);
                } else {
                    super.showListData(data, isLoadMore);


                }
            } else {
                super.showListData(data, isLoadMore);
            }
        }


        if (!isLoadMore) {
            showItemVideo(null);
        }
    }

    /**
     * Shows the banner with the count for about 1.7 seconds: slides down in 500 ms, waits 1000 ms,
     * slides up in 200 ms, then hides.
     */
    public void setAnimation(int size) {
        tv_loading_success.setText("已为您推荐" + size + "条新闻");

        tv_loading_success.setVisibility(View.VISIBLE);
        // Moves from the view's own position up by one full height; fillAfter keeps it there until
        // onAnimationEnd hides it.
        final TranslateAnimation mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);

        mCloseAction.setDuration(200);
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
        // Enters from one height above into place; fillAfter holds it there during the pause.
        final TranslateAnimation mOpenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        mOpenAction.setDuration(500);
        mOpenAction.setFillAfter(true);
        mOpenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler is created on the main thread in this callback, so the close
                // animation starts there one second later.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_loading_success.startAnimation(mCloseAction);
                    }
                };
                handler.postDelayed(runnable, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv_loading_success.startAnimation(mOpenAction);
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }


    /**
     * Builds share parameters from the item and sends them through the named ShareSDK platform; an
     * unknown platform name gives null and nothing is shared. shareType 0 shares an image, any
     * other value a web page.
     */
    public void share(final String plat, final String title, final String url, final int shareType, NewsListBean
            mNewsListBean) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // The item's own share title wins over the title passed in when it is not empty.
            if (mNewsListBean.getShareTitleV2() != null && mNewsListBean.getShareTitleV2().length() > 0) {
                sp.setTitle(mNewsListBean.getShareTitleV2());
            } else {
                sp.setTitle(title);
            }


            // Weibo gets the title and URL joined into its text after a fixed prefix, plus the
            // item's share image or a common fallback picture.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {

                    sp.setImageUrl(mNewsListBean.getShareImageUrlV2());
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);

                }
            } else {
                if (mNewsListBean.getShareDescV2() != null && mNewsListBean.getShareDescV2().length() > 0) {
                    sp.setText(mNewsListBean.getShareDescV2());
                } else {
                    sp.setText("来自起点新闻客户端");
                }
                // For image shares the item's postcard is the image; web page shares use the share
                // image or the same fallback picture.
                if (shareType == 0) {
                    sp.setImageUrl(mNewsListBean.getmPostcard());
                } else {
                    if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {
                        LogUtil.d("share image = " + mNewsListBean.getShareImageUrlV2());

                        sp.setImageUrl(mNewsListBean.getShareImageUrlV2());

                    } else {
                        sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);

                    }

                }

            }
            sp.setUrl(url);
            // The same URL is used as the link and as the title link.
            sp.setTitleUrl(url);

            if (shareType == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);

            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }

            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(sp);
        }

    }


    @Subscribe
    public void onEmpty(CityShowEmptyEvent cityShowEmptyEvent) {
    }

    @Subscribe
    public void initData(CityNewsEvent cityNewsEvent) {

        LogUtil.d("city = " + cityNewsEvent.getId());
        // Switching city drops any county selection, so the reload replaces the list rather than
        // merging; the presenter must be bound or this throws.
        mPresenter.setClassId(cityNewsEvent.getId());
        isSelectCounty = false;
        mPresenter.setCountyId(null);

        mPresenter.refreshData(false);


    }


    /**
     * Sheet with three actions for one item: share to WeChat Moments as a web page, mark as not
     * interested, or open the complaint reasons. The dialog is created after the listeners, but
     * they can only fire once it is shown, so fankuiBottomSheet is set by then.
     */
    public void showMenuSelect(NewsListBean newsListBean) {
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
                // Sends feedback with an empty reason and type "0", then shows the success sheet
                // at once without waiting for a result.
                mPresenter.putFankui(newsListBean.getId() + "", "", "0");

                showMenu();
                fankuiBottomSheet.dismiss();
            }
        });
        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fankuiBottomSheet.dismiss();
                showFankuiSelect(newsListBean, newsListBean.getNewsComplaintTypes());
            }
        });
        fankuiBottomSheet = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        fankuiBottomSheet.setContentView(view);
        fankuiBottomSheet.show();
    }

    /**
     * Complaint sheet listing the item's complaint types; the list is expected to hold ContentBean
     * objects, since both the submit and the row click cast to it.
     */
    public void showFankuiSelect(NewsListBean newsListBean, List list) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_select, null);
        RecyclerView rv_common = view.findViewById(R.id.rv_common);
        TextView tv_qiehuan = view.findViewById(R.id.tv_qiehuan);
        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentBean selectBean = null;
                // If several entries were marked selected, the last one in list order wins; the
                // row click below keeps at most one selected.
                for (int i = 0; list != null && i < list.size(); i++) {
                    ContentBean bean = (ContentBean) list.get(i);
                    if (bean.isSelect()) {
                        selectBean = bean;
                    }

                }
                if (selectBean != null) {
                    selectBottomSheetDialog.dismiss();
                    // The reason "其他" sends the user's typed text instead of the label, together
                    // with the entry's content id.
                    mPresenter.putFankui(newsListBean.getId() + "", selectBean.getContent().equals("其他") ? selectBean.getEt_content() : selectBean.getContent(), selectBean.getContentId());
                    showMenu();
                } else {
                    ToastUtil.showToast("未选择举报内容");
                }

            }
        });
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));

        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        if (list != null && list.size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(getContext(), list);
            playBillAdapter.setPartentBill(selectBottomSheetDialog);
            rv_common.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    LogUtil.d("position = " + position + "--" + list.size());
                    // Single choice: the tapped row is marked and every other row is cleared, then
                    // all rows rebind.
                    for (int i = 0; i < list.size(); i++) {
                        ContentBean bean = (ContentBean) list.get(i);
                        if (i == position) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        selectBottomSheetDialog.setContentView(view);


        // The content view's parent is the sheet container, so its behavior can be told to open
        // fully and skip the collapsed state.
        View parent = (View) view.getParent();

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        selectBottomSheetDialog.show();

    }


    private void showMenu() {
        // A plain confirmation sheet; a new dialog is created on every call.
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_success, null);

        selectSuccessSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        selectSuccessSheetDialog.setContentView(view);
        selectSuccessSheetDialog.show();
    }


    @Override
    public void onCustomerListener(View v, int position) {
        // Dispatches adapter clicks by view id. Channel buttons switch the class id only when it
        // differs from the current one, so tapping the active channel does nothing.
        switch (v.getId()) {
            case R.id.rl_refresh:
                mPresenter.refreshData(true);

                break;
            case R.id.tv_sb:
                if (!mPresenter.getId().equals("48")) {
                    mPresenter.setClassId("48");
                    onRefreshData();
                }

                break;
            case R.id.tv_gz:
                if (!mPresenter.getId().equals("46")) {
                    mPresenter.setClassId("46");
                    onRefreshData();
                }

                break;
            case R.id.tv_sn:
                if (!mPresenter.getId().equals("47")) {
                    mPresenter.setClassId("47");
                    onRefreshData();
                }

                break;
            case R.id.tv_jx:
                if (!mPresenter.getId().equals("45")) {
                    mPresenter.setClassId("45");
                    onRefreshData();
                }

                break;
            case R.id.tv_right:
                LogUtil.d("111");
                // Follow toggling; the presenter answers through showFollowSuccess with the same
                // position.
                NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);

                mPresenter.follow(bean, position);
                break;
            case R.id.iv_lose_2:
            case R.id.iv_lose:
                // The popup anchors to the tapped view; choosing a reason shows a loading dialog
                // and sends the feedback, answered by onNewsFeedBackSuccess or
                // onNewsFeedBackError.
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), v, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String text) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();

                        NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(bean.getId()), text, position);

                    }
                });

                break;
            case R.id.tv_name:
                isSelectCounty = false;

                // The click position is used as the drama id, and the county selection is dropped
                // before auto refresh reloads the list.
                mPresenter.setDramaId(position + "");


                mRefresh.autoRefresh();
                break;
            case R.id.tv_city_name:
                // The position is used as the county id, and the flag makes showListData merge the
                // reload into the current list.
                isSelectCounty = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData(false);
                break;
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
                // Image tiles pass their target id through position, which becomes the class id
                // before reloading.
                mPresenter.setClassId(String.valueOf(position));
                onRefreshData();
                break;
            case R.id.iv_more1:
                NewsListBean newsListBean = (NewsListBean) mAdapter.getItem(position);
                // iv_more1 opens the menu for the second nested item and iv_more for the first;
                // the nested list must be that long.
                newsListBean = newsListBean.getmNewsList().get(1);

                showMenuSelect(newsListBean);
                break;
            case R.id.iv_more:
                NewsListBean newsListBean1 = (NewsListBean) mAdapter.getItem(position);
                newsListBean1 = newsListBean1.getmNewsList().get(0);

                showMenuSelect(newsListBean1);
                break;
            case R.id.iv_pic:
                // The activity-wide player is stopped first, so two videos never play at once.
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }
                if (mDelegate != null) {
                    if (mAdapter.getItem(position) instanceof NewsListBean) {
                        NewsListBean item1 = (NewsListBean) mAdapter.getItem(position);

                        // A row with no video URL pauses the current player instead of starting
                        // one; getUrl() must be non-null when getVideoUrl() is.
                        if (item1.getVideoUrl() != null && item1.getVideoUrl().getUrl().length() > 0) {
                            String url = item1.getVideoUrl().getUrl();
                            LogUtil.d("url = " + url + "---isvi =" + isVisible() + "--" + mIsVisibleToUser + "---" + item1.getId() + "--" + item1.getTitle() + "--" + item1.getListType());
                            SmcicUtil.videoPlay("列表", "" + item1.getId(), item1.getTitle(), 0, 0, TimeUtil.toDate(item1.getCreateTime()), true,item1.getIsOriginal());
                            mDelegate.setNews("列表", "" + item1.getId(), item1.getTitle(), 0, item1.getLikeNum(), TimeUtil.toDate(item1.getCreateTime()),item1.getIsOriginal());
                            if (item1.getListType() == 98) {
                                mDelegate.onItemClick(position, url, item1.getTitle());
                            } else {
                                mDelegate.onItemClick(position, url);
                            }
                        } else {
                            //空视频 重制播放器
                            LogUtil.d("回收播放器 ");
                            mDelegate.onPause();
                        }

                    }
                    // Live header rows play their stream URL with no metadata or statistics.
                    if (mAdapter.getItem(position) instanceof LiveHeaderBean) {
                        String url = ((LiveHeaderBean) mAdapter.getItem(position)).getmVideoUrl().getUrl();
                        mDelegate.onItemClick(position, url);
                    }
                }

                break;
            case R.id.iv_jian:
                // Opens the filter sheet for this row's nested options.
                showShortClassBottomSheet((NewsListBean) mAdapter.getItem(position));
                break;
            default:
                break;
        }
    }

    public void showShortClassBottomSheet(NewsListBean bean) {
        // Null, missing or empty option lists open nothing.
        if (bean == null || bean.getmNewsList() == null || bean.getmNewsList().size() == 0) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.DialogTheme);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dia_sheet_short_filter, null);
        dialog.setContentView(inflate);
        RecyclerView rv_filter = inflate.findViewById(R.id.rv_filter);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        List<NewsListBean> list = bean.getmNewsList();
        rv_filter.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_filter.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // inflated cell.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_filter, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                NewsListBean newsListBean = list.get(position);
                tv_name.setText(newsListBean.getTitle());
                // The active option gets the highlighted background and the others the plain one.
                if (newsListBean.isNewsActive()) {
                    tv_name.setBackgroundResource(R.drawable.shape_btn_short_add);
                } else {
                    tv_name.setBackgroundResource(R.drawable.shape_f8f8f8_8);
                }
                holder.itemView.setOnClickListener(v -> {
                    // Marks only the tapped option as active, sends its drama class id to the
                    // presenter, reloads the list and closes the sheet.
                    for (NewsListBean item : list) {
                        item.setNewsActive(false);
                    }
                    newsListBean.setNewsActive(true);
                    notifyDataSetChanged();
                    mPresenter.setDramaId(newsListBean.getDramaClassId());
                    mRefresh.autoRefresh();
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

}
