/*
 * Acts as a player control overlay that the video player drives through `IControlComponent`. It
 * inflates its own layout, and a tap toggles play and pause. The seek bar follows playback through
 * `setProgress`, shows elapsed time while it changes, and seeks when the user releases it.
 * Play-state callbacks show or hide the thumbnail and the play button, and start or stop progress
 * updates. `attach` must run before the user taps or seeks, because those paths use the wrapper
 * without a null check.
 */
package com.ixberix.qidian.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;

/**
 * 仿抖音播放器控制器
 */
public class AiView extends FrameLayout implements IControlComponent {
    /**
     * Set by `attach`. It is null until then, and only the play-state callbacks guard against
     * that.
     */
    private ControlWrapper mControlWrapper;
    private ImageView mPlayBtn, thumb;
    private SeekBar seek;
    private TextView tv_length;
    /**
     * Position where the finger went down, compared on release against the touch slop.
     */
    private int mStartX;
    private int mStartY;
    private int mScaledTouchSlop;
    /**
     * True while the user drags the seek bar, so `setProgress` leaves the thumb where the finger
     * put it.
     */
    private boolean mIsDragging;

    public AiView(@NonNull Context context) {
        super(context);
        init();
    }

    public AiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ai_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        seek = findViewById(R.id.seek);
        tv_length = findViewById(R.id.tv_length);
        // Fires through `performClick` from `onTouchEvent` when a touch ends close to where it
        // started.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("seek to " + progress);

                LogUtil.d(seekBar.getProgress() + "-----" + progress + "---" + seekBar.getProgress() / 1000 + "----" + fromUser);
                tv_length.setText(TimeUtil.getVideoFormat(seekBar.getProgress() / 1000));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to " + seekBar.getProgress());
                mIsDragging = false;
                // Seeks to the bar's progress, which is in the same unit as the `position` given
                // to `setProgress`, since that method sets the bar directly.
                mControlWrapper.seekTo(seekBar.getProgress());

            }
        });
        // Minimum movement the platform treats as a drag. Moves below it count as a tap.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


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
                // Treat a touch that barely moved as a click
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                if (mControlWrapper != null) {
                    mControlWrapper.startProgress();
                }
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                if (mControlWrapper != null) {
                    mControlWrapper.stopProgress();
                }
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                // Errors are only reported with a toast. The thumbnail and play button keep the
                // state they had.
                Toast.makeText(getContext(), "出现错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        seek.setMax(duration);
        seek.setProgress(position);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

}
