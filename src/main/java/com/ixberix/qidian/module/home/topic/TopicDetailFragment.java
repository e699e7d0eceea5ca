/*
 * Shows a topic as a refreshable list of news grouped by category, with a title bar that fades in
 * as the list scrolls and a category tab strip that appears once the header has scrolled away.
 * Data comes through the bound presenter: refreshData leads to showTopic, which rebuilds the tab
 * adapter from the topic's class list. A tap on a category footer asks the presenter for more
 * items, and showMoreList inserts them at that footer. Tabs and list stay in step both ways:
 * scrolling selects the tab of the first visible header, while tab taps and TopicClassEvent posts
 * scroll the list. Video in list items runs through a ListVideoDelegate that follows resume,
 * pause, rotation and destroy.
 */
package com.ixberix.qidian.module.home.topic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TopicDetailBean;
import com.ixberix.qidian.bean.TopicDetailClassBean;
import com.ixberix.qidian.bean.TopicNewsFooterBean;
import com.ixberix.qidian.bean.TopicNewsHeaderBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.TopicClassEvent;
import com.ixberix.qidian.module.home.news.list.usecase.GetTopicNews;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.TopLayoutManager;
import com.ixberix.qidian.widget.skin.SkinView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicDetailFragment extends BaseRefreshFragment<TopicDetailAdapter> implements TopicDetailContract.View, OnCustomClickListener {

    /**
     * Set through bindPresenter and cleared by unbindPresenter, which onDestroy also calls; the
     * refresh paths do nothing while it is null.
     */
    private TopicDetailContract.Presenter mPresenter;

    /**
     * Shared by the tab strip, the scroll listener and the tab click handlers; its adapter is
     * replaced in showTopic once the category list arrives.
     */
    private CommonNavigator mNavigator;

    private SkinView iv_bg;

    private ImageView iv_left;

    private ImageView iv_collect;

    private ImageView iv_share;

    private TextView tv_title;

    private RelativeLayout rl_share;

    private MagicIndicator magicIndicator;

    /**
     * Paging use case for the category whose footer was tapped last; it is rebuilt only when the
     * category changes, so repeated taps on one footer reuse the same object.
     */
    private GetTopicNews topicNews;

    //当前加载更多的分类ID，切换分类时重建请求
    private int nowId = -1;

    private DetailDialog detailDialog;

    private boolean isLike = false;

    /**
     * Copied from the topic in showTopic and passed to the share dialog when that dialog is first
     * built.
     */
    private boolean isCollect = false;

    /**
     * Last topic given to showTopic; share and showCollect read it, so they rely on showTopic
     * having run first.
     */
    private TopicDetailBean topic;

    private String shareUrl;

    /**
     * Image URL from the "postcard" argument, used as the share picture for image shares and
     * handed to the dialog.
     */
    private String postCard;

    /**
     * Created at the end of initView; onResume, onPause, onConfigurationChanged and onDestroy call
     * it without a null check.
     */
    private ListVideoDelegate mDelegate;

    /**
     * Position and video URL of the last tapped picture; onConfigurationChanged replays them to
     * restart playback after returning to portrait.
     */
    private int nowposition = 0;

    private String nowurl = "";

    /**
     * initView looks up its views in this layout, and getRefresh looks up the refresh layout "sp"
     * in it.
     */
    public TopicDetailFragment() {
        super(R.layout.act_topic_detail);

    }

    /**
     * Resetting nowId makes the next footer tap build a new GetTopicNews starting at page 1
     * instead of reusing the paging object from before the refresh.
     */
    @Override
    public void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
            nowId = -1;
        }
    }

    /**
     * Load more at the end of the list only calls showLoadingFooter(false); items for each
     * category are loaded through footer taps in onCustomerListener instead.
     */
    @Override
    protected void onLoadMore() {
        showLoadingFooter(false);
    }

    /**
     * True once the title bar is fully opaque; it selects the icon set in setTitleBarImage and
     * whether the tab strip is visible.
     */
    private boolean mIsTitleBarOutScreen = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so TopicClassEvent posts reach
        // onClassClick while the fragment lives.
        EventBus.getDefault().register(this);
        postCard = getArguments().getString("postcard");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        detailUrl = getArguments().getString("detailurl");
        // Stored in a static field of the application, where code outside this fragment can read
        // it.
        ProjectApplication.detailUrl = detailUrl;
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_left = rootView.findViewById(R.id.iv_left);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_collect = rootView.findViewById(R.id.iv_collect);
        iv_share = rootView.findViewById(R.id.iv_share);
        full = rootView.findViewById(R.id.full);
        tv_title = rootView.findViewById(R.id.tv_title_bar_title);
        mNavigator = new CommonNavigator(getContext());
        // Starts the navigator with an empty category list; showTopic swaps in an adapter with the
        // real classes once the topic has loaded.
        List<TopicDetailClassBean> channels = new ArrayList<>();
        mNavigator.setAdapter(new CustomNavigatorAdapter(channels));
        magicIndicator = rootView.findViewById(R.id.indicator);
        rl_share = rootView.findViewById(R.id.rl_share);
        // The tabs stay hidden until the scroll listener sets mIsTitleBarOutScreen.
        magicIndicator.setVisibility(View.GONE);
        magicIndicator.setNavigator(mNavigator);
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter answers through share, which builds the dialog on first use and
                // shows it.
                mPresenter.getShareInfo();
            }
        });

        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {

            // Scroll distance, 210 dp, over which the title bar fades from transparent to opaque.
            private int mHeaderViewHeight = DensityUtil.dip2px(210);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // alpha is the scrolled-off part of row 0 divided by the header height. With a 630
                // px header (210 dp at density 3), row 0 at top -315 gives 0.5. Once row 0 has
                // left the layout alpha is 1, and an empty list gives 0.
                float alpha;
                if (mAdapter.getItemCount() != 0) {
                    View itemView = recyclerView.getLayoutManager().findViewByPosition(0);
                    if (itemView != null) {
                        alpha = (Math.abs(itemView.getTop())) / (float) mHeaderViewHeight;
                    } else {
                        alpha = 1;
                    }
                } else {
                    alpha = 0;
                }

                ViewCompat.setAlpha(iv_bg, alpha);
                ViewCompat.setAlpha(tv_title, alpha);

                // The flag flips and the icons are swapped only when alpha crosses 1, so
                // setTitleBarImage does not run on every scroll frame.
                if (mIsTitleBarOutScreen != alpha >= 1) {
                    mIsTitleBarOutScreen = !(alpha < 1);
                    setTitleBarImage();
                }

                LogUtil.d("scroll position = " + mAdapter.getItemCount() + "--");
                if (mIsTitleBarOutScreen) {
                    magicIndicator.setVisibility(View.VISIBLE);
                } else {

                    magicIndicator.setVisibility(View.GONE);
                }

                // When the first visible row is a category header, its getTopIndex selects the
                // matching tab; any other row leaves the current selection unchanged.
                if (mAdapter.getItemCount() != 0) {

                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    LogUtil.d("position = " + position);

                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {

                        if (mAdapter.getData().get(position) instanceof TopicNewsHeaderBean) {

                            TopicNewsHeaderBean bean = (TopicNewsHeaderBean) mAdapter.getData().get(position);
                            LogUtil.d("HeaderBean position =" + bean.getPosition());
                            mNavigator.onPageSelected(bean.getTopIndex());
                        }
                    }
                }
            }
        });
        // The first load starts here only if a presenter was bound before initView ran.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData();
        }

        // Built after the base class has created mAdapter, because the delegate needs the adapter
        // and root view; thumbnails are turned off.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        mDelegate.setEnableThumb(false);
    }


    private String mHome = "";

    private String mSearch = "";

    private String detailUrl = "";

    /**
     * Builds tab titles and the underline from one class list; showTopic creates a new instance
     * each time a topic arrives.
     */
    class CustomNavigatorAdapter extends CommonNavigatorAdapter {

        private List<TopicDetailClassBean> mChannels;

        public CustomNavigatorAdapter(List<TopicDetailClassBean> channels) {
            mChannels = channels;
        }

        @Override
        public int getCount() {
            // A null list gives zero tabs instead of failing.
            return mChannels == null ? 0 : mChannels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {

            final TopicDetailClassBean topicNewsHeaderBean = mChannels.get(index);
            ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(getContext());
            pagerTitleView.setText(topicNewsHeaderBean.getTopicClassName());
            pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // The first tab gets no padding, the second 15 dp on each side, and every later tab 7
            // dp.
            if (index == 0) {
                pagerTitleView.setPadding(0, 0, 0, 0);
            } else if (index == 1) {

                int padding = UIUtil.dip2px(context, 15);
                pagerTitleView.setPadding(padding, 0, padding, 0);
            } else {
                int padding = UIUtil.dip2px(context, 7);
                pagerTitleView.setPadding(padding, 0, padding, 0);
            }

            // In night mode the normal and selected colours are the same grey, so only the
            // underline marks the selected tab.
            if (ProjectApplication.isInNightMode()) {
                pagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.t666666));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.t666666));

            } else {
                pagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                pagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }

            pagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mNavigator.onPageSelected(index);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                    // Tabs after the first scroll two rows before the category's getPostion, the
                    // first tab one row before. For example, a second tab with getPostion 12 puts
                    // row 10 at the top.
                    if (index >= 1) {
                        linearLayoutManager.scrollToPositionWithOffset(topicNewsHeaderBean.getPostion() - 2, 0);
                    } else {
                        linearLayoutManager.scrollToPositionWithOffset(topicNewsHeaderBean.getPostion() - 1, 0);
                    }
                }
            });
            pagerTitleView.setGravity(Gravity.CENTER);
            return pagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(getContext());
            // The underline colour follows the saved "themeColor" preference and falls back to
            // blue.
            indicator.setColors(PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));

            // MODE_EXACTLY keeps the underline at a fixed 25 dp by 4 dp whatever the title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setRoundRadius(4);
            indicator.setLineWidth(DensityUtil.dip2px(25));
            indicator.setLineHeight(DensityUtil.dip2px(4));
            return indicator;
        }
    }

    private int getPosition(int position) {
        int top_position = 0;
        if (topic != null) {
            for (int i = 0; i < topic.getClassList().size(); i++) {
                if (position < topic.getClassList().get(i).getPostion() + 5) {

                    top_position = i;
                    break;
                }
            }
        }
        return top_position;
    }


    @Override
    protected Refresh getRefresh() {
        // Wraps SmartRefreshLayout "sp" in the Refresh type that the base class drives.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected TopicDetailAdapter generateAdapter() {
        // The fragment is the adapter's click listener, so picture and footer taps arrive in
        // onCustomerListener.
        TopicDetailAdapter adapter = new TopicDetailAdapter(getContext(), new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        // The scroll listener and the tab handlers cast this manager to LinearLayoutManager, so
        // whatever is returned here must pass that cast.
        return new TopLayoutManager(getActivity());
    }

    @Override
    public void showCollect(boolean isCollect) {

        if (detailDialog != null) {
            LogUtil.d("showCollect =" + isCollect);
            detailDialog.setCollectState(isCollect);
            detailDialog.setCollect(isCollect);
        }
        if (isCollect) {
            topic.setIsCollect(1);
        } else {

            topic.setIsCollect(0);
        }
    }

    private void setCollectImage() {

    }

    @Override
    public void showTopic(TopicDetailBean topic) {
        tv_title.setText(topic.getTopicTitle());
        this.topic = topic;
        if (mNavigator != null) {
            mNavigator.setAdapter(new CustomNavigatorAdapter(topic.getClassList()));
        }
        SmcicUtil.detailStatics(topic, mSearch, mHome, "专题");
        isCollect = topic.isCollect();

    }


    /**
     * Builds ShareSDK parameters for one platform name and shares. If the lookup returns no
     * platform, nothing is shared. The title is shareTitleV2 when non-empty, otherwise the topic
     * title.
     */
    private void startShare(String plat, int shareType, TopicDetailBean currentTopic) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            LogUtil.d("url = " + currentTopic.getShareUrl());
            if (currentTopic.getShareTitleV2() != null && currentTopic.getShareTitleV2().length() > 0) {
                shareParams.setTitle(currentTopic.getShareTitleV2());

            } else {
                shareParams.setTitle(currentTopic.getTopicTitle());
            }

            // Platforms are compared by identity against the object ShareSDK returns for each
            // name. Weibo gets the title and URL in its text, plus postCard for image shares or
            // the common Sina picture otherwise.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {

                shareParams.setText("起点新闻：" + currentTopic.getTopicTitle() + " " + currentTopic.getShareUrl());
                if (shareType == 0) {
                    shareParams.setImageUrl(postCard);
                } else {
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                }
            } else {
                if (currentTopic.getShareDescV2() != null && currentTopic.getShareDescV2().length() > 0) {
                    shareParams.setText(currentTopic.getShareDescV2());
                } else {
                    shareParams.setText("来自起点新闻客户端");
                }
                // For image shares only WeChat and Moments get postCard; other platforms get the
                // common Sina picture. Web shares always use COMMON_SHARE_PIC_PATH.
                if (shareType == 0) {
                    if (platform == ShareSDK.getPlatform(WechatMoments.NAME) || platform == ShareSDK.getPlatform(Wechat.NAME)) {
                        shareParams.setImageUrl(postCard);
                    } else {

                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                    }
                } else {
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            shareParams.setUrl(currentTopic.getShareUrl());
            shareParams.setTitleUrl(currentTopic.getShareUrl());

            // shareType 0 maps to ShareSDK type 2, and any other value maps to 4.
            if (shareType == 0) {
                //图片分享
                shareParams.setShareType(2);
            } else {
                //网页分享
                shareParams.setShareType(4);
            }
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(shareParams);
        }
    }

    @Override
    public void share(final TopicDetailBean currentTopic) {
        // Topics without a share URL open nothing.
        if (currentTopic != null && currentTopic.getShareUrl() != null) {
            if (detailDialog == null) {
                // The dialog is built once, from the first topic's values, and reused; later calls
                // only show it again.
                detailDialog = new DetailDialog(getContext(), currentTopic.getShareUrl(), isCollect, currentTopic.LikeSwitch(), postCard, currentTopic.isLike());
                LogUtil.d("collect = " + topic.isCollect());
                detailDialog.setCollect(topic.isCollect());
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platName, int shareType) {
                        LogUtil.d("click share--" + platName);
                        // "collect", "like" and "cancelcollect" go to the presenter and leave the
                        // dialog open; any other name is treated as a platform, so the dialog
                        // closes before sharing.
                        if (platName.equals("collect")) {
                            mPresenter.collect();
                        } else if (platName.equals("like")) {
                            //点赞接口
                            mPresenter.likeNews();
                        } else if (platName.equals("cancelcollect")) {
                            mPresenter.delete();
                        } else {
                            detailDialog.dismiss();
                            startShare(platName, shareType, currentTopic);
                        }
                    }

                });
            }

            detailDialog.show();
        }
    }

    @Override
    public void showMoreList(List data, int position) {

        // An empty result shows a toast and relabels the footer at position as fully shown.
        if (data.size() == 0) {
            ToastUtil.showToast("没有更多了");
            if (mAdapter.getData().get(position) instanceof TopicNewsFooterBean) {
                ((TopicNewsFooterBean) mAdapter.getData().get(position)).getTopicClassBean().setFootName("已显示全部");
                mAdapter.notifyDataSetChanged();
            }
        }
        // New items go in before the footer, pushing it down. For example, with the footer at 8
        // and 3 items, the items fill 8 to 10 and the footer moves to 11.
        mAdapter.getData().addAll(position, data);
        mAdapter.notifyItemRangeInserted(position, data.size());

    }

    @Override
    public void setLikeSuccess(boolean isLikeSucccess) {
        // A failed like is reported as already liked; on success the dialog, if present, shows the
        // liked state.
        if (isLikeSucccess) {
            if (detailDialog != null) {
                detailDialog.setLike(true);
                detailDialog.setLikeState(true);
            }
        } else {
            ToastUtil.showToast("你已经点过赞了");
        }

    }

    @Override
    public void bindPresenter(TopicDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The video delegate follows the fragment's resume and pause.
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    private void setTitleBarImage() {
        // The back and more icons switch from the overlay set to the slide set once the title bar
        // is opaque.
        iv_left.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_back_slide : R.mipmap.iv_topic_back);
        iv_share.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_detail_show : R.mipmap.iv_topic_more);
    }

    /**
     * Shown only in landscape by onConfigurationChanged.
     */
    private ImageView full;

    @Subscribe
    public void onClassClick(TopicClassEvent topicClassEvent) {
        final TopicDetailClassBean topicClassBean = topicClassEvent.topicClassBean;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // Scrolls to the row before the category's position, so position 5 lands on row 4;
        // positions of 0 or less are used as they are.
        if (topicClassBean.getPostion() >= 1) {
            linearLayoutManager.scrollToPositionWithOffset(topicClassBean.getPostion() - 1, 0);
        } else {

            linearLayoutManager.scrollToPositionWithOffset(topicClassBean.getPostion(), 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("topic屏幕状态变化");
        // In portrait, a playing video is detached and paused. After 500 ms the last tapped item
        // is replayed through onItemClick so that playback restarts inside the list.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            full.setVisibility(View.VISIBLE);
        } else {

            full.setVisibility(View.GONE);
            if (mDelegate.getmPlayer() != null && mDelegate.getmPlayer().isPlaying()) {

                mDelegate.detach();

                mDelegate.getmPlayer().pause();

                // A single 500 ms countdown gives only the delayed onFinish; onTick has nothing to
                // do.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        mDelegate.onItemClick(nowposition, nowurl);

                    }
                }.start();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player before unregistering. isRegistered guards the case where initView
        // never ran, and the presenter is then dropped.
        mDelegate.release();
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
        unbindPresenter();
    }

    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {

            // The tapped row must be a NewsListBean; its position and URL are kept for replay
            // after rotation.
            case R.id.iv_pic:
                LogUtil.d("123");
                String url = ((NewsListBean) mAdapter.getItem(position)).getVideoUrl().getUrl();
                nowposition = position;
                nowurl = url;
                mDelegate.onItemClick(position, url);
                break;
            case R.id.ll_footer:
                TopicNewsFooterBean item = (TopicNewsFooterBean) mAdapter.getItem(position);

                int classId = item.getTopicClassBean().getId();

                // A new paging object is made only when a different category is tapped, starting
                // at page 1 with that category's page size and handed to the presenter.
                if (nowId != classId) {
                    nowId = classId;

                    topicNews = new GetTopicNews(nowId + "", item.getTopicClassBean().getPageSize());
                    topicNews.setPage(1);
                    LogUtil.d("page = " + item.getTopicClassBean().getPageSize());
                    topicNews.setPagesize(item.getTopicClassBean().getPageSize());
                    ((TopicDetailPresenter) mPresenter).setmGetTopicNews(topicNews);
                }
                // Passes the footer position on, and showMoreList later inserts the loaded items
                // there.
                mPresenter.getTopicNews(position);
                break;
            default:
                break;

        }

    }
}
