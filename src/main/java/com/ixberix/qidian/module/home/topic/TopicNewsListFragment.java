/*
 * Shows one channel's news feed in a pull-to-refresh RecyclerView and keeps the shared top
 * navigation background in step with that feed. The flow starts in initView, which registers for
 * EventBus events, builds the inline video delegate and scroll listener, then asks
 * NewsListPresenter to refresh. The presenter answers through showListData or showListDataByAd,
 * which read the first item as a header holding the navigation background settings before the rows
 * reach the base class. The scroll position relative to pushEventIndex and the visibility
 * callbacks then decide which stored background (nowUrl, nowlight) is written to
 * ProjectApplication.isLight and change and posted as a BitmapChangeEvent. Row clicks come back
 * through onCustomerListener and lead to presenter calls, sharing, feedback sheets or video
 * playback.
 */
package com.ixberix.qidian.module.home.topic;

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
import com.ixberix.qidian.eventbus.SubListChangeEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.module.home.news.list.NewsListContract;
import com.ixberix.qidian.module.home.news.list.NewsListPresenter;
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
 * Serves as the presenter's view and as the click listener for the adapter and its rows, so both
 * presenter results and item clicks are handled here.
 */
public class TopicNewsListFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsListContract.View, OnCustomClickListener {

    /**
     * Set only by bindPresenter and cleared by unbindPresenter in onDestroyView; refresh paths
     * check it for null, but several click handlers call it directly and expect it to be bound.
     */
    private NewsListPresenter mPresenter;
    /**
     * Set through setFramgentId before the views exist; onActivityCreated parses it with
     * Integer.parseInt when gray mode is on, so it must then be a decimal integer string.
     */
    private String fragmentId;
    /**
     * Channel name set through setFramgentName; the literals "头条", "推荐" and "我的" compared against
     * it turn on channel-specific behaviour across the class.
     */
    private String fragmentName;
    /**
     * Becomes true in initView when the presenter's id is "167".
     */
    private boolean isCity = false;
    private PlusListVideoDelegate mPlusDelegate;
    private LoadingDialog mLoadingDialog;

    /**
     * Copied from the latest RecommendInitEvent.
     */
    private int pagerPosition = -1;

    /**
     * Reset to 0 when a RecommendInitEvent carries a new id and at the start of every list that is
     * not a load-more page.
     */
    private int totalDy = 0;

    /**
     * Id of the last RecommendInitEvent, starting at -1 so the first event always counts as new.
     */
    private int nowId = -1;

    /**
     * First completely visible adapter position, updated on every scroll callback; -1 when no row
     * is fully visible.
     */
    private int nowPosition = 3;

    /**
     * Cleared when a refresh starts and set again when showListData receives data, so onBegin does
     * not start a second auto refresh while one is pending.
     */
    private boolean canRefresh = true;

    private ImageView iv_empty;
    private TextView tv_loading_tips;
    private ImageView iv_refresh_bg;
    private TextView tv_loading_success;
    private ImageView iv_ad_close;

    private ImageView iv_bg;

    private BottomSheetDialog fankuiBottomSheet;

    private BottomSheetDialog selectBottomSheetDialog;

    private BottomSheetDialog selectSuccessSheetDialog;

    private String isToutiao = "";

    private boolean namerefresh = false;

    /**
     * Set true when the fragment becomes visible and false after the hidden report is sent, so
     * each visible period produces one hidden report and repeated hide calls send nothing.
     */
    private boolean isStatics = false;

    /**
     * Pager taken from RecommendInitEvent; its visible rect decides when that sticky event is
     * removed.
     */
    private ViewPager viewPager;

    /**
     * Latest feedback popup, dismissed once the feedback request succeeds.
     */
    private NewsFeedBackPopupWindow mPopupWindow;

    /**
     * True after a county is picked (tv_city_name) and false after a city or class pick; while
     * true a refresh splices new rows into the current list instead of replacing it.
     */
    private boolean isSelectCounty;

    /**
     * Index of the row for which auto-play was last scheduled, so a scroll that ends on the same
     * video row does not start it again.
     */
    private int nowPlayPosition = 0;

    /**
     * Static, so every instance of this fragment shares one Timer; only the "头条" channel passes it
     * to its adapter.
     */
    private static Timer timer = new Timer();

    /**
     * Last navigation background value chosen for this list: a color string, an image URL, a value
     * prefixed with "<viewpager>", or "#00000000"; setUserVisibleHint posts it again whenever the
     * fragment becomes visible.
     */
    private String nowUrl = "";

    /**
     * True when the active background type is "dark"; copied into ProjectApplication.isLight
     * before a stored background is posted.
     */
    private boolean nowlight = false;
    public boolean isGray = false;

    public TopicNewsListFragment() {
        super(R.layout.frg_topic_news_list);
    }


    /**
     * Header offset from getNewsNavBgLeaveItemOffset; both scroll checks also require it to be
     * above 0, so 0 turns scroll-driven background switching off.
     */
    private int pushEventIndex = 0;

    /**
     * True when the header's display type is "glass"; on "头条" it makes the arrival position use
     * firstUrl or a transparent bar.
     */
    private boolean showGlass = false;

    /**
     * Set when the list scrolls into the leave range; on the next arrival with glass shown,
     * firstUrl is posted once and the flag is cleared, and while it is set the "头条" page header
     * stays hidden.
     */
    private boolean hashide = false;//list是否隐藏

    public void setPushEventIndex(int pushEventIndex) {
        this.pushEventIndex = pushEventIndex;
    }

    /**
     * Arrival background type; "dark" makes ProjectApplication.isLight true.
     */
    private String newsNavBgType;

    private String newsNavBgColor;

    /**
     * Leave background color, used only when newsNavBgLeaveUrl is empty.
     */
    private String newsNavBgLeaveColor;

    /**
     * Leave background image; when non-empty it takes precedence over newsNavBgLeaveColor.
     */
    private String newsNavBgLeaveUrl;


    private String newsNavBgLeaveType;

    public void setNewsNavBgLeaveColor(String newsNavBgLeaveColor) {
        this.newsNavBgLeaveColor = newsNavBgLeaveColor;
    }

    public void setNewsNavBgLeaveType(String newsNavBgLeaveType) {
        this.newsNavBgLeaveType = newsNavBgLeaveType;
    }

    /**
     * When non-empty it takes precedence over newsNavBgColor as the arrival background.
     */
    private String newsNavBgUrl;//news背景图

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

    public void setFramgentId(String id) {
        this.fragmentId = id;
    }

    public void setFramgentName(String name) {
        this.fragmentName = name;
    }

    /**
     * Channel name event built while the fragment was hidden; setUserVisibleHint posts it once the
     * fragment becomes visible.
     */
    private ChannelNameChangeEvent channelNameChangeEvent;

    /**
     * Called after the presenter toggles a follow; the toast text follows the bean's new
     * isAttentive value, so the presenter must have updated the bean first, and the row at
     * position must be a NewsListBean.
     */
    @Override
    public void showFollowSuccess(int position) {
        if (mAdapter.getData().get(position) != null) {
            if (((NewsListBean) mAdapter.getData().get(position)).getFeedback().isAttentive()) {//是否订阅
                ToastUtil.showCenterShortToast("关注成功");

            } else {
                ToastUtil.showCenterShortToast("取消关注成功");

            }
        }
        // Redraws only the changed row so the follow button shows its new state.
        mAdapter.notifyItemChanged(position);

    }

    /**
     * Builds the adapter once per fragment, with stable ids and this fragment as click listener;
     * the channel name must already be set, since it decides page-header and timer behaviour.
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList<>());
        adapter.setHasStableIds(true);
        adapter.setListener(this);


        // The page header is shown at start only when the app's start channel and this channel are
        // both "头条".
        if (TextUtils.equals("头条", Constants.START_INDEX_NAME) && TextUtils.equals("头条", fragmentName)) {
            adapter.setPageShow(true);
        }
        LogUtil.d("name = " + fragmentName);
        // Channel tag in the form name + "<a>" + id; for example a channel named "推荐" with id "12"
        // gives "推荐<a>12".
        adapter.setHome(fragmentName + "<a>" + fragmentId);
        if (TextUtils.equals("头条", fragmentName)) {
            adapter.setTimer(timer);
            // The paging header reports each page's background through this listener; a
            // transparent value means the header's own image shows through, so only the light flag
            // changes.
            adapter.setOnPageBitmapListener(new NewsListMoreScrollPageAdapterDelegate.PageBitMapChangeListener() {
                @Override
                public void onChange(String url, boolean light) {

                    LogUtil.d("change = " + url + fragmentName);
                    nowUrl = url;
                    if (TextUtils.equals("头条", fragmentName)) {
                        // For a transparent page the bar colour flag is updated and posted only
                        // while visible; other values are posted at once with redColorTop.
                        if (TextUtils.equals("#00000000", nowUrl)) {//透明色
                            if (light) {
                                nowlight = true;
                            } else {
                                nowlight = false;
                            }
                            if (mIsVisibleToUser) {
                                // change must be computed before isLight is overwritten: with
                                // isLight true and a page that is not light, change becomes true
                                // and then isLight becomes false.
                                if (ProjectApplication.isLight == nowlight) {
                                    ProjectApplication.change = false;
                                } else {
                                    ProjectApplication.change = true;

                                }
                                if (light) {
                                    ProjectApplication.isLight = true;
                                } else {
                                    ProjectApplication.isLight = false;

                                }

                                EventBus.getDefault().post(new BitmapChangeEvent(url));
                            }
                        } else {
                            EventBus.getDefault().post(new BitmapChangeEvent(url, "", redColorTop));

                        }

                    }

                }
            });
        }
        // Captures visibility at creation; later visibility changes are handled in
        // setUserVisibleHint and onHiddenChanged.
        if (mIsVisibleToUser) {
            adapter.setShow(true);
        } else {
            adapter.setShow(false);
        }

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Starts a user-triggered refresh and detaches inline video so a player is not left on rows
     * that are about to be replaced.
     */
    @Override
    protected void onRefreshData() {
        //刷新
        if (mPresenter != null) {
            // Blocks onBegin from starting another auto refresh until showListData sets this flag
            // again.
            canRefresh = false;
            mPresenter.refreshData(true);
        }

        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    /**
     * Applies grayscale to the whole fragment view when gray mode is on and this channel's id is
     * in ProjectApplication.graylist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (ProjectApplication.isGray) {

            LogUtil.d("fragmentid = " + fragmentId + "--" + fragmentName);
            int id = Integer.parseInt(fragmentId);
            for (int i = 0; i < ProjectApplication.graylist.size(); i++) {
                if (ProjectApplication.graylist.get(i) == id) {
                    Paint grayPaint = new Paint();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // A saturation of 0 turns every color to gray; the matrix is applied through a
                    // hardware layer paint, so all child views are drawn gray.
                    colorMatrix.setSaturation(0);
                    grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    getView().setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
                }

            }


        }
    }

    /**
     * Leaving the screen stops inline playback and detaches the player from its row.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("newlistfragment onPause");
        if (mDelegate != null) {
            mDelegate.showItemVideo();
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    protected void onLoadMore() {
        //上拉加载
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    private ListVideoDelegate mDelegate;

    private LinearLayout ll_ad_top;
    private ImageView iv_ad;

    /**
     * Order matters here: EventBus is registered first, the video delegate needs mAdapter and
     * rootView to exist, and the first data request goes out only after the scroll listener is
     * attached.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();

        // 初始化Delegate
        CustomIjkPlayer mPlayers = new CustomIjkPlayer();
        mPlayers.setActivity(getActivity());

        // Delegate that plays video inline inside list rows; the thumbnail callback scrolls back
        // to the playing row, but the thumbnail is turned off just below.
        mDelegate = new ListVideoDelegate(mPlayers, getActivity(), mAdapter, rootView);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                // 小窗口点击，滚动到指定position
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);

        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        iv_empty = rootView.findViewById(R.id.iv_empty);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        iv_ad = rootView.findViewById(R.id.iv_ad);

        ll_ad_top = rootView.findViewById(R.id.ll_ad_top);
        ll_ad_top.setVisibility(View.GONE);

        iv_ad_close = rootView.findViewById(R.id.iv_ad_close);
        iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.sp);
        // The "我的" channel gets a light gray refresh background instead of the layout default.
        if (TextUtils.equals("我的", fragmentName)) {
            smartRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));

        }


        // Tapping either the banner or its close icon hides the top ad banner; showListData
        // attaches a new banner click listener each time an ad is shown.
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
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动后检查可见的视频条目
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();

                    checkItemVisibility(firstPosition, lastPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // LinearLayoutManager returns -1 here when no row is fully visible, which matches
                // neither background range below.
                nowPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                LogUtil.d("nowPosition = " + nowPosition + "-------" + pushEventIndex + "---" + newsNavBgColor + "---");
                // Arrival range: exactly the header offset. With pushEventIndex 2, position 2
                // restores the arrival background, positions 3 to 5 select the leave background,
                // and position 6 or later changes nothing.
                if (nowPosition == pushEventIndex && pushEventIndex > 0) {
                    if (TextUtils.isEmpty(newsNavBgUrl)) {
                        nowUrl = newsNavBgColor;
                    } else {
                        nowUrl = newsNavBgUrl;
                    }
                    // On "头条" with glass shown, arrival posts firstUrl once after the list has
                    // been in the leave range, and otherwise a transparent bar so the glass header
                    // shows through.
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
                        nowlight = true;
                    } else {
                        nowlight = false;
                    }
                    // Records whether the light state flips before isLight is overwritten, as in
                    // the adapter listener.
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

                    LogUtil.d("nowPosition = " + nowPosition + "---" + newsNavBgType + "---" + ProjectApplication.isLight);
                    if (TextUtils.equals("头条", fragmentName)) {
                        mAdapter.setPageShow(true);

                    }
                    // In red skin mode a glass "头条" list posts the stored color together with
                    // redColorTop; otherwise only nowUrl is posted.
                    if (ProjectApplication.redSkinMode) {
                        //红色模式
                        if (TextUtils.equals("头条", fragmentName) && showGlass) {
                            EventBus.getDefault().post(new BitmapChangeEvent(newsNavBgColor, "", redColorTop));

                        } else {

                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                        }
                    } else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }


                }
                // Leave range: the three positions right after the header offset, where the leave
                // background is posted and the page header is hidden.
                if (nowPosition >= pushEventIndex + 1 && nowPosition < pushEventIndex + 4 && pushEventIndex > 0) {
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
        // The first load goes out only if a presenter was bound before initView;
        // refreshData(false) marks it as a load that the user did not trigger.
        if (mPresenter != null) {
            showLoading();
            if (TextUtils.equals(mPresenter.getId(), "167")) {
                isCity = true;
            }
            mPresenter.refreshData(false);
        }
    }

    /**
     * Scans visible rows from firstPosition up to, but not including, lastPosition for rows of
     * list type 6 or 98 and schedules playback of the first one at a new index. For example, with
     * first 2, last 6, video rows at 3 and 5, and nowPlayPosition 3, row 3 is skipped and row 5 is
     * scheduled; the loop stops after one row is scheduled. nowPlayPosition is updated before the
     * URL check, so a video row with an empty URL is recorded and the scan goes on to later rows.
     */
    public void checkItemVisibility(int firstPosition, int lastPosition) {

        // Requires the data list to have more items than lastPosition before any index is read.
        if (mAdapter.getData() != null && mAdapter.getData().size() > lastPosition) {

            for (int i = firstPosition; i < lastPosition; i++) {
                Object object = mAdapter.getData().get(i);
                if (!(object instanceof NewsListBean)) {
                    continue;
                }
                final NewsListBean NewsListBean = ((NewsListBean) object);
                if (NewsListBean.getListType() == 6 || NewsListBean.getListType() == 98) {
                    if (nowPlayPosition != i) {
                        nowPlayPosition = i;
                        final int playPosition = i;
                        if (NewsListBean.getVideoUrl().getUrl().length() > 0) {
                            // One-shot delay of 500 ms before playback starts. onFinish uses the
                            // position and the bean captured here.
                            new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    // Sets the news metadata on the delegate and records a play
                                    // event before playback starts at the captured position.
                                    mDelegate.setNews("列表", "" + NewsListBean.getId(), NewsListBean.getTitle(), 0, NewsListBean.getLikeNum(), TimeUtil.toDate(NewsListBean.getCreateTime()), NewsListBean.getIsOriginal());
                                    SmcicUtil.videoPlay("列表", "" + NewsListBean.getId(), NewsListBean.getTitle(), 0, 0, TimeUtil.toDate(NewsListBean.getCreateTime()), true, NewsListBean.getIsOriginal());
                                    mDelegate.onItemClick(playPosition, NewsListBean.getVideoUrl().getUrl(), NewsListBean.getTitle());

                                }
                            }.start();
                            break;

                        }

                    }
                }
            }


        }

    }

    /**
     * 视频列表播放
     * @param videoStartEvent
     */
    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        // NewsListUtil returns the saved play time for this URL as a string; "0" means no saved
        // position, so no seek is done.
        String playTime = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!playTime.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(playTime));
            }
        }
    }

    /**
     * Pulls to refresh only when no refresh is pending, but always scrolls to the top while a
     * presenter is bound.
     */
    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent) {//是否刷新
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
     * A theme change always starts a refresh, even when one is pending, so the rows are rebuilt
     * with the new theme.
     */
    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent) {//是否刷新
        if (mPresenter != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * A new recommend id resets totalDy; the event is taken out of EventBus's sticky store only
     * once its pager is on screen, so it is delivered again while the pager is off screen.
     */
    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        if (viewPager.getLocalVisibleRect(new Rect())) {
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;


    }


    /**
     * In landscape the background image iv_bg is shown, and in portrait it is hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("设置状态栏颜色黑色");
            iv_bg.setVisibility(View.VISIBLE);
        } else {
            LogUtil.d("设置状态栏颜色白色");
            iv_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the layout's SmartRefreshLayout and shares the same Refresh with the adapter, so the
     * adapter's rows and the fragment drive one refresh controller.
     */
    @Override
    protected Refresh getRefresh() {
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    /**
     * The adapter's error row is shown only when nothing is loaded yet, so a failed refresh keeps
     * existing rows; pull-to-refresh is enabled again either way.
     */
    @Override
    public void showNetError() {
        super.showNetError();
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }


    /**
     * Shows the loading tip and keeps pull-to-refresh available while it is shown.
     */
    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }


    /**
     * Completes the feedback flow started in onCustomerListener, which created mLoadingDialog. If
     * the removed row is the one playing, playback is stopped first. Rows above position 3 are
     * removed and the adapter is set again; lower rows are replaced by an EmptyBean so the
     * positions after them stay the same. For example, feedback on row 1 shifts every later row up
     * by one, but feedback on row 5 leaves row 6 at index 6.
     */
    @Override
    public void onNewsFeedBackSuccess(int position) {
        mLoadingDialog.dismiss();
        if (mDelegate.getPlayingPosition() == position) {
            mDelegate.reset();
            mDelegate.detach();
        }
        if (ProjectApplication.getCurrentUser() == null) {
            // The toast text depends on whether a user is logged in.
            ToastUtil.showCenterShortToast("将减少此类内容出现,登录后推荐更精准");
        } else {
            ToastUtil.showCenterShortToast("将减少此类内容出现");
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (position < 3) {
            mAdapter.getData().remove(position);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(position, new EmptyBean());

        }
    }


    @Override
    public void onNewsFeedBackError() {
        mLoadingDialog.dismiss();
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");
    }

    /**
     * The presenter must be a NewsListPresenter, since the cast fails for any other
     * implementation.
     */
    @Override
    public void bindPresenter(NewsListContract.Presenter presenter) {
        mPresenter = (NewsListPresenter) presenter;

    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * Handles every page from the presenter. An empty page only shows a toast and returns. A
     * refresh also rebuilds the ad banner and the navigation background from the first item. The
     * rows are then spliced (county mode), prepended with a "refresh" marker ("推荐") or passed to
     * the base class.
     */
    @Override
    public void showListData(List data, boolean isLoadMore) {
        tv_loading_tips.setVisibility(View.GONE);
        // Set before the empty check, so an empty reply still lets onBegin trigger the next
        // refresh.
        canRefresh = true;
        if (data == null || data.size() == 0) {
            ToastUtil.showToast("没有数据了..");
            return;
        }

        // Only a full refresh pauses a playing video; a load-more page leaves playback alone.
        if (mDelegate != null && mDelegate.getmPlayer().isPlaying() && !isLoadMore) {
            mDelegate.onPause();
        }

        // ProjectApplication.currentList is filled only while it is empty, so the first list
        // delivered by any fragment is the one kept.
        if (ProjectApplication.currentList.size() == 0) {
            ProjectApplication.currentList = data;
        }
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 2) {
            iv_empty.setVisibility(View.GONE);
        }
        if (data != null && data.size() > 2) {

            iv_empty.setVisibility(View.GONE);
        }
        if (!isLoadMore) {
            totalDy = 0;
            if (mPresenter != null) {
                // The ad banner is looked up in ProjectApplication.adMap by the presenter's
                // channel id; with no entry the banner is hidden.
                if (ProjectApplication.adMap.get(mPresenter.getId()) != null) {
                    ll_ad_top.setVisibility(View.VISIBLE);
                    NewsListBean bean = ProjectApplication.adMap.get(mPresenter.getId());
                    // Width and bottom margin are applied only when the ad has a width; the width
                    // string is parsed as a float, so it must be numeric.
                    if (bean.getNewsModalWidth() != null && bean.getNewsModalWidth().length() > 0) {
                        MyViewUtil.setViewWidth(iv_ad, Float.parseFloat(bean.getNewsModalWidth()), getContext());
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
                    // The banner image opens the ad bean's target, always tagged as "头条<a>1".
                    NewsListUtil.setNewsJumpWithSearchOrHome(iv_ad, bean, "", "头条<a>1");
                } else {
                    ll_ad_top.setVisibility(View.GONE);
                }
            }

            // The first row carries the navigation background settings for this channel, so they
            // are read only on a refresh.
            if (data != null && data.size() > 0) {
                if (data.get(0) instanceof NewsListBean) {
                    NewsListBean cacheHeaderTab = ((NewsListBean) data.get(0));
                    pushEventIndex = cacheHeaderTab.getNewsNavBgLeaveItemOffset();
                    newsNavBgUrl = cacheHeaderTab.getNewsNavBgUrl();
                    newsNavBgType = cacheHeaderTab.getNewsNavBgType();
                    String newsNavBgDisplayStyle = cacheHeaderTab.getNewsNavBgDisplayType();

                    // A previous color is kept when the header has no color of its own.
                    if (!TextUtils.isEmpty(cacheHeaderTab.getNewsNavBgColor())) {
                        newsNavBgColor = cacheHeaderTab.getNewsNavBgColor();
                    }

                    // Solid color mode: the header has a color and its display type is not
                    // "glass".
                    if (cacheHeaderTab.getNewsNavBgColor() != null && cacheHeaderTab.getNewsNavBgColor().length() > 0 && !TextUtils.equals(newsNavBgDisplayStyle, "glass")) {
                        if (cacheHeaderTab.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                        } else {
                            iv_refresh_bg.setVisibility(View.GONE);

                        }

                        nowUrl = cacheHeaderTab.getNewsNavBgColor();
                        if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
                            nowlight = true;
                        } else {
                            nowlight = false;
                        }
                        if (TextUtils.equals("头条", fragmentName)) {
                            mAdapter.setGlassShow(false);

                        }

                        // nowUrl and nowlight are stored even when hidden, so setUserVisibleHint
                        // can post them later; only a visible fragment posts now.
                        if (mIsVisibleToUser) {
                            if (ProjectApplication.isLight == nowlight) {
                                ProjectApplication.change = false;
                            } else {
                                ProjectApplication.change = true;

                            }
                            if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
                                ProjectApplication.isLight = true;
                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent(cacheHeaderTab.getNewsNavBgColor()));
                        }


                    } else {

                        // Glass mode: in red skin mode the background is the header color prefixed
                        // with "<viewpager>", with the header's image URL as redColorTop;
                        // otherwise it is the first picture of the nested item at getNewsTopNum.
                        if (TextUtils.equals(cacheHeaderTab.getNewsNavBgDisplayType(), "glass")) {//判定是毛玻璃
                            mAdapter.setGlassShow(true);
                            showGlass = true;
                            redColorTop = "";
                            if (ProjectApplication.redSkinMode) {
                                newsNavBgColor = "<viewpager>" + cacheHeaderTab.getNewsNavBgColor();

                                nowUrl = "<viewpager>" + cacheHeaderTab.getNewsNavBgColor();
                                firstUrl = "<viewpager>" + cacheHeaderTab.getNewsNavBgColor();
                                if (!TextUtils.equals(cacheHeaderTab.getNewsNavBgUrl(), "")) {
                                    redColorTop = cacheHeaderTab.getNewsNavBgUrl();
                                }


                            } else {
                                // Assumes the nested list has an item at getNewsTopNum and that it
                                // has at least one picture.
                                nowUrl = "<viewpager>" + cacheHeaderTab.getmNewsList().get(cacheHeaderTab.getNewsTopNum()).getListPicUrl().get(0);
                                firstUrl = "<viewpager>" + cacheHeaderTab.getmNewsList().get(cacheHeaderTab.getNewsTopNum()).getListPicUrl().get(0);
                            }

                            if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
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
                                if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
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
                            // No color and no glass: "auto" is posted when visible, and nowUrl
                            // keeps whatever it held before.
                            showGlass = false;
                            if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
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
                                if (TextUtils.equals(cacheHeaderTab.getNewsNavBgType(), "dark")) {
                                    ProjectApplication.isLight = true;
                                } else {
                                    ProjectApplication.isLight = false;

                                }
                                EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                            }

                        }


                    }
                    // List type 112 names the channel. A visible fragment posts the name at once;
                    // a hidden one stores it in the field for setUserVisibleHint. The visible
                    // branch declares a local variable of the same name, so the field keeps its
                    // old value there.
                    if (cacheHeaderTab.getListType() == 112) {
                        if (mIsVisibleToUser) {
                            LogUtil.d("122");
                            ChannelNameChangeEvent channelNameChangeEvent = new ChannelNameChangeEvent(cacheHeaderTab.getTitle());
                            if (cacheHeaderTab.getMcn() != null) {
                                channelNameChangeEvent.id = cacheHeaderTab.getMcn().getChannelId();
                            }
                            EventBus.getDefault().post(channelNameChangeEvent);
                        } else {
                            channelNameChangeEvent = new ChannelNameChangeEvent(cacheHeaderTab.getTitle());
                            if (cacheHeaderTab.getMcn() != null) {
                                channelNameChangeEvent.id = cacheHeaderTab.getMcn().getChannelId();

                            }

                        }
                    }
                }

            }

        }

        // County mode keeps the current row of list type 108 and its position while swapping in
        // new rows around it. For example, with 10 current rows, the type-108 row at index 2 and 8
        // new rows, the list becomes new 0, new 1, old 2, then new 3 to 7, 8 rows in total. With
        // no type-108 row, index stays 0 and only the old first row is kept. The new data needs at
        // least index + 1 items.
        if (isSelectCounty && !isLoadMore) {//是否选择区县
            List<Object> contact = mAdapter.getData();
            if (data != null && data.size() > 0 && contact != null && contact.size() > 0) {//刷新数据
                int index = 0;
                for (int i = 0; i < contact.size(); i++) {
                    if (contact.get(i) instanceof NewsListBean) {
                        if (((NewsListBean) contact.get(i)).getListType() == 108) {
                            index = i;
                            break;
                        }
                    }
                }
                LogUtil.d("index = " + index);
                // subList is a view of the adapter's own list. Every add or remove through
                // listExist changes mAdapter.getData() directly. The old rows after index are
                // dropped first.
                contact.subList(index + 1, contact.size()).clear();
                List<Object> listExist = contact.subList(0, index + 1);
                if (index != 0) {
                    List<Object> listInsert = new ArrayList<>();
                    for (int i = 0; i < index; i++) {
                        listExist.remove(0);
                        listInsert.add(data.get(i));
                    }

                    listExist.addAll(0, listInsert);
                    mAdapter.notifyItemRangeChanged(0, index);
                }
                listExist.addAll(data.subList(index + 1, data.size()));
                mAdapter.notifyDataSetChanged();
            }
        } else if (!isLoadMore && TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
            mAdapter.getData().remove("refresh");
            data.add("refresh");
            super.showListBeginData(data, isLoadMore);
            mRecyclerView.smoothScrollToPosition(0);
            setAnimation(data.size() - 1);
        } else {

            if (isLoadMore) {
                if (data != null && data.size() > 0) {
                    super.showListData(data, isLoadMore);

                } else {
                    ToastUtil.showToast("已经到底了..");
                }
            } else {

                super.showListData(data, isLoadMore);
            }

        }

        if (!isLoadMore) {
            showItemVideo(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onLike");
        if (mAdapter != null && mAdapter.getData() != null) {
            List<Object> list = mAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof NewsListBean) {
                    NewsListBean NewsListBean = (NewsListBean) list.get(i);
                    if (NewsListBean.getListType() == 93) {

                        boolean change = false;
                        for (int j = 0; j < NewsListBean.getmNewsList().size(); j++) {
                            NewsListBean mNews = NewsListBean.getmNewsList().get(j);
                            if (TextUtils.equals("" + mNews.getId(), subMainChangeEvent.newsId)) {
                                LogUtil.d("onLike =" + mNews.getTitle() + "---" + mNews.getListType());
                                list.remove(i);
                                mNews.setNewsIsLike(subMainChangeEvent.isLike);
                                list.add(i, NewsListBean);
                                change = true;

                            }
                        }
                        if (change) {
                            list.remove(i);
                            list.add(i, NewsListBean);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubListChangeEvent subMainChangeEvent) {
        LogUtil.d("onSub SubListChangeEvent");
        if (mAdapter != null && mAdapter.getData() != null) {
            List<Object> list = mAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof NewsListBean) {
                    NewsListBean NewsListBean = (NewsListBean) list.get(i);
                    if (NewsListBean.getListType() == 511 || NewsListBean.getListType() == 93 || NewsListBean.getListType() == 502 || NewsListBean.getListType() == 503) {

                        boolean change = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j) instanceof NewsListBean) {
                                NewsListBean mNews = (NewsListBean) list.get(j);

                                LogUtil.d("onsub");
                                if (TextUtils.equals(mNews.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(mNews.getMediaAccountId(), subMainChangeEvent.accountId)) {
                                    LogUtil.d("onSub =" + mNews.getTitle() + "---" + subMainChangeEvent.isSub + "---" + subMainChangeEvent.accountId);

                                    mNews.setMediaIsSubscribe(subMainChangeEvent.isSub);
                                    change = true;
                                }

                            }
                            if (change) {
                                list.remove(i);
                                list.add(i, NewsListBean);
                            }
                        }

                    } else {
                        if (TextUtils.equals(NewsListBean.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(NewsListBean.getMediaAccountId(), subMainChangeEvent.accountId)) {
                            LogUtil.d("onSub =" + NewsListBean.getTitle() + "---" + NewsListBean.getListType());
                            list.remove(i);
                            NewsListBean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            list.add(i, NewsListBean);

                        }
                    }
                }


            }

            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same flow as showListData, but without the empty check and the ad banner, and it does not
     * update pushEventIndex, the stored background fields, glass mode or firstUrl. In county mode
     * it notifies the adapter with item ranges instead of a full data change.
     */
    public void showListDataByAd(List data, boolean isLoadMore, String colorString) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;

        if (mDelegate != null && mDelegate.getmPlayer().isPlaying() && !isLoadMore) {
            mDelegate.onPause();
        }

        if (ProjectApplication.currentList.size() == 0) {
            ProjectApplication.currentList = data;
        }
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 2) {
            iv_empty.setVisibility(View.GONE);
        }
        if (data != null && data.size() > 2) {

            iv_empty.setVisibility(View.GONE);
        }
        if (!isLoadMore) {
            // Only the header's solid color or the "auto" fallback is used here; the glass branch
            // of showListData has no counterpart.
            totalDy = 0;
            if (data != null && data.size() > 0) {
                if (data.get(0) instanceof NewsListBean) {
                    NewsListBean mNewsListBean = ((NewsListBean) data.get(0));


                    if (mNewsListBean.getNewsNavBgColor() != null && mNewsListBean.getNewsNavBgColor().length() > 0) {
                        if (mNewsListBean.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                        } else {
                            iv_refresh_bg.setVisibility(View.GONE);

                        }

                        nowUrl = mNewsListBean.getNewsNavBgColor();
                        if (TextUtils.equals(mNewsListBean.getNewsNavBgType(), "dark")) {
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
                            if (TextUtils.equals(mNewsListBean.getNewsNavBgType(), "dark")) {
                                ProjectApplication.isLight = true;
                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent(mNewsListBean.getNewsNavBgColor()));
                        }


                    } else {

                        if (TextUtils.equals(mNewsListBean.getNewsNavBgType(), "dark")) {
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
                            if (TextUtils.equals(mNewsListBean.getNewsNavBgType(), "dark")) {
                                ProjectApplication.isLight = true;
                            } else {
                                ProjectApplication.isLight = false;

                            }
                            EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                        }


                    }
                    if (mNewsListBean.getListType() == 112) {
                        if (mIsVisibleToUser) {
                            LogUtil.d("122");
                            ChannelNameChangeEvent channelNameChangeEvent = new ChannelNameChangeEvent(mNewsListBean.getTitle());
                            if (mNewsListBean.getMcn() != null) {
                                channelNameChangeEvent.id = mNewsListBean.getMcn().getChannelId();
                            }
                            EventBus.getDefault().post(channelNameChangeEvent);
                        } else {
                            channelNameChangeEvent = new ChannelNameChangeEvent(mNewsListBean.getTitle());
                            if (mNewsListBean.getMcn() != null) {
                                channelNameChangeEvent.id = mNewsListBean.getMcn().getChannelId();

                            }

                        }
                    }
                }

            }

        }

        if (isSelectCounty && !isLoadMore) {//是否选择区县
            List<Object> contact = mAdapter.getData();
            if (data != null && data.size() > 0 && contact != null && contact.size() > 0) {//刷新数据
                int index = 0;
                for (int i = 0; i < contact.size(); i++) {
                    if (contact.get(i) instanceof NewsListBean) {
                        if (((NewsListBean) contact.get(i)).getListType() == 108) {
                            index = i;
                            break;
                        }
                    }
                }
                LogUtil.d("index = " + index);
                // Same county splice as in showListData: rows after the type-108 row are cleared,
                // the rows before it are replaced from data, and the rest of data is appended.
                contact.subList(index + 1, contact.size()).clear();
                List<Object> listExist = contact.subList(0, index + 1);
                mAdapter.notifyDataSetChanged();
                if (index != 0) {
                    List<Object> listInsert = new ArrayList<>();
                    for (int i = 0; i < index; i++) {
                        listExist.remove(0);
                        listInsert.add(data.get(i));
                    }

                    listExist.addAll(0, listInsert);
                    mAdapter.notifyItemRangeChanged(0, index);

                }
                listExist.addAll(data.subList(index + 1, data.size()));
                mAdapter.notifyItemRangeChanged(index + 1, listExist.size());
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
     * Shows the "recommended N items" banner. It slides down from one view height above over 500
     * ms, stays for 1000 ms, then slides back up over 200 ms and is hidden. The Handler is bound
     * to the calling thread's looper, so this must run on the main thread.
     */
    public void setAnimation(int size) {
        tv_loading_success.setText("已为您推荐" + size + "条新闻");
        tv_loading_success.setVisibility(View.VISIBLE);
        // fillAfter keeps the banner off screen until onAnimationEnd sets it to GONE.
        final TranslateAnimation mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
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
        TranslateAnimation mPushAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mPushAction.setDuration(500);
        mPushAction.setFillAfter(true);
        mPushAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_loading_success.startAnimation(mCloseAction);
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv_loading_success.startAnimation(mPushAction);

    }

    /**
     * A font size change only needs every row to be redrawn with the new text size.
     */
    @Subscribe
    public void onFontEvent(TextSizeChangeEvent event) {//字体大小改变
        mAdapter.notifyDataSetChanged();
    }


    @Subscribe
    public void showItemVideo(NewListFragmentCurrentItem currentItem) {

    }

    /**
     * Written only in setUserVisibleHint; gates every background post made from data callbacks.
     */
    private boolean mIsVisibleToUser;

    /**
     * Called by the pager on each visibility change. Playback is paused on every change. Becoming
     * visible posts any stored channel name event, restores the "头条" page header and posts the
     * stored background, and page views are reported through SmcicUtil for show and hide.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        LogUtil.d("setUserVisibleHint isVisibleToUser =" + isVisibleToUser + "---" + fragmentName);

        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                if (mAdapter != null) {
                    if (channelNameChangeEvent != null) {
                        EventBus.getDefault().post(channelNameChangeEvent);
                    }
                    if (TextUtils.equals("头条", fragmentName)) {
                        if (hashide) {
                            mAdapter.setPageShow(false);
                        } else {
                            mAdapter.setPageShow(true);

                        }
                    }

                }
                // nowUrl is empty until some background has been chosen, and nothing is posted
                // before that.
                if (nowUrl.length() > 0) {
                    if (ProjectApplication.isLight == nowlight) {
                        ProjectApplication.change = false;
                    } else {
                        ProjectApplication.change = true;
                    }

                    LogUtil.d("BitmapChangeEvent notlight = " + nowlight + "---" + nowUrl);
                    LogUtil.d("nowUrl = " + nowUrl);

                    // Unlike the data paths, isLight takes the stored nowlight directly after
                    // change is computed against the old value.
                    ProjectApplication.isLight = nowlight;
                    if (ProjectApplication.redSkinMode) {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl, "", redColorTop));

                    } else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }


                }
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

        if (isVisibleToUser) {
            showItemVideo(null);
        }
    }

    @Subscribe
    public void onEmpty(CityShowEmptyEvent cityShowEmptyEvent) {
    }


    /**
     * Drops the presenter and stops event delivery along with the view, since event handlers touch
     * views and the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();

    }

    /**
     * Mirrors setUserVisibleHint for show and hide through the fragment manager: the "头条" page
     * header follows hashide, and hiding pauses, resets and detaches the inline player.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("setUserVisibleHint onHiddenChanged" + hidden + "---" + fragmentName);

        if (hidden) {
            if (mAdapter != null) {

                if (TextUtils.equals("头条", fragmentName)) {
                    mAdapter.setPageShow(false);
                }

            }
        } else {//用户界面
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

    /**
     * Shows the base end-of-list state plus a toast.
     */
    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }

    /**
     * Shares one news item to the platform named by name, and does nothing if ShareSDK has no such
     * platform. Weibo gets the title plus URL as text and the item's share image or the default
     * picture. Other platforms get fixed text; with isWebVideo 0 they share the item's postcard as
     * an image, and otherwise a web page with the share image or the default.
     */
    public void share(String name, String title, String url, int isWebVideo, NewsListBean mNewsListBean) {
        final Platform sina = ShareSDK.getPlatform(name);
        if (sina != null) {

            Platform.ShareParams sp = new Platform.ShareParams();//分享内容
            sp.setTitle(title);
            // Compares against the instance ShareSDK returns for SinaWeibo.NAME to detect Weibo.
            if (sina == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                //分享图判空
                if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {
                    sp.setImageUrl(mNewsListBean.getShareImageUrlV2());
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                }
            } else {
                sp.setText("来自起点新闻客户端");
                if (isWebVideo == 0) {
                    sp.setImageUrl(mNewsListBean.getmPostcard());
                } else {
                    //分享图判空
                    if (mNewsListBean.getShareImageUrlV2() != null && mNewsListBean.getShareImageUrlV2().length() > 0) {
                        LogUtil.d("share image = " + mNewsListBean.getShareImageUrlV2());
                        sp.setImageUrl(mNewsListBean.getShareImageUrlV2());
                    } else {
                        sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    }

                }

            }
            sp.setUrl(url);
            sp.setTitleUrl(url);

            if (isWebVideo == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }

            sina.setPlatformActionListener(new CustomShareActionListener()); // 设置分享事件回调
            // 执行图文分享
            sina.share(sp);
        }
    }

    /**
     * Builds the more-actions sheet for one news item. Share sends it to WeChat Moments as a web
     * page; the tv_bugan action sends feedback with no content and id "0", then shows the success
     * sheet; complaint opens the complaint reason sheet. fankuiBottomSheet is assigned before the
     * sheet is shown, so every click handler can dismiss it.
     */
    public void showMenuSelect(NewsListBean newsListBean) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_menu_update, null);
        TextView shareTv = view.findViewById(R.id.tv_share);
        TextView tousuTv = view.findViewById(R.id.tv_tousu);
        TextView bugcanTv = view.findViewById(R.id.tv_bugan);


        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME, newsListBean.getTitle(), newsListBean.getShareUrl(), 1, newsListBean);
                fankuiBottomSheet.dismiss();
            }
        });

        bugcanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.putFankui(newsListBean.getId() + "", "", "0");
                showMenu();
                fankuiBottomSheet.dismiss();
            }
        });
        tousuTv.setOnClickListener(new View.OnClickListener() {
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
     * Complaint sheet: tapping a row selects only that reason, and commit sends the selected
     * reason. For the reason "其他" the typed text is sent instead of the reason label. With no
     * reasons no adapter is attached, and commit only shows the "not selected" toast.
     */
    public void showFankuiSelect(NewsListBean newsListBean, List<ContentBean> selectList) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_select, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_common);
        TextView commitTv = view.findViewById(R.id.tv_qiehuan);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentBean selectBean = null;
                // The loop keeps the last selected bean; the row listener clears every other flag,
                // so at most one bean is selected.
                for (int i = 0; selectList != null && i < selectList.size(); i++) {
                    ContentBean bean = selectList.get(i);
                    if (bean.isSelect()) {
                        selectBean = bean;
                    }
                }
                if (selectBean != null) {
                    selectBottomSheetDialog.dismiss();
                    mPresenter.putFankui(newsListBean.getId() + "", selectBean.getContent().equals("其他") ? selectBean.getEt_content() : selectBean.getContent(), selectBean.getContentId());
                    showMenu();
                } else {
                    ToastUtil.showToast("未选择举报内容");
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        if (selectList != null && selectList.size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(getContext(), selectList);
            playBillAdapter.setPartentBill(selectBottomSheetDialog);
            recyclerView.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onErrorClick() {

                }

                @Override
                public void onCustomerListener(View v, int position) {
                    LogUtil.d("position = " + position + "--" + selectList.size());
                    for (int i = 0; i < selectList.size(); i++) {
                        ContentBean bean = selectList.get(i);
                        if (i == position) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }
            });
        }
        selectBottomSheetDialog.setContentView(view);
        // The sheet's parent view exists only after setContentView, so the behavior is taken here;
        // it opens fully expanded and skips the collapsed state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        selectBottomSheetDialog.show();

    }

    /**
     * Shows the feedback success sheet; a new dialog is created on each call.
     */
    private void showMenu() {
        View view = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_success, null);
        selectSuccessSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        selectSuccessSheetDialog.setContentView(view);
        selectSuccessSheetDialog.show();

    }

    /**
     * Routes every row click by view id. The iv_1 to iv_4 and tv_name cases pass the adapter
     * position to the presenter as a class id. tv_gz, tv_jx, tv_sn and tv_sb switch to a fixed
     * class id and refresh only when that id is not already set. tv_city_name picks a county and
     * turns on the county splice in showListData.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_more:
                // iv_more and iv_more1 open the menu for nested item 0 or 1 of the clicked row.
                showMenuSelect(((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(0));
                break;
            case R.id.iv_more1:
                showMenuSelect(((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(1));
                break;

            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
                mPresenter.setClassId(String.valueOf(position));
                onRefreshData();
                break;
            case R.id.iv_lose:
            case R.id.iv_lose_2:

                // The popup's result shows a loading dialog and sends feedback with the row
                // position; onNewsFeedBackSuccess or onNewsFeedBackError dismisses that dialog
                // later.
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), v, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String content) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();
                        NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(bean.getId()), content, position);
                    }
                });
                break;
            case R.id.tv_gz:
                if (!mPresenter.getId().equals("46")) {
                    mPresenter.setClassId("46");
                    onRefreshData();
                }

                break;
            case R.id.tv_jx:
                if (!mPresenter.getId().equals("45")) {
                    mPresenter.setClassId("45");
                    onRefreshData();
                }
                break;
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
            // A class pick leaves county mode, then pulls to refresh through the refresh layout.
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
            case R.id.tv_right: {
                LogUtil.d("111");
                NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                mPresenter.follow(bean, position);
                break;
            }
            case R.id.rl_refresh:
                mPresenter.refreshData(true);
                break;

            case R.id.iv_pic://播放视频

                // Stops the player shared from MainActivity before starting this list's player, so
                // only one video plays at a time.
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }
                if (mDelegate != null) {
                    if (mAdapter.getItem(position) instanceof NewsListBean) {
                        NewsListBean item = (NewsListBean) mAdapter.getItem(position);
                        // A row with no playable URL pauses the inline player instead of starting
                        // it.
                        if (item.getVideoUrl() != null && item.getVideoUrl().getUrl().length() > 0) {
                            String videoUrl = item.getVideoUrl().getUrl();
                            LogUtil.d("url = " + videoUrl + "---isvi =" + isVisible() + "--" + mIsVisibleToUser + "---" + item.getId() + "--" + item.getTitle());
                            mDelegate.setNews("列表", "" + item.getId(), item.getTitle(), 0, item.getLikeNum(), TimeUtil.toDate(item.getCreateTime()), item.getIsOriginal());
                            SmcicUtil.videoPlay("列表", "" + item.getId(), item.getTitle(), 0, 0, TimeUtil.toDate(item.getCreateTime()), true, item.getIsOriginal());
                            mDelegate.onItemClick(position, videoUrl);
                        } else {
                            LogUtil.d("回收播放器 ");
                            mDelegate.onPause();

                        }
                    }
                    // Live header rows play their own video URL without recording a play event.
                    if(mAdapter.getItem(position)instanceof LiveHeaderBean){
                        String videoUrl = ((LiveHeaderBean) mAdapter.getItem(position)).getmVideoUrl().getUrl();
                        mDelegate.onItemClick(position, videoUrl);

                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * A city change resets the county choice and reloads with the new class id; this must run
     * while a presenter is bound.
     */
    @Subscribe
    public void initData(CityNewsEvent cityNewsEvent) {
        LogUtil.d("city = " + cityNewsEvent.getId());
        mPresenter.setClassId(cityNewsEvent.getId());
        isSelectCounty = false;
        mPresenter.setCountyId(null);
        mPresenter.refreshData(false);

    }


    @Override
    protected boolean canLoadMore() {
        return super.canLoadMore();
    }

    /**
     * Glass background for the first page of "头条", set in showListData and posted once when the
     * list scrolls back to the arrival position after leaving it.
     */
    private String firstUrl = "";
    /**
     * Extra value posted with backgrounds in red skin mode; reset to empty in glass mode and set
     * only when the header has an image URL.
     */
    private String redColorTop = "";

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }
}
