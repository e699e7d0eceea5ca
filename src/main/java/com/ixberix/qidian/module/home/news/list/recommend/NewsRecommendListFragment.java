/*
 * Shows the recommended news feed in a refreshable RecyclerView, filled by a presenter through
 * onShowData (a full top/new/history payload) and showListData (paged lists). onShowData builds
 * the row list with string marker rows between sections, sets up a top ad banner from
 * ProjectApplication.adMap and, on the first load, picks the header background and posts it as a
 * BitmapChangeEvent. A ListVideoDelegate plays inline video and is reset and detached on refresh,
 * pause, load-more and hiding, and when its row is removed. EventBus handlers react to
 * subscription, theme, font, city and pager events; registration follows setUserVisibleHint and is
 * dropped in onDestroyView. A scroll listener moves a separately supplied ViewPager sideways as
 * the list scrolls vertically.
 */
package com.ixberix.qidian.module.home.news.list.recommend;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.EmptyBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.eventbus.AddChangeEvent;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.eventbus.ChangeSearch;
import com.ixberix.qidian.eventbus.CityNewsEvent;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.util.NewsFeedBackPopupWindow;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartHeaderRedLottieRefresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsRecommendListFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsRecommendListContract.View, OnCustomClickListener {

    /**
     * Set by bindPresenter and nulled by unbindPresenter, so most callers check it for null before
     * use.
     */
    private NewsRecommendListPresenter mPresenter;
    private String fragmentId;
    private String fragmentName;
    /**
     * Supplied by RecommendInitEvent together with pagerPosition; while pagerPosition is -1 the
     * scroll listener leaves the pager alone.
     */
    private ViewPager viewPager;
    private int pagerPosition = -1;
    /**
     * Running sum of negated vertical scroll while the pager row is on screen; it is reset to 0 by
     * a new RecommendInitEvent id and by every non-load-more showListData.
     */
    private int totalDy = 0;
    private int nowId = -1;
    /**
     * Cleared when a refresh starts and set again when data arrives, so onBegin cannot stack a
     * second autoRefresh on one already running.
     */
    private boolean canRefresh = true;
    private LinearLayout ll_ad_top;
    /**
     * Header background value taken from the first top item; while it is empty, setUserVisibleHint
     * falls back to gray, red or "auto".
     */
    private String nowUrl="";
    private NewsListBean adBean;
    /**
     * Light flag this fragment wants; comparing it with ProjectApplication.isLight decides
     * ProjectApplication.change.
     */
    private boolean nowlight =false;
    private boolean mIsVisibleToUser=false;
    /**
     * True once a visible screen view has been reported, so a hidden report is sent only after a
     * matching visible one.
     */
    private boolean isStatics =false;
    /**
     * Set by the rl_refresh click; the next onShowData with new items scrolls their marker row to
     * the top, then clears it.
     */
    private boolean move = false;
    public boolean isGray =false;
    private LoadingDialog mLoadingDialog;
    private NewsFeedBackPopupWindow mPopupWindow;
    private int index = 0;
    private ImageView iv_ad, iv_ad_close,iv_refresh_bg;
    private TextView tv_loading_success,tv_loading_tips;
    /**
     * Set by the city-name clicks and consumed by the next CityNewsEvent, which moves the chosen
     * id into the presenter's class id.
     */
    private boolean isSelectCounty;
    private boolean isSelectSecondary;

    public void setFramgentId(String framgentId) {
        this.fragmentId = framgentId;
    }
    /**
     * Must be set before onActivityCreated, which calls contains on it; showListData also compares
     * it with "推荐".
     */
    public void setFramgentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    /**
     * The layout must contain every id looked up in initView and getRefresh (sp, ll_ad_top, iv_ad,
     * iv_ad_close, iv_refresh_bg, tv_loading_tips, tv_loading_success).
     */
    public NewsRecommendListFragment() {
        super(R.layout.frg_news_list);
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList());
        adapter.setHome("推荐");
        // Stable ids are on, and row clicks reach onCustomerListener through setListener(this).
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }
    private ListVideoDelegate mDelegate;
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            canRefresh = false;
            mPresenter.refreshData();

        }
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }
    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mDelegate.reset();
            mDelegate.detach();
            mPresenter.loadMore();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The delegate wraps the adapter and root view; tapping its thumbnail scrolls the list to
        // the playing row, though thumbnails are switched off right after.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);
        if ( ProjectApplication.redSkinMode) {
            nowlight =true;
        }else{
            nowlight =false;
        }
         ll_ad_top = rootView.findViewById(R.id.ll_ad_top);
         iv_ad =  rootView.findViewById(R.id.iv_ad);
         iv_ad_close = rootView.findViewById(R.id.iv_ad_close);
         iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        // The banner stays hidden until onShowData finds an ad; tapping the banner or its close
        // icon hides it again.
        ll_ad_top.setVisibility(View.GONE);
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

        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
         iv_refresh_bg = rootView.findViewById(R.id.iv_refresh_bg);
        iv_refresh_bg.setVisibility(View.GONE);
        tv_loading_success = rootView.findViewById(R.id.tv_loading_success);
        // Scrolls the embedded pager horizontally while the list scrolls vertically
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (viewPager == null) {
                    return;
                }
                if (pagerPosition < 0) {

                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Upper bound of the pager offset range: three times (160dp in pixels + 20)
                    // plus 3; if dip2px(160) returns 320 this is (320+20)*3+3 = 1023.
                    int max = (DensityUtil.dip2px(160.0f)+20)*3 +3;

                    // True exactly when firstPosition <= pagerPosition <= lastPosition, that is,
                    // when the pager row is on screen.
                    if (pagerPosition > (firstPosition - 1) && pagerPosition < (lastPosition + 1)) {

                        // Scrolling down (dy > 0) makes totalDy more negative, so -totalDy is the
                        // distance scrolled down since the last reset; within 0..max the pager
                        // moves a quarter of it, e.g. 400px of list scroll gives scrollX 100.
                        totalDy = totalDy - dy;
                        LogUtil.d("total = " + totalDy + "---srollx =" + viewPager.getScrollX() + "---max =" + max);

                        if (-totalDy >= 0 && -totalDy <= max) {
                            viewPager.scrollTo(-totalDy / 4, 0);

                        }

                    } else {
                        // While the pager row is off screen, a magnitude of max or more is set to
                        // -max, so the pager resumes from the end of its range when it returns.
                        if (Math.abs(totalDy) >= max) {
                            totalDy = -max;
                        }
                        LogUtil.d("else total = " + totalDy);
                    }

                }

            }
        });
        // First load with the loading indicator, only when a presenter is already bound.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData();
        }
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent){
        // A stored time of "0" means no saved position; any other value must parse as a long or
        // parseLong throws NumberFormatException.
        String playTime = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!playTime.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(playTime));
            }
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When all three conditions hold, the whole view is drawn through a hardware layer whose
        // paint has saturation 0, which renders it in grayscale.
        if (ProjectApplication.isGray &&fragmentName.contains("推荐") &&isGray){
            View view = getView();
            Paint paint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(final SubMainChangeEvent subMainChangeEvent) {
       LogUtil.d("onSub");
        // Plain items match the event by open id or account id; items of list type 511 carry a
        // nested list whose entries are checked one by one and marked in place.
        if (mAdapter!=null&&mAdapter.getData()!=null){
            List mList = mAdapter.getData();
            for (int i =0;i<mList.size();i++){
                if (mList.get(i) instanceof NewsListBean) {
                    final NewsListBean bean = (NewsListBean) mList.get(i);
                    if (bean.getListType()!=511){
                        if (TextUtils.equals(bean.getMediaOpenId(),subMainChangeEvent.openId)||TextUtils.equals(bean.getMediaAccountId(),subMainChangeEvent.accountId)){
                            LogUtil.d("onSub ="+bean.getTitle());
                            // Removing and re-adding at the same index keeps the list size and
                            // order, so the loop index stays valid; one notifyDataSetChanged after
                            // the loop redraws every row.
                            mList.remove(i);
                            bean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            mList.add(i,bean);
                        }

                    }else{
                        boolean isChange = false;
                        for (int k=0;k<bean.getmNewsList().size();k++){
                            final NewsListBean bean2 = bean.getmNewsList().get(k);
                            if (TextUtils.equals(bean2.getMediaOpenId(),subMainChangeEvent.openId)||TextUtils.equals(bean2.getMediaAccountId(),subMainChangeEvent.accountId)){
                                LogUtil.d("onSub ="+bean2.getTitle());
                                isChange = true;
                                bean2.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            }
                        }
                        if (isChange){
                            mList.remove(i);
                            mList.add(i,bean);
                        }
                    }

                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent){
        // The list always returns to the top, but a refresh starts only when none is already
        // pending.
        if (mPresenter != null){
            if (canRefresh) {
                canRefresh=false;
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }
    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent){
        // Unlike onBegin, a theme change refreshes whether or not canRefresh is set.
        if (mPresenter != null){
            {
                mRefresh.autoRefresh();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {

        // A different id means a new pager, so the accumulated offset starts again from 0.
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        Rect rect = new Rect();
        // The sticky event is removed only once the pager actually has visible area on screen;
        // otherwise it stays posted.
        if (viewPager.getLocalVisibleRect(rect)) {
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;

    }

    @Override
    protected Refresh getRefresh() {
        // The same SmartRefresh instance is handed to the adapter and returned to the base class,
        // with a Lottie header on the sp layout.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));

        ((SmartRefreshLayout) rootView.findViewById(R.id.sp)).setRefreshHeader(new SmartHeaderRedLottieRefresh(getContext()));

        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The adapter's error state appears only when there are no rows, so existing content stays
        // on screen; pulling to refresh is allowed again either way.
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

    @Override
    public void onNewsFeedBackSuccess(int postion) {

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        // If the removed row is the one playing, playback is stopped first.
        int index = mDelegate.getPlayingPosition();
        if (index == postion){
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

        // Rows before index 3 are removed outright and the adapter reattached; from index 3 on the
        // row is replaced by an EmptyBean, so every later index, including the ones held in click
        // listeners, stays valid.
        if (postion < 3) {
            mAdapter.getData().remove(postion);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(postion,new EmptyBean());
        }

    }

    @Override
    public void onNewsFeedBackError() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        ToastUtil.showCenterShortToast("提交失败,请稍后重试");

    }
    @Override
    public void onShowData(NewsRecommendBean data) {

        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        //advertisement
        List<Object> list = new ArrayList<>();
        final List<NewsListBean> topNews = data.getTop();
        // The ad comes from adMap under key "-11": a non-empty width string is parsed as a float
        // and applied, the first picture is loaded, the bottom margin is set, and the banner shows
        // only while ProjectApplication.mainAd is false; AddChangeEvent can show it later.
        if (ProjectApplication.adMap.get("-11")!=null) {
            adBean = ProjectApplication.adMap.get("-11");
            ll_ad_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_ad_top.setVisibility(View.GONE);

                }
            });
            if (adBean.getNewsModalWidth()!=null&&adBean.getNewsModalWidth().length()>0){
                MyViewUtil.setViewWidth(iv_ad,Float.parseFloat(adBean.getNewsModalWidth()),getContext());
            }
            if (getContext()!=null) {

                MyGlideUtils.loadIv(getContext(), adBean.getListPicUrl().get(0), iv_ad);

            }
            MyViewUtil.setViewBottomMargin(ll_ad_top,DensityUtil.dip2px(adBean.getNewsModalBottom()));
            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NewsListUtil.setNewsJumpWithSearchOrHome(v, adBean, "", "头条<a>1");
                }
            });

            if (ProjectApplication.mainAd) {
                ll_ad_top.setVisibility(View.GONE);
            }else{
                ll_ad_top.setVisibility(View.VISIBLE);
            }
        }else{
            ll_ad_top.setVisibility(View.GONE);
        }

        //背景色
        if (mAdapter == null||mAdapter.getData()==null||mAdapter.getData().size()<=0) {
            // Runs only when the adapter is empty (the first load): the first top item sets nowUrl
            // and nowlight ("dark" makes it true), and a visible fragment updates
            // ProjectApplication.change and isLight and posts the background, or "auto" when there
            // is no colour.
            if (topNews != null && topNews.size() > 0) {
                if (topNews.get(0) instanceof NewsListBean){
                    NewsListBean save = topNews.get(0);
                    if (save.getNewsNavBgColor()!=null&&save.getNewsNavBgColor().length()>0) {

                        nowUrl = save.getNewsNavBgColor();
                        if (save.getListType() == 113) {
                            iv_refresh_bg.setVisibility(View.GONE);
                            LogUtil.d("color = "+ save.getNewsNavBgColor());
                        } else {
                            iv_refresh_bg.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(save.getNewsNavBgType(),"dark")){
                            nowlight =true;
                        }else{
                            nowlight =false;
                        }
                        if (mIsVisibleToUser) {
                            if (ProjectApplication.isLight == nowlight) {
                                ProjectApplication.change = false;
                            } else {
                                ProjectApplication.change = true;
                            }
                            LogUtil.d("news BitmapChangeEvent mIsVisibleToUser--"+ProjectApplication.change);
                            ProjectApplication.isLight = nowlight;
                            EventBus.getDefault().post(new BitmapChangeEvent(save.getNewsNavBgColor()));
                        }

                    }else{
                        if (TextUtils.equals(save.getNewsNavBgType(),"dark")){
                            nowlight =true;
                        }else{
                            nowlight =false;
                        }


                        if (mIsVisibleToUser){
                            EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                        }
                    }
                }


            }
        }
        // Row order: top items, then a marker "refreshrecommend"+count at index flag, the new
        // items, a "refresh" marker when both new and history items exist, and the history; e.g. 2
        // top, 5 new and 3 history give 12 rows with the first marker at 2. addAll needs topNews,
        // news and history to be non-null.
        List news = data.getNews();
        List<NewsListBean> history = data.getHistory();
        int flag = 0;

        list.addAll(topNews);

        if (news != null && news.size() > 0) {
            flag = list.size();
            list.add("refreshrecommend" + news.size());
        }

        list.addAll(news);
        if (history.size() > 0) {
            if (news != null && news.size() > 0) {
                list.add("refresh");
            }
            list.addAll(history);

        }


        // Calls the base showListData directly, so this class's "推荐" override with its marker
        // handling is not applied to this payload.
        super.showListData(list, false);
        if (news != null && news.size() > 0) {
            // The one-shot move flag scrolls the first marker row to the top edge through
            // TopSmoothScroller.
            if (move) {
                final int finalFlag = flag;
                TopSmoothScroller mScroller = new TopSmoothScroller(getActivity());
                mScroller.setTargetPosition(finalFlag);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.startSmoothScroll(mScroller);
                move = false;
            }

        }
         if ( news.size() > 0){
            setAnimation(news.size());
         }


        // A ChangeSearch event is posted after every full payload.
        EventBus.getDefault().post(new ChangeSearch());
    }




    /**
     * SNAP_TO_START lines the target row's start up with the list's start instead of scrolling
     * only until it is visible.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    public void setAnimation(int number) {
    }


    @Override
    public void bindPresenter(NewsRecommendListContract.Presenter presenter) {
        // The contract presenter must be a NewsRecommendListPresenter, otherwise this cast throws
        // ClassCastException.
        mPresenter = (NewsRecommendListPresenter)presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {

        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        if (!isLoadMore) {
            totalDy = 0;
        }
        // A fresh page for "推荐" while rows exist: the first old "refresh" marker is removed, a new
        // one is appended to the incoming list (which changes the caller's list), the rows go to
        // showListBeginData and the list scrolls to the top; e.g. 8 new items give 9 rows and
        // setAnimation(8).
        if (!isLoadMore &&TextUtils.equals(fragmentName,"推荐")&& mAdapter.getData().size()>0) {
            mAdapter.getData().remove("refresh");
            data.add("refresh");
            super.showListBeginData(data,isLoadMore);
            mRecyclerView.smoothScrollToPosition(0);


            if (data.size() > 1) {
                setAnimation(data.size() - 1);
            }
        } else {
            super.showListData(data,isLoadMore);

        }
    }
    @Subscribe
    public void onFontEvent(TextSizeChangeEvent textSizeChangeEvent){
        // Rebinds every row so the new text size is applied.
        mAdapter.notifyDataSetChanged();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(AddChangeEvent addChangeEvent){
        LogUtil.d("ad event"+adBean);
        // The banner reappears only if onShowData found an ad.
        if (adBean!=null){
            ll_ad_top.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

            // Video is paused on every visibility change, shown or hidden.
            if (mDelegate != null) {
                mDelegate.onPause();
            }

        if (isVisibleToUser) {
            isStatics =true;
        }
        if (isStatics) {


            if (isVisibleToUser
                    ) {
                // change becomes true exactly when isLight differs from nowlight; both red-skin
                // branches set the same value.
                if (ProjectApplication.isLight == nowlight) {
                    ProjectApplication.change = false;
                } else {

                    if (ProjectApplication.redSkinMode) {
                        ProjectApplication.change = true;
                    } else {
                        ProjectApplication.change = true;

                    }
                }
                ProjectApplication.isLight = nowlight;
                // Background choice: nowUrl when set; otherwise gray mode forces a dark header
                // with localGRAY, red skin forces a light header with localRed, and anything else
                // posts "auto".
                if (nowUrl.length()>0) {
                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                }else{
                    if (ProjectApplication.isAllGray||ProjectApplication.isGray){
                        ProjectApplication.isLight =false;
                        ProjectApplication.change = false;
                        EventBus.getDefault().post(new BitmapChangeEvent(ProjectApplication.localGRAY));

                    }else {

                        if (ProjectApplication.redSkinMode) {
                            ProjectApplication.isLight = true;
                            ProjectApplication.change = true;
                            EventBus.getDefault().post(new BitmapChangeEvent(ProjectApplication.localRed));

                        } else {
                            EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                        }
                    }
                }
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", true);
            } else {

                // The hidden branch runs only after a visible report, then clears isStatics so it
                // is not sent twice.
                if (mAdapter != null) {
                    mAdapter.setShow(false);
                }
                isStatics =false;
                SmcicUtil.appViewScreen(fragmentName, fragmentId, "", "首页", false);
            }

        }
            // The fragment receives EventBus events only while visible to the user.
            if (isVisibleToUser) {
                registerEventBus();
            } else {
                unRegisterEventBus();
            }
    }


    @Override
    public void onDestroyView() {
        // Drops the presenter and the EventBus registration together with the view.
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        // Hiding pauses video and then fully resets and detaches the delegate.
        if (hidden) {
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("已经到底了");
    }

    @Override
    public void onCustomerListener(View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_lose:
            case R.id.iv_lose_2:
                // The chosen feedback id is sent with the row's news id and position, so
                // onNewsFeedBackSuccess can remove or blank that same row.
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), view, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String feedBackId) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();
                        NewsListBean mNewsListBean = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(mNewsListBean.getId()), feedBackId,position);

                    }
                });
                break;
            case R.id.iv_pic:
                // The activity's shared player is stopped first, so only one video plays at a
                // time.
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }
                if (mDelegate != null) {
                    NewsListBean bean = (NewsListBean) mAdapter.getItem(position);
                    String url = bean.getVideoUrl().getUrl();
                    mDelegate.onItemClick(position, url);
                }
                break;
            case R.id.rl_refresh:
                showLoading();
                // move makes the next onShowData scroll its new items to the top.
                move = true;
                onRefreshData();
                break;
            case R.id.tv_city_name:
                // The click position is passed as the county id; the refresh then waits for a
                // CityNewsEvent to set the class id.
                isSelectCounty = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData();

                break;
            case R.id.tv_broadcast_city_name:
                isSelectSecondary = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData();

                break;
            case R.id.tv_jx:

                // Each tab sets its class id and refreshes only when that id differs from the
                // current one, which avoids a redundant reload.
                if (!mPresenter.getId().equals("45")){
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

            default:
                break;
        }

    }
    @Subscribe
    public void initData(CityNewsEvent cityNewsEvent) {
        // The two flags are handled separately, so if both are set the presenter refreshes twice.
        if (isSelectCounty) {
            if (mPresenter != null) {
                mPresenter.setClassId(cityNewsEvent.getId());
                isSelectCounty = false;
                mPresenter.setCountyId(null);
                mPresenter.refreshData();

            }
        }
        if (isSelectSecondary) {

            if (mPresenter != null) {
                mPresenter.setClassId( cityNewsEvent.getId());
                mPresenter.setCountyId(null);
                isSelectSecondary = false;
                mPresenter.refreshData();

            }
        }
    }
    @Override
    protected boolean canLoadMore() {
        // Load-more needs at least 10 rows, marker strings included, on top of the base class's
        // own check.
        return mAdapter.getData().size() >= 10 && super.canLoadMore();

    }


}
