/*
 * Shows recommended videos in a two-column grid with pull-to-refresh, fetched and paged through
 * the bound presenter. Tapping a picture opens TikTokActivity with the tapped video first. Like,
 * collect and un-collect results from the presenter are applied to adapter items inside
 * mRecyclerView.post, so the changes run on the UI thread. mPosition is shared between the click
 * handler and the collect callbacks. The presenter must be bound before initView, because the
 * adapter and the first load both read it there.
 */
package com.ixberix.qidian.module.media.shortvideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.adapter.ShortVideoAdapter;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsContract;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.tiktok.TikTokActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示视频的列表界面
 */
public class ShortVideoFragment extends BaseRefreshFragment<ShortVideoAdapter> implements RecommendDetailsContract.View, OnCustomClickListener {
    /**
     * Set by bindPresenter and cleared by unbindPresenter, so every use below checks it for null
     * first.
     */
    private RecommendDetailsContract.Presenter mPresenter;

    public static final String TAG = "recommend";
    /**
     * Stays -1 until an item is clicked. The collect and un-collect callbacks read the item at
     * this index.
     */
    private int mPosition=-1;
    /**
     * This default title is shown unless setName is called before initView.
     */
    private String name ="看竖屏";
    private TextView tv_title_bar_title;

    public ShortVideoFragment() {
        super(R.layout.frg_short_details);
    }

    /**
     * Only affects the title if called before initView, because that is where the text is set.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView icon_back = rootView.findViewById(R.id.iv_back);
        tv_title_bar_title = rootView.findViewById(R.id.tv_title_bar_title);
        tv_title_bar_title.setText(name);

        icon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Whatever presenter is bound at this point, possibly null, is handed to the adapter.
        mAdapter.setmPresenter(mPresenter);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        if (mPresenter != null) {
            // The loading state is shown only when a request is actually made.
            showLoading();
            mPresenter.getShortVideos(false,false);
        }
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getShortVideos(false,false);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadShortMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's refresh view so the base class can drive refresh and load-more.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregister is called only if this fragment is currently registered on the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing the presenter here makes later refresh and load-more calls do nothing.
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected ShortVideoAdapter generateAdapter() {
        // The adapter starts empty and reports item clicks back to onCustomerListener.
        ShortVideoAdapter adapter = new ShortVideoAdapter(getActivity(), new ArrayList<VideoBean>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void bindPresenter(RecommendDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(final List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
    }

    @Override
    public void onCustomerListener(View view, int position) {
        // The position is recorded for every click, before the view id is checked, so later
        // collect callbacks use this item.
        mPosition = position;
        if (view.getId() == R.id.iv_pic) {
            //点击的视频排在首位，其余按原顺序排列
            List<VideoBean> videoBeans=new ArrayList<>();
            videoBeans.add((VideoBean) mAdapter.getData().get(position));
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (i!=position ){
                    videoBeans.add( (VideoBean) mAdapter.getData().get(i));
                }
            }
            TikTokActivity.start(getContext(),0,videoBeans);
        }
    }

    /**
     * The statistics call runs before the platform lookup, so it is recorded even if no platform
     * is found. Nothing is shared when getPlatform returns null.
     */
    public void share(String type, String title, String url, int isVideo, String postCard) {
        Platform platform = ShareSDK.getPlatform(type);
        SmcicUtil.share("12313454", title, "", "", type);
        if (platform != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Compares platform instances. Only Weibo gets the title and url in its text, plus a
            // fixed image.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                // When isVideo is 0 the image comes from postCard; any other value uses the common
                // image constant. The share type below follows the same rule.
                if (isVideo == 0) {
                    sp.setImageUrl(postCard);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            if (isVideo == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(sp);
        }
    }

    @Override
    public void likeNewsSucces(final String likeNum, final int position) {
        // The presenter may call this from a worker thread, so post moves the item update onto the
        // UI thread.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                VideoBean videoBean = (VideoBean) mAdapter.getItem(position);
                // Flips the like flag, records support with the new state, and then takes the like
                // count from the server.
                if (videoBean.getIsLike() == 0) {
                    videoBean.setIsLike(1);
                } else {
                    videoBean.setIsLike(0);
                }
                // Logs true when the item is now not liked.
                LogUtil.d("like =" + (videoBean.getIsLike() == 0));
                SmcicUtil.support(videoBean.getId(), videoBean.getNewsTitle(), "视频", "", "", (videoBean.getIsLike() != 0));
                videoBean.setLikeNum(likeNum);
                // The item is written back, and only that row is redrawn.
                mAdapter.setData(position, videoBean);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void likeNewsError(final String error, final int position) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The error path flips the flag and records support too, but leaves the like count
                // unchanged.
                VideoBean videoBean = (VideoBean) mAdapter.getItem(position);
                if (videoBean.getIsLike() == 0) {
                    videoBean.setIsLike(1);
                } else {
                    videoBean.setIsLike(0);
                }
                SmcicUtil.support(videoBean.getId(), videoBean.getNewsTitle(), "视频", "", "", (videoBean.getIsLike() != 0));
                mAdapter.setData(position, videoBean);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void collectNewsSuccess(String collectNum) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                // Uses mPosition, the last clicked position, because this callback receives no
                // position.
                VideoBean videoBean = (VideoBean) mAdapter.getItem(mPosition);
                videoBean.setIsCollect(1);
                SmcicUtil.collect(videoBean.getId(), videoBean.getNewsTitle(), "", "", true);
                // collectNum must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise. For example, "12" becomes 12.
                videoBean.setCollectNum(Integer.parseInt(collectNum));
                mAdapter.setData(mPosition, videoBean);
                mAdapter.notifyItemChanged(mPosition);
            }
        });

    }

    @Override
    public void deleteNewsSuccess(String collectNum) {

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                VideoBean videoBean = (VideoBean) mAdapter.getItem(mPosition);
                // Clears the collect flag and records the un-collect, then stores the new count
                // the same way as the collect callback.
                videoBean.setIsCollect(0);
                SmcicUtil.collect(videoBean.getId(), videoBean.getNewsTitle(), "", "", false);
                videoBean.setCollectNum(Integer.parseInt(collectNum));
                mAdapter.setData(mPosition, videoBean);
                mAdapter.notifyItemChanged(mPosition);
            }
        });

    }

}
