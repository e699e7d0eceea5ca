/*
 * Drives a player control overlay inside a supplied root view: it finds the play button, seek bar,
 * time labels, buffering wheel, warning label and controller panel, and forwards play clicks and
 * finished seeks to registered listeners. Position updates from setProgress are posted to
 * mHandler, which also runs the timed hiding of the panel and the slide-back of the warning label,
 * so those view changes run on the thread whose looper the handler was built on. setLength should
 * come before progress updates, because the seek bar position is scaled against mDuration on a
 * fixed 0 to 1000 range. attach and detach move the root view in and out of a container.
 */
package com.ixberix.qidian.widget.video;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.ProgressWheel;
import com.rmt.qidiannews.R;

import java.text.SimpleDateFormat;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

public class RadioMediaController implements MediaController, SeekBar.OnSeekBarChangeListener {

    /**
     * Message codes for mHandler; each kind is scheduled or cancelled separately through these
     * values.
     */
    private static final int HIDE_CONTROLLER = 1123, HIDE_WARN = 1121, SET_PROGRESS = 1124;
    /**
     * Fill-parent layout used by attach, so the overlay covers the whole container.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    protected View mRootView;
    private ImageView iv_play_or_pause, iv_full, iv_volume;
    private ProgressWheel pb;
    private SeekBar sb_progress;
    private TextView tv_current, tv_length, tv_warn, tv_title, tv_info;
    private int playPosition;
    private RelativeLayout rl_controller;
    private OnPlayClickListener mOnPlayClickListener;
    private OnPlayOutClickListener mOnPlayOutClickListener;
    private OnProgressChangeListener mOnProgressChangeListener;
    /**
     * Only the play button id is handled, passing its selected state (true after showPlay, false
     * after showPause); clicks on the full-screen, volume and panel views reach this listener but
     * do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play:
                    if (null != mOnPlayClickListener) {
                        mOnPlayClickListener.onClickPlay(iv_play_or_pause.isSelected());
                    }
                    break;
            }
        }
    };
    /**
     * 界面通用Handler
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs when the delayed message from showControllerForMoment arrives, unless
            // showController or a newer call removed it first.
            if (msg.what == HIDE_CONTROLLER) {
                hideController();
            } else if (msg.what == SET_PROGRESS) {
                long progress = (long) msg.obj;
                //设置播放时间
                if (mFormat != null && tv_current != null) {
                    // The progress value is divided by 1000 before formatting, so only whole units
                    // reach the label.
                    tv_current.setText(TimeUtil.getCutDown2(progress / 1000));
                }
                //设置播放进度条
                if (sb_progress != null && mDuration != 0 && !isSeeking) {
                    // Maps position onto the 0 to 1000 scale set in setLength, e.g. progress 50000
                    // with mDuration 200000 gives 50000 * 1000 / 200000 = 250; the multiply is
                    // done in long before the int cast.
                    sb_progress.setProgress((int) (progress * 1000 / mDuration));
                }
            } else if (msg.what == HIDE_WARN) {
                // Slides the warning to translationX of minus 220 dp over 500 ms, three seconds
                // after warnNotWifi slid it to plus 220 dp.
                tv_warn.animate().setDuration(500).translationX(-DensityUtil.dip2px(220)).start();
            }
        }
    };
    private boolean isSeeking = false;
    /**
     * 主界面单击与滑动
     */
    GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

        // Counts scroll events in the volume region so the volume hook fires only on every sixth
        // move.
        int count = 0;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            showControllerForMoment();
            return super.onSingleTapConfirmed(e);
        }

        /***
         *
         * @param e1 手指按下时事件
         * @param e2 手指滑动时事件
         * @param distanceX 滑动X/间隔时间
         * @param distanceY 滑动Y/间隔时间
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Volume gestures are handled only in landscape; getOritation returns -1 when the
            // orientation cannot be read, which also falls through here.
            if (getOritation() != Configuration.ORIENTATION_LANDSCAPE)
                return super.onScroll(e1, e2, distanceX, distanceY);

            // Without a known root size the screen region cannot be decided, so the gesture is
            // ignored.
            if (mRootHeight == 0 || mRootWidth == 0)
                return super.onScroll(e1, e2, distanceX, distanceY);

            // The region is decided from where the finger first went down, not where it is now.
            float mOldX = e1.getX();

            float FLIP_DISTANCE = 0.5f;

            // GestureDetector gives distanceY as previous minus current Y, so a positive value
            // means the finger moved up.
            if (e2.getAction() == MotionEvent.ACTION_MOVE && distanceY != 0) {

                boolean mVolume = !(mOldX > mRootWidth * FLIP_DISTANCE) && (mOldX < (mRootWidth / FLIP_DISTANCE));

                if (mVolume) {
                    // With count starting at 0, the sixth qualifying move makes it 6, calls
                    // onVolumeSlide with plus or minus 0.01, and resets it to 0.
                    if (++count > 5) {
                        onVolumeSlide(distanceY > 0 ? 0.01f : -0.01f);
                        count = 0;
                    }
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
    private long mDuration;
    protected int mRootWidth;
    protected int mRootHeight;
    protected AudioManager mAudioManager;

    public RadioMediaController(View rootView) {
        mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mRootView = rootView;
        initView();

    }

    /**
     * Only wires the given play view; the other view fields stay null until setRootView runs
     * initView, and every use of them checks for null.
     */
    public RadioMediaController(View rootView, View play) {
        mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mRootView = rootView;
        iv_play_or_pause = (ImageView) play;
        iv_play_or_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnPlayClickListener) {
                    mOnPlayClickListener.onClickPlay(iv_play_or_pause.isSelected());
                }
            }
        });

    }

    /**
     * Returns a Configuration orientation constant, or -1 when there is no root view or reading it
     * throws.
     */
    private int getOritation() {
        try {
            if (mRootView != null) {
                return mRootView.getContext().getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reports the position as equal to the duration, so the listener sees the end of the track.
     */
    public void onCompletion() {
        if (null != mOnProgressChangeListener) {
            mOnProgressChangeListener.onProgress(mDuration, mDuration);
        }
    }

    /**
     * Each view is optional: findViewById may return null for layouts without that id, and later
     * methods check each field before use.
     */
    private void initView() {
        iv_play_or_pause = (ImageView) mRootView.findViewById(R.id.iv_play);
        if (iv_play_or_pause != null) {
            iv_play_or_pause.setOnClickListener(onClickListener);
        }
        iv_full = (ImageView) mRootView.findViewById(R.id.iv_full);
        if (iv_full != null) {
            iv_full.setOnClickListener(onClickListener);
        }
        iv_volume = (ImageView) mRootView.findViewById(R.id.iv_volume);
        if (iv_volume != null) {
            iv_volume.setOnClickListener(onClickListener);
        }
        sb_progress = (SeekBar) mRootView.findViewById(R.id.sb_progress);
        if (sb_progress != null) {
            sb_progress.setOnSeekBarChangeListener(this);
        }
        pb = (ProgressWheel) mRootView.findViewById(R.id.pb);
        tv_current = (TextView) mRootView.findViewById(R.id.tv_current);
        tv_length = (TextView) mRootView.findViewById(R.id.tv_length);
        tv_warn = (TextView) mRootView.findViewById(R.id.tv_warn);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        tv_info = (TextView) mRootView.findViewById(R.id.tv_info);
        rl_controller = (RelativeLayout) mRootView.findViewById(R.id.rl_controller);
        if (rl_controller != null)
            rl_controller.setOnClickListener(onClickListener);
    }

    @Override
    public void setisFull(boolean isFull) {

    }

    @Override
    public void showPlay() {
        LogUtil.d("set iv_play_or_pause =" + iv_play_or_pause);
        if (iv_play_or_pause != null) {
            iv_play_or_pause.setSelected(true);
        }
    }

    @Override
    public void showPause() {
        LogUtil.d("contrall show pause--" + iv_play_or_pause);
        if (iv_play_or_pause != null) {
            iv_play_or_pause.setSelected(false);
        }

    }

    public void setTv_title(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void setProgress(long progress) {
        LogUtil.d("progress = " + progress);
        // Posting through the handler lets callers on any thread report position; the view update
        // happens in handleMessage.
        Message msg = mHandler.obtainMessage();
        msg.what = SET_PROGRESS;
        msg.obj = progress;
        msg.sendToTarget();
    }

    @Override
    public void showBufferProgress(long percent) {
        if (pb != null) {
            // Only the exact values 0 and 100 change the wheel; any value in between leaves it as
            // it was.
            if (percent == 0) {
                pb.setVisibility(View.VISIBLE);
            }
            if (percent == 100) {
                pb.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setLength(long length) {
        // The seek bar is given a fixed maximum of 1000 rather than the length, so positions are
        // shown as thousandths of mDuration.
        if (mFormat != null) {
            if (sb_progress != null) {
                sb_progress.setMax(1000);
            }
            mDuration = length;
        }
    }

    @Override
    public void showSeekBar(boolean state) {
        if (sb_progress != null) {
            sb_progress.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            sb_progress.setEnabled(state);
        }
        if (tv_current != null) {
            tv_current.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
        if (tv_length != null) {
            tv_length.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setVolume(int progress) {

    }

    @Override
    public void danmuSeekTo(long progress) {

    }

    @Override
    public void release() {
        // Drops the listener references so no further callbacks are made; the views are kept.
        mOnPlayClickListener = null;
        mOnPlayOutClickListener = null;
        mOnProgressChangeListener = null;
    }

    @Override
    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mOnPlayClickListener = listener;
    }

    @Override
    public void setOnPlayOutClickListener(OnPlayOutClickListener listener) {
        mOnPlayOutClickListener = listener;
    }

    @Override
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mOnProgressChangeListener = listener;
    }

    @Override
    public void setShare(boolean isLive) {

    }


    @Override
    public void setRootView(View mRootView) {
        // Swapping the root view re-runs initView so every view field points into the new layout.
        this.mRootView = mRootView;
        initView();
    }

    @Override
    public void setLight(int progress) {

    }

    @Override
    public void showController() {
        // Cancels any pending auto-hide so the panel stays visible until hideController is called.
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null) {
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            // The volume icon is selected whenever the music stream volume is above zero.
            iv_volume.setSelected(getCurrentMediaVolume() != 0);
        }
    }

    @Override
    public void hideController() {
        if (rl_controller != null) {
            rl_controller.setVisibility(View.GONE);
        }
    }

    @Override
    public void showControllerForMoment() {
        if (rl_controller != null) {
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            iv_volume.setSelected(getCurrentMediaVolume() != 0);
        }
        // Removing the old message first means repeated taps restart the three-second timer
        // instead of an earlier tap hiding the panel early.
        mHandler.removeMessages(HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER, 3000);
    }

    @Override
    public void keepScreenOn(boolean flag) {
        mRootView.setKeepScreenOn(flag);
    }

    @Override
    public void showToast(String s) {
        ToastUtil.showToast(s);
    }

    @Override
    public void attach(ViewGroup mVideoContainer) {
        ViewHelper.addViewToParent(mVideoContainer, mRootView, mRlParams);
    }

    @Override
    public void detach() {
        ViewHelper.detachViewFromParent(mRootView);
    }

    @Override
    public boolean isSilence() {
        // Also true when no AudioManager is available, since getCurrentMediaVolume then returns 0.
        return getCurrentMediaVolume() == 0;
    }

    @Override
    public void warnNotWifi() {
        if (tv_warn != null) {
            tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
            mHandler.sendEmptyMessageDelayed(HIDE_WARN, 3000);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Suspends progress updates from mHandler while the thumb is held.
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        if (mOnProgressChangeListener != null) {
            // Reports the thumb position on the 0 to 1000 scale, together with that maximum, for
            // the listener to convert.
            mOnProgressChangeListener.onProgress(seekBar.getProgress(), seekBar.getMax());
        }
    }

    @Override
    public void setOnFullClickListener(OnFullClickListener listener) {
    }

    @Override
    public void setOnVoiceChangeListener(OnVoiceChangeListener listener) {
    }

    public void onVolumeSlide(float v) {
    }

    /**
     * 获得当前的媒体音量
     */
    private int getCurrentMediaVolume() {
        // Reads the music stream volume, the same stream whose maximum the constructors query.
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * 滑动之后的处理方法
     */
    private void endGesture() {
        if (tv_info != null) {
            tv_info.setText("");
            tv_info.setVisibility(View.GONE);
        }
    }


}
