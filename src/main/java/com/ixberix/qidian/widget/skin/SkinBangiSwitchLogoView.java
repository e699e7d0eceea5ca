/*
 * A ViewSwitcher that flips every 5 seconds between a logo and a weather panel (icon, temperature
 * text, city), using a 3D rotation plus fade for the entering and leaving children. The factory
 * inflates each child and records its parts in parallel lists, so setTopLogo, setTopWeather and
 * setErTopWeather can restyle every child at once. startPlay stores the list, styles the first
 * child, then starts a Timer whose task bumps position on the timer thread and posts the view
 * update and showNext to the UI thread. The timer is cancelled on detach and restarted from the
 * stored list on reattach; skin events only reload the background.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class SkinBangiSwitchLogoView extends ViewSwitcher {
    private Timer timer;
    /**
     * Every view the factory inflated, in creation order; startPlay styles element 0 directly.
     */
    private List list = new ArrayList<>();
    /**
     * Parallel lists with one entry per inflated child, filled by makeView; the setTop* methods
     * walk them to restyle hidden and visible children alike.
     */
    private List<ImageView> iv_logos = new ArrayList<>();
    private List<ImageView> iv_weathers = new ArrayList<>();
    private List<TextView> tv_names = new ArrayList<>();
    private List<TextView> tv_citys = new ArrayList<>();

    private ImageView iv_logo, iv_tianqi_icon;
    private TextView tv_tianqi_name, tv_city_name;
    final float centerX = 0;
    final float centerY = 0;
    /**
     * Resource ids of the XML android:background and android:textColor attributes, 0 when absent.
     */
    private int mBgResId;
    private int mTextColorResId;

    private List<NewsListBean> newsList = new ArrayList<>();
    private List<NewsListBean> playList;
    /**
     * Tick counter, incremented by each timer run and never reset; position % len chooses the logo
     * (0) or the weather panel (anything else).
     */
    int position = 0;
    /**
     * Size of the list last passed to startPlay, used as the modulus for position.
     */
    int len;

    public SkinBangiSwitchLogoView(Context context) {
        this(context, null);
    }

    public SkinBangiSwitchLogoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;
        // setFactory makes ViewSwitcher create its two children right away, so each list holds two
        // entries once construction ends.
        this.setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                // Inflated without a parent, so the layout params set next are the ones the
                // switcher uses.
                View view = LayoutInflater.from(context).inflate(R.layout.item_ersi_switch_logo, null);
                view.setLayoutParams(lp);
                iv_logos.add((ImageView) view.findViewById(R.id.iv_logo));
                ImageView iv_weather = view.findViewById(R.id.iv_tianqi_icon);
                TextView tv_name = view.findViewById(R.id.tv_tianqi_name);
                TextView tv_city = view.findViewById(R.id.tv_city_name);
                iv_weathers.add(iv_weather);
                tv_names.add(tv_name);
                tv_citys.add(tv_city);
                list.add(view);

                return view;
            }
        });


        // Entering child: rotation plus fade from 0 to 1 over 1300ms; leaving child: rotation plus
        // fade from 1 to 0 over 1000ms.
        Rotate3DAnimation rotationAnimation1 = new Rotate3DAnimation(120, 0.0f, 0.0f, 24, 0.0f, true);
        Rotate3DAnimation rotationAnimation2 = new Rotate3DAnimation(0.0f, -180, 0.0f, 24, 0.0f, true);

        AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation alpha2 = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSet1 = new AnimationSet(true);

        animationSet1.addAnimation(rotationAnimation1);
        animationSet1.addAnimation(alpha1);
        animationSet1.setDuration(1300);
        rotationAnimation1.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(rotationAnimation2);
        animationSet2.addAnimation(alpha2);
        rotationAnimation2.setInterpolator(new LinearInterpolator());
        animationSet2.setDuration(1000);
        setInAnimation(animationSet1);
        setOutAnimation(animationSet2);
    }

    /**
     * @param res 背景资源 id
     */
    public void setTopLogo(int res) {
        // Sets the background on the logo of every inflated child, not only the one on screen.
        if (iv_logos != null && iv_logos.size() > 0) {
            for (ImageView iv : iv_logos) {
                iv.setBackgroundResource(res);
            }
        }
    }

    /**
     * Picks the weather icon URL and the text colour from isInLightMode(); setErTopWeather below
     * does the same but keys on ProjectApplication.reLight.
     */
    public void setTopWeather() {
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView iv : iv_weathers) {
                MyGlideUtils.loadIv(getContext(), ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv : tv_names) {
                tv.setTextColor(ProjectApplication.isInLightMode() ? Color.WHITE : Color.parseColor("#3D3D3D"));
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv : tv_citys) {
                tv.setTextColor(ProjectApplication.isInLightMode() ? Color.WHITE : Color.parseColor("#3D3D3D"));
            }
        }
    }

    public void setErTopWeather() {
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView iv : iv_weathers) {
                MyGlideUtils.loadIv(getContext(), ProjectApplication.reLight ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv : tv_names) {
                tv.setTextColor(ProjectApplication.reLight ? Color.WHITE : Color.parseColor("#3D3D3D"));
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv : tv_citys) {
                tv.setTextColor(ProjectApplication.reLight ? Color.WHITE : Color.parseColor("#3D3D3D"));
            }
        }
    }

    public int getPosition() {
        // Index of the item last shown; for example, with len 3 and position 7 it returns 1.
        return position % len;
    }

    public void startPlay(List<NewsListBean> alllist) {
        // Null or empty input returns early, leaving any running timer and the stored list as they
        // were.
        if (alllist == null || alllist.size() == 0) {
            return;
        }
        len = alllist.size();
        playList = alllist;
        // list holds two children, so this runs only while position is 0 or 1 and styles child 0
        // with the logo and weather icon for the current mode.
        if (position < list.size()) {
            NewsListBean bean = alllist.get(position % len);
            View vlist = (View) list.get(0);
            iv_logo = vlist.findViewById(R.id.iv_logo);
            ImageView iv_weather = vlist.findViewById(R.id.iv_tianqi_icon);
            if (ProjectApplication.isInLightMode()) {
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
            } else {
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
            }
            MyGlideUtils.loadIv(getContext(), ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_weather);
        }

        // The earlier timer is cancelled before a new one is made, so repeated calls do not leave
        // two timers flipping the view.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            // First flip after 5 seconds, then one every 5 seconds.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, so only the counter changes here and all view work
                    // is posted to the UI thread.
                    position++;
                    post(new Runnable() {

                        @Override
                        public void run() {
                            // getNextView returns the hidden child that showNext will bring in, so
                            // it is filled before the switch.
                            View vlist = getNextView();

                            final ImageView iv_logo = vlist.findViewById(R.id.iv_logo);
                            if (ProjectApplication.reLight) {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            } else {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }

                            RelativeLayout rl_tianqi = vlist.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = vlist.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = vlist.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = vlist.findViewById(R.id.tv_city_name);
                            // Example with len 3: ticks 1 and 2 show the weather panel, tick 3
                            // shows the logo, and the cycle repeats.
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                rl_tianqi.setVisibility(View.GONE);
                            } else {
                                rl_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);
                                MyGlideUtils.loadIv(getContext(), ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_tianqi_icon);
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

                            showNext();
                        }
                    });

                }
            }, 5000, 5000);
        } else {

            // Same flipping task as above, used when no timer exists yet.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    position++;
                    post(new Runnable() {

                        @Override
                        public void run() {
                            View vlist = getNextView();

                            final ImageView iv_logo = vlist.findViewById(R.id.iv_logo);
                            if (ProjectApplication.reLight) {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            } else {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }
                            RelativeLayout rl_tianqi = vlist.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = vlist.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = vlist.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = vlist.findViewById(R.id.tv_city_name);
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                rl_tianqi.setVisibility(View.GONE);

                            } else {
                                rl_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);
                                MyGlideUtils.loadIv(getContext(), ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_tianqi_icon);
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

                            showNext();
                        }
                    });
                }
            }, 5000, 5000);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Restarts flipping after a reattach: a list was played before, and the detach below
        // cleared the timer.
        if (playList != null && timer == null) {
            startPlay(playList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Cancelling stops the timer's background thread; nulling it is what lets
        // onAttachedToWindow tell that playback must restart.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sticky, so the latest skin event is delivered right at registration on attach.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            // The resource type chooses the reload call: drawable ids go through getDrawable,
            // color ids through getColor, and any other type is ignored.
            String typeName = getResources().getResourceTypeName(mBgResId);
            if (TextUtils.equals("drawable", typeName)) {
                Drawable background = SkinCompatResources.getInstance().getDrawable(mBgResId);
                setBackgroundDrawable(background);
            }
            if (TextUtils.equals("color", typeName)) {
                int backgroundColor = SkinCompatResources.getInstance().getColor(mBgResId);
                setBackgroundColor(backgroundColor);
            }
        }
        LogUtil.d("skin Change "+list.size());
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }
}
