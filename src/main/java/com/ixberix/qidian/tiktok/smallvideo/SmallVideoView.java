/*
 * Provides the overlay controls for one short video: cover image, play button, loading spinner,
 * seek bar, fullscreen button, and a toggle that hides most of the overlay. The player's
 * ControlWrapper arrives through attach. It is then used for play/pause, seeking, fullscreen and
 * reading the video size, while the player reports play state, player state and progress back
 * through the IControlComponent callbacks. The fullscreen button is shown only for landscape
 * videos. That is decided from the real video size once prepared or playing, or set through
 * setLandscapeVideo. Hidden mode records each hidden child's visibility by index and puts it back
 * on toggle or resetElementsHidden.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.LogUtil;

public class SmallVideoView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs. The click, fullscreen and seek listeners use it without a check, so
     * attach must come before any user input.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Touch-down position, compared with the release position to tell a tap from a swipe.
     */
    private int mStartX;
    private int mStartY;
    private int mScaledTouchSlop;
    private ImageView thumb,mPlayBtn,iv_fullscreen,iv_watermark,iv_yin;
    private View ll_select;
    private ViewGroup mRootContainer;

    /**
     * True while the overlay is in hidden mode. It also forces the fullscreen button off
     * regardless of orientation.
     */
    private boolean mElementsHidden = false;//控件是否处于擦拭模式（隐藏）
    /**
     * Maps a root-container child index to the visibility it had before hiding. Only children that
     * were not GONE at that moment get an entry.
     */
    private final SparseIntArray mOriginalVisibility = new SparseIntArray();//保存原始visibility
    /**
     * Decides the fullscreen button's visibility whenever hidden mode is off.
     */
    private boolean mIsLandscapeVideo = false;//是否横屏视频
    private ProgressBar mLoadingProgress;
    private SeekBar seek;

    /**
     * All three constructors run the same inflation and wiring, so a change to one has to be
     * repeated in the other two.
     */
    public SmallVideoView(Context context) {
        super(context);
        // Inflated with this view as the attached parent, so the findViewById calls below find the
        // layout's views as children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_small_video_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        iv_fullscreen = findViewById(R.id.iv_fullsreen);
        iv_watermark = findViewById(R.id.iv_watermark);
        ll_select = findViewById(R.id.ll_select);
        iv_yin = findViewById(R.id.iv_yin);
        mRootContainer = findViewById(R.id.ll_root);
        mLoadingProgress = findViewById(com.chad.library.R.id.loading_progress);
        seek = (SeekBar)findViewById(R.id.seek);

        // 增大 SeekBar 的点击区域以便更容易拖动
        final View seekParent = (View) seek.getParent();
        if (seekParent instanceof ViewGroup) {
            // Posting delays the hit-rect reading until after layout, when the seek bar has real
            // bounds. The grow amount is 15dp rounded to pixels: at density 3.0, 15*3+0.5 = 45.5,
            // cast to 45 px.
            seek.post(new Runnable() {
                @Override
                public void run() {
                    Rect seeRect = new Rect();
                    seek.getHitRect(seeRect);
                    int increase = (int) (15 * getResources().getDisplayMetrics().density + 0.5f); // 默认增大量
                    // Only the top edge is extended, so touches just above the bar reach it. A
                    // parent holds one TouchDelegate, so this replaces any earlier one on that
                    // parent.
                    seeRect.top -= increase;
                    ((ViewGroup) seekParent).setTouchDelegate(new TouchDelegate(seeRect, seek));
                }
            });
        }

        //展示隐藏其他按钮
        iv_yin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleElementsHidden();
            }
        });

        //点击控制视频播放
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs for short taps through performClick in onTouchEvent.
                mControlWrapper.togglePlay();
            }
        });

        //全屏
        iv_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("点击全屏按钮");
                // The wrapper decides the fullscreen switch from the video size, using the
                // activity found from this view's context.
                mControlWrapper.toggleFullScreenByVideoSize(PlayerUtils.scanForActivity(getContext()));
            }
        });

        //拖动条
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Logs only. The actual seek waits for release, so dragging does not seek on every
                // step.
                LogUtil.d("seek to " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to " +seekBar.getProgress());
                // setProgress makes duration the bar's max, so the released progress value is a
                // playback position and goes straight to seekTo.
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });
        //获取可触发Scroll的最小距离
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    /**
     * Used when the view is inflated from XML; the setup matches the single-argument constructor.
     */
    public SmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_small_video_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        iv_fullscreen = findViewById(R.id.iv_fullsreen);
        iv_watermark = findViewById(R.id.iv_watermark);
        ll_select = findViewById(R.id.ll_select);
        iv_yin = findViewById(R.id.iv_yin);
        mRootContainer = findViewById(R.id.ll_root);
        mLoadingProgress = findViewById(com.chad.library.R.id.loading_progress);
        seek = (SeekBar)findViewById(R.id.seek);

        // 增大 SeekBar 的点击区域以便更容易拖动
        final View seekParent = (View) seek.getParent();
        if (seekParent instanceof ViewGroup) {
            // Same posted touch-area enlargement as in the first constructor.
            seek.post(new Runnable() {
                @Override
                public void run() {
                    Rect seeRect = new Rect();
                    seek.getHitRect(seeRect);
                    int increase = (int) (15 * getResources().getDisplayMetrics().density + 0.5f); // 默认增大量
                    seeRect.top -= increase;
                    ((ViewGroup) seekParent).setTouchDelegate(new TouchDelegate(seeRect, seek));
                }
            });
        }

        //展示隐藏其他按钮
        iv_yin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleElementsHidden();
            }
        });

        //点击控制视频播放
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        //全屏
        iv_fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("点击全屏按钮");
                mControlWrapper.toggleFullScreenByVideoSize(PlayerUtils.scanForActivity(getContext()));
            }
        });

        //拖动条
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("seek to " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to " +seekBar.getProgress());
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });
        //获取可触发Scroll的最小距离
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    /**
     * The same setup again, with a default style attribute.
     */
    public SmallVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_small_video_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        iv_fullscreen = findViewById(R.id.iv_fullsreen);
        iv_watermark = findViewById(R.id.iv_watermark);
        ll_select = findViewById(R.id.ll_select);
        iv_yin = findViewById(R.id.iv_yin);
        mRootContainer = findViewById(R.id.ll_root);
        mLoadingProgress = findViewById(com.chad.library.R.id.loading_progress);
        seek = (SeekBar)findViewById(R.id.seek);

        // 增大 SeekBar 的点击区域以便更容易拖动
        final View seekParent = (View) seek.getParent();
        if (seekParent instanceof ViewGroup) {
            seek.post(new Runnable() {
                @Override
                public void run() {
                    Rect seeRect = new Rect();
                    seek.getHitRect(seeRect);
                    int increase = (int) (15 * getResources().getDisplayMetrics().density + 0.5f); // 默认增大量
                    seeRect.top -= increase;
                    ((ViewGroup) seekParent).setTouchDelegate(new TouchDelegate(seeRect, seek));
                }
            });
        }

        //展示隐藏其他按钮
        iv_yin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleElementsHidden();
            }
        });

        //点击控制视频播放
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        //全屏
        iv_fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("点击全屏按钮");
                mControlWrapper.toggleFullScreenByVideoSize(PlayerUtils.scanForActivity(getContext()));
            }
        });

        //拖动条
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("seek to " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("seek to " +seekBar.getProgress());
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });
        //获取可触发Scroll的最小距离
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super is not called, so clicks on this view come only from the performClick below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true on down is what lets this view receive the later move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                //判定当前是点击还是滑动
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    // Both axes must move less than the slop. With a 24 px slop, a 10 px by 5 px
                    // drift counts as a tap and toggles play, while 30 px horizontally counts as a
                    // swipe and does nothing here.
                    performClick();
                }
                break;
        }
        // Move and up events are reported as not consumed.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Must run before any click, seek or state callback that uses the wrapper.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            // Acts only on becoming visible outside fullscreen; a change to invisible is ignored.
            if (!mControlWrapper.isFullScreen()) {
                this.setVisibility(View.VISIBLE);
                if (mControlWrapper.isPlaying()) {
                    // Once playback runs, the cover is removed so it does not sit over the video.
                    if (thumb != null && thumb.getVisibility() != GONE)
                        thumb.setVisibility(GONE);
                }
                updateFullScreenVisibility();
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_FULL_SCREEN:
                // The whole overlay is hidden in fullscreen and shown again in normal mode.
                // Tiny-screen mode leaves it as it is.
                this.setVisibility(View.GONE);
                break;
            case VideoView.PLAYER_NORMAL:
                this.setVisibility(View.VISIBLE);
                if (mControlWrapper.isPlaying()) {
                    if (thumb != null && thumb.getVisibility() != GONE)
                        thumb.setVisibility(GONE);
                }
                updateFullScreenVisibility();
                break;
            case VideoView.PLAYER_TINY_SCREEN:
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(View.VISIBLE);
                // The spinner shows only while the cover has no image, so a loaded cover stands in
                // for the loading state.
                mLoadingProgress.setVisibility(thumb.getDrawable() != null ? GONE : VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                // Progress updates start on playing and are stopped again on pause.
                if (mControlWrapper != null)
                    mControlWrapper.startProgress();
                if (thumb.getVisibility() != GONE)
                    thumb.setVisibility(GONE);
                if (mPlayBtn.getVisibility() != GONE)
                    mPlayBtn.setVisibility(GONE);
                mLoadingProgress.setVisibility(GONE);
                // 播放开始后刷新全屏按钮显隐（按视频真实宽高判断）
                refreshFullScreenByRealVideoSize();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                // Pause hides the cover and spinner and shows the play button in their place.
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(GONE);
                if (mControlWrapper != null)
                    mControlWrapper.stopProgress();
                break;
            case VideoView.STATE_PREPARING:
                L.e("STATE_PREPARING " + hashCode());
                mLoadingProgress.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                // 在准备完成时刷新全屏按钮显隐（根据真实视频宽高）
                refreshFullScreenByRealVideoSize();
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                mLoadingProgress.setVisibility(GONE);
                // Errors hide the spinner and show a short toast.
                Toast.makeText(getContext(), "出现错误", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_BUFFERING:
                L.e("STATE_BUFFERING " + hashCode());
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERED:
                L.e("STATE_BUFFERED " + hashCode());
                mLoadingProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // 用户正在拖动时不更新，避免覆盖拖动位置
        if (seek.isPressed()) return;
        // The max follows the duration on each update, so bar progress and seekTo share the
        // player's position units.
        seek.setMax(duration);
        seek.setProgress(position);
    }

    /**
     * 设置当前视频是否为横屏/竖屏
     *
     * @param isLandscape true 横屏；false 竖屏
     */
    public void setLandscapeVideo(boolean isLandscape) {
        // An explicit value, which refreshFullScreenByRealVideoSize overwrites once the player
        // reports a real size.
        mIsLandscapeVideo = isLandscape;
        updateFullScreenVisibility();
    }

    // 根据是否横屏视频 / 控件是否被隐藏来更新全屏按钮显示
    private void updateFullScreenVisibility() {
        if (iv_fullscreen == null) return;
        // Hidden mode takes precedence over orientation.
        if (mElementsHidden) {
            iv_fullscreen.setVisibility(View.GONE);
            return;
        }
        iv_fullscreen.setVisibility(mIsLandscapeVideo ? View.VISIBLE : View.GONE);
    }

    // 根据播放器真实视频宽高刷新横屏判断
    private void refreshFullScreenByRealVideoSize() {
        if (mControlWrapper == null || iv_fullscreen == null) return;
        int[] videoSize = mControlWrapper.getVideoSize();
        // A missing or zero size keeps the previous flag. {1920,1080} gives landscape and shows
        // the button, {720,1280} hides it, and equal sides count as portrait.
        if (videoSize != null && videoSize[0] > 0 && videoSize[1] > 0) {
            mIsLandscapeVideo = videoSize[0] > videoSize[1];
            updateFullScreenVisibility();
        }
    }

    // 切换控件隐藏（擦拭模式）
    private void toggleElementsHidden() {
        mElementsHidden = !mElementsHidden;
        // The iv_yin background switches between its two images to show which mode is active.
        if (mElementsHidden) {
            // 进入擦拭模式：指示灯改为选中
            iv_yin.setBackgroundResource(R.mipmap.iv_qingping_select);
            hideOtherElements();
        } else {
            // 恢复：指示灯改为未选中
            iv_yin.setBackgroundResource(R.mipmap.iv_qingping_nor);
            restoreOtherElements();
        }
    }

    private void hideOtherElements() {
        // Cleared first so stale entries never survive, even when the root container is missing.
        mOriginalVisibility.clear();
        if (mRootContainer == null) return;
        // 隐藏时保留以下控件：
        // - iv_watermark
        // - ll_select
        // - 当视频处于暂停状态时保留 mPlayBtn（播放按钮）
        boolean isPlaying = mControlWrapper != null && mControlWrapper.isPlaying();
        // While paused, the play button stays on screen so playback can still be resumed.
        boolean keepPlayBtn = !isPlaying; // 暂停时保留播放按钮
        for (int i = 0; i < mRootContainer.getChildCount(); i++) {
            View child = mRootContainer.getChildAt(i);
            // Kept children get no stored entry, so restoring leaves them as they are.
            if (child == iv_watermark || child == ll_select || (keepPlayBtn && child == mPlayBtn)) {
                // 这些视图保持可见，不被隐藏
                continue;
            }
            // 不隐藏 seek（拖动条仍然需要与之交互）
            if (child == seek) continue;
            if (child.getVisibility() != View.GONE) {
                // Only children that are not already GONE are stored, so restoring leaves the
                // others GONE. Child order must not change between hide and restore, because
                // entries are keyed by index.
                mOriginalVisibility.append(i, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
    }

    private void restoreOtherElements() {
        if (mRootContainer == null) return;
        for (int i = 0; i < mRootContainer.getChildCount(); i++) {
            View child = mRootContainer.getChildAt(i);
            // 不对以下视图做恢复，因为它们在隐藏流程中被保留
            if (child == iv_watermark || child == ll_select) continue;
            // Children without an entry, such as the seek bar or the play button kept while
            // paused, keep their current visibility.
            int idx = mOriginalVisibility.indexOfKey(i);
            if (idx >= 0) {
                child.setVisibility(mOriginalVisibility.valueAt(idx));
            }
        }
        // 清除保存
        mOriginalVisibility.clear();
        // 恢复全屏按钮显示逻辑（根据方向）
        updateFullScreenVisibility();
    }

    // 恢复控件显示并清理隐藏状态
    public void resetElementsHidden() {
        // Does nothing when not hidden. Otherwise it leaves hidden mode and restores the stored
        // visibilities.
        if (mElementsHidden) {
            mElementsHidden = false;
            restoreOtherElements();
        }
    }
}
