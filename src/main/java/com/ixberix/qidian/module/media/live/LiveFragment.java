/*
 * Shows a live stream in a 16:9 area above a refreshable list of the channel's programs, and lets
 * the user switch the stream into a full-screen landscape overlay. One TextureView and two
 * controllers are created in initView; showItemVideo and showFullVideo move the texture and the
 * matching controller between the inline container and a FullScreenView added to the window,
 * pointing the player at them each time. The presenter fills the list, and showListData scrolls it
 * toward the program whose time range contains now. The player is prepared from the path argument
 * on creation and released in onDestroy.
 */
package com.ixberix.qidian.module.media.live;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.LiveProgramAdapter;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class LiveFragment extends BaseRefreshFragment implements LiveContract.View {

    /**
     * One player for the fragment's lifetime; the play listener prepares it again from mPath when
     * it is not prepared.
     */
    private MediaPlayer mPlayer = new CustomIjkPlayer();
    private LiveContract.Presenter mPresenter;
    /**
     * Shared by both containers: the video and controller views always fill whichever parent holds
     * them.
     */
    private RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    private TextureView mVideoView;
    private View mTopControllerView;
    private View mFullScreenControllerView;
    private FullScreenView mFullView;
    private FullScreenMediaController mFullScreenMediaController;
    private ItemMediaController mItemMediaController;
    private RelativeLayout mTopRoot;
    private ImageView iv_back;
    private String mPath;
    private String mId, dar;

    public LiveFragment() {
        super(R.layout.frg_live);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Programs load here only if a presenter was bound before the view is set up.
        if (null != mPresenter) {
            showLoading();
            mPresenter.refreshData();
        }
        // The video surface is built in code so it can be moved between the inline container and
        // the full-screen overlay.
        mVideoView = new TextureView(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mTopControllerView = inflater.inflate(R.layout.common_live_video_controller, null);
        mItemMediaController = new ItemMediaController(mTopControllerView);
        mItemMediaController.setOnFullClickListener(clickFullListener);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        // Both controllers hide the seek bar, and the full-screen one also hides sharing.
        mItemMediaController.showSeekBar(false);

        mFullScreenControllerView = inflater.inflate(R.layout.common_full_screen_video_controller, null);
        mFullScreenMediaController = new FullScreenMediaController(mFullScreenControllerView);
        mFullScreenMediaController.setOnFullClickListener(clickFullListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.showSeekBar(false);
        mFullScreenMediaController.setShare(false);

        mTopRoot = (RelativeLayout) rootView.findViewById(R.id.rl_controller);

        // Keeps the inline player area at a 16:9 ratio.
        MyViewUtil.setViewRatio(getContext(), mTopRoot, 16, 9);

        mFullView = new FullScreenView(getContext());
        // Back from the full-screen overlay returns to the inline player, the same as the
        // full-screen toggle.
        mFullView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Arguments come from the hosting activity's intent extras; a missing extra gives a null
        // string, and a missing bundle fails here.
        Bundle bundle = getArguments();
        mPath = (String) bundle.get("path");
        mId = (String) bundle.get("id");
        dar = (String) bundle.get("dar");

        ((CustomIjkPlayer) mPlayer).setmUpdate(true, dar);

        mPlayer.setPath(mPath);
        //如果电台在播放，暂停。
        if(ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null){
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        // If prepareAsync throws IllegalStateException the player is reset and showItemVideo is
        // skipped, so the inline container gets neither the video view nor a controller.
        try {
            mPlayer.prepareAsync();
            showItemVideo();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayer.reset();
        }

    }

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        return new LiveProgramAdapter(getContext(), new ArrayList());
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void bindPresenter(LiveContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }


    @Override
    protected void onRefreshData() {
        if (null != mPresenter) {
            mPresenter.refreshData();
        }
    }

    @Override
    protected void onLoadMore() {
        // The program list has no paging: load-more just hides the footer.
        showLoadingFooter(false);
    }

    @Override
    public void showListData(List list, boolean isEnd) {
        super.showListData(list, isEnd);
        //自动定位到正在播放的
        String dateTimeStr = "yyyy-MM-dd";
        // Program times hold the time of day, so each is joined to today's date, e.g. start
        // "19:00:00" becomes today's date plus " 19:00:00"; the pattern reads up to the minutes.
        SimpleDateFormat formater = new SimpleDateFormat(dateTimeStr);
        String dateStr = formater.format(Calendar.getInstance().getTime());
        // The date prefix and the current time are each read once, so every program is compared
        // against the same moment.
        long currTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The loop does not stop at a match; if ranges overlap, the last matching program decides
        // the scroll.
        for (int i = 0; i < list.size(); i++) {
            VideoProgramBean programBean = (VideoProgramBean) list.get(i);
            String startStr = String.format("%s %s", dateStr, programBean.getOlmStart());
            String endStr = String.format("%s %s", dateStr, programBean.getOlmEnd());
            try {
                // A time that fails to parse only skips that program; the loop goes on to the next
                // one.
                Date startDate = sdf.parse(startStr);
                Date endDate = sdf.parse(endStr);
                // Bounds are exclusive, so at exactly a start or end minute no program matches; a
                // range crossing midnight, e.g. 23:00 to 01:00, gets an end before its start and
                // never matches.
                if (currTime > startDate.getTime() && currTime < endDate.getTime()) {
                    // Programs at positions 0 and 1 cause no scroll; otherwise the list scrolls so
                    // the previous program is at the top, e.g. a current program at 5 puts program
                    // 4 first.
                    if (i > 1)
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i-1,0);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Refresh getRefresh() {
        SmartRefreshLayout srl_gif = rootView.findViewById(R.id.sp);
        return new SmartRefresh(srl_gif);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPlayer) {
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * isFullVideo is the controller's current state, so the listener toggles: inline goes full
     * screen and full screen goes back inline.
     */
    MediaController.OnFullClickListener clickFullListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFullVideo) {
            if (!isFullVideo) {
                showFullVideo();
            } else {
                showItemVideo();
            }
        }
    };

    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
            // Starting playback resumes a prepared player or prepares it again from mPath, then
            // re-attaches the views that match the current orientation.
            if (!isPlaying) {
                if (mPlayer.isPrepared()) {
                    mPlayer.play();
                } else {
                    mPlayer.setPath(mPath);
                    mPlayer.prepareAsync();
                }
                if (ViewHelper.isLandScape(getContext())) {
                    showFullVideo();
                } else {
                    showItemVideo();
                }
            } else {
                mPlayer.pause();
            }
        }
    };

    /**
     * Requests landscape, adds the overlay to the window with immersive full-screen flags, moves
     * the video view and full-screen controller into it, and points the player at them.
     */
    private void showFullVideo() {
        ViewHelper.requestFullLandScapeScreen(getActivity());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        ViewHelper.addViewToWindow(getActivity().getWindowManager(), mFullView, params);
        ViewHelper.addViewToParent(mFullView, mVideoView, rl_params);
        ViewHelper.addViewToParent(mFullView, mFullScreenControllerView, rl_params);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
    }

    /**
     * Undoes showFullVideo: portrait orientation, the overlay detached from the window, and the
     * video view plus inline controller back in the 16:9 container.
     */
    private void showItemVideo() {
        ViewHelper.requestPortraitScreen(getActivity());
        ViewHelper.detachViewFromWindow(getActivity().getWindowManager(), mFullView);
        ViewHelper.addViewToParent(mTopRoot, mVideoView, rl_params);
        ViewHelper.addViewToParent(mTopRoot, mTopControllerView, rl_params);
        mPlayer.setTexture(mVideoView);
        mPlayer.setController(mItemMediaController);
        mVideoView.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a playing stream has its views restored; a requested landscape orientation is taken
        // to mean the full-screen overlay is active.
        if (mPlayer.isPlaying()) {
            boolean isFullScreen = (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? true : false);
            if (isFullScreen) {
                ViewHelper.addViewToParent(mFullView, mVideoView, rl_params);
                ViewHelper.addViewToParent(mFullView, mFullScreenControllerView, rl_params);
            } else {
                ViewHelper.addViewToParent(mTopRoot, mVideoView, rl_params);
                ViewHelper.addViewToParent(mTopRoot, mTopControllerView, rl_params);
            }
            mPlayer.setTexture(mVideoView);
            mPlayer.setController(isFullScreen ? mFullScreenMediaController : mItemMediaController);
        }
    }

}
