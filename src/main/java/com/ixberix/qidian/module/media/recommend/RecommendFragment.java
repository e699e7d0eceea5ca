/*
 * Shows a paged list of recommended videos with inline playback, pull-to-refresh, sharing, liking
 * and collecting. A presenter bound through bindPresenter fills the inherited adapter with pages.
 * Row clicks arrive in onCustomerListener, which starts playback through a PlusListVideoDelegate,
 * opens a share dialog, or sends like, collect and uncollect requests whose results return through
 * the View callbacks. Playback is shared with other screens through static MainActivity fields
 * (playing position, playing fragment name, shared delegate): row clicks and refresh write them,
 * and showItemVideo reads them to reattach a running player. The fragment registers with EventBus
 * in initView and unregisters in onDestroyView, and losing visibility, pausing, hiding and
 * refreshing all stop and detach the player.
 */
package com.ixberix.qidian.module.media.recommend;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.adapter.RecommendVideoAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.RecommendFragmentEvent;
import com.ixberix.qidian.eventbus.VideoBeginEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.PlusListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐Fragment
 */
public class RecommendFragment extends BaseRefreshFragment<RecommendVideoAdapter> implements RecommendContract.View, OnCustomClickListener {
    /**
     * Null until the presenter's constructor calls bindPresenter, and null again after
     * onDestroyView, so initView, refresh and load-more check it before use.
     */
    private RecommendContract.Presenter mPresenter;
    /**
     * Most recently opened share dialog; the like, collect and uncollect callbacks change its
     * state only while it is still showing.
     */
    private DetailDialog detailDialog;
    private long currentTime;
    /**
     * URL of the last video started from a row click.
     */
    private String lastPlay = "";

    public static final String TAG = "recommend";
    private PlusListVideoDelegate mDelegate;
    /**
     * Latest value given to setUserVisibleHint; onRefreshData stops playback only while this is
     * true.
     */
    private boolean mIsVisibleToUser;
    /**
     * Adapter position of the last clicked item. Collect and delete results are applied to
     * whichever item this holds when they arrive, not necessarily the item the request was made
     * for.
     */
    private int mPosition = -1;
    /**
     * Item for which the last like request was sent; like results are applied to it.
     */
    private NewsListBean mLikeBean;
    private int nowPlayPosition = -1;
    /**
     * True from a visible hint until the next hidden one, so the leave-screen statistics event is
     * sent only after a matching enter event; for example, a first hint of false sends nothing.
     */
    private boolean isStatics = false;



    /**
     * Handed to the delegate; clicking out of playback needs no action on this screen.
     */
    MediaController.OnPlayOutClickListener mOnPlayOutClickListener = new MediaController.OnPlayOutClickListener() {
        @Override
        public void onClickPlayOut() {
        }
    };

    public RecommendFragment() {
        super(R.layout.frg_recommend_video);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so the three @Subscribe handlers get events for the whole view
        // lifetime; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        mDelegate = new PlusListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView, mOnPlayOutClickListener);
        mDelegate.setFragmentId("2-0");
        // With no presenter bound yet, the first page is not requested here.
        if (mPresenter != null){
            showLoading();
            mPresenter.getFirst(false);
        }

        // Reaching the last row requests the next page when the base class allows it, showing the
        // footer spinner until the presenter's callback hides it.
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (canLoadMore()){
                    showLoadingFooter(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    protected void onRefreshData() {
        if (mPresenter != null) mPresenter.refreshData();
        // Playback stops and the shared MainActivity fields are cleared only when this fragment is
        // visible and owns the current playback. A refresh therefore leaves video from another
        // screen alone, and showItemVideo cannot later reattach at a row position that belonged to
        // the old page.
        if (mDelegate != null && mIsVisibleToUser && TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName)) {
            mDelegate.reset();
            mDelegate.detach();
            MainActivity.mPlayingPosition = -1;
            MainActivity.mPlayFragmentName = null;
            MainActivity.mPlusDelegate = null;

        }
    }


    @Override
    protected void onLoadMore() {
        if (mPresenter != null) mPresenter.loadMoreData();
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SmartRefreshLayout with id sp as the pull-to-refresh control the base class
        // drives.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Becoming visible opens a statistics window; the else branch below closes it once and
        // clears the flag.
        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("视频-推荐", "", "", "视频-推荐", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("视频-推荐", "", "", "视频-推荐", false);
            }
        }
        // Becoming visible tries to reattach a player left running for this screen; becoming
        // hidden stops playback.
        if (isVisibleToUser) {
            showItemVideo(null);
            LogUtil.d("进入视听推荐页");
        } else {
            LogUtil.d("离开视听推荐页");
            if (mDelegate != null) {
                LogUtil.d("play = cancel");
                if (mDelegate.isPlay()){
                    // While the delegate reports playing, a one-second timer does a second reset
                    // and detach if playback is still on when it fires; its 500 ms ticks do
                    // nothing.
                    new CountDownTimer(1000, 500){

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (mDelegate.isPlay()){
                                mDelegate.reset();
                                mDelegate.detach();
                            }
                        }
                    }.start();
                }
            }
            // Stops and detaches at once, whether or not the delegate was playing.
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent){
        // The stored play time for the event's URL comes back as a string: "0" means no seek, and
        // any other value must parse as a long or parseLong throws.
        String playTime = NewsListUtil.getPlayTime(videoStartEvent.url);
        if (!playTime.equals("0")){
            if (mDelegate != null)
                mDelegate.seekToReady(Long.parseLong(playTime));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // With the presenter dropped, later refresh and load-more calls find it null and do
        // nothing.
        unbindPresenter();
    }


    @Subscribe
    public void onBegin(VideoBeginEvent BeginEvent) {
        // Starts a pull-to-refresh and jumps to the top; ignored before the RecyclerView exists.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fullscreen is left before the delegate is stopped.
        mDelegate.hideFull();
        mDelegate.onStop();
    }

    @Override
    protected RecommendVideoAdapter generateAdapter() {
        // Starts empty; the fragment is the row click listener, so clicks arrive in
        // onCustomerListener.
        RecommendVideoAdapter adapter = new RecommendVideoAdapter(getActivity(), new ArrayList<NewsListBean>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(RecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        // A first page replaces the rows, so a player left running is reattached if its stored
        // position still fits the new data.
        if (!isLoadMore)
            showItemVideo(null);
    }


    @Override
    public void onCustomerListener(View view, final int position) {
        // Recorded for every click, and read later by the collect and uncollect callbacks.
        mPosition = position;
        switch (view.getId())
        {
            case R.id.iv_more:
                final NewsListBean bean = (NewsListBean) mAdapter.getItem(position);
                final String shareUrl=bean.getShareUrl();
                final String postCard = bean.getmPostcard();
                final String title = bean.getTitle();
                // With no share URL the dialog never opens, so sharing and collecting from this
                // menu are unavailable for that row.
                if (!TextUtils.isEmpty(shareUrl))
                {
                    detailDialog = new DetailDialog(getContext(), shareUrl, bean.isCollect(), bean.LikeSwitch(), postCard, bean.isLike());
                        // The like action is always hidden in this dialog, whatever the row's like
                        // switch says.
                        detailDialog.hideLike();
                    if (bean.collectSwitch()) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.setListener(new DetailDialog.OnClickShareListener()
                    {
                        @Override
                        public void onShare(String platForm,int shareType)
                        {
                            // Dialog actions "collect", "like" and "cancelcollect" go to the
                            // presenter with the row id as a string; any other string is taken as
                            // a ShareSDK platform name.
                            if (platForm.equals("collect")) {
                                mPresenter.collect("" + bean.getId());
                            } else if (platForm.equals("like")) {
                                // An already liked row sends nothing; otherwise the bean is stored
                                // before the request so the success callback can find its row.
                                if (bean.isLike()) {
                                    return;
                                }
                                mLikeBean = bean;
                                mPresenter.likeNews("" + bean.getId());
                            } else if (platForm.equals("cancelcollect")) {
                                mPresenter.delete("" + bean.getId());
                            } else {
                                detailDialog.dismiss();
                                share(platForm, title, shareUrl, shareType, postCard);
                            }
                        }
                    });
                    detailDialog.show();
                }
                break;
            case R.id.ll_bottom:
                final NewsListBean bean1 = (NewsListBean) mAdapter.getItem(position);
                LogUtil.d("moreclassid = "+bean1.getmMoreNewsClassId());
                NewsListUtil.setNewsJump(getContext(), bean1);
                break;
            case R.id.ll_name:
                final NewsListBean bean4 = (NewsListBean) mAdapter.getItem(position);
                NewsListUtil.setNewsJump(getContext(), bean4);
                break;
            case R.id.rl_like:
                final NewsListBean bean2 = (NewsListBean) mAdapter.getItem(position);
                if (bean2.getIsLike() == 1)
                    return;
                break;
            case R.id.iv_play:
            case R.id.iv_pic:
                NewsListBean item = (NewsListBean) mAdapter.getItem(position);
                // The playing position and owning fragment name are recorded before the URL check,
                // so they are set even for a row without a video URL.
                MainActivity.mPlayingPosition = position;
                MainActivity.mPlayFragmentName = MainActivity.mShowFragmentName;

                if (item.getVideoUrl() != null){
                    LogUtil.d("调用videoplay");
                    lastPlay = item.getVideoUrl().getUrl();
                    // The delegate gets the item's metadata first, and the play statistics event
                    // is sent before playback starts at the clicked row.
                    mDelegate.setNews("推荐", item.getId()+"", item.getTitle(), 0, item.getLikeNum(), TimeUtil.toDate(item.getCreateTime()));
                    SmcicUtil.videoPlay("推荐", item.getId()+"", item.getTitle(), 0, item.getLikeNum(), TimeUtil.toDate(item.getCreateTime()), true, item.getIsOriginal());
                    mDelegate.onItemClick(position, item.getVideoUrl().getUrl(), item.getTitle());
                }
                break;
            case R.id.star_button:
                final NewsListBean bean5 = (NewsListBean) mAdapter.getItem(position);
                {
                    // A like flag of 1 means the row is already liked, so nothing is sent.
                    if (bean5.getIsLike() == 1)
                        return;
                    SmcicUtil.mediaSupport(bean5.getId()+"", bean5.getTitle(), "视频", "", "视频-推荐", true);
                    mLikeBean = bean5;
                    mPresenter.likeNews((((NewsListBean) mAdapter.getItem(position)).getId())+"");
                }
                break;
            default:
                break;
        }
    }


    public void share(final String plat, final String title, final String url, int shareType, String postCard) {
        // When ShareSDK finds no platform for the name, nothing is shared.
        Platform sina = ShareSDK.getPlatform(plat);
        if (sina != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Sina Weibo gets the title and link in the text with a fixed image; other platforms
            // use the row's postcard image only when shareType is 0, otherwise a fixed image.
            if (sina == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + ' ' + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                if (shareType == 0){
                    sp.setImageUrl(postCard);
                }else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }

            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            // shareType 0 is sent as ShareSDK share type 2, and any other value as 4.
            if (shareType == 0){
                sp.setShareType(2);
            }else {
                sp.setShareType(4);
            }


            // Share results are handled by CustomShareActionListener.
            sina.setPlatformActionListener(new CustomShareActionListener());

            sina.share(sp);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops and detaches playback; showing it again does not reattach
        // here.
        if (hidden){
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    /**
     * Runs for RecommendFragmentEvent posts, and is also called with null on becoming visible and
     * after a first page.
     */
    @Subscribe
    public void showItemVideo(RecommendFragmentEvent item) {
        // Reattaches only when the fragment that started playback is the one MainActivity now
        // shows and a shared delegate exists. The shared player is then handed to this delegate,
        // but the stored position is scrolled to and shown only if it lies within the data; with
        // position 5 and 3 rows, nothing is shown.
        if (mAdapter != null
                && TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName)
                && MainActivity.mPlusDelegate != null) {
            mDelegate.setmPlayer(MainActivity.mPlusDelegate.getmPlayer());
            int pos = MainActivity.mPlayingPosition;
            if (pos >= 0 && pos < mAdapter.getData().size()) {
                mRecyclerView.scrollToPosition(pos);
                mDelegate.showItemVideo();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void likeNewsSucces(final String likeNum)
    {
        // The presenter calls this from its worker thread, so the update is posted to the
        // RecyclerView to run on the main thread.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run()
            {
                NewsListBean bean = mLikeBean;
                if (bean != null) {
                    bean.setIsLike(1);
                    // The like count arrives as a string and must be a decimal integer, or
                    // parseInt throws.
                    bean.setLikeNum(Integer.parseInt(likeNum));
                    // The row is found again by lookup because a refresh may have replaced the
                    // list since the request; -1 means it is gone and no row is updated.
                    int index = mAdapter.getData().indexOf(bean);
                    if (index >= 0)
                        mAdapter.setData(index, bean);
                }
                // With the dialog open its like state is updated; otherwise a toast confirms the
                // like.
                if (detailDialog != null && detailDialog.isShowing())
                {
                    detailDialog.setLikeState(true);

                } else
                    ToastUtil.showToast("点赞成功");
            }
        });
    }
    @Override
    public void likeNewsError(final String e)
    {
        // Failure messages for like, collect and uncollect requests all arrive here.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void collectNewsSuccess() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Applied to the last clicked position; a getItem result of null would make
                // setIsCollect throw.
                NewsListBean bean = (NewsListBean) mAdapter.getItem(mPosition);
                bean.setIsCollect(1);
                mAdapter.setData(mPosition, bean);
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(true);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always stops and detaches playback.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    public void deleteNewsSuccess() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Same as collect success, clearing the collect flag to 0 instead.
                NewsListBean bean = (NewsListBean) mAdapter.getItem(mPosition);
                bean.setIsCollect(0);
                mAdapter.setData(mPosition, bean);
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(false);
                }
            }
        });
    }


}
