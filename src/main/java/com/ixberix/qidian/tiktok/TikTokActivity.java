/*
 * Shows a vertically paged feed of short news videos, with one shared VideoView moved into
 * whichever page is selected and played in a loop. The static start methods pack the launch
 * extras. initView reads them, builds the pager and player, and asks TikPresenter for page 1;
 * results are appended through showVideo. Page changes mark the item read, move playback with
 * startPlay and request the next page at the last item, so mVideoList, mCurPos and page are shared
 * by these callbacks. Item clicks from TiktokAdapter reach onCustomerListener, which shares,
 * follows an author or opens comments.
 */
package com.ixberix.qidian.tiktok;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.tiktok.cache.PreloadManager;
import com.ixberix.qidian.tiktok.render.PlayerFactory;
import com.ixberix.qidian.tiktok.render.TikTokRenderViewFactory;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;

/**
 * 抖音模式
 */
public class TikTokActivity extends TikTokBaseActivity<VideoView> implements OnCustomClickListener {

    /**
     * Intent extra key for the starting index.
     */
    private static final String KEY_INDEX = "index";
    private VerticalViewPager mViewPager;
    private TiktokAdapter mTiktok2Adapter;
    /**
     * Position whose page currently holds mVideoView. onPageSelected compares against it so the
     * page already playing is not restarted.
     */
    private int mCurPos;
    private TikTokController mController;
    /**
     * The same list object is handed to TiktokAdapter, so appending here and calling
     * notifyDataSetChanged updates the pager. Pager positions and adapter click positions index
     * into it.
     */
    private List<NewsListBean> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    private TikPresenter mPresenter = new TikPresenter(this);
    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter();
    private int currentAudio;
    /**
     * Next page number to request. The first load in initView asks for page 1, and the page
     * callback increments this before each follow-up request.
     */
    int page = 1;
    /**
     * Raw "mhome" extra. It is passed to the adapter, and startPlay splits it on "<a>" for
     * statistics.
     */
    private String home;
    /**
     * Value of the "currentId" extra, 0 when absent, sent as a string with every video request.
     */
    private int CurrentId;
    /**
     * CDN address from the extras. It is sent to the presenter only while
     * ProjectApplication.cdnSwitch is set; otherwise an empty string is sent.
     */
    private String mCdnUrl = "";

    /**
     * Every overload puts the list under "videoList" through a Serializable cast, so the list
     * object passed in must implement Serializable or the cast throws.
     */
    public static void start(Context context, int index, List<VideoBean> videoList) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,
                             String mhome) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", mhome);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,
                             String mhome, String cdnUrl) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", mhome);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * Extras left out by the shorter overloads are read back in initView as defaults: 0 for
     * currentId, null for the strings and false for isCircle.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,
                             String mhome, String cdnUrl, boolean isCircle) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", mhome);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("isCircle", isCircle);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiktok;
    }


    @Override
    protected int getTitleResId() {
        return com.daasuu.ei.R.string.app_name;
    }

    /**
     * Appends a batch of results without filtering duplicates. With isInit it jumps to item 0 and
     * posts startPlay(0), so the search runs after the pager has laid out its pages. startPlay
     * looks for the page among the pager's children, so an empty first batch plays nothing.
     */
    public void showVideo(List videoList, boolean isInit) {
        mVideoList.addAll(videoList);
        mTiktok2Adapter.notifyDataSetChanged();
        if (isInit) {
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The extras are read before initViewPager so the adapter receives home, and the pager and
        // player both exist before the first request is sent.
        super.initView();
        Intent intent = getIntent();
        home = intent.getStringExtra("mhome");
        mCdnUrl = intent.getStringExtra("cdnUrl");
        setStatusBarTransparent();
        initViewPager();
        initVideoView();
        intent.getIntExtra(KEY_INDEX, 0);
        CurrentId = intent.getIntExtra("currentId", 0);
        boolean isCircle = intent.getBooleanExtra("isCircle", false);
        mPresenter.setCircle(isCircle);
        LogUtil.d("home = " + home + "---" + mCdnUrl);
        // Example: with cdnSwitch on and currentId 7, the first call is getVideos(1, "7", true,
        // mCdnUrl).
        if (ProjectApplication.cdnSwitch) {
            mPresenter.getVideos(1, CurrentId + "", true, mCdnUrl);
        } else {
            mPresenter.getVideos(1, CurrentId + "", true, "");
        }

    }

    private void initVideoView() {
        // A single looping VideoView is reused for every page. The controller is attached once
        // here, and each page's view is added to it in startPlay.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setPlayerFactory(new PlayerFactory());

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = findViewById(R.id.vvp);
        // A one-item list keeps one offscreen page; otherwise four neighbouring pages stay
        // attached, which startPlay relies on to find the selected page among the children.
        if (mVideoList != null && mVideoList.size() == 1) {
            mViewPager.setOffscreenPageLimit(1);
        } else {
            mViewPager.setOffscreenPageLimit(4);
        }
        mTiktok2Adapter = new TiktokAdapter(mVideoList);
        mTiktok2Adapter.setHome(home);
        mTiktok2Adapter.setCustomClickListener(this);
        mTiktok2Adapter.setTikPresenter(mPresenter);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // mCurItem is captured when a drag starts. onPageScrolled sets mIsReverseScroll when the
        // reported position is below it, meaning the user is dragging back toward earlier items.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);

                // The adapter state update and the read report happen on every selection,
                // including the page already playing, because they come before the mCurPos check.
                mTiktok2Adapter.changeState(position);

                mPresenter.readNews(mVideoList.get(position).getId() + "");
                if (position == mCurPos) return;

                // Posting lets the pager finish attaching the newly selected page before startPlay
                // searches its children.
                mVideoView.post(() -> {
                    startPlay(position);
                });

                // Reached the last item: load the next page
                if (position == mVideoList.size() - 1) {
                    // The counter is advanced before the request (TikPresenter steps it back if the
                    // request fails). It is passed with isInit false, so results are appended
                    // without resetting the position.
                    page += 1;
                    // Example: in a 10-item list, selecting position 9 raises page from 1 to 2 and
                    // requests page 2 with isInit false.
                    if (ProjectApplication.cdnSwitch) {
                        mPresenter.getVideos(page, "" + CurrentId, false, mCdnUrl);
                    } else {
                        mPresenter.getVideos(page, "" + CurrentId, false, "");
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // mCurItem is only refreshed when a drag begins, so during a swipe it holds the
                // page the user started from.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
            }
        });
    }

    /**
     * Each child's ViewHolder is read from its tag and gets this activity set. The child whose
     * mPosition matches receives the player. Radio playback is paused first so two audio sources
     * don't overlap. If no attached child matches, nothing plays and mCurPos is unchanged.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        if (ProjectApplication.getRadioPlayer().isPlaying()) {
            ProjectApplication.getRadioPlayer().pause();
        }
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            viewHolder.mTikTokView.setActivity(this);
            if (viewHolder.mPosition == position) {
                if (mVideoList != null && mVideoList.size() > 1) {
                    // release stops the previous stream. removeViewFormParent detaches the player
                    // from its old page, because a view that still has a parent cannot be added to
                    // another container.
                    mVideoView.release();
                    removeViewFormParent(mVideoView);
                }
                NewsListBean videoBean = mVideoList.get(position);
                // Statistics are sent only when splitting home on "<a>" gives more than one part,
                // that is, when text follows the marker. Example: "A<a>B" sends "B" as the fourth
                // argument and "A" as the fifth. The call runs on a new thread.
                if (home != null && home.length() > 0 && home.split("<a>").length > 1) {
                    new Thread(() -> SmcicUtil.videoPlay("短视频",
                            "" + videoBean.getId(),
                            videoBean.getTitle(),
                            home.split("<a>")[1],
                            home.split("<a>")[0],
                            0,
                            videoBean.getLikeNum(),
                            TimeUtil.toDate(videoBean.getCreateTime()), true)).start();
                }
                String videoUrl = videoBean.getVideoUrl().getUrl();
                L.i("startPlay: " + "position: " + position + "  url: " + videoUrl);
                mVideoView.setUrl(videoUrl);
                // Registers this page's TikTokView with the controller so that view reflects the
                // new playback.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // 把当前的videoview 放进容器，就播放当前视频
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                // 开启播放
                mVideoView.start();

                // mCurPos is updated only after playback starts. The loop stops at the first
                // matching child.
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 从父布局中移除自己
     */
    public static void removeViewFormParent(View v) {
        // A null view is ignored, and only a FrameLayout parent detaches the view; a view under
        // any other parent keeps it.
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * Toggles isLike on the item at position: 0 becomes 1, and any other value becomes 0.
     */
    public void updateLikeNum(String likeNum, int position) {
        NewsListBean newsListBean = mVideoList.get(position);
        if (newsListBean.getIsLike() == 0) {
            newsListBean.setIsLike(1);
        } else {
            newsListBean.setIsLike(0);
        }
        LogUtil.d("like =" + (newsListBean.getIsLike() == 0 ? true : false));
    }

    public void showMenuSelect(UserAcountBean data) {
        // Opens a bottom sheet listing the user's accounts. When data is null or has no accounts,
        // the sheet still opens with an empty list.
        @SuppressLint("InflateParams") View bottomSheetMainMenuView = View.inflate(this, R.layout.dia_sheet_main_menu_select, null);
        RecyclerView dialRV = bottomSheetMainMenuView.findViewById(R.id.rv_common);
        dialRV.setLayoutManager(new LinearLayoutManager(this));
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogTheme);
        //播单数据
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(this, data.getMpAccount());
            playBillAdapter.setPartentBill(dialog);
            dialRV.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    // Marks only the tapped account attentive. Example: with three accounts,
                    // tapping index 1 leaves false, true, false, and then the list redraws.
                    for (int i = 0; i < data.getMpAccount().size(); i++) {
                        if (i == position) {
                            data.getMpAccount().get(i).setAttentive(true);
                        } else {
                            data.getMpAccount().get(i).setAttentive(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        dialog.setContentView(bottomSheetMainMenuView);
        dialog.show();
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Dispatches on the clicked view's id. position indexes mVideoList for every branch.
        int id = v.getId();
        if (id == R.id.iv_share) {
            NewsListBean newsListBean = mVideoList.get(position);
            String shareUrl = newsListBean.getShareUrl();
            String postCard = newsListBean.getmPostcard();
            String title = newsListBean.getTitle();
            // The share dialog opens only when the item has a share URL. The collect option is
            // shown or hidden according to collectSwitch.
            if (!TextUtils.isEmpty(shareUrl)) {
                DetailDialog detailDialog = new DetailDialog(this, shareUrl, newsListBean.isCollect(), newsListBean.LikeSwitch(), postCard, newsListBean.isLike());
                if (newsListBean.collectSwitch()) {
                    detailDialog.showCollect();
                } else {
                    detailDialog.hideCollect();
                }
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onShare(String name, int shareType) {
                        // "collect" and "cancelcollect" take no action here. Any other name is
                        // treated as a platform name: the dialog closes and share runs with the V2
                        // share image, or an empty string when there is none.
                        if (name.equals("collect")) {
                            // collecting is not handled here
                        } else if (name.equals("cancelcollect")) {
                            // cancelling a collect is not handled here
                        } else {
                            detailDialog.dismiss();
                            if (newsListBean.getShareImageUrlV2() != null && newsListBean.getShareImageUrlV2().length() > 0) {
                                share(name, title, shareUrl, shareType, postCard, newsListBean.getShareImageUrlV2(), newsListBean);
                            } else {
                                share(name, title, shareUrl, shareType, postCard, "", newsListBean);
                            }

                        }
                    }
                });
                detailDialog.show();
            }
        } else if (id == R.id.iv_jia) {
            NewsListBean newsListBean = mVideoList.get(position);
            // Follows the author of the item through TopicDetailsPresenter, using the author's id.
            topicDetailsPresenter.subscribePeople(newsListBean.getUserInfo().getId());
        } else if (id == R.id.iv_comment) {
            UserBean mUser = ProjectApplication.getCurrentUser();//判断是否登录
            // Commenting requires a logged-in user with a phone number. The comment screen gets
            // the news id as a string and a NewsDetailBean that carries only the share URL.
            if (mUser != null && !TextUtils.isEmpty(mUser.getPhoneNum())) {
                NewsListBean newsListBean = mVideoList.get(position);
                NewsDetailBean newsDetailBean = new NewsDetailBean();
                newsDetailBean.setShareUrl(newsListBean.getShareUrl());
                Intent intent = new Intent(this, NewsCommentActivity.class);
                intent.putExtra("newsId", newsListBean.getId() + "");
                intent.putExtra("newsDetailBean", newsDetailBean);
                IntentUtil.startIntent(this, intent);
            } else {
                // No user opens LoginActivity. A user without a phone number opens
                // BindPhoneActivity. Both are started for Constants.REQUEST_LOGIN.
                if (mUser == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                } else {
                    if (TextUtils.isEmpty(mUser.getPhoneNum())) {
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                    }
                }
            }
        }
    }

    public void share(String name, String title, String shareUrl, int shareType, String postCard, String shareImgae, NewsListBean videoBean) {
        // The share statistic is recorded before the null check, so a name with no platform is
        // still logged but nothing is shared. The title prefers ShareTitleV2 over the passed
        // title.
        Platform plat = ShareSDK.getPlatform(name);
        SmcicUtil.share("12313454", title, "", "", name);
        if (plat != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            if (videoBean.getShareTitleV2() != null && videoBean.getShareTitleV2().length() > 0) {
                sp.setTitle(videoBean.getShareTitleV2());
            } else {
                sp.setTitle(title);
            }
            // For Sina Weibo the text carries both the title and the link. The image falls back to
            // Constants.COMMON_SHARE_PIC_SINA when no share image is given.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                // Weibo: the link is carried in the text
                sp.setText("起点新闻：" + title + " " + shareUrl);
                if (TextUtils.isEmpty(shareImgae)) {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    sp.setImageUrl(shareImgae);
                }
            } else {
                // Other platforms use ShareDescV2 as the text, or a fixed default. shareType 0
                // uses the postcard image; any other type uses the share image with the same
                // fallback.
                if (videoBean.getShareDescV2() != null && videoBean.getShareDescV2().length() > 0) {
                    sp.setText(videoBean.getShareDescV2());
                } else {
                    sp.setText("来自起点新闻客户端");
                }
                if (shareType == 0) {
                    sp.setImageUrl(postCard);
                } else {
                    if (TextUtils.isEmpty(shareImgae)) {
                        sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    } else {
                        sp.setImageUrl(shareImgae);
                    }
                }
            }
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            // In ShareSDK, type 2 is an image share and type 4 a webpage share, so shareType 0
            // sends the postcard as an image and any other value sends a link.
            if (shareType == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            // CustomShareActionListener receives the share result callbacks.
            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(sp);
        }
    }


    /**
     * No action is taken on error clicks from the adapter.
     */
    @Override
    public void onErrorClick() {

    }
}
