/*
 * Shows a refreshable news list whose data comes from a HotListContract.Presenter that the caller
 * binds before the view is built. Pull-to-refresh and load-more go to loadFirst and loadMore. Item
 * share and follow taps come back through onCustomerListener, and a floating issue button slides
 * aside while the list is dragged. EventBus is registered in initView and unregistered in
 * onDestroyView: a HotBeginEvent refreshes and scrolls to the top, and FirstEvent is posted after
 * each full list replacement. Screen-view and share statistics are sent through SmcicUtil.
 */
package com.ixberix.qidian.module.hotline.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FirstEvent;
import com.ixberix.qidian.eventbus.HotBeginEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotListFragment extends BaseRefreshFragment<NewsListAdapter> implements
        HotListContract.View, OnHotListCustomClickListener {

    private HotListContract.Presenter mPresenter;

    private TextView tv_loading_tips;

    private ImageView iv_go_issue;


    /**
     * True while the floating issue button sits in its shown position; it stops the slide
     * animation from running twice in a row.
     */
    private boolean isOpen = true;


    private boolean showFirst = true;


    /**
     * Gates the scroll animation; while false the floating button never moves.
     */
    private boolean isShowIssue; //是否展示发问题悬浮按钮

    private String fragmentName;
    /**
     * The item last chosen for sharing, set before the share dialog opens and read by share() for
     * statistics.
     */
    private NewsListBean nowBean;
    /**
     * Set when the page becomes visible, so a hide is reported only after a matching show.
     */
    private boolean isStatics = false;

    public HotListFragment() {
        super(R.layout.frg_news_list);
    }

    /**
     * Must be set before the base class builds the adapter, since generateAdapter copies the value
     * into the adapter once.
     */
    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showFollowSuccess(int position) {
        // Reads the follow state the presenter has already set on the item: attentive means the
        // follow succeeded, otherwise the unfollow did. The row is redrawn either way.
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
    public void showFirst(List data) {
        mAdapter.showLoading(false);
        mAdapter.clearList();
        mAdapter.addAllData(data);
        mRefresh.setCanRefresh(true);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new FirstEvent());
    }

    public void setisShowIssue(boolean isShow) {
        isShowIssue = isShow;
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The adapter's error view is shown only when the list is empty, so items already on
        // screen stay visible.
        if (mAdapter.getData().size() <= 0) mAdapter.showNetError(true);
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

        switch (view.getId()) {
            case R.id.ll_share://分享
                LogUtil.d("share");
                // The click statistic is recorded for every share tap, but the dialog opens only
                // when the item has a non-empty outUrl.
                final NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);

                nowBean = bean;
                SmcicUtil.shareClick(bean.getId() + "", bean.getTitle(), "", fragmentName);
                final String shareUrl = bean.getOutUrl();
                final String postCard = bean.getmPostcard();
                final String title = bean.getTitle();
                if (!TextUtils.isEmpty(shareUrl)) {
                    final DetailDialog detailDialog = new DetailDialog(getContext(), shareUrl, false, false, postCard, false);
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    // The dialog closes before sharing starts; the chosen platform name and share
                    // type are passed on to share().
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            detailDialog.dismiss();
                            share(platForm, title, shareUrl, shareType, postCard);
                        }

                    });

                    detailDialog.show();

                }

                break;
            case R.id.tv_right: //关注及取消关注
                LogUtil.d("111");
                final NewsListBean haiBean = (NewsListBean) mAdapter.getData().get(position);
                // The presenter updates the item and then calls showFollowSuccess with the same
                // position.
                mPresenter.follow(haiBean, position);
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isStatics = true;
        }

        if (isStatics) {
            if (isVisibleToUser) {
                //当前可见
                SmcicUtil.appViewScreen("帮忙", "", "", "帮忙-" + fragmentName, true);
            } else {
                isStatics = false;
                //当前不可见
                SmcicUtil.appViewScreen("帮忙", "", "", "帮忙-" + fragmentName, false);
            }
        }

    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        // An empty load-more stops the footer and tells the user the end is reached; an empty
        // first load adds nothing here.
        if (data == null || data.size() == 0) {
            if (isLoadMore) {
                mRefresh.close();
                ToastUtil.showToast("已经到底了");
            }
        }

    }

    /**
     * Expects nowBean to be set by a share tap first, since the statistics call reads it; that
     * call is made even when the platform lookup returns null and nothing is shared.
     */
    public void share(String plat, String title, String url, int shareType, String postCard) {
        Platform platform = ShareSDK.getPlatform(plat);
        SmcicUtil.share(nowBean.getId() + "", nowBean.getTitle(), "", fragmentName, plat);

        if (platform != null) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            // SinaWeibo gets the title and link inside the text plus a fixed picture. Other
            // platforms get a fixed text, and their picture is the postcard when shareType is 0,
            // the common picture otherwise.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                params.setText("起点新闻：" + title + " " + url);
                params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                params.setText("来自起点新闻客户端");
                if (shareType == 0) {
                    params.setImageUrl(postCard);
                } else {
                    params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }

            params.setUrl(url);
            params.setTitleUrl(url);
            // shareType 0 shares a web page; any other value shares an image.
            if (shareType == 0) {
                params.setShareType(Platform.SHARE_WEBPAGE);
            } else {
                params.setShareType(Platform.SHARE_IMAGE);
            }
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(params);
        }


    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.loadFirst();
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
        // The same wrapper goes to the adapter and back to the base class, so both drive one
        // refresh layout.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        // fragmentName is read only here, when the adapter is created.
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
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
        // Dragging slides the button 94dp to the right; when the list comes to rest it slides
        // back. fillAfter keeps the button where each animation ends.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!isShowIssue) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://闲置状态
                        //按钮移回
                        if (!isOpen) {
                            isOpen = true;
                            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, DensityUtil.dip2px(94), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
                            translateAnimation.setDuration(200);
                            translateAnimation.setFillAfter(true);
                            iv_go_issue.startAnimation(translateAnimation);
                        }

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动中
                        if (isOpen) {
                            isOpen = false;
                            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, DensityUtil.dip2px(94), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
                            translateAnimation.setDuration(200);
                            translateAnimation.setFillAfter(true);
                            iv_go_issue.startAnimation(translateAnimation);
                        }
                        break;

                }
            }
        });

        // The first load starts only if a presenter was bound before the view was built; otherwise
        // nothing loads until a refresh.
        if (mPresenter != null) {
            showLoading();
            mPresenter.loadFirst();
        }
    }

    @Subscribe
    public void onBegin(HotBeginEvent BeginEvent) {
        // Skipped before the list view exists; otherwise refreshes and jumps back to the first
        // row.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus();
    }

    @Override
    public void onKeyCustomerListener(View view, String key) {
        // The sub-category key is set before loadFirst so the reload runs after the change.
        if (mPresenter != null) {
            mPresenter.setSubCateId(key);
            mPresenter.loadFirst();
        }
    }

}
