/*
 * Shows a column's video list with a header item, inline playback and a fading title bar. The
 * presenter pushes pages into showListData, which puts a header bean first on every non-append
 * load. The adapter's click callbacks either play a video inline through ListVideoDelegate or open
 * the video's own screen. The header's scroll offset drives the title bar's background alpha and
 * its icons. Playback is stopped on refresh, stop, hide and item navigation, and EventBus events
 * either seek a starting video or refresh from the top.
 */
package com.ixberix.qidian.module.media.column.column_details;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.ColumnDetailAdapter;
import com.ixberix.qidian.bean.ColumnDeatilTopBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.VideoBeginEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.skin.SkinView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @function: 视频栏目详情
 */

public class ColumnDetailsFragment extends BaseRefreshFragment<ColumnDetailAdapter> implements ColumnDetailsContract.View,OnCustomClickListener {
    /**
     * True once the header has scrolled fully out (alpha at least 1); icons are swapped only when
     * this flips.
     */
    private boolean mIsTitleBarOutScreen = false;
    public static final String TAG = ColumnDetailsFragment.class.getSimpleName();
    private ColumnDetailsContract.Presenter mPresenter;
    /**
     * Inline player wrapper created in initView with thumbnails turned off.
     */
    private ListVideoDelegate mDelegate;
    private SkinView iv_bg;
    private LinearLayout ll_top_top;
    private ImageView iv_left, iv_share, iv_image_logo;
    private TextView tv_title_bar_title;
    private String videoClassImage, videoClassName;
    private View view_black;
    public ColumnDetailsFragment() {
        super(R.layout.frg_column_details);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the two @Subscribe handlers only
        // fire while the view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        videoClassImage = (String) bundle.get("videoClassImage");
        videoClassName = (String) bundle.get("videoClassName");
        final String shareUrl = (String) bundle.get("shareUrl");
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(),getActivity(), mAdapter, rootView);
        mDelegate.setEnableThumb(false);
        // The presenter binds itself in its constructor; if none is bound yet, no first load
        // starts here.
        if (mPresenter != null) {
            showLoading();
            // First load: not an append and without forcing a cache refresh, unlike
            // pull-to-refresh, which goes through refreshData.
            mPresenter.getVideos(false,false);
        }
        if (ProjectApplication.isInNightMode()){
            rootView.findViewById(R.id.night_bg).setVisibility(View.VISIBLE);
        }else {
            rootView.findViewById(R.id.night_bg).setVisibility(View.GONE);
        }
        RelativeLayout rl_title =  rootView.findViewById(R.id.rl_title);
        // The title bar spans the status bar plus 48dp, and the inner row gets a top margin of the
        // status bar height so its buttons sit below the status bar.
        ViewGroup.LayoutParams lp = rl_title.getLayoutParams();
        lp.height = Constants.STATUS_BAR_HEIGHT + DensityUtil.dip2px(48);
        rl_title.setLayoutParams(lp);
        RelativeLayout rl_title_top =  rootView.findViewById(R.id.rl_title_top);
        RelativeLayout.LayoutParams rl_top_lp = (RelativeLayout.LayoutParams)rl_title_top.getLayoutParams();
        rl_top_lp.setMargins(0, Constants.STATUS_BAR_HEIGHT,0,0);
        rl_title_top.setLayoutParams(rl_top_lp);

        view_black =  rootView.findViewById(R.id.view_black);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_left = rootView.findViewById(R.id.iv_left);
        iv_share = rootView.findViewById(R.id.iv_share);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is offered only when the intent supplied a non-empty URL; otherwise the
                // button does nothing.
                if (!TextUtils.isEmpty(shareUrl)){
                    final DetailDialog detailDialog = new DetailDialog(getActivity(),shareUrl);
                    // Only the sharing options stay in the dialog; like, collect and mode are
                    // hidden.
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int type) {
                            detailDialog.dismiss();
                            // The chosen platform and type go straight to share, with the column
                            // name as the title.
                            share(platForm,videoClassName,shareUrl,type);
                        }
                    });
                    detailDialog.show();
                }
            }
        });
        ll_top_top = rootView.findViewById(R.id.ll_top_top);
        tv_title_bar_title = rootView.findViewById(R.id.tv_title_bar_title);
        tv_title_bar_title.setText(videoClassName);
        iv_image_logo = rootView.findViewById(R.id.iv_image_logo);
        MyGlideUtils.loadIv(getActivity(),videoClassImage,iv_image_logo );

        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            // Scroll distance, 115dp in pixels, over which the title bar fades from transparent to
            // opaque.
            private int mHeaderViewHeight = DensityUtil.dip2px(115);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                float alpha;
                // With no items there is no header, so the bar stays transparent.
                if (mAdapter.getItemCount() == 0) {
                    alpha=0;
                } else {
                    // Position 0 is the header bean inserted by showListData; while it is laid
                    // out, how far its top sits above the list gives the fade.
                    View header = recyclerView.getLayoutManager().findViewByPosition(0);
                    if (header != null) {
                        // On a screen where 115dp is 230px, a header top of -115 gives alpha 0.5,
                        // and -230 gives 1.
                        alpha = Math.abs(header.getTop()) / (float)mHeaderViewHeight;
                    } else {
                        // A header that is no longer laid out has scrolled past, so the bar is
                        // fully opaque.
                        alpha = 1;
                    }
                }
                ViewCompat.setAlpha(iv_bg, alpha);
                ViewCompat.setAlpha(ll_top_top, alpha);
                // Icons are reset only when the state flips, not on every scroll event; the opaque
                // state uses iv_video_back_black and iv_tab_show.
                if (mIsTitleBarOutScreen != (alpha >= 1.0F)){
                    mIsTitleBarOutScreen = alpha >= 1.0F;
                    iv_left.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_video_back_black :
                            R.mipmap.iv_video_back);
                    iv_share.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_tab_show :
                            R.mipmap.topic_share);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
        // Playback is stopped and the player detached because a refresh reloads the list from the
        // first page.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        return  new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pauses playback on every visibility hint change, whether the fragment becomes visible or
        // not.
        super.setUserVisibleHint(isVisibleToUser);
        if (mDelegate != null){
            mDelegate.onPause();
        }
    }

    @Subscribe
    public void onVideoStartEvent(final VideoStartEvent videoStartEvent) {
        String seekTime = NewsListUtil.getPlayTime(videoStartEvent.url);
        // A looked-up play time of "0" means no seek; any other value is parsed as a long and
        // passed to seekToReady.
        if (!seekTime.equals("0")){
            if (mDelegate != null){
                mDelegate.seekToReady(Long.parseLong(seekTime));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // After this, onRefreshData and onLoadMore skip the presenter.
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops and detaches the inline player rather than only pausing it.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    @Subscribe
    public void onBegin(VideoBeginEvent BeginEvent) {
        if (mRecyclerView!= null){
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected ColumnDetailAdapter generateAdapter() {
        ColumnDetailAdapter adapter = new ColumnDetailAdapter(getActivity(),
                new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(ColumnDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // On a refresh or first load the column header goes in at index 0, so every video sits one
        // position lower. Load-more pages get no header, and a null list is passed on without one.
        if (!isLoadMore){
            if (data != null){
                ColumnDeatilTopBean columnDeatilTopBean = new ColumnDeatilTopBean();
                columnDeatilTopBean.setImageUrl(videoClassImage);
                columnDeatilTopBean.setName(videoClassName);
                // Inserts into the presenter's list itself, so that list must be mutable.
                data.add(0,columnDeatilTopBean);
            }
        }
        super.showListData(data, isLoadMore);
    }

    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_pic:
            case R.id.iv_play:
                // Play or thumbnail taps start inline playback of that row's URL with its title;
                // rows without a video URL are ignored.
                VideoBean videoBean =  (VideoBean) mAdapter.getItem(position);
                if (videoBean.getVideoUrl() != null){
                    mDelegate.onItemClick(position, videoBean.getVideoUrl().getUrl(),videoBean.getNewsTitle());
                }
                break;
            case R.id.ll_item:
                VideoBean videoBean2 =  (VideoBean) mAdapter.getItem(position);
                // While the player is still playing, its current position is stored on the tapped
                // bean before reset and detach stop it. The bean then builds the intent that is
                // started.
                if (mDelegate != null && mDelegate.getmPlayer() != null && mDelegate.getmPlayer().isPlaying()){
                    videoBean2.setCurrentTime(mDelegate.getmPlayer().getCurrentPosition());
                }
                if (mDelegate != null) {
                    mDelegate.reset();
                    mDelegate.detach();
                }
                IntentUtil.startIntent(getContext(), videoBean2.getIntent(getActivity()));
                break;
            default:
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any hidden-state change pauses playback; being hidden also resets and detaches the
        // player.
        if (mDelegate != null){
            mDelegate.onPause();
        }
        if(hidden) {
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape view_black is shown; in any other orientation it is removed.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            view_black.setVisibility(View.VISIBLE);
        }else {
            view_black.setVisibility(View.GONE);
        }
    }
    /**
     * Shares the column link to the named ShareSDK platform; if no platform is found for that
     * name, nothing is shared.
     */
    public void share(String plat, String title, String shareurl, int type) {
        Platform shareplat = ShareSDK.getPlatform(plat);
        if (shareplat != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Weibo gets a text carrying the title and link plus the Sina share picture, while
            // every other platform gets a fixed text and the common picture. The check compares
            // platform objects by reference.
            if (shareplat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻："+title + " " + shareurl);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }

            sp.setUrl(shareurl);
            sp.setTitleUrl(shareurl);

            // Share type 2 is used for type 0, and 4 for any other value.
            if (type == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            shareplat.setPlatformActionListener(new CustomShareActionListener());
            shareplat.share(sp);
        }
    }
}
