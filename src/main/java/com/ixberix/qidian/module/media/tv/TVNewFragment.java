/*
 * Shows a TV channel page: the presenter delivers channel rows, the first channel plays inline
 * through a video delegate, and EventBus TvEvent messages switch the selected channel by
 * rebuilding the list. A bottom-sheet playbill with up to seven day tabs lets the user pick a live
 * program or a replay, and the chosen program is kept in nowVideoProgramBean so the sheet can mark
 * and scroll to it later. The flag `show`, set from setUserVisibleHint, gates the autoplay paths,
 * and noTv holds the channel to fall back to. nowId, nowOnlineName and nowPlayName record the
 * channel last reported to SmcicUtil.LiveInOut, so the exit call in onTvChange, onPause and
 * onDestroy reports the same channel as the entry call. The presenter must be bound before
 * initView for the first load to start there.
 */
package com.ixberix.qidian.module.media.tv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.adapter.PlayBillAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.TVListBean;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.bean.VideoWeekBean;
import com.ixberix.qidian.eventbus.TvEvent;
import com.ixberix.qidian.module.media.live.LiveActivity;
import com.ixberix.qidian.module.media.usecase.GetTvRadioMenuChannel;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.TvListVideoDelegate;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the click listener for every row of the channel list
 * adapter.
 */
public class TVNewFragment extends BaseRefreshFragment implements TVContract.View, OnCustomClickListener {
    /**
     * Set in bindPresenter and nulled in unbindPresenter; initView, showListData and onRefreshData
     * check it for null before use.
     */
    private TVContract.Presenter mPresenter;

    public static final String TAG = "tv";
    /**
     * Replaced each time showTvMenu or showNewMenu opens a sheet, so playbill clicks dismiss the
     * most recently opened one.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * First channel of the last fresh (not load-more) page; replayed when the fragment becomes
     * visible again or when a live program is chosen in the playbill.
     */
    private TVBean noTv;
    /**
     * Mirrors the last setUserVisibleHint value; the delayed autoplay timers read it when they
     * fire, so a page hidden in the meantime does not start playing.
     */
    private boolean show = false;
    /**
     * Becomes true on a visible hint and is cleared on the following hidden hint, so the "leave"
     * screen event is only sent after a matching "enter" event.
     */
    private boolean isStatics = false;
    /**
     * Id of the selected channel, passed to the presenter when loading more rows.
     */
    private int classid = 0;
    /**
     * Only logged by the scroll listener; onTvChange works with its own local variable of the same
     * name.
     */
    private int nowPosition = 0;


    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    private ChannelBean channelBean;
    private TvListVideoDelegate mDelegate;//视频播放代理
    private RecyclerView recyclerView;
    private SkinView iv_bg;
    private ImageView tv_bg;
    private ImageView iv_top_bg;
    private ImageView iv_left;
    private TextView tv_title;
    private ImageView iv_play;
    private ImageView iv_back;

    private boolean mIsTitleBarOutScreen = false;//TitleBar是否已经滑出屏幕

    public TVNewFragment() {
        super(R.layout.frg_tv_new);
    }

    /**
     * Picks the back icon according to whether the title bar has scrolled off screen.
     */
    private void setTitleBarImage() {
        iv_left.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_back_slide : R.mipmap.iv_media_goback);
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // Tells the user that the list has no further pages.
        ToastUtil.showToast("已经到底了...");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // tv_bg appears only in landscape; in portrait it is GONE and takes no layout space.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv_bg.setVisibility(View.VISIBLE);
        } else {
            tv_bg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.d("init tv View");
        // Live channels start with both the inline and full-screen seek bars hidden; the playbill
        // handlers show them only for replays.
        mDelegate = new TvListVideoDelegate(new CustomIjkPlayer(), getActivity(), mAdapter, rootView, null);
        mDelegate.hideFullSeek();
        mDelegate.showSeek(false);
        // Without a bound presenter no initial request is made here; onRefreshData can still load
        // later.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getTVs(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_common);
        iv_bg = (SkinView) rootView.findViewById(R.id.iv_bg);
        tv_bg = (ImageView) rootView.findViewById(R.id.tv_bg);
        iv_top_bg = (ImageView) rootView.findViewById(R.id.iv_top_bg);
        iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tv_title = (TextView) rootView.findViewById(R.id.tv_title_bar_title);
        // When the list is scrolled back so that the first row is fully visible and the page is
        // visible, playback of the first channel resumes after a short delay if nothing is
        // playing.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                LogUtil.d("firstCompletelyVisibleItemPosition =" + firstCompletelyVisibleItemPosition + "---nowPosition = " + nowPosition);
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // so only an exact 0 counts as the top.
                if (firstCompletelyVisibleItemPosition == 0) {
                    //滑动到顶部

                    List<Object> data = mAdapter.getData();
                    if (data != null && data.size() > 0) {
                        // Row 0 is a TVBean in every list built by showListData and onTvChange,
                        // which is what makes this cast hold.
                        final TVBean tvBean = (TVBean) data.get(0);
                        LogUtil.d("isVisible =" + show + "scroll");
                        if (show) {
                            // CountDownTimer(500, 500) is used as a one-shot delay: onTick does
                            // nothing and onFinish runs about half a second later. Here the stream
                            // URL string is passed to the delegate, while the other paths pass the
                            // whole TVBean.
                            new CountDownTimer(500l, 500l) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    if (!mDelegate.isPlay()) {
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
    public void showEmpty() {
        super.showEmpty();
        // The top background image is hidden whenever the list shows its empty state.
        iv_top_bg.setVisibility(View.GONE);
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
        // Only a fresh, non-empty page switches the current channel; load-more pages are appended
        // without touching playback or statistics.
        if ((!isLoadMore) && (data != null) && data.size() > 0) {//刷新成功就播放第一个
            final TVBean tvBean = (TVBean) data.get(0);
            // Records the first channel as the fallback, the id used for loadMore, and the names
            // used by later exit statistics.
            noTv = tvBean;
            classid = tvBean.getId();
            if (mPresenter != null) {
                mPresenter.setNowSelectId(classid);
            }
            nowId = tvBean.getId() + "";
            nowOnlineName = tvBean.getOnlineName();
            nowPlayName = tvBean.getNowPlayingName();
            // The shared radio player is paused so that radio audio does not play over the TV
            // stream.
            if (ProjectApplication.getRadioPlayer().isPlaying()) {
                ProjectApplication.getRadioPlayer().pause();
            }
            // Entry statistic for the channel; the last argument is true here and false in
            // onTvChange, onPause and onDestroy, which pass the same id and names from nowId,
            // nowOnlineName and nowPlayName.
            SmcicUtil.LiveInOut(tvBean.getId() + "", "", tvBean.getOnlineName(), "", "", tvBean.getNowPlayingName(), LiveInOutProto.LiveType.TV, "", "", true);
            // Plays the first channel about 500 ms later, and only if the delegate exists and the
            // page is still visible at that moment.
            new CountDownTimer(500l, 500l) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (mDelegate != null && show) {
                        mDelegate.onItemClick(0, tvBean);
                    }


                }
            }.start();
        }
    }

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        // The adapter reports row clicks to this fragment, which handles them in
        // onCustomerListener.
        mAdapter = new NewsListAdapter(getContext(), new ArrayList());
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /*
     * EventBus 推送事件 这里是 视频播放代理切换
     * */
    @Subscribe
    public void onTvChange(TvEvent tvBean) {
        if (show) {
            nowVideoProgramBean = null;
            // Without an id, the event's position is used directly as the index into the channel
            // list.
            int nowPosition = tvBean.position;
            // With an id, the index is found by matching channel ids; for example, ids [11, 12,
            // 13] with event id 13 give index 2. If ids repeat, the last match wins.
            if (tvBean.id != 0) {
                classid = tvBean.id;
                TVListBean bean = (TVListBean) mAdapter.getData().get(1);
                for (int i = 0; i < bean.getTvBeans().size(); i++) {
                    if (bean.getTvBeans().get(i).getId() == tvBean.id) {
                        nowPosition = i;
                    }
                }
            }
            TVListBean bean = (TVListBean) mAdapter.getData().get(1);
            List<Object> list = new ArrayList();
            // Exactly the channel at the chosen index is marked checked and all others unchecked.
            // An index outside the list leaves `list` empty, so nothing below runs.
            for (int i = 0; i < bean.getTvBeans().size(); i++) {
                if (i == nowPosition) {
                    bean.getTvBeans().get(i).setCheck(true);
                    list.add(bean.getTvBeans().get(i));
                    list.add(bean);

                    if (bean.getTvBeans().get(i).getCateLists() != null&&(bean.getTvBeans().get(i).getCateLists().size() > 0)) {
                        list.addAll(bean.getTvBeans().get(i).getCateLists());
                    } else {
                        LogUtil.d("add empty bean---");
                        List<NewsListBean> list1=new ArrayList<>();
                        NewsListBean bean2 =   new NewsListBean();
                        // A blank row with list type 92939 takes the place of the missing category
                        // items.
                        bean2.setListType(92939);
                        list1.add(bean2);
                        list.addAll(list1);
                    }
                } else {
                    bean.getTvBeans().get(i).setCheck(false);
                }
            }
            if (list.size() > 0) {
                // An exit statistic is sent for the previous channel before the now* fields are
                // overwritten; an empty nowPlayName means no channel has been entered yet.
                if (nowPlayName.length() > 0) {
                    SmcicUtil.LiveInOut(nowId, "", nowOnlineName, "", "", nowPlayName, LiveInOutProto.LiveType.TV, "", "", false);
                }
                final TVBean tv = (TVBean) list.get(0);
                nowId = tv.getId() + "";
                nowOnlineName = tv.getOnlineName();
                nowPlayName = tv.getNowPlayingName();
                // Passing false runs the fresh-page branch of showListData, which also updates
                // noTv, classid and the presenter selection, sends the entry statistic and
                // schedules its own delayed play of the same channel.
                showListData(list, false);
                mAdapter.notifyDataSetChanged();
                // Seek bars are hidden again before playing, because a replay chosen earlier may
                // have shown them.
                new CountDownTimer(500l, 500l) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        mDelegate.hideFullSeek();
                        mDelegate.showSeek(false);
                        mDelegate.onItemClick(0, tv);

                    }
                }.start();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mDelegate) {
            // Pausing here stops the stream while the fragment is in the background; the exit
            // statistic is sent for the channel entered last.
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

    private void showSheetDialog(String id) {
        // Requests the menu for the given id from the presenter, which therefore must be bound.
        mPresenter.getTVMenu(id);
    }

    protected int getPeekHeight() {
        // Peek height is 5/6 of the screen height; with 1920 px, 1920 * 1 / 6 = 320 and the result
        // is 1600. Integer division truncates the sixth.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //设置弹窗高度为屏幕高度的5/6
        return (peekHeight - (peekHeight * 1 / 6));
    }

    @Override
    public void bindPresenter(TVContract.Presenter presenter) {
        // Must be called before initView for the first load to start from there.
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy; after this, the presenter field is null.
        mPresenter.onDestroy();
        mPresenter = null;
    }


    /**
     * Describe the channel last counted as watched; they start empty, so exit events are skipped
     * until some channel is entered.
     */
    private String nowId = "";
    private String nowPlayName = "";
    private String nowOnlineName = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        show = isVisibleToUser;
        if (isVisibleToUser) {
            this.isStatics = true;
        }
        // Trace: visible sets isStatics and sends the enter screen event; a later hidden hint
        // sends the leave event and clears the flag; a hidden hint with no earlier visible one
        // sends nothing.
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("看电视", "", "", "看电视", true);
            } else {
                this.isStatics = false;
                SmcicUtil.appViewScreen("看电视", "", "", "看电视", false);
            }
        }
        if (isVisibleToUser) {
            // Registration is repeated on every visible hint, while unregistering happens only in
            // onDestroy.
            registerEventBus();
            // iv_play is only known after the user has pressed it once; before that it stays null
            // and is skipped.
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            if (mDelegate != null && !mDelegate.isPlay() && noTv != null) {
                // CountDownTimer(1000, 500) acts as a one-second delay, and `show` is checked
                // again when it ends.
                new CountDownTimer(1000l, 500l) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (show) {
                            mDelegate.onItemClick(0, noTv);
                        }
                    }
                }.start();

            }
        } else {
            if (mDelegate != null) {
                LogUtil.d("play = cancel");
                if (mDelegate.isPlay()) {
                    // The delayed check stops playback a second time if the player has started
                    // again within that second; the reset right below always runs at once.
                    new CountDownTimer(1000l, 500l) {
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
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();


            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, sends the final exit statistic for the current channel, then drops
        // the presenter and the EventBus registration.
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
        // A pull-to-refresh reloads the channel list with the same flag as the initial load; the
        // error-retry click passes false instead.
        if (mPresenter != null) {
            mPresenter.getTVs(true);
        }
    }


    @Override
    protected void onLoadMore() {
        // More rows are requested only when more than five rows are shown. For example, a channel,
        // the channel list and one category item make three rows, so the footer is turned off and
        // no request is sent.
        if ((mAdapter.getData() != null) && (mAdapter.getData().size() > 5)) {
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
    public void onCustomerListener(View view, int position) {
        // Dispatches on the id of the clicked child view; `position` is the adapter row of that
        // child.
        switch (view.getId()) {
            case R.id.common_net_error:
                showLoading();
                mPresenter.getTVs(false);
                break;
            case R.id.iv_pic:
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    // The row is treated as a NewsListBean; its jump target is attached to the
                    // view, and the click is then fired on it.
                    NewsListUtil.setNewsJumpWithSearchOrHome(view, (NewsListBean) mAdapter.getData().get(position), "", "");
                    view.callOnClick();
                }

                break;
            case R.id.iv_tv_more:
            case R.id.tv_more:
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    // The playbill always belongs to the channel in row 0.
                    TVBean tvBean = (TVBean) mAdapter.getData().get(0);
                    if (tvBean.getOnlineMenuList() != null && tvBean.getOnlineMenuList().size() > 0) {
                        int pos = 0;
                        // The first time, the entry whose name equals the channel's now-playing
                        // name and whose state is 1 is marked and remembered. Later, the entry
                        // with the same start time and name as the remembered program is marked.
                        // If several entries match, the last one gives the scroll position; if
                        // none match, the position is 0.
                        if (nowVideoProgramBean == null) {
                            for (int i = 0; i < tvBean.getOnlineMenuList().size(); i++) {
                                if (!TextUtils.equals(tvBean.getNowPlayingName(), tvBean.getOnlineMenuList().get(i).getOlmName())) {  //如果当前播放名和正在播放的名字不一样  就不变颜色
                                    (tvBean.getOnlineMenuList().get(i)).setNowPlay(false);
                                } else if (tvBean.getOnlineMenuList().get(i).getState() == 1) {
                                    (tvBean.getOnlineMenuList().get(i)).setNowPlay(true);
                                    pos = i;
                                    nowVideoProgramBean = (tvBean.getOnlineMenuList().get(i));
                                } else {
                                    (tvBean.getOnlineMenuList().get(i)).setNowPlay(false);

                                }
                            }

                        } else {
                            for (int i = 0; i < tvBean.getOnlineMenuList().size(); i++) {
                                if (!TextUtils.equals(nowVideoProgramBean.getOlmStartFull(), tvBean.getOnlineMenuList().get(i).getOlmStartFull())) {
                                    (tvBean.getOnlineMenuList().get(i)).setNowPlay(false);

                                } else {
                                    LogUtil.d("show new MENU "+nowVideoProgramBean.getOlmName()+"____"+tvBean.getOnlineMenuList().get(i).getOlmName());

                                    if (TextUtils.equals(nowVideoProgramBean.getOlmName(), tvBean.getOnlineMenuList().get(i).getOlmName())) {
                                        (tvBean.getOnlineMenuList().get(i)).setNowPlay(true);
                                        pos = i;
                                    } else {
                                        (tvBean.getOnlineMenuList().get(i)).setNowPlay(false);

                                    }

                                }
                            }
                        }
                        // Opens the sheet scrolled to the marked entry, with the channel's list of
                        // days as the tabs.
                        showNewMenu(tvBean.getOnlineMenuList(), pos, tvBean.getOnlineMenuDays());

                    } else {
                        ToastUtil.showToast("暂无节目单信息");
                    }
                }

                break;
            case R.id.iv_play:
                // The view is kept so that setUserVisibleHint can show the button again when the
                // page returns.
                iv_play = (ImageView) view;
                view.setVisibility(View.GONE);
                if (mDelegate != null) {
                    TVBean tvBean = (TVBean) mAdapter.getData().get(0);
                    mDelegate.onItemClick(0, tvBean);
                }
                break;
            case R.id.rl_tv_root:

                // Opens the full live screen for this channel, passing its id, Android stream URL
                // and aspect value as extras.
                TVBean tvBean = (TVBean) mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), LiveActivity.class);
                intent.putExtra("id", String.valueOf(tvBean.getId()));
                intent.putExtra("path", tvBean.getOnlineUrlForandroid());
                intent.putExtra("dar", tvBean.getOnlineDar());
                // The inline player is stopped first so that two streams do not play at the same
                // time.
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
        // Only hiding has an effect here; showing again does not restart playback, which instead
        // resumes through setUserVisibleHint, scrolling to the top or the play button.
        if (hidden) {
            mDelegate.getmPlayer().pause();
        }
        if (hidden) {
            if (mDelegate != null) {
                mDelegate.reset();
                mDelegate.detach();
            }
        }
    }

    @Override
    public void showTvMenu(List list, int position) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_playbill_new, null);
        List list1 = new ArrayList();
        list1.add("1");
        list1.add("1");
        list1.add("1");
        list1.add("1");
        list1.add("1");
        list1.add("1");
        list1.add("1");
        // The field is pointed at the sheet's list so that initTopData scrolls the sheet rather
        // than the channel list; the main list's scroll listener stays attached to its own view.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_common);
        View iv_close = view.findViewById(R.id.iv_close);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        if (list != null && list.size() > 0) {
            final PlayBillAdapter playBillAdapter = new PlayBillAdapter(getContext(), list);

            initTopData(view, new ArrayList<VideoWeekBean>(), playBillAdapter);

            recyclerView.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View view, int position) {

                    if (mDelegate != null) {
                        VideoProgramBean programBean = (VideoProgramBean) (playBillAdapter.getData().get(position));
                        if (programBean.getOlmReplayUrl() != null && programBean.getOlmReplayUrl().length() > 0) {
                            //跳转 回看
                            nowVideoProgramBean = (VideoProgramBean) (playBillAdapter.getData().get(position));
                            // A replay started from this sheet always shows both seek bars and
                            // always has the cast switch set to 1.
                            mDelegate.showSeek(true);
                            mDelegate.showFullSeek();
                            TVBean bean = new TVBean();
                            bean.setNowPlayingName(nowVideoProgramBean.getOlmReplayName());
                            bean.setNewsTvCastSwitch(1);
                            bean.setOnlineUrlForandroid(nowVideoProgramBean.getOlmReplayUrl());
                            mDelegate.onItemClick(0, bean);
                            bottomSheetDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        LogUtil.d("position = " + position);
        // The scroll is requested before the sheet is shown, so the list opens at the given entry.
        layoutManager.scrollToPositionWithOffset(position, 0);
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        ((BottomSheetBehavior) BottomSheetBehavior.from((View) view.getParent())).setPeekHeight(getPeekHeight());

        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });

    }

    private VideoProgramBean nowVideoProgramBean;

    /**
     * Builds the playbill sheet with day tabs. A clicked program with a replay URL plays that
     * replay, with seek bars shown unless its state is 1. A program with state 1 and no replay URL
     * goes back to the live channel noTv.
     */
    public void showNewMenu(List list, int position, List<VideoWeekBean> Week) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_playbill_new, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_common);
        View iv_close = view.findViewById(R.id.iv_close);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (list != null && list.size() > 0) {
            final PlayBillAdapter playBillAdapter = new PlayBillAdapter(getContext(), list);
            initTopData(view, Week, playBillAdapter);
            recyclerView.setAdapter(playBillAdapter);

            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View view, int position) {
                    VideoProgramBean programBean = (VideoProgramBean) (playBillAdapter.getData().get(position));
                    if (mDelegate != null && programBean.getOlmReplayUrl() != null && programBean.getOlmReplayUrl().length() > 0) {
                        //跳转 回看
                        ((NewsListAdapter) mAdapter).setTvTitle(programBean.getOlmReplayName());
                        nowVideoProgramBean = (VideoProgramBean) (playBillAdapter.getData().get(position));
                        // State 1 marks the program treated as live, so seeking is turned off for
                        // it even when it is played from its replay URL.
                        if (nowVideoProgramBean.getState() == 1) {
                            mDelegate.showSeek(false);
                            mDelegate.hideFullSeek();
                        } else {
                            mDelegate.showSeek(true);
                            mDelegate.showFullSeek();
                        }


                        // A throwaway TVBean carries the replay URL and the cast fields, so the
                        // delegate can play the replay the same way it plays a channel.
                        TVBean bean = new TVBean();
                        bean.setNowPlayingName(nowVideoProgramBean.getOlmReplayName());
                        bean.setNewsTvCastSwitch(nowVideoProgramBean.getNewsTvCastSwitch());
                        bean.setNewsTvCastUrl(nowVideoProgramBean.getOlmReplayUrl());
                        bean.setNewsTvCastTitle(nowVideoProgramBean.getNewsTvCastTitle());
                        bean.setNewsTvCastPoster(nowVideoProgramBean.getNewsTvCastPoster());
                        bean.setOnlineUrlForandroid(nowVideoProgramBean.getOlmReplayUrl());
                        mDelegate.onItemClick(0, bean);
                        bottomSheetDialog.dismiss();

                    } else if (mDelegate != null && programBean.getState() == 1) {
                        ((NewsListAdapter) mAdapter).setTvTitle(programBean.getOlmReplayName());
                        nowVideoProgramBean = (VideoProgramBean) (playBillAdapter.getData().get(position));
                        mDelegate.showSeek(false);
                        mDelegate.hideFullSeek();
                        //播放原tv bean
                        mDelegate.onItemClick(0, noTv);
                        bottomSheetDialog.dismiss();
                    }
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        LogUtil.d("position = " + position);
        layoutManager.scrollToPositionWithOffset(position, 0);
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        ((BottomSheetBehavior) BottomSheetBehavior.from((View) view.getParent())).setPeekHeight(getPeekHeight());

        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });

    }

    /**
     * Fills up to seven fixed day tabs from the week list and highlights the active day. Tapping a
     * tab fetches that day's programs through GetTvRadioMenuChannel and replaces the playbill
     * contents. The whole method assumes the `recyclerView` field currently points at this sheet's
     * list.
     */
    private void initTopData(View rootView, final List<VideoWeekBean> list, final PlayBillAdapter playBillAdapter) {
        List<LinearLayout> lls = new ArrayList<>();
        List<TextView> day = new ArrayList<>();
        List<TextView> date = new ArrayList<>();
        LinearLayout ll_1 = (LinearLayout) rootView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) rootView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = (LinearLayout) rootView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = (LinearLayout) rootView.findViewById(R.id.ll_4);
        LinearLayout ll_5 = (LinearLayout) rootView.findViewById(R.id.ll_5);
        LinearLayout ll_6 = (LinearLayout) rootView.findViewById(R.id.ll_6);
        LinearLayout ll_7 = (LinearLayout) rootView.findViewById(R.id.ll_7);
        lls.add(ll_1);
        lls.add(ll_2);
        lls.add(ll_3);
        lls.add(ll_4);
        lls.add(ll_5);
        lls.add(ll_6);
        lls.add(ll_7);


        TextView tv_day_1 = (TextView) rootView.findViewById(R.id.tv_day_1);
        TextView tv_day_2 = (TextView) rootView.findViewById(R.id.tv_day_2);
        TextView tv_day_3 = (TextView) rootView.findViewById(R.id.tv_day_3);
        TextView tv_day_4 = (TextView) rootView.findViewById(R.id.tv_day_4);
        TextView tv_day_5 = (TextView) rootView.findViewById(R.id.tv_day_5);
        TextView tv_day_6 = (TextView) rootView.findViewById(R.id.tv_day_6);
        TextView tv_day_7 = (TextView) rootView.findViewById(R.id.tv_day_7);
        day.add(tv_day_1);
        day.add(tv_day_2);
        day.add(tv_day_3);
        day.add(tv_day_4);
        day.add(tv_day_5);
        day.add(tv_day_6);
        day.add(tv_day_7);

        TextView tv_date_1 = (TextView) rootView.findViewById(R.id.tv_date_1);
        TextView tv_date_2 = (TextView) rootView.findViewById(R.id.tv_date_2);
        TextView tv_date_3 = (TextView) rootView.findViewById(R.id.tv_date_3);
        TextView tv_date_4 = (TextView) rootView.findViewById(R.id.tv_date_4);
        TextView tv_date_5 = (TextView) rootView.findViewById(R.id.tv_date_5);
        TextView tv_date_6 = (TextView) rootView.findViewById(R.id.tv_date_6);
        TextView tv_date_7 = (TextView) rootView.findViewById(R.id.tv_date_7);
        date.add(tv_date_1);
        date.add(tv_date_2);
        date.add(tv_date_3);
        date.add(tv_date_4);
        date.add(tv_date_5);
        date.add(tv_date_6);
        date.add(tv_date_7);


        // Slots beyond the list size become INVISIBLE, so they keep their space and the tab row
        // does not shift. For example, five days fill slots 0 to 4 and leave slots 5 and 6 blank.
        for (int i = 0; i < 7; i++) {
            if (i < list.size()) {
                lls.get(i).setVisibility(View.VISIBLE);
                day.get(i).setText(list.get(i).getWeek());
                date.get(i).setText(list.get(i).getDay());
                if (list.get(i).getActive() == 1) {
                    // Only the first active day ever seen is remembered; the field is not cleared
                    // when a new sheet opens.
                    if (firstBean == null) {
                        firstBean = list.get(i);
                    }
                    initDate(list, i, lls, day, date);
                }

                final int finalI = i;
                lls.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initDate(list, finalI, lls, day, date);
                        GetTvRadioMenuChannel getTvRadioMenuChannel = new GetTvRadioMenuChannel();

                        // The request is keyed by the day's id; the response replaces the adapter
                        // data and does not depend on which sheet is currently open.
                        UseCaseHandler.getInstance().execute(getTvRadioMenuChannel, new GetTvRadioMenuChannel.RequestValues("" + list.get(finalI).getId()), new UseCase.UseCaseCallback<GetTvRadioMenuChannel.ResponseValues>() {
                            @Override
                            public void onSuccess(GetTvRadioMenuChannel.ResponseValues response) {
                                List<VideoProgramBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    int pos = 0;
                                    // In this path a program is matched by start time alone; the
                                    // check after the loop below also compares the name.
                                    if (nowVideoProgramBean != null) {
                                        for (int j = 0; j < data.size(); j++) {
                                            VideoProgramBean videoProgramBean = data.get(j);
                                            if (TextUtils.equals(nowVideoProgramBean.getOlmStartFull(), videoProgramBean.getOlmStartFull())) {
                                                videoProgramBean.setNowPlay(true);
                                                pos = j;
                                            }
                                        }

                                        playBillAdapter.clearList();
                                        playBillAdapter.addAllData(data);
                                        playBillAdapter.notifyDataSetChanged();

                                        TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
                                        linearSmoothScroller.setTargetPosition(pos);
                                        ((LinearLayoutManager) recyclerView.getLayoutManager()).startSmoothScroll(linearSmoothScroller);

                                    } else {
                                        playBillAdapter.clearList();
                                        playBillAdapter.addAllData(data);
                                        playBillAdapter.notifyDataSetChanged();

                                        TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
                                        linearSmoothScroller.setTargetPosition(0);
                                        ((LinearLayoutManager) recyclerView.getLayoutManager()).startSmoothScroll(linearSmoothScroller);
                                    }
                                } else {
                                    // A one-string row stands in for an empty day so that the
                                    // sheet does not go blank.
                                    List list = new ArrayList<>();
                                    list.add("暂无");
                                    playBillAdapter.clearList();
                                    playBillAdapter.addAllData(list);
                                    playBillAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });


                    }
                });

            } else {
                lls.get(i).setVisibility(View.INVISIBLE);
            }

        }

        // When a program was chosen earlier, the entry with the same start time and name is
        // marked, and the list scrolls to the last such match, or to the top if there is none.
        if (nowVideoProgramBean != null) {
            int posB = 0;
            for (int i = 0; i < playBillAdapter.getData().size(); i++) {
                VideoProgramBean videoProgramBean = (VideoProgramBean) playBillAdapter.getData().get(i);
                if (TextUtils.equals(nowVideoProgramBean.getOlmStartFull(), videoProgramBean.getOlmStartFull()) && TextUtils.equals(nowVideoProgramBean.getOlmName(), videoProgramBean.getOlmName())) {
                    videoProgramBean.setNowPlay(true);
                    posB = i;
                }
            }
            TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
            linearSmoothScroller.setTargetPosition(posB);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).startSmoothScroll(linearSmoothScroller);
        }
    }

    private VideoWeekBean firstBean;

    /**
     * Highlights the tab at pos and sets `active` to 1 on that day and 0 on every other day, so
     * the flags follow the last tap. It indexes the tab views by list position, so the list must
     * not be longer than the seven tabs.
     */
    public void initDate(List<VideoWeekBean> list, int pos, List<LinearLayout> lls, List<TextView> day, List<TextView> date) {
        for (int i = 0; i < list.size(); i++) {
            LinearLayout ll = lls.get(i);
            TextView tv1 = day.get(i);
            TextView tv2 = date.get(i);
            if (i == pos) {
                list.get(i).setActive(1);
                ll.setBackgroundColor(Color.parseColor("#FFF5E7"));
                tv1.setTextColor(Color.parseColor("#FE9807"));
                tv2.setTextColor(Color.parseColor("#FE9807"));
            } else {
                list.get(i).setActive(0);

                ll.setBackgroundColor(Color.parseColor("#fff9f9f9"));
                tv1.setTextColor(Color.parseColor("#999999"));
                tv2.setTextColor(Color.parseColor("#999999"));
            }
        }


    }


    /**
     * Snaps the target to the start of the list, so the chosen program ends up at the top of the
     * sheet instead of just scrolling into view.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);

        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }


}
