/*
 * Shows a pull-to-refresh list of news rows and drives an OnLineTopVideoDelegate so that, when the
 * first row has list type 309, it plays automatically with the volume lowered about 500 ms after
 * the fragment is shown, resumed, or given a new first page. Pausing, hiding or pulling to refresh
 * resets and detaches the delegate, so it does not keep playing off screen. Pull-to-refresh and
 * load-more call the presenter's normal methods, whose results come back through showListData,
 * showNetError and the base refresh methods. The canRefresh flag is raised by short timers after
 * showing and cleared on hiding, and it decides whether an OnLineBeginEvent may start an automatic
 * refresh. Each first page received while visible also sets ProjectApplication.erLight and posts
 * an ErBitmapChangeEvent.
 */
package com.ixberix.qidian.module.online.video.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.ErBitmapChangeEvent;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.OnLineTopVideoDelegate;
import com.ixberix.qidian.widget.skin.SkinView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  直播推荐 视频列表
 */

public class OnLineVideoListFragment extends BaseRefreshFragment<NewsListAdapter> implements OnLineVideoListContract.View, OnCustomClickListener {

    private TextView tv_loading_tips;
    /**
     * Set only through bindPresenter, which the presenter's constructor calls; initView starts the
     * first load only if this is already set, so the presenter must be created before the view is
     * initialised.
     */
    private OnLineVideoListContract.Presenter mPresenter;

    private ChannelBean channelBean;
    /**
     * Created in initView and shared with the adapter; it is null until then, which is why every
     * lifecycle callback below checks it before pausing, resetting or playing.
     */
    private OnLineTopVideoDelegate mDelegate;

    private TextView tv_title;
    private ImageView iv_search;
    private RelativeLayout rl_title;
    private SkinView iv_bg;

    /**
     * True while the fragment is shown, updated by both setUserVisibleHint and onHiddenChanged;
     * showListData posts nav-bar changes only while it is true.
     */
    private boolean mIsVisibleToUser;

    public OnLineVideoListFragment(){
        super(R.layout.frg_online_news_list);
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }




    /**
     * 显示提示文字
     */
    @Override
    public void showLoadingTips() {
        // Reveals the tip and re-enables pull-to-refresh, so the user can retry from this state.
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);

    }

    /**
     * 通过这个API知道fragment对用户是显示还是隐藏，隐藏时暂停播放，显示时延时播放列表第一个视频。
     * @param isVisibleToUser 是否为对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("isVisibleToUser =" + isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // This only clears canRefresh; it becomes true again only through the delayed timers in
        // onHiddenChanged or showListData, so an OnLineBeginEvent right after a visibility change
        // is ignored.
        canRefresh=false;
        if(!isVisibleToUser) {


            // When hidden this only pauses the delegate; unlike onHiddenChanged, it does not reset
            // or detach it.
            if (mDelegate != null)
            mDelegate.onPause();
        } else {
            // Autoplay needs a delegate and at least one row, and the first row must be a
            // NewsListBean with list type 309; any other first row leaves the player idle.
            if (mDelegate != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0){
                if (mAdapter.getData().get(0) instanceof NewsListBean) {
                    NewsListBean news = (NewsListBean) mAdapter.getData().get(0);
                    final String url = news.getVideoUrl().getUrl();
                    if(news.getListType() == 309) {
                        // A CountDownTimer whose total equals its interval acts as a one-shot
                        // delay: onFinish runs about 500 ms later, lowers the volume and plays
                        // position 0 with the first row's URL.
                        new CountDownTimer(500, 500) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                mDelegate.setVolDown();
                                mDelegate.onItemClick(0, url,news);
                            }
                        }.start();


                    }

                }

            }

        }
    }

    private boolean isStatics = false;

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d( "  resume video");
        // Same 500 ms autoplay of a type-309 first row, but skipped while hidden through
        // onHiddenChanged; onPause resets and detaches the delegate, so this is what starts
        // playback again after a pause.
        if(!hidden && mDelegate != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0){
            if (mAdapter.getData().get(0) instanceof NewsListBean) {
                final NewsListBean news = (NewsListBean) mAdapter.getData().get(0);
                if(news.getListType() == 309) {
                    final String url = news.getVideoUrl().getUrl();
                    new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            mDelegate.setVolDown();
                            mDelegate.onItemClick(0, url,news);
                        }
                    }.start();

                }
            }

        }
    }


    /**
     * Mirrors the last onHiddenChanged argument; it blocks autoplay in onResume and showListData
     * while the fragment is hidden.
     */
    private boolean hidden = false;
    /**
     * Gate for the OnLineBeginEvent auto-refresh: it is set true 1200 ms after the fragment is
     * shown or 800 ms after a first page is shown, and set false on hiding or on any
     * setUserVisibleHint call.
     */
    public boolean canRefresh=false;


    /**
     * 设置对用户隐藏时调用video播放器的控制方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("isVisibleToUser hidden = " + hidden);
        // Being shown through hide/show counts as visible to the user, so nav-bar events in
        // showListData follow this flag too.
        mIsVisibleToUser = !hidden;

        this.hidden = hidden;
        if(!hidden) {


            // When shown, the same check on the first row and the same 500 ms autoplay as in
            // setUserVisibleHint.
            if(mDelegate != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0){
                if (mAdapter.getData().get(0) instanceof NewsListBean) {
                    NewsListBean news = (NewsListBean) mAdapter.getData().get(0);
                    final String url = news.getVideoUrl().getUrl();
                    if(news.getListType() == 309) {
                        new CountDownTimer(500, 500) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                mDelegate.setVolDown();
                                mDelegate.onItemClick(0, url,news);
                            }
                        }.start();

                    }
                }
            }

            // canRefresh rises only after 1200 ms, well after the 500 ms autoplay timer, so an
            // OnLineBeginEvent that arrives sooner after showing does nothing.
            new CountDownTimer(1200, 1200) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    canRefresh=true;

                }
            }.start();


        } else {
            canRefresh=false;
        }
        // When hidden, the delegate is paused first and then reset and detached, rather than only
        // paused as in setUserVisibleHint.
        if(hidden) {
            if (mDelegate != null)
            mDelegate.onPause();
        } ;
        if (hidden) {
            if(mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }


    }

    @Override
    public void showListData(List data, boolean isLoadMore, boolean showPre) {
        // This calls the base class's two-argument showListData, not this class's override, so
        // rows shown this way skip the nav-bar event and autoplay.
        super.showListData(data, isLoadMore);
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // Only an empty list switches the adapter to its net-error state; rows already on screen
        // stay after a failed refresh or load.
        if(mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        // Pull-to-refresh is re-enabled so the user can retry after the error.
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void bindPresenter(OnLineVideoListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // With no presenter, the null checks in onRefreshData, onLoadMore and initView skip every
        // request.
        mPresenter = null;
    }

    @Override
    public void onCustomerListener(View v, int position) {

        // Clicks arrive here because generateAdapter registers this fragment as the adapter
        // listener; only the picture view is handled, and other ids are ignored.
        switch (v.getId()) {

            case R.id.iv_pic:
            // The static MainActivity.mPlusDelegate is reset and detached on every picture click,
            // even when the clicked row then turns out not to be playable.
            if(MainActivity.mPlusDelegate != null) {
                MainActivity.mPlusDelegate.reset();
                MainActivity.mPlusDelegate.detach();
            };
                if(mDelegate != null && mAdapter.getItem(position) instanceof NewsListBean) {

                    NewsListBean item = (NewsListBean) mAdapter.getItem(position);
                    // Only rows with list type 309 play; unlike autoplay, any position can be
                    // played here, and the row's metadata is passed through setNews before
                    // playback.
                    if(item.getListType() == 309) {
                        final String url = item.getVideoUrl().getUrl();
                        mDelegate.setNews("列表", item.getId() + "", item.getTitle(), 0,item.getLikeNum(), TimeUtil.toDate(item.getCreateTime()),item.getIsOriginal());
                        mDelegate.setVolDown();
                        mDelegate.onItemClick(position, url,item);
                    }

                }



                break;
            default:
        }

    }


    /**
     * 下拉刷新
     */
    @Override
    protected void onRefreshData() {
        // The request goes out first; then the current video is reset and detached so it does not
        // keep playing while the first page is replaced, and showListData autoplays a new type-309
        // first row.
        if(mPresenter != null) {
            mPresenter.refreshNormalData(true);

        }
        if(mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }


    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        // The next page comes back as showListData(data, true), which skips the nav-bar and
        // autoplay steps.
        if(mPresenter != null) {
            mPresenter.loadNormalMore();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause fully resets and detaches the player; onResume schedules playback of the
        // first row again.
        if(mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    /**
     * 注入下拉刷新控件
     */
    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's SmartRefreshLayout (id sp) in the common Refresh interface that the
        // base class drives.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * 注入适配器
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        // The adapter starts empty, and rows arrive only through showListData; registering this
        // fragment as listener routes picture clicks to onCustomerListener.
        NewsListAdapter adapter = new NewsListAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    /**
     * 注入线性布局管理器
     */
    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so onBegin receives events only while
        // the view exists.
        registerEventBus();

        tv_loading_tips = (TextView) rootView.findViewById(R.id.tv_loading_tips);

        rl_title =  (RelativeLayout) rootView.findViewById(R.id.rl_title);
        iv_bg = (SkinView) rootView.findViewById(R.id.iv_bg);


        iv_search = (ImageView) rootView.findViewById(R.id.iv_search);


        tv_title = (TextView) rootView.findViewById(R.id.tv_title_bar_title);

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                intent.putExtra("from","online");
                IntentUtil.startIntent(getContext(), intent);
            }
        });


        // The delegate receives the adapter and root view, and the adapter receives the delegate
        // back, so mAdapter must already exist when initView runs.
        mDelegate = new OnLineTopVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView);
        // 注意setVideoDelegate 方法。
        mAdapter.setVideoDelegate(mDelegate);

        // 注意回调，缩略视频点击了，列表也要滑动到正在播放的位置
        mDelegate.setOnThumbVideoClickListener(new OnLineTopVideoDelegate.OnThumbVideoClickListener() {
            @Override
            public void onClick(int playingPosition) {
                // When the small playing video is clicked, the list scrolls smoothly to the row
                // that is playing.
                mRecyclerView.smoothScrollToPosition(playingPosition);
            }
        });

        mDelegate.setEnableThumb(true);


        // The first load runs only if a presenter was bound before the view was built; it shows
        // the loading state and requests the first page with refreshLocalCache false.
        if(mPresenter != null){
            showLoading();
            mPresenter.refreshNormalData(false);
        }

        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onBottomReach() {
                super.onBottomReach();


            }

            @Override
            public void onDragging() {
                super.onDragging();
            }

            @Override
            public void release() {
                super.release();

            }
        });

        // Returning false leaves touch events unconsumed, so they pass on to other handlers as
        // usual.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Delivered on the main thread. The event refreshes the list and jumps to the top only while
     * canRefresh is true; before the view exists, mRecyclerView is null and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBegin(OnLineBeginEvent BeginEvent) {
        if(mRecyclerView != null) {
            LogUtil.d( "OnLineBeginEvent " + canRefresh);
            if(canRefresh) {
                mRefresh.autoRefresh();
                mRecyclerView.scrollToPosition(0);
            }

        }
    }

    private boolean nowlight;
    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        // Only a non-empty first page, never a load-more page, changes the nav bar or starts
        // playback; its first item is cast to NewsListBean.
        if(!isLoadMore && data != null && data.size() > 0) {
            final NewsListBean bean = (NewsListBean) data.get(0);
            // A non-empty nav background colour is posted as is, otherwise the string auto is
            // posted; in both cases erLight is true only when the nav background type equals dark
            // (a null type counts as not dark), and nothing changes while the fragment is not
            // visible to the user.
            if(bean.getNewsNavBgColor() != null && bean.getNewsNavBgColor().length() > 0) {
                LogUtil.d( mIsVisibleToUser +"--erBit");
                if(mIsVisibleToUser ){
                    if(TextUtils.equals(bean.getNewsNavBgType(),"dark")) {
                        ProjectApplication.erLight = true;
                    } else {
                        ProjectApplication.erLight = false;
                    }
                    EventBus.getDefault().post(new ErBitmapChangeEvent(bean.getNewsNavBgColor()));
                }

            } else {
                if(mIsVisibleToUser) {
                    if (TextUtils.equals(bean.getNewsNavBgType(), "dark")) {
                        ProjectApplication.erLight = true;
                    } else {
                        ProjectApplication.erLight = false;
                    }
                    EventBus.getDefault().post(new ErBitmapChangeEvent("auto"));
                }
            }


            // Same 500 ms autoplay as elsewhere, except that setNews first passes the row's
            // metadata, as a click does.
            if(!hidden && mDelegate != null && data != null && data.size() > 0){
                if (data.get(0) instanceof NewsListBean) {
                    final NewsListBean news = (NewsListBean) data.get(0);
                    final String url = news.getVideoUrl().getUrl();
                    if(news.getListType() == 309) {
                        new CountDownTimer(500, 500) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                mDelegate.setVolDown();
                                mDelegate.setNews("列表", news.getId() + "", news.getTitle(), 0,news.getLikeNum(), TimeUtil.toDate(news.getCreateTime()),news.getIsOriginal());

                                mDelegate.onItemClick(0, url,news);
                            }
                        }.start();

                    }



                }

                // canRefresh becomes true 800 ms after any first page shown while not hidden,
                // whether or not the first row is playable.
                new CountDownTimer(800, 800) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        canRefresh=true;

                    }
                }.start();



            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus in initView.
        unRegisterEventBus();
    }
}
