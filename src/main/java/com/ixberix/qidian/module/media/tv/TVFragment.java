/*
 * Shows a live-TV tab as a refreshable list. Item 0 is the channel that plays inline, item 1 is a
 * channel picker (TVListBean) holding every channel, and the chosen channel's category entries
 * follow. The presenter loads data through getTVs and loadMore and returns it through
 * showListData, which records the current channel, pauses the app-wide radio player, logs a
 * live-entry event and starts playback through TvListVideoDelegate after 500 ms. Channel switches
 * come in as TvEvent on the event bus, which is registered once the tab becomes visible, or
 * through resetTopTv, and both rebuild the list from item 1. Hiding, pausing and destroying the
 * tab stop the delegate, and several of these paths also log a live-exit event for the stored
 * channel fields.
 */
package com.ixberix.qidian.module.media.tv;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.adapter.PlayBillAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.TVListBean;
import com.ixberix.qidian.eventbus.TvEvent;
import com.ixberix.qidian.module.media.live.LiveActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.TvListVideoDelegate;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

public class TVFragment extends BaseRefreshFragment implements TVContract.View, OnCustomClickListener {
    public static final String TAG = "tv";
    private TVContract.Presenter mPresenter;
    /**
     * Created in initView, so it is null before that; several callbacks check it before use.
     */
    private TvListVideoDelegate mDelegate;
    private ChannelBean channelBean;
    private RecyclerView recyclerView;
    private ImageView tv_bg, iv_left;
    private TextView tv_title;
    private ImageView iv_back, iv_play;
    private SkinView iv_bg;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * show mirrors the last user-visible hint. isStatics records that a "shown" screen event was
     * sent, so the matching "hidden" event is sent at most once after it.
     */
    private boolean show = false;
    private boolean isStatics = false;

    /**
     * Id of the channel at item 0, passed to presenter.loadMore as the paging key. It is set by
     * showListData, and onTvChange overwrites it directly when an event carries a nonzero id.
     */
    private int classid = 0;
    private boolean mIsTitleBarOutScreen = false;
    /**
     * These three fields identify the channel whose live-entry event was last sent. Exit events
     * reuse them, and an empty nowPlayName suppresses the exit event.
     */
    private String nowId = "";
    private String nowPlayName = "";
    private String nowOnlineName = "";
    private int nowPosition = 0;


    public TVFragment() {
        super(R.layout.frg_tv);
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    private void setTitleBarImage() {
        if (mIsTitleBarOutScreen) {
            iv_left.setImageResource(R.mipmap.iv_back_slide);
        } else {
            iv_left.setImageResource(R.mipmap.iv_media_goback);
        }
    }


    @Override
    public void showNoMore() {
        // Keeps the base end-of-list handling and adds a toast.
        super.showNoMore();
        ToastUtil.showToast("已经到底了...");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the tv_bg image over a black status bar. Portrait hides tv_bg and uses a
        // white status bar with dark text that fits the system windows. The navigation bar is
        // hidden in both orientations.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv_bg.setVisibility(View.VISIBLE);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .init();
            tv_bg.setVisibility(View.GONE);

        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.d("init tv View");
        // The delegate gets the list adapter and root view so it can play inside list items. Its
        // seek controls, including the full-screen one, are hidden.
        mDelegate = new TvListVideoDelegate(new CustomIjkPlayer(), this.getActivity(), mAdapter, rootView, null);
        mDelegate.hideFullSeek();
        mDelegate.showSeek(false);

        // The presenter may be bound before initView runs. In that case the first load starts here
        // behind the loading indicator.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getTVs(true);
        }


        recyclerView = (RecyclerView) findViewById(R.id.rv_common);
        iv_bg = (SkinView) rootView.findViewById(R.id.iv_bg);
        tv_bg = (ImageView) rootView.findViewById(R.id.tv_bg);

        iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        // The back arrow closes the whole host activity, not just this tab.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tv_title = (TextView) rootView.findViewById(R.id.tv_title_bar_title);

        // When the list is scrolled back so item 0 is fully visible, playback of the top channel
        // resumes after 500 ms if the tab is then shown to the user. Each scroll event at the top
        // starts its own timer, and the isPlay check in onFinish keeps them from restarting a
        // running stream.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                LogUtil.d("firstCompletelyVisibleItemPosition =" + firstCompletelyVisibleItemPosition +
                        "---nowPosition = " + nowPosition);
                if (firstCompletelyVisibleItemPosition == 0) {
                    List data = mAdapter.getData();
                    if (data != null && data.size() > 0) {
                        TVBean tvBean = (TVBean) data.get(0);
                        LogUtil.d("isVisible =" + isVisible() + "scroll");
                        if (isVisible()) {
                            new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    // The user-visible hint is checked again when the timer fires,
                                    // because the tab may have been left during the 500 ms.
                                    if (getUserVisibleHint() && !mDelegate.isPlay()) {
                                        mDelegate.onItemClick(0, tvBean.getOnlineUrlForandroid());
                                    }
                                }
                            }.start();
                        }
                    }
                    LogUtil.d("滑动到顶部");
                }
            }
        });

    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        // Only a fresh result (not a load-more page) changes the playing channel; load-more pages
        // just append.
        if (!isLoadMore) {
            if (data != null && data.size() > 0) {
                // Item 0 is the channel to play. Its id becomes classid and its names become the
                // fields used later for exit events.
                TVBean tvBean = (TVBean) data.get(0);
                classid = tvBean.getId();
                nowId = tvBean.getId() + "";
                nowOnlineName = tvBean.getOnlineName();
                nowPlayName = tvBean.getNowPlayingName();
                // The shared radio player is paused so its audio does not overlap the TV stream.
                if (ProjectApplication.getRadioPlayer().isPlaying()) {
                    ProjectApplication.getRadioPlayer().pause();
                }
                // Entry event, with its last argument true. The exit events elsewhere send the
                // same now* fields with false.
                SmcicUtil.LiveInOut(tvBean.getId() + "", "", tvBean.getOnlineName(), "", "",
                        tvBean.getNowPlayingName(), LiveInOutProto.LiveType.TV, "", "", true);

                // Playback starts 500 ms later rather than at once, and only if the tab is then
                // shown to the user and not yet gone (its player is released at destroy); the
                // delegate may be null if the view is not initialised yet.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (mDelegate != null && isAdded() && getUserVisibleHint()) {
                            mDelegate.onItemClick(0, tvBean);
                            // Volume is set after playback is requested on item 0.
                            mDelegate.setVolume();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        // One adapter renders every item kind. Registering this fragment as listener routes all
        // item-view taps to onCustomerListener.
        mAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setListener(this);
        return mAdapter;
    }


    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }


    /**
     * An id of 0 means no channel is requested. Otherwise the channel with that id in the picker
     * at item 1 is marked checked and every other one unchecked. If it is found, the list becomes
     * [channel, picker, channel's categories] and its URL plays after 500 ms. Example: picker ids
     * 5, 7, 9 and resetTopTv(7) give [tv7, picker, tv7's categories...].
     */
    public void resetTopTv(int id) {
        if (id == 0) {
            return;
        }
        LogUtil.d("resetTop");
        List data = mAdapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        TVListBean bean = (TVListBean) data.get(1);
        TVBean tvBean = null;
        List list = new ArrayList();
        for (int i = 0; i < bean.getTvBeans().size(); i++) {
            if (id == bean.getTvBeans().get(i).getId()) {
                tvBean = bean.getTvBeans().get(i);
                tvBean.setCheck(true);
            } else {
                bean.getTvBeans().get(i).setCheck(false);
            }
        }
        LogUtil.d("tvBean = " + (tvBean != null ? tvBean.getOnlineName() : null));
        if (tvBean != null) {
            String url = tvBean.getOnlineUrlForandroid();
            list.add(tvBean);
            list.add(bean);
            list.addAll(tvBean.getCateLists());
            mAdapter.clearList();
            mAdapter.addAllData(list);
            mAdapter.notifyDataSetChanged();
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    mDelegate.onItemClick(0, url);
                }
            }.start();
        }

    }

    @Subscribe
    public void onTvChange(TvEvent tvBean) {
        // The event's position is used unless it carries a nonzero id, in which case the picker
        // entry with that id wins. If the id is absent, the position stays. Example: position 0,
        // id 9, picker ids [5, 7, 9] gives position 2.
        int position = tvBean.position;
        if (tvBean.id != 0) {
            classid = tvBean.id;
            TVListBean bean = (TVListBean) mAdapter.getData().get(1);
            for (int i = 0; i < bean.getTvBeans().size(); i++) {
                if (bean.getTvBeans().get(i).getId() == tvBean.id)
                    position = i;
            }
        }
        // Rebuilds the list as [channel, picker, categories] for the chosen position. If the
        // position matches no entry, list stays empty and nothing below runs.
        TVListBean bean = (TVListBean) mAdapter.getData().get(1);
        List list = new ArrayList();
        for (int i = 0; i < bean.getTvBeans().size(); i++) {
            if (i == position) {
                bean.getTvBeans().get(i).setCheck(true);
                list.add(bean.getTvBeans().get(i));
                list.add(bean);
                list.addAll(bean.getTvBeans().get(i).getCateLists());
            } else {
                bean.getTvBeans().get(i).setCheck(false);
            }
        }
        if (list.size() > 0) {
            // The exit event for the previous channel is sent before the now* fields move to the
            // new one, and only if an entry was recorded.
            if (nowPlayName.length() > 0) {
                SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.TV, "", ""
                        , false);
            }

            TVBean tv = (TVBean) list.get(0);
            nowId = tv.getId() + "";
            nowOnlineName = tv.getOnlineName();
            nowPlayName = tv.getNowPlayingName();
            // Passing false makes showListData treat this as a fresh load. It replaces the rows,
            // sets classid, pauses the radio, logs the entry event for the new channel and
            // schedules its own delayed start.
            showListData(list, false);
            mAdapter.notifyDataSetChanged();
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (getUserVisibleHint()) {
                        mDelegate.onItemClick(0, tv);
                    }
                }
            }.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            // Leaving the screen pauses the stream and logs an exit for the stored channel. The
            // now* fields are kept, so a later resume does not clear them.
            mDelegate.getmPlayer().pause();
        }
        if (nowPlayName.length() > 0) {
            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.TV, "", "", false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showSheetDialog(String channelid) {
        // The menu arrives asynchronously through the presenter.
        mPresenter.getTVMenu(channelid);
    }

    /**
     * Returns two thirds of the screen height using integer division. For example, 1920 px gives
     * 1920 - 640 = 1280, and 2000 px gives 2000 - 666 = 1334.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        peekHeight = peekHeight - peekHeight / 3;
        return peekHeight;
    }

    @Override
    public void bindPresenter(TVContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        show = isVisibleToUser;

        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("看电视", "", "", "看电视", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("看电视", "", "", "看电视", false);
            }
        }

        if (isVisibleToUser) {//可见
            registerEventBus();
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDelegate != null) {
                LogUtil.d("play = cancel");
                if (mDelegate.isPlay()) {
                    // If playback is running, the stop is checked again after 1 s. Whatever is
                    // playing at that moment is reset and detached, in addition to the immediate
                    // stop below.
                    new CountDownTimer(1000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (mDelegate.isPlay()) {
                                mDelegate.reset();
                                mDelegate.detach();
                            }
                        }
                    }.start();

                }
            }
            //view不可见
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs in a fixed order: pause and release the player, detach it, log the exit,
        // then drop the presenter and event-bus subscription.
        if (mDelegate.getmPlayer() != null) {
            mDelegate.getmPlayer().pause();
            mDelegate.getmPlayer().release();
            mDelegate.detach();
        }

        if (nowPlayName.length() > 0) {
            SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.TV, "", "", false);
        }

        unbindPresenter();
        unRegisterEventBus();
    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getTVs(true);
        }
    }

    @Override
    protected void onLoadMore() {
        // More is fetched only when the list holds more than 5 rows. For example, 3 rows (channel,
        // picker, one category) call showLoadingFooter(false) and fetch nothing.
        if (mAdapter.getData() != null && mAdapter.getData().size() > 5) {
            showLoadingFooter(true);
            mPresenter.loadMore(classid);
        } else {
            showLoadingFooter(false);
        }


    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            // Retry after a network error reloads the channels, passing false to getTVs.
            case R.id.common_net_error:

                showLoading();
                mPresenter.getTVs(false);
                break;
            case R.id.iv_pic:
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    // Attaches the news jump for the tapped row to the view, then fires its click
                    // so the jump happens at once.
                    NewsListUtil.setNewsJumpWithSearchOrHome(v, (NewsListBean) mAdapter.getData().get(position), "", "");
                    v.callOnClick();
                }
                break;
            case R.id.iv_play:
                // The play button is kept so setUserVisibleHint can show it again when the tab
                // returns. It is hidden while item 0 plays.
                iv_play = (ImageView) v;
                v.setVisibility(View.GONE);
                if (mDelegate != null) {
                    TVBean bean = (TVBean) mAdapter.getData().get(0);
                    mDelegate.onItemClick(0, bean);
                }
                break;
            case R.id.tv_more:
            case R.id.iv_tv_more://播放列表
                // Marks the menu entry whose name equals the now-playing name and opens the sheet
                // scrolled to it. i holds the last match and stays 0 when none matches. Example:
                // menu [A, B, C] with B playing gives i = 1.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    TVBean bean = (TVBean) mAdapter.getData().get(0);
                    if (bean.getOnlineMenuList() != null && bean.getOnlineMenuList().size() > 0) {
                        int i = 0;
                        for (int i1 = 0; i1 < bean.getOnlineMenuList().size(); i1++) {
                            if (TextUtils.equals(bean.getNowPlayingName(),
                                    bean.getOnlineMenuList().get(i1).getOlmName())) {
                                bean.getOnlineMenuList().get(i1).setNowPlay(true);
                                i = i1;
                            } else {
                                bean.getOnlineMenuList().get(i1).setNowPlay(false);
                            }
                        }
                        showTvMenu(bean.getOnlineMenuList(), i);
                    } else {
                        // A channel without a menu list only gets a toast.
                        ToastUtil.showToast("暂无节目单信息");
                    }

                }
                break;
            case R.id.rl_tv_root:
                // Opens the full live screen with the channel id, Android stream URL and aspect
                // extra. Inline playback stops first so only one stream plays.
                TVBean tvBean = (TVBean) mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), LiveActivity.class);
                intent.putExtra("id", String.valueOf(tvBean.getId()));
                intent.putExtra("path", tvBean.getOnlineUrlForandroid());
                intent.putExtra("dar", tvBean.getOnlineDar());
                if (mDelegate.isPlay()) {
                    mDelegate.reset();
                    mDelegate.detach();
                }
                IntentUtil.startIntent(getContext(), intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment pauses the player, then resets and detaches the delegate.
        if (hidden) {
            mDelegate.getmPlayer().pause();
        }
        if (hidden) {
            //view不可见
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Override
    public void showTvMenu(List data, int position) {
        // The sheet gets its own list. The adapter is set only for non-empty data, and the layout
        // manager still scrolls so position sits at the top.
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_playbill, null);
        recyclerView = sheetView.findViewById(R.id.rv_common);
        View iv_close = sheetView.findViewById(R.id.iv_close);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        if (data != null && data.size() > 0) {
            PlayBillAdapter adapter = new PlayBillAdapter(getContext(), data);
            recyclerView.setAdapter(adapter);
        }
        LogUtil.d("position = " + position);
        manager.scrollToPositionWithOffset(position, 0);
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        // The peek height applies to the sheet's parent container, so the sheet opens at two
        // thirds of the screen height.
        BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
    }
}
