/*
 * Shows a presenter-loaded list of videos and plays the chosen one through a single reused player,
 * moving one TextureView and a controller view between a top area in the layout and a full-screen
 * view added to the window. The starting video comes either from the list's first item or from a
 * FloatingEvent passed in the arguments, which also overrides the source label, id and resume
 * position. mPlayer, mPlayPosition, mVideoBean and mFloatingEvent are shared by the item click,
 * play, share and lifecycle callbacks, so each path resets the player before giving it a new path.
 * When the fragment is destroyed while playing, it posts a new FloatingEvent carrying the current
 * video and position.
 */
package com.ixberix.qidian.module.media.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.VideoAdapter;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.MediaPlayer;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.widget.ShareDialog;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.DefaultLinerDecoration;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the contract view that receives the presenter and list pages, as the click listener for
 * the back and share buttons, and as the adapter's item listener through onCustomerListener.
 */
public class VideoFragment extends BaseRefreshFragment<VideoAdapter> implements VideoContract.View
        , View.OnClickListener, OnCustomClickListener {

    /**
     * Source label shown before the time text and copied into the handoff event; a floating event
     * replaces the argument value.
     */
    private String mVideoClassName;
    /**
     * Only read in onDestroy, where it is passed on as the live id of the handoff event.
     */
    private String mId;

    private ImageView iv_back, iv_logo;

    /**
     * Created in code rather than taken from the layout, so the same instance can be added to
     * either the top area or the full-screen view.
     */
    private TextureView mVideoView;

    /**
     * Each controller wraps its own inflated view; mPlayer.setController decides which one the
     * player currently drives.
     */
    private ItemMediaController mItemMediaController;
    private FullScreenMediaController mFullScreenMediaController;

    private RelativeLayout mTopRoot;
    private VideoContract.Presenter mPresenter;
    private View mTopControllerView;
    private View mFullScreenControllerView;

    private TextView tv_current_title, tv_current_source;

    /**
     * Match-parent params shared by the video and controller views in both containers, so each
     * fills whichever container it is added to.
     */
    private RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    /**
     * One player for the fragment's lifetime, reused for every video and released only in
     * onDestroy.
     */
    private MediaPlayer mPlayer = new CustomIjkPlayer();
    private FullScreenView mFullView;
    /**
     * Adapter index of the selected item; -1 means no list item is selected, either after a
     * refresh or while a floating event's video plays.
     */
    private int mPlayPosition = -1;

    /**
     * Last list item given to the player; stays null while playback comes only from a floating
     * event, and onDestroy uses that to pick the handoff source.
     */
    private VideoBean mVideoBean;
    /**
     * Playback state handed over by an earlier screen; when present it supplies the first video
     * instead of list item 0 and a position to resume from.
     */
    private FloatingEvent mFloatingEvent;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    public VideoFragment() {
        super(R.layout.frg_video);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so a VideoStartEvent can reach onVideoStartEvent from the start;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Reads the arguments without a null check, so the fragment expects to be created with an
        // arguments bundle.
        mVideoClassName = (String) arguments.get("videoClassName");
        mId = (String) arguments.get("id");
        mFloatingEvent = (FloatingEvent) arguments.getSerializable("floatingEvent");
        // A floating event overrides both argument values, so the label and the handoff id follow
        // the video actually playing.
        if (mFloatingEvent != null) {
            mVideoClassName = mFloatingEvent.getSource();
            mId = mFloatingEvent.getLiveId();
        }
        tv_current_title = rootView.findViewById(R.id.tv_current_title);
        tv_current_source = rootView.findViewById(R.id.tv_current_source);
        iv_logo = rootView.findViewById(R.id.iv_logo);
        mVideoView = new TextureView(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent; showItemVideo attaches it to the top area later.
        mTopControllerView = inflater.inflate(R.layout.common_live_video_controller, null);
        mItemMediaController = new ItemMediaController(mTopControllerView);

        mItemMediaController.setOnFullClickListener(clickFullListener);

        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);

        // Seeks only while playing and maps the bar to a time by proportion, multiplying before
        // dividing so long arithmetic keeps precision: duration 200000, progress 30, max 100 gives
        // 6000000 / 100 = 60000.
        mItemMediaController.setOnProgressChangeListener(new MediaController.OnProgressChangeListener() {
            @Override
            public void onProgress(long progress, long max) {
                if (mPlayer.isPlaying()) {
                    long seekTime = mPlayer.getDuration() * progress / max;
                    mPlayer.seek(seekTime);
                }
            }
        });

        mFullScreenControllerView = inflater.inflate(R.layout.common_full_screen_video_controller, null);
        mFullScreenMediaController = new FullScreenMediaController(mFullScreenControllerView);

        mFullScreenMediaController.setOnFullClickListener(clickFullListener);

        mFullScreenMediaController.setOnShareClickListener(shareClickListener);

        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);

        // Same proportional seek as the item controller, applied while full-screen.
        mFullScreenMediaController.setOnProgressChangeListener(new MediaController.OnProgressChangeListener() {
            @Override
            public void onProgress(long progress, long max) {
                if (mPlayer.isPlaying()) {
                    long seekTime = mPlayer.getDuration() * progress / max;
                    mPlayer.seek(seekTime);
                }
            }
        });


        mTopRoot = rootView.findViewById(R.id.rl_controller);
        mFullView = new FullScreenView(getContext());

        // Back in the full-screen view returns to the top area instead of leaving the screen.
        mFullView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });

        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        View tv_share = rootView.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        // Starts the first load; onRefreshData only asks the presenter for data if one is already
        // bound, and always resets the selection and detaches the video views.
        showLoading();
        onRefreshData();
    }

    /**
     * Applies the saved position once, then zeroes it, so a later start of the same player does
     * not jump back again; a position of 0 or less causes no seek.
     */
    @Subscribe
    public void onVideoStartEvent(VideoStartEvent videoStartEvent) {
        if (mFloatingEvent != null && mFloatingEvent.getCurrentPosition() > 0) {
            mPlayer.seek(mFloatingEvent.getCurrentPosition());
            mFloatingEvent.setCurrentPosition(0);
        }
    }

    /**
     * 设置适配器
     */
    @Override
    protected VideoAdapter generateAdapter() {
        VideoAdapter adapter = new VideoAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    /**
     * 设置列表布局管理器
     */
    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // The divider color is read through the skin library, so it follows the active skin.
        int dividerColor = SkinCompatResources.getInstance().getColor(R.color.line);
        return new DefaultLinerDecoration(2, 1, dividerColor, 12);
    }

    @Override
    public void bindPresenter(VideoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // Lets the presenter clean up before the reference is dropped.
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Back finishes the whole host activity.
                getActivity().finish();
                break;
            case R.id.tv_share:
                // mVideoBean stays null until an item is chosen. A floating event then supplies
                // the share data; without one there is nothing to share yet.
                if (mVideoBean != null) {
                    showShareDialog(mVideoBean.getmShareUrl(), mVideoBean.getmPostCard(), mVideoBean.getNewsTitle());
                } else if (mFloatingEvent != null) {
                    showShareDialog(mFloatingEvent.getShareUrl(),
                            mFloatingEvent.getPostCard()
                            , mFloatingEvent.getTitle());
                }

                break;
        }
    }

    /**
     * Builds share parameters for the platform name picked in the dialog. Weibo gets a text
     * holding the title and share URL plus a fixed Sina picture; any other platform gets a fixed
     * text, with the post card image when shareType is 0 and a common picture otherwise. shareType
     * 0 maps to ShareSDK type 2 and any other value to type 4; the URL is set as both link and
     * title link.
     */
    private void showShareDialog(final String shareUrl, final String Postcard, final String newsTitle) {
        ShareDialog shareDialog = new ShareDialog(getContext(), shareUrl, Postcard);
        shareDialog.setListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onShare(String platForm, int shareType) {
                Platform platform = ShareSDK.getPlatform(platForm);

                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(newsTitle);

                // Tells Weibo apart by comparing instances with the one ShareSDK returns for
                // SinaWeibo.NAME.
                if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    shareParams.setText("起点新闻：" + newsTitle + " " + shareUrl);
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    shareParams.setText("来自陕起点新闻客户端");
                    if (shareType == 0) {
                        shareParams.setImageUrl(Postcard);
                    } else {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                    }
                }
                shareParams.setUrl(shareUrl);
                shareParams.setTitleUrl(shareUrl);

                if (shareType == 0) {
                    shareParams.setShareType(2);
                } else {
                    shareParams.setShareType(4);
                }

                platform.setPlatformActionListener(new CustomShareActionListener());
                platform.share(shareParams);
            }
        });
        shareDialog.show();
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }

        // Resets only a prepared player, so a refresh before any video is loaded leaves it
        // untouched.
        if (mPlayer.isPrepared()) {
            mPlayer.reset();
        }
        // Clears the selection because the coming page replaces the list, and an old index could
        // point at a different item.
        mPlayPosition = -1;
        // Detachment is posted to the RecyclerView's queue, so it runs after this call returns
        // instead of inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                ViewHelper.detachViewFromParent(mFullScreenControllerView);
                ViewHelper.detachViewFromParent(mTopControllerView);
            }
        });
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * Handles a tap on a list item: moves the play flag from the previous current bean to the
     * tapped one, redraws every row so both change, updates the header title, source, time and
     * cover, then loads and prepares the item's video.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        if (mAdapter.getCurrentVideoBean() != null) {
            mAdapter.getCurrentVideoBean().setPlay(false);
        }
        VideoBean videoBean = (VideoBean) mAdapter.getItem(position);
        videoBean.setPlay(true);
        mAdapter.setCurrentVideoBean((VideoBean) mAdapter.getItem(position));
        mAdapter.notifyDataSetChanged();
        tv_current_title.setText(videoBean.getNewsTitle());
        tv_current_source.setText(mVideoClassName + " " + TimeUtil.getShowDataDetailsTop(videoBean.getCreateTime()));
        MediaBean videoUrl = videoBean.getVideoUrl();
        MyGlideUtils.loadIv(getContext(), videoUrl.getPicUrl(), iv_logo);
        mPlayPosition = position;

        // The reused player is reset before a new path is set.
        mPlayer.reset();
        mVideoBean = videoBean;

        // Pauses the app's audio notification player when one exists, so radio and video do not
        // play together.
        if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }

        mPlayer.setPath(videoUrl.getUrl());
        // If prepareAsync throws IllegalStateException, the player is reset and showItemVideo is
        // skipped, so no video view is attached for a failed load.
        try {
            mPlayer.prepareAsync();
            showItemVideo();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayer.reset();
        }
    }

    /**
     * Switches to the top area: requests portrait, removes the full view from the window, adds the
     * video and then its controller so the controller lies above the video, and finally points the
     * player at that texture and controller.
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

    /**
     * Switches to full screen: requests landscape, adds mFullView to the window with immersive
     * system UI flags, and moves the same video view plus the full-screen controller into it.
     */
    private void showFullVideo() {
        ViewHelper.requestFullLandScapeScreen(getActivity());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Sticky immersive mode with hidden navigation and status bars; the bars reappear briefly
        // on a swipe and then hide again.
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        lp.systemUiVisibility = option;
        ViewHelper.addViewToWindow(getActivity().getWindowManager(), mFullView, lp);
        ViewHelper.addViewToParent(mFullView, mVideoView, rl_params);
        ViewHelper.addViewToParent(mFullView, mFullScreenControllerView, rl_params);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);
        mVideoView.setOnClickListener(null);
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        if (!isLoadMore && data != null && !data.isEmpty() && getContext() != null) {
            // Without a floating event, item 0 is selected and its path set but not prepared; the
            // first play tap then finds the player unprepared and reloads item 0 through
            // mPlayPosition 0.
            if (mFloatingEvent == null) {
                VideoBean videoBean = (VideoBean) data.get(0);
                videoBean.setPlay(true);
                tv_current_source.setText(mVideoClassName + " " + TimeUtil.getShowDataDetailsTop(videoBean.getCreateTime()));
                tv_current_title.setText(videoBean.getNewsTitle());
                MediaBean videoUrl = videoBean.getVideoUrl();
                MyGlideUtils.loadIv(getActivity(), videoUrl.getPicUrl(), iv_logo);
                mPlayPosition = 0;

                mPlayer.reset();
                mVideoBean = videoBean;

                mPlayer.setPath(videoUrl.getUrl());
                showItemVideo();
            } else {
                tv_current_source.setText(mFloatingEvent.getSource() + " " + TimeUtil.getShowDataDetailsTop(mFloatingEvent.getCreatTime()));
                tv_current_title.setText(mFloatingEvent.getTitle());
                MyGlideUtils.loadIv(getActivity(), mFloatingEvent.getPicUrl(), iv_logo);
                mPlayer.reset();
                mPlayer.setPath(mFloatingEvent.getUrl());
                try {
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    mPlayer.reset();
                }
                showItemVideo();
            }
        }
        // Always called, so the adapter receives every page whatever happened above.
        super.showListData(data, isLoadMore);
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the views only while playing, choosing the full-screen container when the
        // activity's requested orientation is landscape.
        if (mPlayer.isPlaying()) {
            boolean full = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            if (full) {
                ViewHelper.addViewToParent(mFullView, mVideoView, rl_params);
                ViewHelper.addViewToParent(mFullView, mFullScreenControllerView, rl_params);
            } else {
                ViewHelper.addViewToParent(mTopRoot, mVideoView, rl_params);
                ViewHelper.addViewToParent(mTopRoot, mTopControllerView, rl_params);
            }

            mPlayer.setTexture(mVideoView);
            mPlayer.setController(full ? mFullScreenMediaController : mItemMediaController);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Hands playback over before releasing the player, and only when a video is still playing.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                // Records in MainActivity's static field which screen owned the playback.
                MainActivity.mPlayFragmentName = "videoFragment";
                FloatingEvent floatingEvent = new FloatingEvent(true);
                floatingEvent.setSource(mVideoClassName);
                floatingEvent.setLiveId(mId);
                // The title is read from the header text view, so it matches whichever source last
                // filled it.
                floatingEvent.setTitle(tv_current_title.getText().toString().trim());
                // A null mVideoBean means playback came from the original floating event, so its
                // URL, time, picture and share data are copied forward; otherwise they come from
                // the list item.
                if (mVideoBean == null) {
                    floatingEvent.setUrl(mFloatingEvent.getUrl());
                    floatingEvent.setCreatTime(mFloatingEvent.getCreatTime());
                    floatingEvent.setPicUrl(mFloatingEvent.getPicUrl());
                    floatingEvent.setShareUrl(mFloatingEvent.getShareUrl());
                    floatingEvent.setPostCard(mFloatingEvent.getPostCard());
                    floatingEvent.setCurrentPosition(mPlayer.getCurrentPosition());
                } else {
                    floatingEvent.setUrl(mVideoBean.getVideoUrl().getUrl());
                    floatingEvent.setCreatTime(mVideoBean.getCreateTime());
                    floatingEvent.setPicUrl(mVideoBean.getVideoUrl().getPicUrl());
                    floatingEvent.setShareUrl(mVideoBean.getmShareUrl());
                    floatingEvent.setPostCard(mVideoBean.getmPostCard());
                    floatingEvent.setCurrentPosition(mPlayer.getCurrentPosition());
                }
                // Posted before the player is released, so it carries the position read while
                // still playing.
                EventBus.getDefault().post(floatingEvent);
            }
            // Detaches the display, stops and then releases, leaving the player unusable
            // afterwards.
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
        mPresenter = null;
    }

    /**
     * isFullScreen reports the current mode, and the handler switches to the other one.
     */
    MediaController.OnFullClickListener clickFullListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFullScreen) {
            if (!isFullScreen) {
                showFullVideo();
            } else {
                showItemVideo();
            }
        }
    };

    /**
     * isPlay reports whether video is currently playing: true pauses, false either plays a
     * prepared player or loads a video first.
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlay) {
            if (!isPlay) {
                // A prepared player only needs play; the radio is paused in both branches so audio
                // never overlaps the video.
                if (mPlayer.isPrepared()) {
                    mPlayer.play();
                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }
                } else {
                    if (ProjectApplication.getRadioPlayer() != null && ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }

                    // Reloads the selected item, for example item 0 after showListData selected it
                    // without preparing; an item without a video URL is ignored.
                    if (mPlayPosition != -1) {
                        VideoBean item = (VideoBean) mAdapter.getItem(mPlayPosition);
                        MediaBean videoUrl = item.getVideoUrl();
                        if (videoUrl != null) {
                            mPlayer.reset();
                            mVideoBean = item;
                            mPlayer.setPath(videoUrl.getUrl());
                            mPlayer.prepareAsync();
                            showItemVideo();
                        }
                    }

                    // Used only when no list item is selected, so a chosen item keeps its own
                    // video.
                    if (mPlayPosition == -1 && mFloatingEvent != null) {
                        mPlayer.reset();
                        mPlayer.setPath(mFloatingEvent.getUrl());
                        mPlayer.prepareAsync();
                        showItemVideo();
                    }
                }
            } else {
                mPlayer.pause();
            }
        }
    };

    /**
     * Handles a platform icon in the full-screen controller: first returns to the top area, then
     * maps the icon id to QQ, Wechat, Weibo or Moments.
     */
    FullScreenMediaController.OnShareClickListener shareClickListener = new FullScreenMediaController.OnShareClickListener() {
        @Override
        public void onShare(int resId) {
            showItemVideo();
            Platform platform = null;
            switch (resId) {
                case R.id.iv_qq:
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    break;
                case R.id.iv_wx:
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    break;
                case R.id.iv_weibo:
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    break;
                case R.id.iv_circle:
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    break;
            }
            platform.setPlatformActionListener(mShareActionListener);
            // Without a floating event the item at mPlayPosition supplies title and video URL;
            // otherwise the floating event does. Both use the video URL as the shared link with
            // share type 4.
            if (mFloatingEvent == null) {
                VideoBean videoBean = (VideoBean) mAdapter.getItem(mPlayPosition);
                MediaBean videoUrl = videoBean.getVideoUrl();
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(videoBean.getNewsTitle());

                // Weibo text adds the title and video URL with the Sina picture; other platforms
                // get a fixed text and the common picture.
                if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    shareParams.setText("起点新闻：" + videoBean.getNewsTitle() + " " + videoBean.getVideoUrl().getUrl());
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    shareParams.setText("来自起点新闻客户端");
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
                shareParams.setUrl(videoUrl.getUrl());
                shareParams.setShareType(4);
                platform.share(shareParams);
            } else {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(mFloatingEvent.getTitle());

                if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    shareParams.setText("起点新闻：" + mFloatingEvent.getTitle() + " " + mFloatingEvent.getUrl());
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    shareParams.setText("来自起点新闻客户端");
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
                shareParams.setUrl(mFloatingEvent.getUrl());
                shareParams.setShareType(4);
                platform.share(shareParams);
            }
        }
    };
}
