/*
 * Drives an overlay of video controls inside a supplied root view: it finds the buttons, seek bar
 * and labels by id, sends every click through one shared listener to callbacks the caller
 * registers, and shows or hides the controller panel. The player pushes progress through
 * setProgress, which posts a message to mHandler; the handler updates the time labels and the
 * 0–1000 seek bar against mDuration from setLength, records play time through NewsListUtil, and
 * pauses playback once fufeiTime seconds are reached. Volume comes from AudioManager reads and
 * CustomIjkPlayer.setVolume, with the last levels kept in ProjectApplication's static nowVolume
 * and lastVolume. setplayer, setLength and setfufei are expected before the paths that use them.
 */
package com.ixberix.qidian.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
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
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.VideoCompleteEvent;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.ProgressWheel;
import com.rmt.qidiannews.R;

import java.text.SimpleDateFormat;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MediaController so a player can push length, progress and buffering into the views,
 * and SeekBar.OnSeekBarChangeListener so a user drag is reported back through
 * OnProgressChangeListener.
 */
public class ItemMediaController implements MediaController, SeekBar.OnSeekBarChangeListener {
    /**
     * Equals 1124, one above HIDE_CONTROLLER (1123) and apart from HIDE_WARN (1121), so
     * handleMessage can tell the three message kinds apart by msg.what.
     */
    private static final int SET_PROGRESS = 1123+1;
    private MediaPlayer player;
    private ImageView iv_play_or_pause;
    private ImageView iv_volume,iv_show_volume, iv_full, iv_close,iv_cast,show_danmu;
    private TextView tv_current, tv_length, tv_title, tv_info,tv_warn, tv_feng, tv_select_1, tv_select_2, tv_select_3, tv_select_4;
    private RelativeLayout rl_controller;
    private ImageView iv_go_to, iv_go_back;
    private DanmakuView danmakuView;
    private SeekBar sb_progress;
    private OnProgressChangeListener mOnProgressChangeListener;
    public OnFullClickListener mOnFullChangeListener;
    private OnVoiceChangeListener mOnVoiceChangeListener;
    private OnPlayClickListener mOnPlayClickListener;
    public OnDanMuChangeListener onDanMuChangeListener;
    private OnPlayOutClickListener mOnPlayOutClickListener;
    private OnButtonClickListener mOnbuttonClickListener;
    protected   View mRootView;
    protected AudioManager mAudioManager;
    /**
     * Top of the STREAM_MUSIC range; setVolume clamps to it and setVolumeHalf uses it with integer
     * division, e.g. 15 becomes 7.
     */
    protected int mMaxVolume;
    /**
     * Width and height are filled once by the global layout listener in initView; they stay 0
     * until the first layout pass, and onScroll ignores swipes while either is 0.
     */
    protected int mRootWidth;
    protected int mRootHeight;//播放容器宽高
    /**
     * Kept as given; setButtonNum also uses it to decide how many select labels show.
     */
    protected int buttonNum;
    private OnCloseClickListener onCloseClickListener;
    private long mDuration;
    private RelativeLayout rl_hudong;
    /**
     * Compared with "list" in initView: at init time it decides whether a click listener is added
     * to the root view, and at each touch it decides what the touch listener does, so a later
     * setFrom affects only the second.
     */
    private String from="";
    /**
     * Empty until setUrl; the SET_PROGRESS branch stores the play time only when this has length
     * above 0.
     */
    private String nowUrl="";
    private TVBean tvBean;
    /**
     * Match-parent params used by attach(ViewGroup); the two-argument attach takes the caller's
     * params instead.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public ImageView parent;
    private ProgressWheel pb;
    private boolean isPlay = false;
    /**
     * Starts at 2 and is replaced by setLiveState; it is only passed on to
     * NewsListUtil.setNewsVideoPlayTime with each progress tick.
     */
    private int state=2;
    /**
     * Sent inside VideoCompleteEvent by onCompletion so subscribers can tell which item finished.
     */
    private int playPosition;
    private RelativeLayout rl_fufei,rl_full_fufei;
    /**
     * Threshold in whole seconds compared with the playback position; for example 30 pauses
     * playback at the first tick at or after 30000 ms. 0 or less disables the check.
     */
    private int fufeiTime;
    /**
     * True by default; set false when the fufeiTime threshold is reached, which makes
     * showControllerForMoment return at once. It becomes true again only at a progress tick where
     * fufeiTime is 0 or less.
     */
    private boolean isFufei=true;

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
    private boolean isFullVideo=false;

    public void setFullVideo(boolean fullVideo) {
        isFullVideo = fullVideo;
    }

    /**
     * Shows the cast button only for a non-null bean whose cast switch equals 1, and hides it
     * otherwise; the iv_cast click reads poster, title and url from this bean.
     */
    public void setTvBean(TVBean tvBean) {
        this.tvBean = tvBean;
        if(tvBean!=null && tvBean.getNewsTvCastSwitch()==1){
            if(iv_cast!=null){
                iv_cast.setVisibility(View.VISIBLE);
            }
        }else{
            if(iv_cast!=null){
                iv_cast.setVisibility(View.GONE);
            }
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * For 1 to 4 shows that many select labels from the first and hides the rest, e.g. 2 shows
     * tv_select_1 and tv_select_2 and hides 3 and 4. Any other value leaves visibility as it was.
     */
    public void setButtonNum(int buttonNum) {
        this.buttonNum = buttonNum;
        if(buttonNum==4){
            if(tv_select_1!=null) tv_select_1.setVisibility(View.VISIBLE);
            if(tv_select_2!=null) tv_select_2.setVisibility(View.VISIBLE);
            if(tv_select_3!=null) tv_select_3.setVisibility(View.VISIBLE);
            if(tv_select_4!=null) tv_select_4.setVisibility(View.VISIBLE);
        }
        if(buttonNum==3){
            if(tv_select_1!=null) tv_select_1.setVisibility(View.VISIBLE);
            if(tv_select_2!=null) tv_select_2.setVisibility(View.VISIBLE);
            if(tv_select_3!=null) tv_select_3.setVisibility(View.VISIBLE);
            if(tv_select_4!=null) tv_select_4.setVisibility(View.GONE);
        }
        if(buttonNum==2){
            if(tv_select_1!=null) tv_select_1.setVisibility(View.VISIBLE);
            if(tv_select_2!=null) tv_select_2.setVisibility(View.VISIBLE);
            if(tv_select_3!=null) tv_select_3.setVisibility(View.GONE);
            if(tv_select_4!=null) tv_select_4.setVisibility(View.GONE);
        }
        if(buttonNum==1){
            if(tv_select_1!=null) tv_select_1.setVisibility(View.VISIBLE);
            if(tv_select_2!=null) tv_select_2.setVisibility(View.GONE);
            if(tv_select_3!=null) tv_select_3.setVisibility(View.GONE);
            if(tv_select_4!=null) tv_select_4.setVisibility(View.GONE);
        }

    }

    public void updateButton(){
    }

    public void showClose(){
        iv_close.setVisibility(View.VISIBLE);
    }

    public void hideClose(){
        iv_close.setVisibility(View.GONE);
    }

    /**
     * Returns a Configuration orientation constant, or -1 when there is no root view or reading it
     * throws; callers only compare it with ORIENTATION_LANDSCAPE, so -1 counts as not landscape.
     */
    public int getOritation(){
        try {
            if(mRootView!=null) return mRootView.getContext().getResources().getConfiguration().orientation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Posts the finished item's playPosition on the default EventBus and marks the controller as
     * not playing.
     */
    public void onCompletion() {
        EventBus.getDefault().post(new VideoCompleteEvent(playPosition));
        isPlay = false;
    }

    /**
     * One listener shared by every control that initView wires up; it dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play_or_pause:
                    if (mOnPlayClickListener != null && iv_play_or_pause!=null) {
                        LogUtil.d("play 按钮状态"+iv_play_or_pause.isSelected());
                        // Passes the icon's current selected state (true after showPlay, false
                        // after showPause) so the callback chooses between play and pause; the
                        // icon itself is changed only when showPlay or showPause is called.
                        mOnPlayClickListener.onClickPlay(iv_play_or_pause.isSelected());
                    }
                    break;
                case R.id.iv_close:
                    onCloseClickListener.onChange(true);
                    // After the close callback runs, NOW_PLAY is reset to an empty string.
                    Constants.NOW_PLAY="";
                    break;
                case R.id.iv_full:
                    if (mOnFullChangeListener != null) {
                        boolean isLandscape = false;
                        if(getOritation()== Configuration.ORIENTATION_LANDSCAPE){
                            isLandscape=true;
                        }
                        // Reports whether the screen is landscape right now, so the callback can
                        // decide to enter or leave full screen.
                        mOnFullChangeListener.onChange(isLandscape);
                    }
                    break;
                case R.id.show_danmu://显示隐藏弹幕
                    if(onDanMuChangeListener!=null && show_danmu!=null){
                        LogUtil.d("show_danmu 按钮状态"+show_danmu.isSelected());
                        // Toggles first and then reports the new state; show_danmu starts selected
                        // in initView, so the first click reports false.
                        show_danmu.setSelected(!show_danmu.isSelected());
                        onDanMuChangeListener.onChange(show_danmu.isSelected());
                    }
                    break;
                case R.id.iv_cast://投屏
                    SmcicUtil.appViewScreen("投屏","","",true);
                    // Opens the TV search screen with the poster, title and url from the bean set
                    // by setTvBean.
                    Intent intent = new Intent(v.getContext(), SearchTvActivity.class);
                    intent.putExtra("pic",tvBean.getNewsTvCastPoster());
                    intent.putExtra("title",tvBean.getNewsTvCastTitle());
                    intent.putExtra("url",tvBean.getNewsTvCastUrl());
                    IntentUtil.startIntent(v.getContext(),intent);
                    break;
                case R.id.iv_volume:
                    int currentVolume = getCurrentMediaVolume();
                    if (player != null) {

                        // isJing decides the direction. When false, a nonzero system volume is
                        // saved to nowVolume and the player is set to 0. When true, the player
                        // gets nowVolume back, or lastVolume when nowVolume is 0. Example: volume
                        // 8, click once and nowVolume becomes 8 with the player at 0; once isJing
                        // reports true, the next click restores 8.
                        if(!((CustomIjkPlayer)player).isJing()) {
                            iv_volume.setSelected(false);
                            if (currentVolume != 0) {
                                ProjectApplication.nowVolume = currentVolume;
                            }
                            ((CustomIjkPlayer) player).setVolume(0);
                        }else{
                            iv_volume.setSelected(true);
                            if (ProjectApplication.nowVolume == 0) {
                                ((CustomIjkPlayer) player).setVolume(ProjectApplication.lastVolume);
                            } else {
                                ((CustomIjkPlayer) player).setVolume(ProjectApplication.nowVolume);
                            }
                        }
                        // After either direction the separate mute indicator is hidden.
                        if (iv_show_volume != null) {
                            iv_show_volume.setVisibility(View.GONE);
                        }
                    }

                    break;
                case R.id.iv_show_volume:
                    int currentVolume1 = getCurrentMediaVolume();
                    if (player!= null) {
                        if(!((CustomIjkPlayer)player).isJing()) {
                            iv_show_volume.setSelected(false);
                            if (currentVolume1 != 0) {
                                ProjectApplication.nowVolume = currentVolume1;
                            }
                            ((CustomIjkPlayer) player).setVolume(0);
                            // Same toggle as iv_volume, but iv_volume's selected state follows
                            // after a single 200 ms countdown instead of at once; onTick does
                            // nothing.
                            new CountDownTimer(200, 200) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    iv_volume.setSelected(false);
                                }
                            }.start();
                        }else{
                            // Unmute branch: selects the indicator and restores nowVolume, or
                            // lastVolume when nowVolume is 0, just as the iv_volume case does.
                            iv_show_volume.setSelected(true);
                            if (ProjectApplication.nowVolume == 0) {
                                ((CustomIjkPlayer) player).setVolume(ProjectApplication.lastVolume);
                            } else {
                                ((CustomIjkPlayer) player).setVolume(ProjectApplication.nowVolume);
                            }
                            new CountDownTimer(200, 200) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    iv_volume.setSelected(true);
                                }
                            }.start();
                        }
                        iv_show_volume.setVisibility(View.GONE);
                    }

                    break;
                case R.id.tv_select_4:
                    if (mOnbuttonClickListener != null) {
                        // Each select label reports its own number as a string, with "item" as the
                        // second argument.
                        mOnbuttonClickListener.onClickButton("4","item");
                    }
                    break;
                case R.id.tv_select_3:
                    if (mOnbuttonClickListener != null) {
                        mOnbuttonClickListener.onClickButton("3","item");
                    }
                    break;
                case R.id.tv_select_2:
                    if (mOnbuttonClickListener != null) {
                        mOnbuttonClickListener.onClickButton("2","item");
                    }
                    break;
                case R.id.tv_select_1:
                    if (mOnbuttonClickListener != null) {
                        mOnbuttonClickListener.onClickButton("1","item");
                    }
                    break;
                case R.id.iv_go_to:
                    // Hides rl_hudong and then reports onClickPlay(false) to the play listener.
                    if(rl_hudong!=null){
                        rl_hudong.setVisibility(View.GONE);
                        mOnPlayClickListener.onClickPlay(false);
                    }
                    break;
                // Reported through the button listener as "go_back" rather than as a number.
                case R.id.iv_go_back:
                    if(mOnbuttonClickListener!=null){
                        mOnbuttonClickListener.onClickButton("go_back","item");
                    }
                    break;
                case R.id.rl_controller:
                    // A tap on the panel background goes to the play-out listener.
                    if (mOnPlayOutClickListener != null) {
                        mOnPlayOutClickListener.onClickPlayOut();
                    }
                    break;
            }
        }
    };

    private long lastTriggerTime = 0L;
    private static final int DEBOUNCE_INTERVAL = 200;
    private static final int HIDE_CONTROLLER = 1123;
    private static final int HIDE_WARN =1121;
    /**
     * A Handler built without an explicit Looper binds to the Looper of the thread that creates
     * the controller, so every view update queued here runs on that thread.
     */
    protected Handler mHandler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Auto-hide scheduled by showControllerForMoment.
            if (msg.what == HIDE_CONTROLLER) {
                hideController();
            }else if( msg.what==SET_PROGRESS){
                // msg.obj holds the boxed Long position in milliseconds, as setProgress stored it.
                long pos =(long) msg.obj;
                if (mFormat != null && tv_current != null) {
                    tv_current.setText(TimeUtil.getVideoFormat(pos / 1000));
                    // Whole seconds, e.g. 65400 ms gives 65; this value is compared with
                    // fufeiTime.
                    int posInt = (int) (pos / 1000);
                    if(nowUrl.length()>0){
                        // Stores the position in milliseconds as a string together with state,
                        // keyed by nowUrl; the guard above means the NOW_PLAY alternative in the
                        // ternary is not reached.
                        NewsListUtil.setNewsVideoPlayTime(nowUrl.length()>0?nowUrl:Constants.NOW_PLAY, pos + "",state);
                    }
                    LogUtil.d(sb_progress.getProgress()+"-----"+mDuration + "---" + pos / 1000+"----"+nowUrl);
                    if(fufeiTime>0){//是否需要付费
                        LogUtil.d("获取剩余付费时间==="+fufeiTime);
                        // Once the position reaches the threshold, rl_fufei is swapped for
                        // rl_full_fufei, danmaku and player are paused, the panel is hidden, and
                        // isFufei goes false so taps no longer bring the controller back. Both
                        // layouts come from setfufei.
                        if (posInt >= fufeiTime) {//显示付费图标
                            LogUtil.d("到达付费时间===");
                            rl_fufei.setVisibility(View.GONE);
                            rl_full_fufei.setVisibility(View.VISIBLE);
                            if(danmakuView!=null && danmakuView.isPrepared()) danmakuView.pause();
                            hideController();
                            player.pause();
                            isFufei=false;
                        } else {
                            rl_fufei.setVisibility(View.VISIBLE);
                            rl_full_fufei.setVisibility(View.GONE);
                        }
                    }else {
                        isFufei=true;
                    }
                        // The seek bar is on a 0 to 1000 scale (setLength sets max 1000), so 985
                        // is the last 1.5 percent; there the current label snaps to the total
                        // length to match tv_length. This reads the progress from the previous
                        // tick, because the bar is updated below.
                        if(sb_progress.getProgress()>=985){
                           tv_current.setText(TimeUtil.getVideoFormat(mDuration / 1000));
                        }
                }
                // Scales milliseconds to the 0 to 1000 bar, e.g. 30000 of 120000 gives 250. It is
                // skipped while the user drags so the thumb isn't moved under the finger, and
                // while mDuration is 0, which would divide by zero.
                if (sb_progress != null && mDuration != 0 && !isSeeking)
                    sb_progress.setProgress((int) (pos * 1000 / mDuration));
            }else if(msg.what==HIDE_WARN){
                // Slides the warning to a translationX of minus 220 dp over 500 ms; warnNotWifi
                // and warnNotVolume moved it to plus 220 dp.
                tv_warn.animate().setDuration(500).translationX(-DensityUtil.dip2px(220)).start();
            }
        }
    };
    private boolean isSeeking = false;
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

    /**
     * In landscape only, vertical scrolls that start on the right half of the root view step the
     * volume up or down by one.
     */
    GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        // Throttle: a volume step fires on every fourth qualifying move event, after which the
        // count resets to 0.
        private int count=0;

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (getOritation()== Configuration.ORIENTATION_LANDSCAPE){
                if (mRootHeight != 0 && mRootWidth != 0) {
                    float oldX = e1.getX();

                    LogUtil.d("触发音量变化 ==");
                    if (e2.getAction() == MotionEvent.ACTION_MOVE && distanceY != 0) {
                        LogUtil.d("触发音量变化 == 1 --" + oldX + "--" + mRootWidth + "---" + mRootHeight);
                        // oldX is the down point of the gesture; e.g. with a width of 1080 the
                        // swipe must start right of 540.
                        if (oldX > mRootWidth * 0.5f) { // 右边滑动
                            if (++count > 3) {
                                LogUtil.d("触发音量变化 == 4====" + distanceX + "====" + distanceY);
                                // GestureDetector gives distanceY as previous minus current Y, so
                                // it is positive when the finger moves up; moving up raises the
                                // volume by one step and moving down lowers it.
                                float percent = distanceY > 0 ? 1.0f : -1.0f;
                                onVolumeSlide(percent);
                                count = 0;
                            }
                        }
                    }
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };


    /**
     * from keeps its default empty string, so touches follow the branch that shows the controller
     * briefly.
     */
    public ItemMediaController(View rootView) {
        this.mRootView = rootView;
        this.mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        this.mMaxVolume = this.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initView();
    }
    /**
     * from is set before initView because initView reads it when deciding whether to add the root
     * click listener.
     */
    public ItemMediaController(View rootView,String from) {
        this.mRootView = rootView;
        this.from= from;
        this.mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        this.mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initView();
    }

    /**
     * 初始化view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Listeners are attached only to views the layout provides, so layouts without some
        // controls still initialise; setRootView runs this again for a new root.
        iv_play_or_pause = mRootView.findViewById(R.id.iv_play_or_pause);
        danmakuView = mRootView.findViewById(R.id.danmu_view);

        if (iv_play_or_pause != null) iv_play_or_pause.setOnClickListener(onClickListener);
        iv_full = mRootView.findViewById(R.id.iv_full);
        iv_close = mRootView.findViewById(R.id.iv_close);
        show_danmu = mRootView.findViewById(R.id.show_danmu);
        if (iv_full != null) iv_full.setOnClickListener(onClickListener);
        if (show_danmu != null){
            // Starts selected, so getShowDanmu returns true until the user toggles it.
            show_danmu.setSelected(true);
            show_danmu.setOnClickListener(onClickListener);
        }
        if (iv_close != null) iv_close.setOnClickListener(onClickListener);
        iv_cast = mRootView.findViewById(R.id.iv_cast);
        if (iv_cast != null) iv_cast.setOnClickListener(onClickListener);

        iv_volume = mRootView.findViewById(R.id.iv_volume);
        iv_show_volume = mRootView.findViewById(R.id.iv_show_volume);
        if (iv_volume != null) iv_volume.setOnClickListener(onClickListener);
        if (iv_show_volume != null) iv_show_volume.setOnClickListener(onClickListener);
        sb_progress = mRootView.findViewById(R.id.sb_progress);
        if (sb_progress != null) sb_progress.setOnSeekBarChangeListener(this);
        pb = mRootView.findViewById(R.id.pb);
        tv_current = mRootView.findViewById(R.id.tv_current);
        tv_length = mRootView.findViewById(R.id.tv_length);
        tv_warn= mRootView.findViewById(R.id.tv_warn);
        tv_title = mRootView.findViewById(R.id.tv_title);
        tv_info = mRootView.findViewById(R.id.tv_info);
        rl_controller=mRootView.findViewById(R.id.rl_controller);
        rl_hudong=mRootView.findViewById(R.id.rl_hudong);
        iv_go_back=mRootView.findViewById(R.id.iv_go_back);
        tv_feng=mRootView.findViewById(R.id.tv_feng);
        iv_go_to=mRootView.findViewById(R.id.iv_go_to);
        tv_select_1=mRootView.findViewById(R.id.tv_select_1);
        tv_select_2=mRootView.findViewById(R.id.tv_select_2);
        tv_select_3=mRootView.findViewById(R.id.tv_select_3);
        tv_select_4=mRootView.findViewById(R.id.tv_select_4);
        if(tv_select_1!=null)tv_select_1.setOnClickListener(onClickListener);
        if(tv_select_2!=null)tv_select_2.setOnClickListener(onClickListener);
        if(tv_select_3!=null)tv_select_3.setOnClickListener(onClickListener);
        if(tv_select_4!=null)tv_select_4.setOnClickListener(onClickListener);
        if(iv_go_back!=null)iv_go_back.setOnClickListener(onClickListener);
        if(iv_go_to!=null)iv_go_to.setOnClickListener(onClickListener);
        if(rl_controller!=null)rl_controller.setOnClickListener(onClickListener);


        // Feeds every event to the gesture detector and returns false, so the root view's own
        // click handling, which list mode relies on, still receives the event.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            GestureDetectorCompat detector = new GestureDetectorCompat(mRootView.getContext(), listener);

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);


                // In list mode a touch only clears tv_info when the finger lifts, and the click
                // listener below shows the controller; in other modes every touch event calls
                // showControllerForMoment.
                if (from.equals("list")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        endGesture();
                    }
                } else {
                    showControllerForMoment();
                }
                return false;
            }
        });

        if (from.equals("list")) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showControllerForMoment();
                }
            });
        }

        // One-shot listener: it removes itself at the first layout and records the root size for
        // onScroll; before API 16 only the older removal method exists.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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

        // On attach, iv_volume is selected exactly when the system music volume is nonzero.
        mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                int currentVolume = getCurrentMediaVolume();
                if (iv_volume != null) {
                    iv_volume.setSelected(currentVolume != 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * 隐藏seekBar
     */
    public void hideSeekBar(){
        sb_progress.setVisibility(View.INVISIBLE);
        tv_current.setVisibility(View.INVISIBLE);
        tv_length.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示seekBar
     */
    public void showFullSeekBar(){
        sb_progress.setVisibility(View.VISIBLE);
        tv_current.setVisibility(View.VISIBLE);
        tv_length.setVisibility(View.VISIBLE);
    }
    /**
     * 记录音量
     */
    public void saveVolume(){
        int currentMediaVolume = getCurrentMediaVolume();
        if (currentMediaVolume == 0) {
            if (ProjectApplication.nowVolume != 0) {
                ProjectApplication.lastVolume = ProjectApplication.nowVolume;
            }
            ProjectApplication.nowVolume = currentMediaVolume;
        } else {
            ProjectApplication.nowVolume = currentMediaVolume;
        }
        LogUtil.d("save currentMediaVolume ="+currentMediaVolume+"----"+ProjectApplication.nowVolume+"---"+ProjectApplication.lastVolume);
    }

    /**
     * 设置播放按钮状态
     */
    public void showPlay() {
        LogUtil.d("is play "+" showPlay");
        isPlay=true;
        if (iv_play_or_pause != null) iv_play_or_pause.setSelected(true);
    }

    /**
     * 设置暂停按钮状态
     */
    public void showPause() {
        isPlay=false;
        if (iv_play_or_pause != null) {
            iv_play_or_pause.setSelected(false);
            LogUtil.d("is play "+" showPause"+iv_play_or_pause.isSelected());

        }
        LogUtil.d("is play "+" showPause");
    }

    /**
     * 设置音量
     *
     * @param volume
     */
    public void setVolume(int volume) {
        if (mAudioManager!=null) {
            if (volume > mMaxVolume) volume = mMaxVolume;
            if (volume <= 0) {
                iv_volume.setSelected(false);
                if (iv_show_volume != null) {
                    iv_show_volume.setSelected(false);
                }
                volume = 0;
            }
            if (volume > 0) {
                iv_volume.setSelected(true);
                if (ProjectApplication.getNowJing().equals("0")) {
                    if (iv_show_volume != null) {
                        iv_show_volume.setVisibility(View.GONE);
                    }
                }
            }
            LogUtil.d("设置音量= "+volume);
            ProjectApplication.nowVolume = volume;
            ((CustomIjkPlayer)player).setVolume(volume);
        }
    }

    /**
     * 设置音量减半,改变的
     */
    public void setVolumeHalf() {
        if (mAudioManager!=null) {
            ProjectApplication.changeVolume=true;
            int percent = mMaxVolume / 2;
            ((CustomIjkPlayer)player).setVolume(percent);
        }
    }

    /**
     * 静音
     *
     * @param volume
     */
    public void setVolumeGONE(int volume) {
        if (mAudioManager!=null) {
            ((CustomIjkPlayer)player).setVolume(0);
        }
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTv_title(String title) {
        if (tv_title != null) tv_title.setText(title);
    }

    /**
     * 设置视频当前播放的进度
     *
     * @param position
     */
    @Override
    public void setProgress(long position) {
        Message message = mHandler.obtainMessage();
        message.what = SET_PROGRESS;
        message.obj = position;
        message.sendToTarget();
        isPlay=true;
    }

    @Override
    public void showBufferProgress(long progress) {
       if(pb!=null){
           if(progress==0){
                pb.setVisibility(View.VISIBLE);
           }
           if(progress==100){
                pb.setVisibility(View.GONE);
           }
       }
    }

    /**
     * 设置视频的时长
     *
     * @param length
     */
    @Override
    public void setLength(long length) {
        if (mFormat == null || tv_length == null) return;
        sb_progress.setMax(1000);
        this.mDuration = length;
        long time = length / 1000;

        LogUtil.d("time = "+TimeUtil.getCutDown3(time)+"---"+length);
        tv_length.setText(TimeUtil.getVideoFormat(time));
    }

    @Override
    public void showSeekBar(boolean isShow) {
        LogUtil.d("sb_progress ="+sb_progress+"--- isshow ="+isShow);
        if(sb_progress!=null){
            sb_progress.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
            sb_progress.setEnabled(isShow);
        }
        if(tv_current!=null){
            tv_current.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
        }
        if(tv_length!=null){
            tv_length.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void danmuSeekTo(long position) {
        if (danmakuView!=null && danmakuView.isPrepared()) {
            LogUtil.d("danmu seek to " + position);
            danmakuView.seekTo(position);
        }
    }


    @Override
    public void release() {
        mOnFullChangeListener = null;
        mOnPlayOutClickListener = null;
        mOnProgressChangeListener = null;
        mOnVoiceChangeListener = null;
        mOnPlayClickListener = null;

    }

    @Override
    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mOnPlayClickListener = listener;
    }

    @Override
    public void setisFull(boolean isfull) {
        LogUtil.d("设置是否是竖屏视频 ="+isfull);
        isFullVideo=isfull;
    }
    public void setonButtonClickListener(OnButtonClickListener listener) {
        mOnbuttonClickListener = listener;
    }

    @Override
    public void setOnPlayOutClickListener(OnPlayOutClickListener listener) {
        mOnPlayOutClickListener= listener;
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

    public void setOnDanMuChangeListener(OnDanMuChangeListener onDanMuChangeListener) {
        this.onDanMuChangeListener = onDanMuChangeListener;
    }

    @Override
    public void setRootView(View view) {
        this.mRootView = view;
        initView();
    }


    @Override
    public void showController() {
        if(rl_hudong==null || rl_hudong.getVisibility()==View.GONE){
            mHandler.removeMessages(HIDE_CONTROLLER);
            if (player != null && player.isPrepared() && !player.isPlaying()) {
                if (rl_controller != null) {
                    rl_controller.setVisibility(View.VISIBLE);
                }
                if (iv_volume!=null) {
                    if(((CustomIjkPlayer)player).isJing()) {
                        LogUtil.d("当前是静音状态，设置按钮状态");
                        iv_volume.setSelected(false);
                    }else{
                        iv_volume.setSelected(true);
                    }

                }
            }
        }
    }
    /**
     * Hides the controller, shows rl_hudong and hides tv_feng; showButtonBack is identical except
     * that it shows tv_feng.
     */
    public void showButton(){
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null) {
            rl_controller.setVisibility(View.GONE);
        }
        if (iv_volume!=null) {
            iv_volume.setSelected(getCurrentMediaVolume() == 0 ? false : true);
        }
        if (rl_hudong != null) {
            rl_hudong.setVisibility(View.VISIBLE);
            if (tv_feng != null) {
                tv_feng.setVisibility(View.GONE);
            }
        }
    }

    public void showButtonBack(){
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null) {
            rl_controller.setVisibility(View.GONE);
        }
        if (iv_volume!=null) {
            iv_volume.setSelected(getCurrentMediaVolume() == 0 ? false : true);
        }
        if (rl_hudong != null) {
            rl_hudong.setVisibility(View.VISIBLE);
            if (tv_feng != null) {
                tv_feng.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides both the controller and rl_hudong and cancels any pending auto-hide.
     */
    public void hideButton(){
        mHandler.removeMessages(HIDE_CONTROLLER);
        if (rl_controller != null) {
            rl_controller.setVisibility(View.GONE);
        }
        if (iv_volume!=null) {
            iv_volume.setSelected(getCurrentMediaVolume() == 0 ? false : true);
        }
        if (rl_hudong != null) {
            rl_hudong.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideController() {
        if (rl_controller != null){
            rl_controller.setVisibility(View.GONE);
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void showControllerForMoment()  {
        LogUtil.d("showControllerForMoment");
        if(isFufei==false) return;
        if(rl_controller!=null && rl_controller.getVisibility()==View.GONE) {
            if (rl_hudong == null || (rl_hudong != null && rl_hudong.getVisibility() == View.GONE)) {
                if (rl_controller != null) {
                    rl_controller.setVisibility(View.VISIBLE);
                }
                if (iv_volume != null) {
                    iv_volume.setSelected(getCurrentMediaVolume() == 0 ? false : true);

                }
                // Syncs the play icon with the real player state instead of relying on showPlay or
                // showPause.
                if (player != null) {
                    if (player.isPlaying()) {
                        isPlay = true;
                        if (iv_play_or_pause != null) iv_play_or_pause.setSelected(true);
                    } else {
                        isPlay = false;
                        if (iv_play_or_pause != null) iv_play_or_pause.setSelected(false);
                    }
                    // When a player exists, isJing overrides the volume icon state set from the
                    // system volume just above.
                    if (((CustomIjkPlayer) player).isJing()) {
                        LogUtil.d("当前是静音状态，设置按钮状态");
                        iv_volume.setSelected(false);
                    } else {
                        iv_volume.setSelected(true);
                    }
                }

                mHandler.removeMessages(HIDE_CONTROLLER);
                mHandler.sendEmptyMessageDelayed(HIDE_CONTROLLER, 2 * 1000);
            }
        }
    }


    @Override
    public void setShare(boolean isEnableShare) {

    }
    @Override
    public void setLight(int value) {

    }


    @Override
    public void keepScreenOn(boolean keep) {
        mRootView.setKeepScreenOn(keep);
    }


    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(toast);
    }
    @Override
    public void warnNotWifi() {
        if (tv_warn != null) {
            tv_warn.setText("注意！！！您正在使用流量播放视频~");
            tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
            mHandler.sendEmptyMessageDelayed(HIDE_WARN, 3000);
        }
    }
    public void warnNotVolume() {
        if (tv_warn != null) {
            if(getCurrentMediaVolume()==0){
                tv_warn.setText("当前正处于静音模式~");
                tv_warn.animate().translationX(DensityUtil.dip2px(220)).setDuration(500).start();
                mHandler.sendEmptyMessageDelayed(HIDE_WARN, 5000);
            }
        }
    }
    @Override
    public void attach(ViewGroup parent) {
        ViewHelper.addViewToParent(parent, mRootView, mRlParams);
    }

    public void attach(ViewGroup parent,RelativeLayout.LayoutParams rl_params) {
        ViewHelper.addViewToParent(parent, mRootView, rl_params);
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
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        if (mOnProgressChangeListener != null)
            mOnProgressChangeListener.onProgress(seekBar.getProgress(), seekBar.getMax());
    }

    /**
     * Returns 0 without an AudioManager, which callers then treat as silent.
     */
    private int getCurrentMediaVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * Adds the plus or minus 1 step to nowVolume, e.g. 7 plus 1 calls setVolume(8), which clamps
     * the value and stores it back in nowVolume.
     */
    public void onVolumeSlide(float percent) {
        LogUtil.d("onVolumeSlide == "+percent+"----"+ProjectApplication.nowVolume);
        int index= (int) (percent+ProjectApplication.nowVolume);
        LogUtil.d("onVolumeSlide ="+index);
        setVolume(index);
    }


    /**
     * Clears and hides the info label when a list-mode touch ends.
     */
    private void endGesture() {
        if (tv_info != null) {
            tv_info.setText("");
            tv_info.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mute indicator only when getNowJing returns "1".
     */
    public void showVolume(){
        if (iv_show_volume != null && ProjectApplication.getNowJing().equals("1")) {
            LogUtil.d("当前是静音状态，显示静音图标");
            iv_show_volume.setVisibility(View.VISIBLE);
        }
    }
     public void setUrl(String url){
        this.nowUrl=url;
     }

    public void setbg(boolean isBlack) {
        if(isBlack){
            rl_controller.setBackgroundColor(Color.BLACK);
        }else{
            rl_controller.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    public void setplayer(MediaPlayer mPlayer) {
        player=mPlayer;
    }

    public void setParent(ImageView parent) {
        this.parent = parent;
    }

    /**
     *显示弹幕按钮
     */
    public void showDanMuButton(){
        if(show_danmu!=null){
            show_danmu.setVisibility(View.VISIBLE);
        }
    }
    public boolean getShowDanmu(){
        if(show_danmu!=null){
            return show_danmu.isSelected();
        }
        return false;
    }

    /**
     * The change is posted to the view's queue, so it runs on the UI thread after the work already
     * queued there.
     */
    public void showDanMuButton(boolean showDanmu){
        if(show_danmu!=null){
            LogUtil.d("show danmu = show_danmu "+showDanmu);
            show_danmu.post(new Runnable() {
                @Override
                public void run() {
                    show_danmu.setVisibility(View.VISIBLE);
                    show_danmu.setSelected(showDanmu);
                }
            });
        }
    }


    /**
     * Looks up both layouts in a view given separately from the root; they must be set before a
     * positive fufeiTime is reached in a progress tick.
     */
    public void setfufei(View view) {
        if(view!=null) {
            rl_fufei = view.findViewById(R.id.rl_fufei);
            rl_full_fufei = view.findViewById(R.id.rl_full_fufei);
        }
    }

    public void setLiveState(int liveState){
        this.state=liveState;
    }

    /**
     * Value in seconds; 0 or less turns the check off, and isFufei is set back to true on the next
     * tick.
     */
    public void setFufeiTime(int fufeiTime){
        this.fufeiTime=fufeiTime;
    }
}
