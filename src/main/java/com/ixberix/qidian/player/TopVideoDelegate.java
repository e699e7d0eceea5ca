/*
 * Moves one TextureView, and the player's picture with it, between three places: the inline
 * rl_video container with an item controller, a landscape FullScreenView with a full controller,
 * and a fixed-size floating thumbnail in fl_video. Both controllers share the same play, seek and
 * fullscreen listeners, so each action reaches the same MediaPlayer whichever mode is showing.
 * isPlayingPositionOutScreen remembers whether thumbnail mode is active, so onResume can rebuild
 * the right mode. onItemClick starts a new source. onStop releases the player and removes the
 * views on the main thread.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.daasuu.ei.R;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;

import net.obvitra.common.util.DensityUtil;

/**
 * 顶部视频播放器
 */

public class TopVideoDelegate {
    private View mRootView;
    private MediaPlayer mPlayer;
    private TextureView mVideoView;
    private FullScreenView mFullScreenView;
    private ItemMediaController mItemMediaController;
    private FullScreenMediaController mFullScreenMediaController;
    private String mTitle;

    private Activity mActivity;
    private boolean playSign;
    /**
     * True only while thumbnail mode is shown: showThumbVideo sets it, showItemVideo clears it,
     * and onResume reads it.
     */
    private boolean isPlayingPositionOutScreen = false;

    /**
     * Bound to the main looper so detach removes views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared MATCH_PARENT params for the inline and full screen containers; the thumbnail builds
     * its own fixed-size params.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public TopVideoDelegate(RecommendDetailsCustomIjkPlayer player, Activity activity, View rootView) {
        mPlayer = player;
        this.mActivity = activity;
        // A null rootView is ignored here and setRootView can supply it later; every mode switch
        // except showThumbVideo reads mRootView without a null check.
        if (null != rootView) {
            mRootView = rootView;
        }

        mVideoView = new TextureView(activity);
        mFullScreenView = new FullScreenView(activity);
        // Back from full screen returns to inline mode, stops any fling and scrolls the page to
        // the top.
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
                NestedScrollView nsv = mRootView.findViewById(R.id.scrollView);
                nsv.fling(0);
                nsv.smoothScrollTo(0, 0);

            }
        });
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(com.rmt.qidiannews.R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        // Both controllers get the same three listeners, so play, seek and fullscreen behave the
        // same from either.
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        mItemMediaController = new ItemMediaController(mActivity.getLayoutInflater().inflate(com.rmt.qidiannews.R.layout.common_item_video_controller, null));
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }


    public void showItemVideo() {
        isPlayingPositionOutScreen = false;
        mRootView.findViewById(com.rmt.qidiannews.R.id.ll_video_show).setVisibility(View.GONE);
        mRootView.findViewById(com.rmt.qidiannews.R.id.iv_back).setVisibility(View.VISIBLE);
        ViewHelper.requestPortraitScreen(mActivity);
        // The full screen window and its controller are removed before the TextureView is re-added
        // to rl_video; only then is the player pointed at the texture and the inline controller.
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        RelativeLayout videoContainer = mRootView.findViewById(com.rmt.qidiannews.R.id.rl_video);
        ViewHelper.addViewToParent(videoContainer, mVideoView, mRlParams);
        mItemMediaController.attach(videoContainer);
        mPlayer.setTexture(mVideoView);
        mPlayer.setController(mItemMediaController);
        // Clears the thumbnail click handler, so tapping the inline video no longer fires
        // OnThumbVideoClickListener.
        mVideoView.setOnClickListener(null);
    }

    private void showFullVideo() {
        // Unlike showItemVideo, this leaves isPlayingPositionOutScreen and the item controller
        // alone; it only rehosts the texture and swaps in the full screen controller.
        ViewHelper.requestFullLandScapeScreen(mActivity);
        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);
        mFullScreenMediaController.attach(mFullScreenView);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
    }

    public void showThumbVideo() {
        isPlayingPositionOutScreen = true;
        mItemMediaController.detach();
        if (null != mRootView) {
            int width = DensityUtil.dip2px(158);
            int height = DensityUtil.dip2px(90);
            // Shows the floating bar titled with the mTitle from onItemClick. The texture moves
            // into fl_video at 158 by 90 dp, roughly 16:9, and no controller is set, the item
            // controller having been detached above.
            mRootView.findViewById(com.rmt.qidiannews.R.id.ll_video_show).setVisibility(View.VISIBLE);
            mRootView.findViewById(com.rmt.qidiannews.R.id.iv_back).setVisibility(View.GONE);
            ((SkinTextView) mRootView.findViewById(com.rmt.qidiannews.R.id.tv_title)).setText(mTitle);
            FrameLayout videoContainer = mRootView.findViewById(com.rmt.qidiannews.R.id.fl_video);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            ViewHelper.addViewToParent(videoContainer, mVideoView, params);
            mPlayer.setTexture(mVideoView);
            // Both the texture and the bar send taps to mOnThumbVideoClickListener.
            mVideoView.setOnClickListener(mOnClickListener);
            mRootView.findViewById(com.rmt.qidiannews.R.id.ll_video_show).setOnClickListener(mOnClickListener);
        }
    }


    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long duration) {
            // Scales the controller position to player time, and only while playing. For example,
            // progress 30 of duration 100 with a player duration of 200000 seeks to 60000.
            // Multiplying first keeps precision, and duration must not be zero.
            if (mPlayer.isPlaying()) {
                mPlayer.seek(progress * mPlayer.getDuration() / duration);
            }
        }
    };


    public void seekToReady(long time) {
        mPlayer.seek(time);
    }

    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlay) {
            // The isPlay argument is ignored and the player's own state decides. Pausing the video
            // resumes the app's audio notification player, and starting the video pauses it.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                if (ProjectApplication.getInstance().getAudioNotification() != null)
                    ProjectApplication.getInstance().getAudioNotification().playPlayer();
            } else {
                mPlayer.play();
                if (ProjectApplication.getInstance().getAudioNotification() != null)
                    ProjectApplication.getInstance().getAudioNotification().pausePlayer();
            }
        }
    };

    MediaController.OnFullClickListener mOnFullClickListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFullScreen) {
            // isFullScreen is the state before the tap: false enters full screen; true returns
            // inline, stops any fling and scrolls to the top.
            if (!isFullScreen) {
                showFullVideo();
            } else {
                showItemVideo();
                NestedScrollView nsv = mRootView.findViewById(R.id.scrollView);
                nsv.fling(0);
                nsv.smoothScrollTo(0, 0);
            }
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != mOnThumbVideoClickListener) {
                mOnThumbVideoClickListener.onClick();
            }
        }
    };

    /**
     * 开启新的视频
     *
     * @param path
     */
    public void onItemClick(String path, String title) {
        // The title is kept for the thumbnail bar. Inline mode is set up first, then the player is
        // reset and prepared asynchronously with the path given as both path and URL.
        mTitle = title;
        showItemVideo();
        mPlayer.reset();
        mPlayer.setPath(path);
        mPlayer.setUrl(path);
        mPlayer.prepareAsync();
        if (ProjectApplication.getInstance().getAudioNotification() != null)
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
    }

    public void onResume() {
        // Nothing is rebuilt until the player is prepared. Landscape takes priority over the
        // thumbnail flag, so a rotated device returns to full screen.
        if (mPlayer.isPrepared()) {
            if (ViewHelper.isLandScape(mActivity)) {
                showFullVideo();
            } else if (isPlayingPositionOutScreen) {
                showThumbVideo();
            } else {
                showItemVideo();
            }
        }
    }

    public boolean isPlay() {
        return mPlayer.isPlaying();
    }

    public void onPause() {
        // playSign ends true only if playback was running and was paused here, and only then is
        // the audio notification player resumed.
        playSign = false;
        if (mPlayer.isPlaying()) {
            playSign = true;
            mPlayer.pause();
            if (ProjectApplication.getInstance().getAudioNotification() != null)
                ProjectApplication.getInstance().getAudioNotification().playPlayer();
        }
    }

    public void onStop() {
        // Display, playback and player are released in that order before the views are detached.
        mPlayer.releaseDisplay();
        mPlayer.stop();
        mPlayer.release();
        detach();
    }


    private void detach() {
        // Posting to the main-looper handler runs the view removal on the UI thread after the
        // current message, whichever thread calls onStop.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                mItemMediaController.detach();
                mFullScreenMediaController.detach();
            }
        });
    }

    private OnThumbVideoClickListener mOnThumbVideoClickListener;

    public void setOnThumbVideoClickListener(TopVideoDelegate.OnThumbVideoClickListener onThumbVideoClickListener) {
        mOnThumbVideoClickListener = onThumbVideoClickListener;
    }

    public interface OnThumbVideoClickListener {
        void onClick();
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }
}
