/*
 * Shows a live radio screen: a horizontal gallery of stations, the selected station's playbill and
 * a play button that drives the application's shared radio player. Startup asks the presenter for
 * stations, showListData installs them in the gallery, and each gallery selection fills the shared
 * fields path, imageurl and radioChannelBean, which onPlay and the click handlers then read. Play
 * state is kept in isPlay and is updated from user clicks, visibility changes and EventBus events.
 * nowId, nowOnlineName and nowPlayName hold the station whose live listening session was last
 * reported, so each start can later be matched by an end report. When the fragment is destroyed
 * while audio still plays, the current station is handed to the activity's floating player.
 */
package com.ixberix.qidian.module.media.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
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
import com.ixberix.qidian.eventbus.AudioPlay;
import com.ixberix.qidian.eventbus.AudioPreparedEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RadioEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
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
 * Implements the contract's View, so bindPresenter must run before initView, because initView
 * calls mPresenter straight away.
 */
public class RadioChannelNewFragmentBAK extends BaseFragment implements RadioChannelContract.View, OnCustomClickListener {
    private ImageView iv_back;
    private PlayBillAdapter radioProgramNewAdapter;
    /**
     * Taken from the application rather than created here, so pausing, stopping or resetting it
     * also affects any other screen that uses the same radio player.
     */
    private MediaPlayer mPlayer = ProjectApplication.getRadioPlayer();
    private RelativeLayout ll_base;
    private LinearLayout ll_waveview;
    private RadioIntentBean radioIntentBean;

    private ImageView iv_play;
    private ImageView iv_tv_more;
    private TextView tv_more;
    /**
     * True while this screen regards audio as playing. Click handlers, onPlay, visibility
     * callbacks and the AudioPreparedEvent, AudioPlay and RadioEvent handlers all write it.
     */
    private boolean isPlay = false;
    /**
     * Set when the page becomes visible, so that a "leave" statistic is only sent after a matching
     * "enter" statistic.
     */
    private boolean isStatics=false;
    /**
     * Stream URL of the selected station, set in onItemSelected. onPlay does nothing while it is
     * null.
     */
    private String path;
    /**
     * Picture of the selected station, loaded into the floating player's drawable when playback
     * starts from the play button.
     */
    private String imageurl;

    public static final String TAG = "radio_channel";
    private String fragmentName;
    private ProgressBar progress;
    private RecyclerView rv_radio_program;
    private TextView tv_name;
    private TextView tv_play_name;
    private RecyclerView rvTop;


    private RadioChannelBean radioChannelBean;

    private RadioChannelTopAdapter radioChannelTopAdapter;
    private RecyclerView recyclerView;
    private BottomSheetDialog bottomSheetDialog;
    private RelativeLayout rv_top_bg;

    public RadioChannelNewFragmentBAK() {
        super(R.layout.frg_radio_new_channel);
    }

    /**
     * Sets the music stream to 60 divided by the stream maximum, using integer division. For
     * example, a maximum of 15 gives level 4, and a maximum of 100 gives 0.
     */
    public void setVolumeHalf() {
        AudioManager audioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(audioManager!=null){
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 60 / max, 0);
        }

    }

    /**
     * These three describe the station of the open listening session. A start or end report is
     * sent only while nowPlayName is non-empty.
     */
    private String nowId="";
    private String nowPlayName="";
    private String nowOnlineName="";
    /**
     * Sends page statistics and pauses playback when the page stops being visible. Trace: an
     * initial false does nothing; true sets isStatics and reports entry; a later false clears
     * isStatics and reports exit once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //可见状态
            isStatics=true;
        }
        if(isStatics){
            if (isVisibleToUser){
                SmcicUtil.appViewScreen("听广播", "", "", "听广播", true);
            }else {
                isStatics=false;
                SmcicUtil.appViewScreen("听广播", "", "", "听广播", false);
            }
        }


        LogUtil.d("isVisibleToUser = " + isVisibleToUser);
        // Pauses rather than stops, so the prepared stream stays loaded and the play button can
        // resume it without preparing again. The view null checks cover calls that arrive before
        // initView has found the views.
        if (!isVisibleToUser) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                if (ll_waveview != null) {
                    ll_waveview.setVisibility(View.GONE);
                }
                if (radioChannelTopAdapter != null) {
                    radioChannelTopAdapter.setPlay(false);
                }
                if (iv_play != null) {
                    iv_play.setSelected(false);
                }
                isPlay = false;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers with EventBus for the @Subscribe handlers below. onDestroy unregisters.
        EventBus.getDefault().register(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ll_waveview = (LinearLayout) rootView.findViewById(R.id.ll_waveview);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        rv_top_bg= (RelativeLayout) rootView.findViewById(R.id.rv_top_bg);
        // Chooses the card background from the current night mode. isNight updates it later when
        // the mode changes.
        if (ProjectApplication.isInNightMode()) {
            rv_top_bg.setBackgroundResource(R.drawable.shape_444_7);
        } else {
            rv_top_bg.setBackgroundResource(R.drawable.shape_f8_7);

        }

        // Created empty here. onItemSelected refills it, and showListData attaches it to the
        // playbill list.
        radioProgramNewAdapter = new PlayBillAdapter(getContext(), new ArrayList());
        ll_base = (RelativeLayout) rootView.findViewById(R.id.ll_base);

        iv_play = (ImageView) rootView.findViewById(R.id.iv_play);
        iv_tv_more = (ImageView) rootView.findViewById(R.id.iv_tv_more);
        tv_more = (TextView) rootView.findViewById(R.id.tv_more);
        // tv_more and iv_tv_more share the same handler. It marks the menu entry whose name equals
        // the station's now-playing name, clears the mark on every other entry, then opens the
        // playbill sheet.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioChannelBean != null && radioChannelBean.getOnlineMenuList() != null) {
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
        });

        iv_tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioChannelBean != null && radioChannelBean.getOnlineMenuList() != null) {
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
        });
        radioIntentBean = new RadioIntentBean();
        // With a prepared player, the button toggles play and pause. Without one, it starts
        // preparing the stream and opens a listening session in the statistics.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPrepared()) {
                    if (!isPlay) {
                        isPlay = true;
                        // onPlay resets and prepares the stream again from path, so resuming
                        // restarts the live stream rather than continuing from the pause point.
                        onPlay();
                        iv_play.setSelected(true);
                        // When the activity's floating player is on screen, the station picture is
                        // loaded into ProjectApplication.radioDrawable, and 500 ms later the
                        // floating view shows whatever drawable is stored there. If Glide has not
                        // finished by then, the drawable stored earlier is shown.
                        if (((BaseActivity) getActivity()).floatingDragger.floatingDraggedView.getVisibility() == View.VISIBLE) {
                            Glide.with(ProjectApplication.getInstance())
                                    .asDrawable().load(imageurl).fitCenter()
                                    .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                            ProjectApplication.radioDrawable = drawable;
                                            LogUtil.d("radioDrawable =" + drawable);
                                        }
                                    });
                            if (((BaseActivity) getActivity()).floatingDragger.floatingDraggedView != null) {

                                new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long l) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        ((BaseActivity) getActivity()).floatingDragger.floatingDraggedView
                                                .showMenuDraw(ProjectApplication.radioDrawable);
                                    }
                                }.start();

                            }

                        }

                        ll_waveview.setVisibility(View.VISIBLE);
                    } else {
                        isPlay = false;
                        iv_play.setSelected(false);
                        mPlayer.pause();
                        ll_waveview.setVisibility(View.GONE);
                    }
                } else {
                    // isPlay is not set here directly; onPlay sets it, but only when path is
                    // known.
                    iv_play.setSelected(true);
                    onPlay();
                    if (radioChannelBean != null) {
                        nowId = radioChannelBean.getId() + "";
                        nowOnlineName = radioChannelBean.getRadioName();
                        nowPlayName = radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName();
                        if (nowPlayName.length()>0){
                            SmcicUtil.LiveInOut(nowId,"",nowOnlineName,"","",nowPlayName,LiveInOutProto.LiveType.AUDIO,"","",true);
                        }

                    }
                }
            }
        });

        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_play_name = (TextView) rootView.findViewById(R.id.tv_play_name);
        rvTop = rootView.findViewById(R.id.rv_top);
        // GalleryLayoutManager centres one item at a time and reports it through the selection
        // listener. Transformer scales the side items down.
        GalleryLayoutManager manager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL); // 第一个参数是方向
        manager.attach(rvTop);
        manager.setItemTransformer(new Transformer());
        manager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // The gallery position is folded into the data range. For example, with 5
                // stations, position 7 becomes index 2.
                position = position % radioChannelTopAdapter.getData().size();
                LogUtil.d("position = " + position);
                radioChannelBean = (RadioChannelBean) radioChannelTopAdapter.getData().get(position);
                path = radioChannelBean.getRadioUrlForandroid();
                imageurl = radioChannelBean.getRadioPicurl();
                tv_name.setText(radioChannelBean.getRadioName());
                if(radioProgramNewAdapter!=null){
                    radioProgramNewAdapter.clearList();
                    if (radioChannelBean.getOnlineMenuList() != null) {
                    // Picks the entry with state 1 as the scroll target. If several entries match,
                    // the last one wins. If none match, nowPosition keeps its previous value,
                    // which starts at 0.
                    for (int i = 0; i <radioChannelBean.getOnlineMenuList().size() ; i++) {
                        if(radioChannelBean.getOnlineMenuList().get(i).getState()==1){
                            nowPosition=i;
                        }
                    }
                    radioProgramNewAdapter.addAllData(radioChannelBean.getOnlineMenuList());
                    }
                    radioProgramNewAdapter.notifyDataSetChanged();
                    // TopSmoothScroller snaps the target row to the top of the list, so the
                    // current programme is shown first.
                    TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
                    scroller.setTargetPosition(nowPosition);
                    ((LinearLayoutManager) rv_radio_program.getLayoutManager()).startSmoothScroll(scroller);
                }

                tv_play_name.setText("正在播放:" + (radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName().trim()));
                // While audio is playing, switching stations closes the old listening session,
                // opens one for the new station, and restarts the player on the new path.
                if (isPlay) {
                   if (nowPlayName.length()>0){
                       SmcicUtil.LiveInOut(nowId,"",nowOnlineName,"","",nowPlayName,LiveInOutProto.LiveType.AUDIO,"","",false);
                   }
                    nowId = radioChannelBean.getId() + "";
                    nowOnlineName = radioChannelBean.getRadioName();
                    nowPlayName = radioChannelBean.getNowPlayingName() == null ? "" : radioChannelBean.getNowPlayingName();
                    if (nowPlayName.length()>0){
                        SmcicUtil.LiveInOut(nowId,"",nowOnlineName,"","",nowPlayName,LiveInOutProto.LiveType.AUDIO,"","",true);
                    }
                    onPlay();
                }
            }
        });

        rv_radio_program = (RecyclerView) rootView.findViewById(R.id.rv_radio_program);
        rv_radio_program.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        // Pull to refresh stops a prepared player, clears the play state and asks for the stations
        // again. The false argument differs from the initial request made below with true.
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


        // Stops the parent from taking horizontal swipes, so the gallery can scroll inside the
        // refresh layout.
        rvTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rvTop.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Index in the playbill of the programme with state 1. It is shared across station selections
     * because it is a field.
     */
    private int nowPosition=0;
    /**
     * Builds a new bottom sheet on every call and stores it in bottomSheetDialog for the close
     * button. The list gets an adapter only when data has entries, so an empty or null menu shows
     * an empty sheet.
     */
    public void showTvMenu(List<VideoProgramBean> data) {
        View contentView = View.inflate(getContext(), R.layout.dia_sheet_playbill, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_common);
        ImageView mClose = (ImageView) contentView.findViewById(R.id.iv_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (data != null && data.size() > 0) {
            PlayBillAdapter baseQuickAdapter = new PlayBillAdapter(getContext(), data);
            recyclerView.setAdapter(baseQuickAdapter);
        }
        //初始化bottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        //给bottomSheetDialog添加布局
        bottomSheetDialog.setContentView(contentView);
        //获得bottomSheetDialog的行为并设置折叠高度
        BottomSheetBehavior.from((View) contentView.getParent()).setPeekHeight(getPeekHeight());
        //显示bottomSheetDialog
        bottomSheetDialog.show();
    }

    /**
     * Returns two thirds of the screen height. For example, 1920 pixels gives 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        //获取系统的高度
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int peekHeight = outMetrics.heightPixels;
        //弹窗高度为屏幕高度的三分之二
        return peekHeight - peekHeight / 3;
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. While the player is
     * prepared, true plays again through onPlay and false pauses and clears the gallery's play
     * mark. An unprepared player is always sent to onPlay.
     */
    @Subscribe
    public void videoPreparedEvent(AudioPreparedEvent event) {
        LogUtil.d("isPlay = " + event.isPlay);
        isPlay = event.isPlay;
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
     * Mirrors a play state announced elsewhere onto the button and the wave view. It does not
     * touch the player.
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
     * Scrolls the gallery to the station whose id matches the event. If several match, the last
     * one is used; if none match, the gallery scrolls to index 0. isPlay is set first, so the
     * resulting selection callback restarts playback on the new station.
     */
    @Subscribe
    public void onTabChange(RadioEvent audioPlay) {
        isPlay = true;
        if (radioChannelTopAdapter != null) {
            List<RadioChannelBean> list = radioChannelTopAdapter.getData();
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                RadioChannelBean radioChannelBean = list.get(i);
                if (radioChannelBean.getId() == audioPlay.id) {
                    num = i;
                }
            }

            rvTop.smoothScrollToPosition(num);

        }

        if (ll_waveview != null) {
            ll_waveview.setVisibility(isPlay ? View.VISIBLE : View.GONE);
        }
    }


    private SmartRefresh smartRefresh;

    /**
     * Only the first list element is read, as a RadioMainBean holding the stations. Its first
     * station is marked selected before a new top adapter is installed and the gallery is scrolled
     * to position 0. An empty or null list only closes the refresh indicator.
     */
    @Override
    public void showListData(List list, boolean isLoadMore) {
        smartRefresh.close();
        if (list != null && list.size() > 0) {
            RadioMainBean radioMainBean = (RadioMainBean) list.get(0);
            radioMainBean.getRadio().get(0).setSelect(true);

            radioChannelTopAdapter = new RadioChannelTopAdapter(getActivity(), radioMainBean.getRadio());
            rvTop.setAdapter(radioChannelTopAdapter);
            rvTop.smoothScrollToPosition(0);
            rv_radio_program.setAdapter(radioProgramNewAdapter);
        }
    }

    /**
     * Ends the open listening session whenever the fragment stops, provided a programme name was
     * recorded.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("mPlayer on stop");
        if (nowPlayName.length()>0){
            SmcicUtil.LiveInOut(nowId,"",nowOnlineName,"","",nowPlayName,LiveInOutProto.LiveType.AUDIO,"","",false);
        }
    }

    /**
     * Hiding stops the player, unlike setUserVisibleHint, which pauses it. A later play therefore
     * always prepares again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged =" + hidden + "--- fragmentName =" + fragmentName);
        if (hidden) {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    LogUtil.d("mPlayer on hidden");
                    mPlayer.stop();
                }
                if (ll_waveview != null) {
                    ll_waveview.setVisibility(View.GONE);
                }
                if (iv_play != null) {
                    iv_play.setSelected(false);
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("mPlayer on onPause");
    }

    /**
     * The presenter is dropped and EventBus unregistered first. If audio is still playing, the
     * current station is packed into a NewsListBean and written to the ProjectApplication globals.
     * It is then posted as a RadioListEvent and given to the activity's floating player, so
     * listening continues after this screen is gone. Otherwise showRadio is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        EventBus.getDefault().unregister(this);
        if (mPlayer.isPlaying()) {

            RadioListEvent radioListEvent = new RadioListEvent();
            radioListEvent.listBeans=null;
            if (radioChannelBean != null) {
                NewsListBean now = new NewsListBean();
                ProjectApplication.nowPlayId=radioChannelBean.getId() + "";
                ProjectApplication.nowName=radioChannelBean.getRadioName();
                // The string concatenation turns a null now-playing name into the text "null"
                // rather than null.
                ProjectApplication.nowPlayName=radioChannelBean.getNowPlayingName() + "";
                now.setTopicName(radioChannelBean.getRadioName());
                now.setClassId(radioChannelBean.getId() + "");
                now.setTitle(radioChannelBean.getNowPlayingName());
                MediaBean audioUrl = new MediaBean();
                audioUrl.setUrl(radioChannelBean.getRadioUrlForandroid());
                audioUrl.setPicUrl(radioChannelBean.getRadioPicurl());
                now.setAudioUrl(audioUrl);
                List<String> listPicUrl = new ArrayList<>();
                listPicUrl.add(radioChannelBean.getRadioPicurl());
                now.setListPicUrl(listPicUrl);
                radioListEvent.now = now;
                ProjectApplication.showRadio = true;
                EventBus.getDefault().post(radioListEvent);
                ((BaseActivity) getActivity()).floatingDragger.initRadio(radioListEvent);
            }
        }else {
            ProjectApplication.showRadio = false;
        }
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showLoadingFooter(boolean isShowDecoration) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onCustomerListener(View view, int position) {

    }

    /**
     * Pauses Glide requests tied to this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyGlideUtils.pauseRequests(this);
    }

    @Override
    public void bindPresenter(RadioChannelContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    /**
     * Adapter-based controller that reflects play and pause on its own iv_play. On a click with id
     * iv_play_or_pause, it posts an empty RadioListEvent before forwarding the button's selected
     * state to the listener.
     */
    class RadioMediaController extends MediaControllerAdapter implements View.OnClickListener {

        private ImageView iv_play;
        private ProgressWheel pb;

        public RadioMediaController(View view) {
            this.mRootView = view;
            initView();
        }

        private void initView() {
            iv_play = (ImageView) mRootView.findViewById(R.id.iv_play);
            pb = mRootView.findViewById(R.id.pb);
            if (iv_play != null) {
                iv_play.setOnClickListener(this);
            }
        }


        @Override
        public void showBufferProgress(long total) {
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
            int id = view.getId();
            if (id == R.id.iv_play_or_pause) {
                if (mOnPlayClickListener != null) {
                    EventBus.getDefault().post(new RadioListEvent());
                    // Passes the state as it was before the click, so true means the button showed
                    // playing.
                    mOnPlayClickListener.onClickPlay(iv_play.isSelected());
                }
            }
        }

        private MediaController.OnPlayClickListener mOnPlayClickListener;

        @Override
        public void setOnPlayClickListener(MediaController.OnPlayClickListener onPlayClickListener) {
            mOnPlayClickListener = onPlayClickListener;
        }

        private View mRootView;
    }

    private RadioChannelContract.Presenter mPresenter;
    /**
     * Runs on the main thread because it changes view backgrounds. Refreshing the adapter lets the
     * playbill rows redraw with the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNight(NightModeEvent messageEvent){
        if(this.rv_top_bg!=null){

            if(messageEvent.isNight)
                this.rv_top_bg.setBackgroundResource(R.drawable.shape_444_7);
            else
                this.rv_top_bg.setBackgroundResource(R.drawable.shape_f8_7);
        }
        if(radioProgramNewAdapter!=null)
            radioProgramNewAdapter.notifyDataSetChanged();

    }
    /**
     * Shows the first programme's name as the one now playing. An empty list leaves the label
     * unchanged.
     */
    @Override
    public void showRadioProgramList(List<RadioProgramBean> list) {
        smartRefresh.close();
        if (list.size() > 0) {
            tv_play_name.setText("正在播放:" + list.get(0).getRamName());
        }

    }

    /**
     * Always resets the player before setting the path, so any earlier stream is dropped.
     * prepareAsync returns before the stream is ready. If it throws IllegalStateException, the
     * player is reset again, but isPlay is still set to true.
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
    protected void initCommonView(Bundle savedInstanceState) {

    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }


    /**
     * Shrinks gallery items by their distance from the centre, with the pivot at one third of the
     * item's width and height. A fraction of 0 gives scale 1.0; a fraction of ±1 gives 0.7.
     */
    public class Transformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 3f);
            item.setPivotY(item.getHeight() / 3f);
            float scale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }
    /**
     * Smooth scroller that aligns the target with the start edge on both axes instead of scrolling
     * the least distance needed to show it.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }
        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    public void setNowPlay(String nowPlayName) {

    }
}
