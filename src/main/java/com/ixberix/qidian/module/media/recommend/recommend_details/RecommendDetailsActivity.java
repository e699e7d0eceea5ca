/*
 * Shows a recommended video playing at the top of a scrolling page, with a list of related videos
 * below that the user can promote to the top, share, like and collect. getData reads the top video
 * from a VideoBean or a FloatingEvent intent extra, builds the player delegate and calls
 * initTopView, which binds the header, starts playback and asks the presenter for the list. The
 * presenter answers through the view callbacks. mPosition is state shared between the click
 * handlers and those callbacks: it names the list row a like or collect result applies to, and -1
 * means the top video. If the top video is playing when the activity pauses, a FloatingEvent with
 * its data and position is built, and it is posted to EventBus on destroy.
 */
package com.ixberix.qidian.module.media.recommend.recommend_details;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.RecommendDetailsAdapter;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.NewsCollectEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.RecommendDetailsCustomIjkPlayer;
import com.ixberix.qidian.player.TopVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.widget.DetailDialog;
import com.githang.statusbar.StatusBarCompat;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RecommendDetailsActivity extends BaseSlideCloseActivity implements RecommendDetailsContract.view {
    private SmartRefresh smartRefresh;
    private RecommendDetailsAdapter mAdapter;
    private List<VideoBean> mListBeans;
    private RecommendDetailsContract.presenter mPresenter;
    /**
     * mId is the id of the top video. It is sent to the presenter to load the related list and is
     * reused by pull-to-refresh, so it must change whenever a list row is promoted to the top.
     */
    private String mId, mTopPic, mTopNewsCateName, mTopCreateTime;
    private String mTopVideoUrl, mTopTitle, mTopShareUrl, mTopPostCard;
    // The top video's bean, whose collect and like state its share dialog shows and acts on.
    private VideoBean mTopBean;
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private RelativeLayout rl_video;
    private TopVideoDelegate mDelegate;
    /**
     * Playback position to resume the top video from, where -1 means start from the beginning.
     * onVideoStartEvent seeks to it once when it is above zero and then resets it, so a later
     * start does not seek again.
     */
    private long mCurrentPosition = -1L;
    /**
     * Row of mListBeans that the next like or collect result applies to, with -1 standing for the
     * top video, which is not in the list. It is set before each request because the result
     * callbacks carry no position.
     */
    private int mPosition;
    private LinearLayout ll_video_show;
    /**
     * Snapshot of the playing top video taken in onPause, or null when nothing was playing;
     * onDestroy posts it when it is not null.
     */
    private FloatingEvent floatingEvent;
    /**
     * Last share dialog opened, kept so collect and uncollect results can update its button while
     * it is still showing.
     */
    private DetailDialog detailDialog;

    public RecommendDetailsActivity() {
        super(R.layout.act_recommend_details);
    }

    @Override
    protected void getData() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) { //Android 8.0 以外的版本设置透明状态栏
            StatusBarCompat.setStatusBarColor(RecommendDetailsActivity.this,
                    getResources().getColor(R.color.transparent), true);
        }
        // The presenter and EventBus registration come before initTopView, which is called at the
        // end and loads data through mPresenter; the VideoStartEvent and NewsCollectEvent handlers
        // below only run once this activity is registered.
        mPresenter = new RecommendDetailsPresenter(this);
        EventBus.getDefault().register(this);
        RecommendDetailsCustomIjkPlayer player = new RecommendDetailsCustomIjkPlayer();
        // The delegate wraps the player inside the view with id sfl. A click on its thumbnail is
        // handled below: fling(0) halts any fling in progress so that smoothScrollTo can bring the
        // page back to the top.
        mDelegate = new TopVideoDelegate(player, this, findViewById(R.id.sfl));
        mDelegate.setOnThumbVideoClickListener(new TopVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick() {
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });

        //视频播放完后，执行该监听器
        player.getmPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Completion calls the same showItemVideo that the scroll listener calls when the
                // header comes back into view.
                mDelegate.showItemVideo();
            }
        });
        // The night overlay is set only here, so it follows the mode at creation time.
        findViewById(R.id.night_bg).setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        //获取顶部视频数据
        ll_video_show = findViewById(R.id.ll_video_show);

        // A VideoBean extra fills the top-video fields and keeps the bean itself, so share, like
        // and collect read that bean's own state.
        VideoBean videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        if (videoBean != null) {
            mCurrentPosition = getIntent().getLongExtra("currentPosition", -1L);
            mTopNewsCateName = videoBean.getmNewsCateName();
            mTopVideoUrl = videoBean.getVideoUrl().getUrl();
            mTopShareUrl = videoBean.getmShareUrl();
            mTopTitle = videoBean.getNewsTitle();
            mTopPic = videoBean.getVideoUrl().getPicUrl();
            mTopPostCard = videoBean.getmPostCard();
            mTopCreateTime = videoBean.getCreateTime();
            mId = videoBean.getId();
            mTopBean = videoBean;
        }
        // This block runs after the VideoBean block, so if both extras are present the floating
        // event's values win. Only the id is copied into a fresh mTopBean, so its collect and like
        // flags are those of a new VideoBean.
        FloatingEvent extraFloatingEvent = (FloatingEvent) getIntent().getSerializableExtra("floatingEvent");
        if (extraFloatingEvent != null) { //如果来自外面的小视频直播播放器的点击
            mCurrentPosition = extraFloatingEvent.getCurrentPosition();
            mTopNewsCateName = extraFloatingEvent.getSource();
            mTopVideoUrl = extraFloatingEvent.getUrl();
            mTopShareUrl = extraFloatingEvent.getShareUrl();
            mTopTitle = extraFloatingEvent.getTitle();
            mTopPic = extraFloatingEvent.getPicUrl();
            mTopPostCard = extraFloatingEvent.getPostCard();
            mTopCreateTime = extraFloatingEvent.getCreatTime();
            mId = extraFloatingEvent.getLiveId();
            mTopBean = new VideoBean();
            mTopBean.setId(mId);
        }

        scrollView = findViewById(R.id.scrollView);
        rl_video = findViewById(R.id.rl_video);
        // Pull-to-refresh reloads the list for whatever mId holds at that moment, which is the
        // promoted row after a switch.
        smartRefresh = new SmartRefresh((SmartRefreshLayout) findViewById(R.id.sp));
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getVideoDeatailsList(mId);
            }
        });
        // initTopView uses mPresenter, mDelegate and the top fields set above, so this call has to
        // stay after them.
        initTopView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both back buttons only finish the activity; onPause and onDestroy then build and post
        // any FloatingEvent.
        findViewById(R.id.iv_back_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rv_common);
        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled,
        // so the enclosing NestedScrollView moves the header and the list together. scrollView is
        // assigned in getData, so this setup needs getData to have run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(RecommendDetailsActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        //监听scrollView是否滑动到手机界面顶端
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // isVisibleLocal is called with completely set to false, so rl_video counts as
                // visible while the top of its local visible rect is not negative.
                boolean visibleLocal = isVisibleLocal(rl_video, false);
                // If ll_video_show is visible and the header is in view, showItemVideo is called.
                // If it is invisible or gone and the header is out of view, showThumbVideo is
                // called, but only while the video is playing; a paused video is left alone.
                switch (ll_video_show.getVisibility()) {
                    case View.VISIBLE:
                        if (visibleLocal) {
                            mDelegate.showItemVideo();
                        }
                        break;
                    case View.INVISIBLE:
                        if (!visibleLocal) {
                            if (mDelegate.isPlay()) {
                                mDelegate.showThumbVideo();
                            }
                        }
                        break;
                    case View.GONE:
                        if (!visibleLocal) {
                            if (mDelegate.isPlay()) {
                                mDelegate.showThumbVideo();
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Binds the header to the current mTop fields, starts playing mTopVideoUrl at once and
     * requests the related list for mId. It runs at start and again each time a list row is
     * promoted, replacing the header click listeners each time.
     */
    private void initTopView() {
        //加载顶部图片
        ImageView ivPicVideo = findViewById(R.id.iv_pic_video);
        //进行正常加载
        MyGlideUtils.loadIv(this, mTopPic, R.color.black, ivPicVideo);

        TextView tvTitle = findViewById(R.id.tv_video_title);
        tvTitle.setText(mTopTitle);
        TextView tvSource = findViewById(R.id.tv_time);
        // Source name and formatted creation time share one line, joined by a single space.
        tvSource.setText(mTopNewsCateName + " " + TimeUtil.getShowDataDetailsTop(mTopCreateTime));

        //顶部图片播放点击事件
        findViewById(R.id.iv_top_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.onItemClick(mTopVideoUrl, mTopTitle);
            }
        });

        findViewById(R.id.tv_top_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the top video for showShare and the result callbacks.
                mPosition = -1;
                showShare(mTopTitle, mTopShareUrl, mTopPostCard);
            }
        });
        //主动进行一次播放
        mDelegate.onItemClick(mTopVideoUrl, mTopTitle);
        //获取数据
        mPresenter.getVideoDeatailsList(mId);
    }

    /**
     * 判断view是否可见，completely为true时判断是否完全显示
     */
    public static boolean isVisibleLocal(View view, boolean completely) {
        // getLocalVisibleRect fills r with the view's visible part in its own coordinates. With
        // completely set, only an unclipped top edge (r.top == 0) counts; otherwise any
        // non-negative top counts.
        Rect r = new Rect();
        view.getLocalVisibleRect(r);
        if (completely)
            return r.top == 0;
        else
            return r.top >= 0;
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered before the saved FloatingEvent is posted, so this activity's
        // own handlers are off the bus by then; the delegate is stopped last.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (floatingEvent != null) {
            EventBus.getDefault().post(floatingEvent);
        }
        mDelegate.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The snapshot is cleared first, so a pause while idle leaves nothing to post on destroy.
        // Only a playing video produces an event, carrying the player's current position.
        floatingEvent = null;
        if (mDelegate.isPlay()) {
            //应用退到后台，通知直播悬浮窗显示数据
            MainActivity.mPlayFragmentName = "RecommendDetailsFragment";

            floatingEvent = new FloatingEvent(true);
            floatingEvent.setSource(mTopNewsCateName);
            floatingEvent.setLiveId(mId);
            floatingEvent.setTitle(mTopTitle);
            floatingEvent.setUrl(mTopVideoUrl);
            floatingEvent.setCreatTime(mTopCreateTime);
            floatingEvent.setPostCard(mTopPostCard);
            floatingEvent.setShareUrl(mTopShareUrl);
            floatingEvent.setPicUrl(mTopPic);
            floatingEvent.setCurrentPosition(mDelegate.getPlayer().getCurrentPosition());
        }
        mDelegate.onPause();
    }

    @Override
    public void showData(final List<VideoBean> listBeans) {
        // Each result closes the refresh indicator, replaces mListBeans and sets a new adapter
        // with a fresh click listener.
        smartRefresh.close();
        mListBeans = listBeans;
        mAdapter = new RecommendDetailsAdapter(mListBeans);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecommendDetailsAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                switch (view.getId()) {
                    // Tapping a row's video promotes it to the top. The page scrolls up, every top
                    // field and mTopBean take the row's values, and the resume position is cleared
                    // so playback starts at zero. initTopView then plays the video and reloads the
                    // list for the new id.
                    case R.id.rl_video:
                        //要把当前滑动的位置置顶
                        scrollView.fling(0);
                        scrollView.smoothScrollTo(0, 0);

                        VideoBean videoBean = mListBeans.get(position);
                        mTopBean = videoBean;
                        mTopNewsCateName = videoBean.getmNewsCateName();
                        mTopVideoUrl = videoBean.getVideoUrl().getUrl();
                        mTopShareUrl = videoBean.getmShareUrl();
                        mTopTitle = videoBean.getNewsTitle();
                        mTopPic = videoBean.getVideoUrl().getPicUrl();
                        mTopPostCard = videoBean.getmPostCard();
                        mTopCreateTime = videoBean.getCreateTime();
                        mCurrentPosition = -1L;
                        mId = String.valueOf(videoBean.getId());

                        initTopView();
                        break;
                    case R.id.iv_more:
                        // The share dialog reads like and collect state from this row, so
                        // mPosition is set before showShare. A row with an empty share url opens
                        // no dialog.
                        mPosition = position;
                        VideoBean bean = mListBeans.get(position);
                        String shareUrl = bean.getmShareUrl();
                        String postCard = bean.getmPostCard();
                        String title = bean.getNewsTitle();
                        if (!TextUtils.isEmpty(shareUrl))
                            showShare(title, shareUrl, postCard);
                        break;
                    case R.id.iv_like: //点赞

                        // A row already liked (isLike 1) sends no request. Otherwise mPosition
                        // records the row so likeNewsSucces can update it.
                        if (mListBeans.get(position).getIsLike() == 1) { //表示已点赞，则去除重复点赞操作
                            return;
                        }
                        mPosition = position;
                        mPresenter.likeNews(mListBeans.get(position).getId());
                        break;
                }
            }
        });
    }

    @Override
    public void showNetError() {
        smartRefresh.close();
    }


    @Override
    public void likeNewsError(String error) {

    }

    @Override
    public void likeNewsSucces(final String likeNum) {
        // Posting to the RecyclerView runs the update on the UI thread. For the top video
        // (mPosition -1) only mTopBean changes, since it has no adapter row; a list row is also
        // redrawn.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsLike(1);
                videoBean.setLikeNum(likeNum);
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("点赞成功");
            }
        });
    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent event) {
        // A start event plays the top video if it is not already playing, then applies a pending
        // resume position once. For example, a floating event with position 5000 seeks there and
        // resets mCurrentPosition to -1, while 0 or -1 causes no seek.
        if (mDelegate != null && !mDelegate.isPlay()) {
            mDelegate.getPlayer().play();
        }
        if (mCurrentPosition > 0 && mDelegate != null) {
            mDelegate.seekToReady(mCurrentPosition);
            mCurrentPosition = -1;
        }
    }

    /**
     * 新闻分享
     */
    public void showShare(final String mShareTitle, final String mShareUrl, final String mPostCard) {
        // Collect and like state come from list row mPosition, or from the top video when
        // mPosition is -1.
        final VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
        // The dialog is built from the bean's collect and like flags, its like switch and the post
        // card. collectSwitch decides whether the collect button is shown at all.
        detailDialog = new DetailDialog(RecommendDetailsActivity.this, mShareUrl, videoBean.isCollect(), videoBean.LikeSwitch(), mPostCard, videoBean.isLike());
        if (videoBean.collectSwitch()) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String plat, int flag) {
                // The plat values collect, like and cancelcollect are handled through the
                // presenter. Any other value is taken as a ShareSDK platform name, and a name with
                // no platform shares nothing.
                if (plat.equals("collect")) {
                    mPresenter.collect(videoBean.getId());
                } else if (plat.equals("like")) {
                    // A like on an already liked bean is ignored, as the list's like button also
                    // does.
                    if (videoBean.isLike()) return;
                    mPresenter.likeNews(videoBean.getId());
                } else if (plat.equals("cancelcollect")) {
                    mPresenter.delete(videoBean.getId());
                } else {
                    Platform platform = ShareSDK.getPlatform(plat);
                    if (platform != null) {
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        //公用属性,标题
                        shareParams.setTitle(mShareTitle);
                        // Sina Weibo gets the title and link inside its text, plus a fixed image
                        // constant. Other platforms get a fixed text and an image chosen by flag.
                        if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                            shareParams.setText("起点新闻：" + mShareTitle + " " + mShareUrl);

                            String imgUrl = Constants.COMMON_SHARE_PIC_SINA;
                            shareParams.setImageUrl(imgUrl);

                        } else {
                            //内容
                            String shareText = "来自起点新闻客户端";
                            shareParams.setText(shareText);

                            //图片地址
                            if (flag == 0) {
                                shareParams.setImageUrl(mPostCard);
                            } else {
                                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                            }
                        }
                        //文章链接
                        shareParams.setUrl(mShareUrl);
                        shareParams.setTitleUrl(mShareUrl);
                        // Flag 0 shares an image, the post card; any other flag shares a web page
                        // that uses the common share picture.
                        if (flag == 0) {
                            shareParams.setShareType(Platform.SHARE_IMAGE);
                        } else {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        }
                        platform.setPlatformActionListener(new CustomShareActionListener());
                        //非常重要：一定要调用，否则分享无效
                        platform.share(shareParams);
                    }
                }
            }
        });
        detailDialog.show();
    }

    @Override
    public void collectNewsSuccess(final String likeNum) {
        // Collect success marks the row at mPosition (the top video for -1) and keeps the open
        // dialog's collect button in step.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsCollect(1);
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("收藏成功");
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(true);
                }
            }
        });

    }

    @Override
    public void deleteNewsSuccess(final String likeNum) {
        // Mirrors collectNewsSuccess: it clears the collect flag on the bean at mPosition, redraws
        // a list row, and sets the open dialog's button back to uncollected.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                VideoBean videoBean = mPosition < 0 ? mTopBean : mListBeans.get(mPosition);
                videoBean.setIsCollect(0);
                if (mPosition >= 0) mAdapter.notifyItemChanged(mPosition);
                ToastUtil.showToast("取消收藏成功");
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.setCollectState(false);
                }
            }
        });

    }

    @Subscribe
    public void collect(NewsCollectEvent event) {
        // Collect events from elsewhere carry their own row index, which replaces mPosition so the
        // success callbacks update that row. Events that arrive before the presenter exists are
        // dropped.
        if (mPresenter != null) {
            mPosition = event.position;
            if (event.isCollect) {
                mPresenter.collect(event.newsId);
            } else {
                mPresenter.delete(event.newsId);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape gets the black, hidden status bar; turning back to portrait runs no code
        // here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //全屏时
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)  //Activity全屏，隐藏状态栏
                    .navigationBarDarkIcon(true).fitsSystemWindows(true)
                    .init();
        }
    }
}
