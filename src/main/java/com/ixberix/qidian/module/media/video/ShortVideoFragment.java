/*
 * Shows a refreshable list of news and video items loaded by a NewsRecommendListPresenter, plays
 * videos inline through a ListVideoDelegate, and reacts to EventBus events. Presenter results come
 * back through onShowData or showListData, which rebuild the list, set canRefresh again and slide
 * in a banner with the item count. Every refresh, load-more, pause or hide stops the current video
 * by resetting and detaching the delegate first. A scroll listener moves a ViewPager, supplied by
 * a sticky RecommendInitEvent, in step with the list while that pager's row is on screen. EventBus
 * registration follows user visibility and ends in onDestroyView.
 */
package com.ixberix.qidian.module.media.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.EmptyBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.eventbus.CityNewsEvent;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListContract;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListPresenter;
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
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShortVideoFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsRecommendListContract.View, OnCustomClickListener {
    private NewsRecommendListPresenter mPresenter;
    private String fragmentId;
    private String fragmentName;
    private boolean isSelectCounty;
    private boolean isSelectSecondary;
    private TextView tv_loading_tips;
    private TextView tv_loading_success;
    private ListVideoDelegate mDelegate;
    private LoadingDialog mLoadingDialog;
    private NewsFeedBackPopupWindow mPopupWindow;
    private ViewPager viewPager;
    /**
     * Adapter position of the row that holds the ViewPager; at -1 the scroll listener does nothing
     * until a RecommendInitEvent sets it.
     */
    private int pagerPosition = -1;
    /**
     * Running negated vertical scroll, counted only while the pager row is visible; set to zero by
     * a non-load-more list load or a RecommendInitEvent with a new id.
     */
    private int totalDy = 0;
    /**
     * Id of the last RecommendInitEvent, compared with the next one to decide whether totalDy
     * starts over.
     */
    private int nowId = -1;
    /**
     * Cleared when a refresh is requested and set again when data or loading tips arrive, so
     * onBegin cannot start a second refresh while one is pending.
     */
    private boolean canRefresh = true;

    public ShortVideoFragment() {
        super(R.layout.frg_news_list);
    }

    public void setFramgentId(String id) {
        fragmentId = id;
    }

    public void setFramgentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList<>());
        adapter.setHome("推荐");
        // Stable ids let RecyclerView match rows to items across data changes.
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            // Cleared before the request so an onBegin arriving during the load skips its own
            // refresh.
            canRefresh = false;
            mPresenter.refreshData();
        }
        // The playing video is stopped even when there is no presenter, because the list is about
        // to be replaced.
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
            // The list is about to grow, so the attached player is reset and detached before more
            // items are requested.
            mDelegate.reset();
            mDelegate.detach();
            mPresenter.loadMore();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built on mAdapter and rootView, so the base class must have created both before initView
        // runs.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        tv_loading_success = rootView.findViewById(R.id.tv_loading_success);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (viewPager == null)
                    return;
                if (pagerPosition >= 0) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int mLastFirstPosition = mLayoutManager.findFirstVisibleItemPosition();
                    int mLastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                    int max = (DensityUtil.dip2px(160) + 20) * 3 + 3;
                    // This is an inclusive test: the pager row must lie between the first and last
                    // visible positions.
                    if (pagerPosition > mLastFirstPosition - 1 && pagerPosition < mLastVisiblePosition + 1) {
                        totalDy -= dy;
                        LogUtil.d("total = " + totalDy + "---srollx =" + viewPager.getScrollX() + "---max =" + max);
                        if (-totalDy >= 0 && -totalDy <= max) {
                            viewPager.scrollTo(-totalDy / 4, 0);
                        }
                    } else {
                        // Once the row has scrolled off, an accumulated value at or beyond max in
                        // either direction is clamped to -max, so the pager keeps its end position
                        // when the row returns.
                        if (Math.abs(totalDy) >= max) {
                            totalDy = -max;
                        }
                        LogUtil.d("else total = " + totalDy);
                    }
                }
            }
        });
        // The first load happens here only if bindPresenter ran before initView.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData();
        }
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        // The saved play time for this URL is a numeric string; when it is not "0", the player is
        // told to seek there once it is ready.
        String time = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!time.equals("0")) {
            if (mDelegate != null) {
                mDelegate.seekToReady(Long.parseLong(time));
            }
        }
    }

    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent) {
        // Scrolls to the top in every case, but asks for new data only if no refresh is pending.
        if (mPresenter != null) {
            if (canRefresh) {
                canRefresh = false;
                mPresenter.refreshData();
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onThemeChange(ThemeChangeEvent BeginEvent) {
        if (mPresenter != null) {
            // Goes through the refresh layout so the pull-to-refresh header is shown, rather than
            // calling the presenter directly.
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {
        // A repeat delivery of the same sticky event keeps the accumulated offset. Only a new id
        // starts it over.
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        // The sticky event is removed only once the pager is at least partly on screen. Otherwise
        // it stays and is delivered again when the fragment next registers.
        if (viewPager.getLocalVisibleRect(new Rect())) {
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;
    }

    @Override
    protected Refresh getRefresh() {
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        // The adapter gets the same refresh wrapper that the base class will drive.
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The adapter's error view is used only when the list is empty, so items already shown
        // stay visible.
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
    public void onNewsFeedBackSuccess(int position) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // If the dismissed item is the one playing, its player is stopped before the row goes
        // away.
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
        // Items in the first three positions are removed outright, and the adapter is set again to
        // rebind every row. Later items are swapped for an EmptyBean, which keeps the list length
        // and all other positions unchanged.
        if (position < 3) {
            mAdapter.getData().remove(position);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(position, new EmptyBean());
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
    public void onShowData(NewsRecommendBean bean) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        List<Object> datas = new ArrayList<>();
        List<NewsListBean> top = bean.getTop();
        List<NewsListBean> news = bean.getNews();
        List<NewsListBean> history = bean.getHistory();
        datas.addAll(top);
        datas.addAll(news);
        if (history.size() > 0) {
            datas.add("refresh");
            datas.addAll(history);
        }
        super.showListData(datas, false);
        setAnimation(news.size());
    }

    @Override
    public void bindPresenter(NewsRecommendListContract.Presenter presenter) {
        mPresenter = (NewsRecommendListPresenter) presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(final List data, boolean isLoadMore) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        if (!isLoadMore) {
            totalDy = 0;
        }
        if (!isLoadMore && TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
            mAdapter.getData().remove("refresh");
            data.add("refresh");
            super.showListBeginData(data, isLoadMore);
            mRecyclerView.smoothScrollToPosition(0);
            setAnimation(data.size() - 1);
        } else {
            super.showListData(data, isLoadMore);
        }
    }

    /**
     * Slides the count banner down from one of its own heights above over 500 ms. After it stops,
     * a one-second delay starts a 200 ms slide back up, and when that ends the banner is hidden.
     * fillAfter holds each end position between the steps.
     */
    public void setAnimation(int size) {
        tv_loading_success.setText("已为您推荐" + size + "条新闻");
        tv_loading_success.setVisibility(View.VISIBLE);
        TranslateAnimation mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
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
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hide the tip again after it has been shown for a second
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
        tv_loading_success.startAnimation(animation);
    }

    @Subscribe
    public void onFontEvent(TextSizeChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        if (isVisibleToUser) {
            SmcicUtil.appViewScreen(fragmentName, "", fragmentId, fragmentName, true);
        } else {
            SmcicUtil.appViewScreen(fragmentName, "", fragmentId, fragmentName, false);
        }
        if (isVisibleToUser) {
            registerEventBus();
        } else {
            unRegisterEventBus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the presenter makes every mPresenter null check in the event handlers skip its
        // work from here on.
        unbindPresenter();
        unRegisterEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), view, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String reason) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();
                        // The item is looked up when the reason is submitted, using the position
                        // captured when the popup opened.
                        NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(bean.getId()), reason, position);
                    }
                });
                break;
            case R.id.rl_refresh:
                showLoading();
                onRefreshData();
                break;
            case R.id.tv_city_name:
                // Marks that a county was chosen, so the next CityNewsEvent sets the class id and
                // clears the county.
                isSelectCounty = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData();
                break;
            case R.id.tv_broadcast_city_name:
                isSelectSecondary = true;
                mPresenter.setCountyId(String.valueOf(position));
                mPresenter.refreshData();
                break;
            case R.id.iv_pic:
                // The shared player in MainActivity is stopped first, so only this list's player
                // plays.
                if (MainActivity.mPlusDelegate != null) {
                    MainActivity.mPlusDelegate.reset();
                    MainActivity.mPlusDelegate.detach();
                }
                if (mDelegate != null) {
                    String url = ((NewsListBean) mAdapter.getItem(position)).getVideoUrl().getUrl();
                    mDelegate.onItemClick(position, url);
                }
                break;
            case R.id.tv_jx:
                // Each tab button sets its class id and refreshes only when that id differs from
                // the current one, so tapping the active tab does nothing.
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
        }
    }

    @Subscribe
    public void initData(CityNewsEvent cityNewsEvent) {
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
                mPresenter.setClassId(cityNewsEvent.getId());
                mPresenter.setCountyId(null);
                isSelectSecondary = false;
                mPresenter.refreshData();
            }
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Fewer than 10 items turns off load-more. For example, 9 items gives false, and 10 or
        // more defers to the base class.
        return mAdapter.getData().size() < 10 ? false : super.canLoadMore();
    }
}
