/*
 * Shows the recommended news list with pull-to-refresh, load-more, inline video playback and a row
 * of category chips at the top. The presenter fetches the data and calls back into onShowData,
 * showListData or refreshClass. EventBus events drive subscription changes, auto refresh, theme
 * and font updates, and the parallax binding of an embedded ViewPager. The bus is registered in
 * initView and unregistered in onDestroyView. bindPresenter must run before initView, or no first
 * load is requested. The canRefresh flag is shared between the refresh trigger and the data
 * callbacks.
 */
package com.ixberix.qidian.module.subscription.newrecommend;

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

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.EmptyBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.bean.NewsSubBean;
import com.ixberix.qidian.bean.SubCateListBean;
import com.ixberix.qidian.eventbus.NewsSubBeginEvent;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.eventbus.RecommendRefreshEvent;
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

import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsRecommendListFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsRecommendListContract.View, OnHotListCustomClickListener {
    public final static String TAG = "NewsRecommendListFragment";
    private NewsRecommendListPresenter mPresenter;
    private ListVideoDelegate mDelegate;
    private TextView tv_loading_tips;
    private TextView tv_loading_success;
    private ViewPager viewPager;
    /**
     * Adapter index of the row holding the embedded ViewPager, or -1 until a RecommendInitEvent
     * supplies it.
     */
    private int pagerPosition = -1;
    /**
     * Accumulated vertical scroll while the pager row is on screen; it is kept negative as the
     * list scrolls down and drives the pager's horizontal offset.
     */
    private int totalDy = 0;
    private int nowId = -1;
    /**
     * Selected category id; 0 means the first chip. It is sent with every refresh and used to mark
     * the selected chip.
     */
    private int nowTag = 0;
    /**
     * Row that a RecommendRefreshEvent asked to replace; refreshClass uses it once the presenter
     * answers.
     */
    private int changePosition = -1;
    private NewsFeedBackPopupWindow mPopupWindow;
    private LoadingDialog mLoadingDialog;
    /**
     * Cleared when a refresh starts and set again when data arrives, so onBegin does not start a
     * second refresh while one is in flight.
     */
    private boolean canRefresh = true;
    private boolean isSelectCounty;
    private boolean isSelectSecondary;
    private String fragmentName;
    /**
     * Records that a visible screen-view was reported, so a hidden report is only sent after a
     * visible one.
     */
    private boolean isStatics = false;

    public void setFramgentName(String name) {
        this.fragmentName = name;
    }

    public NewsRecommendListFragment() {
        super(R.layout.frg_news_list);
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter mAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setHasStableIds(true);
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Stops and detaches any inline video before the list is replaced, so the player is not left
     * attached to a row that is being rebound.
     */
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            canRefresh = false;
            mPresenter.refreshData(nowTag);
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

    /**
     * Walks every row and updates the subscribe flag of items whose media open id or account id
     * matches the event; afterwards the whole adapter is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onSub");
        if (mAdapter != null && mAdapter.getData() != null) {
            List data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof NewsListBean) {
                    NewsListBean tmpBean = (NewsListBean) data.get(i);
                    // Rows of list type 511 hold child items in getmNewsList, so the children are
                    // matched one by one instead of the row itself.
                    if (tmpBean.getListType() != 511) {
                        if (TextUtils.equals(tmpBean.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(tmpBean.getMediaAccountId(), subMainChangeEvent.accountId)) {
                            LogUtil.d("onSub =" + tmpBean.getTitle());
                            data.remove(i);
                            tmpBean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                            data.add(i, tmpBean);
                        }
                    } else {
                        boolean isChange = false;
                        for (int j = 0; j < tmpBean.getmNewsList().size(); j++) {
                            NewsListBean child = (NewsListBean) tmpBean.getmNewsList().get(j);
                            if (TextUtils.equals(child.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(child.getMediaAccountId(), subMainChangeEvent.accountId)) {
                                LogUtil.d("onSub =" + child.getTitle());
                                child.setMediaIsSubscribe(subMainChangeEvent.isSub);
                                isChange = true;
                            }
                        }
                        // The group row is set back at the same index only when at least one child
                        // changed; the list size never changes.
                        if (isChange) {
                            data.remove(i);
                            data.add(i, tmpBean);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens here, so the presenter and view fields must be set before any event
        // handler runs.
        EventBus.getDefault().register(this);
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int position) {
                mRecyclerView.smoothScrollToPosition(position);
            }
        });
        mDelegate.setEnableThumb(false);
        tv_loading_tips = (TextView) rootView.findViewById(R.id.tv_loading_tips);
        tv_loading_success = (TextView) rootView.findViewById(R.id.tv_loading_success);
        // Scrolls the embedded ViewPager sideways at a quarter of the list's vertical scroll while
        // its row is visible, giving it a parallax effect.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (viewPager != null) {
                    if (pagerPosition >= 0) {
                        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        int first = manager.findFirstVisibleItemPosition();
                        int end = manager.findLastVisibleItemPosition();
                        // Upper bound for the accumulated scroll; for example, if dip2px(160)
                        // returns 480, max = (480 + 20) * 3 + 3 = 1503.
                        int max = (DensityUtil.dip2px(160) + 20) * 3 + 3;
                        // Checks that pagerPosition lies between the first and last visible rows,
                        // inclusive.
                        if (pagerPosition > first - 1 && pagerPosition < end + 1) {
                            totalDy = totalDy - dy;
                            LogUtil.d("total = " + totalDy + "---srollx =" + viewPager.getScrollX() + "---max =" + max);
                            // Scrolling down by dy = 100 gives totalDy = -100 and a pager offset
                            // of 25 px; past 0 or past max the pager is not moved.
                            if (-totalDy < 0 || -totalDy > max)
                                return;
                            viewPager.scrollTo(-totalDy / 4, 0);
                        } else {
                            // While the pager row is off screen, a large accumulated value is
                            // pinned to -max, so it stays at full offset when it comes back.
                            if (Math.abs(totalDy) >= max) {
                                totalDy = -max;
                            }
                            LogUtil.d("else total = " + totalDy);
                        }
                    }
                }

            }
        });
        // The first load always asks for category 0 and shows the loading state until the
        // presenter answers.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData(0);
        }
    }

    /**
     * Resumes an inline video from the saved play time; a time of "0" means nothing is saved, and
     * no seek is made.
     */
    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        String time = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!time.equals("0") && mDelegate != null) {
            mDelegate.seekToReady(Long.parseLong(time));
        }
    }

    @Subscribe
    public void onRecommendRefreshEvent(RecommendRefreshEvent videoStartEvent) {
        if (mPresenter != null) {
            changePosition = videoStartEvent.position;
            mPresenter.refreshClass();
        }
    }

    /**
     * Scrolls to the top each time, but starts an auto refresh only when no refresh is already
     * running.
     */
    @Subscribe
    public void onBegin(NewsSubBeginEvent BeginEvent) {
        if (mPresenter != null) {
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
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Takes the pager and its row from the event; totalDy is reset only when the event id differs
     * from the previous one.
     */
    @Subscribe
    public void onRecommentInit(RecommendInitEvent recommendInitEvent) {
        if (nowId != recommendInitEvent.id) {
            totalDy = 0;
        }
        nowId = recommendInitEvent.id;
        viewPager = recommendInitEvent.viewPager;
        Rect rect = new Rect();
        // The sticky event is removed only once the pager is really visible, so a later
        // registration can still receive it otherwise.
        boolean isVisible = viewPager.getLocalVisibleRect(rect);
        if (isVisible) {
            EventBus.getDefault().removeStickyEvent(recommendInitEvent);
        }
        pagerPosition = recommendInitEvent.pagerPosition;
    }


    /**
     * The SmartRefresh wrapper is also given to the adapter, so list rows can reach the same
     * refresh control.
     */
    @Override
    protected Refresh getRefresh() {
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    /**
     * The adapter shows its net-error state only when the list is empty, and pull-to-refresh is
     * turned back on so the user can retry.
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
     * Stops the video if it was playing in the rejected row, shows a toast whose text depends on
     * whether a user is logged in, then takes the row out of the list.
     */
    @Override
    public void onNewsFeedBackSuccess(int position) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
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
        // Rows 0 to 2 are removed and the adapter is set again, which rebinds every row; later
        // rows get an EmptyBean through setData in place of removal.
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

    /**
     * Builds the list as: chips header on page 1, top items, new items, a "refresh" marker string,
     * then history items. For example, with realms, 2 top, 8 news and 5 history items this gives
     * 17 rows and a banner count of 8.
     */
    @Override
    public void onShowData(NewsRecommendBean newsRecommendBean) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        List<Object> list = new ArrayList<>();
        List<NewsListBean> topList = newsRecommendBean.getTop();
        List<NewsListBean> mList = newsRecommendBean.getNews();
        List<NewsListBean> historyList = newsRecommendBean.getHistory();
        // The chips header is added only for the first page and only when the response carries
        // realms.
        if (newsRecommendBean.getPage() == 1) {
            SubCateListBean subCateListBean = new SubCateListBean();
            if (newsRecommendBean.getRealms() != null) {
                subCateListBean.setNewsSubBeans(newsRecommendBean.getRealms());
                // With no category chosen, every chip is cleared and the first one is selected.
                if (nowTag == 0) {
                    for (NewsSubBean subBean : subCateListBean.getNewsSubBeans()) {
                        subBean.setSelect(false);
                    }
                    ((NewsSubBean) subCateListBean.getNewsSubBeans().get(0)).setSelect(true);
                } else {
                    // Otherwise the chip whose navid equals nowTag is selected and all others are
                    // cleared.
                    for (NewsSubBean subBean : subCateListBean.getNewsSubBeans()) {
                        if (subBean.getNavid() == nowTag)
                            subBean.setSelect(true);
                        else
                            subBean.setSelect(false);
                    }

                }
                list.add(0, subCateListBean);
            }
        }

        list.addAll(topList);

        // The "refresh" marker is added only when there are both new items and history items; with
        // no new items, history follows the top items directly.
        if (mList != null && mList.size() > 0) {
            list.addAll(mList);
            if (historyList.size() > 0) {
                list.add("refresh");
                list.addAll(historyList);
            }
        } else {
            list.addAll(historyList);
        }

        super.showListData(list, false);
        if (mList != null && mList.size() > 0)
            setAnimation(mList.size());
    }

    /**
     * Replaces the row at changePosition with the updated item; position 0 is never replaced
     * because the check requires changePosition > 0.
     */
    @Override
    public void refreshClass(NewsListBean newsRecommendBean) {
        if (mAdapter != null) {
            List<Object> objectList = mAdapter.getData();
            if (changePosition > 0 && objectList != null && objectList.size() > changePosition) {
                objectList.remove(changePosition);
                objectList.add(changePosition, newsRecommendBean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The presenter is cast to the concrete type so setId can be called; the id starts at 0 to
     * match nowTag.
     */
    @Override
    public void bindPresenter(NewsRecommendListContract.Presenter presenterView) {
        mPresenter = (NewsRecommendListPresenter) presenterView;
        mPresenter.setId(0);
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * A non-load-more result resets totalDy, because the list is rebuilt and any earlier scroll
     * offset no longer applies.
     */
    @Override
    public void showListData(List result, boolean more) {
        tv_loading_tips.setVisibility(View.GONE);
        canRefresh = true;
        if (!more) {
            totalDy = 0;
        }
        // On a refresh of the fragment named by this literal, when rows are already shown, the old
        // "refresh" marker is removed and a new one is put at the end of the new result, which
        // then goes to showListBeginData.
        if (!more && TextUtils.equals(fragmentName, "推荐") && mAdapter.getData().size() > 0) {
            mAdapter.getData().remove("refresh");
            result.add("refresh");
            super.showListBeginData(result, more);
            mRecyclerView.smoothScrollToPosition(0);
            // The marker is not counted: 10 new items plus the marker give a size of 11 and a
            // banner count of 10.
            setAnimation(result.size() - 1);
        } else {
            super.showListData(result, more);
        }

    }

    /**
     * Shows a banner with the item count that slides down in 500 ms, stays for 1 s, slides back up
     * in 200 ms, and is then hidden.
     */
    public void setAnimation(int all) {
        tv_loading_success.setText("起点新闻智能引擎为您发现" + all + "条内容");
        tv_loading_success.setVisibility(View.VISIBLE);
        // Moves from 0 to -1 times the view's own height on the y axis, which slides the banner up
        // out of place.
        final TranslateAnimation mCloseAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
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
        TranslateAnimation mOpenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        mOpenAction.setDuration(500);
        mOpenAction.setFillAfter(true);
        mOpenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 1 s pause between the two animations is posted on a Handler created on the
                // calling thread.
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
        tv_loading_success.startAnimation(mOpenAction);
    }


    @Subscribe
    public void onFontEvent(TextSizeChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pauses any video whenever visibility changes, and reports a screen view when the fragment
     * turns visible and again when it turns hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        // If the first call reports hidden, isStatics is still false, so nothing is sent.
        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser)
                SmcicUtil.appViewScreen("起点号-热门", "", "", "起点号", true);
            else {
                isStatics = false;
                SmcicUtil.appViewScreen("起点号-热门", "", "", "起点号", false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
        unRegisterEventBus();
    }

    /**
     * Pauses the video on any change; hiding the fragment also resets and detaches the player.
     */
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

    /**
     * The two dismiss icons open the feedback popup for the row; the refresh row shows the loading
     * state and refreshes again.
     */
    @Override
    public void onCustomerListener(View v, final int position) {
        switch (v.getId()) {
            case R.id.iv_lose:
            case R.id.iv_lose_2:
                mPopupWindow = new NewsFeedBackPopupWindow(getActivity(), v, new NewsFeedBackPopupWindow.PopupListener() {
                    @Override
                    public void onPopupListener(String cause) {
                        mLoadingDialog = new LoadingDialog(getActivity());
                        mLoadingDialog.setText("提交中...");
                        mLoadingDialog.show();
                        // The row is read by its position when a reason is chosen, not when the
                        // popup opens.
                        NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                        mPresenter.newsFeedBack(String.valueOf(bean.getId()), cause, position);
                    }
                });
                break;
            case R.id.rl_refresh:
                showLoading();
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Load-more is allowed only when at least 10 rows are shown, so a list of 9 rows never pages.
     */
    @Override
    protected boolean canLoadMore() {
        return mAdapter.getData().size() >= 10 && super.canLoadMore();
    }

    /**
     * The key is the category id as text; it is parsed twice, and a key that is not a number
     * throws NumberFormatException.
     */
    @Override
    public void onKeyCustomerListener(View v, String key) {
        if (mPresenter != null) {
            nowTag = Integer.parseInt(key);
            mPresenter.setId(nowTag);
            mPresenter.refreshData(Integer.parseInt(key));
        }
    }
}
