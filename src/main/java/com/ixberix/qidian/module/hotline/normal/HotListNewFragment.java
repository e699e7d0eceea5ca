/*
 * Shows the hot-news list in a pull-to-refresh RecyclerView and acts as the view side of the
 * hot-list contract. The bound presenter fetches the data and calls back showFirst, showListData,
 * showNetError or showFollowSuccess, and each of these updates the NewsListAdapter. The base
 * fragment's refresh and load-more hooks, the sub-category key click, and NightModeEvent and
 * HotBeginEvent from the EventBus all lead back into the presenter. Item clicks arrive through
 * onCustomerListener, which either opens a share dialog that ends in ShareSDK or asks the
 * presenter to toggle a follow. The EventBus registration made in initView is undone in
 * onDestroyView.
 */
package com.ixberix.qidian.module.hotline.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FirstEvent;
import com.ixberix.qidian.eventbus.HotBeginEvent;
import com.ixberix.qidian.eventbus.HotRecommendInitEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.ReBitmapChangeEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotListNewFragment extends BaseRefreshFragment<NewsListAdapter> implements HotListContract.View, OnHotListCustomClickListener {

    /**
     * Set by bindPresenter and cleared by unbindPresenter. onRefreshData, onLoadMore, initView and
     * onKeyCustomerListener skip their work while it is null.
     */
    private HotListContract.Presenter mPresenter;

    private boolean isOpen = true;
    /**
     * Becomes true when the fragment is shown and false at the next hide, so setUserVisibleHint
     * reports a hidden screen view only after a visible one was reported.
     */
    private boolean isStatics = false;
    /**
     * Used as the screen and source name in every SmcicUtil call and passed to the adapter in
     * generateAdapter; the adapter receives only the value set before generateAdapter runs.
     */
    private String fragmentName;

    private int pagerPosition = -1;

    private int nowId = -1;
    /**
     * Item whose share button was pressed last. share reads its id and title for statistics, so
     * share expects onCustomerListener to have set it first.
     */
    private NewsListBean nowBean;


    private ViewPager viewPager;

    private int totalDy = 0;
    private HashMap<Integer, ViewPager> viewPagers = new HashMap<>();

    public HotListNewFragment() {
        super(R.layout.frg_news_list);
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        // Pull-to-refresh is re-enabled together with showing the tips label.
        mRefresh.setCanRefresh(true);
    }

    @Subscribe
    public void onSubChangeEvent() {
        LogUtil.d("sub change");
    }


    @Override
    public void showFollowSuccess(int position) {
        // The presenter has already flipped the item's attentive flag before calling here. So true
        // means the user has just followed, and false means they unfollowed.
        if (mAdapter.getData().get(position) != null) {
            if (((NewsListBean) mAdapter.getData().get(position)).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }
        // Only the changed row is redrawn, so its follow control shows the new flag.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showFirst(List newsListBeans) {
        // Hides the loading placeholder, replaces the rows through clearList and addAllData, and
        // re-enables pull-to-refresh. FirstEvent then tells EventBus subscribers that the first
        // page is on screen.
        mAdapter.showLoading(false);
        mAdapter.clearList();
        mAdapter.addAllData(newsListBeans);
        mRefresh.setCanRefresh(true);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new FirstEvent());
    }

    /**
     * 是否显示最新期刊入口
     */
    private boolean isShowIssue;

    public void setisShowIssue(boolean isShowIssue) {
        this.isShowIssue = isShowIssue;
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The error placeholder is added only when the list is empty; rows that are already loaded
        // stay visible.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void bindPresenter(HotListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onCustomerListener(View view, int position) {
        // Dispatches on the clicked child view: the share area opens the share dialog and the
        // right-hand label toggles a follow. Other ids are ignored.
        switch (view.getId()) {
            case R.id.ll_share:
                LogUtil.d("share");
                NewsListBean item = (NewsListBean) mAdapter.getData().get(position);
                // Stored for share, which runs later from the dialog callback and needs this
                // item's id and title.
                nowBean = item;
                SmcicUtil.shareClick(item.getId() + "", item.getTitle(), "", fragmentName);
                String shareUrl = item.getOutUrl();
                String postCard = item.getmPostcard();
                String title = item.getTitle();
                // Items without an outbound URL get no dialog, so nothing can be shared for them.
                if (!TextUtils.isEmpty(shareUrl)) {
                    DetailDialog detailDialog = new DetailDialog(getContext(), shareUrl, false, false, postCard, false);
                    // The dialog here offers only sharing, so its like, collect and mode actions
                    // are hidden.
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platform, int shareType) {
                            // Closes the dialog before handing the chosen platform and share type
                            // to share.
                            detailDialog.dismiss();
                            share(platform, title, shareUrl, shareType, postCard);
                        }
                    });
                    detailDialog.show();
                }
                break;
            case R.id.tv_right:
                LogUtil.d("111");
                NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                // The presenter sends the item's current attentive state, flips it on success, and
                // calls showFollowSuccess with this same position.
                mPresenter.follow(bean, position);
                break;
        }
    }

    @Subscribe
    public void onRecommentInit(HotRecommendInitEvent recommendInitEvent) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsVisibleToUser also gates the top-bar colour event in showListData. Example: if the
        // fragment is hidden before it was ever shown, isStatics stays false and nothing is
        // reported. When it is then shown, isStatics becomes true and a visible view is reported.
        // The next hide reports one hidden view and resets isStatics.
        mIsVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen(fragmentName, "", "", fragmentName, true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen(fragmentName, "", "", fragmentName, false);
            }
        }
    }


    /**
     * Set from the first item's NewsNavBgType on each refresh: "dark" gives true and any other
     * value gives false.
     */
    boolean nowlight = true;
    /**
     * Starts true, so a refresh that arrives before the first visibility callback still posts the
     * colour change.
     */
    boolean mIsVisibleToUser = true;

    @Override
    public void showListData(List newsListBeans, boolean isLoadMore) {
        super.showListData(newsListBeans, isLoadMore);
        // Only a refresh with a non-empty page drives the top bar, never a load-more. The first
        // item carries the background colour and its type.
        if (!isLoadMore && newsListBeans != null && newsListBeans.size() > 0) {
            NewsListBean newsListBean = (NewsListBean) (newsListBeans.get(0));
            //首页顶部栏颜色改变----根据外网给的颜色适配
            if (newsListBean.getNewsNavBgColor() != null && newsListBean.getNewsNavBgColor().length() > 0) {
                if (TextUtils.equals(newsListBean.getNewsNavBgType(), "dark"))
                    nowlight = true;
                else nowlight = false;
                // When the fragment is visible, the global ProjectApplication.reLight gets the
                // same dark-means-true value and ReBitmapChangeEvent carries the colour string. A
                // hidden fragment records only nowlight.
                if (mIsVisibleToUser) {
                    if (TextUtils.equals(newsListBean.getNewsNavBgType(), "dark"))
                        ProjectApplication.reLight = true;
                    else ProjectApplication.reLight = false;
                    EventBus.getDefault().post(new ReBitmapChangeEvent(newsListBean.getNewsNavBgColor()));
                }
            }
        }
        // A null or empty load-more page means the end of the list: the refresh control is closed
        // and a reached-the-bottom toast is shown.
        if ((newsListBeans == null || newsListBeans.size() == 0) && isLoadMore) {
            mRefresh.close();
            ToastUtil.showToast("已经到底了");
        }
    }


    public void share(String plat, String title, String url, int shareType, String postCard) {
        // If getPlatform returns null for this name, nothing is shared, but the statistics call
        // below still runs.
        Platform shareObject = ShareSDK.getPlatform(plat);

        SmcicUtil.share(nowBean.getId() + "", nowBean.getTitle(), "", fragmentName, plat);

        if (shareObject != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Weibo gets the title and URL inline in the text, with the common picture. Other
            // platforms get fixed text and, for shareType 0, the item's postcard image.
            if (shareObject == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点帮：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            } else {
                sp.setText("来自起点帮");
                if (shareType == 0) {
                    sp.setImageUrl(postCard);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            // shareType 0 shares an image and any other value shares a webpage. Example: shareType
            // 1 on a platform other than Weibo sends the common picture as a webpage share.
            if (shareType == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
            shareObject.setPlatformActionListener(new CustomShareActionListener());
            shareObject.share(sp);
        }
    }


    @Subscribe
    public void onNightMode(NightModeEvent BeginEvent) {
        LogUtil.d("hot nightMode change");
        // A night-mode change triggers the same presenter reload as a pull-to-refresh.
        onRefreshData();
    }

    @Subscribe
    public void onBegin(HotBeginEvent BeginEvent) {
        LogUtil.d("HotBeginEvent on begin");
        // mRecyclerView is null until the base fragment has built the view, so earlier events are
        // ignored. Otherwise it starts the refresh animation and jumps to the top.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }


    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    private ImageView iv_go_issue;
    private TextView tv_loading_tips;

    @Override
    protected void onRefreshData() {
        if (mPresenter != null)
            mPresenter.refreshNewData(true);
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null)
            mPresenter.loadNewMore();
    }


    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's SmartRefreshLayout and also hands it to the adapter, so mAdapter must
        // already exist when the base class calls this.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter newsListAdapter = new NewsListAdapter(getContext(), new ArrayList<NewsListBean>());
        // Registers this fragment as the adapter's click listener, which routes share, follow and
        // sub-category clicks back into onCustomerListener and onKeyCustomerListener.
        newsListAdapter.setListener(this);
        newsListAdapter.setHome(fragmentName);
        return newsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        iv_go_issue = rootView.findViewById(R.id.iv_go_issue);
        // The subscription is tied to the view's lifetime and is removed in onDestroyView.
        registerEventBus();
        if (mPresenter != null) {
            // The first load starts only if a presenter is already bound.
            showLoading();
            mPresenter.refreshNewData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus();
    }

    @Override
    public void onKeyCustomerListener(View view, String subId) {
        if (mPresenter != null) {
            // Stores the chosen sub-category id on the presenter, then reloads the list.
            mPresenter.setSubCateId(subId);
            mPresenter.refreshNewData(true);
        }
    }

}
