/*
 * Shows a pull-to-refresh list of NewsListBean items that a HotListContract.Presenter fills. The
 * presenter attaches itself through bindPresenter, and the first load starts in initView only if
 * it is already bound. The presenter's results come back through showListData, showFirst and
 * showNetError. EventBus events update like flags, reload the list in night mode, or scroll to the
 * top and refresh; the subscription starts in initView and ends in onDestroyView. Sharing is split
 * across two steps: onCustomerListener stores the tapped item in nowBean, and share later reads
 * nowBean for statistics.
 */
package com.ixberix.qidian.module.circle;

import android.content.Intent;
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
import com.ixberix.qidian.eventbus.LikeMainChangeEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.hotline.normal.HotListContract;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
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
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleListMainFragment extends BaseRefreshFragment<NewsListAdapter> implements HotListContract.View,
        OnHotListCustomClickListener {

    private boolean isOpen = true;
    /**
     * Set when the fragment becomes visible and cleared when it is hidden again, so a leave event
     * is reported only after a matching enter event.
     */
    private boolean isStatics = false;
    private HotListContract.Presenter mPresenter;
    private ViewPager viewPager;
    private int pagerPosition = -1;
    private int nowId = -1;
    private boolean isShowIssue;
    boolean nowlight = true;
    boolean mIsVisibleToUser = true;
    private int totalDy = 0;
    private HashMap<Integer, ViewPager> viewPagers = new HashMap<>();

    /**
     * Screen name used for statistics and passed to the adapter; it stays null unless
     * setFragmentName is called.
     */
    private String fragmentName;

    private ImageView iv_add, iv_go_issue;
    private TextView tv_loading_tips;

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public CircleListMainFragment() {
        //使用这个无参的构造方法.
        super(R.layout.frg_circle_main_list);
    }

    //实现HotListContract.View
    @Override
    public void bindPresenter(HotListContract.Presenter presenter) {
        // Called from the presenter's constructor, so the presenter exists once it has been built
        // with this view.
        this.mPresenter = presenter;
    }

    //实现HotListContract.View
    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void showLoadingTips() {
        // Shows the loading hint and also turns pull-to-refresh back on.
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }

    @Subscribe
    public void onSubChangeEvent() {
        LogUtil.d("sub change");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("onCircle LikeMainChangeEvent");
        // Finds the list item whose id matches the liked news, updates its like flag, and redraws
        // the whole list.
        if (mAdapter != null && mAdapter.getData() != null) {

            List list = mAdapter.getData();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof NewsListBean) {
                    NewsListBean NewsListBean = (NewsListBean) list.get(i);
                    boolean isChange = false;
                    // Ids are compared as strings: an item with id 42 matches an event whose
                    // newsId is "42".
                    if (TextUtils.equals(NewsListBean.getId() + "", subMainChangeEvent.newsId)) {
                        LogUtil.d("onLike =" + NewsListBean.getTitle() + "---" + NewsListBean.getListType());
                        list.remove(i);
                        NewsListBean.setNewsIsLike(subMainChangeEvent.isLike);
                        // Puts the updated bean back at the same index, so the list order is
                        // unchanged.
                        list.add(i, NewsListBean);
                        isChange = true;
                    }

                    if (isChange) {
                        list.remove(i);
                        list.add(i, NewsListBean);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    @Override
    public void showFollowSuccess(int position) {
        if (mAdapter.getData().get(position) != null) {

            // The bean's attention flag decides which toast is shown: true gives the
            // follow-success text, false gives the unfollow-success text.
            if (((NewsListBean) (mAdapter.getData().get(position))).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }

        // Redraws only the affected row; position must be a valid index into the adapter data.
        mAdapter.notifyItemChanged(position);

    }

    @Override
    public void showFirst(List datas) {
        // Replaces the whole list with the first page and clears the loading state before other
        // subscribers hear FirstEvent.
        mAdapter.showLoading(false);
        mAdapter.clearList();
        mAdapter.addAllData(datas);
        mRefresh.setCanRefresh(true);
        mAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new FirstEvent());
    }


    public void setisShowIssue(boolean isShowIssue) {
        this.isShowIssue = isShowIssue;
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The error view appears only when the list is empty, so items already loaded stay visible
        // after a failed request.
        if (mAdapter.getData().size() <= 0)
            mAdapter.showNetError(true);
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_right:
                LogUtil.d("111");
                // The follow tap hands the item and its position to the presenter; the presenter
                // is expected to answer through showFollowSuccess.
                NewsListBean item = (NewsListBean) mAdapter.getData().get(position);
                mPresenter.follow(item, position);

                break;
            case R.id.ll_share:
                LogUtil.d("share");
                NewsListBean hotItem = (NewsListBean) mAdapter.getData().get(position);
                // Stored before the dialog opens because share reads nowBean for statistics after
                // the user picks a platform.
                nowBean = hotItem;
                SmcicUtil.shareClick(hotItem.getId() + "", hotItem.getTitle(), "", fragmentName);
                final String shareUrl = hotItem.getOutUrl();
                final String postCard = hotItem.getmPostcard();
                final String title = hotItem.getTitle();
                // Items without an out URL record the share click but open no dialog.
                if (!TextUtils.isEmpty(shareUrl)) {
                    //出现对话框，然后对分享平台进行操作
                    final DetailDialog detailDialog = new DetailDialog(getContext(), shareUrl, false, false, postCard, false);
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            detailDialog.dismiss();
                            // The dialog is dismissed first, then the chosen platform and share
                            // type are passed on together with the values captured above.
                            share(platForm, title, shareUrl, shareType, postCard);
                        }
                    });
                    detailDialog.show();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isStatics = true;
        }

        // Sequence false, true, false reports an enter and then a leave; a false hint with no
        // prior true reports nothing.
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen(fragmentName, "", "", fragmentName, true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen(fragmentName, "", "", fragmentName, false);
            }
        }
    }

    @Override
    public void showListData(List datas, boolean isLoadMore) {
        super.showListData(datas, isLoadMore);
        // Only an empty load-more page closes the refresh and shows the end-of-list toast; an
        // empty refresh is left to the base class.
        if ((datas == null || datas.size() == 0) && isLoadMore) {
            mRefresh.close();
            ToastUtil.showToast("已经到底了");
        }
    }

    private NewsListBean nowBean;

    public void share(String platform, String title, String url, int shareType, String postcard) {
        Platform platform1 = ShareSDK.getPlatform(platform);
        // The share statistic is recorded even when the platform lookup below returns null and
        // nothing is shared.
        SmcicUtil.share(nowBean.getId() + "", nowBean.getTitle(), "",
                fragmentName, platform);
        if (platform1 != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle(title);
            // Weibo gets the title and URL in the text plus the common picture, whatever the share
            // type.
            if (platform1 == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("起点帮：" + title + " " + url);
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            } else {
                shareParams.setText("来自起点帮");
                // For other platforms, share type 0 uses the item's postcard image and any other
                // type uses the common picture.
                if (shareType == 0) {
                    shareParams.setImageUrl(postcard);
                } else {
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            // Type 0 shares an image; any other value shares a web page.
            if (shareType == 0) {
                shareParams.setShareType(Platform.SHARE_IMAGE);
            } else {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
            platform1.setPlatformActionListener(new CustomShareActionListener());
            //执行分享
            platform1.share(shareParams);
        }
    }

    @Subscribe
    public void onNightMode(NightModeEvent BeginEvent) {
        LogUtil.d("hot nightMode change");
        // Reloads the list on a night-mode change so the rows are rebuilt with the new colours.
        onRefreshData();
    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData(true);

        }
    }


    @Subscribe
    public void onRecommentInit(HotRecommendInitEvent recommendInitEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on resume when fewer than 8 items are shown: a list holding 5 items reloads, a
        // list holding 8 does not.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() < 8) {
            if (mPresenter != null) {
                mPresenter.refreshData(true);

            }
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();

        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the layout with id sp; the adapter keeps the same wrapper so it can drive the
        // refresh state too.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList<>());
        // Row clicks are routed back to onCustomerListener and onKeyCustomerListener.
        adapter.setListener(this);
        // Uses fragmentName as it is at this moment, so setFragmentName must come first for the
        // adapter to receive it.
        adapter.setHome(fragmentName);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {

        return new LinearLayoutManager(getContext());

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        iv_go_issue = rootView.findViewById(R.id.iv_go_issue);
        registerEventBus();
        // Without a bound presenter nothing loads here; the list stays empty until onResume or a
        // later event triggers a refresh.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData(true);

        }

        iv_add = rootView.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens login. Logged in without member data only shows a toast.
                // Otherwise the issue screen opens: user type 2 passes "dongtai", any other type
                // passes "tupian".
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getActivity(), LoginActivity.class);

                } else {
                    if (ProjectApplication.nowMemberData == null) {
                        ToastUtil.showToast("重新登录账号,体验更多功能");
                    } else {
                        if (ProjectApplication.nowMemberData.getUserType() == 2) {
                            IntentUtil.startIntent(getActivity(), new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "dongtai"));
                        } else {
                            IntentUtil.startIntent(getActivity(), new Intent(getActivity(), IssueMainActivity.class).putExtra("from", "tupian"));
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onBegin(HotBeginEvent BeginEvent) {
        LogUtil.d("HotBeginEvent on begin");
        // Triggers the refresh animation and returns to the first row; this is skipped when the
        // view has not been created.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes when the view is destroyed, matching the registration in initView.
        unRegisterEventBus();
    }


    /**
     * 点击频道中的栏目名称
     *
     * @param v
     * @param channelCode
     */
    @Override
    public void onKeyCustomerListener(View v, String channelCode) {

        // Switches the presenter to the tapped channel code and reloads the list.
        if (mPresenter != null) {
            mPresenter.setSubCateId(channelCode);
            mPresenter.refreshNewData(true);
        }
    }
}
