/*
 * A full-screen overlay for the video player with a seek bar, a play button, an exit-full-screen
 * button and a bottom bar, kept hidden until the player reports full-screen state. Touches on the
 * click layer are sorted in dispatchFullScreenTouch: a mostly vertical move past the touch slop is
 * replayed into the activity's vertical pager as a synthetic gesture, and any other gesture counts
 * as a tap for handleClick. Playback, seeking and progress updates go through the ControlWrapper
 * set by attach, and every use checks it for null, so nothing reaches the player before attach.
 * The gesture fields are shared by the dispatch and forwardToViewPager and are reset on each
 * ACTION_DOWN.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.ixberix.qidian.tiktok.VerticalViewPager;
import com.rmt.qidiannews.R;

public class FullScreenControlView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private SeekBar mProgress;
    private ImageView mExitFullScreen;
    private ImageView mPlayBtn;
    private View mClickLayer;
    private View mBottomBar;
    private VerticalViewPager mViewPager;

    /**
     * Raw screen coordinates and down time of the current gesture's ACTION_DOWN, used to build the
     * synthetic DOWN once a drag starts and as the down time of every forwarded event.
     */
    private float mDownRawX, mDownRawY;
    private long mDownTime;
    /**
     * Becomes true once a gesture is taken as a vertical drag; after that every move goes to the
     * pager and the release is not treated as a tap.
     */
    private boolean mIsDragging;
    private int mScaledTouchSlop;
    /**
     * Set when a synthetic DOWN is sent to the pager, and cleared on each new DOWN and when a drag
     * ends.
     */
    private boolean mDownForwarded;

    public FullScreenControlView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_full_screen_control, this, true);

        mProgress = findViewById(R.id.sb_full_progress);
        mExitFullScreen = findViewById(R.id.iv_exit_fullscreen);
        mPlayBtn = findViewById(R.id.iv_full_play);
        mClickLayer = findViewById(R.id.full_click_layer);
        mBottomBar = findViewById(R.id.full_bottom_bar);

        // Touch slop in pixels for this display; vertical movement must exceed it before a drag is
        // recognised.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // The listener returns the dispatch result, which is true for DOWN, MOVE, UP and CANCEL,
        // so the click layer keeps the whole gesture.
        mClickLayer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return dispatchFullScreenTouch(event);
            }
        });

        // Resumes playback and hides both the play button and the bottom bar, the same as tapping
        // the layer while the play button is shown.
        mPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
                mPlayBtn.setVisibility(GONE);
                mBottomBar.setVisibility(GONE);
            }
        });

        mExitFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
                }
            }
        });

        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress from the wrapper also fires this listener, but
                // with fromUser false, so progress updates never seek back.
                if (fromUser && mControlWrapper != null) {
                    mControlWrapper.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Progress updates stop while the thumb is held, so setProgress does not move it
                // under the finger, and they restart on release.
                if (mControlWrapper != null) {
                    mControlWrapper.stopProgress();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mControlWrapper != null) {
                    mControlWrapper.startProgress();
                }
            }
        });

        // 获取 VerticalViewPager 引用
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            // The pager is looked up once, here; if no activity is found or it has no vvp view,
            // mViewPager stays null and vertical drags are swallowed without paging.
            mViewPager = activity.findViewById(R.id.vvp);
        }

        // Starts hidden; onPlayerStateChanged shows it on entering full screen.
        setVisibility(GONE);
    }

    // ==================== 触摸分发 ====================

    private boolean dispatchFullScreenTouch(MotionEvent event) {
        // Decides for each gesture between tap and vertical drag; with a slop of 24 px, a move of
        // dx 10, dy 30 starts a drag, while dx 40, dy 30 does not and the release is still taken
        // as a tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownTime = event.getDownTime();
                mIsDragging = false;
                mDownForwarded = false;
                // Nothing is forwarded yet; the DOWN is held back until the gesture proves to be a
                // vertical drag, so a tap never reaches the pager.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    float dx = event.getRawX() - mDownRawX;
                    float dy = event.getRawY() - mDownRawY;
                    // dy must both exceed the slop and outweigh dx, so horizontal movement never
                    // starts a drag.
                    if (Math.abs(dy) > mScaledTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        mIsDragging = true;
                        // The pager gets a DOWN at the original touch point followed by the
                        // current move, so it sees the whole distance from where the finger
                        // started.
                        forwardToViewPager(event, MotionEvent.ACTION_DOWN);
                        forwardToViewPager(event, MotionEvent.ACTION_MOVE);
                    }
                    return true;
                }
                forwardToViewPager(event, MotionEvent.ACTION_MOVE);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    // The real UP or CANCEL is passed on so the pager can finish its gesture, and
                    // returning here keeps a drag from also being handled as a tap.
                    forwardToViewPager(event, event.getActionMasked());
                    mIsDragging = false;
                    mDownForwarded = false;
                    return true;
                }
                // A gesture that ends without a drag, by UP or by CANCEL, is handled as a tap.
                handleClick();
                return true;
        }
        // Other actions, such as extra pointers going down or up, are not consumed.
        return false;
    }

    /**
     * Builds a single-pointer event in the pager's own coordinates from raw screen coordinates;
     * with the pager at screen (0, 200) and a raw touch at (300, 900), the pager receives (300,
     * 700).
     */
    private void forwardToViewPager(MotionEvent oldEvent, int action) {
        if (mViewPager == null) {
            return;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mDownForwarded = true;
        }
        int[] loc = new int[2];
        mViewPager.getLocationOnScreen(loc);
        // For the DOWN the stored start point is used rather than the position of the event that
        // triggered the drag.
        float x = (action == MotionEvent.ACTION_DOWN) ? mDownRawX - loc[0] : oldEvent.getRawX() - loc[0];
        float y = (action == MotionEvent.ACTION_DOWN) ? mDownRawY - loc[1] : oldEvent.getRawY() - loc[1];

        // The down time stays that of the original gesture while the event time is current, so
        // every forwarded event belongs to one gesture with real timestamps.
        MotionEvent newEvent = MotionEvent.obtain(
                mDownTime,
                oldEvent.getEventTime(),
                action,
                x, y,
                oldEvent.getMetaState());
        mViewPager.dispatchTouchEvent(newEvent);
        // The obtained event is recycled right after the synchronous dispatch.
        newEvent.recycle();
    }

    /**
     * Taps cycle through three states: with bar and button hidden a tap shows the bar, with the
     * bar shown it pauses and swaps the bar for the play button, and with the button shown it
     * resumes and hides both.
     */
    private void handleClick() {
        if (mControlWrapper == null) {
            return;
        }
        if (mPlayBtn.getVisibility() == VISIBLE) {
            mControlWrapper.start();
            mPlayBtn.setVisibility(GONE);
            mBottomBar.setVisibility(GONE);
        } else if (mBottomBar.getVisibility() == VISIBLE) {
            mControlWrapper.pause();
            mPlayBtn.setVisibility(VISIBLE);
            mBottomBar.setVisibility(GONE);
        } else {
            mBottomBar.setVisibility(VISIBLE);
        }
    }

    // ==================== ControlWrapper 回调 ====================

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // 仅在全屏状态下处理底部栏
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            if (isVisible) {
                mBottomBar.setVisibility(VISIBLE);
            } else {
                // 仅在播放中隐藏，暂停时保持显示
                if (mPlayBtn.getVisibility() != VISIBLE) {
                    mBottomBar.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Entering full screen always shows the bar without the play button, whatever the play
        // state, and then asks the wrapper to show its controls.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // 全屏
            setVisibility(VISIBLE);
            mBottomBar.setVisibility(VISIBLE);
            mPlayBtn.setVisibility(GONE);
            if (mControlWrapper != null) {
                mControlWrapper.show();
            }
        } else if (playerState == VideoView.PLAYER_NORMAL) {
            // 普通
            setVisibility(GONE);
            mBottomBar.setVisibility(GONE);
            mPlayBtn.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                // 播放中，启动进度更新
                if (mControlWrapper != null) {
                    // Progress updates follow the play state, so the seek bar stays still while
                    // paused.
                    mControlWrapper.startProgress();
                }
                break;
            case VideoView.STATE_PAUSED:
                // 暂停，停止进度更新
                if (mControlWrapper != null) {
                    mControlWrapper.stopProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Max and position are used in the units the wrapper passes, and seekTo in
        // onProgressChanged hands back the same units.
        mProgress.setMax(duration);
        mProgress.setProgress(position);
    }
}
