/*
 * Keeps one shared video player for a recycler list and moves its picture and controls between a
 * row's video container, a full-screen overlay added to the window, and a small draggable
 * thumbnail. getInstance keeps one delegate per Activity, and the constructor connects the item
 * and full-screen controllers to shared listeners that drive the player. The adapter's attach and
 * detach callbacks fill mPool, a map from adapter position to weakly held view holders.
 * getItemView reads that map whenever a show method needs the row for mPlayingPosition.
 * onItemClick sets mPlayingPosition and starts playback, reset and detach undo it, and onResume
 * and onPause follow the activity lifecycle.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.module.home.news.list.NewsListFragment;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.ViewHelper;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.video.DragTouchListener;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.FullScreenView;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.WeakHashMap;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ListVideoDelegate {

    private Activity mActivity;
    private View mRootView;
    /**
     * The single player shared by every row; the constructor and several methods cast it to
     * CustomIjkPlayer, and getInstance creates it as that type.
     */
    private MediaPlayer mPlayer;
    /**
     * Surface created once in the constructor and reused by the full-screen, item-full, thumbnail
     * and showItemVideo(boolean) modes; showItemVideo() puts a fresh TextureView in the row
     * instead.
     */
    private TextureView mVideoView;

    /**
     * 播放中的视频
     */
    private int mPlayingPosition = -1;

    /**
     * 播放中的视频是否已经不在屏幕中
     */
    private boolean isPlayingPositionOutScreen = false;

    /**
     * 浮窗界面
     */
    private FullScreenView mFullScreenView;

    /**
     * Overlay placed inside the playing row's rl_video container; null until showItemVideo() first
     * runs, and replaced by a new instance on each call after the old one is detached.
     */
    private FullScreenView fullScreenView;
    private RelativeLayout itemFullBg;
    /**
     * 浮窗界面的MediaController
     */
    private FullScreenMediaController mFullScreenMediaController;
    /**
     * Told the playing position through setNowPlayPosition(-1) when reset runs; when null, reset
     * skips it.
     */
    private NewsListFragment listFragment;
    /**
     * item界面MediaController
     */
    private ItemMediaController mItemMediaController;

    /**
     * item界面根view
     */
    private View itemRootView;

    /**
     * 列表数据源
     */
    private BaseListRecyclerAdapter mAdapter;
    /**
     * Statistics context for the current video, filled by setNews and passed to SmcicUtil on play,
     * pause and completion; these defaults are reported until setNews is called.
     */
    String content_preseat = "";
    String content_id = "";
    String content_title = "";
    int content_time = 0;
    int like_count = 0;
    int isOrigin = 0;
    /**
     * Defaults to the moment the delegate was built, until setNews replaces it.
     */
    Date date = new Date();

    /**
     * When left false, showItemFullVideo keeps a 60 px bottom margin under the item controller;
     * when true the controller fills the overlay.
     */
    public void setDetailShow(boolean detailShow) {
        this.detailShow = detailShow;
    }

    boolean detailShow = false;
    /**
     * Bound to the main looper, so detach() runs its view removal on the UI thread after the
     * current message finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 视频播放位置的映射
     */
    private HashMap<Integer, WeakReference<AbstractViewHolder>> mPool = new HashMap<>();

    /**
     * Shared MATCH_PARENT parameters reused for every view added into a RelativeLayout container;
     * one instance serves all such additions.
     */
    private RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    /**
     * Receives mPlayingPosition, read at tap time, when the floating thumbnail is clicked.
     */
    private OnThumbVideoClickListener mOnThumbVideoClickListener;

    /**
     * 是否启用小窗口
     */
    private boolean mEnableThumb = false;

    private int newsId = -1;

    /**
     * item是否全屏
     */
    private boolean isItemFull = false;
    /**
     * 是否为详情页
     */
    private boolean isDetail = false;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    /**
     * With this on, a playing row scrolled off screen in portrait moves to the thumbnail instead
     * of being stopped, and the row coming back moves the video into it again.
     */
    public void setEnableThumb(boolean enableThumb) {
        mEnableThumb = enableThumb;
    }

    /**
     * Weak keys and weak values, so the cache keeps neither the activity nor the delegate alive;
     * once the delegate is collected, the next getInstance builds a new one with a new player.
     */
    private static WeakHashMap<Context, WeakReference<ListVideoDelegate>> mCache = new WeakHashMap<>();

    /**
     * For an activity that is already cached, only the adapter and root view are swapped in. The
     * player, the controllers and the views made in the constructor are kept. A new adapter passed
     * this way is stored and the detach listener is installed on it.
     */
    public static ListVideoDelegate getInstance(Activity context, BaseListRecyclerAdapter adapter, View rootView) {
        WeakReference<ListVideoDelegate> cached = mCache.get(context);
        // A reference whose delegate was collected counts as a miss.
        ListVideoDelegate delegate = cached != null ? cached.get() : null;
        if (delegate == null) {
            // Every delegate built here gets its own new CustomIjkPlayer, which matches the casts
            // made in the constructor.
            delegate = new ListVideoDelegate(new CustomIjkPlayer(), context, adapter, rootView);
            mCache.put(context, new WeakReference<>(delegate));
        } else {
            delegate.setAdapter(adapter);
            delegate.setRootView(rootView);
        }

        return delegate;
    }

    public void setVolDown() {
        if (mItemMediaController != null) {
            mItemMediaController.setVolumeGONE(0);
        }
    }

    public void warnVolume() {
        mItemMediaController.warnNotVolume();
    }

    public void setFragment(NewsListFragment fragment) {
        this.listFragment = fragment;
    }

    /**
     * A null adapter or root view leaves that field unset; setAdapter and setRootView can supply
     * them later, and showThumbVideo does nothing while the root view is null.
     */
    public ListVideoDelegate(MediaPlayer player, Activity context, BaseListRecyclerAdapter adapter, View rootView) {

        mPlayer = player;
        mActivity = context;
        if (adapter != null) {
            mAdapter = adapter;
            // Field initializers run before the constructor body, so the listener fields declared
            // further down are already set here and in the controller wiring below.
            mAdapter.setDetachListener(mDetachListener);
        }

        if (rootView != null) {
            mRootView = rootView;
        }

        // Created once and kept for the delegate's lifetime, until release() clears it.
        mVideoView = new TextureView(context);

        mFullScreenView = new FullScreenView(context);
        // A back press on the full-screen overlay returns the video to its row.
        mFullScreenView.setPressedListener(new FullScreenView.OnBackPressedListener() {
            @Override
            public void OnPressed() {
                showItemVideo();
            }
        });
        // Inflated with no parent; the show methods attach it to a container when needed.
        mFullScreenMediaController = new FullScreenMediaController(mActivity.getLayoutInflater().inflate(R.layout.common_full_screen_video_controller, null));
        mFullScreenMediaController.setShare(false);
        mFullScreenMediaController.setonButtonClickListener(buttonClickListener);
        mFullScreenMediaController.setOnFullClickListener(mOnFullClickListener);
        mFullScreenMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mFullScreenMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mFullScreenMediaController.setplayer(mPlayer);
        // The item controller's view; showItemVideo treats it having a parent as the controller
        // still being attached somewhere and detaches it first.
        itemRootView = mActivity.getLayoutInflater().inflate(R.layout.common_item_video_controller, null);
        mItemMediaController = new ItemMediaController(itemRootView, "list");
        mItemMediaController.setFrom("list");

        mItemMediaController.setonButtonClickListener(buttonClickListener);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnFullClickListener(mOnFullClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mItemMediaController.setOnCloseClickListener(closeClickListener);
        mItemMediaController.setplayer(mPlayer);
        ((CustomIjkPlayer) mPlayer).setFrom("list");
        ((CustomIjkPlayer) mPlayer).getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion the stored statistics are reported as a finished play, then the
                // item controller shows its paused state and controls and stops keeping the screen
                // on.
                LogUtil.d("播放完毕 detail");
                SmcicUtil.videoPlay(content_preseat, "" + content_id, content_title, content_time, like_count, date, false, true);
                if (mItemMediaController != null) {
                    mItemMediaController.showPause();
                    mItemMediaController.showController();
                    mItemMediaController.keepScreenOn(false);
                    if (mItemMediaController instanceof ItemMediaController) {
                        mItemMediaController.onCompletion();
                    }
                    LogUtil.d("播放完毕");

                }
            }
        });

    }

    /**
     * Handles the controller's choice buttons. When from equals "full" the video first moves to
     * the full-screen overlay, otherwise to the row. Keys "1" to "4" then restart the player on a
     * fixed clip and set the button count: key 1 sets 4, key 2 sets 2, key 3 sets 3 and key 4 sets
     * 1. "go_back" only sets 3 and shows the back button, without touching the player. Any other
     * key shows an invalid-click toast.
     */
    MediaController.OnButtonClickListener buttonClickListener = new MediaController.OnButtonClickListener() {
        @Override
        public void onClickButton(String url, String from) {
            if ("full".equals(from)) {
                showFullVideo();
            } else {
                showItemVideo();
            }
            if ("1".equals(url)) {
                ToastUtil.showToast("点击了第一个按钮 开始播放.." + "https://video.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                if (mPlayer != null) {
                    // The player is reset before setPath so it can take a new source, then
                    // prepared asynchronously while the choice buttons stay hidden.
                    mPlayer.reset();
                    mPlayer.setPath("https://video.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(4);
            } else if ("2".equals(url)) {
                ToastUtil.showToast("点击了第一个按钮 开始播放.." + "https://site.example/static/interactiveVideo/第二幕入学选择（家门口学校 择校大战）.mp4");
                if (mPlayer != null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://video.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(2);

            } else if ("3".equals(url)) {
                ToastUtil.showToast("点击了第一个按钮 开始播放.." + "https://site.example/static/interactiveVideo/第四幕 择校折腾 （返回家门口的学校按钮）.mp4");
                if (mPlayer != null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://video.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(3);
            } else if ("4".equals(url)) {
                ToastUtil.showToast("点击了第一个按钮 开始播放.." + "https://video.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                if (mPlayer != null) {
                    mPlayer.reset();
                    mPlayer.setPath("https://video.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                    mPlayer.prepareAsync();
                    mItemMediaController.hideButton();
                }
                mItemMediaController.setButtonNum(1);
            } else if ("go_back".equals(url)) {
                //返回上一个按钮
                ToastUtil.showToast("返回上一个播放 开始播放.." + "https://video.example/data/video/2025/03/07/10595_1520fd4e4ae60254595bb19272347d07_pub.mp4");
                mItemMediaController.setButtonNum(3);
                mItemMediaController.showButtonBack();
            } else {
                //其他
                ToastUtil.showToast("无效的点击事件");
            }

        }
    };

    /**
     * 关闭
     */
    MediaController.OnCloseClickListener closeClickListener = new MediaController.OnCloseClickListener() {
        @Override
        public void onChange(boolean full) {
            // Closing only detaches the item controller; the player's state and position are left
            // as they are.
            mItemMediaController.detach();
        }
    };

    /**
     * Maps a progress-bar position onto the media duration. For example, progress 30 of
     * maxProgress 100 with a 200000 ms duration seeks to 60000 ms. Multiplying before dividing
     * keeps integer precision. maxProgress must be non-zero, because long division by zero throws.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long maxProgress) {
            // Seeks are applied only while playing; a drag made while paused has no effect on the
            // player.
            if (mPlayer.isPlaying()) {
                mPlayer.seek((progress * mPlayer.getDuration()) / maxProgress);
            }
        }
    };

    /**
     * The argument is the controller's state before the tap: true pauses and reports a stop, false
     * reports a start, posts RadioListEvent and resumes. An unprepared player is instead prepared
     * again, and an IllegalStateException from that tears the views down through detach().
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
            if (mPlayer.isPrepared()) {
                if (isPlaying) {
                    mPlayer.pause();
                    SmcicUtil.videoPlay(content_preseat, "" + content_id, content_title, content_time, like_count, date, false, isOrigin);
                } else {
                    SmcicUtil.videoPlay(content_preseat, "" + content_id, content_title, content_time, like_count, date, true, isOrigin);
                    SmcicUtil.aLiVideoPlayClick(content_preseat, "" + content_id, content_title, content_time, like_count, date, true, isOrigin);
                    EventBus.getDefault().post(new RadioListEvent());
                    mPlayer.play();
                }
            } else {
                SmcicUtil.videoPlay(content_preseat, "" + content_id, content_title, content_time, like_count, date, true, isOrigin);
                try {
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    detach();
                }
            }
        }
    };

    /**
     * isFull false means the video is not in the landscape overlay. When getisFullVideo() reports
     * true, taps toggle isItemFull between showItemFullVideo and showItemVideo(true), with no
     * rotation. Otherwise showFullVideo rotates to landscape. isFull true always returns to the
     * row.
     */
    MediaController.OnFullClickListener mOnFullClickListener = new MediaController.OnFullClickListener() {
        @Override
        public void onChange(boolean isFull) {
            if (!isFull) {
                LogUtil.d("这是竖屏视频 = " + ((CustomIjkPlayer) mPlayer).getisFullVideo());
                if (((CustomIjkPlayer) mPlayer).getisFullVideo()) {
                    if (isItemFull) {
                        showItemVideo(true);
                        isItemFull = false;
                    } else {
                        showItemFullVideo();
                        isItemFull = true;
                    }
                } else {
                    showFullVideo();
                }
            } else {
                showItemVideo();
            }
        }
    };

    BaseListRecyclerAdapter.ViewHolderDetachListener mDetachListener = new BaseListRecyclerAdapter.ViewHolderDetachListener() {
        @Override
        public void onDetach(AbstractViewHolder holder) {
            // Detail pages ignore scroll detaches entirely, so their video is never moved to a
            // thumbnail or stopped here.
            if (holder == null || isDetail) {
                return;
            }
            LogUtil.d("remove itemview position =" + holder.getAdapterPosition());
            if (holder != null) {
                int position = holder.getAdapterPosition();
                // Only rows other than the playing one are dropped from mPool; the playing row's
                // entry stays so the show and detach methods can still find its view.
                if (position != mPlayingPosition) {
                    mPool.remove(position);
                }
                //如果正在播放的View已经不在屏幕中
                if (position == mPlayingPosition) {
                    // In portrait, while playing and with thumbnails enabled, the video keeps
                    // running in the floating window instead of being stopped.
                    if (!ViewHelper.isLandScape(mActivity) && mPlayer.isPlaying() && mEnableThumb) {
                        showThumbVideo();
                    } else {
                        LogUtil.d("detach");
                        CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) getmPlayer();
                        if (ijkPlayer != null) {
                            // Clears the player's stored size measurements, so the next video is
                            // measured from scratch.
                            ijkPlayer.setFirst(true);
                            ijkPlayer.setFirstWidth(0);
                            ijkPlayer.setFirstHeight(0);
                            ijkPlayer.setSecondWidth(0);
                            ijkPlayer.setSecondHeight(0);
                            ijkPlayer.setmVideoHeight(0);
                            ijkPlayer.setmVideoWidth(0);
                        }

                        // The resume time is saved under the row bean's video URL before reset(),
                        // because reset sets mPlayingPosition to -1 and resets the player, which
                        // would lose both the index and the current position.
                        if (mPlayingPosition >= 0) {
                            if (mAdapter.getData().get(mPlayingPosition) instanceof LiveHeaderBean) {
                                NewsListUtil.setNewsVideoPlayTime("" + ((LiveHeaderBean) mAdapter.getData().get(mPlayingPosition)).getmVideoUrl().getUrl(), mPlayer.getCurrentPosition() + "");
                            }

                            if (mAdapter.getData().get(mPlayingPosition) instanceof NewsListBean) {
                                NewsListUtil.setNewsVideoPlayTime("" + ((NewsListBean) mAdapter.getData().get(mPlayingPosition)).getVideoUrl().getUrl(), mPlayer.getCurrentPosition() + "");
                            }
                        }
                        // In landscape the video stays in the full-screen overlay and keeps
                        // playing; only portrait stops and detaches it.
                        if (!ViewHelper.isLandScape(mActivity)) {
                            reset();
                            detach();
                        }
                    }
                    //标记播放的View不在屏幕中
                    isPlayingPositionOutScreen = true;
                }
            }
        }

        @Override
        public void onAttach(AbstractViewHolder holder) {
            if (holder != null) {
                LogUtil.d("put itemview position =" + holder.getAdapterPosition());
                // Registers the holder under its current position, replacing any older holder
                // stored for that index.
                mPool.put(holder.getAdapterPosition(), new WeakReference<>(holder));
                //如果播放的这个item被重新添加到屏幕中
                if (holder.getAdapterPosition() == mPlayingPosition) {
                    // isPlayingPositionOutScreen is cleared only here, with thumbnails enabled, or
                    // by reset().
                    if (mEnableThumb) {
                        showItemVideo();
                        isPlayingPositionOutScreen = false;
                    }
                }
            }
        }
    };


    /**
     * 展示全屏的item视频
     */
    public void showItemFullVideo() {
        LogUtil.d("showItemFullVideo");
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int mPlayerWidth = metrics.widthPixels;
        int mPlayerHeight = metrics.heightPixels;
        mItemMediaController.detach();
        if (full_view != null)
            full_view.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams LayoutParams = new WindowManager.LayoutParams();
        LayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        LayoutParams.width = mPlayerWidth;
        LayoutParams.height = mPlayerHeight;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullScreenView, LayoutParams);

        ViewGroup.LayoutParams params = mFullScreenView.getLayoutParams();
        params.width = mPlayerWidth;
        params.height = mPlayerHeight;
        fullScreenView.setBackgroundColor(Color.BLACK);
        mVideoView.setLayoutParams(params);
        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (!detailShow) {
            rl.bottomMargin = 60;
        }


        mItemMediaController.attach(mFullScreenView, rl);

        mPlayer.setController(mItemMediaController);
        mPlayer.setTexture(mVideoView);

        mVideoView.setOnClickListener(null);


    }


    /**
     * 在item中展示视频
     */
    public void showItemVideo() {

        LogUtil.d("showItemVideo");
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (ProjectApplication.getRadioPlayer().isPlaying()) {
            ProjectApplication.getRadioPlayer().pause();
        }
        ViewHelper.requestPortraitScreen(mActivity);
        View itemView = getItemView(mPlayingPosition);
        mItemMediaController.setPlayPosition(mPlayingPosition);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        LogUtil.d("itemview position = " + itemView + "---" + mPlayingPosition);
        if (itemView != null) {
            RelativeLayout parent = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ImageView video_bg = itemView.findViewById(R.id.video_bg);
            if (fullScreenView != null) {
                ViewHelper.detachViewFromParent(fullScreenView);
                mItemMediaController.detach();
            }
            if (itemRootView.getParent() != null) {
                mItemMediaController.detach();
            }
            if (mVideoView.getParent() != null) {
                ViewHelper.detachViewFromParent(mVideoView);
            }
            if (itemFullBg != null && itemFullBg.getParent() != null) {
                itemFullBg.setBackgroundColor(Color.TRANSPARENT);
            }
            // A new overlay and surface on each call; the previous overlay was removed above, so
            // calls do not stack overlays in the row.
            fullScreenView = new FullScreenView(mActivity);
            fullScreenView.setBackgroundColor(Color.TRANSPARENT);
            ViewHelper.addViewToParent(parent, fullScreenView, mRlParams);
            TextureView textureView = new TextureView(mActivity);
            ViewHelper.addViewToParent(fullScreenView, textureView, mRlParams);
            // Raised above the row's other children so the picture is not hidden by the thumbnail
            // image.
            fullScreenView.bringToFront();
            mItemMediaController.attach(parent);
            mItemMediaController.setParent(video_bg);
            if (video_bg != null) {
                video_bg.setBackgroundColor(Color.TRANSPARENT);
            }
            mPlayer.setTexture(textureView);
            mPlayer.setController(mItemMediaController);
            ((CustomIjkPlayer) mPlayer).updateTextureViewSizeCenterCrop();
        }
        if (full_view != null) {
            full_view.setVisibility(View.GONE);
        }
        mVideoView.setOnClickListener(null);
        mItemMediaController.hideButton();
        EventBus.getDefault().post(new FloatingEvent(false));

    }


    /**
     * Used when leaving item-full mode. It removes the row overlay first and places the shared
     * mVideoView directly in rl_video instead of creating a new surface, with a black video_bg
     * behind it.
     */
    public void showItemVideo(boolean isFull) {

        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullScreenView != null) {
            ViewHelper.detachViewFromParent(fullScreenView);
            mItemMediaController.detach();
        }

        LogUtil.d("showItemVideobg");
        if (ProjectApplication.getRadioPlayer().isPlaying()) {
            ProjectApplication.getRadioPlayer().pause();
        }
        ViewHelper.requestPortraitScreen(mActivity);
        View itemView = getItemView(mPlayingPosition);
        mItemMediaController.setPlayPosition(mPlayingPosition);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        LogUtil.d("itemview position = " + itemView + "---" + mPlayingPosition);
        if (itemView != null) {
            RelativeLayout parent = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ImageView video_bg = itemView.findViewById(R.id.video_bg);
            if (itemRootView.getParent() != null) {
                mItemMediaController.detach();
            }
            if (mVideoView.getParent() != null) {
                ViewHelper.detachViewFromParent(mVideoView);
            }
            if (itemFullBg != null && itemFullBg.getParent() != null) {
                itemFullBg.setBackgroundColor(Color.TRANSPARENT);
            }
            ViewHelper.addViewToParent(parent, mVideoView, mRlParams);
            mItemMediaController.attach(parent);
            mItemMediaController.setParent(video_bg);
            if (video_bg != null) {
                video_bg.setBackgroundColor(Color.BLACK);
            }
            mPlayer.setTexture(mVideoView);
            mPlayer.setController(mItemMediaController);
            ((CustomIjkPlayer) mPlayer).updateTextureViewSizeCenterCrop();
        }
        mVideoView.setOnClickListener(null);
        mItemMediaController.hideButton();
        EventBus.getDefault().post(new FloatingEvent(false));


    }


    /**
     * 重置
     */
    public void reset() {
        if (mPlayer != null) {
            mItemMediaController.saveVolume();
            if (mItemMediaController.parent != null) {
                mItemMediaController.parent.setBackgroundColor(Color.TRANSPARENT);
            }
            LogUtil.d("reset =" + mPlayer.getCurrentPosition());
            mPlayingPosition = -1;
            if (listFragment != null) {
                listFragment.setNowPlayPosition(-1);
            }

            isPlayingPositionOutScreen = false;
            mPlayer.reset();

        }
    }

    /**
     * Releases the player and clears the activity and views, so the show, detach and lifecycle
     * methods cannot be used on this delegate afterwards.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.releaseDisplay();
            mPlayer.stop();
            mPlayer.release();
        }
        mActivity = null;
        mFullScreenView = null;
        mVideoView = null;

    }

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Moves mVideoView into the row's rl_video with the item controller after posting
     * RadioListEvent; it builds no overlay and changes no backgrounds.
     */
    private void showItemVideo1() {
        EventBus.getDefault().post(new RadioListEvent());

        View itemView = getItemView(mPlayingPosition);
        ViewHelper.requestPortraitScreen(mActivity);
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        if (itemView != null) {
            RelativeLayout parent = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ViewHelper.addViewToParent(parent, mVideoView, mRlParams);
            mItemMediaController.attach(parent);
        }
        mPlayer.setTexture(mVideoView);
        mPlayer.setController(mItemMediaController);

        mVideoView.setOnClickListener(null);
    }

    /**
     * Removes the full-screen overlay and requests portrait without putting the video back into a
     * row.
     */
    public void hideFull() {
        ViewHelper.detachViewFromWindow(mActivity.getWindowManager(), mFullScreenView);
        mFullScreenMediaController.detach();
        ViewHelper.requestPortraitScreen(mActivity);

    }

    /**
     * 展示全屏画面
     */
    private void showFullVideo() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int mPlayerWidth = metrics.heightPixels;
        int mPlayerHeight = metrics.widthPixels;
        ViewHelper.requestFullLandScapeScreen(mActivity);
        if (full_view != null)
            full_view.setVisibility(View.VISIBLE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams LayoutParams = new WindowManager.LayoutParams();
        LayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        LayoutParams.width = mPlayerWidth;
        LayoutParams.height = mPlayerHeight;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewHelper.requestFullLandScapeScreen(mActivity);
        ViewHelper.addViewToWindow(mActivity.getWindowManager(), mFullScreenView, LayoutParams);

        ViewGroup.LayoutParams params = mFullScreenView.getLayoutParams();
        params.width = params.height * 16 / 9;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        fullScreenView.setBackgroundColor(Color.BLACK);
        mVideoView.setLayoutParams(params);
        ViewHelper.addViewToParent(mFullScreenView, mVideoView, mRlParams);

        mFullScreenMediaController.attach(mFullScreenView);
        mPlayer.setController(mFullScreenMediaController);
        mPlayer.setTexture(mVideoView);

        mVideoView.setOnClickListener(null);

    }

    /**
     * 展示小窗口
     */
    private void showThumbVideo() {
        ViewHelper.detachViewFromParent(mVideoView);
        mItemMediaController.detach();
        if (mRootView != null) {
            int width = DensityUtil.dip2px(180f);
            int height = DensityUtil.dip2px(101f);
            FrameLayout rootView = (FrameLayout) mRootView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

            ViewHelper.addViewToParent(rootView, mVideoView, params);
            mPlayer.setTexture(mVideoView);
            mVideoView.setOnClickListener(mOnClickListener);
            mVideoView.setOnTouchListener(new DragTouchListener(rootView));
        }
    }

    /**
     * 独立窗口的点击事件
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnThumbVideoClickListener != null) {
                mOnThumbVideoClickListener.onClick(mPlayingPosition);
            }
        }
    };

    /**
     * 从缓存中获取播放的View
     */
    private View getItemView(int position) {
        WeakReference<AbstractViewHolder> weakResult = mPool.get(position);
        AbstractViewHolder holder = weakResult != null ? weakResult.get() : null;
        if (holder != null) {
            return holder.itemView;
        }
        return null;
    }

    public void seekToReady(long position) {
        mPlayer.seek(position);
    }

    /**
     * mPlayingPosition is set before showItemVideo, which reads it. Playback starts only when the
     * row's view is cached; otherwise the position is recorded but nothing plays. The player is
     * reset before setPath and setUrl, then prepared asynchronously. The audio notification player
     * is paused in both cases.
     */
    public void onItemClick(int position, String url) {
        View itemView = getItemView(position);
        mPlayingPosition = position;
        if (itemView != null) {
            showItemVideo();
            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;
            if (ijkPlayer != null) {
                ijkPlayer.setFirstHeight(0);
                ijkPlayer.setFirstWidth(0);
                ijkPlayer.setSecondHeight(0);
                ijkPlayer.setSecondWidth(0);
                ijkPlayer.setmVideoHeight(0);
                ijkPlayer.setmVideoWidth(0);
                ijkPlayer.setFirst(true);
            }
            mItemMediaController.setUrl(url);
            mPlayer.reset();

            mPlayer.setPath(url);
            mPlayer.setUrl(url);
            mPlayer.prepareAsync();
        }
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }

    /**
     * Same sequence as the two-argument onItemClick, and it also puts the title on the item
     * controller before the player is restarted.
     */
    public void onItemClick(int position, String url, String title) {
        View itemView = getItemView(position);
        mPlayingPosition = position;
        if (itemView != null) {
            showItemVideo();
            CustomIjkPlayer ijkPlayer = (CustomIjkPlayer) mPlayer;
            if (ijkPlayer != null) {
                ijkPlayer.setFirstHeight(0);
                ijkPlayer.setFirstWidth(0);
                ijkPlayer.setSecondHeight(0);
                ijkPlayer.setSecondWidth(0);
                ijkPlayer.setmVideoHeight(0);
                ijkPlayer.setmVideoWidth(0);
                ijkPlayer.setFirst(true);
            }

            if (mItemMediaController != null) {
                mItemMediaController.setTv_title(title);
            }

            mItemMediaController.setUrl(url);

            mPlayer.reset();
            mPlayer.setPath(url);
            mPlayer.setUrl(url);
            mPlayer.prepareAsync();
        }
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
    }

    /**
     * Saves the previous video's position under lastUrl only when the player is prepared, before
     * reset() discards it. This variant does not clear size measurements or pause the audio
     * notification player.
     */
    public void onItemClick(String lastUrl, int position, String url) {
        View itemView = getItemView(position);
        mPlayingPosition = position;
        if (mPlayer.isPrepared()) {
            NewsListUtil.setNewsVideoPlayTime(lastUrl, mPlayer.getCurrentPosition() + "");
        }
        if (itemView != null) {
            mItemMediaController.setUrl(url);
            showItemVideo();
            mPlayer.reset();
            mPlayer.setPath(url);
            mPlayer.setUrl(url);
            mPlayer.prepareAsync();
        }
    }

    /**
     * Only a prepared player is restored. Landscape goes to full screen. In portrait, a row that
     * left the screen goes to the thumbnail when thumbnails are enabled and otherwise stays
     * hidden; a row still on screen goes back into the row.
     */
    public void onResume() {
        if (mPlayer.isPrepared()) {
            if (ViewHelper.isLandScape(mActivity)) {
                showFullVideo();
            } else {
                if (isPlayingPositionOutScreen) {
                    if (mEnableThumb) {
                        showThumbVideo();
                    }
                } else {
                    showItemVideo();
                }
            }
        }
    }

    /**
     * Pauses only a playing video, and in that case resumes the app's audio notification player.
     */
    public void onPause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (ProjectApplication.getInstance().getAudioNotification() != null) {
                ProjectApplication.getInstance().getAudioNotification().playPlayer();
            }
        }
    }

    /**
     * Posted to the main handler, so it runs after the caller returns. mPlayingPosition is read
     * when the runnable runs, so after reset() the video_bg lookup is made for position -1.
     */
    public void detach() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewHelper.detachViewFromParent(mVideoView);
                if (fullScreenView != null) {
                    ViewHelper.detachViewFromParent(fullScreenView);
                }
                mItemMediaController.detach();
                mFullScreenMediaController.detach();
                View view = getItemView(mPlayingPosition);
                if (view != null) {
                    ImageView v = view.findViewById(R.id.video_bg);
                    if (v != null) {
                        v.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
    }

    public void setOnThumbVideoClickListener(OnThumbVideoClickListener onThumbVideoClickListener) {
        mOnThumbVideoClickListener = onThumbVideoClickListener;

    }

    /**
     * Installs the detach listener on the new adapter; an adapter passed earlier keeps the
     * listener it was given.
     */
    public void setAdapter(BaseListRecyclerAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.setDetachListener(mDetachListener);
        }
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    /**
     * 统计用的新闻信息，开始、结束播放时上报
     */
    public void setNews(String content_preseat, String content_id, String content_title, int content_time,
                        int like_count, Date date, int isOrigin) {
        this.content_preseat = content_preseat;
        this.content_id = content_id;
        this.content_title = content_title;
        this.content_time = content_time;
        this.like_count = like_count;
        this.date = date;
        this.isOrigin = isOrigin;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    /**
     * Returns -1 when nothing is playing or after reset().
     */
    public int getPlayingPosition() {
        return mPlayingPosition;
    }


    /**
     * Receives the playing position at the moment the thumbnail is tapped.
     */
    public interface OnThumbVideoClickListener {
        void onClick(int position);
    }

    public ImageView getFull_view() {
        return full_view;
    }

    /**
     * Image made visible by showItemFullVideo and showFullVideo and hidden again by
     * showItemVideo(); every use checks it for null.
     */
    public void setFull_view(ImageView full_view) {
        this.full_view = full_view;
    }

    private ImageView full_view;

}
