/*
 * A TextSwitcher that shows one line of text at a time and swaps it every five seconds, either
 * through news titles (startPlay) or search tag aliases (startKeyPlay), using a rotate-plus-fade
 * transition. The factory's TextViews are kept in list so colour changes reach every child. Each
 * play call sets len, stores a restart Runnable in mRestart, shows the current item and schedules
 * a Timer whose task posts setText to the UI thread. Detaching cancels and clears the timer;
 * attaching registers for skin events and reruns mRestart when the timer is null, so rotation
 * resumes. The shared state is position, len, timer and mRestart.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchTagBean;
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

public class TopSkinSwitchTextView extends TextSwitcher {
    private List<TextView> list = new ArrayList<>();
    private List<NewsListBean> newsList = new ArrayList<>();
    private List<SearchTagBean> tagBeans = new ArrayList<>();
    private Timer timer;
    private Runnable mRestart;

    final float centerX = 0f;
    final float centerY = 0f;

    public boolean isStart = false;
    int position = 0;

    int len;

    private int mBgResId;
    private int mTextColorResId;


    public TopSkinSwitchTextView(Context context) {
        this(context, null);
    }

    public TopSkinSwitchTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The value is 0 when attrs is null or the attribute is not a resource reference; a
        // non-zero id is resolved again through the skin resources in onSkinChange.
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;

        setFactory(new ViewFactory() {
            public View makeView() {
                TextView t = new TextView(context);
                LayoutParams textSwitchParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textSwitchParams.gravity = Gravity.CENTER_VERTICAL;
                t.setLayoutParams(textSwitchParams);
                t.setMaxLines(1);
                t.setEllipsize(TextUtils.TruncateAt.END);
                if (ProjectApplication.getInstance().isIsnight()){
                    t.setTextColor(getResources().getColor(R.color.t55000000));
                }else {
                    t.setTextColor(getResources().getColor(R.color.t55000000));
                }
                t.getWidth();
                t.getHeight();
                t.setTextSize(13.6f);
                // ViewSwitcher.setFactory builds its children at once, so list is filled before
                // the constructor returns.
                list.add(t);

                return t;
            }
        });

        // Because AnimationSet.setDuration pushes its duration to its children, each rotation and
        // fade pair runs together: 1200 ms for the incoming text and 800 ms for the outgoing text.
        Animation rotate = new Rotate3DAnimation(120, 0, centerX, centerY, 0.0f, true);
        Animation rotate1 = new Rotate3DAnimation(0, -180, centerX, centerY, 0.0f, true);
        AlphaAnimation animationShow = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation animationHide = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet showSet = new AnimationSet(true);
        showSet.addAnimation(rotate);
        showSet.addAnimation(animationShow);
        showSet.setDuration(1200);

        AnimationSet hideSet = new AnimationSet(true);
        hideSet.addAnimation(rotate1);
        hideSet.addAnimation(animationHide);
        hideSet.setDuration(800);

        // 设置View的进入动画和退出动画
        setInAnimation(showSet);
        setOutAnimation(hideSet);

    }

    /**
     * Applies the raw colour value to every factory-built TextView.
     */
    public void setTextColor(int colroid) {
        if (list != null && list.size() > 0) {
            for (TextView textView : list) {
                textView.setTextColor(colroid);
            }
        }
    }


    /**
     * The result is position modulo len, so position 7 with len 3 gives 1. len stays 0 until a
     * play call gets a non-empty list, and the modulo then throws ArithmeticException.
     */
    public int getPosition() {
        return position % len;
    }



    /**
     * A null or empty list returns early and changes nothing. mRestart captures this exact list,
     * so reattaching replays it.
     */
    public void startPlay(final List<NewsListBean> data) {
        if(data==null||data.size()==0){
            return;
        }
        len = data.size();
        mRestart = new Runnable() {
            @Override
            public void run() {
                startPlay(data);
            }
        };

        if (position < list.size()) {
            setText(data.get(position % len).getTitle());
        }

        // Any running timer is cancelled before a new one is scheduled, so repeated calls never
        // stack tasks. The first swap comes after 5000 ms and the next ones every 5000 ms.
        if (null != timer) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // position grows without bound on the Timer thread and is only reduced modulo
                    // len on the UI thread. With len 3, the values 1, 2 and 3 show items 1, 2 and
                    // 0.
                    position++;
                    TopSkinSwitchTextView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            setText(data.get(position % len).getTitle());
                        }
                    });


                }
            },5000,5000);
            } else {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    position++;

                    TopSkinSwitchTextView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            setText(data.get(position % len).getTitle());
                        }
                    });

                }
            }, 5000, 5000);
        }
    }

    public void startKeyPlay(final List<SearchTagBean> data) {
        LogUtil.d("istart = " + isStart);
        if (data == null || data.size() == 0) {
            return;
        }
        // len and tagBeans are updated before the isStart check. getTagBeans therefore reports the
        // newest list even when rotation keeps cycling the list captured at first start.
        len = data.size();
        tagBeans = data;
        if ( isStart) {
            return;
        }
        // Only the restart after reattaching clears isStart here, so only the first non-empty call
        // starts rotation.
        isStart = true;
        mRestart = new Runnable() {
            @Override
            public void run() {
                // startKeyPlay(data) overwrites tagBeans and len with the captured list. They are
                // saved here and restored afterwards, so the newest list survives the restart.
                List<SearchTagBean> latest = tagBeans;
                int latestLen = len;
                isStart = false;
                startKeyPlay(data);
                tagBeans = latest;
                len = latestLen;
            }
        };
        if (position < list.size()) {
            setText(data.get(position % len).getAlias());
        }

        if (null != timer) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {

                    TopSkinSwitchTextView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // Here position wraps on the UI thread. With 3 items it goes 0, 1, 2,
                            // and then 2 + 1 = 3 resets it to 0.
                            position++;
                            if (position >= data.size()) {
                                position = 0;
                            }
                            setText(data.get(position).getAlias());
                        }
                    });
                }
            }, 5000, 5000);
        } else {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {

                    TopSkinSwitchTextView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            position++;
                            if (position >= data.size()) {
                                position = 0;
                            }
                            setText(data.get(position).getAlias());
                        }
                    });

                }
            }, 5000, 5000);
        }

    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering delivers the sticky SkinChangeEvent right away, so a view attached after a
        // skin switch picks up the current skin.
        EventBus.getDefault().register(this);
        // This only holds after a detach has cleared the timer and a play call has stored
        // mRestart, so a first attach before any play call starts nothing.
        if (timer == null && mRestart != null) {
            mRestart.run();
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clearing timer to null is what lets the next onAttachedToWindow run mRestart.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The resource type of mBgResId decides whether the background is looked up as a drawable or a
     * colour through SkinCompatResources.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent changeEvent) {
        if (mBgResId != 0) {
            String typeName = getResources().getResourceTypeName(mBgResId);

            if (TextUtils.equals("drawable", typeName)) {
                setBackgroundDrawable((SkinCompatResources.getInstance().getDrawable(mBgResId)));
            }

            if (TextUtils.equals("color", typeName)) {
                setBackgroundColor((SkinCompatResources.getInstance().getColor(mBgResId)));
            }
        }
        LogUtil.d("skin Change " + list.size());

        // Resets the text colour on every child so both views match after a skin change.
        if (list != null && list.size() > 0) {
            for (int i = 0;i<list.size();i++){
                if (ProjectApplication.getInstance().isIsnight()){
                    list.get(i).setTextColor(getResources().getColor(R.color.t55000000));
                }else {
                    list.get(i).setTextColor(getResources().getColor(R.color.t55000000));
                }
            }
        }
    }

    public void setNewsList(List<NewsListBean> newsList) {
        // Stores the reference only; startPlay takes its list as an argument.
        this.newsList = newsList;
    }

    /**
     * Starts as an empty list and afterwards holds the list from the latest non-empty startKeyPlay
     * call.
     */
    public List<SearchTagBean> getTagBeans() {
        return tagBeans;
    }
}
