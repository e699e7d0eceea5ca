/*
 * Drives the playback controls for one video item in a list, finding the control views inside a
 * root view and passing taps on play, fullscreen, close and the controller area to listeners the
 * player sets. Playback progress is posted to a handler, which writes the elapsed time and a
 * 0–1000 seek position. A seeking flag, set while the seek bar is dragged, blocks those writes,
 * and the chosen position is reported when the drag ends. Volume is read and written on the music
 * stream through the system audio manager, both from the mute button and from vertical drags on
 * the left half of the view in landscape. When playback ends, the item's list position is
 * broadcast on the event bus.
 */
package com.ixberix.qidian.widget.video;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.VideoCompleteEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.ProgressWheel;
import com.rmt.qidiannews.R;

import java.text.SimpleDateFormat;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class OnLineItemMediaController implements MediaController, SeekBar.OnSeekBarChangeListener {

    /**
     * Index of this item in its list; onCompletion sends it in the event so receivers can tell
     * which row finished.
     */
    private int playPosition; //视频所在列表的位置


    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Fill-parent params that attach uses to place the root view in whatever parent it is given.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams
            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Message codes handled by mHandler: hide the controls, slide the warning back out, and apply
     * a progress value.
     */
    private static final int HIDE_CONTROLLER = 1123;
    private static final int HIDE_WARN = 1121;
    private static final int SET_PROGRESS = 1124;

    protected View mRootView;


    private ImageView iv_play_or_pause, iv_full, iv_volume, iv_close;
    private SeekBar sb_progress;

    private ProgressWheel pb;

    private TextView tv_current, tv_length, tv_in, tv_state, tv_warn, tv_info, tv_title;
    private RelativeLayout rl_controller;
    /**
     * 视频总长度
     */
    private long mDuration;
    /**
     * Set by the player; release clears five of these but leaves the close listener in place.
     */
    private OnPlayClickListener mOnPlayClickListener;
    private OnPlayOutClickListener mOnPlayOutClickListener;
    private OnVoiceChangeListener mOnVoiceChangeListener;
    private OnProgressChangeListener mOnProgressChangeListener;
    private OnFullClickListener mOnFullChangeListener;
    private OnCloseClickListener onCloseClickListener;

    private String from;
    private NewsListBean newsListBean;

    public void setFrom(String from) {
        this.from = from;
    }

    public void showClose(){
        iv_close.setVisibility(View.VISIBLE);
    }

    public void hideClose(){
        iv_close.setVisibility(View.GONE);
    }

    /**
     * Returns the root view's configuration orientation, or -1 when there is no root view or the
     * lookup throws; callers only compare it with ORIENTATION_LANDSCAPE, so -1 counts as not
     * landscape.
     */
    private int getOritation() {
        int orition = -1;
        try {
            if (mRootView != null) {
                orition = mRootView.getContext().getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orition;
    }

    public void setNewsListBean(NewsListBean newsListBean) {
        this.newsListBean = newsListBean;
    }

    public void onCompletion(){
        EventBus.getDefault().post(new VideoCompleteEvent(playPosition));
    }


    /**
     * Field initializers and the instance initializer block run before this body, so the audio
     * manager and max volume already exist when initView wires the volume icon.
     */
    public OnLineItemMediaController(View rootView) {
        mRootView = rootView;
        initView();

    }

    /**
     * Finds each control by id and wires its listener; most views are null-checked so a layout may
     * omit them, but tv_in is used directly and must exist. setRootView calls this again, which
     * adds another touch, layout and attach listener to the new view.
     */
    private void initView() {
        iv_play_or_pause = (ImageView) mRootView.findViewById(R.id.iv_play_or_pause);
        if (iv_play_or_pause != null)
            iv_play_or_pause.setOnClickListener(onClickListener);
        iv_full = (ImageView) mRootView.findViewById(R.id.iv_full);
        iv_close = (ImageView) mRootView.findViewById(R.id.iv_close);
        if (iv_full != null)
            iv_full.setOnClickListener(onClickListener);
        if (iv_close != null)
            iv_close.setOnClickListener(onClickListener);
        iv_volume = (ImageView) mRootView.findViewById(R.id.iv_volume);
        if (iv_volume != null)
            iv_volume.setOnClickListener(onClickListener);
        sb_progress = (SeekBar) mRootView.findViewById(R.id.sb_progress);
        if (sb_progress != null)
            sb_progress.setOnSeekBarChangeListener(this);
        pb = (ProgressWheel) mRootView.findViewById(R.id.pb);
        tv_current = (TextView) mRootView.findViewById(R.id.tv_current);
        tv_length = (TextView) mRootView.findViewById(R.id.tv_length);
        tv_in = (TextView) mRootView.findViewById(R.id.tv_in);
        // Opens the news item through NewsListUtil using the bean from setNewsListBean, so that
        // bean should be set before the text can be tapped.
        tv_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsListUtil.setNewsJump(mRootView.getContext(),newsListBean);
            }
        });
        tv_state = (TextView) mRootView.findViewById(R.id.tv_state);
        tv_warn = (TextView) mRootView.findViewById(R.id.tv_warn);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        tv_info = (TextView) mRootView.findViewById(R.id.tv_info);
        rl_controller = (RelativeLayout) mRootView.findViewById(R.id.rl_controller);
        if (rl_controller != null)
            rl_controller.setOnClickListener(onClickListener);

        // Touches feed a gesture detector for taps and scrolls, and ACTION_UP clears the volume
        // text. Returning true consumes every touch so the detector also receives the later move
        // and up events of the gesture.
        mRootView.setOnTouchListener(new View.OnTouchListener() {

            private GestureDetectorCompat detector = new GestureDetectorCompat(mRootView.getContext(), listener);

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                detector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    endGesture();
                }
                return true;
            }
        });
        // Size is only known after layout; the listener removes itself after the first pass and
        // records width and height, which onScroll requires to be nonzero.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16; older releases only
                        // have the deprecated name.
                        if (Build.VERSION.SDK_INT
                                >= Build.VERSION_CODES.JELLY_BEAN) {
                            mRootView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            mRootView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                        mRootWidth = mRootView.getWidth();
                        mRootHeight = mRootView.getHeight();
                    }
                }
        );

        // On every attach, syncs the volume icon with the current stream volume, with selected
        // meaning not muted.
        mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                int currentMediaVolume = getCurrentMediaVolume();
                if (iv_volume != null)
                    iv_volume.setSelected(currentMediaVolume != 0);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    /**
     * Selected on the play button means playing; the click handler passes this state to the play
     * listener.
     */
    @Override
    public void showPlay() {
        if (iv_play_or_pause != null)
            iv_play_or_pause.setSelected(true);
    }

    @Override
    public void showPause() {
        if (iv_play_or_pause != null)
            iv_play_or_pause.setSelected(false);
    }

    @Override
    public void setVolume(int max) {
        if (mAudioManager != null) {
            if (max > mMaxVolume) {
                max = mMaxVolume;
            }
            if (max < 0) {
                max = 0;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
            int track = max * 100 / mMaxVolume;
            if (tv_info != null) {
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText(String.format("音量：%d", track) + "%");
            }
        }
    }
    /**
     * Sets the stream to half of max and raises the application's changeVolume flag. With a max of
     * 15: 50*15/100 = 7.
     */
    public void setVolumeHalf(){
        if (mAudioManager != null){
            ProjectApplication.changeVolume = true;
            int track = 50 * mMaxVolume / 100;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, track, 0);
        }
    }

    /**
     * Same clamp as setVolume, but shows no percentage text.
     */
    public void setVolumeGONE(int max) {
        if (mAudioManager != null) {
            if (max > mMaxVolume) {
                max = mMaxVolume;
            }
            if (max < 0) {
                max = 0;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        }
    }

    @Override
    public void setLight(int max) {
    }
    @Override
    public void setShare(boolean hasShare) {
    }
    @Override
    public void setisFull(boolean isFull) {
    }

    public void setTv_title(String tv_title){
        if (this.tv_title != null){
            this.tv_title.setText(tv_title);
        }
    }

    /**
     * Only posts the value; the views change when mHandler handles SET_PROGRESS on the looper it
     * was created on.
     */
    @Override
    public void setProgress(long progress) {
        Message message = mHandler.obtainMessage();
        message.what = SET_PROGRESS;
        message.obj = progress;
        message.sendToTarget();
    }

    /**
     * Only 0 and 100 change the spinner: 0 shows it, 100 hides it, and values between leave it as
     * it is.
     */
    @Override
    public void showBufferProgress(long percent) {
        if (pb != null) {
            if (percent == 0)
                pb.setVisibility(View.VISIBLE);
            if (percent == 100)
                pb.setVisibility(View.GONE);
        }
    }

    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

    /**
     * The seek bar always uses a fixed 0..1000 scale; mDuration keeps the length in milliseconds
     * for converting positions. The label shows max/1000 seconds as formatted by TimeUtil.
     */
    @Override
    public void setLength(long max) {
        if (mFormat != null && tv_length != null) {
            sb_progress.setMax(1000);
            mDuration = max;
            tv_length.setText(TimeUtil.getCutDown2(max / 1000));
        }
    }

    @Override
    public void showSeekBar(boolean isSeekEnable) {
        if (sb_progress != null) {
            sb_progress.setVisibility(View.INVISIBLE);
            sb_progress.setEnabled(false);
        }
        if (tv_current != null) {
            tv_current.setVisibility(isSeekEnable ? View.VISIBLE : View.INVISIBLE);
        }
        if (tv_length != null) {
            tv_length.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void release() {
        mOnFullChangeListener = null;
        mOnPlayClickListener = null;
        mOnPlayOutClickListener = null;
        mOnProgressChangeListener = null;
        mOnVoiceChangeListener = null;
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
    public void setOnVoiceChangeListener(OnVoiceChangeListener listener) {
        mOnVoiceChangeListener = listener;
    }

    @Override
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mOnProgressChangeListener = listener;
    }

    @Override
    public void setOnFullClickListener(OnFullClickListener listener) {
        mOnFullChangeListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        onCloseClickListener = listener;
    }

    /**
     * Rebinds to a new root and repeats every view lookup and listener setup on it.
     */
    @Override
    public void setRootView(View rootView) {
        mRootView = rootView;
        initView();
    }

    protected int mRootWidth;
    protected int mRootHeight;
    protected AudioManager mAudioManager;
    protected int mMaxVolume;

    {
        mAudioManager =
                (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Cancels any pending auto-hide, so the controls stay until hideController is called.
     */
    @Override
    public void showController() {
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null) {
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            int currentMediaVolume = getCurrentMediaVolume();
            iv_volume.setSelected(currentMediaVolume != 0);
        }
    }

    @Override
    public void hideController() {
        if (rl_controller != null)
            rl_controller.setVisibility(View.GONE);
    }

    /**
     * Removing before sending restarts the 3-second auto-hide, so repeated taps extend the timer
     * instead of stacking several.
     */
    @Override
    public void showControllerForMoment() {
        if (rl_controller != null) {
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            int currentMediaVolume = getCurrentMediaVolume();
            iv_volume.setSelected(currentMediaVolume != 0);
        }
        mHandler.removeMessages(HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER, 3000);
    }


    @Override
    public void keepScreenOn(boolean keep) {
        mRootView.setKeepScreenOn(keep);
    }

    /**
     * Slides the warning 220dp right over 500 ms; HIDE_WARN, three seconds later, slides it back
     * out.
     */
    @Override
    public void warnNotWifi() {
        if (tv_warn != null) {
            tv_warn.setText("注意！！！您正在使用流量播放视频~");
            tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
            mHandler.sendEmptyMessageDelayed(HIDE_WARN, 3000);
        }
    }

    /**
     * Same slide as warnNotWifi, but only when the music stream is at 0, and held for five
     * seconds.
     */
    public void warnNotVolume() {
        if (tv_warn != null) {
            if (getCurrentMediaVolume() == 0) {
                tv_warn.setText("当前正处于静音模式~");
                tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
                mHandler.sendEmptyMessageDelayed(HIDE_WARN, 5000);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void attach(ViewGroup parent) {
        ViewHelper.addViewToParent(parent, mRootView, mRlParams);
    }

    @Override
    public void detach() {
        ViewHelper.detachViewFromParent(mRootView);

    }

    @Override
    public boolean isSilence() {
        return getCurrentMediaVolume() == 0;
    }

    @Override
    public void danmuSeekTo(long time) {

    }

    /**
     * One listener shared by all the clickable controls, dispatched on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play_or_pause:
                    if (mOnPlayClickListener != null) {
                        mOnPlayClickListener.onClickPlay(iv_play_or_pause.isSelected());
                    }
                    break;
                case R.id.iv_volume:
                    // Mute toggle: a nonzero volume goes to 0, a muted stream goes to half of max
                    // (integer division, 15 gives 7). The icon is updated here, as no voice
                    // listener is called.
                    if (getCurrentMediaVolume() != 0) {
                        iv_volume.setSelected(false);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    } else {
                        iv_volume.setSelected(true);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mMaxVolume / 2, 0);
                    }

                    break;
                // A tap on the controller area itself goes to the play-out listener.
                case R.id.rl_controller:
                    if (mOnPlayOutClickListener != null) {
                        mOnPlayOutClickListener.onClickPlayOut();
                    }
                    break;
                case R.id.iv_full:
                    if (mOnFullChangeListener != null) {
                        // Passes whether the screen is landscape now, which is the current state,
                        // not the one requested.
                        boolean isFull = getOritation() == Configuration.ORIENTATION_LANDSCAPE;
                        mOnFullChangeListener.onChange(isFull);
                    }
                    break;
                case R.id.iv_close:
                        // Used without a null check, so a close listener must be set before the
                        // close button can be tapped.
                        onCloseClickListener.onChange(true);
                    break;
            }
        }
    };


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    /**
     * While true, handler progress writes are skipped so the thumb is not pulled away from the
     * finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;

    }


    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_CONTROLLER) {
                hideController();
            } else if (msg.what == SET_PROGRESS) {
                // Elapsed playback time in milliseconds.
                long currentCount = (long) msg.obj;
                if (mFormat != null && tv_current != null) {
                    tv_current.setText(TimeUtil.getCutDown2(currentCount / 1000));
                    LogUtil.d(sb_progress.getProgress() + "-----" + mDuration);
                    // Reads the bar's value from the previous update, since the bar is set below.
                    // From 985 of 1000 on, the label shows the full length, so a 200000 ms video
                    // reads 200 s rather than about 197 s.
                    if(sb_progress.getProgress() >= 985){
                        tv_current.setText(TimeUtil.getCutDown2(mDuration/1000));
                    }
                }
                // Scales elapsed time onto 0..1000: 30000 of 120000 ms gives 250. Skipped while
                // mDuration is 0, which avoids dividing by zero, and while the user is dragging.
                if (sb_progress != null && mDuration != 0 && !isSeeking) {
                    sb_progress.setProgress((int) (currentCount * 1000 / mDuration));
                }
            } else if (msg.what == HIDE_WARN) {
                // Slides the warning 220dp left over 500 ms.
                tv_warn.animate().setDuration(500).translationX(-DensityUtil.dip2px(220)).start();
            }
        }
    };
    private boolean isSeeking = false;


    /**
     * Ends the drag and reports the progress and max (1000) so the listener can turn them into a
     * time.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        if (mOnProgressChangeListener != null) {
            mOnProgressChangeListener.onProgress(seekBar.getProgress(), seekBar.getMax());
        }
    }

    /**
     * Returns 0 without an audio manager, so callers then treat the stream as muted.
     */
    private int getCurrentMediaVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        // Counts qualifying move events so the volume changes only on every sixth one.
        private int count = 0;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            showControllerForMoment();
            return super.onSingleTapConfirmed(e);
        }

        // Acts only in landscape with a measured root; otherwise default handling. Moves whose
        // gesture began in the left half step the volume by 1% of max on every sixth event.
        // distanceY is the previous Y minus the current Y, so a drag upward is positive and raises
        // the volume.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int oritation = getOritation();
            if (oritation != Configuration.ORIENTATION_LANDSCAPE || mRootHeight == 0 || mRootWidth == 0) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            float oldX = e1.getX();
            int action = e2.getAction();
            boolean trach = action == MotionEvent.ACTION_MOVE;
            float slide = distanceY;
            if (trach && slide != 0 && !(oldX > mRootWidth * 0.5f) && oldX < mRootWidth / 0.5f) {
                count++;
                if (count > 5) {
                    onVolumeSlide(slide > 0 ? 0.01f : -0.01f);
                    count = 0;
                }

            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * 滑动改变声音大小
     */
    public void onVolumeSlide(float percent) {
        // A fraction of max may be less than one volume step; forcing at least ±1 makes each call
        // move the volume. With a max of 15, 0.01 gives 0.15, rounded up to 1; from 7 that sets 8,
        // shown as 53%.
        float vol = percent * mMaxVolume;
        if (vol > 0 && vol < 1) {
            vol = 1;
        }
        if (vol < 0 && vol > -1) {
            vol = -1;
        }
        int sum = (int) (vol + getCurrentMediaVolume());
        setVolume(sum);
    }

    /**
     * Hides the volume text that setVolume showed, once the finger lifts.
     */
    private void endGesture() {
        if (tv_info != null) {
            tv_info.setText("");
            tv_info.setVisibility(View.GONE);
        }
    }

}
