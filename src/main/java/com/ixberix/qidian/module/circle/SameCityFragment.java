/*
 * Shows a pull-to-refresh, load-more news list fed by a NewsListPresenter through the
 * NewsListContract.View callbacks, with inline video through a ListVideoDelegate. The first item
 * of each fresh result carries navigation-bar background settings; showListData turns them into
 * nowUrl and nowlight, copies them into the static ProjectApplication.isLight and change flags,
 * and announces them as a BitmapChangeEvent on the default EventBus. Scrolling near pushEventIndex
 * swaps in the "leave" settings. Visibility callbacks replay that state, pause the player and
 * report screen views, and row clicks reach onCustomerListener, which drives presenter reloads,
 * follow, feedback, sharing and bottom sheets.
 */
package com.ixberix.qidian.module.circle;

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

public class SameCityFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsListContract.View,
        OnCustomClickListener {

    /**
     * Static, so one Timer is shared by every instance of this fragment; generateAdapter hands it
     * to the adapter only for the fragment named "头条".
     */
    private static Timer timer=new Timer();

    public static final String TAG = "SameCityFragment";

    /**
     * Set by bindPresenter and cleared by unbindPresenter. Most loading paths check it for null
     * first, but onCustomerListener, initData and the menu handlers call it directly.
     */
    private NewsListPresenter mPresenter;
    /**
     * The inline list player. initView builds it, and refresh, pause, hide, feedback removal and
     * clicks on iv_pic reset, detach or drive it.
     */
    private ListVideoDelegate mDelegate;
    private PlusListVideoDelegate mPlusDelegate;
    private boolean isCity=false;
    private ImageView iv_bg;
    private ImageView iv_ad;
    private ImageView iv_ad_close;
    private LinearLayout ll_ad_top;

    private ViewPager viewPager;
    /**
     * pagerPosition, totalDy and nowId are written by onRecommentInit. totalDy is also zeroed on
     * every non-load-more result.
     */
    private int pagerPosition=-1;
    private int totalDy=0;
    private int nowId=-1;
    /**
     * Index of the first completely visible row, rewritten on every scroll step. The starting
     * value 3 only matters until the first scroll.
     */
    private int nowPosition=3;
    private String isToutiao="";
    private boolean namerefresh=false;
    private boolean isStatics=false;
    private int nowPlayPosition=0;
    private TextView tv_loading_tips;
    private TextView tv_loading_success;
    /**
     * Current navigation background value: a color string, an image url, a "<viewpager>"-prefixed
     * value, "#00000000" or "auto". setUserVisibleHint re-posts it when the fragment becomes
     * visible, unless it is still the empty starting value.
     */
    private String nowUrl="";
    /**
     * True when the active background type is "dark". It is later copied into
     * ProjectApplication.isLight, so true here means the shared flag is set to true.
     */
    private boolean nowlight=false;
    public boolean isGray=false;
    /**
     * Holds a channel-name event built while the fragment was not visible. setUserVisibleHint
     * posts it each time the fragment becomes visible; it is never cleared, so it is re-posted on
     * every later visit.
     */
    private ChannelNameChangeEvent channelNameChangeEvent;
    private  String fragmentName;
    private  String fragmentId;
    /**
     * Row index at which scrolling switches the navigation background. It comes from the first
     * item's getNewsNavBgLeaveItemOffset, and 0 or less turns the switching off because both
     * scroll checks require pushEventIndex > 0.
     */
    private int pushEventIndex=0;
    private ImageView iv_refresh_bg;
    /**
     * True after a county is picked (tv_city_name). The next non-load-more result is then merged
     * into the current list around the type-108 row instead of replacing it; a class change or
     * CityNewsEvent sets it back to false.
     */
    private boolean isSelectCounty;

    /**
     * The three plain fields apply when the row at pushEventIndex becomes the first fully visible
     * row. The three "Leave" fields apply when one of the next three rows does. A url takes
     * precedence over the color of the same group.
     */
    private String newsNavBgUrl;
    private String newsNavBgType;
    private String newsNavBgColor;
    private String newsNavBgLeaveType;
    private String newsNavBgLeaveUrl;
    private String newsNavBgLeaveColor;
    /**
     * Set when the first item's display type is "glass". It makes the "头条" scroll logic use
     * firstUrl or transparent instead of the configured background.
     */
    private boolean showGlass=false;
    /**
     * Set once the leave range is reached. The next arrival at pushEventIndex on "头条" in glass
     * mode consumes it to restore firstUrl, and while it is set, becoming visible keeps the
     * adapter's page hidden.
     */
    private boolean hashide=false;
    private String firstUrl="";
    /**
     * Extra value passed as the third BitmapChangeEvent argument in red-skin mode. It is reset to
     * "" on every glass result and filled from the first item's background url.
     */
    private String redColorTop="";

    private NewsFeedBackPopupWindow mPopupWindow;
    private LoadingDialog mLoadingDialog;
    private BottomSheetDialog fankuiBottomSheet;
    private BottomSheetDialog selectBottomSheetDialog;

    private BottomSheetDialog selectSuccessSheetDialog;
    /**
     * Cleared when a refresh is started and set again when results arrive. onBegin only starts a
     * refresh while it is true, so repeated begin events during a load do not stack refreshes.
     */
    private boolean canRefresh=true;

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
        LogUtil.d("name = "+fragmentName+ "-- TYPE =" + this.newsNavBgType);
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
        LogUtil.d("name = "+fragmentName+"-- BGURL =" + this.newsNavBgUrl);
    }
    private ImageView iv_empty;

    /**
     * Name and id are read by generateAdapter (home string, page-show and timer decisions) and by
     * onActivityCreated, so they need to be set before those run.
     */
    public void setFramgentId(String id)  {
        this.fragmentId = id;
    }

    public void setFramgentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    /**
     * Passes the layout to the base fragment. The ids looked up in initView and getRefresh (sp,
     * iv_bg, iv_ad, tv_loading_tips and others) have to exist in it.
     */
    public SameCityFragment() {
        super(R.layout.frg_topic_news_list);
    }

    /**
     * Called after mPresenter.follow from the tv_right click. The item at position is cast to
     * NewsListBean, and its feedback attentive flag, already updated by then, picks the follow or
     * unfollow toast before the row is rebound.
     */
    @Override
    public void showFollowSuccess(int position) {

        if(mAdapter.getData().get(position)!=null){
            if(((NewsListBean)mAdapter.getData().get(position)).getFeedback().isAttentive()){
                ToastUtil.showCenterShortToast("关注成功");
            }else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }
        mAdapter.notifyItemChanged(position);

    }
    /**
     * Builds the adapter with stable ids and this fragment as its click listener. The home string
     * joins name and id with "<a>", so name "头条" and id "1" give "头条<a>1", the same form used for
     * the ad jump below.
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter mAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setHasStableIds(true);
        mAdapter.setListener(this);
        // Both conditions must hold. On any other fragment, or when the start index is another
        // channel, the page stays at the adapter's default here.
        if(TextUtils.equals("头条",Constants.START_INDEX_NAME)&&TextUtils.equals("头条",fragmentName)){  //只有在头条是首页并且是本栏目的时候才显示
            mAdapter.setPageShow(true);
        }
        LogUtil.d("name = "+fragmentName);
        mAdapter.setHome(fragmentName+"<a>"+fragmentId);

        if(TextUtils.equals("头条",fragmentName)){
            mAdapter.setTimer(timer);
            // The adapter reports the current banner background through this listener.
            mAdapter.setOnPageBitmapListener(new NewsListMoreScrollPageAdapterDelegate.PageBitMapChangeListener() {
                @Override
                public void onChange(String url,boolean isDark) {
                    LogUtil.d("change = "+url+fragmentName);
                    nowUrl=url;
                    // 这个接口只有在头条页面才会使用

                    if(TextUtils.equals("头条",fragmentName)){
                        // The transparent value "#00000000" only changes shared state while
                        // visible: isLight follows isDark, and change records whether that flips
                        // the previous value. For example, isLight false and isDark true give
                        // change = true, then isLight = true. Any other url is posted straight
                        // away with redColorTop, visible or not.
                        if(TextUtils.equals("#00000000",nowUrl)){
                            if(isDark){
                                nowlight=true;
                            }else {
                                nowlight=false;
                            }
                            if(mIsVisibleToUser){
                                if(ProjectApplication.isLight==nowlight){
                                    ProjectApplication.change=false;
                                }else {
                                    ProjectApplication.change=true;
                                }
                                if(isDark){
                                    ProjectApplication.isLight=true;
                                }else {
                                    ProjectApplication.isLight=false;
                                }
                                EventBus.getDefault().post(new BitmapChangeEvent(url));
                            }
                        }else {
                            EventBus.getDefault().post(new BitmapChangeEvent(url,"",redColorTop));
                        }
                    }
                }
            });
        }


        // The visibility known at build time decides the adapter's initial show flag. Later
        // visibility changes go through setUserVisibleHint, not this flag.
        if (mIsVisibleToUser) {
            mAdapter.setShow(true);
        } else {
            mAdapter.setShow(false);
        }
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Invoked by the pull-to-refresh. canRefresh stays false until showListData runs, and the
     * player is reset and detached so a playing video is not left attached to a row the refresh
     * may replace.
     */
    @Override
    protected void onRefreshData() {
       if (mPresenter != null) {
           canRefresh = false;
           mPresenter.refreshData(true);
       }
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




        // Grayscale mode: if this fragment's id is in ProjectApplication.graylist, the whole view
        // is drawn through a hardware layer whose paint has a zero-saturation color matrix.
        // fragmentId must be a decimal integer string here, because Integer.parseInt throws
        // otherwise.
        if(ProjectApplication.isGray){
            LogUtil.d("fragmentid = "+fragmentId+"--"+fragmentName);
            int fragment=Integer.parseInt(fragmentId);
            int i=0;
            for(i=0;i<ProjectApplication.graylist.size();i++){
                if(ProjectApplication.graylist.get(i)==fragment){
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
     * Leaving the screen runs showItemVideo, then resets and detaches the player, so no video
     * keeps playing in the background.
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


        if (mPresenter != null) {

            mPresenter.loadMore();


        }
    }

    /**
     * Registers for events first, then builds the player with the root view, finds the views and
     * attaches the scroll listener. The first load only starts if a presenter is already bound.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();
        ListVideoDelegate mDelegate;
        CustomIjkPlayer mPlayer = new CustomIjkPlayer();
        mPlayer.setActivity(getActivity());
        mDelegate = new ListVideoDelegate(mPlayer, getActivity(), mAdapter, rootView);
        // Tapping the player thumbnail smooth-scrolls the list back to the row that is playing.
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);
        // The player is built in a local variable and only stored in the field once it is
        // configured.
        this.mDelegate= mDelegate;
        tv_loading_tips=(TextView)rootView.findViewById(R.id.tv_loading_tips);
        iv_empty=(ImageView)rootView.findViewById(R.id.iv_empty);


        iv_bg=(ImageView)rootView.findViewById(R.id.iv_bg);
        iv_refresh_bg=(ImageView)rootView.findViewById(R.id.iv_refresh_bg);
        iv_ad=(ImageView)rootView.findViewById(R.id.iv_ad);
        ll_ad_top=(LinearLayout)rootView.findViewById(R.id.ll_ad_top);
        ll_ad_top.setVisibility(View.GONE);
        iv_ad_close=(ImageView)rootView.findViewById(R.id.iv_ad_close);
        iv_refresh_bg=(ImageView)rootView.findViewById(R.id.iv_refresh_bg);
        SmartRefreshLayout mSmartRefreshLayout =rootView.findViewById(R.id.sp);

        // The "我的" list gets a light gray background color on its refresh layout.
        if(TextUtils.equals("我的",fragmentName)){
            mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }


        // Tapping either the banner or its close icon hides the top ad. showListData later
        // replaces the banner listener with one that does the same.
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

        tv_loading_success=(TextView)rootView.findViewById(R.id.tv_loading_success);
        // When scrolling stops, the visible range is checked for a video row to auto-play. Every
        // scroll step also re-evaluates the navigation background around pushEventIndex.
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                     LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();

                    checkItemVisibility(firstVisibleItemPosition,lastVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);

                LinearLayoutManager linearManager = (LinearLayoutManager)recyclerView1.getLayoutManager();

                int first = linearManager.findFirstCompletelyVisibleItemPosition();

                // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION)
                // when no row is fully visible, and -1 never matches either range below.
                nowPosition = first;
                LogUtil.d("nowPosition = "+nowPosition +"-------"+pushEventIndex+"---"+ newsNavBgColor +"---");

                // Example with pushEventIndex = 5: row 5 first fully visible applies the plain
                // settings, rows 6, 7 and 8 apply the Leave settings, and rows 0 to 4 or 9 and
                // beyond change nothing. onScrolled fires on each step, so the same event is
                // posted repeatedly while the row stays first.
                if(nowPosition==pushEventIndex&&pushEventIndex>0) {

                    if(TextUtils.isEmpty(newsNavBgUrl)) {
                        nowUrl = newsNavBgColor;
                    }else {
                        nowUrl = newsNavBgUrl;
                    }
                    // On "头条" in glass mode the configured value is overridden. If the leave range
                    // was reached earlier (hashide), firstUrl is restored once and hashide is
                    // cleared; otherwise, or when firstUrl is empty, the bar becomes transparent.
                    if(TextUtils.equals("头条",fragmentName)){

                        //如果是头条页面
                        if(showGlass){

                            if(firstUrl!=null&&firstUrl.length()>0){
                                LogUtil.d("hashide ="+hashide);
                                if(hashide){
                                    nowUrl=firstUrl;
                                    hashide=false;
                                }else {
                                    nowUrl="#00000000";
                                }

                            }else {
                                nowUrl="#00000000";
                            }

                        }
                    }

                    if(TextUtils.equals(newsNavBgType,"dark")) {
                        nowlight=true;
                    }else {
                        nowlight=false;
                    }
                    // change is true only when the new dark/light value differs from the shared
                    // one, and the shared value is written after that comparison.
                    if(ProjectApplication.isLight==nowlight){
                        ProjectApplication.change=false;
                    }else {
                        ProjectApplication.change=true;
                    }
                    if(TextUtils.equals(newsNavBgType,"dark")) {
                        ProjectApplication.isLight = true;
                    }else{
                        ProjectApplication.isLight = false;
                    }
                    LogUtil.d("nowPosition = "+nowPosition+"---"+ newsNavBgType +"---"+ProjectApplication.isLight);
                    // The red-skin check is a separate if statement on the same line, still inside
                    // the pushEventIndex block. In red-skin mode, glass "头条" posts the raw
                    // newsNavBgColor with redColorTop; every other case posts nowUrl.
                    if(TextUtils.equals("头条",fragmentName)){
                        mAdapter.setPageShow(true);
                    }if(ProjectApplication.redSkinMode){
                    if(TextUtils.equals("头条",fragmentName)&&showGlass){   //头条页面中通过事件给indicator传入颜色
                        EventBus.getDefault().post(new BitmapChangeEvent(newsNavBgColor,"",redColorTop));
                    }else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }
                }else {
                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                }
                }

                // Leave range, e.g. rows 6 to 8 when pushEventIndex is 5. Besides using the Leave
                // settings, it sets hashide and hides the adapter's page on every fragment, not
                // only "头条".
                if(nowPosition>=(pushEventIndex+1)&& nowPosition<(pushEventIndex+4)&&pushEventIndex>0){

                    hashide=true;

                    if(TextUtils.isEmpty(newsNavBgLeaveUrl)) {
                        nowUrl = newsNavBgLeaveColor;
                    }else {
                        nowUrl = newsNavBgLeaveUrl;
                    }

                    if(TextUtils.equals(newsNavBgLeaveType,"dark")) {
                        nowlight=true;
                    }else {
                        nowlight=false;
                    }
                    if(ProjectApplication.isLight==nowlight){
                        ProjectApplication.change=false;
                    }else {
                        ProjectApplication.change=true;
                    }

                    if(TextUtils.equals(newsNavBgLeaveType,"dark")) {
                        ProjectApplication.isLight = true;
                    }else {
                        ProjectApplication.isLight = false;
                    }


                    mAdapter.setPageShow(false);
                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));



                }


            }

            // Only logs whether more can be loaded; loading more is triggered through onLoadMore.
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                LogUtil.d("onBottomReach  "+canLoadMore());
            }

        });



        // A presenter id of "167" sets isCity. refreshData(false) starts the first load without
        // the pull animation.
        if (mPresenter != null) {
            showLoading();
            if(TextUtils.equals(mPresenter.getId(),"167")){
                isCity=true;
            }
            mPresenter.refreshData(false);

        }
    }

    /**
     * Schedules auto-play for the first video row (list type 6 or 98) in the range whose url is
     * not empty. The loop scans from first up to but not including last, and it runs only when the
     * data list is longer than last.
     */
    public void checkItemVisibility(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        if(mAdapter.getData()!=null&&mAdapter.getData().size()>lastVisibleItemPosition) {
            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
                Object object = mAdapter.getData().get(i);
                if (object instanceof NewsListBean) {
                    final NewsListBean tvBean = (NewsListBean) object;
                    if (tvBean.getListType() == 6 ||tvBean.getListType() == 98) {
                        // nowPlayPosition keeps the same row from being scheduled twice in a row.
                        // Example: visible rows 2 to 6 with video rows 3 and 5 and nowPlayPosition
                        // 0 schedule row 3; the next idle stop over the same range skips row 3 and
                        // schedules row 5. A video row with an empty url still updates
                        // nowPlayPosition, and the scan moves on.
                        if (nowPlayPosition != i) {
                            nowPlayPosition = i;
                            final int playPosition = i;
                            if (tvBean.getVideoUrl().getUrl().length() > 0) {
                                // One 500 ms interval gives a single onFinish about half a second
                                // after the scroll stops. break ends the scan after the first
                                // scheduled row.
                                CountDownTimer timer = new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }
                                    @Override
                                    public void onFinish() {
                                        // onFinish plays the row it was scheduled for, even if
                                        // another row was scheduled in the meantime.
                                        mDelegate.setNews("详情",tvBean.getId() + "", tvBean.getTitle(), 0, tvBean.getLikeNum(), TimeUtil.toDate(tvBean.getCreateTime()),tvBean.getIsOriginal());
                                        SmcicUtil.videoPlay("列表", tvBean.getId() + "", tvBean.getTitle(), 0,0, TimeUtil.toDate(tvBean.getCreateTime()), true, tvBean.getIsOriginal());
                                        mDelegate.onItemClick(playPosition, tvBean.getVideoUrl().getUrl(),tvBean.getTitle());
                                    }
                                };

                                timer.start();
                                break;
                            }

                        }

                    }

                }
            }

        }
    }


    /**
     * Looks up the play time string for the event url with NewsListUtil.getPlayTime. Any value
     * other than "0" is parsed as a long and passed to seekToReady, so a non-numeric value would
     * throw NumberFormatException.
     */
    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent){
        String playTime= NewsListUtil.getPlayTime(videoStartEvent.url);
        if(!playTime.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady( Long.parseLong(playTime));

            }
        }
    }

    /**
     * Jumps to the top whenever a presenter is bound, but starts the refresh animation only while
     * canRefresh is true, and clears the flag so a second begin event during that load is ignored.
     */
    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent){
        LogUtil.d("onbEGIN");
        if(mPresenter!=null){
            if(canRefresh){
                canRefresh=false;
                mRefresh.autoRefresh();
            }

            mRecyclerView.scrollToPosition(0);

        }

    }

    /**
     * Unlike onBegin, a theme change refreshes without checking canRefresh.
     */
    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent){
        if(mPresenter!=null){
           mRefresh.autoRefresh();
           mRecyclerView.scrollToPosition(0);
        }

    }
    /**
     * A new id starts the scroll offset again from 0. The sticky event is removed only once the
     * pager reports a visible rect, so until then it stays available to later subscribers.
     */
    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent){
        if(nowId!=recommendInitEvent.id){
            totalDy=0;

        }
        nowId=recommendInitEvent.id;;

        viewPager=recommendInitEvent.viewPager;

        if(viewPager.getLocalVisibleRect(new Rect())){

            EventBus.getDefault().removeStickyEvent(recommendInitEvent);

        }
        pagerPosition=recommendInitEvent.pagerPosition;

    }

    /**
     * The iv_bg view is only shown in landscape and hidden in any other orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏

            LogUtil.d("设置状态栏颜色黑色");
            iv_bg.setVisibility(View.VISIBLE);
        }
        else {
            LogUtil.d("设置状态栏颜色白色");
            iv_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the layout with id sp and gives the same Refresh to the adapter, so rows and fragment
     * control one refresh object.
     */
    @Override
    protected Refresh getRefresh() {
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    /**
     * The adapter's error view is only used when nothing is loaded yet; with rows on screen they
     * stay. Pull-to-refresh is enabled again either way.
     */
    @Override
    public void showNetError() {
        super.showNetError();
        if (mAdapter.getData().size() <= 0) {

            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);

    }

    /**
     * Result of a feedback submitted from the iv_lose popup, which created mLoadingDialog, so that
     * dialog must exist. The player is stopped if it is on the reported row.
     */
    @Override
    public void onNewsFeedBackSuccess(final int pisition) {
        mLoadingDialog.dismiss();

        if (mDelegate.getPlayingPosition() == pisition) {
            mDelegate.reset();
            mDelegate.detach();
        }
        if(ProjectApplication.getCurrentUser()==null){
            ToastUtil.showCenterShortToast("将减少此类内容出现,登录后推荐更精准");
        }else {
            ToastUtil.showCenterShortToast("将减少此类内容出现");
        }

        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
        // Rows 0 to 2 are removed and the adapter is set again, so everything rebinds and later
        // rows move up. Example: position 1 removed turns old row 2 into row 1. From row 3 on, the
        // row is replaced by an EmptyBean placeholder, so other positions stay put.
        if(pisition<3){
            mAdapter.getData().remove(pisition);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setData(pisition,new EmptyBean());
        }
    }

    @Override
    public void onNewsFeedBackError() {
        mLoadingDialog.dismiss();
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");
    }

    /**
     * The presenter must be a NewsListPresenter; any other implementation fails this cast with
     * ClassCastException.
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
     * Takes a page of rows from the presenter. An empty or null page shows a toast and returns
     * before any other step, including the load-more branch further down.
     */
    @Override
    public void showListData(final List data, final boolean isLoadMore) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh=true;

        if(data==null||data.size()==0){
            ToastUtil.showToast("没有数据了..");
            return;
        }
        if(mDelegate!=null){
            // A playing video is paused on a fresh result only; loading more leaves playback
            // alone.
            if(mDelegate.getmPlayer().isPlaying()&&!isLoadMore){
                mDelegate.onPause();
            }
        }


        // The global current list is only filled when it is empty, so it keeps the first non-empty
        // page delivered to it.
        if(ProjectApplication.currentList.size()==0){
            ProjectApplication.currentList=data;
        }
        // The empty image is hidden when either the current rows or the new page have more than
        // two items; with two or fewer it keeps its previous state.
        if(mAdapter!=null&&mAdapter.getData()!=null&&mAdapter.getData().size()>2){
            iv_empty.setVisibility(View.GONE);
        }
        if(data!=null&&data.size()>2){
            iv_empty.setVisibility(View.GONE);
        }

           // The rest of this block runs only for a fresh result: it sets up the ad banner and
           // reads the first item's background settings.
           if(!isLoadMore) {

               totalDy = 0;

               if (mPresenter != null) {
                   // The top ad comes from ProjectApplication.adMap, keyed by the presenter id.
                   // When the bean has a modal width, that string is parsed as a float for the
                   // image width and its bottom value is converted from dp to px for the banner
                   // margin.
                   if(ProjectApplication.adMap.get(mPresenter.getId())!=null){
                       ll_ad_top.setVisibility(View.VISIBLE);
                       NewsListBean bean=ProjectApplication.adMap.get(mPresenter.getId());

                       if(bean.getNewsModalWidth()!=null&&bean.getNewsModalWidth().length()>0){
                           MyViewUtil.setViewWidth(iv_ad, Float.parseFloat(bean.getNewsModalWidth()),getContext());
                           MyViewUtil.setViewBottomMargin(ll_ad_top, DensityUtil.dip2px(bean.getNewsModalBottom()));
                       }
                       LogUtil.d("adMap get"+mPresenter.getId()+"----"+bean.getTitle());
                       ll_ad_top.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               ll_ad_top.setVisibility(View.GONE);

                           }
                       });

                       if(bean.getListPicUrl()!=null&&bean.getListPicUrl().size()>0){
                           // Only the first picture url is loaded into the ad image, and the jump
                           // target is bound to the same image with the fixed home string
                           // "头条<a>1".
                           MyGlideUtils.loadIv(getContext(),  (String) bean.getListPicUrl().get(0), iv_ad);
                       }
                       NewsListUtil.setNewsJumpWithSearchOrHome(iv_ad,bean,"", "头条<a>1");

                   }else {
                       ll_ad_top.setVisibility(View.GONE);
                   }

               }
            if(data!=null&&data.size()>0&&data.get(0) instanceof NewsListBean){
                NewsListBean bean=(NewsListBean)data.get(0);
                // pushEventIndex and the plain background url and type are taken from the first
                // row on every refresh. The color is only replaced when the new one is not empty,
                // so an older color survives a result without one.
                pushEventIndex=bean.getNewsNavBgLeaveItemOffset();

                newsNavBgUrl=bean.getNewsNavBgUrl();
                newsNavBgType=bean.getNewsNavBgType();
                String disPlayType=bean.getNewsNavBgDisplayType();
                if(!TextUtils.isEmpty(bean.getNewsNavBgColor())){
                    newsNavBgColor=bean.getNewsNavBgColor();
                }



                // Three cases: a color with any display type except "glass" uses that color,
                // "glass" uses a pager image or color, and everything else posts "auto". In each
                // case the shared flags and the event are only touched while visible; otherwise
                // nowUrl and nowlight wait for setUserVisibleHint.
                if(bean.getNewsNavBgColor()!=null&&bean.getNewsNavBgColor().length()>0&&!TextUtils.equals(disPlayType,"glass")){

                    if(bean.getListType()==113){
                        iv_refresh_bg.setVisibility(View.GONE);
                    }else {
                        iv_refresh_bg.setVisibility(View.GONE);
                    }
                    nowUrl=bean.getNewsNavBgColor();

                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                      nowlight=true;
                    }else {
                      nowlight=false;
                    }

                    if(TextUtils.equals("头条",fragmentName)){
                        mAdapter.setGlassShow(false);
                    }

                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change=false;
                        }else {
                            ProjectApplication.change=true;
                        }
                        if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                            ProjectApplication.isLight=true;
                        }else {
                            ProjectApplication.isLight = false;
                        }

                        EventBus.getDefault().post(new BitmapChangeEvent(bean.getNewsNavBgColor()));
                    }
                }else if(TextUtils.equals( bean.getNewsNavBgDisplayType(),"glass")){

                    mAdapter.setGlassShow(true);
                    showGlass=true;
                    redColorTop="";

                    // In red-skin mode the glass value is the color with a "<viewpager>" prefix,
                    // and redColorTop takes the background url whenever it differs from "".
                    // Otherwise the value is the first picture of the nested item at
                    // getNewsTopNum, so mNewsList must have that index and the item must have at
                    // least one picture.
                    if(ProjectApplication.redSkinMode){
                        newsNavBgColor="<viewpager>"+bean.getNewsNavBgColor();
                        nowUrl="<viewpager>"+bean.getNewsNavBgColor();
                        firstUrl="<viewpager>"+bean.getNewsNavBgColor();
                        if(!TextUtils.equals(bean.getNewsNavBgUrl(),"")){
                            redColorTop=bean.getNewsNavBgUrl();
                        }
                    }else {
                        nowUrl = "<viewpager>" + (String) ((NewsListBean) bean.getmNewsList().get(bean.getNewsTopNum())).getListPicUrl().get(0);
                        firstUrl = "<viewpager>" + (String) ((NewsListBean) bean.getmNewsList().get(bean.getNewsTopNum())).getListPicUrl().get(0);
                    }

                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                        nowlight=true;
                    }else {
                        nowlight=false;
                    }
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change=false;
                        }else {
                            ProjectApplication.change=true;
                        }
                        if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                            ProjectApplication.isLight=true;
                        }else {
                            ProjectApplication.isLight = false;
                        }
                        if(ProjectApplication.redSkinMode){
                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl,"",redColorTop));
                        }else {
                            EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                        }

                    }

                }

                else {


                    showGlass=false;
                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                        nowlight=true;

                    }else {

                        nowlight=false;
                    }
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change=false;
                        }else {
                            ProjectApplication.change=true;
                        }
                        if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                            ProjectApplication.isLight=true;
                        }else {
                            ProjectApplication.isLight = false;
                        }
                        EventBus.getDefault().post(new BitmapChangeEvent("auto"));

                    }
                }



                // A first row of list type 112 renames the channel with its title, adding the MCN
                // channel id when present. If the fragment is hidden, the event is held in
                // channelNameChangeEvent for the next time it becomes visible.
                if(bean.getListType()==112){
                    if(mIsVisibleToUser) {
                        LogUtil.d("122");
                        ChannelNameChangeEvent changeEvent1 = new ChannelNameChangeEvent(bean.getTitle());
                        if(bean.getMcn()!=null){
                            changeEvent1.id = bean.getMcn().getChannelId();
                        }
                        EventBus.getDefault().post(changeEvent1);

                    }else {
                        channelNameChangeEvent=new ChannelNameChangeEvent(bean.getTitle());
                        if(bean.getMcn()!=null){
                            channelNameChangeEvent.id = bean.getMcn().getChannelId();
                        }
                    }
                }

            }


           }
           // County merge: the selector row (list type 108) is searched for in the current list;
           // if none is found, index falls back to 0.
           if(isSelectCounty&&!isLoadMore){
               List<Object> oldList= mAdapter.getData();
               if(data!=null&&data.size()>0&&oldList!=null&&oldList.size()>0){

                   int index=0;
                   for(index=0;index<oldList.size();index++){
                       if(oldList.get(index) instanceof NewsListBean){
                           NewsListBean newsListBean=(NewsListBean)oldList.get(index);
                           if(newsListBean.getListType()==108){
                               break;
                           }
                       }
                   }
                   // 没有找到地区选择项时从头开始
                   if(index>=oldList.size()){
                       index=0;
                   }
                   LogUtil.d("index = "+index);
                   // oldHeadList is a subList view of the adapter list, so every change through it
                   // changes the adapter data directly.
                   List<Object> oldHeadList= oldList.subList(0,index+1);

                   // The first index rows are replaced by data[0..index-1], while the selector row
                   // stays. data must have at least index + 1 items for the loop and the subList
                   // below.
                   if(index!=0){
                       List<Object> temList=new ArrayList<>();
                       for(int i=0;i<index;i++){
                           oldHeadList.remove(0);
                           temList.add(data.get(i));
                       }
                       oldHeadList.addAll(0,temList);
                       mAdapter.notifyItemRangeChanged(0,index);

                   }
                   // New items from data[index+1] onward are inserted right after position index.
                   // For example, with the 108 row at index 2, data[3..] goes in directly after
                   // position 2. Items that were after index in the adapter list are removed
                   // afterwards.
                   oldHeadList.addAll(data.subList(index+1,data.size()));
                   // Example with index 2, old list [A, B, S, D, E] and data [a, b, c, d, e]: the
                   // head becomes [a, b, S], adding data[3..] gives [a, b, S, d, e, D, E], and
                   // clearing from size 5 leaves [a, b, S, d, e]. data's own item at index 2 is
                   // not used.
                   oldList.subList(oldHeadList.size(),oldList.size()).clear();
                   mAdapter.notifyDataSetChanged();


               }




           }else if(!isLoadMore&& TextUtils.equals(fragmentName,"推荐")&& mAdapter.getData().size()>0){
               // For "推荐" with rows already present, the "refresh" marker string is moved to the
               // end of the new page, the page is shown through showListBeginData, the list
               // scrolls to the top and a count banner appears. The marker is not counted, so 10
               // news rows plus the marker show 10.
               mAdapter.getData().remove("refresh");
               data.add("refresh");
               super.showListBeginData(data, isLoadMore);
               mRecyclerView.smoothScrollToPosition(0);
               setAnimation(data.size()-1);
           }else if(isLoadMore){

                if(data!=null&&data.size()>0){  //加载更多有数据
                    super.showListData(data, isLoadMore);
                }else {
                    ToastUtil.showToast("已经到底了..");
                }

            }else {
                super.showListData(data, isLoadMore);
            }
        if(!isLoadMore){
            showItemVideo(null);
        }

    }

    /**
     * A like change for one news id updates every type-93 row whose nested list holds that id,
     * compared as strings. The row is removed and reinserted at the same index, so the order stays
     * the same, and the list is only rebound when something matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent){
        LogUtil.d("onLike");
        if(mAdapter!=null&&mAdapter.getData()!=null){
            List<Object> data=mAdapter.getData();
            for(int i=0;i<data.size();i++){
                if(data.get(i )instanceof NewsListBean){
                    NewsListBean newsListBean=(NewsListBean)data.get(i);
                    if(newsListBean.getListType()==93){


                        boolean isDeleted=false;
                       for(int j=0;j<newsListBean.getmNewsList().size();j++){
                            NewsListBean  temp=(NewsListBean)newsListBean.getmNewsList().get(j);
                            if(TextUtils.equals(temp.getId()+"",subMainChangeEvent.newsId)) {
                                LogUtil.d("onLike =" + temp.getTitle() + "---" + temp.getListType());
                                data.remove(i);
                                temp.setNewsIsLike(subMainChangeEvent.isLike);
                                data.add(i, newsListBean);
                                isDeleted=true;
                            }
                        }
                        if(isDeleted){
                            data.remove(i);
                            data.add(i, newsListBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }


    }
    /**
     * A subscribe change matches rows by open id or by account id. Container rows of types 511,
     * 93, 502 and 503 trigger a scan of the whole adapter list, not their nested items, and the
     * list is rebound after the outer scan even if nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubListChangeEvent subMainChangeEvent){
        LogUtil.d("onSub SubListChangeEvent");

        if(mAdapter!=null&&mAdapter.getData()!=null){
            List<Object> data=mAdapter.getData();
            for(int i=0;i<data.size();i++){
                if(data.get(i )instanceof NewsListBean){
                    NewsListBean newsListBean=(NewsListBean)data.get(i);

                    if (newsListBean.getListType() == 511 || newsListBean.getListType() == 93||newsListBean.getListType() ==502||newsListBean.getListType() ==503) {
                        boolean isDeleted=false;
                        for(int j=0;j<data.size();j++){
                            if(data.get(j) instanceof NewsListBean) {
                                NewsListBean temp=(NewsListBean)data.get(j);
                                LogUtil.d("onsub");
                                if (TextUtils.equals(temp.getMediaOpenId(), subMainChangeEvent.openId)||TextUtils.equals(temp.getMediaAccountId(),subMainChangeEvent.accountId)) {
                                    LogUtil.d("onSub =" + temp.getTitle() + "---" + subMainChangeEvent.isSub+"---"+subMainChangeEvent.accountId);
                                    temp.setMediaIsSubscribe(subMainChangeEvent.isSub);
                                    isDeleted=true;
                                }

                            }
                            if(isDeleted){
                                data.remove(i);
                                data.add(i, newsListBean);
                            }
                        }


                    } else {
                        if (TextUtils.equals(newsListBean.getMediaOpenId(), subMainChangeEvent.openId)||TextUtils.equals(newsListBean.getMediaAccountId(),subMainChangeEvent.accountId)) {
                            LogUtil.d("onSub =" + newsListBean.getTitle() + "---" + newsListBean.getListType());
                            data.remove(i);
                            newsListBean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            data.add(i, newsListBean);

                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }


    }


       /**
        * Variant of showListData without the empty-page early return, the ad banner and the glass
        * or pushEventIndex handling. Only a solid color or "auto" is posted for the first row. The
        * path argument is not read here.
        */
       public void showListDataByAd(final List data, final boolean isLoadMore, String path){
           tv_loading_tips.setVisibility(View.GONE);
           canRefresh=true;
           if(mDelegate!=null){
               if(mDelegate.getmPlayer().isPlaying()&&!isLoadMore){
                   mDelegate.onPause();
               }
           }


        if(ProjectApplication.currentList.size()==0){
            ProjectApplication.currentList=data;
        }
           if(mAdapter!=null&&mAdapter.getData()!=null&&mAdapter.getData().size()>2){
               iv_empty.setVisibility(View.GONE);
           }
           if(data!=null&&data.size()>2){
               iv_empty.setVisibility(View.GONE);
           }
        if(!isLoadMore) {

            totalDy = 0;

            if(data!=null&&data.size()>0&&data.get(0) instanceof NewsListBean){
                NewsListBean bean=(NewsListBean)data.get(0);
                if(bean.getNewsNavBgColor()!=null&&bean.getNewsNavBgColor().length()>0){

                    if(bean.getListType()==113){
                        iv_refresh_bg.setVisibility(View.GONE);
                    }else {
                        iv_refresh_bg.setVisibility(View.GONE);
                    }

                    nowUrl=bean.getNewsNavBgColor();

                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                        nowlight=true;
                    }else {
                        nowlight=false;
                    }
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change=false;
                        }else {
                            ProjectApplication.change=true;
                        }
                        if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                            ProjectApplication.isLight=true;
                        }else {
                            ProjectApplication.isLight = false;
                        }
                        EventBus.getDefault().post(new BitmapChangeEvent(bean.getNewsNavBgColor()));
                    }
                }else {
                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                        nowlight=true;
                    }else {
                        nowlight=false;
                    }
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change=false;
                        }else {
                            ProjectApplication.change=true;
                        }
                        if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                            ProjectApplication.isLight=true;
                        }else {
                            ProjectApplication.isLight = false;
                        }
                        EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                    }
                }

                if(bean.getListType()==112){
                    if(mIsVisibleToUser) {
                        LogUtil.d("122");
                        ChannelNameChangeEvent changeEvent1 = new ChannelNameChangeEvent(bean.getTitle());
                        if(bean.getMcn()!=null){
                            changeEvent1.id = bean.getMcn().getChannelId();
                        }
                        EventBus.getDefault().post(changeEvent1);

                    }else {
                        channelNameChangeEvent=new ChannelNameChangeEvent(bean.getTitle());
                        if(bean.getMcn()!=null){
                            channelNameChangeEvent.id = bean.getMcn().getChannelId();
                        }
                    }
                }

            }




        }
        if(isSelectCounty&&!isLoadMore){
            List<Object> oldList= mAdapter.getData();
            if(data!=null&&data.size()>0&&oldList!=null&&oldList.size()>0){
                int index=0;
                for(index=0;index<oldList.size();index++){
                    if(oldList.get(index) instanceof NewsListBean){
                        NewsListBean newsListBean=(NewsListBean)oldList.get(index);
                        if(newsListBean.getListType()==108){
                            break;
                        }
                    }
                }
                // 没有找到地区选择项时从头开始
                if(index>=oldList.size()){
                    index=0;
                }
                LogUtil.d("index = "+index);
                List<Object> oldHeadList= oldList.subList(0,index+1);
                // Unlike showListData, the adapter is notified once here before the head is
                // rebuilt and again after the merge. The merge steps are otherwise the same.
                mAdapter.notifyDataSetChanged();
                if(index!=0){
                    List<Object> temList=new ArrayList<>();
                    for(int i=0;i<index;i++){
                        oldHeadList.remove(0);
                        temList.add(data.get(i));
                    }
                    oldHeadList.addAll(0,temList);
                    mAdapter.notifyItemRangeChanged(0,index);

                }

                oldHeadList.addAll(data.subList(index+1,data.size()));
                oldList.subList(oldHeadList.size(),oldList.size()).clear();
                mAdapter.notifyDataSetChanged();
            }
        }else if(!isLoadMore&& TextUtils.equals(fragmentName,"推荐")&& mAdapter.getData().size()>0){
            mAdapter.getData().remove("refresh");
            data.add("refresh");
            super.showListBeginData(data, isLoadMore);
            mRecyclerView.smoothScrollToPosition(0);
            setAnimation(data.size()-1);
        } else {

           super.showListData(data, isLoadMore);

        }
        if(!isLoadMore){
            showItemVideo(null);

        }

    }


    /**
     * Shows the count text, slides it down from one own height above into place over 500 ms, waits
     * 1000 ms and slides it back up over 200 ms, then hides it. Total is about 1.7 seconds.
     * setFillAfter keeps each end position between steps.
     */
    public void setAnimation(int size){
        tv_loading_success.setText("已为您推荐"+size+"条新闻");
        tv_loading_success.setVisibility(View.VISIBLE);

        TranslateAnimation mCloseAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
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
        final TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(500);
        slideIn.setFillAfter(true);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The no-argument Handler posts to the looper of the thread that ends the
                // animation, which for view animations is the main thread.
                new Handler().postDelayed(new Runnable() {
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
        tv_loading_success.startAnimation(slideIn);

    }

    /**
     * A text size change rebinds every row so the new size takes effect.
     */
    @Subscribe
    public void onFontEvent(TextSizeChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEmpty(CityShowEmptyEvent cityShowEmptyEvent) {
    }
   @Subscribe
    public void showItemVideo( NewListFragmentCurrentItem item){

   }
    /**
     * Last visibility passed to setUserVisibleHint. generateAdapter and showListData read it to
     * decide whether to change the shared flags and post events now or only store them.
     */
    private boolean mIsVisibleToUser;
    /**
     * Every call pauses the player. isStatics is set when the fragment becomes visible and cleared
     * after the next hide is handled, so each reported screen-view start is paired with one end,
     * and two hides in a row report nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;


        if(mDelegate!=null){
            mDelegate.onPause();
        }
        LogUtil.d("setUserVisibleHint isVisibleToUser ="+isVisibleToUser+"---"+fragmentName);
        if(isVisibleToUser){
            isStatics=true;
        }


        if(isStatics){
            if(isVisibleToUser){
                if(mAdapter!=null){

                    // On becoming visible, the held channel-name event is posted, "头条" shows its
                    // page unless the leave range was reached, and the stored background is
                    // replayed to the shared flags.
                    if(channelNameChangeEvent!=null){
                        EventBus.getDefault().post(channelNameChangeEvent);

                    }

                    if(TextUtils.equals("头条",fragmentName)){
                        if(hashide){ //如果被遮盖了
                            mAdapter.setPageShow(false);
                        }else {
                            mAdapter.setPageShow(true);
                        }
                    }




                }

                if(nowUrl.length()>0){
                    if(ProjectApplication.isLight==nowlight){
                        ProjectApplication.change=false;
                    }else {
                        ProjectApplication.change=true;
                    }
                    LogUtil.d("BitmapChangeEvent notlight = "+nowlight+"---"+ nowUrl);
                    LogUtil.d( "nowUrl = " + nowUrl);
                    // Here isLight is copied straight from nowlight after change has been computed
                    // against the old value.
                    ProjectApplication.isLight=nowlight;
                    if(ProjectApplication.redSkinMode){
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl,"",redColorTop));
                    }else {
                        EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                    }
                }

                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页",true);
            }else {

                // On hiding, "头条" hides its page, isStatics is cleared and the screen-view end is
                // reported.
                if(mAdapter!=null){

                    if(TextUtils.equals("头条",fragmentName)){
                        mAdapter.setPageShow(false);
                    }
                }
                isStatics=false;
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页",false);
            }

        }


        if(isVisibleToUser){
            showItemVideo(null);
        }

    }







    /**
     * Unbinds the presenter and unregisters events, pairing with registerEventBus in initView, so
     * late presenter results and events no longer reach this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();
    }
    /**
     * Covers show and hide done through fragment transactions, with the same page handling as
     * setUserVisibleHint. Hiding also pauses, resets and detaches the player.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtil.d("setUserVisibleHint onHiddenChanged"+hidden+"---"+fragmentName);
        if(hidden){



            if(mAdapter!=null){
                if(TextUtils.equals("头条",fragmentName)){
                    mAdapter.setPageShow(false);
                }
            }

        }else {

            if(mAdapter!=null){
                if(TextUtils.equals("头条",fragmentName)){
                    if(hashide){ //如果被遮盖了
                        mAdapter.setPageShow(false);
                    }else {
                        mAdapter.setPageShow(true);
                    }
                }

            }



        }

        if(hidden){
            if(mDelegate!=null){
                mDelegate.onPause();
            }
            if(hidden){
                if (mDelegate != null) {
                    mDelegate.reset();
                    mDelegate.detach();
                }
            }
        }

    }

    /**
     * Shows a toast after the base class marks the end of the list.
     */
    @Override
    public void showNoMore() {
        super.showNoMore();

        ToastUtil.showToast("已经到底了");

    }

    /**
     * An unknown platform name leaves getPlatform returning null, and nothing is shared. Weibo is
     * detected by comparing the instance with the one returned for SinaWeibo.NAME. It gets the
     * title and url in its text and the bean's v2 share image, or the common picture when that is
     * empty.
     */
    public void share(String plat, String title, String shareUrl, int shareType, NewsListBean bean) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                params.setText("起点新闻：" + title + " " + shareUrl);
                if(bean.getShareImageUrlV2()!=null&&bean.getShareImageUrlV2().length()>0){
                    params.setImageUrl(bean.getShareImageUrlV2());
                }else {
                    params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                }

            } else {
                params.setText("来自起点新闻客户端");
                // On other platforms, shareType 0 shares the postcard image as an image share; any
                // other value shares a webpage with the v2 share image or the common picture.
                if (shareType == 0) {
                    params.setImageUrl(bean.getmPostcard());
                } else {
                    if(bean.getShareImageUrlV2()!=null&&bean.getShareImageUrlV2().length()>0){
                        LogUtil.d("share image = "+bean.getShareImageUrlV2());
                        params.setImageUrl(bean.getShareImageUrlV2());
                    }else {
                        params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    }
                }

            }

            params.setUrl(shareUrl);
            params.setTitleUrl(shareUrl);
            if (shareType == 0) {
                params.setShareType(Platform.SHARE_IMAGE);
            } else {
                params.setShareType(Platform.SHARE_WEBPAGE);
            }

            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(params);
        }
    }

        //显示界面选择样式
    public void showMenuSelect(final NewsListBean bean) {
        View shareView = View.inflate(getContext(), R.layout.dia_sheet_main_menu_update, null);
        TextView tv_share=shareView.findViewById(R.id.tv_share);
        TextView tv_bugan=shareView.findViewById(R.id.tv_bugan);
        TextView tv_tousu=shareView.findViewById(R.id.tv_tousu);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME, bean.getTitle(), bean.getShareUrl(), 1,bean);
                fankuiBottomSheet.dismiss();
            }
        });

        tv_bugan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.putFankui(""+bean.getId(),"","0");
                showMenu();
                fankuiBottomSheet.dismiss();
            }
        });

        tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fankuiBottomSheet.dismiss();
                showFankuiSelect(bean,bean.getNewsComplaintTypes());
            }
        });

        fankuiBottomSheet = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        fankuiBottomSheet.setContentView(shareView);
        fankuiBottomSheet.show();
    }
    //显示投诉的选择类型
    public void showFankuiSelect(final NewsListBean bean,final List list) {
        View menuView = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_select, null);
        RecyclerView rv_common=menuView.findViewById(R.id.rv_common);
        TextView tv_qiehuan=menuView.findViewById(R.id.tv_qiehuan);
        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentBean checkBean=null;
                for(int i=0;list!=null&&i<list.size();i++){
                    ContentBean temp=(ContentBean)list.get(i);
                    if(temp.isSelect()){
                        checkBean=temp;
                    }
                }
                 if(checkBean!=null){
                     selectBottomSheetDialog.dismiss();
                     mPresenter.putFankui(""+bean.getId(),checkBean.getContent().equals("其他")?checkBean.getEt_content():checkBean.getContent(),checkBean.getContentId());
                     showMenu();
                 }else {
                     ToastUtil.showToast("未选择举报内容");
                 }

            }
        });
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        selectBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        // With an empty or null list no adapter is set, so the sheet shows no choices and confirm
        // can only show the toast.
        if(list!=null&&list.size()>0 ){
            MenuBillAdapter playBillAdapter=new MenuBillAdapter(getContext(),list);
            playBillAdapter.setPartentBill(selectBottomSheetDialog);
            rv_common.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    LogUtil.d("position = "+position+"--"+list.size());
                    for(int i=0;i<list.size();i++){
                        ContentBean temp=(ContentBean)list.get(i);
                        if(i==position){
                            temp.setSelect(true);
                        }else {
                            temp.setSelect(false);
                        }
                    }

                    playBillAdapter.notifyDataSetChanged();

                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        selectBottomSheetDialog.setContentView(menuView);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView. Skipping the collapsed state opens the sheet fully expanded.
        View parent = (View) menuView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        selectBottomSheetDialog.show();
    }


    //显示反馈成功
    private void showMenu() {
        View menuView = View.inflate(getContext(), R.layout.dia_sheet_main_fankui_success, null);
            selectSuccessSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
            selectSuccessSheetDialog.setContentView(menuView);
            selectSuccessSheetDialog.show();
    }

    /**
     * For tv_name, tv_city_name and iv_1 to iv_4, position is passed on as an id string, not a row
     * index. tv_name changes the class with a full refresh animation, while tv_city_name changes
     * the county, enables the merge and loads without the animation.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name:
                isSelectCounty=false;
                mPresenter.setClassId(String.valueOf(position));
                mRefresh.autoRefresh();
                break;
            case R.id.tv_city_name:
                isSelectCounty=true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData(false);
                break;
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
                mPresenter.setClassId(String.valueOf(position));
                onRefreshData();
                break;
            // These four buttons switch to a fixed class id and reload only when the presenter's
            // current id differs, so tapping the active one again does nothing.
            case R.id.tv_jx:
                if(!mPresenter.getId().equals("45")) {
                    mPresenter.setClassId("45");
                    onRefreshData();
                }
                break;
            case R.id.tv_gz:
                if(!mPresenter.getId().equals("46")) {
                    mPresenter.setClassId("46");
                    onRefreshData();
                }

                break;
            case R.id.tv_sn:
                if(!mPresenter.getId().equals("47")) {
                    mPresenter.setClassId("47");
                    onRefreshData();
                }

                break;
            case R.id.tv_sb:
                if(!mPresenter.getId().equals("48")) {
                    mPresenter.setClassId("48");
                    onRefreshData();
                }

                break;
            case R.id.rl_refresh:
                mPresenter.refreshData(true);
                break;

            case R.id.tv_right: {
               LogUtil.d("111");
                NewsListBean bean=(NewsListBean)mAdapter.getData().get(position);
                mPresenter.follow(bean,position);
                break;
            }
            // The main activity's player is stopped before the list player starts. A NewsListBean
            // with a non-empty url is logged and played at its row; without one, the list player
            // is paused. A LiveHeaderBean row plays its own video url.
            case R.id.iv_pic:
                if(MainActivity.mPlusDelegate!=null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }

                if (mDelegate != null) {

                    if (mAdapter.getItem(position) instanceof NewsListBean) {
                        NewsListBean bean=(NewsListBean)mAdapter.getItem(position);
                        if (bean.getVideoUrl()!=null&&bean.getVideoUrl().getUrl().length() > 0) {
                            String url = bean.getVideoUrl().getUrl();
                            LogUtil.d("url = " + url+"---isvi ="+isVisible()+"--"+mIsVisibleToUser+"---"+bean.getId()+"--"+bean.getTitle());

                            SmcicUtil.videoPlay("列表", bean.getId() + "", bean.getTitle(), 0,0, TimeUtil.toDate(bean.getCreateTime()), true, bean.getIsOriginal());
                            mDelegate.setNews("列表",bean.getId() + "", bean.getTitle(), 0, bean.getLikeNum(), TimeUtil.toDate(bean.getCreateTime()),bean.getIsOriginal());
                            mDelegate.onItemClick(position, url);

                        }else {
                            LogUtil.d("回收播放器 ");
                            mDelegate.onPause();
                        }

                    }

                    if (mAdapter.getItem(position) instanceof LiveHeaderBean) {
                        String url = ((LiveHeaderBean) mAdapter.getItem(position)).getmVideoUrl().getUrl();
                        mDelegate.onItemClick(position, url);
                    }

                }
            break;
            // Opens the feedback popup. On submit, a loading dialog is shown and the row's id and
            // text go to the presenter, whose answer arrives in onNewsFeedBackSuccess or
            // onNewsFeedBackError.
            case R.id.iv_lose_2:
            case R.id.iv_lose:
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), view, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String content) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();
                        NewsListBean bean=(NewsListBean) ((NewsListAdapter)mAdapter).getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(bean.getId()), content,position);
                    }
                });
                break;
            // The row must be a NewsListBean whose nested list holds the menu target: iv_more uses
            // nested item 0 and iv_more1 uses item 1.
            case R.id.iv_more:
              showMenuSelect((NewsListBean)((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(0));
              break;
            case R.id.iv_more1:
                showMenuSelect((NewsListBean)((NewsListBean) mAdapter.getItem(position)).getmNewsList().get(1));
              break;
        }

    }

    /**
     * A city pick sets the class id, clears the county and its merge mode, and loads without the
     * pull animation. It assumes a bound presenter.
     */
    @Subscribe
    public void initData(final CityNewsEvent cityNewsEvent){
        LogUtil.d("city = "+cityNewsEvent.getId());
        mPresenter.setClassId(cityNewsEvent.getId());
        isSelectCounty=false;
        mPresenter.setCountyId(null);        mPresenter.refreshData(false);

    }

    @Override
    protected boolean canLoadMore() {




        return super.canLoadMore();
    }



    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }
}
