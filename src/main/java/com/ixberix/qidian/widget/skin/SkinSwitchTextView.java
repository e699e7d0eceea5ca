/*
 * Cycles a two-line news title through a list of NewsListBean items, swapping the TextSwitcher's
 * text with a 3D rotation and a fade every five seconds. startPlay shows the current item and
 * starts a Timer whose background task bumps position and posts setText back to the main thread.
 * Attaching restarts the cycle from playData and registers for skin events; detaching cancels the
 * timer and unregisters. Skin events recolor the background and every title.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.widget.Rotate3DAnimation;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class SkinSwitchTextView extends TextSwitcher {

    /**
     * The TextViews created by the factory, two after setFactory; onSkinChange recolors each of
     * them.
     */
    private List<TextView> list = new ArrayList<>();
    private Timer timer;
    /**
     * List last given to startPlay, which lets onAttachedToWindow restart the cycle after a
     * detach.
     */
    private List<NewsListBean> playData;

    private int mTextColorResId;
    private int mBgResId;

    int len;
    final float centerX = 0f;
    final float centerY = 0f;

    private List<NewsListBean> newsList = new ArrayList<>();

    public void setNewsList(List<NewsListBean> mNewsList) {
        this.newsList = mNewsList;
    }

    public SkinSwitchTextView(Context context) {
        this(context, null);
    }

    /**
     * Tick count, never reset, so a new list or a reattach continues from the current count taken
     * modulo the new size.
     */
    int position = 0;

    public SkinSwitchTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Every title is capped at two lines and 15.6 sp and is colored from the
                // frg_news_list_title resource.
                TextView mTitle = new TextView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                mTitle.setLayoutParams(params);
                mTitle.setMaxLines(2);
                if (ProjectApplication.getInstance().isIsnight()) {
                    mTitle.setTextColor(getResources().getColor(R.color.frg_news_list_title));
                } else {
                    mTitle.setTextColor(getResources().getColor(R.color.frg_news_list_title));
                }
                int w = mTitle.getWidth();
                int h = mTitle.getHeight();
                mTitle.setTextSize(15.6f);
                list.add(mTitle);
                return mTitle;
            }
        });

        // The sets overlap during a swap: the outgoing title turns and fades out over 800 ms while
        // the incoming one turns and fades in over 1200 ms. Each duration set on an AnimationSet
        // is pushed down to its child animations.
        final Rotate3DAnimation rotationIn = new Rotate3DAnimation(120, 0, centerX, 0, centerY, true);
        final Rotate3DAnimation rotationOut = new Rotate3DAnimation(0, -180, centerX, 0, centerY, true);

        final AlphaAnimation alphaAnimIn = new AlphaAnimation(0.0f, 1.0f);
        final AlphaAnimation alphaAnimOut = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animIn = new AnimationSet(true);
        animIn.addAnimation(rotationIn);
        animIn.addAnimation(alphaAnimIn);
        animIn.setDuration(1200);

        AnimationSet animOut = new AnimationSet(true);
        animOut.addAnimation(rotationOut);
        animOut.addAnimation(alphaAnimOut);
        animOut.setDuration(800);
        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    /**
     * Index of the title for the current tick; for example, position 5 with len 2 gives 1. It
     * expects startPlay to have set len from a non-empty list.
     */
    public int getPosition(){
        return position%len;
    }

    /**
     * Null or empty input returns early and leaves any running cycle on its previous list.
     */
    public void startPlay(final List<NewsListBean> ldata) {
        if (ldata==null||ldata.size()==0)
            return;
        len = ldata.size();
        playData = ldata;
        // True only while position is 0 or 1, so an early call shows an item at once; later calls
        // wait 5 s for the first tick.
        if (position < list.size()) {
            setText(ldata.get(position % len).getTitle());
        }

        // Cancelling before rescheduling keeps one live timer; both branches schedule the same
        // task, first after 5000 ms and then every 5000 ms.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            TimerTask myTimerTask = new TimerTask() {
                @Override
                public void run() {
                    position++;
                    //这里是后台线程，通过 post 切回主线程更新界面
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick shows the next title and wraps around; with three items,
                            // ticks 1, 2 and 3 show items 1, 2 and 0. setText on a TextSwitcher
                            // fills the hidden child and swaps it in using the animations.
                            setText(ldata.get(position%len).getTitle());
                        }
                    });
                }
            };
            timer.schedule(myTimerTask, 5000, 5000);
        } else {
            timer = new Timer();
            TimerTask myTimerTask = new TimerTask() {
                @Override
                public void run() {
                    position++;
                    //这里是后台线程，通过 post 切回主线程更新界面
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setText(ldata.get(position%len).getTitle());
                        }
                    });
                }
            };
            timer.schedule(myTimerTask, 5000, 5000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Restarts only when startPlay has supplied data and a detach has cleared the timer.
        if (timer == null && playData != null) {
            startPlay(playData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Nulling the timer after cancelling it is what lets the next attach restart the cycle.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sticky, so each registration on attach replays the last SkinChangeEvent. The background is
     * resolved again by resource type through SkinCompatResources, and then every title is
     * recolored.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            String typeName = getResources().getResourceTypeName(mBgResId);
            if (TextUtils.equals("drawable", typeName)) {
                Drawable drawable = SkinCompatResources.getInstance().getDrawable(mBgResId);
                setBackgroundDrawable(drawable);
            }
            if (TextUtils.equals("color", typeName)) {
                int color = SkinCompatResources.getInstance().getColor(mBgResId);
                setBackgroundColor(color);
            }
        }
        LogUtil.d("skin Change " + list.size());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (ProjectApplication.getInstance().isIsnight()) {
                    list.get(i).setTextColor(getResources().getColor(R.color.frg_news_list_title));
                } else {
                    list.get(i).setTextColor(getResources().getColor(R.color.frg_news_list_title));
                }
            }
        }
    }
}
