/*
 * A fragment that shows a refreshable vertical list of recommended videos and plays one row at a
 * time through a list video delegate. The presenter, set by bindPresenter, loads pages and reports
 * back through showListData and the like, collect and delete callbacks. EventBus events reload the
 * list, seek playback, collect items and scroll back to the top. Playback starts in three ways:
 * when scrolling settles on a new fully visible row, when a picture or play button is tapped, or
 * 500 ms after a list arrives after a VideoRefreshEvent. mPosition is shared state: it holds the
 * row that the collect and delete callbacks update when the server answers.
 */
package com.ixberix.qidian.module.media.recommend.details;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.adapter.RecommendDetailsNewAdapter;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.NewsCollectEvent;
import com.ixberix.qidian.eventbus.VideoBeginEvent;
import com.ixberix.qidian.eventbus.VideoCompleteEvent;
import com.ixberix.qidian.eventbus.VideoRefreshEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.module.media.recommend.details.usecase.GetRecommendDetailsVideos;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐的详情列表
 */

public class RecommendDetailsFragment extends BaseRefreshFragment<RecommendDetailsNewAdapter>
        implements RecommendDetailsContract.View, OnCustomClickListener {

    public static final String TAG = "recommend";
    /**
     * The share dialog opened by the latest share tap. The like and collect callbacks update it
     * only while it is showing.
     */
    private DetailDialog detailDialog;
    /**
     * Bean passed in the "videoBean" argument. Its stored playback time is applied once, at the
     * first video start, and is then cleared to 0.
     */
    private VideoBean mVideoBean;
    /**
     * Adapter row of the last tapped item or collect event, -1 until one arrives.
     * collectNewsSuccess and deleteNewsSuccess read it to find the row they change.
     */
    private int mPosition = -1;
    private ListVideoDelegate mDelegate;
    private RecommendDetailsContract.Presenter mPresenter;
    private ImageView full_view;
    /**
     * First fully visible row seen when scrolling last stopped. A later stop on the same row does
     * nothing.
     */
    private int nowPlayPosition = -1;
    /**
     * Only the autoplay timer from showListData is kept here, so onStop can cancel it. The timers
     * made in the scroll listener are not stored.
     */
    private CountDownTimer timer;
    /**
     * Set by refreshVideo so the next showListData autoplays row 0. It is cleared as soon as it is
     * used.
     */
    private boolean play = false;

    public RecommendDetailsFragment() {
        // Hands the layout to the base class, which inflates rootView and sets up mRecyclerView,
        // mAdapter and mRefresh before initView runs.
        super(R.layout.frg_recommend_details);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        RelativeLayout rl_title = rootView.findViewById(R.id.rl_title);
        // The adapter gets whatever presenter is bound at this point. It is null if bindPresenter
        // has not been called yet.
        mAdapter.setmPresenter(mPresenter);
        rl_title.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        ViewGroup.LayoutParams layoutParams = rl_title.getLayoutParams();
        // The title bar is padded by the status bar height and grown by the same amount. For
        // example, a 72 px status bar plus 48 dp at density 3 (144 px) gives a height of 216 px.
        layoutParams.height = Constants.STATUS_BAR_HEIGHT + DensityUtil.dip2px(48);
        rl_title.setLayoutParams(layoutParams);
        // Requires the fragment to have been created with arguments. The bean may be absent, and
        // onVideoStartEvent checks for null.
        mVideoBean = (VideoBean) getArguments().getSerializable("videoBean");
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        full_view = rootView.findViewById(R.id.full_view);
        // Paired with the unregister call in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        // The delegate shares the adapter and root view, so it can find and update the row it
        // plays.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setDetail(true);
        // The first page loads only if a presenter was bound before the view was set up.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getVideos(false, false);
        }
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when scrolling has stopped and the delegate has a player.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mDelegate.getmPlayer() != null) {
                    // This returns RecyclerView.NO_POSITION (-1) when no row is fully visible. The
                    // current >= 1 check below then skips it, so row 0 is never started from a
                    // scroll.
                    int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    LogUtil.d("current = " + current + "---" + mAdapter.getItemCount());
                    if (nowPlayPosition != current) {
                        nowPlayPosition = current;
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            if (current >= 1) {
                                List<VideoBean> videoBeans = mAdapter.getData();
                                if (videoBeans != null && videoBeans.size() > 0) {
                                    final VideoBean tvBean = videoBeans.get(current);
                                    LogUtil.d("url = " + mDelegate.getPlayingPosition() + "----" + nowPlayPosition);
                                    // Skips the row that is already playing, so settling on it
                                    // does not restart it.
                                    if (mDelegate.getPlayingPosition() != nowPlayPosition) {
                                        // The 500 ms one-shot timer delays the start until the
                                        // list has settled. Only onFinish does any work.
                                        new CountDownTimer(500, 500) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Rows without a video URL are skipped, so the
                                                // delegate is never given a null URL.
                                                if (tvBean.getVideoUrl() == null) {
                                                    return;
                                                }
                                                // The like count arrives as a string, for example
                                                // "12" becomes 12, and null becomes 0. A non-numeric
                                                // string would throw NumberFormatException here.
                                                mDelegate.setNews("推荐", tvBean.getId() + "", tvBean.getNewsTitle(), 0,
                                                        tvBean.getLikeNum() == null ? 0 : Integer.parseInt(tvBean.getLikeNum()),
                                                        TimeUtil.toDate(tvBean.getCreateTime()), 1);
                                                SmcicUtil.videoPlay("推荐", tvBean.getId() + "",
                                                        tvBean.getNewsTitle(), 0,
                                                        tvBean.getLikeNum() == null ? 0 : Integer.parseInt(tvBean.getLikeNum()),
                                                        TimeUtil.toDate(tvBean.getCreateTime()), true, 1);
                                                mDelegate.onItemClick(current, tvBean.getVideoUrl().getUrl(), tvBean.getNewsTitle());
                                            }
                                        }.start();
                                    }
                                }
                            }
                        }
                    }


                }
            }

            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (RecommendDetailsFragment.this.canLoadMore()) {
                    RecommendDetailsFragment.this.showLoadingFooter(true);
                    RecommendDetailsFragment.this.onLoadMore();
                }
            }
        });

    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null)
            mPresenter.refreshData();
        mDelegate.reset();
        mDelegate.detach();

    }


    @Override
    protected void onLoadMore() {
        if (mPresenter != null)
            mPresenter.loadMoreData();
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Subscribe
    public void refreshVideo(VideoRefreshEvent videoCompleteEvent) {
        if (mPresenter != null) {
            ((RecommendDetailsPresenter) mPresenter).setGetRecommendDetailsVideos(new GetRecommendDetailsVideos(videoCompleteEvent.id, videoCompleteEvent.classid));
            play = true;
            mPresenter.getVideos(false, true);
        }
    }

    @Subscribe
    public void collect(NewsCollectEvent newsCollectEvent) {
        if (mPresenter != null) {
            mPosition = newsCollectEvent.position;
            if (newsCollectEvent.isCollect) {
                mPresenter.collect(newsCollectEvent.newsId);
            } else {
                mPresenter.delete(newsCollectEvent.newsId);
            }
        }
    }

    @Subscribe
    public void showNextVideo(VideoCompleteEvent videoCompleteEvent) {
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        if (mVideoBean != null) {
            if (mVideoBean.getCurrentTime() > 0) {
                mDelegate.seekToReady(mVideoBean.getCurrentTime());
                mVideoBean.setCurrentTime(0);
            }
        }
        String playtime = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!playtime.equals("0")) {
            if (mDelegate != null)
                mDelegate.seekToReady(Long.parseLong(playtime));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDelegate != null) {
            mDelegate.hideFull();
            mDelegate.reset();
            mDelegate.detach();
        }
        if (timer != null) timer.cancel();
    }

    @Subscribe
    public void onBegin(VideoBeginEvent BeginEvent) {
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecommendDetailsNewAdapter generateAdapter() {
        RecommendDetailsNewAdapter adapter = new RecommendDetailsNewAdapter(getActivity(), new ArrayList<VideoBean>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void bindPresenter(RecommendDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(final List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        if (play) {
            play = false;
            timer = new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (data.size() > 0) {
                        mPosition = 0;
                        List<VideoBean> videoBeans = mAdapter.getData();
                        for (int j = 0; j < videoBeans.size(); j++) {
                            videoBeans.get(j).setPlay(j == mPosition);
                        }
                        VideoBean tvBean = (VideoBean) mAdapter.getItem(mPosition);
                        if (tvBean.getVideoUrl() != null)
                            mDelegate.onItemClick(mPosition, tvBean.getVideoUrl().getUrl(), tvBean.getNewsTitle());
                    }
                }
            }.start();
        }
    }

    @Override
    public void onCustomerListener(View view, final int position) {
        mPosition = position;
        switch (view.getId()) {
            case R.id.iv_like:
                VideoBean likeBean = (VideoBean) mAdapter.getItem(position);
                // The support statistic is sent before the check, so a tap on an already liked
                // item is still counted but sends no like request.
                SmcicUtil.detailSupport(likeBean.getId() + "", likeBean.getNewsTitle(), "视频-推荐<a>1", "视频", true, 1);
                if (likeBean.isLike()) {
                    return;
                }
                mPresenter.likeNews(((VideoBean) mAdapter.getItem(position)).getId(), position);
                break;
            case R.id.iv_pic:
            case R.id.iv_play:
                // Scrolls the tapped row to the top, marks it as the only playing row and redraws
                // the list before playback starts.
                smoothMoveToPosition(mRecyclerView, position);
                List<VideoBean> videoBeans = mAdapter.getData();
                for (int i = 0; i < videoBeans.size(); i++) {
                    videoBeans.get(i).setPlay(i == position);
                }
                mAdapter.notifyDataSetChanged();
                VideoBean tvBean = (VideoBean) mAdapter.getItem(position);
                // Rows without a video URL are scrolled to and marked, but no playback starts. The
                // like count is sent as 0 when it is null.
                if (tvBean.getVideoUrl() != null) {
                    mDelegate.setNews("推荐", tvBean.getId() + "", tvBean.getNewsTitle(), 0,
                            tvBean.getLikeNum() == null ? 0 : Integer.parseInt(tvBean.getLikeNum()), TimeUtil.toDate(tvBean.getCreateTime()), 1);
                    SmcicUtil.videoPlay("推荐", tvBean.getId() + "",
                            tvBean.getNewsTitle(), 0, tvBean.getLikeNum() == null ? 0 : Integer.parseInt(tvBean.getLikeNum()),
                            TimeUtil.toDate(tvBean.getCreateTime()), true, 1);
                    mDelegate.onItemClick(position, tvBean.getVideoUrl().getUrl(), tvBean.getNewsTitle());
                }

                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // The share dialog opens only when the item has a non-empty share URL. Its
                // callback sends "collect", "like" and "cancelcollect" to the presenter. Any other
                // value is treated as a platform name: the dialog closes and the item is shared.
                final VideoBean bean = (VideoBean) mAdapter.getItem(position);
                final String shareUrl = bean.getmShareUrl();
                final String postCard = bean.getmPostCard();
                final String title = bean.getNewsTitle();
                SmcicUtil.shareClick(bean.getId() + "", bean.getNewsTitle(), "", "");
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The dialog receives the item's current collect and like state, and the
                    // collect switch decides whether the collect option is shown.
                    detailDialog = new DetailDialog(getContext(), shareUrl, bean.isCollect(), bean.LikeSwitch(), postCard, bean.isLike());

                    if (bean.collectSwitch()) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int type) {
                            if (platForm.equals("collect")) {
                                mPresenter.collect(bean.getId());
                            } else if (platForm.equals("like")) {
                                if (bean.isLike()) {
                                    return;
                                }
                                mPresenter.likeNews(bean.getId(), position);
                            } else if (platForm.equals("cancelcollect")) {
                                mPresenter.delete(bean.getId());
                            } else {
                                detailDialog.dismiss();
                                share(platForm, title, shareUrl, type, postCard);
                            }

                        }
                    });
                    detailDialog.show();
                }

                break;
            default:
        }
    }

    /**
     * 分享
     *
     * @param plat 分享平台名称
     */
    public void share(String plat, final String title, String url, int type, String postCard) {
        // Looks up the platform by name. The statistic is sent even if the lookup returns null,
        // and then nothing is shared.
        Platform qq = ShareSDK.getPlatform(plat);
        SmcicUtil.share("12313454", title, "", "", plat);
        if (qq != null) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            // Weibo gets the title and URL in its text and the fixed Sina image. Other platforms
            // get fixed text and the postcard image when type is 0, or the common image otherwise.
            if (qq == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                params.setText("起点新闻：" + title + " " + url);
                params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                params.setText("来自起点新闻客户端");
                if (type == 0) {
                    params.setImageUrl(postCard);
                } else {
                    params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }

            params.setUrl(url);
            params.setTitleUrl(url); // 标题的超链接
            // type 0 maps to share type 2 and any other type to 4.
            if (type == 0) {
                params.setShareType(2);
            } else {
                params.setShareType(4);
            }
            // A new result listener is set before every share, replacing any listener left on the
            // shared platform object.
            qq.setPlatformActionListener(new CustomShareActionListener());
            qq.share(params);
        }
    }

    @Override
    public void likeNewsSucces(final String likeNum, final int position) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean tvBean = (VideoBean) mAdapter.getItem(position);

                if (tvBean.getIsLike() == 0) {
                    tvBean.setIsLike(1);
                } else {
                    tvBean.setIsLike(0);
                }
                LogUtil.d("like =" + (tvBean.getIsLike() == 0));
                SmcicUtil.support(tvBean.getId(), tvBean.getNewsTitle(), "视频", "", "", tvBean.getIsLike() != 0);
                tvBean.setLikeNum(likeNum);
                mAdapter.setData(position, tvBean);
                mAdapter.notifyItemChanged(position);
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setLikeState(true);
                }

            }
        });

    }

    @Override
    public void likeNewsError(final String error, final int position) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean tvBean = (VideoBean) mAdapter.getItem(position);
                if (tvBean.getIsLike() == 0) {
                    tvBean.setIsLike(1);
                } else {
                    tvBean.setIsLike(0);
                }
                SmcicUtil.support(tvBean.getId(), tvBean.getNewsTitle(), "视频", "", "", tvBean.getIsLike() != 0);
                mAdapter.setData(position, tvBean);
                mAdapter.notifyItemChanged(mPosition);
            }
        });
    }

    @Override
    public void collectNewsSuccess(String collectNum) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean tvBean = (VideoBean) mAdapter.getItem(mPosition);
                tvBean.setIsCollect(1);
                SmcicUtil.collect(tvBean.getId(), tvBean.getNewsTitle(), "", "", true);
                tvBean.setCollectNum(Integer.parseInt(collectNum));
                mAdapter.setData(mPosition, tvBean);
                mAdapter.notifyItemChanged(mPosition);
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(true);
                }

            }
        });

    }

    @Override
    public void deleteNewsSuccess(String collectNum) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean tvBean = (VideoBean) mAdapter.getItem(mPosition);
                tvBean.setIsCollect(0);
                SmcicUtil.collect(tvBean.getId(), tvBean.getNewsTitle(), "", "", false);
                tvBean.setCollectNum(Integer.parseInt(collectNum));
                mAdapter.setData(mPosition, tvBean);
                mAdapter.notifyItemChanged(mPosition);
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(false);
                }

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation; //获取屏幕方向
        // In landscape, full_view is shown and the status bar turns black without fitting system
        // windows. In portrait, full_view is hidden, the navigation bar is hidden and the layout
        // fits system windows.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("set black");
            full_view.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.black)
                    .navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        } else {
            full_view.setVisibility(View.GONE);
            ImmersionBar.with(this).statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true).init();
        }
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // firstItem and lastItem are the adapter positions of the first and last attached child
        // views, so they cover only the rows now laid out.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1));
        // A row outside the laid-out range is reached with smoothScrollToPosition. A laid-out row
        // is scrolled by its child's top offset so it lines up with the top. For example, with
        // rows 3 to 6 laid out, tapping row 5 gives child index 2, and the list scrolls by that
        // child's top.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
