/*
 * Shows the recommended subscription list in a refreshable RecyclerView and plays videos inline
 * through a ListVideoDelegate. RecommendPresenter binds itself through bindPresenter;
 * pull-to-refresh and load-more forward to it, and it answers through showListData,
 * refreshComplete and the footer calls. Playback is reset and detached on refresh, on pause and
 * before each new item starts, when the shared player in MainActivity is stopped as well. EventBus
 * registration follows the visibility hint and is released, together with the presenter, in
 * onDestroyView.
 */
package com.ixberix.qidian.module.subscription.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *   @desc : 推荐订阅列表
 */
public class RecommendFragment extends BaseRefreshFragment<NewsListAdapter> implements RecommendContract.View, OnCustomClickListener {
    public static final String TAG = "recommend";
    private RecommendContract.Presenter mPresenter;
    private DetailDialog detailDialog;
    private ListVideoDelegate mDelegate;



    public RecommendFragment() {
        super(R.layout.frg_recommend_video);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The delegate is built with the current adapter and root view, so both must already exist
        // when initView runs.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter,rootView);
        // Tapping the floating thumbnail player scrolls the list back to the item that is playing;
        // the thumbnail mode is then switched off.
        mDelegate.setOnThumbVideoClickListener(new ListVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });
        mDelegate.setEnableThumb(false);

        // With no bound presenter nothing is requested and no loading indicator is shown;
        // getVideos(false) resets the paging index and asks for the first page.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getVideos(false);
        }
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
            // Any playing video is stopped and detached before the new first page replaces the
            // list.
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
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
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Video is paused on every visibility change, shown or hidden, and EventBus events are
        // received only while the fragment is visible.
        if (mDelegate != null) mDelegate.onPause();
        if (isVisibleToUser) {
            registerEventBus();
        }else {
            unRegisterEventBus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the hidden visibility hint may already have unregistered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        // The list starts empty, and the fragment is set as the click listener so item taps reach
        // onCustomerListener.
        final NewsListAdapter adapter = new NewsListAdapter(getActivity(),new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(RecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean loadMore) {
        super.showListData(data, loadMore);
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Only taps on the picture start playback; MainActivity's shared player is reset and
        // detached first so two players do not play at once.
        if (v.getId()== R.id.iv_pic) {
            if (MainActivity.mPlusDelegate != null) {
                MainActivity.mPlusDelegate.reset();
                MainActivity.mPlusDelegate.detach();
            }
            // Items of any other type are ignored, and the tapped position plus its video URL are
            // handed to the delegate to play in place.
            if (mDelegate != null && mAdapter.getItem(position) instanceof NewsListBean) {
                String url = ((NewsListBean) mAdapter.getItem(position)).getVideoUrl().getUrl();
                mDelegate.onItemClick(position, url);
            }
        }
    }

    //分享事件
    public void share(String platName, String sharetitle, String shareurl, int shareType, String videoUrl) {
        // When no platform matches platName, nothing is shared.
        Platform plat = ShareSDK.getPlatform(platName);
        if(plat!=null){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(sharetitle);
            // Sina Weibo is recognised by comparing platform instances; it gets the title and link
            // in the text and a fixed Sina picture, while other platforms get fixed text and, when
            // shareType is 0, the video URL as the image, otherwise the common share picture.
            if(plat==ShareSDK.getPlatform(SinaWeibo.NAME)){
                sp.setText("起点新闻："+sharetitle+" "+shareurl);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }else{
                sp.setText("来自起点新闻客户端");
                if (shareType==0) {
                    sp.setImageUrl(videoUrl);
                }else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(shareurl);
            sp.setTitleUrl(shareurl);
            // shareType 0 selects platform share type 2 and any other value selects 4.
            if (shareType==0){
                sp.setShareType(2);
            }else {
                sp.setShareType(4);
            }

            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(sp);
        }

    }


    @Subscribe
    public void onThemeEvent(ThemeChangeEvent event){
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and detaches the player so no video keeps playing in the
        // background.
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }
}
