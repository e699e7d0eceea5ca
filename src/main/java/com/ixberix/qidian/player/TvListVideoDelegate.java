/*
 * Drives one shared MediaPlayer for a list of TV and video items, rendering either into a
 * container inside a list item in portrait or into a window-level FullScreenView in landscape, and
 * swapping the matching item or full-screen controller onto the player. Adapter attach and detach
 * callbacks fill a position-to-holder pool that showItemVideo reads to find where to draw. The
 * playing row is shared through the static MainActivity.mPlayingPosition, which the click handlers
 * set and reset clears to -1. The lifecycle hooks pause, stop and detach the views, and the second
 * constructor also sets up a scrolling-comment (danmaku) overlay inside the item controller.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class TvListVideoDelegate {
    private DanmakuView danmakuView;
    private BaseDanmakuParser mParser;
    private DanmakuContext danmakuContext;
    private TextureView mVideoView;
    private MediaPlayer mPlayer;
    private View mRootView;
    /**
     * Container created inside the list item by showItemVideo; it is replaced on every
     * showItemVideo call and removed on detach.
     */
    private FullScreenView fullScreenView;
    private TVBean tvBean;
    /**
     * Window-level overlay used only in landscape; showFullVideo adds it to the WindowManager and
     * showItemVideo removes it.
     */
    private FullScreenView mFullScreenView;
    private Activity mActivity;
    private BaseListRecyclerAdapter mAdapter;
    private ItemMediaController mItemMediaController;
    private FullScreenMediaController mFullScreenMediaController;
    private int mPlayingPosition = -1;
    /**
     * Set when the first row scrolls off while playing in portrait, and cleared on reattach or
     * reset; onResume skips rebuilding the item video while it is true.
     */
    private boolean isPlayingPositionOutScreen = false;
    /**
     * Compared with MainActivity.mShowFragmentId in onAttach, so the item video is only rebuilt
     * for the fragment that owns this delegate.
     */
    private String fragmentId = "-1";
    private String mVideoTitle;
    /**
     * Bound to the main looper so the view removals in detach run on the UI thread whatever thread
     * calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Adapter position to weakly held view holder, filled in onAttach, so recycled holders are not
     * kept alive; getItemView returns null once a holder has been collected.
     */
    private HashMap<Integer, WeakReference<AbstractViewHolder>> mPool = new HashMap<>();
    /**
     * Per-danmaku-type line limits and overlap flags handed to the DanmakuContext in initDanMu;
     * only the second constructor fills them.
     */
    private HashMap<Integer, Integer> maxLines = new HashMap<>();
    private HashMap<Integer, Boolean> overlay = new HashMap<>();
    public int width, height;

    public String getmVideoTitle() {
        return mVideoTitle;
    }

    /**
     * Shared MATCH_PARENT params used for every child added by showItemVideo and showFullVideo.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
    );

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    public void setmPlayer(MediaPlayer mPlayer) {
        this.mPlayer = mPlayer;
    }

    public TextureView getmVideoView() {
        return mVideoView;
    }

    /**
     * Null arguments are skipped, leaving that field unset, but the controllers still receive the
     * player argument as given and the activity is used unguarded to inflate both controller
     * layouts.
     */
    public TvListVideoDelegate(MediaPlayer player, Activity activity, BaseListRecyclerAdapter adapter, View rootView) {
        if (player != null) {
            mPlayer = player;
        }

        if (activity != null) {
            mActivity = activity;
        }

        if (adapter != null) {
            mAdapter = adapter;
            // Registers the attach/detach callbacks that maintain mPool and react to the first row
            // leaving the screen.
            mAdapter.setDetachListener(mDetachListener);
        }

        if (rootView != null) {
            this.mRootView = rootView;
        }
        mVideoView = new TextureView(activity);

        mFullScreenView = new FullScreenView(activity);
        // The back press on the full-screen overlay returns playback to the list item.
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });
        //全屏播放时候的控制器
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mFullScreenMediaController.setplayer(player);

        //正常播放的时候控制器
        mItemMediaController = new ItemMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_item_video_controller, null));
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mItemMediaController.setplayer(player);


    }

    /**
     * Converts a seek-bar position into a player position: with a duration of 600000, a bar at 30
     * of a length of 100 seeks to 30 * 600000 / 100 = 180000. Seeks are ignored unless the player
     * is playing.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long length) {
            if (mPlayer.isPlaying()) {
                LogUtil.d("tv progress =" + progress);
                mPlayer.seek(progress * mPlayer.getDuration() / length);

            }
        }
    };
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {

        @Override
        public void onClickPlay(boolean paused) {
            if (mPlayer.isPrepared()){
                if (paused) {
                    mPlayer.pause();
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().playPlayer();
                    }

                } else {
                    mPlayer.play();
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }

                }
            }else {
                try {
                    mPlayer.prepareAsync();
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    detach();
                }
            }

        }
    };

    MediaController.OnFullClickListener mOnFullClickListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFull) {
            LogUtil.d("showItemVideo onclick ");
            if (!isFull) {
                showFullVideo();
            } else {
                showItemVideo();
            }
        }
    };

    BaseListRecyclerAdapter.ViewHolderDetachListener mDetachListener = new BaseListRecyclerAdapter.ViewHolderDetachListener() {

        @Override
        public void onDetach(AbstractViewHolder holder) {
            // Only position 0 is handled, matching showItemVideo, which always draws into the
            // holder at position 0.
            if (holder != null) {
                int pos = holder.getAdapterPosition();
                LogUtil.d("-----mDetachListener-----" + pos);
                if (pos == 0) {
                    mPool.remove(pos);
                    // Only while playing in portrait: the player is reset, views are detached, and
                    // the player's stored sizes are cleared so the next playback starts measuring
                    // again. The flag then tells onResume not to rebuild the item video.
                    if (!ViewHelper.isLandScape(mActivity) && mPlayer.isPlaying()) {
                        reset();
                        detach();
                        CustomIjkPlayer player = (CustomIjkPlayer) getmPlayer();
                        if (player != null) {
                            player.setFirst(true);
                            player.setFirstWidth(0);
                            player.setFirstHeight(0);
                            player.setSecondWidth(0);
                            player.setSecondHeight(0);
                            player.setmVideoHeight(0);
                            player.setmVideoWidth(0);
                        }
                        if (fullScreenView != null)
                            ViewHelper.detachViewFromParent(fullScreenView);
                        isPlayingPositionOutScreen = true;
                    }

                }

            }

        }

        @Override
        public void onAttach(AbstractViewHolder holder) {
            // Each attached holder is recorded under its adapter position, replacing any earlier
            // entry for that position.
            if (holder != null) {
                mPool.put(holder.getAdapterPosition(), new WeakReference<>(holder));

                // The item video is rebuilt only when this holder is the playing row, the playing
                // fragment is the one on screen, and this delegate's fragment id is the shown one.
                if ((holder.getAdapterPosition() == MainActivity.mPlayingPosition)
                        && (TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName))
                        && (TextUtils.equals(fragmentId, MainActivity.mShowFragmentId))) {
                    LogUtil.d("showItemVideo onAttach ");
                    showItemVideo();
                    isPlayingPositionOutScreen = false;
                }
            }
        }
    };

    public void warnVolume() {
        // Hides the volume control, posts a RadioListEvent to other subscribers, then shows the
        // no-volume warning on the item controller.
        if (mItemMediaController != null) {
            mItemMediaController.setVolumeGONE(0);
        }
        EventBus.getDefault().post(new RadioListEvent());
        mItemMediaController.warnNotVolume();

    }

    public void setVolume() {
        if (mItemMediaController != null) {
            mItemMediaController.setVolumeHalf();
        }

    }

    /**
     * The player must be a CustomIjkPlayer, because it is cast to tag itself as "tv". This form
     * inflates the TV item controller layout, whose danmu_view hosts the danmaku overlay, and the
     * full-screen controller gets no player here.
     */
    public TvListVideoDelegate(MediaPlayer player, Activity activity, BaseListRecyclerAdapter adapter, View rootView,MediaController.OnPlayOutClickListener mOnPlayOutClickListener) {
        mPlayer = player;
        ((CustomIjkPlayer) player).setFrom("tv");

        if (activity != null) {
            mActivity = activity;
        }

        if (adapter != null) {
            mAdapter = adapter;
            mAdapter.setDetachListener(mDetachListener);
        }

        if (rootView != null) {
            this.mRootView = rootView;
        }

        mVideoView = new TextureView(activity);

        mFullScreenView = new FullScreenView(activity);
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });
        //全屏播放时候的控制器
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        //正常播放的时候控制器
        View mItemVideoController = mActivity.getLayoutInflater().inflate(R.layout.common_item_tv_video_controller,null);
        mItemMediaController = new ItemMediaController(mItemVideoController);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnPlayOutClickListener(mOnPlayOutClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mItemMediaController.setplayer(player);
        danmakuView = (DanmakuView) mItemVideoController.findViewById(R.id.danmu_view);
        // Right-to-left scrolling comments are limited to 3 lines; overlap prevention is on for
        // scrolling and fixed-bottom comments.
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        overlay.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlay.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);


    }

    /**
     * Must run after the second constructor, since the line and overlap maps and danmakuView come
     * from it. When there is no danmaku view, the context is still created but nothing is
     * prepared.
     */
    public void initDanMu() {

        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setMaximumLines(maxLines).preventOverlapping(overlay);
        if (danmakuView != null) {
            mParser = createParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                // Drawing starts only once the view reports it is prepared; four live comments are
                // then queued at once.
                @Override
                public void prepared() {
                    danmakuView.start();
                    addDanmu(true);
                    addDanmu(true);
                    addDanmu(true);
                    addDanmu(true);

                }
            });
            danmakuView.prepare(mParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * The parser yields an empty collection, so every comment on screen comes from addDanmu.
     */
    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Requires initDanMu to have run, since it reads danmakuContext and mParser. Each text ends
     * with System.nanoTime() so no two are equal.
     */
    public void addDanmu(boolean islive) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = "这是一条弹幕" + System.nanoTime();
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = islive;
        // Scales the size by display density: at density 3.0 the size is 25 * 2.4 = 60.
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.RED;
        // Places the comment at 3000 ms on the danmaku timeline.
        danmaku.setTime(3000);
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.GREEN;
        danmakuView.addDanmaku(danmaku);

    }

    /**
     * 回复默认状态
     */
    public void reset() {
        // Clearing the shared playing position means no row matches in onAttach, so a reattached
        // holder does not rebuild the video; FloatingEvent(false) is posted to subscribers.
        if (mPlayer != null) {
            MainActivity.mPlayingPosition = -1;
            isPlayingPositionOutScreen = false;
            mPlayer.reset();
            EventBus.getDefault().post(new FloatingEvent(false));
        }
    }

    /**
     * 播放器销毁
     */
    public void release() {
        // Releases the display before stopping and releasing the player. The activity and both
        // video views are nulled afterwards, so any later show or resume call would fail on them;
        // this must be the last call made on the delegate.
        if (mPlayer != null) {
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
        mActivity = null;
        mFullScreenView = null;
        mVideoView = null;
    }

    /**
     * Always draws into the holder recorded at position 0, whatever row was clicked. The
     * full-screen overlay and controller are removed and portrait is requested before the list
     * item is rebuilt.
     */
    public void showItemVideo() {
        View itemView = getItemView(0);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        ViewHelper.requestPortraitScreen(mActivity);
        LogUtil.d("itemView = " + itemView);
        if (itemView != null) {
            LogUtil.d("itemView = " + itemView);
            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ImageView videoFullScreenView =new ImageView(mActivity);
            videoFullScreenView.setBackgroundColor(R.color.black);
            // The previous container is removed before a new one is made, so each call leaves
            // exactly one container in the item's rl_video layout.
            if (fullScreenView!=null){
                ViewHelper.detachViewFromParent(fullScreenView);
            }
            fullScreenView = new FullScreenView(mActivity);
            ViewHelper.addViewToParent(rl, fullScreenView, mRlParams);
            // A new TextureView is made on every call and handed to the player, so the item view
            // never reuses mVideoView, which belongs to the full-screen overlay.
            final TextureView videoView = new TextureView(mActivity);
            ViewHelper.addViewToParent(fullScreenView, videoView, mRlParams);
            // Attach runs both before and after the player switches controller, so the item
            // controller is in rl_video when the player starts driving it.
            mItemMediaController.attach(rl);
            mPlayer.setTexture(videoView);
            mPlayer.setController(mItemMediaController);
            mItemMediaController.attach(rl);
            mItemMediaController.setTvBean(tvBean);

        }
        mVideoView.setOnClickListener(null);
        // Logs the video height and width, which requires the player to be a CustomIjkPlayer.
        LogUtil.d("showItemVideo " + ((CustomIjkPlayer) mPlayer).getVideoHeight() + "---" + ((CustomIjkPlayer) mPlayer).getVideoWidth());
        EventBus.getDefault().post(new FloatingEvent(false));
    }

    private void showFullVideo() {
        // The flags keep the layout stable and hide the navigation and status bars; sticky
        // immersive mode lets them come back briefly on a swipe without leaving full screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;//(4096) 粘性沉浸式
        // Landscape is requested first, then the overlay is added to the window and mVideoView
        // placed in it before the player is pointed at that texture.
        ViewHelper.requestFullLandScapeScreen(mActivity);
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullScreenView, params);
        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);
        mFullScreenMediaController.attach(mFullScreenView);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mFullScreenMediaController.setTvBean(tvBean);
        mVideoView.setOnClickListener(null);
    }

    /**
     * Removes the inline video and controller, then, when a root view is set, posts
     * FloatingEvent(true) describing what is playing. MainActivity.mPlayingPosition must be a
     * valid index into the adapter data here.
     */
    public void showThumbVideo() {
        ViewHelper.detachViewFromParent(mVideoView);
        mItemMediaController.detach();

        if (mRootView != null) {
            FloatingEvent event = new FloatingEvent(true);
            if (mAdapter.getData().get(MainActivity.mPlayingPosition) instanceof VideoBean) {
                // The event is filled from the VideoBean only while playing, including the current
                // playback position so playback can carry on from there.
                if (mPlayer.isPlaying()) {
                    VideoBean videoBean = (VideoBean) mAdapter.getData().get(MainActivity.mPlayingPosition);
                    event.setSource(videoBean.getmNewsCateName());
                    event.setLiveId(videoBean.getId());
                    event.setTitle(videoBean.getNewsTitle());
                    event.setUrl(videoBean.getVideoUrl().getUrl());
                    event.setCreatTime(videoBean.getCreateTime());
                    event.setPostCard(videoBean.getmPostCard());
                    event.setShareUrl(videoBean.getmShareUrl());
                    event.setPicUrl(videoBean.getVideoUrl().getPicUrl());

                    event.setCurrentPosition(mPlayer.getCurrentPosition());
                }

            }
            // The title is always replaced by mVideoTitle, even after the VideoBean title was set.
            event.setTitle(mVideoTitle);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Returns null when no holder was recorded for the position or the weakly held holder has been
     * collected.
     */
    private View getItemView(int position) {
        WeakReference<AbstractViewHolder> reference = mPool.get(position);
        View view = null;
        if (reference != null) {
            AbstractViewHolder holder = reference.get();
            if (holder != null) {
                view = holder.itemView;
            }

        }
        return view;
    }

    public void hideFullSeek() {
        mFullScreenMediaController.hideSeekBar();
    }

    public void showFullSeek() {
        mFullScreenMediaController.showFullSeekBar();

    }

    public void seekToReady(long seek) {
        mPlayer.seek(seek);
    }

    public void showSeek(boolean isPlayingFragment) {
        mItemMediaController.showSeekBar(isPlayingFragment);
    }

    /**
     * The shared playing position is set even when the row has no recorded holder; in that case
     * nothing is prepared, but the audio notification is still paused.
     */
    public void onItemClick(int position, String url) {
        View itemView = getItemView(position);
        MainActivity.mPlayingPosition = position;
        if (itemView != null) {
            LogUtil.d("showItemVideo onItemClick ");
            CustomIjkPlayer mPlayer = (CustomIjkPlayer) this.mPlayer;
            if (mPlayer != null) {
                // Clears the player's stored first and second sizes and video size and sets its
                // first flag, so the new stream's size is measured afresh.
                mPlayer.setFirst(true);
                mPlayer.setFirstWidth(0);
                mPlayer.setFirstHeight(0);
                mPlayer.setSecondWidth(0);
                mPlayer.setSecondHeight(0);
                mPlayer.setmVideoHeight(0);
                mPlayer.setmVideoWidth(0);
            }
            // The view is rebuilt before reset and prepare so the new stream draws into the new
            // texture.
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(url);
            mPlayer.setUrl(url);
            mPlayer.prepareAsync();

        }
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }
    /**
     * Stores the TVBean so both controllers receive it from showItemVideo and showFullVideo, and
     * plays its online Android URL.
     */
    public void onItemClick(int position, TVBean tvBean) {
        View itemView = getItemView(position);
        MainActivity.mPlayingPosition = position;
        if (itemView != null) {
            LogUtil.d("showItemVideo onItemClick ");
            CustomIjkPlayer mPlayer = (CustomIjkPlayer) this.mPlayer;
            if (mPlayer != null) {
                mPlayer.setFirst(true);
                mPlayer.setFirstWidth(0);
                mPlayer.setFirstHeight(0);
                mPlayer.setSecondWidth(0);
                mPlayer.setSecondHeight(0);
                mPlayer.setmVideoHeight(0);
                mPlayer.setmVideoWidth(0);
            }
            this.tvBean = tvBean;
            if (this.mPlayer != null) {
                showItemVideo();
                this.mPlayer.reset();
                this.mPlayer.setPath(tvBean.getOnlineUrlForandroid());
                this.mPlayer.setUrl(tvBean.getOnlineUrlForandroid());
                this.mPlayer.prepareAsync();
            }

        }
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }

    /**
     * Same flow as the URL form, but also sets the title shown on the item controller before
     * rebuilding the view.
     */
    public void onItemClick(int position, String url1, String title) {
        View itemView = getItemView(position);
        MainActivity.mPlayingPosition = position;
        if (itemView != null) {
            LogUtil.d("showItemVideo onItemClick ");
            CustomIjkPlayer mPlayer = (CustomIjkPlayer) this.mPlayer;
            if (mPlayer != null) {
                mPlayer.setFirst(true);
                mPlayer.setFirstWidth(0);
                mPlayer.setFirstHeight(0);
                mPlayer.setSecondWidth(0);
                mPlayer.setSecondHeight(0);
                mPlayer.setmVideoHeight(0);
                mPlayer.setmVideoWidth(0);
            }
            if (this.mItemMediaController !=null) {
                mItemMediaController.setTv_title(title);
            }
            showItemVideo();
            this.mPlayer.reset();
            this.mPlayer.setPath(url1);
            this.mPlayer.setUrl(url1);
            this.mPlayer.prepareAsync();

        }
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }

    /**
     * Before switching to url1, the current playback position of a prepared player is saved for
     * url through NewsListUtil. This form keeps the player's stored sizes and does not touch the
     * audio notification.
     */
    public void onItemClick(String url, int position, String url1) {
        View itemView = getItemView(position);
        MainActivity.mPlayingPosition = position;
        if (mPlayer.isPrepared()) {
            NewsListUtil.setNewsVideoPlayTime(url, "" + mPlayer.getCurrentPosition());
        }
        if (itemView != null) {
            LogUtil.d("showItemVideo onItemClick2 ");
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(url1);
            mPlayer.setUrl(url1);
            mPlayer.prepareAsync();

        }
    }

    /**
     * Only a prepared player is re-shown: landscape goes back to the full-screen window, portrait
     * goes to the list item unless the playing row is off screen.
     */
    public void onResume() {
        if (mPlayer.isPrepared()) {
            if (ViewHelper.isLandScape(mActivity)) {
                showFullVideo();
            } else if (!isPlayingPositionOutScreen) {
                LogUtil.d("showItemVideo onResume ");
                showItemVideo();
            }
        }
    }

    /**
     * Nothing happens when the player is not playing; otherwise it pauses, the audio notification
     * player gets playPlayer, and the views are detached.
     */
    public void onPause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (ProjectApplication.getInstance().getAudioNotification() != null) {
                ProjectApplication.getInstance().getAudioNotification().playPlayer();
            }
            detach();
        }
    }

    /**
     * Unlike onPause, the player is stopped and the views detached whether or not it is playing.
     */
    public void onStop() {
        mPlayer.stop();
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().playPlayer();
        }
        detach();
    }

    /**
     * The removal is posted rather than run at once, so it happens on the main thread after the
     * current message; views added in the same message are removed afterwards.
     */
    public void detach() {
        LogUtil.d("tv detach");
        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        ViewHelper.detachViewFromParent(mVideoView);
                        if (fullScreenView != null)
                            ViewHelper.detachViewFromParent(fullScreenView);
                        mItemMediaController.detach();
                        mFullScreenMediaController.detach();
                    }
                }
        );

    }

    /**
     * Replaces the adapter without registering the detach listener on it, unlike the constructors.
     */
    public void setAdapter(BaseListRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    /**
     * Returns the live playing state of the shared player.
     */
    public boolean isPlay() {
        return mPlayer.isPlaying();
    }

    public void setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
    }
}
