/*
 * Shows one channel's list of audio items below a header card, and plays the selected item through
 * the radio player obtained from ProjectApplication. The presenter pushes pages into showListData,
 * which fills the adapter and mirrors the same rows into nowPlayList. List clicks arrive in
 * onCustomerListener and open a bottom sheet in showRadioBottom. Previous and next buttons in that
 * sheet and in the small bottom bar move nowPosition and prepare the new audio URL. EventBus
 * events switch items or trigger a refresh. EventBus registration happens in initView and is
 * undone in onDestroyView, and a still-playing queue is posted as RadioListEvent in onDestroy.
 */
package com.ixberix.qidian.module.media.channel.detail;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.ChannelDetailAdapter;
import com.ixberix.qidian.adapter.NewsHotDetailAdapter;
import com.ixberix.qidian.adapter.PlayBillAdapter;
import com.ixberix.qidian.bean.ColumnDeatilTopBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ChangeRadio;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.eventbus.VideoBeginEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.skin.SkinView;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.RadioMediaController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of ChannelDetailsContract and as the adapter's click listener. It keeps
 * the play queue, the current index, the bottom-sheet dialogs and the fading title-bar state.
 */
public class ChannelDetailsFragment extends BaseRefreshFragment<ChannelDetailAdapter> implements ChannelDetailsContract.View, OnCustomClickListener {


    public static final String TAG = "ColumnDetailsFragment";
    /**
     * Set by bindPresenter and cleared by unbindPresenter; every use is guarded by a null check so
     * calls after onDestroyView do nothing.
     */
    private ChannelDetailsContract.Presenter mPresenter;
    private LinearLayout ll_top_top;


    private TextView tv_title_bar_title;
    private ListVideoDelegate mDelegate;

    private String videoClassImage;
    private String videoClassName;
    private ImageView iv_share;
    private ImageView iv_left;
    private ImageView iv_image_logo;

    /**
     * Every play, pause, seek and reset in this fragment goes through this one player, so the
     * sheet controls, the bottom bar and onDestroy all see the same playback state.
     */
    private CustomIjkPlayer mPlayer = ProjectApplication.getRadioPlayer();
    private String id;
    private RadioMediaController mItemMediaController;
    private String des;

    private ImageView iv_bottom_play;
    private ImageView iv_bottom_next;
    private ImageView iv_bottom_close;
    private SkinView iv_bg;
    private View view_black;
    private TextView tv_radio_title;
    private View sheetView;
    private LinearLayout ll_bottom;
    private ImageView iv_image;
    /**
     * True once the header has fully faded in (alpha at least 1); it is used to swap the back and
     * share icons only when the threshold is crossed, not on every scroll event.
     */
    private boolean mIsTitleBarOutScreen = false;
    /**
     * Copy of the adapter rows: index 0 is the ColumnDeatilTopBean header added by showListData,
     * and the rest are NewsListBean items, so the list is raw and is checked with instanceof
     * before casting.
     */
    private List nowPlayList = new ArrayList();
    /**
     * Index into nowPlayList of the item now loaded in the player; it starts at 1 because index 0
     * is the header card, so 1 is the first playable item.
     */
    private int nowPosition = 1;

    public ChannelDetailsFragment() {
        super(R.layout.frg_channel_details);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets the id the adapter uses to highlight the playing row, so no row is marked until
        // the user starts one.
        ProjectApplication.checkPosition = -1;
        // Must stay paired with the unregister in onDestroyView, otherwise the ChangeRadio and
        // VideoBeginEvent subscribers would keep firing after the view is gone.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The sheet layout is inflated once and reused by showRadioBottom and updateRadio, so the
        // controller below stays bound to the same views across every opening of the sheet.
        sheetView = View.inflate(getContext(), R.layout.dia_sheet_radio, null);
        mItemMediaController = new RadioMediaController(sheetView);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        mPlayer.setController(mItemMediaController);
        // Any audio already prepared in the player is paused when this screen opens; it is not
        // reset, so showRadioBottom can later resume it if the same URL is chosen.
        if (mPlayer.isPrepared()) {
            mPlayer.pause();

        }

        // Arguments are required: getArguments() returning null would throw here, and each missing
        // key simply yields a null string.
        videoClassImage = (String) bundle.get("videoClassImage");
        videoClassName = (String) bundle.get("videoClassName");
        id = (String) bundle.get("id");
        des = (String) bundle.get("des");
        String shareUrl = (String) bundle.get("shareUrl");
        // The first page is requested only when a presenter was bound before the view was built;
        // the result comes back through showListData.
        if (mPresenter != null) {

            showLoading();
            mPresenter.getVideos(false, false);
        }
        if (ProjectApplication.isInNightMode()) {
            rootView.findViewById(R.id.night_bg).setVisibility(View.VISIBLE);

        } else {
            rootView.findViewById(R.id.night_bg).setVisibility(View.GONE);
        }
        view_black = rootView.findViewById(R.id.view_black);
        iv_bg = rootView.findViewById(R.id.iv_bg);

        iv_left = rootView.findViewById(R.id.iv_left);
        iv_bottom_play = rootView.findViewById(R.id.iv_play);
        // Selected means "not playing" for this button: it starts selected, pause sets it selected
        // and play clears it.
        iv_bottom_play.setSelected(true);
        iv_bottom_next = rootView.findViewById(R.id.iv_next);
        iv_bottom_close = rootView.findViewById(R.id.iv_close);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        iv_image = rootView.findViewById(R.id.iv_image);
        tv_radio_title = rootView.findViewById(R.id.tv_radio_title);
        // The mini player bar stays hidden until an item is actually played from showRadioBottom,
        // updateRadio or the prev/next handlers.
        ll_bottom.setVisibility(View.GONE);


        iv_share = rootView.findViewById(R.id.iv_share);

        // 返回按钮
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmcicUtil.detailShareClick(id, videoClassName, "");
                // With no share URL the click only records the statistics call and no dialog is
                // shown.
                if (!TextUtils.isEmpty(shareUrl)) {

                    DetailDialog detailDialog = new DetailDialog(getActivity(), shareUrl);
                    // The dialog is reduced to share targets only; the chosen platform and type
                    // are passed straight to share().
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();

                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            detailDialog.dismiss();

                            share(platForm, videoClassName, shareUrl, shareType);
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
        MyGlideUtils.loadIv(getActivity(), videoClassImage, iv_image_logo);
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {

            /**
             * 顶部工具栏的高度
             */
            private int mHeaderViewHeight = DensityUtil.dip2px(115);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.d("du = " + dy);
                float alpha = 0;
                /**
                 * 列表为空时透明度为0
                 */
                int itemCount = mAdapter.getItemCount();
                // With no rows there is nothing to scroll under the bar, so it stays fully
                // transparent.
                if (itemCount == 0) {
                    alpha = 0;
                } else {
                    /**
                     * 获取第一个Item的View
                     */
                    View childAt = recyclerView.getLayoutManager().findViewByPosition(0);
                    if (childAt != null) {
                        /**
                         * 计算alpha的值
                         */
                        int scrollY = Math.abs(childAt.getTop());
                        // Alpha is the header's scrolled-off distance over the header height. At
                        // density 2 the height is 230 px, so a header top of -115 gives 0.5 and
                        // -230 gives 1.0.
                        alpha = (float) scrollY / mHeaderViewHeight;

                    } else {
                        alpha = 1;
                    }
                }
                ViewCompat.setAlpha(iv_bg, alpha);
                ViewCompat.setAlpha(ll_top_top, alpha);


                //  标题设置
                if (mIsTitleBarOutScreen != (alpha >= 1)) {
                    mIsTitleBarOutScreen = alpha >= 1;
                    iv_left.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_video_back_black : R.mipmap.iv_video_back);
                    iv_share.setImageResource(mIsTitleBarOutScreen ? R.mipmap.iv_tab_show : R.mipmap.topic_share);


                }
            }


            /**
             * 当滚动状态发生变化会自动回调该方法
             *
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("ondestory");
        // 播放中时发送当前播放列表
        if (mPlayer.isPlaying()) {
            if (nowPlayList != null && nowPlayList.size() > 0) {
                RadioListEvent event = new RadioListEvent();
                event.listBeans = nowPlayList;
                // The event carries the whole list including the header row, and the current item
                // is cast from nowPosition, which normally points at a NewsListBean.
                event.now = (NewsListBean) nowPlayList.get(nowPosition);
                EventBus.getDefault().post(event);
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

        // The refresh wrapper is built on the SmartRefreshLayout with id sp, which the base class
        // drives for pull-to-refresh and load-more.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Subscribe
    public void onVideoStartEvent(VideoStartEvent event) {
        NewsListUtil.getPlayTime(event.url).equals("0");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check lets this run even if registration never happened, for example
        // when initView was not reached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this the presenter field is null, so late refresh, load-more or init calls become
        // no-ops.
        unbindPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onBegin(VideoBeginEvent event) {
        // The view may already be destroyed when the event arrives; in that case the refresh and
        // the scroll back to the top are skipped.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChannelDetailAdapter generateAdapter() {
        ChannelDetailAdapter channelMediaAdapter = new ChannelDetailAdapter(getActivity(), new ArrayList());
        // Registers this fragment so iv_listen and rl_title clicks inside rows reach
        // onCustomerListener.
        channelMediaAdapter.setListener(this);
        return channelMediaAdapter;
    }

    private BottomSheetDialog bottomSheetDialog;


    /**
     * Opens the full-screen player sheet for list[nowPosition] and wires all prev/next/play/close
     * buttons against that same list; it does nothing for a null or empty list.
     */
    public void showRadioBottom(List<NewsListBean> list) {


        if (list != null && list.size() > 0) {
            ImageView iv_pic = sheetView.findViewById(R.id.iv_pic);
            ImageView pro = sheetView.findViewById(R.id.iv_pro);
            ImageView next = sheetView.findViewById(R.id.iv_next);
            ImageView play_list = sheetView.findViewById(R.id.iv_play_list);
            TextView tv_look = sheetView.findViewById(R.id.tv_look);
            TextView tv_title = sheetView.findViewById(R.id.tv_title);
            TextView tv_des = sheetView.findViewById(R.id.tv_des);
            ImageView back = sheetView.findViewById(R.id.iv_back);
            NewsListBean bean;
            // Clamps an index past the end to the previous slot. For example, with list size 4 and
            // nowPosition 4, item 3 is used.
            if (nowPosition >= list.size()) {
                bean = list.get(nowPosition - 1);
            } else {
                bean = list.get(nowPosition);
            }
            // Listeners are re-set on the reused sheet views each time, so they always capture the
            // latest list passed in.
            tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsListBean now;
                    if (nowPosition >= list.size()) {
                        now = list.get(nowPosition - 1);
                    } else {
                        now = list.get(nowPosition);
                    }
                    LogUtil.d("size = " + now.getNewsAndroidContent().size());
                    // Reading mode forces night mode through a sticky event, so subscribers
                    // created later still receive it; showText's dismiss listener posts the
                    // opposite event.
                    ProjectApplication.getInstance().setIsnight(true);
                    NightModeEvent modeEvent = new NightModeEvent();
                    modeEvent.isNight = true;
                    ProjectApplication.setNightMode(true);
                    EventBus.getDefault().postSticky(modeEvent);
                    showText(now.getNewsAndroidContent());
                }
            });
            play_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the menu list without the header row and marks only the item at
                    // nowPosition with the banner flag. Menu index i therefore matches nowPlayList
                    // index i + 1, which onRadio relies on.
                    List arrayList = new ArrayList();
                    for (int i = 0; i < nowPlayList.size(); i++) {
                        if (i == nowPosition) {
                            ((NewsListBean) nowPlayList.get(i)).setBanner(true);
                        } else {
                            if (nowPlayList.get(i) instanceof NewsListBean) {
                                ((NewsListBean) nowPlayList.get(i)).setBanner(false);

                            }
                        }
                        if (nowPlayList.get(i) instanceof NewsListBean) {
                            arrayList.add(nowPlayList.get(i));
                        }
                    }
                    showRadioMenu(arrayList);
                }
            });


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    bottomSheetDialog.cancel();
                }
            });


            pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Index 1 is the first playable row because index 0 is the header, so going
                    // back from 1 only shows a toast.
                    if (nowPosition == 1) {

                        ToastUtil.showToast("已经是第一个了");
                    } else {
                        // Changing the highlighted id and notifying the adapter moves the row
                        // highlight before the new audio starts loading.
                        nowPosition = nowPosition - 1;
                        NewsListBean bean = list.get(nowPosition);
                        ProjectApplication.checkPosition = bean.getId();
                        mAdapter.notifyDataSetChanged();
                        // The player is reset before the new path is set so it leaves its previous
                        // source; prepareAsync then loads the new URL without blocking.
                        mPlayer.reset();
                        mPlayer.setPath(bean.getAudioUrl().getUrl());
                        mPlayer.prepareAsync();

                        if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {

                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_pic, 12);
                        }


                        tv_title.setText(bean.getTitle());

                        tv_des.setText(bean.getNewsDescription());

                        // The same item is mirrored into the bottom bar, whose cover uses a
                        // smaller corner radius (3) than the sheet's cover (12).
                        ll_bottom.setVisibility(View.VISIBLE);
                        if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_image, 3);
                        }

                        tv_radio_title.setText(bean.getTitle());
                    }

                }
            });


            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The last index is size - 1; for a list of header plus 3 items, nowPosition 3
                    // is the end and only a toast is shown.
                    if (nowPosition == list.size() - 1) {

                        ToastUtil.showToast("已经是最后一个了");
                    } else {
                        nowPosition = nowPosition + 1;
                        NewsListBean newsList = list.get(nowPosition);
                        ProjectApplication.checkPosition = newsList.getId();
                        mAdapter.notifyDataSetChanged();
                        mPlayer.reset();
                        mPlayer.setPath(newsList.getAudioUrl().getUrl());
                        mPlayer.prepareAsync();

                        if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {

                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_pic, 12);
                        }
                        tv_title.setText(newsList.getTitle());
                        tv_des.setText(newsList.getNewsDescription());
                        ll_bottom.setVisibility(View.VISIBLE);
                        if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_image, 3);
                        }

                        tv_radio_title.setText(newsList.getTitle());

                    }


                }
            });

            iv_bottom_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same step-forward logic as the sheet's next button, so the bottom bar and
                    // the sheet stay on the same item.
                    if (nowPosition == list.size() - 1) {

                        ToastUtil.showToast("已经是最后一个了");
                    } else {
                        nowPosition = nowPosition + 1;
                        NewsListBean newsList = list.get(nowPosition);
                        ProjectApplication.checkPosition = newsList.getId();
                        mAdapter.notifyDataSetChanged();
                        mPlayer.reset();
                        mPlayer.setPath(newsList.getAudioUrl().getUrl());
                        mPlayer.prepareAsync();


                        if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_pic, 12);
                        }
                        tv_title.setText(newsList.getTitle());
                        tv_des.setText(newsList.getNewsDescription());
                        ll_bottom.setVisibility(View.VISIBLE);
                        if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_image, 3);
                        }
                        tv_radio_title.setText(newsList.getTitle());

                    }
                }
            });


            iv_bottom_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Play and pause act only once the player is prepared; before that, clicks
                    // change neither playback nor the button state.
                    if (mPlayer.isPrepared()) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                            iv_bottom_play.setSelected(true);
                        } else {
                            mPlayer.play();
                            iv_bottom_play.setSelected(false);
                        }
                    }
                }
            });

            iv_bottom_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing stops playback, hides the bar and clears the highlight id, so no row
                    // stays marked as playing.
                    mPlayer.reset();
                    ll_bottom.setVisibility(View.GONE);
                    ProjectApplication.checkPosition = -1;
                    mAdapter.notifyDataSetChanged();
                }
            });

            // An unprepared player gets the chosen URL and starts loading; IllegalStateException
            // from a player in the wrong state is caught and only printed.
            if (!mPlayer.isPrepared()) {
                try {
                    mPlayer.setPath(bean.getAudioUrl().getUrl());
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {//相等即继续播放
                // A prepared player keeps playing if it already holds this URL; a different URL
                // resets it and loads the new one.
                if (!TextUtils.equals(bean.getAudioUrl().getUrl(), mPlayer.getUrl())) {

                    mPlayer.reset();
                    mPlayer.setPath(bean.getAudioUrl().getUrl());
                    mPlayer.prepareAsync();
                }
            }

            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_pic, 12);
            }
            tv_title.setText(bean.getTitle());

            tv_des.setText(bean.getNewsDescription());

            // The dialog is created once and reused. BottomSheetBehavior.from needs the sheet's
            // parent container, which exists only after setContentView, so the order matters. A
            // peek height equal to the screen height opens the sheet fully expanded.
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
                bottomSheetDialog.setContentView(sheetView);
                BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            }
            ll_bottom.setVisibility(View.VISIBLE);
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_image, 3);
            }
            tv_radio_title.setText(bean.getTitle());


            bottomSheetDialog.show();
        }
    }


    /**
     * Loads the given item into the player and refreshes the sheet and bottom bar views. It does
     * not touch nowPosition, which the caller sets, and it does nothing if the sheet was never
     * inflated.
     */
    public void updateRadio(NewsListBean bean) {


        if (sheetView != null) {
            ImageView iv_pic = sheetView.findViewById(R.id.iv_pic);
            ImageView pro = sheetView.findViewById(R.id.iv_pro);
            ImageView next = sheetView.findViewById(R.id.iv_next);
            ImageView play_list = sheetView.findViewById(R.id.iv_play_list);
            TextView tv_look = sheetView.findViewById(R.id.tv_look);
            TextView tv_title = sheetView.findViewById(R.id.tv_title);
            TextView tv_des = sheetView.findViewById(R.id.tv_des);
            ImageView back = sheetView.findViewById(R.id.iv_back);

            ProjectApplication.checkPosition = bean.getId();
            mAdapter.notifyDataSetChanged();
            // Unlike showRadioBottom, this always resets and reloads, even when the player already
            // holds the same URL.
            mPlayer.reset();
            mPlayer.setPath(bean.getAudioUrl().getUrl());
            mPlayer.prepareAsync();

            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {

                MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_pic, 12);
            }


            tv_title.setText(bean.getTitle());

            tv_des.setText(bean.getNewsDescription());

            ll_bottom.setVisibility(View.VISIBLE);
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_image, 3);
            }

            tv_radio_title.setText(bean.getTitle());

        }

    }


    @Override
    public void bindPresenter(ChannelDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // Only a fresh page gets the header card, so load-more pages are appended without a second
        // header.
        if (!isLoadMore) {
            ColumnDeatilTopBean bean = new ColumnDeatilTopBean();
            bean.setImageUrl(videoClassImage);
            bean.setName(videoClassName);
            bean.setDes(des);
            // The count text comes from the first item's getCommentNum, so a fresh page must
            // contain at least one NewsListBean at index 0; an empty list throws
            // IndexOutOfBoundsException here.
            bean.setNum("共" + ((NewsListBean) data.get(0)).getCommentNum() + "期");

            data.add(0, bean);

        }
        super.showListData(data, isLoadMore);

        // Both branches end with nowPlayList equal to the adapter's full data, header included.
        if (nowPlayList.size() == 0) {
            nowPlayList.addAll(mAdapter.getData());
        } else {
            nowPlayList.clear();
            nowPlayList.addAll(mAdapter.getData());
        }
        // Restores nowPosition to the row whose id matches the highlighted id. If none matches,
        // nowPosition keeps its previous value.
        for (int i = 0; i < nowPlayList.size(); i++) {
            if (nowPlayList.get(i) instanceof NewsListBean
                    && ((NewsListBean) nowPlayList.get(i)).getId() == ProjectApplication.checkPosition) {
                nowPosition = i;
                break;
            }
        }
    }


    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            // The listen button rebuilds the queue from the adapter and plays from the current
            // nowPosition.
            case R.id.iv_listen:
                if (mAdapter != null) {

                    if (nowPlayList != null) {
                        nowPlayList.clear();
                    }

                    nowPlayList.addAll(mAdapter.getData());
                    showRadioBottom(nowPlayList);
                }

                break;

            case R.id.rl_title:
                NewsListBean bean = (NewsListBean) mAdapter.getData().get(position);
                ProjectApplication.checkPosition = bean.getId();
                // The tapped item is moved, or inserted, right after the header and then played
                // from index 1. For example, [header, A, B, C] with C tapped becomes [header, C,
                // A, B] with nowPosition 1. contains and remove rely on the bean's equals.
                if (nowPlayList.contains(bean)) {
                    nowPlayList.remove(bean);
                    if (nowPlayList.size() >= 2) {
                        nowPlayList.add(1, bean);
                    } else {
                        nowPlayList.add(bean);
                    }
                } else {
                    // With fewer than two entries there is no slot after the header to insert at,
                    // so the item is appended.
                    if (nowPlayList.size() >= 2) {
                        nowPlayList.add(1, bean);
                    } else {
                        nowPlayList.add(bean);
                    }

                }
                nowPosition = 1;
                showRadioBottom(nowPlayList);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // view_black is shown only in landscape and hidden in every other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view_black.setVisibility(View.VISIBLE);
        } else {
            view_black.setVisibility(View.GONE);
        }
    }


    BottomSheetDialog textbottomSheetDialog;

    /**
     * Shows the given content list in a new text sheet each time it is called; the local sheetView
     * is separate from the player sheet field.
     */
    public void showText(List list) {
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_text, null);

        final RecyclerView rvCommon = sheetView.findViewById(R.id.rv_common);
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));

        NewsHotDetailAdapter newsDetailAdapter = new NewsHotDetailAdapter(getContext(), list);
        rvCommon.setAdapter(newsDetailAdapter);

        textbottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        textbottomSheetDialog.setContentView(sheetView);
        textbottomSheetDialog.show();

        // Dismissing the text sheet turns night mode back off with a sticky event, undoing what
        // the sheet's read button set.
        textbottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ProjectApplication.getInstance().setIsnight(false);
                NightModeEvent event = new NightModeEvent();
                event.isNight = false;
                ProjectApplication.setNightMode(false);
                EventBus.getDefault().postSticky(event);
            }
        });
    }

    private RecyclerView radiorecyclerView;

    private BottomSheetDialog menubottomSheetDialog;

    /**
     * Builds a new playlist sheet on every call. The RecyclerView is stored in a field so onRadio
     * can reach its adapter, and no adapter is set when data is empty.
     */
    public void showRadioMenu(List data) {
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_playbill, null);
        TextView tv_icon_title = sheetView.findViewById(R.id.tv_icon_title);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menubottomSheetDialog.cancel();
            }
        });
        tv_icon_title.setText("正在播放");
        radiorecyclerView = sheetView.findViewById(R.id.rv_common);
        radiorecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (data != null && data.size() > 0) {
            PlayBillAdapter adapter = new PlayBillAdapter(getContext(), data);
            radiorecyclerView.setAdapter(adapter);
        }

        menubottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        menubottomSheetDialog.setContentView(sheetView);
        menubottomSheetDialog.show();


    }

    @Subscribe
    public void onRadio(ChangeRadio changeRadio) {
        int position = changeRadio.position;
        if (radiorecyclerView != null) {
            PlayBillAdapter playBillAdapter = (PlayBillAdapter) radiorecyclerView.getAdapter();

            List data = playBillAdapter.getData();
            // Clears the old banner mark and sets it on the chosen row, notifying each changed row
            // so the list redraws only those items.
            for (int i = 0; i < data.size(); i++) {
                NewsListBean bean = (NewsListBean) data.get(i);
                if (bean.isBanner()) {
                    bean.setBanner(false);
                    playBillAdapter.notifyItemChanged(i);

                }
                if (position == i) {
                    // Menu rows omit the header, so menu position i maps to nowPlayList index i +
                    // 1. For example, menu row 2 becomes nowPosition 3.
                    nowPosition = i + 1;
                    bean.setBanner(true);
                    playBillAdapter.notifyItemChanged(i);
                    updateRadio(bean);
                }
            }
        }
    }


    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {


        @Override
        public void onClickPlay(boolean playing) {
            // The playing flag reports the state before the click: true pauses and then calls the
            // notification's playPlayer, false plays and then calls pausePlayer.
            if (mPlayer.isPrepared()) {
                if (playing) {
                    mPlayer.pause();
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().playPlayer();
                    }
                } else {
                    mPlayer.play();
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }
                }
            } else {
                try {
                    // An unprepared player is asked to load its current source;
                    // IllegalStateException is caught and printed, for example when no path has
                    // been set.
                    mPlayer.prepareAsync();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }


            }

        }

    };


    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long maxProgress) {
            // Seeking happens only while playing; dragging while paused moves the bar without
            // moving playback.
            if (mPlayer.isPlaying()) {

                // The bar position is scaled to the track length, multiplying before dividing to
                // keep precision. Progress 30 of 100 on a 200000 duration seeks to 60000; a
                // maxProgress of 0 would throw ArithmeticException.
                mPlayer.seek(progress * mPlayer.getDuration() / maxProgress);

            }

        }


    };

    public void share(String name, String title, String url, int shareTpye) {
        // An unknown platform name returns null from ShareSDK, and then nothing is shared or
        // counted.
        Platform plat = ShareSDK.getPlatform(name);
        if (plat != null) {

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Weibo gets the title and URL inside the text plus its own image; every other
            // platform gets a fixed text and the common share image.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {

                sp.setText("起点新闻：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");

                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
            SmcicUtil.detailShare(this.id, this.videoClassName, "", name, 1);
            sp.setUrl(url);
            sp.setTitleUrl(url);
            // Share type 0 maps to ShareSDK type 2 and any other value maps to 4.
            if (shareTpye == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            // Share results are reported to a new CustomShareActionListener attached just before
            // share is called.
            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(sp);
        }
    }

}
