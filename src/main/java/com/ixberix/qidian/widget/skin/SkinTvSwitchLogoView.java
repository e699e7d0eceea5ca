/*
 * Alternates a logo and a weather readout in a ViewSwitcher every five seconds, using a
 * Rotate3DAnimation combined with a fade. The factory inflates two children and records each one's
 * logo, weather icon and text views in lists, so the setTop methods can restyle both children at
 * once. startPlay styles the first child. A java.util.Timer then increments position off the UI
 * thread and posts the fill-and-swap. Only the size of the data is used, and it sets how many
 * ticks pass between logo appearances, while the weather text and icon come from static fields of
 * ProjectApplication read at each tick.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.Color;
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

public class SkinTvSwitchLogoView extends ViewSwitcher {

    private int mBgResId;
    private int mTextColorResId;
    private ImageView iv_logo, iv_tianqi_icon;
    private TextView tv_tianqi_name, tv_city_name;
    /**
     * Both children made by the factory, in creation order; startPlay styles entry 0 directly.
     */
    private List list = new ArrayList();

    private Timer timer;

    private List<NewsListBean> playData;

    private List<NewsListBean> newsList = new ArrayList<>();

    public SkinTvSwitchLogoView(Context context) {
        this(context, null);
    }

    /**
     * Pivot passed to both rotations; as instance initializers these are set before the
     * constructor body uses them.
     */
    final float centerX = 0.0f;
    final float centerY = 0.0f;

    public SkinTvSwitchLogoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;

        // Runs twice during setFactory. The four view lists it fills are declared below the
        // constructor, but field initializers run before the constructor body, so they already
        // exist here.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                View item = LayoutInflater.from(context).inflate(R.layout.item_ersi_switch_logo, null);
                item.setLayoutParams(params);
                iv_logos.add((ImageView) item.findViewById(R.id.iv_logo));
                ImageView iv = item.findViewById(R.id.iv_tianqi_icon);
                TextView name = item.findViewById(R.id.tv_tianqi_name);
                TextView city = item.findViewById(R.id.tv_city_name);
                iv_weathers.add(iv);
                tv_names.add(name);
                tv_citys.add(city);
                list.add(item);
                return item;
            }
        });

        //动画效果
        Rotate3DAnimation mAnimIn = new Rotate3DAnimation(120f, 0f, centerX, 24.0f, 0f, true);
        Rotate3DAnimation mAnimOut = new Rotate3DAnimation(0f, -180f, centerX, 24.0f, 0f, true);

        AlphaAnimation animIn = new AlphaAnimation(0f, 1.0f);
        AlphaAnimation animOut = new AlphaAnimation(1.0f, 0f);

        AnimationSet setIn = new AnimationSet(true);
        setIn.addAnimation(mAnimIn);
        setIn.addAnimation(animIn);
        setIn.setDuration(1300);
        mAnimIn.setInterpolator(new LinearInterpolator());

        AnimationSet setOut = new AnimationSet(true);
        setOut.addAnimation(mAnimOut);
        setOut.addAnimation(animOut);
        mAnimOut.setInterpolator(new LinearInterpolator());
        setOut.setDuration(1000);
        setInAnimation(setIn);
        setOutAnimation(setOut);
    }

    /**
     * One entry per child, filled in the factory; the setTop methods loop over these lists so the
     * shown and the hidden child stay styled alike.
     */
    private List<ImageView> iv_logos = new ArrayList<>();
    private List<ImageView> iv_weathers = new ArrayList<>();
    private List<TextView> tv_names = new ArrayList<>();
    private List<TextView> tv_citys = new ArrayList<>();

    /**
     * logo is a resource id set as the background of both children's logo views, so the next swap
     * keeps showing it.
     */
    public void setTopLogo(int logo) {
        if (iv_logos != null && iv_logos.size() > 0) {
            for (ImageView logoV : iv_logos) {
                logoV.setBackgroundResource(logo);
            }
        }
    }

    /**
     * Light mode loads the light weather icon URL and white text, and dark mode loads the dark URL
     * and #3D3D3D text; the two colour expressions are written differently but pick the same
     * colour for each mode.
     */
    public void setTopWeather() {
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView imageView : iv_weathers) {
                MyGlideUtils.loadIv(getContext(), ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, imageView);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv_name : tv_names) {
                tv_name.setTextColor(ProjectApplication.isInLightMode() ? Color.WHITE : Color.parseColor("#3D3D3D"));
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv_city : tv_citys) {
                tv_city.setTextColor(!ProjectApplication.isInLightMode() ? Color.parseColor("#3D3D3D") : Color.WHITE);
            }
        }
    }

    /**
     * Like setTopWeather, but always the light icon and white text whatever the mode.
     */
    public void setErTopWeather() {
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView imageView : iv_weathers) {
                MyGlideUtils.loadIv(getContext(), ProjectApplication.nowWeatherLightUrl, imageView);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv_name : tv_names) {
                tv_name.setTextColor(Color.WHITE);
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv_city : tv_citys) {
                tv_city.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Tick counter, incremented only by the timer tasks and never reset, so it carries over across
     * startPlay calls and re-attachment.
     */
    int position = 0;

    /**
     * Needs a prior non-empty startPlay, since with len still 0 the modulo throws
     * ArithmeticException.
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
        // Taken only while fewer than two ticks have passed; it styles the first created child
        // with the dark logo and the light weather icon, without swapping.
        if (position < list.size()) {
            NewsListBean bean = data.get(position % len);
            View nextView = (View) list.get(0);
            iv_logo = nextView.findViewById(R.id.iv_logo);
            ImageView iv_tianqi_icon = nextView.findViewById(R.id.iv_tianqi_icon);
            iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
            MyGlideUtils.loadIv(getContext(), ProjectApplication.nowWeatherLightUrl
                    , iv_tianqi_icon);
        }
        // Both branches schedule the same task; a running or already cancelled timer is cancelled
        // first, which Timer allows repeatedly, and is then replaced.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Each tick gives the hidden child the light logo and posts the swap to the UI
                    // thread, where position is read when the post runs.
                    position++;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            View nextView = getNextView();
                            ImageView iv_logo_ = nextView.findViewById(R.id.iv_logo);
                            iv_logo_.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            RelativeLayout ll_tianqi = nextView.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon_ = nextView.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = nextView.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = nextView.findViewById(R.id.tv_city_name);

                            // Show the logo once per cycle, the weather otherwise
                            if (position % len == 0) {
                                // With 3 data items, ticks 1 and 2 show weather, tick 3 the logo,
                                // and ticks 4 and 5 weather again; with 1 item every tick shows
                                // the logo.
                                iv_logo_.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo_.setVisibility(View.GONE);

                                MyGlideUtils.loadIv(getContext(), ProjectApplication.nowWeatherLightUrl
                                        , iv_tianqi_icon_);
                                // Temperature and city are whatever ProjectApplication holds at
                                // this tick, so they refresh on each weather swap.
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

                            showNext();
                        }
                    });
                }
            }, 5 * 1000, 5 * 1000);
        } else {
            // Same task as above, for the first start when no timer exists yet.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    position++;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            View nextView = getNextView();
                            ImageView iv_logo_ = nextView.findViewById(R.id.iv_logo);
                            iv_logo_.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            RelativeLayout ll_tianqi = nextView.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon_ = nextView.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = nextView.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = nextView.findViewById(R.id.tv_city_name);


                            if (position % len == 0) {
                                iv_logo_.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo_.setVisibility(View.GONE);
                                MyGlideUtils.loadIv(getContext(), ProjectApplication.nowWeatherLightUrl
                                        , iv_tianqi_icon_);
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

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
        // Restarts whenever data was given before; startPlay cancels the earlier timer first, so
        // repeated attaches do not pile up timers.
        if (playData != null) {
            startPlay(playData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The timer is cancelled but kept, so the next startPlay takes the cancel-and-replace
        // branch.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Sticky, so registering on attach replays the last skin event; only drawable and color
     * backgrounds are re-resolved through the skin library, and the log records how many children
     * exist.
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
