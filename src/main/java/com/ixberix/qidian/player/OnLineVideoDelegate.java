/*
 * Plays an online video inside a list or detail layout through a shared MediaPlayer, drawing it on
 * a TextureView that the class creates itself. Two controllers drive the player through the same
 * pair of listeners: a full-screen controller, and an item controller bound to the root view's
 * ll_clear_bottom when that view exists. Each time the video starts or pauses from a controller,
 * the app-wide audio notification player is switched the other way, so only one of them plays at a
 * time. onItemClick loads a URL, and the lifecycle methods reattach, pause or tear the player
 * down.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;

public class OnLineVideoDelegate {

    /**
     * Bound to the main looper, so the view removal that detach posts runs on the UI thread
     * whichever thread calls onStop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TextureView mVideoView;
    private View mRootView;
    private Activity mActivity;
    private FullScreenView mFullScreenView;
    private MediaPlayer mPlayer;
    private FullScreenMediaController mFullScreenMediaController;
    private ItemMediaController mItemMediaController;
    /**
     * One MATCH_PARENT params object is reused on every reattach, so the texture always fills its
     * container.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    /**
     * Chooses the container in showItemVideo: rl_video when true, rl_video_all when false.
     */
    private boolean mIsHorizontal;
    private OnThumbVideoClickListener mOnThumbVideoClickListener;

    public OnLineVideoDelegate(MediaPlayer mediaPlayer, Activity activity, View rootView, boolean isHorizontal) {
        mIsHorizontal = isHorizontal;
        mPlayer = mediaPlayer;
        mActivity = activity;
        mRootView = rootView;
        mVideoView = new TextureView(mActivity);
        mFullScreenView = new FullScreenView(activity);
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                // Pressing back in full screen returns the video to its place in the item layout.
                showItemVideo();
            }
        });
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        // With no ll_clear_bottom in the layout, mItemMediaController stays null and showItemVideo
        // passes null to setController.
        if (rootView.findViewById(R.id.ll_clear_bottom) != null) {
            mItemMediaController = new ItemMediaController(rootView.findViewById(R.id.ll_clear_bottom));
            mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
            mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        }
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Maps the seek bar fraction onto the duration, for example progress 30 of length 100 on a
     * duration of 200000 seeks to 60000. It multiplies before dividing so the long math does not
     * truncate to zero. Drags are ignored unless the video is playing.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long length) {
            if(mPlayer.isPlaying()) {
                mPlayer.seek((progress * mPlayer.getDuration()) / length);
            }
        }
    };

    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean play) {
            // The play argument is not read; the action depends only on the player's current
            // state.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                if(null != ProjectApplication.getInstance().getAudioNotification()) {
                    ProjectApplication.getInstance().getAudioNotification().playPlayer();
                }
            } else {
                mPlayer.play();
                if (null != ProjectApplication.getInstance().getAudioNotification()) {
                    ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                }
            }
        }
    };


    /**
     * Leaves full screen. It forces portrait, removes the full-screen view and its controller,
     * then puts the texture back into the item container and binds the item controller. Because
     * the container is looked up each time, it uses the current mRootView.
     */
    public void showItemVideo() {
        ViewHelper.requestPortraitScreen(mActivity);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        RelativeLayout relativeLayout = null;
        if (mIsHorizontal) {
            relativeLayout = (RelativeLayout) mRootView.findViewById(R.id.rl_video);
        } else {
            relativeLayout = (RelativeLayout) mRootView.findViewById(R.id.rl_video_all);
        }
        ViewHelper.addViewToParent(relativeLayout, mVideoView, mRlParams);
        // Rebinding the texture also reattaches the player's surface, so the video keeps drawing
        // after it moves between views.
        mPlayer.setTexture(mVideoView);
        mPlayer.setController(mItemMediaController);
    }

    public void seekToReady(long position) {
        mPlayer.seek(position);
    }

    public boolean isPlay() {
        if(mPlayer == null) {
            return false;
        } else {
            return mPlayer.isPlaying();
        }
    }

    /**
     * Reset must come first so the new source can be set. Preparation runs asynchronously, so the
     * texture and item controller are already attached when playback becomes ready.
     */
    public void onItemClick(String url) {
        mPlayer.reset();
        mPlayer.setPath(url);
        mPlayer.setUrl(url);
        mPlayer.prepareAsync();
        showItemVideo();
        if (null != ProjectApplication.getInstance().getAudioNotification()) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }

    /**
     * Reattaches only once preparation has finished, so a video still loading is left alone.
     */
    public void onResume() {
        if (mPlayer.isPrepared()) {
            showItemVideo();
        }
    }

    public void onPause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (null != ProjectApplication.getInstance().getAudioNotification()) {
                ProjectApplication.getInstance().getAudioNotification().playPlayer();
            }
        }
    }

    /**
     * The display is released before stop and release, and the views are removed last through the
     * main-thread handler.
     */
    public void onStop() {
        mPlayer.releaseDisplay();
        mPlayer.stop();
        mPlayer.release();
        detach();
    }

    private void detach() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                if (mItemMediaController != null) {
                    mItemMediaController.detach();
                }
                mFullScreenMediaController.detach();
            }
        });
    }


    public void setOnThumbVideoClickListener(OnThumbVideoClickListener onThumbVideoClickListener) {
        mOnThumbVideoClickListener = onThumbVideoClickListener;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(null != mOnThumbVideoClickListener) {
                mOnThumbVideoClickListener.onClick();
            }
        }
    };

    /**
     * Changes only where showItemVideo looks for its container. The item controller stays bound to
     * the view given to the constructor.
     */
    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public interface OnThumbVideoClickListener {
        void onClick();
    }
}
