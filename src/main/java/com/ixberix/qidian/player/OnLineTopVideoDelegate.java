/*
 * Keeps one shared video player per Activity and moves its picture between a list row, a landscape
 * full-screen window overlay and a small draggable corner thumbnail, as rows scroll and
 * orientation changes. getInstance caches a delegate per Activity. The adapter's attach and detach
 * callbacks keep a position-to-holder pool, which getItemView reads to find the row at
 * mPlayingPosition. The onItemClick overloads record that position, put the video into the row and
 * restart the player on a new path, and the controllers' play, full-screen and progress callbacks
 * route back into the player and the show methods. The host must call onResume, onPause and
 * release to rebuild the display, pause playback and tear everything down.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.video.DragTouchListener;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.OnLineItemMediaController;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.WeakHashMap;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OnLineTopVideoDelegate {

    /**
     * Weak keys let an entry go once its Activity is collected; release also removes the entry,
     * but only if it still maps to that instance.
     */
    private static WeakHashMap<Context, OnLineTopVideoDelegate> mCache = new WeakHashMap<>();
    /**
     * Per-row container that showItemVideo rebuilds on each call; it is separate from
     * mFullScreenView, which is the window-level overlay used in landscape.
     */
    private FullScreenView fullScreenView;
    /**
     * Image supplied by the host: shown in full-screen mode and hidden again whenever playback
     * returns to a row.
     */
    private ImageView full_view;

    public interface OnThumbVideoClickListener {
        void onClick(int position);
    }
    /**
     * Bound to the main looper, so detach always removes views on the UI thread, after the work
     * already queued there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer mPlayer;

    /**
     * Adapter position of the row that owns playback; -1 means none, and reset puts it back to -1.
     */
    private int mPlayingPosition = -1;
    /**
     * Set when the playing row scrolls off screen; onResume reads it to choose the thumbnail over
     * the row, and it is cleared on reattach (with thumbnails on) and by reset.
     */
    private boolean isPlayingPositionOutScreen = false;

    private Activity mActivity;
    private BaseListRecyclerAdapter mAdapter;

    private View mRootView;

    private OnLineItemMediaController mItemMediaController;
    private FullScreenMediaController mFullScreenMediaController;
    private TextureView mVideoView;

    private FullScreenView mFullScreenView;

    /**
     * Adapter position mapped to its attached holder, filled by onAttach and pruned by onDetach;
     * weak references keep recycled holders from being held here.
     */
    private HashMap<Integer, WeakReference<AbstractViewHolder>> mPool = new HashMap<>();

    private OnThumbVideoClickListener mOnThumbVideoClickListener;

    /**
     * When false, a playing row that scrolls off stops instead of floating as a thumbnail, and
     * scrolling back does not re-show it automatically.
     */
    private boolean mEnableThumb = false;

    private int newsId = -1;
    /**
     * When true, onDetach ignores every detach event, so scrolling never stops, saves or moves the
     * playback.
     */
    private boolean isDetail = false;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setEnableThumb(boolean enableThumb) {
        mEnableThumb = enableThumb;
    }

    /**
     * The first call for an Activity builds a delegate around a new CustomIjkPlayer; later calls
     * only rebind the adapter and root view, so the player, controllers and playing position carry
     * over between callers in the same Activity.
     */
    public static OnLineTopVideoDelegate getInstance(Activity context, BaseListRecyclerAdapter adapter, View rootView) {
        OnLineTopVideoDelegate delegate = mCache.get(context);
        if (delegate == null) {
            delegate = new OnLineTopVideoDelegate(new CustomIjkPlayer(), context, adapter, rootView);
            mCache.put(context, delegate);
        } else {
            delegate.setAdapter(adapter);
            delegate.setRootView(rootView);
        }
        return delegate;
    }

    public void setVolDown(){
        if(mItemMediaController!=null){
            // 0 is passed through unchanged; its effect is decided inside the controller.
            mItemMediaController.setVolumeGONE(0);
        }
    }

    public void warnVolume(){
        mItemMediaController.warnNotVolume();
    }

    /**
     * One match-parent params object, reused for every view this class adds to a row container or
     * to the overlay.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);

    /**
     * mediaPlayer must be a CustomIjkPlayer, because it is cast below to install the completion
     * listener and cast again in several methods. Both controllers share the same play,
     * full-screen and progress listeners, so user actions behave the same in either mode.
     */
    public OnLineTopVideoDelegate(MediaPlayer mediaPlayer, Activity context, BaseListRecyclerAdapter adapter, View rootView) {
        mPlayer = mediaPlayer;
        mActivity = context;

        if (adapter != null) {
            mAdapter = adapter;
            // Registering here is what lets scrolling fill the pool and drive the thumbnail and
            // stop logic.
            adapter.setDetachListener(mDetachListener);
        }

        if (rootView != null) {
            mRootView = rootView;
        }


        mVideoView = new TextureView(context);
        mFullScreenView = new FullScreenView(context);

        // A back press on the overlay returns playback to the row instead of leaving it in full
        // screen.
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        mItemMediaController = new OnLineItemMediaController(mActivity.getLayoutInflater().inflate(R.layout.item_online_video_controller, null));
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        // The row controller hides its seek bar, although progress changes are still wired to the
        // same seek handler.
        mItemMediaController.showSeekBar(false);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        ((CustomIjkPlayer)mPlayer).getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                LogUtil.d("播放完毕 detail");
                // Reports the finished play using the metadata last passed to setNews, or the
                // empty defaults if setNews was never called.
                SmcicUtil.videoPlay(content_preseat,"" + content_id,content_title,content_time,
                        like_count,date,false,true);
                // Puts the row controller back in a paused, visible state and lets the screen turn
                // off again.
                if(mItemMediaController!=null){
                    mItemMediaController.showPause();
                    mItemMediaController.showController();
                    mItemMediaController.keepScreenOn(false);
                    if (mItemMediaController instanceof OnLineItemMediaController)
                        mItemMediaController.onCompletion();
                    LogUtil.d("播放完毕");
                }
            }
        });
    }

    /**
     * Metadata sent with every statistics call on play, pause and completion; until setNews runs
     * these stay empty strings, zeros and the time of construction.
     */
    String content_preseat = "" ;
    String content_id = "" ;
    String content_title = "";
    int content_time = 0;
    int like_count = 0;
    int origin=0;
    Date date = new Date();
    /**
     * Only stores the values; call it before the user plays so the statistics carry this item.
     */
    public void setNews(String content_preseat,String content_id,String content_title,int content_time,int like_count,
                        Date date, int origin){

        this.content_preseat = content_preseat;
        this.content_id = content_id;

        this.content_title = content_title;
        this.content_time = content_time;
        this.like_count = like_count;
        this.date = date;
        this.origin = origin;
    }

    /**
     * Clears the playing position and off-screen flag before resetting the player. Views stay
     * attached, which is why onDetach calls detach right after this.
     */
    public void reset() {
        if(mPlayer!=null)
        {
            LogUtil.d("reset ="+mPlayer.getCurrentPosition()+"");
            mPlayingPosition = -1;
            isPlayingPositionOutScreen = false;
            mPlayer.reset();

        }

    }

    /**
     * The display is released before stop and release. Afterwards mActivity and both views are
     * null, which the show methods and onResume dereference, so this delegate can't be reused;
     * getInstance builds a new one for the Activity.
     */
    public void release() {
        if(mPlayer!=null){
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
        if (mActivity != null && mCache.get(mActivity) == this) {
            mCache.remove(mActivity);
        }
        mActivity = null;
        mFullScreenView = null;
        mVideoView = null;
    }

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Unlike showItemVideo, this puts the shared mVideoView straight into the row rather than a
     * new container.
     */
    private void showItemVideo1() {
        EventBus.getDefault().post(new RadioListEvent());
        View itemView = getItemView(mPlayingPosition);
        ViewHelper.requestPortraitScreen(mActivity);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        if (itemView != null) {
            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ViewHelper.addViewToParent(rl, mVideoView, mRlParams);
            mItemMediaController.attach(rl);
        }
        mVideoView.setTransitionName("listvideo");
        mPlayer.setTexture(mVideoView);
        mPlayer.setController(mItemMediaController);
        mVideoView.setOnClickListener(null);
    }


    /**
     * Returns playback to the row at mPlayingPosition: it takes mVideoView out of its parent and
     * the overlay off the window, forces portrait, and builds a new container and texture in the
     * row's rl_video. If that row isn't in the pool, only the teardown happens and the player
     * keeps its previous texture and controller.
     */
    public void showItemVideo() {
        LogUtil.d("showItemVideo");

        EventBus.getDefault().post(new RadioListEvent());

        View itemView = getItemView(mPlayingPosition);
        // The controller gets the position even when the row view can't be found.
        mItemMediaController.setPlayPosition(mPlayingPosition);

        ViewHelper.detachViewFromParent(mVideoView);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);

        mFullScreenMediaController.detach();

        ViewHelper.requestPortraitScreen(mActivity);
        if (itemView != null) {


            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            // The previous container and controller are removed first; otherwise each call would
            // leave another container behind in whichever row held it.
            if(fullScreenView!=null){
                ViewHelper.detachViewFromParent(fullScreenView);
                mItemMediaController.detach();
            }

            fullScreenView = new FullScreenView(mActivity);
            ViewHelper.addViewToParent(rl, fullScreenView, mRlParams);
            // A fresh texture inside a new container for the item; mVideoView is kept for full screen
            TextureView view = new TextureView(mActivity);
            ViewHelper.addViewToParent(fullScreenView, view, mRlParams);

            mItemMediaController.attach(rl);

            // The player now draws into the new row texture and reports its state to the row
            // controller.
            mPlayer.setTexture(view);
            mPlayer.setController(mItemMediaController);


            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;

        }
        if(full_view!=null){
            full_view.setVisibility(View.GONE);
        }
        mVideoView.setOnClickListener(null);
        // Posted on every call, whether or not a row view was found.
        EventBus.getDefault().post(new FloatingEvent(false));
    }

    /**
     * Same steps as showItemVideo(), but the caller supplies the row view, so it works even when
     * the pool has no entry for mPlayingPosition.
     */
    public void showItemVideo(View itemView) {
        LogUtil.d("showItemVideo");
        EventBus.getDefault().post(new RadioListEvent());

        mItemMediaController.setPlayPosition(mPlayingPosition);

        ViewHelper.detachViewFromParent(mVideoView);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);

        mFullScreenMediaController.detach();

        ViewHelper.requestPortraitScreen(mActivity);
        if (itemView != null) {


            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            if(fullScreenView!=null){
                ViewHelper.detachViewFromParent(fullScreenView);
                mItemMediaController.detach();
            }

            fullScreenView = new FullScreenView(mActivity);
            ViewHelper.addViewToParent(rl, fullScreenView, mRlParams);
            TextureView view = new TextureView(mActivity);
            ViewHelper.addViewToParent(fullScreenView, view, mRlParams);

            mItemMediaController.attach(rl);

            mPlayer.setTexture(view);
            mPlayer.setController(mItemMediaController);


            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;

        }

        if(full_view!=null){
            full_view.setVisibility(View.GONE);
        }
        mVideoView.setOnClickListener(null);
        EventBus.getDefault().post(new FloatingEvent(false));
    }


    /**
     * Takes the overlay off the window and returns to portrait without re-attaching video to a
     * row, so nothing shows the picture until a show method runs.
     */
    public void hideFull(){
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);

        mFullScreenMediaController.detach();
        ViewHelper.requestPortraitScreen(mActivity);
    }

    /**
     * Forces landscape, then adds mFullScreenView as a window-level view with immersive sticky
     * fullscreen flags and puts the shared mVideoView in it. Row mode draws into a per-row
     * texture, so full screen always uses mVideoView.
     */
    private void showFullVideo() {
        ViewHelper.requestFullLandScapeScreen(mActivity);
        if(full_view!=null){
            full_view.setVisibility(View.VISIBLE);
        }

        // New window params on each call, so no layout state is carried from an earlier
        // full-screen session.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;

        ViewHelper.requestFullLandScapeScreen(mActivity);
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullScreenView, p);

        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);

        mFullScreenMediaController.attach(mFullScreenView);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
    }

    /**
     * Maps controller progress to a player position as progress * duration / max: 250 of 1000 on a
     * 120000 ms video seeks to 30000. Multiplying before dividing keeps the precision in long
     * arithmetic, and changes made while paused are ignored.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long max) {
            if(mPlayer.isPlaying()){
                mPlayer.seek(progress * mPlayer.getDuration() / max);
            }
        }
    };

    /**
     * isPlaying is the controller's view of the current state. A prepared player pauses or
     * resumes, and each branch logs the matching statistics flag; resuming also posts
     * RadioListEvent. An unprepared player logs a play and starts preparing, and if the player
     * rejects that in its current state, the views are detached.
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
            if (mPlayer.isPrepared()) {
                if (isPlaying) {
                    mPlayer.pause();
                    SmcicUtil.videoPlay(content_preseat,"" + content_id,content_title,content_time,
                            like_count,date,false,origin);

                    return;
                } else {
                    SmcicUtil.videoPlay(content_preseat,"" + content_id,content_title,content_time,
                            like_count,date,true,origin);

                    EventBus.getDefault().post(new RadioListEvent());
                    mPlayer.play();
                }
            } else {
                SmcicUtil.videoPlay(content_preseat,"" + content_id,content_title,content_time,
                        like_count,date,true,origin);
                try {
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    detach();
                }
            }

        }
    };

    /**
     * isFullScreen is the mode in effect now, so false switches to full screen and true goes back
     * to the row.
     */
    MediaController.OnFullClickListener mOnFullClickListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFullScreen) {
            if (!isFullScreen) {
                showFullVideo();
            } else {
                showItemVideo();
            }

        }
    };

    /**
     * Moves mVideoView out of the row into the bottom-right corner of mRootView, which must be a
     * FrameLayout because of the cast. The size, 180x101 dp, is close to 16:9. If mRootView is
     * null, only the removal from the row happens.
     */
    private void showThumbVideo() {
        ViewHelper.detachViewFromParent(mVideoView);
        mItemMediaController.detach();
        if (mRootView != null) {
            int width = DensityUtil.dip2px(180);
            int height = DensityUtil.dip2px(101);

            FrameLayout rl = (FrameLayout) mRootView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

            ViewHelper.addViewToParent(rl, mVideoView, params);
            mPlayer.setTexture(mVideoView);
            // A tap reports the playing position to the host's listener, while touches drag the
            // thumbnail within the root view.
            mVideoView.setOnClickListener(mOnClickListener);
            mVideoView.setOnTouchListener(new DragTouchListener(rl));
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnThumbVideoClickListener != null) {
                mOnThumbVideoClickListener.onClick(mPlayingPosition);
            }
        }
    };

    BaseListRecyclerAdapter.ViewHolderDetachListener mDetachListener = new BaseListRecyclerAdapter.ViewHolderDetachListener() {
        @Override
        public void onDetach(AbstractViewHolder holder) {
            if (holder != null) {
                if(!isDetail){
                    int position = holder.getAdapterPosition();
                    // Dropping the entry makes getItemView return null for this position until it
                    // attaches again.
                    mPool.remove(position);
                    if (position == mPlayingPosition) {
                        if (!ViewHelper.isLandScape(mActivity) && mPlayer.isPlaying() && mEnableThumb) {
                            showThumbVideo();
                        } else {
                            LogUtil.d("detach");
                            // Clears the player's size fields and first flag, the same clearing
                            // the onItemClick overloads do before a new play.
                            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) getmPlayer();
                            if (ijkPlayer != null) {
                                ijkPlayer.setFirst(true);
                                ijkPlayer.setFirstWidth(0);
                                ijkPlayer.setFirstHeight(0);
                                ijkPlayer.setSecondWidth(0);
                                ijkPlayer.setSecondHeight(0);
                                ijkPlayer.setmVideoHeight(0);
                                ijkPlayer.setmVideoWidth(0);
                            }
                            // Progress is saved under the item's video URL, for both
                            // LiveHeaderBean and NewsListBean items; other item types save
                            // nothing.
                            if(mPlayingPosition>=0){
                                if(mAdapter.getData().get(mPlayingPosition) instanceof LiveHeaderBean){
                                    NewsListUtil.setNewsVideoPlayTime("" + ((LiveHeaderBean)mAdapter.getData().get(mPlayingPosition)).getmVideoUrl().getUrl(),
                                            "" + mPlayer.getCurrentPosition());
                                }
                                if(mAdapter.getData().get(mPlayingPosition) instanceof NewsListBean){
                                    NewsListUtil.setNewsVideoPlayTime("" + ((NewsListBean)mAdapter.getData().get(mPlayingPosition)).getVideoUrl().getUrl(),
                                            "" + mPlayer.getCurrentPosition());
                                }

                            }

                            // In landscape the overlay is showing, so playback is left alone; in
                            // portrait reset clears the position and detach removes the views.
                            if (!ViewHelper.isLandScape(mActivity)) {
                                reset();
                                detach();
                            }

                        }
                        // Set after the branch, so it ends up true even when reset above cleared
                        // it.
                        isPlayingPositionOutScreen = true;
                    }

                }
            }
        }

        @Override
        public void onAttach(AbstractViewHolder holder) {
            if (holder != null) {
                // Records the holder under its adapter position; if it is the playing row and
                // thumbnails are enabled, the video moves back into it.
                mPool.put(holder.getAdapterPosition(), new WeakReference<>(holder));
                if (holder.getAdapterPosition() == mPlayingPosition) {
                    if (mEnableThumb) {
                        showItemVideo();
                        isPlayingPositionOutScreen = false;
                    }
                }
            }
        }
    };

    /**
     * Returns null if the position never attached, has since detached, or its holder was
     * collected.
     */
    private View getItemView(int position) {
        WeakReference<AbstractViewHolder> ref = mPool.get(position);
        View v = null;
        AbstractViewHolder holder = ref != null ? ref.get() : null;
        if (holder != null) {
            v = holder.itemView;
        }
        return v;
    }
    public void seekToReady(long seek) {
        mPlayer.seek(seek);
    }
    /**
     * The position is set before showItemVideo so the views go into the tapped row. If that row
     * isn't in the pool, nothing is prepared, but the position still changes and the app's audio
     * player is still paused. The player is reset only after the views are moved, then given the
     * new path and prepared asynchronously.
     */
    public void onItemClick(int position, String path,NewsListBean mNews) {
        View v = getItemView(position);
        mPlayingPosition = position;
        if (v != null) {
            mItemMediaController.setNewsListBean(mNews);
            mItemMediaController.setTv_title(mNews.getTitle());
            showItemVideo();
            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;
            if (ijkPlayer != null) {
                ijkPlayer.setFirstHeight(0);
                ijkPlayer.setFirstWidth(0);
                ijkPlayer.setSecondHeight(0);
                ijkPlayer.setSecondWidth(0);
                ijkPlayer.setmVideoHeight(0);
                ijkPlayer.setmVideoWidth(0);
                ijkPlayer.setFirst(true);
            }
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
        // The app's audio notification player is paused whether or not a video was started.
        if (ProjectApplication.getInstance().getAudioNotification() != null)
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
    }
    /**
     * Like the overload above, but the caller passes the row view, so the pool isn't consulted.
     */
    public void onItemClick(int position, String path,NewsListBean mNews,View v) {
        mPlayingPosition = position;
        if (v != null) {
            mItemMediaController.setNewsListBean(mNews);
            mItemMediaController.setTv_title(mNews.getTitle());
            showItemVideo(v);
            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;
            if (ijkPlayer != null) {
                ijkPlayer.setFirstHeight(0);
                ijkPlayer.setFirstWidth(0);
                ijkPlayer.setSecondHeight(0);
                ijkPlayer.setSecondWidth(0);
                ijkPlayer.setmVideoHeight(0);
                ijkPlayer.setmVideoWidth(0);
                ijkPlayer.setFirst(true);
            }
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
        if (ProjectApplication.getInstance().getAudioNotification() != null)
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
    }


    /**
     * Variant that takes only a title and sets no news item on the controller.
     */
    public void onItemClick(int position, String path,String title) {
        View v = getItemView(position);
        mPlayingPosition = position;
        if (v != null) {
            showItemVideo();
            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;
            if (ijkPlayer != null) {

                ijkPlayer.setFirstHeight(0);
                ijkPlayer.setFirstWidth(0);
                ijkPlayer.setSecondHeight(0);
                ijkPlayer.setSecondWidth(0);
                ijkPlayer.setmVideoHeight(0);
                ijkPlayer.setmVideoWidth(0);
                ijkPlayer.setFirst(true);
            }
            if(mItemMediaController!=null)
                mItemMediaController.setTv_title(title);
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
        if (ProjectApplication.getInstance().getAudioNotification() != null)
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
    }

    /**
     * Saves the previous video's progress under lastUrl before switching, but only when the player
     * is prepared. It doesn't clear the size fields or pause the audio player.
     */
    public void onItemClick(String lastUrl, int position, String path) {

        View v = getItemView(position);
        mPlayingPosition = position;
        if (mPlayer.isPrepared())
            NewsListUtil.setNewsVideoPlayTime(lastUrl,mPlayer.getCurrentPosition()+"");
        if (v != null) {
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }

    }

    /**
     * Does nothing unless the player is prepared. Landscape restores the overlay; portrait shows
     * the thumbnail if the row is off screen and thumbnails are on, and otherwise shows the row.
     */
    public void onResume() {
        if (mPlayer.isPrepared()) {
            if (ViewHelper.isLandScape(mActivity)) {
                showFullVideo();
            } else {
                if (isPlayingPositionOutScreen) {
                    if (mEnableThumb) {
                        showThumbVideo();
                    }
                } else {
                    showItemVideo();
                }
            }

        }
    }

    /**
     * Acts only while playing: it pauses, resumes the app's audio notification player and detaches
     * the views. A paused player keeps its views.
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
     * The removals are posted, so they run after the current main-thread work, including any show
     * call made later in that same pass, whose views they would then remove.
     */
    public void detach() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                if(fullScreenView!=null){
                    ViewHelper.detachViewFromParent(fullScreenView);
                }
                mItemMediaController.detach();
                mFullScreenMediaController.detach();
            }
        });
    }

    public void setOnThumbVideoClickListener(OnThumbVideoClickListener onThumbVideoClickListener) {
        mOnThumbVideoClickListener = onThumbVideoClickListener;
    }
    /**
     * Registers the shared detach listener on the new adapter, so scroll tracking follows
     * whichever list was set last.
     */
    public void setAdapter(BaseListRecyclerAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setDetachListener(mDetachListener);
        }
    }
    public void setRootView(View rootView) {
        mRootView = rootView;
    }
    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    /**
     * -1 when no row owns playback.
     */
    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public ImageView getFull_view() {
        return full_view;
    }

    public void setFull_view(ImageView full_view) {
        this.full_view = full_view;
    }
}
