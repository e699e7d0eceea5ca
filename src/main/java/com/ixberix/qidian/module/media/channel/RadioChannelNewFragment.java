/*
 * Shows a radio screen: a horizontal gallery of stations, a program schedule with a seven-day
 * strip, and a play button that drives the shared radio MediaPlayer held by ProjectApplication.
 * initView registers for EventBus events, wires the views and asks the presenter for stations; the
 * presenter answers through showListData, which installs the gallery adapter and, after 700 ms,
 * presses play if it is not already selected. Selecting a station fills the schedule and the day
 * strip and sets path, which onPlay resets the player to and prepares. The fields isPlay, path and
 * nowId/nowOnlineName/nowPlayName are shared by the click handlers, event subscribers and
 * lifecycle methods; the last three hold the stream last reported to SmcicUtil.LiveInOut, so each
 * switch sends a leave call (false) for the old stream before an enter call (true) for the new
 * one. bindPresenter must run before initView, which calls mPresenter directly; onDestroy hands a
 * still-playing stream to the activity's floating view.
 */
package com.ixberix.qidian.module.media.channel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PlayBillAdapter;
import com.ixberix.qidian.adapter.RadioChannelTopAdapter;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.RadioChannelBean;
import com.ixberix.qidian.bean.RadioIntentBean;
import com.ixberix.qidian.bean.RadioMainBean;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.bean.VideoWeekBean;
import com.ixberix.qidian.eventbus.AudioPlay;
import com.ixberix.qidian.eventbus.AudioPreparedEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RadioEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.eventbus.VolumeChannelChangeEvent;
import com.ixberix.qidian.module.media.usecase.GetTvRadioMenuChannel;
import com.ixberix.qidian.module.mine.myart.usecase.AddLive;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.ProgressWheel;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.MediaControllerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Radio view for RadioChannelContract; most contract and click callbacks are left empty, and all
 * behaviour comes from the listeners set up in initView and the EventBus subscribers.
 */
public class RadioChannelNewFragment extends BaseFragment implements RadioChannelContract.View, OnCustomClickListener {
    public final static String TAG = "radio_channel";
    private RadioChannelContract.Presenter mPresenter;
    /**
     * Taken from the application when the fragment is built, so it is the same player other
     * screens use; several methods cast it to CustomIjkPlayer, so it must be that type.
     */
    private MediaPlayer mPlayer = ProjectApplication.getRadioPlayer();
    private RecyclerView rvTop;
    private PlayBillAdapter radioProgramNewAdapter;
    private ImageView iv_back;
    private ImageView iv_play;
    private ImageView iv_tv_more;
    private LinearLayout ll_waveview;
    /**
     * Station currently selected in the gallery; stays null until the first selection, which is
     * why several handlers check it.
     */
    private RadioChannelBean radioChannelBean;
    /**
     * Whether this screen treats playback as running; set by the play button, onPlay, the schedule
     * clicks and the AudioPreparedEvent, AudioPlay and RadioEvent subscribers.
     */
    private boolean isPlay = false;
    /**
     * Becomes true when the fragment turns visible, so a hidden analytics call is sent only after
     * a visible one.
     */
    private boolean isStatics = false;
    private TextView tv_name;
    private TextView tv_play_name;
    private TextView tv_more;
    private SmartRefresh smartRefresh;
    private RadioChannelTopAdapter radioChannelTopAdapter;
    /**
     * URL that onPlay loads: either the station's live stream or the replay URL of a chosen
     * program.
     */
    private String path;
    private RecyclerView rv_radio_program;
    private RecyclerView recyclerView;
    private RelativeLayout ll_base;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Index of the last schedule entry with state 1 in the selected station; used as the scroll
     * target and keeps its old value if no entry matches.
     */
    private int nowPosition = 0;
    /**
     * Identity of the stream last reported as entered; used to send the matching leave call before
     * a switch and in onStop.
     */
    private String nowId = "";
    private String nowPlayName = "";
    private String nowOnlineName = "";

    private String onlineName = "";
    private String onlinePlayName = "";
    private String onlineUrl = "";
    private ProgressBar progress;
    private RelativeLayout rv_top_bg;
    private String fragmentName;
    private RadioIntentBean radioIntentBean;
    /**
     * Picture of the selected station, loaded into ProjectApplication.radioDrawable for the
     * floating view when playback starts.
     */
    private String imageurl;
    /**
     * Replay program the user picked; cleared on each station selection and used by the day strip
     * to mark and scroll to that program in a reloaded day.
     */
    private VideoProgramBean nowVideoProgramBean;

    public RadioChannelNewFragment() {
        // Passes the layout to BaseFragment, which inflates it into rootView.
        super(R.layout.frg_radio_new_channel);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * These contract callbacks do nothing, so empty, network-error and no-more states from the
     * presenter leave the screen unchanged.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showLoadingFooter(boolean isShow) {

    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void onCustomerListener(View view, int i) {

    }

    /**
     * Fills the seven fixed day slots from the station's day list; each visible slot highlights
     * itself when clicked and reloads the schedule for that day's id through
     * GetTvRadioMenuChannel. It is called on every station selection, so each call replaces the
     * click listeners set earlier.
     */
    private void initTopData(View rootView, List<VideoWeekBean> list, PlayBillAdapter radioProgramNewAdapter) {
        List<LinearLayout> lls = new ArrayList();
        List<TextView> tv_days = new ArrayList();
        List<TextView> tv_dates = new ArrayList();

        LinearLayout ll_1 = (LinearLayout) rootView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) rootView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = (LinearLayout) rootView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = (LinearLayout) rootView.findViewById(R.id.ll_4);
        LinearLayout ll_5 = (LinearLayout) rootView.findViewById(R.id.ll_5);
        LinearLayout ll_6 = (LinearLayout) rootView.findViewById(R.id.ll_6);
        LinearLayout ll_7 = (LinearLayout) rootView.findViewById(R.id.ll_7);
        lls.add(ll_1);
        lls.add(ll_2);
        lls.add(ll_3);
        lls.add(ll_4);
        lls.add(ll_5);
        lls.add(ll_6);
        lls.add(ll_7);

        TextView tv_day_1 = (TextView) rootView.findViewById(R.id.tv_day_1);
        TextView tv_day_2 = (TextView) rootView.findViewById(R.id.tv_day_2);
        TextView tv_day_3 = (TextView) rootView.findViewById(R.id.tv_day_3);
        TextView tv_day_4 = (TextView) rootView.findViewById(R.id.tv_day_4);
        TextView tv_day_5 = (TextView) rootView.findViewById(R.id.tv_day_5);
        TextView tv_day_6 = (TextView) rootView.findViewById(R.id.tv_day_6);
        TextView tv_day_7 = (TextView) rootView.findViewById(R.id.tv_day_7);
        tv_days.add(tv_day_1);
        tv_days.add(tv_day_2);
        tv_days.add(tv_day_3);
        tv_days.add(tv_day_4);
        tv_days.add(tv_day_5);
        tv_days.add(tv_day_6);
        tv_days.add(tv_day_7);


        TextView tv_date_1 = (TextView) rootView.findViewById(R.id.tv_date_1);
        TextView tv_date_2 = (TextView) rootView.findViewById(R.id.tv_date_2);
        TextView tv_date_3 = (TextView) rootView.findViewById(R.id.tv_date_3);
        TextView tv_date_4 = (TextView) rootView.findViewById(R.id.tv_date_4);
        TextView tv_date_5 = (TextView) rootView.findViewById(R.id.tv_date_5);
        TextView tv_date_6 = (TextView) rootView.findViewById(R.id.tv_date_6);
        TextView tv_date_7 = (TextView) rootView.findViewById(R.id.tv_date_7);
        tv_dates.add(tv_date_1);
        tv_dates.add(tv_date_2);
        tv_dates.add(tv_date_3);
        tv_dates.add(tv_date_4);
        tv_dates.add(tv_date_5);
        tv_dates.add(tv_date_6);
        tv_dates.add(tv_date_7);

        // Slots beyond the list are made INVISIBLE, so they keep their space; for example, with 5
        // days slots 0 to 4 show and slots 5 and 6 hide, and entries past the seventh are never
        // shown.
        for (int i = 0; i < 7; i++) {
            if (i < list.size()) {
                lls.get(i).setVisibility(View.VISIBLE);
                tv_days.get(i).setText(list.get(i).getWeek());
                tv_dates.get(i).setText(list.get(i).getDay());
                // Initial highlight goes to the day marked active; if several are active, the last
                // one wins, because initDate repaints every slot.
                if (list.get(i).getActive() == 1) {
                    initDate(list, i, lls, tv_days, tv_dates);
                }
                // Effectively final copy of the index for the anonymous listener.
                int finalX = i;
                lls.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDate(list, finalX, lls, tv_days, tv_dates);
                        GetTvRadioMenuChannel getTvRadioMenuChannel = new GetTvRadioMenuChannel();
                        UseCaseHandler.getInstance().execute(getTvRadioMenuChannel, new GetTvRadioMenuChannel.RequestValues(list.get(finalX).getId() + ""), new UseCase.UseCaseCallback<GetTvRadioMenuChannel.ResponseValues>() {
                            @Override
                            public void onSuccess(GetTvRadioMenuChannel.ResponseValues response) {
                                List<VideoProgramBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    // When a replay was chosen, the program whose full start time
                                    // equals it is marked as playing and scrolled to; if none
                                    // matches, scrollPosition stays 0, and if several match, the
                                    // last one is used.
                                    if(nowVideoProgramBean!=null){
                                        int scrollPosition=0;
                                        for (int i = 0; i < data.size(); i++) {
                                            VideoProgramBean videoProgramBean = data.get(i);

                                            if(TextUtils.equals(nowVideoProgramBean.getOlmStartFull(),
                                                    videoProgramBean.getOlmStartFull())){
                                                videoProgramBean.setNowPlay(true);
                                                scrollPosition=i;
                                            }
                                        }
                                        // Replaces the adapter contents, so the list shows only
                                        // the chosen day.
                                        radioProgramNewAdapter.clearList();
                                        radioProgramNewAdapter.addAllData(data);
                                        radioProgramNewAdapter.notifyDataSetChanged();
                                        // Scroller that puts the target row at the top of the list
                                        // rather than only bringing it into view.
                                        TopSmoothScroller mLinearSmoothScroller =
                                                new TopSmoothScroller(getActivity());
                                        mLinearSmoothScroller.setTargetPosition(scrollPosition);
                                        rv_radio_program.getLayoutManager().startSmoothScroll(mLinearSmoothScroller);
                                    }else {
                                        radioProgramNewAdapter.clearList();
                                        radioProgramNewAdapter.addAllData(data);
                                        radioProgramNewAdapter.notifyDataSetChanged();
                                        TopSmoothScroller mLinearSmoothScroller =
                                                new TopSmoothScroller(getActivity());
                                        mLinearSmoothScroller.setTargetPosition(0);
                                        rv_radio_program.getLayoutManager().startSmoothScroll(mLinearSmoothScroller);
                                    }
                                } else {
                                    // An empty day puts a single placeholder text entry into the
                                    // adapter through a raw list, in place of program beans.
                                    List strings=new ArrayList<>();
                                    strings.add("暂无");
                                    radioProgramNewAdapter.clearList();
                                    radioProgramNewAdapter.addAllData(strings);
                                    radioProgramNewAdapter.notifyDataSetChanged();


                                }
                            }

                            // On failure the list keeps its old contents, though the day highlight
                            // has already moved.
                            @Override
                            public void onError() {

                            }
                        });
                    }
                });
            } else {
                lls.get(i).setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Repaints slots 0 to list.size() - 1, giving slot x the highlight colors and the rest white
     * backgrounds with grey text; the list must have no more than seven entries, since the view
     * lists hold seven.
     */
    public void initDate(List list, int x, List<LinearLayout> lls, List<TextView> tv_days, List<TextView> tv_dates) {
        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = lls.get(i);
            TextView tv_day = tv_days.get(i);
            TextView tv_date = tv_dates.get(i);
            if (i == x) {
                linearLayout.setBackgroundColor(Color.parseColor("#FFF5E7"));
                tv_day.setTextColor(Color.parseColor("#FE9807"));
                tv_date.setTextColor(Color.parseColor("#FE9807"));
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_day.setTextColor(Color.parseColor("#999999"));
                tv_date.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Sets the music stream to 60 divided by its maximum index using integer division, e.g. a
     * maximum of 15 gives 4 and a maximum above 60 gives 0; flag 0 shows no system volume UI.
     */
    public void setVolumeHalf() {
        AudioManager audioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(
                Context.AUDIO_SERVICE);
        //最大音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 60 / maxVolume, 0);
        }
    }


    /**
     * Visibility drives both analytics and pausing: turning visible sends the visible event, and
     * the next hidden call sends the hidden event and clears isStatics, so repeated hidden calls
     * send nothing more.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            isStatics = true;
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("听广播", "", "", "听广播", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("听广播", "", "", "听广播", false);
            }
        }
        LogUtil.d("isVisibleToUser = " + isVisibleToUser);
        // Views may still be null if this runs before initView, hence the checks; only a playing
        // player is paused.
        if (!isVisibleToUser && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (ll_waveview != null)
                ll_waveview.setVisibility(View.GONE);
            if (radioChannelTopAdapter != null)
                radioChannelTopAdapter.setPlay(false);
            if (iv_play != null)
                iv_play.setSelected(false);
            isPlay = false;
        }
    }

    /**
     * Forwards the volume from the event to the shared player.
     */
    @Subscribe
    public void onVolumeChange(VolumeChannelChangeEvent volumeChangeEvent) {
        if (mPlayer != null) {
            ((CustomIjkPlayer) mPlayer).setVolume(volumeChangeEvent.volume);
        }
    }

    /**
     * Order matters: EventBus registration and player setup come first, then views and listeners,
     * and the station request last so its callback finds the views ready. rv_radio_program is
     * looked up further down, but the gallery listener that uses it only fires once station data
     * has arrived.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the subscriber methods receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        ((CustomIjkPlayer) mPlayer).setFrom("radio");
        ((CustomIjkPlayer) mPlayer).setJing(false);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity.
                getActivity().finish();
            }
        });
        ll_waveview = (LinearLayout) rootView.findViewById(R.id.ll_waveview);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        rv_top_bg = (RelativeLayout) rootView.findViewById(R.id.rv_top_bg);
        // Starts with the same background that isNight uses for night mode.
        rv_top_bg.setBackgroundResource(R.drawable.shape_444_7);

        // Schedule adapter starts empty; it is attached to rv_radio_program only in showListData.
        radioProgramNewAdapter = new PlayBillAdapter(getContext(), new ArrayList<>());
        // A schedule click either plays a replay (the entry has a replay URL) or returns to the
        // live stream (no replay URL, state 1); other entries do nothing.
        radioProgramNewAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View view, int pos) {
                VideoProgramBean videoProgramBean = (VideoProgramBean) radioProgramNewAdapter.getData().get(pos);
                // Only the clicked row is marked as playing, and the replay is remembered so a day
                // reload can mark it again.
                if (videoProgramBean.getOlmReplayUrl() != null && videoProgramBean.getOlmReplayUrl().length() > 0) {
                    nowVideoProgramBean = videoProgramBean;
                    for (int i = 0; i < radioProgramNewAdapter.getData().size(); i++) {
                        if (i == pos) {
                            ((VideoProgramBean) radioProgramNewAdapter.getData().get(i)).setNowPlay(true);
                        } else {
                            ((VideoProgramBean) radioProgramNewAdapter.getData().get(i)).setNowPlay(false);
                        }
                    }
                    radioProgramNewAdapter.notifyDataSetChanged();

                    path = videoProgramBean.getOlmReplayUrl();
                    tv_play_name.setText(videoProgramBean.getOlmReplayName().trim());
                    // While playing, the old stream's leave call and the new enter call are sent
                    // (still using the station's now-playing name) and the player restarts on the
                    // replay URL; otherwise the play button is pressed programmatically.
                    if (isPlay) {
                        if (nowPlayName.length() > 0)
                            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", false);
                        nowId = radioChannelBean.getId() + "";
                        nowOnlineName = radioChannelBean.getRadioName() + " " + radioChannelBean.getRadioChannel();
                        nowPlayName = radioChannelBean.getNowPlayingName();
                        if (nowPlayName.length() > 0)
                            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", true);
                        onPlay();
                    } else {
                        // callOnClick runs the play button listener, which either starts onPlay
                        // with the new path or takes its not-prepared branch.
                        iv_play.callOnClick();
                    }
                } else {
                    // An entry without a replay URL switches back to the live stream only when its
                    // state is 1.
                    if (radioChannelBean != null && videoProgramBean.getState() == 1) {
                        for (int i = 0; i < radioProgramNewAdapter.getData().size(); i++) {
                            if (i == pos) {
                                ((VideoProgramBean) radioProgramNewAdapter.getData().get(i)).setNowPlay(true);
                            } else {
                                ((VideoProgramBean) radioProgramNewAdapter.getData().get(i)).setNowPlay(false);
                            }
                        }
                        radioProgramNewAdapter.notifyDataSetChanged();

                        path = radioChannelBean.getRadioUrlForandroid();
                        tv_play_name.setText(radioChannelBean.getNowPlayingName().trim());
                        if (isPlay) {
                            if (nowPlayName.length() > 0)
                                SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", false);
                            nowId = radioChannelBean.getId() + "";
                            nowOnlineName = radioChannelBean.getRadioName() + " " + radioChannelBean.getRadioChannel();
                            nowPlayName = radioChannelBean.getNowPlayingName();
                            if (nowPlayName.length() > 0)
                                SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", true);
                            onPlay();
                        } else {
                            iv_play.callOnClick();
                        }
                    }
                }
            }

            @Override
            public void onErrorClick() {

            }
        });

        ll_base = (RelativeLayout) rootView.findViewById(R.id.ll_base);
        iv_play = (ImageView) rootView.findViewById(R.id.iv_play);
        iv_tv_more = (ImageView) rootView.findViewById(R.id.iv_tv_more);
        tv_more = (TextView) rootView.findViewById(R.id.tv_more);
        // Marks the schedule entries whose name equals the station's now-playing name, then opens
        // them in a bottom sheet; iv_tv_more below does the same.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioChannelBean != null) {
                    if (radioChannelBean.getOnlineMenuList() != null) {
                        for (int i = 0; i < radioChannelBean.getOnlineMenuList().size(); i++) {
                            if (TextUtils.equals(radioChannelBean.getNowPlayingName(), radioChannelBean.getOnlineMenuList().get(i).getOlmName())) {
                                radioChannelBean.getOnlineMenuList().get(i).setNowPlay(true);
                            } else {
                                radioChannelBean.getOnlineMenuList().get(i).setNowPlay(false);
                            }
                        }
                        showTvMenu(radioChannelBean.getOnlineMenuList());
                    }
                }
            }
        });
        iv_tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioChannelBean != null) {
                    if (radioChannelBean.getOnlineMenuList() != null) {
                        for (int i = 0; i < radioChannelBean.getOnlineMenuList().size(); i++) {
                            if (TextUtils.equals(radioChannelBean.getNowPlayingName(), radioChannelBean.getOnlineMenuList().get(i).getOlmName())) {
                                radioChannelBean.getOnlineMenuList().get(i).setNowPlay(true);
                            } else {
                                radioChannelBean.getOnlineMenuList().get(i).setNowPlay(false);
                            }
                        }
                        showTvMenu(radioChannelBean.getOnlineMenuList());
                    }
                }
            }
        });
        radioIntentBean = new RadioIntentBean();


        // The play button has three cases: prepared and stopped starts, prepared and playing
        // pauses, and not prepared starts preparing and sends the enter call.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPrepared()) {
                    if (!isPlay) {
                        isPlay = true;
                        onPlay();
                        // Reports the station id through AddLive with no request values and no
                        // callback.
                        AddLive addLive = new AddLive(radioChannelBean.getId() + "");
                        UseCaseHandler.getInstance().execute(addLive, null, null);
                        iv_play.setSelected(true);
                        // The hosting activity must be a BaseActivity. When its floating view
                        // shows, the station picture is loaded, and after 500 ms the floating view
                        // is given whatever ProjectApplication.radioDrawable holds at that moment.
                        if (((BaseActivity) getActivity()).floatingDragger.floatingDraggedView.getVisibility() == View.VISIBLE) {
                            Glide.with(ProjectApplication.getInstance())
                                    .asDrawable()
                                    .load(imageurl)
                                    .fitCenter()
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                            ProjectApplication.radioDrawable = drawable;
                                            LogUtil.d("radioDrawable =" + drawable);
                                        }
                                    });
                            if (((BaseActivity) getActivity()).floatingDragger.floatingDraggedView != null) {
                                new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        // The checks cover the activity being gone or changed by
                                        // the time the timer fires.
                                        if ((BaseActivity) getActivity() != null)
                                            if (((BaseActivity) getActivity()).floatingDragger != null)
                                                if (((BaseActivity) getActivity()).floatingDragger.floatingDraggedView != null)
                                                    ((BaseActivity) getActivity()).floatingDragger.floatingDraggedView.showMenuDraw(ProjectApplication.radioDrawable);
                                    }
                                }.start();
                            }
                        }
                        ll_waveview.setVisibility(View.VISIBLE);
                    } else {
                        // Pause leaves the player prepared, but starting again goes through
                        // onPlay, which resets and prepares path from the start.
                        isPlay = false;
                        iv_play.setSelected(false);
                        mPlayer.pause();
                        ll_waveview.setVisibility(View.GONE);
                    }
                } else {
                    // onPlay sets isPlay only when path is set; a null now-playing name becomes an
                    // empty string, so no enter call is sent.
                    iv_play.setSelected(true);
                    onPlay();
                    if (radioChannelBean != null) {
                        nowId = radioChannelBean.getId() + "";
                        nowOnlineName = radioChannelBean.getRadioName() + " " + radioChannelBean.getRadioChannel();
                        nowPlayName = radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName();
                        if (nowPlayName.length() > 0)
                            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", true);
                    }
                }
            }
        });
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_play_name = (TextView) rootView.findViewById(R.id.tv_play_name);
        rvTop = (RecyclerView) rootView.findViewById(R.id.rv_top);
        // Horizontal gallery whose items shrink with distance from the centre through Transformer.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.attach(rvTop);
        layoutManager.setItemTransformer(new RadioChannelNewFragment.Transformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // A new station drops any chosen replay.
                nowVideoProgramBean = null;
                // Wraps the position into the data range; for example, with 5 stations position 5
                // becomes 0 and 7 becomes 2.
                position = position % radioChannelTopAdapter.getData().size();
                LogUtil.d("position = " + position);
                radioChannelBean = (RadioChannelBean) radioChannelTopAdapter.getData().get(position);
                path = radioChannelBean.getRadioUrlForandroid();
                imageurl = radioChannelBean.getRadioPicurl();
                tv_name.setText(radioChannelBean.getRadioName() + " " + radioChannelBean.getRadioChannel());

                if (radioProgramNewAdapter != null) {
                    radioProgramNewAdapter.clearList();

                    // Rows are marked as playing by state 1; the schedule stays empty when the
                    // station has no menu list.
                    if (radioChannelBean.getOnlineMenuList() != null) {
                    for (int i = 0; i < radioChannelBean.getOnlineMenuList().size(); i++) {
                        if (radioChannelBean.getOnlineMenuList().get(i).getState() == 1) {
                            nowPosition = i;
                        }
                    }
                    for (int i = 0; i < radioChannelBean.getOnlineMenuList().size(); i++) {
                        VideoProgramBean videoProgramBean = radioChannelBean.getOnlineMenuList().get(i);
                            if (videoProgramBean.getState() == 1) {
                                videoProgramBean.setNowPlay(true);
                            }else{
                                videoProgramBean.setNowPlay(false);
                            }
                    }
                    radioProgramNewAdapter.addAllData(radioChannelBean.getOnlineMenuList());
                    }
                    radioProgramNewAdapter.notifyDataSetChanged();
                    // The day strip is rebuilt only when the station has days; otherwise it keeps
                    // whatever the previous station set.
                    if(radioChannelBean.getOnlineMenuDays()!=null){
                        List<VideoWeekBean> onlineMenuDays = radioChannelBean.getOnlineMenuDays();
                        initTopData(rootView,onlineMenuDays,radioProgramNewAdapter);
                    }
                    TopSmoothScroller mLinearSmoothScroller =
                            new TopSmoothScroller(getActivity());
                    mLinearSmoothScroller.setTargetPosition(nowPosition);
                    rv_radio_program.getLayoutManager().startSmoothScroll(mLinearSmoothScroller);
                }
                tv_play_name.setText(radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName().trim());
                // When playing, AddLive is sent with nowId before it is updated, the old stream
                // gets its leave call, the new station is recorded with its enter call, and
                // playback restarts on the live URL.
                if (isPlay) {
                    AddLive addLive = new AddLive(nowId);
                    UseCaseHandler.getInstance().execute(addLive, null, null);
                    if (nowPlayName.length() > 0)
                        SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", false);
                    nowId = radioChannelBean.getId() + "";
                    nowOnlineName = radioChannelBean.getRadioName() + " " + radioChannelBean.getRadioChannel();
                    nowPlayName = radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName();
                    if (nowPlayName.length() > 0)
                        SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", true);
                    onPlay();
                }
            }
        });
        rv_radio_program = (RecyclerView) rootView.findViewById(R.id.rv_radio_program);
        rv_radio_program.setLayoutManager(new LinearLayoutManager(getContext()));
        SmartRefreshLayout sp = (SmartRefreshLayout) rootView.findViewById(R.id.sp);
        smartRefresh = new SmartRefresh(sp);
        // Pull-to-refresh stops a prepared player and reloads the stations, passing false where
        // the first load passes true.
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPlayer.isPrepared()) {
                    mPlayer.stop();
                    isPlay = false;
                    iv_play.setSelected(false);
                }
                mPresenter.getRadioChanel(false);
            }
        });
        mPresenter.getRadioChanel(true);
        // Tells the parent not to intercept touches so horizontal swipes stay with the gallery;
        // returning false lets the gallery still handle the event.
        rvTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rvTop.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call and keeps the latest one in bottomSheetDialog, which
     * the close icon cancels; an empty or null list shows the sheet with no adapter.
     */
    public void showTvMenu(List<VideoProgramBean> listBeans) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_playbill, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_common);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (listBeans != null && listBeans.size() > 0) {
            PlayBillAdapter radioChannelAdapter = new PlayBillAdapter(getContext(), listBeans);
            recyclerView.setAdapter(radioChannelAdapter);
        }
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // The content view's parent exists only after setContentView, so the behaviour is read
        // here.
        BottomSheetBehavior myBehavior = BottomSheetBehavior.from((View) view.getParent());
        myBehavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
    }

    protected int getPeekHeight() {
        // For example, a 1920 px screen gives 1920 - 640 = 1280; integer division rounds the
        // removed third down.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //弹窗高度为屏幕高度的2/3
        return peekHeight - peekHeight / 3;
    }

    /**
     * Smooth scroller used for the schedule list so the target row lines up with the start edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }    //目标view滚动到屏幕最上方

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }    //目标view滚动到屏幕最左边
    }


    /**
     * Syncs with a prepared event: a prepared player restarts through onPlay when playing or
     * pauses when not, and an unprepared player always goes through onPlay.
     */
    @Subscribe
    public void videoPreparedEvent(AudioPreparedEvent audioPreparedEvent) {
        LogUtil.d("isPlay = " + audioPreparedEvent.isPlay);
        isPlay = audioPreparedEvent.isPlay;
        if (ll_waveview != null) {
            ll_waveview.setVisibility(isPlay ? View.VISIBLE : View.GONE);
        }
        if (mPlayer.isPrepared()) {
            if (isPlay) {
                onPlay();
                ll_waveview.setVisibility(View.VISIBLE);
            } else {
                mPlayer.pause();
                ll_waveview.setVisibility(View.GONE);
                radioChannelTopAdapter.setPlay(false);
            }

        } else {
            onPlay();
        }
    }

    /**
     * Mirrors an outside play-state change onto the play button and the wave view without touching
     * the player.
     */
    @Subscribe
    public void onAudioPlay(AudioPlay audioPlay) {
        Log.e("ssssss", "audioPlay:" + audioPlay.isPlay);
        isPlay = audioPlay.isPlay;
        iv_play.setSelected(isPlay);
        if (ll_waveview != null) {
            ll_waveview.setVisibility(isPlay ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Scrolls the gallery to the station whose id matches the event; the last match wins, and with
     * no match it scrolls to position 0. isPlay is set first, and the selection listener reads it.
     */
    @Subscribe
    public void onTabChange(RadioEvent audioPlay) {
        isPlay = true;
        if (radioChannelTopAdapter != null) {
            int j = 0;
            List data = radioChannelTopAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (((RadioChannelBean) data.get(i)).getId() == audioPlay.id) {
                    j = i;
                }
            }
            rvTop.smoothScrollToPosition(j);

        }
        if (ll_waveview != null)
            ll_waveview.setVisibility(isPlay ? View.VISIBLE : View.GONE);
    }

    /**
     *  夜间模式推送监听
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNight(NightModeEvent messageEvent) {
        // Runs on the main thread; night mode uses the same background as the initial one, and the
        // schedule is redrawn so its rows follow the mode.
        if (rv_top_bg != null) {
            if (messageEvent.isNight) {
                rv_top_bg.setBackgroundResource(R.drawable.shape_444_7);
            } else {
                rv_top_bg.setBackgroundResource(R.drawable.shape_f8_7);
            }
        }
        if (radioProgramNewAdapter != null) {
            radioProgramNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing without a path; otherwise it resets the player before setting the new path. If
     * prepareAsync throws IllegalStateException, the player is reset again, yet isPlay still
     * becomes true.
     */
    private void onPlay() {
        if (path != null) {
            ll_waveview.setVisibility(View.VISIBLE);
            mPlayer.reset();
            mPlayer.setPath(path);
            try {
                mPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mPlayer.reset();
            }

            isPlay = true;
        }
    }

    @Override
    public void showListData(List list, boolean isLoadMore) {
        // Closes the refresh indicator before anything else, so a pull-to-refresh ends even when
        // the activity is gone.
        smartRefresh.close();

        if (getActivity() != null) {
            ll_waveview.setVisibility(View.GONE);
            if (list != null) {
                if (list.size() > 0) {
                    // Only the first result's station list is used, and it must not be empty,
                    // since its first station is marked selected.
                    RadioMainBean radioMainBean = (RadioMainBean) list.get(0);
                    radioMainBean.getRadio().get(0).setSelect(true);
                    radioChannelTopAdapter = new RadioChannelTopAdapter(getActivity(), radioMainBean.getRadio());
                    rvTop.setAdapter(radioChannelTopAdapter);
                    // Scrolls to the position equal to the station count; the selection listener
                    // wraps such positions with the modulo above.
                    rvTop.smoothScrollToPosition(radioMainBean.getRadio().size());
                    rv_radio_program.setAdapter(radioProgramNewAdapter);
                    // After 700 ms the play button is pressed unless it already shows as selected,
                    // so the first load starts playback by itself.
                    new CountDownTimer(700, 700) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            LogUtil.d("select = " + iv_play.isSelected());
                            if (!iv_play.isSelected())
                                iv_play.callOnClick();
                        }
                    }.start();

                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("mPlayer on stop");
        // Sends the leave call for the last recorded stream; the name check skips it when nothing
        // was reported as entered.
        if (nowPlayName.length() > 0)
            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged =" + hidden + "--- fragmentName =" + fragmentName);
        // Hiding stops the player rather than pausing it and resets the play UI, but leaves isPlay
        // as it is.
        if (hidden) {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    LogUtil.d("mPlayer on hidden");
                    mPlayer.stop();
                }
                if (ll_waveview != null)
                    ll_waveview.setVisibility(View.GONE);
                if (iv_play != null)
                    iv_play.setSelected(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("mPlayer on onPause");

    }

    /**
     * If the player is still playing, the selected station is handed to the floating player: ids
     * go into ProjectApplication statics and a RadioListEvent is posted and given to the
     * activity's floating view. Otherwise the player is reset and showRadio is cleared; when
     * playing with no station, neither happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        EventBus.getDefault().unregister(this);
        LogUtil.d("mPlayer = " + mPlayer.isPlaying());
        if (mPlayer.isPlaying()) {
            RadioListEvent radioListEvent = new RadioListEvent();
            radioListEvent.listBeans = null;
            if (radioChannelBean != null) {
                NewsListBean newsListBean = new NewsListBean();
                ProjectApplication.nowPlayId = radioChannelBean.getId() + "";
                ProjectApplication.nowName = radioChannelBean.getRadioName();
                // Concatenation turns a null name into the text "null".
                ProjectApplication.nowPlayName = radioChannelBean.getNowPlayingName() + "";
                newsListBean.setTopicName(radioChannelBean.getRadioName());
                newsListBean.setClassId(radioChannelBean.getId() + "");
                newsListBean.setTitle(radioChannelBean.getNowPlayingName());
                MediaBean mediaBean = new MediaBean();
                // Prefers the current path, which may be a replay URL, over the station's live
                // URL.
                if (path != null && path.length() > 0) {
                    mediaBean.setUrl(path);
                } else {
                    mediaBean.setUrl(radioChannelBean.getRadioUrlForandroid());
                }
                mediaBean.setPicUrl(radioChannelBean.getRadioPicurl());
                newsListBean.setAudioUrl(mediaBean);
                List<String> list = new ArrayList<>();
                list.add(radioChannelBean.getRadioPicurl());
                newsListBean.setListPicUrl(list);
                radioListEvent.now = newsListBean;
                ProjectApplication.showRadio = true;
                EventBus.getDefault().post(radioListEvent);
                ((BaseActivity) getActivity()).floatingDragger.initRadio(radioListEvent);
            }

        } else {
            mPlayer.reset();
            ProjectApplication.showRadio = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses the Glide requests tied to this fragment once its views are gone.
        MyGlideUtils.pauseRequests(this);
    }

    @Override
    public void bindPresenter(RadioChannelContract.Presenter presenter) {
        // Must be called before initView, which requests stations through this presenter.
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void showRadioProgramList(List<RadioProgramBean> list) {
        smartRefresh.close();
        // The list must not be null; only the first program's name is shown.
        if (list.size() > 0) {
            tv_play_name.setText(list.get(0).getRamName());
        }

    }

    public void setNowPlay(String id) {

    }

    public void setFragmentName(String fragmentName) {
        // Used only in log output in this class.
        this.fragmentName = fragmentName;
    }

    /**
     * Controller adapter that reflects the play state on the play image found in the root view it
     * is given, and reports play clicks to the registered listener.
     */
    class RadioMediaController extends MediaControllerAdapter implements View.OnClickListener {

        private View mRootView;
        private MediaController.OnPlayClickListener mOnPlayClickListener;
        private ImageView iv_play;
        private ProgressWheel pb;

        public RadioMediaController(View rootView) {
            this.mRootView = rootView;
            initView();
        }


        /**
         * The click listener is attached only when the layout contains the play image.
         */
        private void initView() {
            iv_play = mRootView.findViewById(R.id.iv_play);
            pb = mRootView.findViewById(R.id.pb);
            if (iv_play != null) {
                iv_play.setOnClickListener(this);
            }
        }

        @Override
        public void showPlay() {
            if (iv_play != null) {
                iv_play.setSelected(true);
            }
        }

        @Override
        public void showPause() {
            if (iv_play != null) {
                iv_play.setSelected(false);
            }
        }

        @Override
        public void onClick(View view) {
            // Only clicks from a view with id iv_play_or_pause are handled; an empty
            // RadioListEvent is posted when a listener is registered, then the listener receives
            // the current selected state.
            if (view.getId() == R.id.iv_play_or_pause) {
                if (mOnPlayClickListener != null) {
                    EventBus.getDefault().post(new RadioListEvent());
                }
                mOnPlayClickListener.onClickPlay(iv_play.isSelected());
            }
        }

        @Override
        public void setOnPlayClickListener(MediaController.OnPlayClickListener onPlayClickListener) {
            mOnPlayClickListener = onPlayClickListener;
        }

        @Override
        public void showBufferProgress(long progress) {
        }
    }


    /**
     * Scales each gallery item by 1 - 0.3 * |fraction| about a pivot a third of the way in; for
     * example, fraction 0 gives 1.0, 0.5 gives 0.85 and 1 gives 0.7.
     */
    public class Transformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX((float) item.getWidth() / 3);
            item.setPivotY((float) item.getHeight() / 3);
            float currentScale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(currentScale);
            item.setScaleY(currentScale);
        }
    }
}
