/*
 * Plays one video at the top of a scrolling screen and lists related videos below it, with like,
 * collect and share actions on both. getData reads the top video from the "videoBean" or
 * "floatingEvent" extra, builds the presenter and player delegate, and calls initTopView, which
 * starts playback and asks the presenter for the list. The presenter answers through showData and
 * the like, collect and delete callbacks. Those callbacks read mPosition, set just before each
 * action, to pick the bean to update: a row index, or -1 for the top video. When the screen pauses
 * mid-playback it saves a FloatingEvent, which onDestroy posts on the event bus.
 */
package com.ixberix.qidian.module.media.recommend.recommend_details;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.RecommendDetailsAdapter;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.NewsCollectEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.RecommendDetailsCustomIjkPlayer;
import com.ixberix.qidian.player.TopVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.widget.DetailDialog;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Serves as the view side of RecommendDetailsContract and also receives VideoStartEvent and
 * NewsCollectEvent from the EventBus.
 */
public class RecommendDetailsForFullActivity extends BaseSlideCloseActivity implements RecommendDetailsContract.view {

    /**
     * Index in mListBeans of the item the next like, collect or share result applies to, or -1 for
     * the top video; each result callback reads it when the result arrives.
     */
    private int mPosition;

    private RecyclerView recyclerView;
    private SmartRefresh smartRefresh;
    private NestedScrollView scrollView;
    private List<VideoBean> mListBeans;
    private RecommendDetailsAdapter mAdapter;
    private RecommendDetailsContract.presenter mPresenter;
    private TopVideoDelegate mDelegate;
    /**
     * Playback offset to seek to once the player reports it has started; values of 0 or below mean
     * no seek, and onVideoStartEvent resets it to -1 after one use.
     */
    private long mCurrentPosition = -1;
    private LinearLayout ll_video_show;
    private RelativeLayout rl_video;
    private String mTopNewsCateName;
    private String mTopVideoUrl;
    private String mTopShareUrl;
    private String mTopTitle;
    private String mTopPic;
    private String mTopPostCard;
    private String mTopCreateTime;
    /**
     * Id of the top video; the related list is requested with it on open, on pull-to-refresh and
     * when another row becomes the top video.
     */
    private String mId;
    // The top video's bean, whose collect and like state its share dialog shows and acts on.
    private VideoBean mTopBean;
    private DetailDialog detailDialog;
    /**
     * Playback snapshot taken in onPause while the top video is playing, null otherwise; onDestroy
     * posts it if set.
     */
    private FloatingEvent floatingEvent;

    public RecommendDetailsForFullActivity() {
        super(R.layout.act_recommend_details);
    }

    @Override
    protected void getData() {
        // The transparent status bar is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        }
        mPresenter = new RecommendDetailsPresenter(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only fire
        // while the activity lives.
        EventBus.getDefault().register(this);
        RecommendDetailsCustomIjkPlayer player = new RecommendDetailsCustomIjkPlayer();
        mDelegate = new TopVideoDelegate(player, this, findViewById(R.id.sfl));
        mDelegate.setOnThumbVideoClickListener(new TopVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick() {
                // fling(0) halts any fling still in progress so that the smooth scroll to the top,
                // where the full player sits, is not cancelled by it.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });
        player.getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When the video ends, the delegate switches back to the full player view.
                mDelegate.showItemVideo();
            }
        });
        findViewById(R.id.night_bg).setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        ll_video_show = findViewById(R.id.ll_video_show);
        VideoBean videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        if (videoBean != null) {
            // Offset to resume from when this screen is opened from another player; -1 if the
            // extra is missing.
            mCurrentPosition = getIntent().getLongExtra("currentPosition", -1);
            mTopNewsCateName = videoBean.getmNewsCateName();
            mTopVideoUrl = videoBean.getVideoUrl().getUrl();
            mTopShareUrl = videoBean.getmShareUrl();
            mTopTitle = videoBean.getNewsTitle();
            mTopPic = videoBean.getVideoUrl().getPicUrl();
            mTopPostCard = videoBean.getmPostCard();
            mTopCreateTime = videoBean.getCreateTime();
            mId = videoBean.getId();
            mTopBean = videoBean;
        }
        // Applied after the videoBean extra, so when both extras are present these values win;
        // this local shadows the field, which stays null until onPause.
        FloatingEvent floatingEvent = (FloatingEvent) getIntent().getSerializableExtra("floatingEvent");
        if (floatingEvent != null) {
            mCurrentPosition = floatingEvent.getCurrentPosition();
            mTopNewsCateName = floatingEvent.getSource();
            mTopVideoUrl = floatingEvent.getUrl();
            mTopShareUrl = floatingEvent.getShareUrl();
            mTopTitle = floatingEvent.getTitle();
            mTopPic = floatingEvent.getPicUrl();
            mTopPostCard = floatingEvent.getPostCard();
            mTopCreateTime = floatingEvent.getCreatTime();
            mId = floatingEvent.getLiveId();
            // A fresh bean holding only the id, so the share dialog's collect and like state
            // starts from VideoBean's defaults.
            mTopBean = new VideoBean();
            mTopBean.setId(mId);
        }
        scrollView = findViewById(R.id.scrollView);
        rl_video = findViewById(R.id.rl_video);
        smartRefresh = new SmartRefresh(findViewById(R.id.sp));
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the related list for whichever video is on top at that
                // moment.
                mPresenter.getVideoDeatailsList(mId);
            }
        });
        // Needs mDelegate, mPresenter and the top fields set above, so it must stay last here.
        initTopView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView uses scrollView, which getData assigns, so getData has to run before it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_back_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rv_common);
        // The list never scrolls on its own; with nested scrolling also off, only the outer
        // NestedScrollView moves it together with the top video.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True unless the top of rl_video has been scrolled past, so a partly hidden
                // player still counts as visible.
                boolean visibleLocal = isVisibleLocal(rl_video, false);
                // With ll_video_show visible, scrolling rl_video back into view restores the full
                // player; with it invisible or gone, scrolling rl_video out of view while playing
                // switches to the thumbnail player.
                switch (ll_video_show.getVisibility()) {
                    case View.VISIBLE:
                        if (visibleLocal) {
                            mDelegate.showItemVideo();
                        }
                        break;
                    case View.INVISIBLE:
                        if (!visibleLocal&&mDelegate.isPlay()) {
                            mDelegate.showThumbVideo();
                        }
                        break;
                    case View.GONE:

                        if (!visibleLocal&&mDelegate.isPlay()) {
                            mDelegate.showThumbVideo();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Fills the top area from the mTop fields and starts playback, then requests the related list
     * for mId. Showing a row's video calls this again, which swaps the player source and replaces
     * the whole list.
     */
    private void initTopView() {
        ImageView imageView = findViewById(R.id.iv_pic_video);
        MyGlideUtils.loadIv(this, mTopPic, R.color.black, imageView);
        ((TextView) findViewById(R.id.tv_video_title)).setText(mTopTitle);
        ((TextView) findViewById(R.id.tv_time)).setText(mTopNewsCateName + " " + TimeUtil.getShowDataDetailsTop(mTopCreateTime));
        findViewById(R.id.iv_top_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the current top video with its stored URL and title.
                mDelegate.onItemClick(mTopVideoUrl, mTopTitle);
            }
        });

        findViewById(R.id.tv_top_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the top video for showShare and the result callbacks.
                mPosition = -1;
                showShare(mTopTitle, mTopShareUrl, mTopPostCard);
            }
        });
        // Playback starts as soon as the top area is filled, without waiting for a tap.
        mDelegate.onItemClick(mTopVideoUrl, mTopTitle);
        mPresenter.getVideoDeatailsList(mId);
    }

    /**
     * 自定义方法 判断item是否显示
     */
    public static boolean isVisibleLocal(View view, boolean isAllVisible) {
        // getLocalVisibleRect fills the rect in the view's own coordinates, so a top of 0 means
        // the upper edge is not clipped. Example: a view whose first 30 pixels are scrolled off
        // gives top 30, which is false with isAllVisible true but true with it false.
        Rect visibleRect = new Rect();
        view.getLocalVisibleRect(visibleRect);
        if (isAllVisible) {
            if (visibleRect.top != 0) {
                return false;
            } else {
                return true;
            }
        } else {
            if (visibleRect.top < 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the post, so this activity never receives its own
        // FloatingEvent.
        EventBus.getDefault().unregister(this);
        if (floatingEvent != null) {
            // Carries the top video and its last playback position out to the rest of the app.
            EventBus.getDefault().post(floatingEvent);
        }
        // The delegate is stopped after the event is posted, so the snapshot taken at pause is
        // what gets handed on.
        mDelegate.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause so a snapshot from an earlier pause is not posted if playback has
        // since stopped.
        floatingEvent = null;
        if (mDelegate.isPlay()) {
            // Records in MainActivity which screen the playing video came from.
            MainActivity.mPlayFragmentName = "RecommendDetailsFragment";
            floatingEvent = new FloatingEvent(true);
            floatingEvent.setSource(mTopNewsCateName);
            floatingEvent.setLiveId(mId);
            floatingEvent.setTitle(mTopTitle);
            floatingEvent.setUrl(mTopVideoUrl);
            floatingEvent.setCreatTime(mTopCreateTime);
            floatingEvent.setPostCard(mTopPostCard);
            floatingEvent.setShareUrl(mTopShareUrl);
            floatingEvent.setPicUrl(mTopPic);
            // The position at pause time becomes the receiver's resume point, just as
            // mCurrentPosition is read from the extra in getData.
            floatingEvent.setCurrentPosition(mDelegate.getPlayer().getCurrentPosition());
        }
        mDelegate.onPause();
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent event) {
        // Starts the player if the start event arrives while it is not playing.
        if (mDelegate != null && !mDelegate.isPlay()) {
            mDelegate.getPlayer().play();
        }
        // The seek happens once: mCurrentPosition goes to -1 afterwards, so later start events do
        // not jump back. Example: opened at 45000, the first start seeks there and later starts
        // leave the position alone.
        if (mCurrentPosition > 0) {
            if (mDelegate != null) {
                mDelegate.seekToReady(mCurrentPosition);
                mCurrentPosition = -1;
            }
        }
    }

    @Override
    public void showData(final List<VideoBean> listBeans) {
        // Each result builds a new adapter over the new list and drops the old one, so row indexes
        // in mPosition refer to this list.
        smartRefresh.close();
        mListBeans = listBeans;
        mAdapter = new RecommendDetailsAdapter(mListBeans);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecommendDetailsAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                switch (view.getId()) {
                    // Tapping a row's video makes it the top video: the page scrolls up, the
                    // fields are copied, no seek is kept, and initTopView plays it and loads its
                    // own related list.
                    case R.id.rl_video:
                        scrollView.fling(0);
                        scrollView.smoothScrollTo(0, 0);
                        VideoBean videoBean = mListBeans.get(position);
                        mTopBean = videoBean;
                        mTopNewsCateName = videoBean.getmNewsCateName();
                        mTopVideoUrl = videoBean.getVideoUrl().getUrl();
                        mTopShareUrl = videoBean.getmShareUrl();
                        mTopTitle = videoBean.getNewsTitle();
                        mTopPic = videoBean.getVideoUrl().getPicUrl();
                        mTopPostCard = videoBean.getmPostCard();
                        mTopCreateTime = videoBean.getCreateTime();
                        mCurrentPosition = -1;
                        mId = String.valueOf(videoBean.getId());
                        initTopView();
                        break;
                    case R.id.iv_like:
                        VideoBean videoBeanLike = mListBeans.get(position);
                        // A row already liked sends no request.
                        if (videoBeanLike.getIsLike() == 1) {//已点赞不能再点赞
                            return;
                        }
                        // Set before the request so likeNewsSucces updates this row.
                        mPosition = position;
                        mPresenter.likeNews(mListBeans.get(position).getId());
                        break;
                    case R.id.iv_more:
                        mPosition = position;
                        VideoBean musicBeanMore = mListBeans.get(position);
                        String shareUrl = musicBeanMore.getmShareUrl();
                        String postCard = musicBeanMore.getmPostCard();
                        String title = musicBeanMore.getNewsTitle();
                        // Rows without a share link open no dialog.
                        if (TextUtils.isEmpty(shareUrl)) {
                            return;
                        }
                        showShare(title, shareUrl, postCard);
                        break;
                }
            }
        });
    }

    @Override
    public void showNetError() {
        smartRefresh.close();
    }

    @Override
    public void likeNewsSucces(final String likeNum) {
        // Posting to the RecyclerView runs the update on the UI thread, where the adapter may be
        // notified.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsLike(1);
                videoBean.setLikeNum(likeNum);
                // The top video is not in the adapter, so only row changes are notified.
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("点赞成功");
            }
        });
    }

    @Override
    public void likeNewsError(final String errorMsg) {
    }

    public void showShare(final String title, final String shareUrl, final String postCard) {
        // Collect and like state for the dialog come from the row at mPosition, or from the top
        // video when mPosition is -1, not from the title, link and card passed in.
        final VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
        detailDialog = new DetailDialog(this, shareUrl, videoBean.isCollect(), videoBean.LikeSwitch(),postCard,videoBean.isLike());
        // collectSwitch alone decides whether the dialog offers collecting.
        if (videoBean.collectSwitch()) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String p, int shareType) {
                // p is either an action key ("collect", "like", "cancelcollect") for the presenter
                // or, for anything else, a ShareSDK platform name.
                if (p.equals("collect")) {
                    mPresenter.collect(videoBean.getId());
                } else if (p.equals("like")) {
                    // An item already liked sends no request, the same as the row's like button.
                    if (videoBean.isLike()) {
                        return;
                    } else {
                        mPresenter.likeNews(videoBean.getId());
                    }
                } else if (p.equals("cancelcollect")) {
                    mPresenter.delete(videoBean.getId());
                } else {
                    Platform plat = ShareSDK.getPlatform(p);
                    // An unknown platform name returns null and nothing is shared.
                    if (plat != null) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(title);
                        // Weibo gets title and link in the text with a fixed picture; other
                        // platforms get fixed text, and their picture is the post card for
                        // shareType 0 and the common picture otherwise.
                        if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                            sp.setText("起点新闻：" + title + " " + shareUrl);
                            sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                        } else {
                            sp.setText("来自起点新闻客户端");
                            if (shareType == 0) {
                                sp.setImageUrl(postCard);
                            } else {
                                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                            }
                        }

                        sp.setUrl(shareUrl);
                        sp.setTitleUrl(shareUrl);
                        // shareType 0 shares an image; any other value shares a web page.
                        if (shareType == 0) {
                            sp.setShareType(Platform.SHARE_IMAGE);
                        } else {
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                        }
                        plat.setPlatformActionListener(new CustomShareActionListener());
                        plat.share(sp);
                    }
                }

            }
        });
        detailDialog.show();
    }

    @Override
    public void collectNewsSuccess(String collectNum) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsCollect(1);
                // collectNum must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise.
                videoBean.setCollectNum(Integer.parseInt(collectNum));
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("收藏成功");
                // Keeps the collect button of a still-open dialog in step with the new state.
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(true);
                }
            }
        });
    }

    @Override
    public void deleteNewsSuccess(String collectNum) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsCollect(0);
                // Same parsing rule as collectNewsSuccess; the count comes back after the collect
                // is removed.
                videoBean.setCollectNum(Integer.parseInt(collectNum));
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("取消收藏成功");
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(false);
                }
            }
        });
    }

    @Subscribe
    public void collect(NewsCollectEvent event) {
        if (mPresenter != null) {
            // The event's position becomes mPosition so the collect or delete callback updates
            // that row or, at -1, the top video.
            mPosition = event.position;
            // isCollect true adds a collect and false removes it, both by the event's news id.
            if (event.isCollect) {
                mPresenter.collect(event.newsId);
            } else {
                mPresenter.delete(event.newsId);
            }
        }
    }
}
