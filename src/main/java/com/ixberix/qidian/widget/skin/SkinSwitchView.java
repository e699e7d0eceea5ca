/*
 * Shows a looping vertical ticker of news items in a ViewSwitcher whose two inflated children are
 * filled from a list and swapped with a slide-and-fade animation. startPlay fills and shows one
 * item at once. A java.util.Timer then increments position on its own thread every five seconds
 * and posts the fill-and-swap to the UI thread, so the item is picked at run time as position %
 * len. Attaching registers for sticky skin events and restarts play after a detach, and detaching
 * unregisters and drops the timer; position survives both, so playback resumes where it stopped.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.httpcommon.http.LogUtils;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class SkinSwitchView extends ViewSwitcher {

    /**
     * Resource id taken from android:background in the layout, or 0 when it is absent or there are
     * no attributes; 0 makes onSkinChange leave the background alone.
     */
    private int mBgResId;
    private int mTextColorResId;
    /**
     * Children created by the factory; setFactory on a ViewSwitcher asks for two, so this holds
     * both once the constructor has run, and startPlay compares position against its size.
     */
    private List list = new ArrayList();

    private Timer timer;
    private List<NewsListBean> playData;
    private List<NewsListBean> newsList = new ArrayList<>();

    public SkinSwitchView(Context context) {
        this(context, null);
    }

    public SkinSwitchView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;

        // Each child is inflated at wrap-content size, centred vertically, and its background
        // image gets a fixed picture with the same rounding argument 4 that startPlay later uses
        // for each item's own picture.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                View item = LayoutInflater.from(context).inflate(R.layout.item_switch_radio, null);
                item.setLayoutParams(params);
                list.add(item);
                ImageView view = item.findViewById(R.id.iv_bg);
                MyGlideUtils.loadIvRoundRectBitmap(context, "http://assets.example/radio/images/2021/04/06/1055.png", view, 4);
                return item;
            }
        });
        //动画效果
        TranslateAnimation mAnimIn = new TranslateAnimation(0f, 0f, 140f, 0f);
        TranslateAnimation mAnimOut = new TranslateAnimation(0f, 0f, 0f, -70f);

        AlphaAnimation animIn = new AlphaAnimation(0f, 1.0f);
        AlphaAnimation animOut = new AlphaAnimation(1.0f, 0f);

        AnimationSet setIn = new AnimationSet(true);
        setIn.addAnimation(mAnimIn);
        setIn.addAnimation(animIn);
        setIn.setDuration(1200);

        AnimationSet setOut = new AnimationSet(true);
        setOut.addAnimation(mAnimOut);
        setOut.addAnimation(animOut);
        setOut.setDuration(800);
        setInAnimation(setIn);
        setOutAnimation(setOut);
    }

    /**
     * Count of items shown so far; only the timer tasks increment it and nothing resets it, so it
     * keeps counting across startPlay calls and re-attachment.
     */
    int position = 0;

    /**
     * len is set only by a non-empty startPlay, so before that it is 0 and the modulo throws
     * ArithmeticException; position 7 with 3 items gives index 1.
     */
    public int getPosition() {
        return position % len;
    }

    int len;

    public void startPlay(final List<NewsListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        len = data.size();
        playData = data;
        // The hidden child is filled and shown at once, but only while position is still below
        // the child count.
        if (position < list.size()) {
            NewsListBean bean = data.get(position % len);
            View nextView = getNextView();
            LogUtils.d(bean.getTitle() + "----" + bean.getNewsDescription());
            TextView tv_radio_name = nextView.findViewById(R.id.tv_radio_name);
            TextView tv_radio_program = nextView.findViewById(R.id.tv_radio_program);
            ImageView iv_bg = nextView.findViewById(R.id.iv_bg);
            tv_radio_name.setText(bean.getTitle());
            tv_radio_program.setText(bean.getNewsDescription());
            // Every item needs at least one picture URL, because the first entry of getListPicUrl
            // is read without a check.
            MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_bg, 4);
            showNext();
        }
        // Both branches set up the same five-second schedule; the first cancels the running timer
        // so that a repeated startPlay does not leave two timers swapping children.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread, and view work is posted because views may only be
                    // touched on the main thread; the index is read when the post runs, so with 3
                    // items the ticks at 5 s, 10 s and 15 s show items 1, 2 and 0.
                    position++;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            NewsListBean bean = data.get(position % len);
                            View nextView = getNextView();
                            TextView tv_radio_name = nextView.findViewById(R.id.tv_radio_name);
                            TextView tv_radio_program = nextView.findViewById(R.id.tv_radio_program);
                            ImageView iv_bg = nextView.findViewById(R.id.iv_bg);
                            tv_radio_name.setText(bean.getTitle());
                            tv_radio_program.setText(bean.getNewsDescription());
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_bg, 4);
                            showNext();
                        }
                    });
                }
            }, 5 * 1000, 5 * 1000);
        } else {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    position++;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            NewsListBean bean = data.get(position % len);
                            View nextView = getNextView();
                            TextView tv_radio_name = nextView.findViewById(R.id.tv_radio_name);
                            TextView tv_radio_program = nextView.findViewById(R.id.tv_radio_program);
                            ImageView iv_bg = nextView.findViewById(R.id.iv_bg);
                            tv_radio_name.setText(bean.getTitle());
                            tv_radio_program.setText(bean.getNewsDescription());
                            MyGlideUtils.loadIvRoundRectBitmap(getContext(), bean.getListPicUrl().get(0), iv_bg, 4);
                            showNext();
                        }
                    });
                }
            }, 5 * 1000, 5 * 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Restarts only when a detach has cleared the timer and data was given earlier; the sticky
        // registration above also replays the last skin event right away.
        if (timer == null && playData != null) {
            startPlay(playData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Setting the timer to null is what lets onAttachedToWindow start playback again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sticky, so a view that registers after a skin switch still gets the latest event; only
     * drawable and color backgrounds are re-resolved through the skin library, and other resource
     * types are left as they are.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            String typeName = getResources().getResourceTypeName(mBgResId);
            if (TextUtils.equals("drawable", typeName)) {
                setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(mBgResId));
            }
            if (TextUtils.equals("color", typeName)) {
                setBackgroundColor(SkinCompatResources.getInstance().getColor(mBgResId));
            }
        }
        LogUtil.d("skin Change " + list.size());
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }
}
