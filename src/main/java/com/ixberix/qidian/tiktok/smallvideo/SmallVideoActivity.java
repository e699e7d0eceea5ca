/*
 * Shows a vertically paged feed of short videos that share one VideoView, which is moved into the
 * page holder that becomes current. initView reads the launch extras, builds the pager and player,
 * then asks SmallVideoPresenter for page 1. The results come back through showVideo, which appends
 * to mVideoList, the same list the adapter renders. Selecting a page posts startPlay, which
 * detaches the player, sets the new URL and attaches it to the matching holder. Like and collect
 * results return through syncLikeState and syncCollectState, and adapter clicks are dispatched in
 * onCustomerListener.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.tiktok.TikTokBaseActivity;
import com.ixberix.qidian.tiktok.TikTokController;
import com.ixberix.qidian.tiktok.VerticalViewPager;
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
import net.obvitra.common.util.ToastUtil;

/**
 * TikTok风格页面
 */
public class SmallVideoActivity extends TikTokBaseActivity<VideoView> implements OnCustomClickListener {
    /**
     * Extra key for the starting index; the other extras use inline string keys that initView
     * reads back.
     */
    private static final String KEY_INDEX = "index";

    /**
     * Backing list, passed by reference to SmallVideoAdapter, so showVideo appends in place and
     * notifies instead of replacing it; indices in it are the pager's page positions.
     */
    private List<NewsListBean> mVideoList = new ArrayList<>();
    private SmallVideoAdapter mTiktok2Adapter;
    private VerticalViewPager mViewPager;
    private TikTokController mController;
    /**
     * Index of the item now playing, set only in startPlay once the player is attached;
     * onPageSelected compares against it to avoid restarting the same item, and because it starts
     * at 0, page 0 must be started explicitly by showVideo.
     */
    private int mCurPos;
    private View mEmptyView;
    private VideoMoreBottomSheet mVideoMoreSheet;
    private TextView mTvCurEpisode;
    private PreloadManager mPreloadManager;
    private int currentAudio;

    private SmallVideoPresenter mPresenter = new SmallVideoPresenter(this);
    private String home;
    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter();
    private int page = 1;
    private int mLastIdlePos = -1;//上次停止滚动时的位置，用于到底提示
    /**
     * Replaced in initView by the cdnUrl extra, which is null when a start overload without it was
     * used; it reaches the presenter only when ProjectApplication.cdnSwitch is on.
     */
    private String mCdnUrl = "";
    /**
     * Sent as a string with the first request; 0 when the launching start overload did not supply
     * an id.
     */
    private int CurrentId;


    /**
     * Every start overload stores the list as a Serializable extra, so the list object passed in
     * must implement Serializable or the cast throws ClassCastException.
     */
    public static void start(Context context, int index, List<VideoBean> videoList) {
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * Adds the id sent with the first request and the mhome string, which goes to the adapter and,
     * when it splits on "<a>" into at least two parts, to the statistics call in startPlay.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId, String h) {
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", h);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * Also passes the URL that initView forwards to getVideos when the CDN switch is on.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId, String h, String cdnUrl) {
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", h);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * isCircle is handed to the presenter through setCircle before the first request is made.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId, String h, String cdnUrl, boolean isCircle) {
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", h);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("isCircle", isCircle);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * Receives each page of results and appends it, so repeated calls accumulate. With isInit and
     * a non-empty list it moves to page 0 and posts startPlay(0); posting lets the pager lay out
     * its children first, because startPlay only finds holders among attached children.
     */
    public void showVideo(List mVideoList, boolean isInit) {
        // The raw List is added unchecked; its elements must be NewsListBean or later get calls
        // fail with ClassCastException.
        this.mVideoList.addAll(mVideoList);
        mTiktok2Adapter.notifyDataSetChanged();
        // Visibility follows the whole accumulated list, so an empty later page does not bring the
        // empty view back once items exist.
        showEmptyView(this.mVideoList.isEmpty());
        if (isInit && !this.mVideoList.isEmpty()) {
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    public void showEmptyView(boolean isShow) {
        // Does nothing until initViewPager has looked the view up.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * ----------------- 初始化 -----------------
     */

    @Override
    protected void initView() {
        super.initView();

        // Read before initViewPager runs, because that method hands home to the adapter.
        home = getIntent().getStringExtra("mhome");
        mCdnUrl = getIntent().getStringExtra("cdnUrl");
        setStatusBarTransparent();
        initViewPager();
        initVideoView();
        getIntent().getIntExtra(KEY_INDEX, 0);
        CurrentId = getIntent().getIntExtra("currentId", 0);
        boolean isCircle = getIntent().getBooleanExtra("isCircle", false);
        mPresenter.setCircle(isCircle);
        LogUtil.d("home = " + home + "---" + mCdnUrl);
        // The first request always asks for page 1; the CDN URL is sent only when the global
        // switch is on, otherwise an empty string.
        if (ProjectApplication.cdnSwitch) {
            mPresenter.getVideos(1, CurrentId + "", true, mCdnUrl);
        } else {
            mPresenter.getVideos(1, CurrentId + "", true, "");
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // A single player instance serves every page; startPlay detaches it and reattaches it to
        // each new holder.
        mVideoView = new VideoView(this);
        // Looping is off so STATE_PLAYBACK_COMPLETED is reported, which the listener below uses to
        // advance.
        mVideoView.setLooping(false);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mVideoView.setPlayerFactory(new PlayerFactory());

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Runs on the main thread to change pages. With 5 items and mCurPos 4, 4 >= 4
                    // so the last video replays; otherwise setCurrentItem moves on and
                    // onPageSelected starts the next one.
                    runOnUiThread(() -> {
                        if (mVideoList == null || mVideoList.isEmpty()) {
                            return;
                        }
                        if (mCurPos >= mVideoList.size() - 1) {
                            mVideoView.replay(true);
                        } else {
                            mViewPager.setCurrentItem(mCurPos + 1);
                        }
                    });
                }
            }
        });
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvCurEpisode = findViewById(R.id.tv_cur_episode);
        mEmptyView = findViewById(R.id.rl_empty);
        mViewPager = findViewById(R.id.vvp);
        if(mVideoList !=null && mVideoList.size()==1){
            mViewPager.setOffscreenPageLimit(1);
        }else {
            mViewPager.setOffscreenPageLimit(4);
        }
        // The adapter gets the same list instance and the presenter, and reports clicks back here
        // through onCustomerListener.
        mTiktok2Adapter = new SmallVideoAdapter(mVideoList);
        mTiktok2Adapter.setHome(home);
        mTiktok2Adapter.setCustomClickListener(this);
        mTiktok2Adapter.setTikPresenter(mPresenter);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem holds the page when a drag begins; mIsReverseScroll records whether the
            // drag went toward a lower index, which suppresses the end-of-list toast when
            // scrolling back.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Dragging from page 3 downward keeps reporting position 3, equal to mCurItem, so
                // the flag is left alone; dragging up from 3 reports 2 and sets it true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            /**
             * 当页码被选中时回调
             */
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Adapter state and the read report run on every selection, even of the current
                // page; position must be inside mVideoList.
                mTiktok2Adapter.changeState(position);
                mPresenter.readNews("" + mVideoList.get(position).getId());
                if (position == mCurPos) return;
                // Posted so the newly selected page is attached before startPlay scans the pager's
                // children.
                mVideoView.post(() -> startPlay(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //判断当前位置是不是最后一条
                    int currentItem = mViewPager.getCurrentItem();
                    // The toast needs two idle stops in a row on the last item without a reverse
                    // drag: the first only records mLastIdlePos, so a later pull past the end that
                    // settles on the same item shows the hint; -1 initially ensures the first stop
                    // never toasts.
                    boolean isLast = mVideoList != null && mVideoList.size() > 0 && currentItem == mVideoList.size() - 1;
                    if (isLast && !mIsReverseScroll) {
                        if (mLastIdlePos == currentItem) {
                            //已经到最后一页了，添加toast提示
                            ToastUtil.showToast("已经到底了");
                        }
                    }
                    mLastIdlePos = currentItem;
                }
            }
        });
    }

    /**
     * 开始播放
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Only holders currently attached as pager children can be found; if none has a matching
        // position nothing plays and mCurPos keeps its value.
        int count = mViewPager.getChildCount();
        // Pauses the app-wide radio player so its audio does not overlap the video.
        if (ProjectApplication.getRadioPlayer().isPlaying()) {
            ProjectApplication.getRadioPlayer().pause();
        }
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Assumes each child's tag is the SmallVideoAdapter.ViewHolder whose mPosition gives
            // that page's list index.
            SmallVideoAdapter.ViewHolder tiktokAdapterViewHolder = (SmallVideoAdapter.ViewHolder) itemView.getTag();
            int index = tiktokAdapterViewHolder.mPosition;
            if (index == position) {
                // With more than one item the player is released and detached before being added
                // to the new container; a View can have only one parent, so addView below would
                // throw while it is still attached elsewhere.
                if (mVideoList != null && mVideoList.size() > 1) {
                    mVideoView.release(); //切换播放器，需要release复用的player
                    removeViewFormParent(mVideoView);
                }

                NewsListBean newsBean = mVideoList.get(position);
                // Statistics are sent only when home splits on "<a>" into at least two parts; part
                // 1 and part 0 are passed in that order, on a background thread so playback start
                // is not held up.
                if (home != null && home.length() > 0
                        && home.split("<a>").length > 1) {
                    new Thread(() -> {
                        SmcicUtil.videoPlay("短视频", newsBean.getId() + "", newsBean.getTitle(), home.split("<a>")[1], home.split("<a>")[0], 0, newsBean.getLikeNum(), TimeUtil.toDate(newsBean.getCreateTime()), true);
                    }).start();
                }
                // getVideoUrl() must be non-null for the item being played.
                String playUrl = newsBean.getVideoUrl().getUrl();
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                // The holder's overlay is registered with the shared controller, and the player
                // goes in at child index 0 so it sits beneath the holder's other views.
                mController.addControlComponent(tiktokAdapterViewHolder.mTikTokView, true);
                tiktokAdapterViewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Updated only after the player starts, so the episode label and later comparisons
                // follow the item actually playing.
                mCurPos = position;
                updateEpisodeLabel();
                break;
            }
        }
    }

    /**
     * 更新当前集数标签：视频有 newsEpisode 时显示“第N集”
     */
    private void updateEpisodeLabel() {
        // Hides the label when mCurPos is out of range or the item has no episode; an episode of
        // "3" shows 第3集.
        if (mTvCurEpisode == null) return;
        if (mVideoList == null || mCurPos < 0 || mCurPos >= mVideoList.size()) {
            mTvCurEpisode.setVisibility(View.GONE);
            return;
        }
        NewsListBean bean = mVideoList.get(mCurPos);
        String ep = bean.getNewsEpisode();
        if (TextUtils.isEmpty(ep)) {
            mTvCurEpisode.setVisibility(View.GONE);
        } else {
            mTvCurEpisode.setText("第" + ep + "集");
            mTvCurEpisode.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ----------------- 生命周期 -----------------
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * ----------------- 其他 -----------------
     */
    public static void removeViewFormParent(View v) {
        // Detaches only when the parent is a FrameLayout; under any other parent type the view
        // stays attached.
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * 更新点赞状态
     */
    public void updateLikeNum(String s, int mPosition) {
        // Toggles isLike on the item at mPosition: 0 becomes 1 and any other value becomes 0. Only
        // the model changes; no view is refreshed here.
        NewsListBean bean = mVideoList.get(mPosition);
        if (bean.getIsLike() == 0) {
            bean.setIsLike(1);
        } else {
            bean.setIsLike(0);
        }
        LogUtil.d("like =" + (bean.getIsLike() == 0));

    }

    /**
     * 点赞成功后同步更新列表中该条目的点赞状态与点赞数
     *
     * @param newsId   新闻/视频 id
     * @param isLike   点赞状态 true 表示已点赞
     * @param likeNum  点赞数（字符串形式）
     */
    public void syncLikeState(String newsId, boolean isLike, String likeNum) {
        // Items are matched by the id's string form, so every entry with that id in the list is
        // updated.
        if (mVideoList == null || mVideoList.isEmpty()) {
            return;
        }
        for (NewsListBean bean : mVideoList) {
            if (android.text.TextUtils.equals("" + bean.getId(), newsId)) {
                bean.setNewsIsLike(isLike ? 1 : 0);
                // An empty or non-numeric likeNum leaves the stored count unchanged; "12" sets it
                // to 12.
                if (likeNum != null && !android.text.TextUtils.isEmpty(likeNum)) {
                    try {
                        bean.setLikeNum(Integer.parseInt(likeNum));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        // The model is patched first because the refresh reads state back from the list.
        refreshVisibleLikeState(newsId);
    }

    /**
     * 刷新当前可见的 ViewHolder，同步点赞组件状态
     */
    private void refreshVisibleLikeState(String newsId) {
        // Only views currently attached to the pager are touched.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            if (itemView == null) continue;
            Object tag = itemView.getTag();
            if (!(tag instanceof SmallVideoAdapter.ViewHolder)) continue;
            SmallVideoAdapter.ViewHolder holder = (SmallVideoAdapter.ViewHolder) tag;
            // Skips holders whose position lies outside the list.
            if (holder.mPosition < 0 || holder.mPosition >= mVideoList.size()) continue;
            NewsListBean bean = mVideoList.get(holder.mPosition);
            if (android.text.TextUtils.equals("" + bean.getId(), newsId)) {
                // Button and label both read newsIsLike, the field syncLikeState writes.
                holder.likeButton.setLiked(bean.getNewsIsLike() != 0);
                holder.tv_like_num.setText(bean.getNewsIsLike() == 0 ? "点赞" : "已点赞");
            }
        }
    }

    /**
     * 收藏成功后同步更新列表中该条目的收藏状态
     *
     * @param newsId    新闻/视频 id
     * @param isCollect 收藏状态 true 表示已收藏
     */
    public void syncCollectState(String newsId, boolean isCollect) {
        // Same id matching as syncLikeState; every matching entry gets isCollect set to 1 or 0.
        if (mVideoList == null || mVideoList.isEmpty()) {
            return;
        }
        for (NewsListBean bean : mVideoList) {
            if (android.text.TextUtils.equals("" + bean.getId(), newsId)) {
                bean.setIsCollect(isCollect ? 1 : 0);
            }
        }
        refreshVisibleCollectState(newsId);
    }

    /**
     * 刷新当前可见的 ViewHolder，同步收藏组件状态
     */
    private void refreshVisibleCollectState(String newsId) {
        // Mirrors refreshVisibleLikeState for the collect button and its label, reading isCollect
        // from the list.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            if (itemView == null) continue;
            Object tag = itemView.getTag();
            if (!(tag instanceof SmallVideoAdapter.ViewHolder)) continue;
            SmallVideoAdapter.ViewHolder holder = (SmallVideoAdapter.ViewHolder) tag;
            if (holder.mPosition < 0 || holder.mPosition >= mVideoList.size()) continue;
            NewsListBean bean = mVideoList.get(holder.mPosition);
            if (android.text.TextUtils.equals("" + bean.getId(), newsId)) {
                holder.iv_collect.setLiked(bean.getIsCollect() != 0);
                holder.tv_collect.setText(bean.getIsCollect() == 0 ? "收藏" : "已收藏");
            }
        }
    }

    /**
     * 选择号主
     */
    public void showMenuSelect(UserAcountBean data) {

        //底部列表弹框
        View view = View.inflate(this, R.layout.dia_sheet_main_menu_select, null);
        RecyclerView num_list = view.findViewById(R.id.rv_common);
        num_list.setLayoutManager(new LinearLayoutManager(this));
        // The sheet is shown even when there are no accounts, with an empty list; getMpAccount()
        // must be non-null when data is non-null.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.DialogTheme);
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(this, data.getMpAccount());
            playBillAdapter.setPartentBill(dialog);
            num_list.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onErrorClick() {

                }

                @Override
                public void onCustomerListener(View v, int position) {
                    // Makes the choice single-select: tapping row 2 of 4 leaves only index 2
                    // attentive and clears the rest.
                    for (int i = 0; i < data.getMpAccount().size(); i++) {
                        if (i == position) {
                            data.getMpAccount().get(i).setAttentive(true);
                        } else {
                            data.getMpAccount().get(i).setAttentive(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }
            });
        }
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected int getTitleResId() {
        return com.daasuu.ei.R.string.app_name;
    }

    @Override
    public void onErrorClick() {


    }

    public void showVideoMore(NewsListBean bean) {
        // Created once and reused, so the episode listener is registered only on first use.
        if (mVideoMoreSheet == null) {
            mVideoMoreSheet = new VideoMoreBottomSheet(this);
            // Jumps without animation to the first item whose episode text equals the number's
            // decimal form, so "03" does not match 3; when nothing matches the page stays put but
            // the sheet still closes.
            mVideoMoreSheet.setOnEpisodeClickListener(episodeNum -> {
                for (int i = 0; i < mVideoList.size(); i++) {
                    NewsListBean b = mVideoList.get(i);
                    if (b.getNewsEpisode() != null && b.getNewsEpisode().equals(String.valueOf(episodeNum))) {
                        mViewPager.setCurrentItem(i, false);
                        break;
                    }
                }
                mVideoMoreSheet.dismiss();
            });
        }
        // 设置当前播放集
        if (mCurPos >= 0 && mCurPos < mVideoList.size()) {
            String ep = mVideoList.get(mCurPos).getNewsEpisode();
            if (!TextUtils.isEmpty(ep)) {
                try {
                    mVideoMoreSheet.setCurrentEpisode(Integer.parseInt(ep));
                } catch (NumberFormatException e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }
        mVideoMoreSheet.show(bean);
    }

    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_select:
                showVideoMore(mVideoList.get(position));
                break;
            case R.id.iv_jia: {
                NewsListBean bean = mVideoList.get(position);
                // getUserInfo() must be non-null for this item.
                topicDetailsPresenter.subscribePeople(bean.getUserInfo().getId());
                break;
            }
            case R.id.iv_comment:
                // Comments need a logged-in user with a phone number; with no user the login
                // screen opens, with a user but no phone the bind-phone screen, both for
                // REQUEST_LOGIN.
                UserBean userBean = ProjectApplication.getCurrentUser();
                if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                    NewsListBean bean1 = mVideoList.get(position);
                    // Only the share URL and title are copied into the bean handed to the comment
                    // screen.
                    NewsDetailBean newsDetailBean1 = new NewsDetailBean();
                    newsDetailBean1.setShareUrl(bean1.getShareUrl());
                    newsDetailBean1.setTitle(bean1.getTitle());
                    Intent intent = new Intent(this, NewsCommentActivity.class);
                    intent.putExtra("newsId", "" + bean1.getId());
                    intent.putExtra("newsDetailBean", newsDetailBean1);
                    IntentUtil.startIntent(this, intent);
                } else {
                    if (userBean == null) {
                        startActivityForResult(new Intent(this, LoginActivity.class), Constants.REQUEST_LOGIN);
                    } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                    }
                }
                break;
            case R.id.iv_share: {
                NewsListBean bean = mVideoList.get(position);
                String shareUrl = bean.getShareUrl();
                String postCard = bean.getmPostcard();
                String title = bean.getTitle();
                // No dialog appears when the item has no share URL.
                if (!TextUtils.isEmpty(shareUrl)) {
                    DetailDialog detailDialog = new DetailDialog(this, shareUrl, bean.isCollect(), bean.LikeSwitch(), postCard, bean.isLike());
                    if (bean.collectSwitch()) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platform, int shareType) {

                            // The collect and cancel-collect entries return without dismissing the
                            // dialog; any other platform closes it and shares.
                            if (platform.equals("collect")) {
                                return;
                            }
                            if (platform.equals("cancelcollect")) {
                                return;
                            }
                            detailDialog.dismiss();
                            // Falls back to an empty image URL, which share replaces with the
                            // common default picture unless the poster is used.
                            if (bean.getShareImageUrlV2() != null && bean.getShareImageUrlV2().length() > 0) {
                                share(platform, title, shareUrl, shareType, postCard, bean.getShareImageUrlV2(), bean);
                            } else {
                                share(platform, title, shareUrl, shareType, postCard, "", bean);
                            }
                        }
                    });
                    detailDialog.show();
                }
                break;
            }
        }

    }


    /**
     * 分享
     *
     * @param platform 分享平台
     * @param title    分享标题
     * @param url      分享url
     */
    public void share(String platform, String title, String url, int shareType, String postCard, String ShareImageUrl, NewsListBean newsNode) {

        // Statistics are recorded before the platform is checked; if getPlatform returns null
        // nothing is shared but that call has still run.
        Platform plat = ShareSDK.getPlatform(platform);
        SmcicUtil.share("12313454", title, "", "", platform);
        if (plat != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            //视频分享标题
            if (newsNode.getShareTitleV2() != null && newsNode.getShareTitleV2().length() > 0) {
                shareParams.setTitle(newsNode.getShareTitleV2());
            } else {
                shareParams.setTitle(title);
            }
            // Sina Weibo gets text built from the title and URL plus the cover or default image,
            // whatever shareType is.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {

                shareParams.setText("起点新闻：" + title + " " + url);
                if (TextUtils.isEmpty(ShareImageUrl)) {
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    shareParams.setImageUrl(ShareImageUrl);
                }
            } else {
                //视频分享文案
                if (newsNode.getShareDescV2() != null && newsNode.getShareDescV2().length() > 0) {
                    shareParams.setText(newsNode.getShareDescV2());
                } else {
                    shareParams.setText("来自起点新闻客户端");
                }
                // shareType 0 uses the postcard image; any other value uses the cover or the
                // default picture.
                if (shareType == 0) {
                    //分享海报
                    shareParams.setImageUrl(postCard);
                } else {
                    //视频分享封面
                    if (TextUtils.isEmpty(ShareImageUrl)) {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    } else {
                        shareParams.setImageUrl(ShareImageUrl);
                    }
                }
            }
            // The same URL is set both as the link and as the title link.
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            //shareType 为 0 时按图片分享，否则按网页分享
            if (shareType == 0) {
                shareParams.setShareType(2);
            } else {
                shareParams.setShareType(4);
            }
            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(shareParams);
        }
    }
}
