/*
 * Rotates a header slot between a news logo and a weather panel (icon, temperature, city),
 * flipping it with a 3D rotation and a fade every five seconds. The factory builds the child views
 * and records each child's logo, weather icon and text views in lists, so setTopLogo and
 * setTopWeather can restyle every child at once. startPlay stores the list, fills the first child
 * and starts a Timer whose background task bumps position and posts the view update back to the
 * main thread. Attaching restarts the timer from playData and registers for skin events; detaching
 * cancels the timer and unregisters.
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

public class SkinSwitchLogoView extends ViewSwitcher {

    /**
     * Each view inflated by the factory, in creation order; ViewSwitcher's setFactory creates two,
     * and startPlay treats index 0 as the child shown first.
     */
    private List list = new ArrayList();
    /**
     * Per-child widgets gathered by the factory, so the restyling methods can reach every child
     * without searching its views.
     */
    private List<ImageView> iv_logos = new ArrayList<>();
    private List<ImageView> iv_weathers = new ArrayList<>();
    private List<TextView> tv_names = new ArrayList<>();
    private List<TextView> tv_citys = new ArrayList<>();


    private ImageView iv_logo;
    private ImageView iv_tianqi_icon;
    private TextView tv_tianqi_name;
    private TextView tv_city_name;
    /**
     * Timer driving the flips; it is null before the first startPlay and after a detach, and
     * onAttachedToWindow uses that to decide whether to restart.
     */
    private Timer timer;

    private int mTextColorResId;
    /**
     * Resource id of the android:background attribute, or 0 if none was set; onSkinChange resolves
     * it again through the skin library.
     */
    private int mBgResId;

    /**
     * Size of the list last passed to startPlay; position is reduced modulo this value.
     */
    int len;
    final float centerX = 0f;
    final float centerY = 0f;

    private List<NewsListBean> newsList = new ArrayList<>();

    /**
     * List last passed to startPlay, used to restart the timer when the view is attached again.
     */
    private List<NewsListBean> playData;

    public void setNewsList(List<NewsListBean> mNewsList) {
        this.newsList = mNewsList;
    }

    public SkinSwitchLogoView(Context context) {
        this(context, null);
    }

    /**
     * Count of timer ticks so far; it is never reset, so a later startPlay or a reattach continues
     * the cycle from the current count rather than from zero.
     */
    int position = 0;

    public SkinSwitchLogoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the resource id is read here, not the resolved value, so the background can be
        // resolved again for whichever skin is active later.
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                // Each child is a fresh inflation of item_switch_logo, centered vertically; its
                // widgets are appended to the lists below in the same order, so index i of every
                // list belongs to the same child.
                View view = LayoutInflater.from(context).inflate(R.layout.item_switch_logo, null);
                view.setLayoutParams(params);
                iv_logos.add((ImageView) view.findViewById(R.id.iv_logo));

                ImageView iv_tianqi_icon = (ImageView) view.findViewById(R.id.iv_tianqi_icon);
                TextView tv_tianqi_name = (TextView) view.findViewById(R.id.tv_tianqi_name);
                TextView tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
                iv_weathers.add(iv_tianqi_icon);
                tv_names.add(tv_tianqi_name);
                tv_citys.add(tv_city_name);

                list.add(view);
                return view;
            }
        });


        // ViewSwitcher runs the out-set and the in-set together, so the old child turns and fades
        // out while the new one turns and fades in; the duration set on each AnimationSet is
        // pushed down to its child animations, making the in-flip 1300 ms and the out-flip 1000
        // ms.
        final Rotate3DAnimation rotationIn = new Rotate3DAnimation(120, 0, centerX, 24, centerY, true);
        final Rotate3DAnimation rotationOut = new Rotate3DAnimation(0, -180, centerX, 24, centerY, true);

        final AlphaAnimation alphaAnimIn = new AlphaAnimation(0.0f, 1.0f);
        final AlphaAnimation alphaAnimOut = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animIn = new AnimationSet(true);
        animIn.addAnimation(rotationIn);
        animIn.addAnimation(alphaAnimIn);
        animIn.setDuration(1300);
        rotationIn.setInterpolator(new LinearInterpolator());

        AnimationSet animOut = new AnimationSet(true);
        animOut.addAnimation(rotationOut);
        animOut.addAnimation(alphaAnimOut);
        rotationOut.setInterpolator(new LinearInterpolator());
        animOut.setDuration(1000);
        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    /**
     * Applies the given drawable resource as the background of every logo ImageView the factory
     * created.
     */
    public void setTopLogo(int logo) {
        if (iv_logos != null && iv_logos.size() > 0) {
            for (ImageView iv_logo1 : iv_logos) {
                iv_logo1.setBackgroundResource(logo);
            }
        }
    }

    /**
     * Reloads the weather icon on every child from the URL for the current light or dark mode. It
     * then recolors the temperature and city text: white in light mode, otherwise the color parsed
     * from the hex string.
     */
    public void setTopWeather() {
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView iv_weather : iv_weathers) {
                String tq;
                if (ProjectApplication.isInLightMode()) {
                    tq = ProjectApplication.nowWeatherLightUrl;
                } else {
                    tq = ProjectApplication.nowWeatherDarkUrl;
                }
                MyGlideUtils.loadIv(getContext(), tq, iv_weather);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv_name : tv_names) {
                tv_name.setTextColor(ProjectApplication.isInLightMode()? Color.WHITE: Color.parseColor("#3D3D3D"));
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv_city : tv_citys) {
                tv_city.setTextColor(ProjectApplication.isInLightMode()? Color.WHITE: Color.parseColor("#3D3D3D"));
            }
        }
    }

    /**
     * Index of the current tick's item in the last startPlay list; for example, position 7 with
     * len 3 gives 1. It expects startPlay to have run first with a non-empty list, since len
     * starts at 0.
     */
    public int getPosition(){
        return position%len;
    };

    /**
     * Null or empty input returns without touching the timer, so any running cycle keeps going
     * with the previous list.
     */
    public void startPlay(final List<NewsListBean> ldata) {
        if (ldata==null||ldata.size()==0)
            return;
        len = ldata.size();
        playData = ldata;
        // True only while position is 0 or 1, because list holds the two factory children. In that
        // case the first child, shown at start, gets the mode's logo and weather icon, so it has
        // content before the first 5 s flip.
        if (position < list.size()) {
            NewsListBean mNewsBean =  ldata.get(position%len);
            View mView = (View) list.get(0);
            iv_logo = (ImageView) mView.findViewById(R.id.iv_logo);
            ImageView iv_tianqi_icon = (ImageView) mView.findViewById(R.id.iv_tianqi_icon);
            if (ProjectApplication.isInLightMode()) {
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
            }else {
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
            }
            String tq;
            if (ProjectApplication.isInLightMode()) {
                tq = ProjectApplication.nowWeatherLightUrl;
            } else {
                tq = ProjectApplication.nowWeatherDarkUrl;
            }
            MyGlideUtils.loadIv(getContext(), tq, iv_tianqi_icon);
        }

        // Cancelling the old timer before creating a new one leaves one live timer after repeated
        // calls. Both branches schedule the same task: first run after 5000 ms, then every 5000
        // ms.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            TimerTask myTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Incremented on the Timer thread; the posted runnable reads it later, when it
                    // runs on the main thread.
                    position++;
                    //这里是后台线程，通过 post 切回主线程更新界面
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // getNextView is the hidden child that showNext brings in, so it is
                            // filled before the flip starts.
                            View view = getNextView();

                            ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
                            if (ProjectApplication.isInLightMode()) {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            }else {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }

                            RelativeLayout ll_tianqi = (RelativeLayout) view.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = (ImageView) view.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = (TextView) view.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
                            // Every len-th tick shows the logo and the other ticks show weather;
                            // with len 3, ticks 1 and 2 show weather and tick 3 shows the logo
                            // again. Only the list size matters here, as no item of the data list
                            // is read.
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);
                                String tq;
                                if (ProjectApplication.isInLightMode()) {
                                    tq = ProjectApplication.nowWeatherLightUrl;
                                } else {
                                    tq = ProjectApplication.nowWeatherDarkUrl;
                                }
                                MyGlideUtils.loadIv(getContext(), tq, iv_tianqi_icon);

                                // Temperature and city come from shared application fields at flip
                                // time, so a change there shows up on the next weather tick.
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

                            showNext();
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
                            View view = getNextView();

                            ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
                            if (ProjectApplication.isInLightMode()) {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            }else {
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }

                            RelativeLayout ll_tianqi = (RelativeLayout) view.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = (ImageView) view.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = (TextView) view.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);
                                String tq;
                                if (ProjectApplication.isInLightMode()) {
                                    tq = ProjectApplication.nowWeatherLightUrl;
                                } else {
                                    tq = ProjectApplication.nowWeatherDarkUrl;
                                }
                                MyGlideUtils.loadIv(getContext(), tq, iv_tianqi_icon);

                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }

                            showNext();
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
        // Restarts only when startPlay has already supplied data and a detach cleared the timer;
        // position is kept, so the cycle resumes instead of starting over.
        if (playData != null && timer == null) {
            startPlay(playData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and nulling the timer stops ticks from posting to a detached view and lets
        // the next attach restart it.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sticky, so the registration in onAttachedToWindow delivers the last posted SkinChangeEvent
     * at once, and a view attached after a skin change still gets the current skin.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            // The background is resolved by resource type: a drawable or a color is fetched
            // through SkinCompatResources for the active skin, and any other type leaves the
            // background unchanged.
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
    }
}
