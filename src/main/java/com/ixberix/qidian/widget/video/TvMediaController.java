/*
 * Runs the on-screen controls of a video player that sit on one root view. It finds the child
 * views and routes their clicks to callback interfaces. It keeps the play, volume and cast icons
 * in step with player and audio state. Touches on the root go through a gesture detector: a tap
 * shows the controls, and a handler message hides them after three seconds. In landscape, vertical
 * drags on the left half step the music stream volume and show a percentage that is cleared when
 * the finger lifts. The root view must be set, through the constructor or setRootView, before
 * other calls, because initView and keepScreenOn dereference it.
 */
package com.ixberix.qidian.widget.video;

import android.content.Context;
import android.content.Intent;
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
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.eventbus.VideoCompleteEvent;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.ProgressWheel;
import com.rmt.qidiannews.R;

import java.text.SimpleDateFormat;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class TvMediaController  implements MediaController, SeekBar.OnSeekBarChangeListener {


    /**
     * Called on every ACTION_UP from the root touch listener, so the volume percentage shown
     * during a drag disappears when the finger lifts.
     */
    private void endGesture() {
        if (tv_info != null){
            tv_info.setText("");
            tv_info.setVisibility(View.GONE);
        }

    }
    /**
     * Returns -1 when there is no root view or the lookup throws, so callers comparing against
     * ORIENTATION_LANDSCAPE treat that case as not landscape.
     */
    private int getOritation() {
        try {
            if (mRootView != null) {
                return mRootView.getContext().getResources().getConfiguration().orientation;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
    private TextView tv_info;
    /**
     * Supplies the poster, title and url that the cast click handler passes as extras to
     * SearchTvActivity.
     */
    private TVBean tvBean;
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
    /**
     * Only stored here and then echoed back in the VideoCompleteEvent, so subscribers can tell
     * which item finished.
     */
    private int playPosition;

    public TvMediaController(View rootView) {
        mRootView = rootView;
        initView();
    }

    public void onCompletion() {
        EventBus.getDefault().post(new VideoCompleteEvent(playPosition));
    }

    /**
     * The step is a fraction of the maximum level, but stream volume is an integer, so a step
     * between 0 and 1 (or between -1 and 0) is pushed away from zero to a whole unit. Example: max
     * 15 and percent 0.01 give 0.15, raised to 1; from level 7 this calls setVolume(8), which then
     * clamps.
     */
    public void onVolumeSlide(float percent) {
        float max = mMaxVolume * percent;
        if (max > 0 && max < 1) {
            max = 1;
        }
        if (max < 0 && max > -1) {
            max = -1;
        }
        int volume = (int) (getCurrentMediaVolume() + max);
        setVolume(volume);
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch on the seek bar.
     */
    private boolean isSeeking = false;

    /**
     * Yields 0 when no AudioManager is available, which every caller reads as muted.
     */
    private int getCurrentMediaVolume() {

        if (mAudioManager != null){
            return  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    public void setTvBean(TVBean tvBean) {
        this.tvBean = tvBean;
        // The cast button shows only for a non-null bean whose cast switch equals 1; a null bean
        // or any other value hides it.
        if (tvBean != null && tvBean.getNewsTvCastSwitch() == 1){
            if (iv_cast != null){
                iv_cast.setVisibility(View.VISIBLE);
            }
        }else{
            if (iv_cast != null){
                iv_cast.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Clamps to the range 0 to max like setVolume does, but shows no percentage label.
     */
    public void setVolumeGONE(int volume){
        if (mAudioManager != null){
            if (volume > mMaxVolume){
               volume = mMaxVolume;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume < 0 ? 0 : volume, 0);
        }
    }

    /**
     * Integer division rounds down, so a maximum of 15 gives level 7; the global changeVolume flag
     * is raised before the write.
     */
    public void setVolumeHalf(){
        if (mAudioManager != null){
            ProjectApplication.changeVolume = true;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC ,mMaxVolume / 2, 0);//这个0可以改为AudioManager.FLAG_PLAY_SOUND，则设置音量时有声音提示
        }
    }
    /**
     * 监听手势的
     */
    GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        // Counts qualifying scroll events; volume changes only on every sixth one, which slows how
        // fast a drag moves the level.
        private int count = 0;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            showControllerForMoment();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Needs landscape and a non-zero size recorded by the layout listener, so the gesture
            // is inert before the first layout.
            if (getOritation() == Configuration.ORIENTATION_LANDSCAPE) {
                if (mRootHeight != 0 && mRootWidth != 0) {
                    float mOldX = e1.getX();
                    if (e2.getAction() == MotionEvent.ACTION_MOVE) {
                        if (distanceY != 0) {
                            // 左侧滑动改变音量
                            if (mOldX <= mRootWidth * 0.5f && mOldX < mRootWidth / 0.5f) {
                                // Only drags that start on the left half get here. scroll
                                // distanceY is previous minus current, so a positive value means
                                // the finger moved up and the volume rises.
                                count++;
                                if (count > 5) {
                                    onVolumeSlide(distanceY > 0 ? 0.01f : -0.01f);
                                    count  = 0;
                                }
                            }
                        }
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * One listener is shared by every controller button and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_full:
                    if (mOnFullChangeListener != null) {
                        boolean isLandscape = false;
                        // Reports the current orientation; the listener decides which way to
                        // switch.
                        isLandscape = getOritation() == Configuration.ORIENTATION_LANDSCAPE;
                        mOnFullChangeListener.onChange(isLandscape);
                    }
                    break;
                case R.id.iv_play_or_pause:
                    if (mOnPlayClickListener != null) {
                        // Passes the icon's selected state; showPlay sets it true and showPause
                        // false, so true means playing.
                        mOnPlayClickListener.onClickPlay(iv_play_or_pause.isSelected());
                    }
                    break;
                case R.id.iv_volume:
                    // Toggles between mute and half of the maximum level; the selected icon state
                    // means sound is on.
                    if (getCurrentMediaVolume() == 0){
                        iv_volume.setSelected(true);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC ,mMaxVolume / 2,0 );//这个0可以改为AudioManager.FLAG_PLAY_SOUND，则设置音量时有声音提示
                    }else{
                        iv_volume.setSelected(false);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC , 0,0);
                    }

                    break;
                case R.id.iv_cast:
                    // Records a statistics event before opening the device search screen with the
                    // bean's cast data.
                    SmcicUtil.appViewScreen("投屏","","",true);
                    Intent intent = new Intent(v.getContext(), SearchTvActivity.class);
                    intent.putExtra("pic", tvBean.getNewsTvCastPoster());
                    intent.putExtra("title", tvBean.getNewsTvCastTitle());
                    intent.putExtra("url", tvBean.getNewsTvCastUrl());
                    IntentUtil.startIntent(v.getContext(), intent);
                    break;
                case R.id.rl_controller:
                    // Fires when the controller overlay background itself is tapped.
                    if (mOnPlayOutClickListener != null) {
                        mOnPlayOutClickListener.onClickPlayOut();
                    }
                    break;
            }
        }
    };

    /**
     * 媒体音量的最大值
     */

    protected int mMaxVolume = (mAudioManager = (AudioManager) ProjectApplication.getInstance()
            .getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    /**
     * Assigned inside mMaxVolume's initializer, which runs earlier in declaration order. This
     * field has no initializer of its own, so that assignment is kept.
     */
    protected AudioManager mAudioManager;

    //隐藏音频警告，隐藏信息(播放，快进)
    private static final int HIDE_WARN = 1121;
    //隐藏播放控制
    private static final int HIDE_CONTROLLER =  1123;
    //设置进度
    private static final int SET_PROGRESS = 1124;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the controller
     * has to be built on a looper thread such as the main thread.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_CONTROLLER) {
                hideController();
            } else if (msg.what == HIDE_WARN) {
                // Moves the warning label by -220dp, the opposite of the +220dp used to slide it
                // in.
                tv_warn.animate().setDuration(500).translationX(-DensityUtil.dip2px(220)).start();
            }
        }
    };

    /**
     * setLength checks that this is non-null before storing a duration.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
    protected View mRootView;
    private ProgressWheel pb;
    private TextView tv_length;
    /**
     * A height of -1 equals MATCH_PARENT, so attach fills the container in both directions.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, -1);
    private ImageView iv_play_or_pause;
    private TextView tv_title;
    private ImageView iv_full;
    private ImageView iv_volume;
    private ImageView iv_cast;
    private RelativeLayout rl_controller;
    private TextView tv_warn;

    /**
     * 点击播放的事件
     */
    private OnPlayClickListener mOnPlayClickListener;
    /**
     * 点击播放器外围的事件
     */
    private OnPlayOutClickListener mOnPlayOutClickListener;
    /**
     * 音量改变的事件
     */
    private OnVoiceChangeListener mOnVoiceChangeListener;
    /**
     * 进度改变的事件
     */
    private OnProgressChangeListener mOnProgressChangeListener;
    /**
     * 横竖屏切换的事件
     */
    private OnFullClickListener mOnFullChangeListener;


    /**
     * Clamps to the range 0 to max, writes without a system UI flag, then shows an integer
     * percentage. Example: max 15 and volume 8 give 800 / 15 = 53, shown as 音量：53%.
     */
    public void setVolume(int volume) {
        if (mAudioManager != null) {
            if (volume > mMaxVolume) {
                volume = mMaxVolume;
            }
            if (volume < 0) {
                volume = 0;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            int percent = (volume * 100 / mMaxVolume);
            if(tv_info != null) {

                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText(String.format("音量：%d", percent) + "%");
            }

        }
    }

    public void setTv_title(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 设置进度
     *
     * @param progress
     */

    public void setProgress(long progress) {
        // Sends the position as a boxed Long through the handler rather than touching views
        // directly.
        Message message = mHandler.obtainMessage();
        message.what = SET_PROGRESS;
        message.obj = progress;
        message.sendToTarget();
    }
    /**
     * 设置buff进度
     */
    public void showBufferProgress(long progress) {
        // The spinner appears only at exactly 0 and hides only at exactly 100; other values leave
        // it as it is.
        if (pb == null){
            return;
        }
        if (progress == 0){
            pb.setVisibility(View.VISIBLE);
        }
        if (progress == 100){
            pb.setVisibility(View.GONE);
        }
    }

    private long mDuration;
    /**
     * Stores the duration only when the format and the length label both exist; otherwise the call
     * has no effect.
     */
    public void setLength(long length) {
        if (mFormat == null || tv_length == null){
            return;
        }
        mDuration = length;
    }

    /**
     * Drops all five callback references; views and queued handler messages stay as they are.
     */
    public void release() {
        mOnFullChangeListener = null;
        mOnPlayClickListener = null;
        mOnPlayOutClickListener = null;
        mOnProgressChangeListener = null;
        mOnVoiceChangeListener = null;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.mOnPlayClickListener = onPlayClickListener;
    }

    public void setOnPlayOutClickListener(OnPlayOutClickListener onPlayOutClickListener) {
        this.mOnPlayOutClickListener = onPlayOutClickListener;
    }

    public void setOnVoiceChangeListener(OnVoiceChangeListener mOnVoiceChangeListener1) {
        this.mOnVoiceChangeListener = mOnVoiceChangeListener1;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        this.mOnProgressChangeListener = onProgressChangeListener;
    }

    public void setOnFullClickListener(OnFullClickListener onFullClickListener) {
        this.mOnFullChangeListener = onFullClickListener;
    }
    /**
     * 设置View
     *
     * @param rootView
     */
    @Override
    public void setRootView(View rootView) {
        // Re-runs initView so every view lookup and listener binds to the new root.
        mRootView = rootView;
        initView();
    }

    @Override
    public void showController() {
        // Cancels any pending auto-hide, so the controls stay until hideController is called.
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null){
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            // Selected means the music stream is not muted.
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
        if (rl_controller != null){
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (iv_volume != null) {
            iv_volume.setSelected(getCurrentMediaVolume() != 0);
        }
        // Clearing before posting keeps a single three-second timer, restarted by each tap.
        mHandler.removeMessages(HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(
                HIDE_CONTROLLER,
                3000);
    }

    @Override
    public void keepScreenOn(boolean flag) {
        // Requires the root view to be set.
        mRootView.setKeepScreenOn(flag);
    }

    /**
     * Recorded once at the first global layout and zero until then, which keeps the volume gesture
     * off.
     */
    protected int mRootWidth;
    protected int mRootHeight;
    private void initView() {
        iv_play_or_pause = mRootView.findViewById(R.id.iv_play_or_pause);
        iv_play_or_pause = mRootView.findViewById(R.id.iv_play_or_pause);
        iv_cast = mRootView.findViewById(R.id.iv_cast);

        if (iv_play_or_pause != null){
            iv_play_or_pause.setOnClickListener(onClickListener);
        }
        if (iv_cast != null){
            iv_cast.setOnClickListener(onClickListener);
        }

        iv_full = mRootView.findViewById(R.id.iv_full);
        if (iv_full != null){
            iv_full.setOnClickListener(onClickListener);
        }
        iv_volume = mRootView.findViewById(R.id.iv_volume);

        if (iv_volume != null){
            iv_volume.setOnClickListener(onClickListener);
        }
        tv_length = mRootView.findViewById(R.id.tv_length);

        pb = mRootView.findViewById(R.id.pb);
        tv_warn = mRootView.findViewById(R.id.tv_warn);

        tv_title = mRootView.findViewById(R.id.tv_title);

        tv_info = mRootView.findViewById(R.id.tv_info);
        rl_controller = mRootView.findViewById(R.id.rl_controller);
        if (rl_controller != null){
            rl_controller.setOnClickListener( onClickListener);
        }
        // Returning true claims the touch stream from ACTION_DOWN onward, so the detector also
        // receives the later move and up events.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            GestureDetectorCompat detector = new GestureDetectorCompat(mRootView.getContext(), listener);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    endGesture();
                }
                return true;
            }
        });


        // Removes itself on its first call, so the size is read once and later resizes are not
        // picked up. API 16 and above use the non-deprecated removal method.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                mRootWidth = mRootView.getWidth();
                mRootHeight = mRootView.getHeight();
            }
        });
        // Each time the root is attached, the volume icon is synced with the current stream level.
        mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                int cur = getCurrentMediaVolume();
                if (iv_volume != null){
                    iv_volume.setSelected(cur != 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * 展示播放
     */
    @Override
    public void showPlay() {
        // Selected marks the playing state that the play click handler reports.
        if (iv_play_or_pause != null){
            iv_play_or_pause.setSelected(true);
        }

    }

    /**
     * 展示暂停
     */
    @Override
    public void showPause() {
        if (iv_play_or_pause != null){
            iv_play_or_pause.setSelected(false);
        }
    }

    /**
     * 是否展示进度条
     *
     * @param isShow
     */
    @Override
    public void showSeekBar(boolean isShow) {

    }

    /**
     * 弹幕设置时间
     *
     * @param time
     */
    @Override
    public void danmuSeekTo(long time) {

    }

    /**
     * 是否分享
     *
     * @param hasShare
     */
    @Override
    public void setShare(boolean hasShare) {

    }

    /**
     * 是否全屏
     *
     * @param isFull
     */
    @Override
    public void setisFull(boolean isFull) {

    }

    /**
     * 提示用户当前为非wifi环境
     */
    @Override
    public void warnNotWifi() {
        // Slides the label in by 220dp and schedules HIDE_WARN to slide it back after 3 seconds.
        if (tv_warn != null){
            tv_warn.setText("注意！！！您正在使用流量播放视频~");
            tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
            mHandler.sendEmptyMessageDelayed(HIDE_WARN, 3000);

        }
    }

    /**
     * 静音时提示用户
     */
    public void warnNotVolume() {
        // Shows only when the stream is at 0 and keeps the label visible for 5 seconds instead of
        // 3.
        if (tv_warn != null && getCurrentMediaVolume() == 0) {
            tv_warn.setText("当前正处于静音模式~");
            tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
            mHandler.sendEmptyMessageDelayed(HIDE_WARN, 5000);
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(toast);

    }

    /**
     * 附在某个容器中(往某个容器添加当前布局)
     * @param viewGort
     */
    @Override
    public void attach(ViewGroup viewGort) {
        // Uses the full-size layout params built at field initialization.
        ViewHelper.addViewToParent(viewGort, mRootView, mRlParams);
    }

    @Override
    public void detach() {
        ViewHelper.detachViewFromParent(mRootView);
    }

    /**
     * 是否静音
     *
     * @return
     */
    @Override
    public boolean isSilence() {
        // Treats a missing AudioManager as silent, because the helper returns 0 in that case.
        return getCurrentMediaVolume() == 0;
    }

    @Override
    public void setLight(int light) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress and max are reported only when the thumb is released; onProgressChanged
        // forwards nothing.
        isSeeking = false;
        if (mOnProgressChangeListener != null) {
            mOnProgressChangeListener.onProgress(seekBar.getProgress(), seekBar.getMax());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }


}
