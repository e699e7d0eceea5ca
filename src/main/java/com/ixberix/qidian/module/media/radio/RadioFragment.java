/*
 * Plays a live radio stream and lists its programme schedule. initView reads the path, channel,
 * name and picture URL from the arguments and builds the inner RadioMediaController over the
 * player area. It attaches that controller to the application-wide player, starts async
 * preparation and asks any bound presenter for the schedule. The presenter hands the list to
 * showListData, which finds the programme airing now and scrolls near it. onDestroy tears the
 * shared player down.
 */
package com.ixberix.qidian.module.media.radio;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.RadioProgramAdapter;
import com.ixberix.qidian.bean.RadioIntentBean;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.ProgressWheel;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.MediaControllerAdapter;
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
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.WindowUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class RadioFragment extends BaseRefreshFragment implements RadioContract.View {

    /**
     * The player comes from ProjectApplication rather than being created here, and this fragment
     * resets, prepares and finally releases it.
     */
    private MediaPlayer mPlayer = ProjectApplication.getRadioPlayer();
    private RadioContract.Presenter mPresenter;
    private RadioMediaController radioMediaController;
    private SmartRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mTopRoot;
    private String path;
    private String mChannel;
    /**
     * Collects whichever of the four arguments are non-null; fields left unset keep the bean's
     * defaults.
     */
    private RadioIntentBean radioIntentBean;
    private CommonTitleBar mTitleBar;
    private String radioPicurl;
    private String radioName;
    private ImageView iv_image_logo;
    private Bitmap mBitmap;
    private RadioProgramAdapter radioProgramAdapter;
    /**
     * Name of the programme found airing by the last showListData call; it stays empty until one
     * matches.
     */
    private String now ="";

    public RadioFragment() {
        super(R.layout.frg_online_radio);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar = new CommonTitleBar(rootView);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTopRoot = (RelativeLayout) rootView.findViewById(R.id.rl_controller);
        path = getArguments().getString("path");
        mChannel = getArguments().getString("channel");
        radioPicurl = getArguments().getString("radioPicurl");
        radioName = getArguments().getString("radioName");
        String from = getArguments().getString("from");
        // With no "from" argument the player is reset here and prepared with the new path at the
        // end of initView; when "from" is present, both steps are skipped.
        if(from == null){
            mPlayer.reset();
        }

        iv_image_logo = (ImageView) findViewById(R.id.iv_image_logo);
        radioIntentBean = new RadioIntentBean();

        if (path != null) {
            radioIntentBean.setPath(path);
        }
        if (mChannel != null) {
            radioIntentBean.setChannel(mChannel);
        }
        if (radioPicurl != null) {
            radioIntentBean.setRadioPicurl(radioPicurl);
        }
        if (radioName != null) {
            radioIntentBean.setRadioName(radioName);
        }

        // The schedule is requested only if bindPresenter has already run; otherwise nothing loads
        // until a refresh after binding.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getRadioPrograms();
        }
        radioMediaController = new RadioMediaController(mTopRoot);
        radioMediaController.setOnPlayClickListener(new MediaController.OnPlayClickListener() {
            @Override
            public void onClickPlay(boolean isPlay) {
                // isPlay is the button's selected state, which showPlay sets and showPause clears.
                // False means not playing: resume if prepared, otherwise reset, set the path again
                // and prepare afresh.
                if (!isPlay) {
                    if (mPlayer.isPrepared()) {
                        mPlayer.play();
                    }
                    else {
                        mPlayer.reset();
                        mPlayer.setPath(path);
                        try {
                            mPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // If prepareAsync throws IllegalStateException, the player is reset so
                            // a later tap starts from a clean state.
                            mPlayer.reset();
                        }
                    }
                }
                else {
                    mPlayer.pause();
                }
            }
        });
        // The loaded logo is kept in mBitmap and shown in the header image.
        MyGlideUtils.loadIv(getContext(), radioPicurl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mBitmap = resource;
                iv_image_logo.setImageBitmap(resource);
            }
        });

        mTitleBar.showTitleText(radioName);
        // The controller is attached before prepareAsync runs below.
        mPlayer.setController(radioMediaController);
        LogUtil.d("radio fragment path = " + path);
        if(from == null) {
            mPlayer.setPath(path);
            try {
                mPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mPlayer.reset();
            }
        }
    }
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getRadioPrograms();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onLoadMore() {
        // Loading more fetches nothing; it only turns the loading footer off.
        showLoadingFooter(false);
    }

    @Override
    protected Refresh getRefresh() {
        // showListData reads mSwipeRefreshLayout to set its margin, so it relies on this method
        // having run first.
        mSwipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.sp);
        return new SmartRefresh(mSwipeRefreshLayout);
    }

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        radioProgramAdapter = new RadioProgramAdapter(getContext(), new ArrayList());
        return radioProgramAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void showListData(List data, boolean mode) {
        // The presenter callback may arrive after the fragment is detached; without an activity
        // the navigation-bar checks below can't run, so the data is dropped.
        if(getActivity()!=null) {
            super.showListData(data, mode);
            // 存在虚拟导航栏时为列表留出底部边距
            if (WindowUtil.isNavigationBarExist(getActivity())) {
                // The bottom margin equals the navigation bar height, so the last rows aren't
                // hidden behind it.
                mSwipeRefreshLayout.setLayoutParams(MyViewUtil.setViewMargin(mSwipeRefreshLayout, 0, 0, 0, WindowUtil.getNavigationHeight(getActivity())));
            }

            // Each programme's "HH:mm" start and end are joined to today's date and parsed in the
            // default time zone. For example, "08:00" to "09:00" becomes today at 08:00 and 09:00,
            // and a current time of 08:30 falls strictly between them.
            Date date1 = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");//精确到天
            String yyyyMMdd = dateFormat1.format(date1);//时间转成字符串
            long currentTimeMillis = System.currentTimeMillis();
            Date start_date = null;
            Date end_date = null;
            for (int i = 0; i < data.size(); i++) {
                RadioProgramBean bean = (RadioProgramBean) data.get(i);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//精确到分
                String formatStart_date = String.format("%s %s", yyyyMMdd, bean.getRamStart());
                String formatEnd_date = String.format("%s %s", yyyyMMdd, bean.getRamEnd());
                try {
                    start_date = format.parse(formatStart_date);
                    end_date = format.parse(formatEnd_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An entry whose times don't parse is skipped rather than stopping the loop.
                    continue;
                }
                // Every entry that matches overwrites now and scrolls again, so the last match in
                // the list wins.
                if (currentTimeMillis > start_date.getTime() && currentTimeMillis < end_date.getTime()) {
                    now = bean.getRamName();
                    // The list scrolls so the previous programme sits on top, keeping one row of
                    // context. A match at index 4 scrolls to position 3, while matches at index 0
                    // or 1 leave the scroll unchanged.
                    if (i > 1) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(i - 1, 0);
                    }
                }
            }
        }
    }


    @Override
    public void bindPresenter(RadioContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is torn down in a fixed order: display, then stop, then release.
        if(mPlayer!=null) {
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * Wraps the play/pause button and the buffering wheel inside the player area. The button's
     * selected state stands for "playing", and taps are forwarded to the fragment's
     * OnPlayClickListener.
     */
    class RadioMediaController extends MediaControllerAdapter implements View.OnClickListener {
        private View mRootView;
        private ImageView iv_play;
        private MediaController.OnPlayClickListener mOnPlayClickListener;
        private ProgressWheel pb;

        public RadioMediaController(View rootView) {
            mRootView = rootView;
            initView();
        }

        private void initView() {
            iv_play = (ImageView) mRootView.findViewById(R.id.iv_play_or_pause);
            pb = (ProgressWheel) mRootView.findViewById(R.id.pb);
            // Views are looked up by id and may be absent, so each use is guarded.
            if (iv_play != null) {
                iv_play.setOnClickListener(this);
            }
        }

        @Override
        public void showPlay() {
            if (iv_play != null){
                iv_play.setSelected(true);
            }
        }

        @Override
        public void showPause() {
            if (iv_play != null){
                iv_play.setSelected(false);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play_or_pause:
                    if (mOnPlayClickListener != null) {
                        // Passes the current state, not the intended one: true means it is playing
                        // now and should pause.
                        mOnPlayClickListener.onClickPlay(iv_play.isSelected());
                    }
                    break;
            }
        }

        @Override
        public void setOnPlayClickListener(MediaController.OnPlayClickListener onPlayClickListener) {
            mOnPlayClickListener = onPlayClickListener;
        }

        @Override
        public void showBufferProgress(long progress) {
            if (pb != null){
                // Progress 0 swaps the button for the spinner and 100 swaps them back; any other
                // value leaves both views as they are.
                if(progress == 0){
                    iv_play.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                }
                if(progress == 100){
                    pb.setVisibility(View.GONE);
                    iv_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
