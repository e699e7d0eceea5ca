/*
 * Keeps one shared player in step with a scrolling list of video items, moving its picture between
 * an inline slot inside the playing row and a landscape view added straight to the window. The
 * adapter's attach and detach callbacks fill a position-to-holder map that the display methods use
 * to find the playing row, and they stop or re-embed playback as that row leaves or re-enters the
 * screen. Both controllers send play, seek and full-screen taps back through shared listeners to
 * the player. The playing position lives in the static MainActivity.mPlayingPosition, so it must
 * be set before showItemVideo or showThumbVideo runs. Play and pause changes are reported to
 * SmcicUtil with the fields set by setNews.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Description：带缩略图的列表视频处理类
 */

public class PlusListVideoDelegate {

    public int width, height;
    public String getmVideoTitle() {
        return mVideoTitle;
    }

    //列表中的视频当前播放所在的ListFragment的位置
    private int mPlayingPosition = -1;
    //列表正在播放的视频item是否移出屏幕
    private boolean isPlayingPositionOutScreen = false;
    //列表播放所在的PagerFragment的id
    private String fragmentId = "-1";
    //落点页ID
    String content_preseat = "";
    //内容ID
    String content_id = "";
    //内容标题
    String content_title = "";
    /**
     * Sent unchanged as the time argument of every SmcicUtil.videoPlay report; stays 0 until
     * setNews supplies a value.
     */
    int content_time = 0;
    //点赞数
    int like_count = 0;
    /**
     * Defaults to the moment this delegate was built; setNews replaces it, and every play, pause
     * and completion report sends it.
     */
    Date date = new Date();
    //VideoPlayer（包含视频元素，例如播放、切换等元素）
    private MediaPlayer mPlayer;
    //RootView
    private View mRootView;

    public TextureView getmVideoView() {
        return mVideoView;
    }

    /**
     * Used only in full-screen mode; the inline slot gets a fresh TextureView each time
     * showItemVideo runs.
     */
    private TextureView mVideoView;
    //列表小窗口中VideoPlayer的父布局
    private FullScreenView fullScreenView;
    //横屏状态下的Fullscreen
    private FullScreenView mFullScreenView;
    //Controller
    private FullScreenMediaController mFullScreenMediaController;
    /**
     * Inline controller; both constructors wire it to the same play, full-screen and progress
     * listeners as the full-screen controller.
     */
    private ItemMediaController mItemMediaController;

    private Activity mActivity;
    /**
     * Bound to the main looper so detach can be called from any thread and still change views on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseListRecyclerAdapter mAdapter;
    /**
     * Keyed by the adapter position at attach time; weak references let recycled holders be
     * collected, so a lookup can return a cleared reference.
     */
    private HashMap<Integer, WeakReference<AbstractViewHolder>> mPool = new HashMap<>();
    /**
     * One match-parent params object, shared by every view this class adds to a parent.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout
            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Always written onto the floating event posted by showThumbVideo.
     */
    private String mVideoTitle;

    /**
     * Builds both controllers and the full-screen container; unlike the other constructor it sets
     * no play-out listener and no completion listener, so a finished video only changes the
     * controller by the controller's own means.
     */
    public PlusListVideoDelegate(MediaPlayer mPlayer, Activity activity, BaseListRecyclerAdapter adapter, View rootView) {
        this.mPlayer = mPlayer;
        this.mActivity = activity;
        if (adapter != null) {
            this.mAdapter = adapter;
            mAdapter.setDetachListener(mDetachListener);
        }
        if (rootView != null) {
            this.mRootView = rootView;
        }
        mVideoView = new TextureView(mActivity);
        mFullScreenView = new FullScreenView(mActivity);
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                // A back press in full screen returns the picture to the inline slot instead of
                // leaving the page.
                showItemVideo();
            }
        });

        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout
                .common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        mItemMediaController = new ItemMediaController(mActivity.getLayoutInflater().inflate(R.layout
                .common_item_video_controller, null));
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
    }
    //控制播放器音量为一半

    public void setVolumeHalf(){
        // Only the inline controller is told, so the full-screen controller has no part in this
        // volume change.
        mItemMediaController.setVolumeHalf();
    }
    /**
     * 重置播放位置和播放器，并关闭浮窗
     */
    public void reset(){
        if (mPlayer != null){
            // Clearing the shared position stops onAttach from re-embedding the video when that
            // row scrolls back in.
            MainActivity.mPlayingPosition = -1;
            isPlayingPositionOutScreen = false;
            mPlayer.reset();
            // A false FloatingEvent tells listeners to hide the floating window; the views
            // themselves are left attached here, so callers pair this with detach.
            EventBus.getDefault().post(new FloatingEvent(false));
        }
    }

    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long length) {
            if (mPlayer.isPlaying()) {
                // Scales the drag fraction to the video length: progress 250 of length 1000 on a
                // 120000 ms video seeks to 30000. Drags while paused are ignored, and length must
                // be non-zero because long division by zero throws.
                mPlayer.seek(progress * mPlayer.getDuration() / length);
            }

        }
    };

    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {

        @Override
        public void onClickPlay(boolean isPlay) {
            // isPlay is the controller's current state, so true means the user tapped pause;
            // before preparation any tap counts as a start request.
            if (mPlayer.isPrepared()) {
                if (isPlay) {
                    mPlayer.pause();
                    // When the video pauses, the app-wide audio notification is told playPlayer;
                    // when it plays, pausePlayer, so the two never play together.
                    if(ProjectApplication.getInstance()
                            .getAudioNotification() != null){
                        ProjectApplication.getInstance()
                                .getAudioNotification()
                                .playPlayer();
                    }
                    SmcicUtil.videoPlay(content_preseat, content_id + "", content_title,
                            content_time, like_count,
                            date, false, 1);
                } else {
                    mPlayer.play();
                    SmcicUtil.videoPlay(content_preseat, content_id + "", content_title,
                            content_time, like_count,
                            date, true, 1);
                    if(ProjectApplication.getInstance()
                            .getAudioNotification() != null){
                        ProjectApplication.getInstance()
                                .getAudioNotification()
                                .pausePlayer();
                    }
                }

            } else {
                SmcicUtil.videoPlay(content_preseat, content_id + "", content_title,
                        content_time, like_count,
                        date, true, 1);
                try {
                    // Preparing a player in the wrong state throws IllegalStateException; the
                    // views are then detached so no empty player stays on screen.
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    detach();
                }
            }
        }

    };

    MediaController.OnFullClickListener mOnFullClickListener = new MediaController
            .OnFullClickListener() {

        @Override
        public void onChange(boolean rotate) {
            LogUtil.d("showItemVideo onclick ");
            // rotate false means the tap came from portrait, so it opens full screen; true returns
            // to the inline slot.
            if (!rotate)
                showFullVideo();
            else
                showItemVideo();

        }
    };

    /**
     * 列表视频处理类初始化
     *
     * @param mPlayer
     * @param activity
     * @param adapter
     * @param rootView
     * @param onPlayOutClickListener
     */
    public PlusListVideoDelegate(MediaPlayer mPlayer, Activity activity, BaseListRecyclerAdapter adapter, View rootView, MediaController.OnPlayOutClickListener onPlayOutClickListener) {
        // Unlike the other constructor, this one requires mPlayer to be a CustomIjkPlayer, because
        // it installs the completion listener on its inner player.
        this.mPlayer = mPlayer;
        this.mActivity = activity;
        if (adapter != null) {
            this.mAdapter = adapter;
            mAdapter.setDetachListener(mDetachListener);
        }
        if (rootView != null) {
            this.mRootView = rootView;
        }
        mVideoView = new TextureView(mActivity);
        mFullScreenView = new FullScreenView(mActivity);
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });

        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout
                .common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        mItemMediaController = new ItemMediaController(mActivity.getLayoutInflater().inflate(R.layout
                .common_item_video_controller, null));
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnPlayOutClickListener(onPlayOutClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        ((CustomIjkPlayer)mPlayer).getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // On completion the inline controller shows its paused state, stays visible and
                // lets the screen turn off; the full-screen controller is not updated here.
                LogUtil.d("播放完毕 detail");
                if (mItemMediaController != null ) {
                    mItemMediaController.showPause();
                    mItemMediaController.showController();
                    mItemMediaController.keepScreenOn(false);
                    if(mItemMediaController instanceof ItemMediaController){
                        mItemMediaController.onCompletion();
                    }
                    LogUtil.d("播放完毕");
                }
                // This overload ends with a second boolean, which is true only in the completion
                // report.
                SmcicUtil.videoPlay(content_preseat, content_id + "", content_title,
                        content_time, like_count,
                        date, false, true);
            }
        });
    }

    BaseListRecyclerAdapter.ViewHolderDetachListener mDetachListener = new BaseListRecyclerAdapter.ViewHolderDetachListener() {

        @Override
        public void onDetach(AbstractViewHolder viewHolder) {
            if (viewHolder != null) {
                // The position is read before the map entry is removed, and the same value is then
                // compared with the shared playing position.
                int position = viewHolder.getAdapterPosition();
                mPool.remove(position);
                //正在播放的item移出屏幕，且播放所在的fragment为当前显示的fragment
                if (position == MainActivity.mPlayingPosition &&
                        TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName)){
                    //不是横屏模式
                    if (!ViewHelper.isLandScape(mActivity) && mPlayer.isPlaying()) {
                        //在非横屏状态下滑动直接停掉视频
                        reset();
                        detach();
                        // This local shadows the field; getmPlayer returns that same field, cast
                        // so the size setters can be reached.
                        CustomIjkPlayer mPlayer = (CustomIjkPlayer) getmPlayer();
                        if (mPlayer != null) {
                            mPlayer.setFirst(true);
                            mPlayer.setFirstWidth(0);
                            mPlayer.setFirstHeight(0);
                            mPlayer.setSecondWidth(0);
                            mPlayer.setSecondHeight(0);
                            mPlayer.setmVideoHeight(0);
                            mPlayer.setmVideoWidth(0);
                        }
                    } else {
                        // Landscape or not playing: the current time is saved against the item's
                        // video URL through NewsListUtil, for either row bean type; the
                        // non-negative check keeps get from being called with -1.
                        if (MainActivity.mPlayingPosition >= 0) {
                            if (mAdapter.getData().get(MainActivity.mPlayingPosition) instanceof LiveHeaderBean) {
                                NewsListUtil.setNewsVideoPlayTime("" + ((LiveHeaderBean)mAdapter.getData().get(MainActivity
                                                .mPlayingPosition))
                                        .getmVideoUrl()
                                        .getUrl(), "" + mPlayer.getCurrentPosition());
                            }
                            if (mAdapter.getData().get(MainActivity.mPlayingPosition) instanceof NewsListBean) {
                                NewsListUtil.setNewsVideoPlayTime("" + ((NewsListBean)mAdapter.getData().get(MainActivity
                                                .mPlayingPosition))
                                        .getVideoUrl()
                                        .getUrl(), "" + mPlayer.getCurrentPosition());
                            }
                        }
                        //不是横屏模式
                        if (!ViewHelper.isLandScape(mActivity)) {
                            //在非横屏状态下滑动直接停掉视频
                            reset();
                            detach();
                        }
                    }
                    if (fullScreenView != null){
                        // The inline container is taken out of the row so a recycled holder does
                        // not carry the old video surface into another item.
                        ViewHelper.detachViewFromParent(fullScreenView);
                    }
                    // Set even in landscape, so onResume will not push the video back into a row
                    // that is off screen.
                    isPlayingPositionOutScreen = true;
                }
            }


        }

        @Override
        public void onAttach(AbstractViewHolder viewHolder) {
            if (viewHolder != null) {
                // Every attached holder is recorded, whether or not it plays, so getItemView can
                // find any visible row.
                mPool.put(viewHolder.getAdapterPosition(), new WeakReference<>(viewHolder));
                // The fragment id check keeps a same-numbered row in another pager page from
                // taking over the video.
                if (viewHolder.getAdapterPosition() == MainActivity.mPlayingPosition &&
                        TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName)
                        && TextUtils.equals(fragmentId, MainActivity.mShowFragmentId)) {
                    LogUtil.d("showItemVideo onAttach ");
                    showItemVideo();
                    isPlayingPositionOutScreen = false;
                }
            }
        }
    };

    /**
     * 释放视频播放
     */
    public void release() {

        // After this the activity and views are null, so this must be the last call; later show or
        // detach calls would dereference them.
        if (null != mPlayer) {
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
        mActivity = null;
        mFullScreenView = null;
        mVideoView = null;
    }

    public void showItemVideo() {
        // RadioListEvent is posted first so its listeners hear about the video before it
        // reappears.
        EventBus.getDefault().post(new RadioListEvent());
        // Returns null when the row is off screen or its holder has been collected; then only the
        // full-screen teardown and orientation request below take effect.
        View item = getItemView(MainActivity.mPlayingPosition);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        ViewHelper.requestPortraitScreen(mActivity);
        if (item != null) {
            RelativeLayout mRelativeLayout = (RelativeLayout)item.findViewById(R.id.rl_video);
            ImageView imageView = new ImageView(mActivity);
            imageView.setBackgroundColor(R.color.black);

            if (fullScreenView != null){
                // Any container from an earlier call is removed first, so a row never holds two
                // video surfaces.
                ViewHelper.detachViewFromParent(this.fullScreenView);
            }
            //将VideoPlayer的父布局增加到视频小窗口布局上
            fullScreenView = new FullScreenView(mActivity);
            ViewHelper.addViewToParent(mRelativeLayout, fullScreenView, mRlParams);
            //新建一个VideoPlayer
            TextureView mybv = new TextureView(mActivity);
            ViewHelper.addViewToParent(fullScreenView, mybv, mRlParams);
            //将Controller附加到视频小窗口布局上
            mItemMediaController.attach(mRelativeLayout);
            // The player gets the new surface and the inline controller, so its frames and state
            // updates go to this row.
            mPlayer.setTexture(mybv);
            mPlayer.setController(mItemMediaController);
            mItemMediaController.attach(mRelativeLayout);
        }
        mVideoView.setOnClickListener(null);
        // Casts to CustomIjkPlayer just to log the size, so this method also needs that player
        // type.
        LogUtil.d("showItemVideo " + ((CustomIjkPlayer) mPlayer).getVideoHeight()+"---" + ((CustomIjkPlayer) mPlayer).getVideoWidth());
        // Always hides the floating window, even when no row was found.
        EventBus.getDefault().post(new FloatingEvent(false));
    }

    /**
     * 从全屏退出时隐藏详情页播放窗机上的浮层
     */
    public void hideFull() {
        View item = getItemView(MainActivity.mPlayingPosition);
        // Same teardown as the start of showItemVideo, but it does not rebuild the inline view or
        // change the player's surface or controller.
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        ViewHelper.requestPortraitScreen(mActivity);
    }

    public void showFullVideo() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Immersive sticky with hidden navigation and status bars gives the full-screen view the
        // whole display until the user swipes.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        ViewHelper.requestFullLandScapeScreen(mActivity);
        // The container goes into the window, not the activity layout, so it sits above the list
        // regardless of scroll position.
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullScreenView, params);
        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);
        mFullScreenMediaController.attach(mFullScreenView);
        // Controller first, then surface: the player then sends its frames and state to the
        // full-screen pair.
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
    }


    public void showThumbVideo() {
        // Removes the full-screen surface and inline controller before telling listeners to show a
        // floating player.
        ViewHelper.detachViewFromParent(mVideoView);

        mItemMediaController.detach();

        if (mRootView != null) {
            FloatingEvent event = new FloatingEvent(true);
            // Needs a valid playing position: with -1 or an index past the data, get throws.
            if(mAdapter.getData().get(MainActivity.mPlayingPosition) instanceof VideoBean ){
                if(mPlayer.isPlaying()){
                    VideoBean bean = (VideoBean)mAdapter.getData().get(MainActivity.mPlayingPosition);
                    event.setSource(bean.getmNewsCateName());
                    event.setLiveId(bean.getId());
                    event.setTitle(bean.getNewsTitle());
                    event.setUrl(bean.getVideoUrl().getUrl());
                    event.setCreatTime(bean.getCreateTime());

                    event.setPostCard(bean.getmPostCard());
                    event.setShareUrl(bean.getmShareUrl());
                    event.setPicUrl(bean.getVideoUrl().getPicUrl());
                    // The current time goes with the event so the floating player can resume where
                    // this one left off.
                    event.setCurrentPosition(mPlayer.getCurrentPosition());
                }

            }
            // The final title is always mVideoTitle, even when a VideoBean's title was set just
            // above.
            event.setTitle(mVideoTitle);
            // Posted only when a root view was given; with no root view nothing is posted.
            EventBus.getDefault().post(event);
        }
    }

    private View getItemView(int position) {
        View VideoView = null;
        WeakReference<AbstractViewHolder> holderReference = mPool.get(position);
        // Handles both a missing key and a reference cleared by garbage collection by returning
        // null.
        AbstractViewHolder holder = holderReference != null ? holderReference.get() : null;
        if (holder != null) {
            VideoView = holder.itemView;
        }
        return VideoView;
    }

    /**
     * 播放器拖动
     *
     * @param where
     */
    public void seekToReady(long where) {
        // Unlike the progress listener, this seeks in any state and takes an absolute position.
        mPlayer.seek(where);
    }


    /**
     * 视频item点击事件处理
     *
     * @param position
     * @param path
     */
    public void onItemClick(int position, String path) {
        View item = getItemView(position);
        // Set before the item check, so a click on an off-screen row still moves the shared
        // playing position while starting nothing.
        MainActivity.mPlayingPosition = position;
        if (item != null) {
            LogUtil.d("showItemVideo onItemClick ");
            // This local shadows the field for the rest of the method; the calls below go to the
            // same object through its CustomIjkPlayer type.
            CustomIjkPlayer mPlayer = (CustomIjkPlayer) this.mPlayer;
            if (mPlayer != null) {
                // Zeroing the cached sizes makes the player measure the new video instead of
                // reusing the previous one's dimensions.
                mPlayer.setFirst(true);
                mPlayer.setFirstWidth(0);
                mPlayer.setFirstHeight(0);
                mPlayer.setSecondWidth(0);
                mPlayer.setSecondHeight(0);
                mPlayer.setmVideoHeight(0);
                mPlayer.setmVideoWidth(0);
            }
            // The inline surface is attached before reset and the new path, so the prepared video
            // renders straight into this row.
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
        // The audio notification is told pausePlayer even when the row was not found and no video
        // started.
        if(ProjectApplication.getInstance()
                .getAudioNotification() != null){
            ProjectApplication.getInstance()
                    .getAudioNotification()
                    .pausePlayer();
        }
    }

    /**
     * 视频item点击事件处理
     *
     * @param position
     * @param path
     */
    public void onItemClick(int position, String path,String title) {
        View item = getItemView(position);
        MainActivity.mPlayingPosition = position;
        if (item != null) {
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
            // Same flow as the two-argument version, plus the inline controller shows the given
            // title.
            if (null != mItemMediaController){
                mItemMediaController.setTv_title(title);
            }
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
        if(ProjectApplication.getInstance()
                .getAudioNotification() != null){
            ProjectApplication.getInstance()
                    .getAudioNotification()
                    .pausePlayer();
        }
    }

    /**
     * 视频item点击事件处理
     *
     * @param lastPath
     * @param position
     * @param path
     */
    public void onItemClick(String lastPath, int position, String path) {
        View item = getItemView(position);
        MainActivity.mPlayingPosition = position;
        // The outgoing video's time is saved under lastPath before reset clears it; this variant
        // does not zero the size values or touch the audio notification.
        if (mPlayer.isPrepared()) {
            NewsListUtil.setNewsVideoPlayTime(lastPath, "" + mPlayer.getCurrentPosition());
        }
        if (item != null) {
            LogUtil.d("showItemVideo onItemClick2 ");
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(path);
            mPlayer.setUrl(path);
            mPlayer.prepareAsync();
        }
    }


    /**
     * 视频显示刷新
     */
    public void onResume() {
        // Nothing is redrawn until preparation; a row marked off screen is left alone in portrait,
        // while landscape always restores full screen.
        if (mPlayer.isPrepared()) {
            if (ViewHelper.isLandScape(mActivity))
                showFullVideo();
            else if (!isPlayingPositionOutScreen) {
                LogUtil.d("showItemVideo onResume ");
                showItemVideo();
            }
        }
    }

    /**
     * 页面退出时视频暂停
     */
    public void onPause() {
        // The audio notification is told playPlayer only when this call actually paused the video.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if(ProjectApplication.getInstance()
                    .getAudioNotification() != null){
                ProjectApplication.getInstance()
                        .getAudioNotification()
                        .playPlayer();
            }

        }
    }

    public void onStop() {
        // Stops whether or not the video was playing, then removes all video views.
        mPlayer.stop();
        if(ProjectApplication.getInstance()
                .getAudioNotification() != null){
            ProjectApplication.getInstance()
                    .getAudioNotification()
                    .playPlayer();
        }
        detach();
    }

    public void detach() {
        // The removal is posted, so it runs after this method returns and after any work already
        // queued on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                if (fullScreenView != null ){
                    ViewHelper.detachViewFromParent(fullScreenView);
                }
                mItemMediaController.detach();
                mFullScreenMediaController.detach();
            }
        });
    }

    /**
     * Replacing the adapter does not register the detach listener on the new one, so the holder
     * map is no longer updated for it.
     */
    public void setAdapter(BaseListRecyclerAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * 更新列表播放所在的PagerFragment的id
     *
     * @param fragmentId
     */
    public void setFragmentId(String fragmentId) {
        // Compared with MainActivity.mShowFragmentId in onAttach to decide whether a returning row
        // takes the video back.
        this.fragmentId = fragmentId;
    }

    public boolean isPlay() {
        if (mPlayer.isPlaying()){
            return true;
        } else {
            return false;
        }
    }

    public void setVideoTitle(String title){
        mVideoTitle = title;
    }

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Only the field changes; the completion listener and controller wiring stay on the previous
     * player.
     */
    public void setmPlayer(MediaPlayer mPlayer) {
        this.mPlayer = mPlayer;
    }

    /**
     * These values are sent with every later play, pause and completion report until the next
     * call.
     */
    public void setNews(String _preseat, String _id, String _title, int _time, int _like_count, Date _date){

        this.content_preseat = _preseat;
        //内容ID
        this.content_id = _id;
        //内容标题
        this.content_title = _title;
        this.content_time = _time;
        //点赞数
        this.like_count = _like_count;
        this.date = _date;
    }
}
