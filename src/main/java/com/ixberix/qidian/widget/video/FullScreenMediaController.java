/*
 * Wires the full-screen video player's controls, which it looks up by id in the root view, and
 * routes their clicks through one onClick switch to registered listeners or to direct view
 * changes. Any lookup may return null, so most uses are guarded, and a layout can leave out a
 * control. The TVBean stored by setTvBean decides whether the cast button is shown and supplies
 * the extras sent to SearchTvActivity, so it must be set before a cast click. Every touch on the
 * root view goes to a gesture detector and re-shows the controls for a moment.
 */
package com.ixberix.qidian.widget.video;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.manager.ClingManager;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

/**
 * fullscreen controller
 */

public class FullScreenMediaController extends ItemMediaController implements View.OnClickListener {
    protected int buttonNum;
    private ImageView iv_back;
    private ImageView iv_cast;
    private ImageView iv_share;
    private ImageView iv_qq;
    private ImageView iv_wx;
    private ImageView iv_circle;
    private ImageView iv_weibo;
    private TextView tv_title;
    private ImageView iv_go_back;
    private RelativeLayout rl_hudong;
    //分享
    private LinearLayout ll_share;
    private TextView tv_feng;
    private OnShareClickListener onShareClickListener;
    private TextView tv_select_1;
    private TextView tv_select_2;
    private TextView tv_select_3;
    private TextView tv_select_4;
    private ImageView show_full_danmu;
    private DanmakuView danmakufullView;

    /**
     * Last bean passed to setTvBean. A cast click reads its poster, title and URL.
     */
    private TVBean tvBean;

    /**
     * Shows the cast button only when the bean is non-null and its cast switch equals 1. A null
     * bean, or any other value such as 0, hides it with GONE. The bean is stored before the check,
     * so it is kept even when the button ends up hidden.
     */
    @Override
    public void setTvBean(TVBean tvBean) {
        this.tvBean = tvBean;
        if (tvBean!=null && tvBean.getNewsTvCastSwitch()==1){
            if (iv_cast!=null){
                iv_cast.setVisibility(View.VISIBLE);
            }
        }else{
            if (iv_cast!=null){
                iv_cast.setVisibility(View.GONE);
            }
        }
    }

/**
 * Receives clicks from the four select buttons. It is set through setonButtonClickListener and may
 * stay null, in which case those clicks do nothing.
 */
private OnButtonClickListener mOnbuttonClickListener;

    /**
     * Looks up and wires the child views right after the base constructor runs. The attach
     * callback does nothing.
     */
    public FullScreenMediaController(View rootView) {
        super(rootView);
        initView();
        mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ll_share.setSystemUiVisibility(View.GONE);
            }
        });
    }

    /**
     * Click listeners are attached only to views that were found. tv_title, iv_go_back, tv_feng
     * and rl_hudong are only looked up here and get no listener.
     */
    private void initView() {
        iv_back = mRootView.findViewById(R.id.iv_back);
        show_full_danmu = mRootView.findViewById(R.id.show_full_danmu);
        // full screen danmu view
        danmakufullView = mRootView.findViewById(R.id.danmu_full_view);


        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // The toggle's selected state doubles as the danmaku on/off flag that getShowDanmu reports
        // and onClick flips.
        if (show_full_danmu != null) {
            //默认开弹幕
            show_full_danmu.setSelected(true);

            show_full_danmu.setOnClickListener(this);
        }
        iv_cast = mRootView.findViewById(R.id.iv_cast);
        if (iv_cast != null) {
            iv_cast.setOnClickListener(this);
        }
        iv_share = mRootView.findViewById(R.id.iv_share);
        if (iv_share != null) {
            iv_share.setOnClickListener(this);
        }
        iv_qq = mRootView.findViewById(R.id.iv_qq);
        if (iv_qq != null) {
            iv_qq.setOnClickListener(this);
        }
        iv_wx = mRootView.findViewById(R.id.iv_wx);
        if (iv_wx != null) {
            iv_wx.setOnClickListener(this);
        }
        iv_circle = mRootView.findViewById(R.id.iv_circle);
        if (iv_circle != null) {
            iv_circle.setOnClickListener(this);
        }
        iv_weibo = mRootView.findViewById(R.id.iv_weibo);
        if (iv_weibo != null) {
            iv_weibo.setOnClickListener(this);
        }
        tv_title = mRootView.findViewById(R.id.tv_video_title);
        ll_share = mRootView.findViewById(R.id.ll_share);
        if (ll_share != null) {
            ll_share.setOnClickListener(this);
        }
        iv_go_back = mRootView.findViewById(R.id.iv_go_back);

        tv_feng = mRootView.findViewById(R.id.tv_feng);
        rl_hudong = mRootView.findViewById(R.id.rl_hudong);
        tv_select_1 = mRootView.findViewById(R.id.tv_select_1);
        tv_select_2 = mRootView.findViewById(R.id.tv_select_2);
        tv_select_3 = mRootView.findViewById(R.id.tv_select_3);
        tv_select_4 = mRootView.findViewById(R.id.tv_select_4);
        if (tv_select_1 != null) {
            tv_select_1.setOnClickListener(this);
        }
        if (tv_select_2 != null) {
            tv_select_2.setOnClickListener(this);
        }
        if (tv_select_3 != null) {
            tv_select_3.setOnClickListener(this);
        }
        if (tv_select_4 != null) {
            tv_select_4.setOnClickListener(this);
        }

        // Each touch goes to the gesture detector first, then triggers showControllerForMoment.
        // Returning true consumes the event, so the root view keeps receiving the rest of the
        // gesture.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            // Created once with the inherited gesture listener and reused for every event.
            GestureDetectorCompat detector = new GestureDetectorCompat(mRootView.getContext(),listener);
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                showControllerForMoment();
                return true;
            }
        });
    }



    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }


    /**
     * Returns without seeking while the danmaku view is missing or not yet prepared, so such seeks
     * are dropped rather than queued.
     */
    @Override
    public void danmuSeekTo(long position) {
        if(danmakufullView == null || !danmakufullView.isPrepared()){
            return;
        }
        LogUtil.d("danmufull seek  to " + position);
        danmakufullView.seekTo(position);
    }

    @Override
    public void keepScreenOn(boolean isKeepScreen) {
        if(mRootView != null) {
            mRootView.setKeepScreenOn(isKeepScreen);
        }
    }

    /**
     * Dispatches on the clicked view's id. An id not listed here has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (mOnFullChangeListener != null) {
                    // Sends true to the full-screen listener when getOritation() returns 2, and
                    // false for any other value. The back button changes no orientation itself.
                    boolean isFull = getOritation() == 2;
                    mOnFullChangeListener.onChange(isFull);
                }
                break;

            case R.id.iv_cast:
                // When the ClingManager instance is null, only a centered toast is shown and no
                // screen opens.
                if (ClingManager.getInstance() != null) {
                    ClingManager.getInstance().startClingService();

                    SmcicUtil.appViewScreen("投屏", "", "", true);

                    // All three extras come from tvBean, so the search screen gets the cast data
                    // last set through setTvBean.
                    Intent intent = new Intent(v.getContext(), SearchTvActivity.class);
                    intent.putExtra("pic", tvBean.getNewsTvCastPoster());
                    intent.putExtra("title", tvBean.getNewsTvCastTitle());
                    intent.putExtra("url", tvBean.getNewsTvCastUrl());
                    IntentUtil.startIntent(v.getContext(), intent);

                } else {
                    ToastUtil.showCenterShortToast("投屏未初始化，请稍等...");
                }
                break;

            // Only opens the share panel. The share itself happens when a channel icon is tapped.
            case R.id.iv_share:
                if (ll_share != null) {
                    ll_share.setVisibility(View.VISIBLE);
                }
                break;

            // The four channel icons share one branch and pass their own view id, so the listener
            // tells channels apart by id. The panel is hidden afterwards even when no listener is
            // set.
            case R.id.iv_qq:
            case R.id.iv_wx:
            case R.id.iv_circle:
            case R.id.iv_weibo:
                if (onShareClickListener != null) {
                    onShareClickListener.onShare(v.getId());
                }

                //取消掉分享界面
                ll_share.setVisibility(View.GONE);
                break;
            // Tapping the panel container itself closes it without sharing.
            case R.id.ll_share:
                if (ll_share != null) {
                    ll_share.setVisibility(View.GONE);
                }
                break;

            // The toggle flips only when a danmaku listener is set, and the listener gets the new
            // state. For example, a selected toggle becomes unselected and onChange(false) is
            // sent.
            case R.id.show_full_danmu:
                if (onDanMuChangeListener != null) {
                    if(show_full_danmu != null){
                        LogUtil.d("show_full_danmu 按钮状态" +  show_full_danmu.isSelected());
                        //状态反转
                        show_full_danmu.setSelected(!show_full_danmu.isSelected());
                        boolean isFull = show_full_danmu.isSelected();
                        onDanMuChangeListener.onChange(isFull);
                    }
                }
                break;
            // Each select button sends its position as a string, "1" to "4", with type "full"
            // marking this controller as the source.
            case R.id.tv_select_1:
                if(mOnbuttonClickListener != null){
                    mOnbuttonClickListener.onClickButton("1", "full");
                }
                break;

            case R.id.tv_select_2:
                if(mOnbuttonClickListener != null){
                    mOnbuttonClickListener.onClickButton("2", "full");
                }
                break;

            case R.id.tv_select_3:
                if(mOnbuttonClickListener != null){
                    mOnbuttonClickListener.onClickButton("3", "full");
                }
                break;

            case R.id.tv_select_4:
                if(mOnbuttonClickListener != null){
                    mOnbuttonClickListener.onClickButton("4", "full");
                }
                break;
        }
    }

    /**
     * Runs the base implementation first, then shows the share icon or removes it with GONE, which
     * also frees its layout space.
     */
    @Override
    public void setShare(boolean isShow) {
        super.setShare(isShow);
        if (isShow) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener. With null, a channel click only closes the panel.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
    }

    /**
     * Receives the id of the clicked channel icon: the qq, wx, circle or weibo view id.
     */
    public interface OnShareClickListener {
        void onShare(int id);
    }

    @Override
    public void setonButtonClickListener(OnButtonClickListener listener){
        mOnbuttonClickListener = listener;
    }

    /**
     * Makes the danmaku toggle visible and leaves its selected state unchanged.
     */
    @Override
    public void showDanMuButton() {
        if(show_full_danmu != null){
            show_full_danmu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the toggle's selected state as whether danmaku is on. Reports off when the layout
     * has no toggle.
     */
    @Override
    public boolean getShowDanmu() {
        if(show_full_danmu != null){
            return show_full_danmu.isSelected();
        } else {
            return false;
        }
    }

    /**
     * Shows the toggle and sets its selected state directly. Unlike a click, this does not call
     * onDanMuChangeListener.
     */
    @Override
    public void showDanMuButton(boolean isSelected) {
        if(show_full_danmu != null){
            show_full_danmu.setVisibility(View.VISIBLE);
            LogUtil.d("设置show full danmu 图标为 = " + isSelected);
            show_full_danmu.setSelected(isSelected);
        }
    }
}
