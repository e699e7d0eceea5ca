/*
 * A video controller overlay for the player's control-component system. It inflates a layout
 * holding a cover image, a play button, a loading spinner, a full-screen button and a seek bar,
 * and it changes them as the player reports play and player state changes. Taps toggle play and
 * pause, and releasing the seek bar seeks. The click, seek and visibility handlers use the
 * ControlWrapper without a null check, so attach must run before them. The full-screen button
 * appears only for landscape videos, which is decided from the real video size once the video is
 * prepared or playing.
 */
package com.ixberix.qidian.tiktok;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.LogUtil;

public class TikTokView extends FrameLayout implements IControlComponent {


    /**
     * Set by attach and used by the click, seek, visibility and video-size logic.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Passed to toggleFullScreenByVideoSize. It stays null until setActivity is called.
     */
    private Activity activity;
    /**
     * The system touch slop in pixels. A gesture that moves less than this on both axes counts as
     * a tap.
     */
    private int mScaledTouchSlop;
    /**
     * Coordinates of the last ACTION_DOWN, compared against the matching ACTION_UP.
     */
    private int mStartX, mStartY;

    /**
     * True when the video is strictly wider than it is tall. It controls whether the full-screen
     * button is shown.
     */
    private boolean mIsLandscapeVideo = false;

    private ImageView thumb;

    private ProgressBar mLoadingProgress;
    private ImageView mPlayBtn;
    private ImageView iv_fullsreen;
    private SeekBar seek;

    /**
     * Inflates the controller layout into this view and wires the listeners. All three
     * constructors do this same work and differ only in the FrameLayout constructor they call.
     */
    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn =  findViewById(R.id.play_btn);
        // The spinner's id comes from another library's R class, not from the app's R.
        mLoadingProgress =  findViewById(com.chad.library.R.id.loading_progress);
        iv_fullsreen = findViewById(R.id.iv_fullsreen);
        seek = findViewById(R.id.seek);

        // Toggles full screen according to the video size, using the Activity given to
        // setActivity.
        iv_fullsreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mControlWrapper.toggleFullScreenByVideoSize(activity);
            }
        });

        // A click anywhere on the overlay toggles play and pause. onTouchEvent raises this click
        // through performClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        // Only releasing the thumb seeks. Progress changes during a drag are just logged, and
        // setProgress leaves the bar alone while it is pressed.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.d("seek to "+i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to "+seekBar.getProgress());
                // Progress is in the same units setProgress receives from the player, so it can be
                // passed straight to seekTo.
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });


        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML
     * attributes.
     */
    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);

        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn =  findViewById(R.id.play_btn);
        mLoadingProgress =  findViewById(com.chad.library.R.id.loading_progress);
        iv_fullsreen = findViewById(R.id.iv_fullsreen);
        seek = findViewById(R.id.seek);

        iv_fullsreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mControlWrapper.toggleFullScreenByVideoSize(activity);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.d("seek to "+i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to "+seekBar.getProgress());
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });


        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup again, with a default style attribute.
     */
    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn =  findViewById(R.id.play_btn);
        mLoadingProgress =  findViewById(com.chad.library.R.id.loading_progress);
        iv_fullsreen = findViewById(R.id.iv_fullsreen);
        seek = findViewById(R.id.seek);

        iv_fullsreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mControlWrapper.toggleFullScreenByVideoSize(activity);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.d("seek to "+i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to "+seekBar.getProgress());
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view. On
     * ACTION_UP a tap is detected by movement under the slop on both axes. For example, with a
     * slop of 24, a down at (100,200) and an up at (110,215) move 10 and 15, so a click fires. An
     * up at (100,230) moves 30 and does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                if (Math.abs(endX - mStartX) < mScaledTouchSlop &&
                        Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Every event except ACTION_DOWN, including the handled up, reports as not consumed.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Acts only when the view becomes visible; a false isVisible is ignored. The cover is hidden,
     * and the full-screen button shows only for a landscape video that is not already full screen.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
            if (thumb != null && thumb.getVisibility() != View.GONE) {
                thumb.setVisibility(View.GONE);
            }
            iv_fullsreen.setVisibility(mIsLandscapeVideo && !mControlWrapper.isFullScreen() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Public so a caller can set the orientation before the real size is known. The button updates
     * at once.
     */
    public void setLandscapeVideo(boolean landscape) {
        mIsLandscapeVideo = landscape;
        updateFullScreenVisibility();
    }

    /**
     * Unlike onVisibilityChanged, this ignores whether the player is already full screen.
     */
    private void updateFullScreenVisibility() {
        if (iv_fullsreen != null) {
            iv_fullsreen.setVisibility(mIsLandscapeVideo ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the earlier orientation when there is no wrapper or button, no size yet, or a
     * dimension of zero or less. For example, 1920x1080 gives landscape, 720x1280 gives portrait,
     * and 1080x1080 gives portrait because the width must be strictly greater.
     */
    private void refreshFullScreenByRealVideoSize() {
        if (mControlWrapper == null || iv_fullsreen == null) {
            return;
        }
        int[] videoSize = mControlWrapper.getVideoSize();
        if (videoSize != null
                && videoSize[0] > 0
                && videoSize[1] > 0) {
            setLandscapeVideo(videoSize[0] > videoSize[1]);
        }
    }

    /**
     * Each branch logs the state together with hashCode, so the log tells several overlay
     * instances apart.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                // Idle brings the cover image back over the video.
                thumb.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                if (mControlWrapper != null) {
                    // Starts the periodic progress updates that feed setProgress.
                    mControlWrapper.startProgress();
                }
                if (thumb.getVisibility() != View.GONE) {
                    thumb.setVisibility(View.GONE);
                }
                if (mPlayBtn.getVisibility() != View.GONE) {
                    mPlayBtn.setVisibility(View.GONE);
                }
                mLoadingProgress.setVisibility(View.GONE);
                // The size is checked again here as well as at STATE_PREPARED, in case it was not
                // yet known then.
                refreshFullScreenByRealVideoSize();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                // Paused shows the play button and stops progress updates, so the seek bar
                // freezes.
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
                if (mControlWrapper != null) {
                    mControlWrapper.stopProgress();
                }
                break;
            case VideoView.STATE_BUFFERING:
                L.e("STATE_BUFFERING " + hashCode());
                mLoadingProgress.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_BUFFERED:
                L.e("STATE_BUFFERED " + hashCode());
                mLoadingProgress.setVisibility(View.GONE);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                mLoadingProgress.setVisibility(View.GONE);
                // Shows a short error toast; the spinner is cleared but the cover and play button
                // are left as they are.
                Toast.makeText(getContext(), "出现错误", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                refreshFullScreenByRealVideoSize();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            // In full screen the whole overlay is hidden, including the seek bar and the button.
            case VideoView.PLAYER_FULL_SCREEN:
                setVisibility(View.GONE);
                break;
            case VideoView.PLAYER_NORMAL:
                // Back to normal, the overlay reappears with the cover kept hidden and the button
                // restored from the orientation. Other player states are ignored.
                setVisibility(View.VISIBLE);
                if (thumb != null && thumb.getVisibility() != View.GONE) {
                    thumb.setVisibility(View.GONE);
                }
                iv_fullsreen.setVisibility(mIsLandscapeVideo ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Lock changes have no effect on this overlay.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user is dragging the seek bar, player ticks do not move it.
        if (seek.isPressed()) {
            return;
        }
        // The duration becomes the bar's maximum and the position its progress, so the bar's range
        // follows the media length reported on each tick.
        seek.setMax(duration);
        seek.setProgress(position);
    }

    /**
     * Must be called for the full-screen button to pass a real Activity to the wrapper.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
