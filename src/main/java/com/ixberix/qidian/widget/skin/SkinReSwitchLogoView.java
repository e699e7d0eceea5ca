/*
 * Shows a header slot that alternates between a logo and a weather block (icon, temperature, city)
 * on a five-second java.util.Timer, flipping in 3D with a fade. Each child the ViewSwitcher
 * factory inflates from item_switch_logo is recorded in per-child lists, so setTopLogo and
 * setTopWeather can restyle both children at once. startPlay stores the list length and playlist
 * and schedules ticks; each tick increments position and posts UI work that fills the hidden child
 * and calls showNext. Window attach and detach register with EventBus and restart or cancel the
 * timer, and a sticky SkinChangeEvent reapplies the XML background.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Description：顶部logo切换
 */

public class SkinReSwitchLogoView extends ViewSwitcher {


    final float centerX = 0.0f;
    final float centerY = 0.0f;

    /**
     * Null means no cycle is running; attach restarts the cycle only in that state, and detach
     * returns the field to null.
     */
    private Timer timer;

    /**
     * Children created by the factory, in order; index 0 is the first child displayed.
     */
    private List list = new ArrayList<>();

    /**
     * One entry per factory child in each list, so styling calls reach the hidden child too.
     */
    private List<ImageView> iv_logos = new ArrayList<>();
    private List<ImageView> iv_weathers = new ArrayList<>();
    private List<TextView> tv_names = new ArrayList<>();
    private List<TextView> tv_citys = new ArrayList<>();
    /**
     * Length of the current playlist, used as the modulus for position; 0 until startPlay receives
     * a non-empty list.
     */
    int len;
    /**
     * The android:background resource id taken from XML, or 0 when it is missing or the view is
     * created in code.
     */
    private int mBgResId;
    private int mTextColorResId;
    private List<NewsListBean> newsList = new ArrayList<>();
    /**
     * Playlist from the last successful startPlay, reused by onAttachedToWindow to resume after a
     * detach.
     */
    private List<NewsListBean> playList;

    public SkinReSwitchLogoView(Context context) {
        this(context, null);
    }

    private ImageView iv_logo;
    private ImageView iv_tianqi_icon;
    private TextView tv_tianqi_name;
    private TextView tv_city_name;

    /**
     * Counts ticks without resetting; the display depends only on position modulo len.
     */
    int position = 0;

    public SkinReSwitchLogoView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stores the id instead of a resolved drawable or colour, so onSkinChange can fetch the
        // version from the active skin.
        mBgResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) : 0;
        mTextColorResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0) : 0;
        // setFactory invokes makeView twice immediately, so the switcher holds two children and
        // the lists two entries each.
        setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                // Inflated with no parent, which is why the wrap-content, vertically centred
                // params are attached explicitly.
                View view = LayoutInflater.from(context).inflate(R.layout.item_switch_logo, null);
                view.setLayoutParams(layoutParams);
                iv_logos.add(view.findViewById(R.id.iv_logo));
                iv_weathers.add(view.findViewById(R.id.iv_tianqi_icon));
                tv_names.add(view.findViewById(R.id.tv_tianqi_name));
                tv_citys.add(view.findViewById(R.id.tv_city_name));
                list.add(view);
                return view;
            }
        });

        //进来动效
        Rotate3DAnimation trAnimation = new Rotate3DAnimation(120, 0, centerX, 24, centerY, true);
        //出去动效
        Rotate3DAnimation trAnimation1 = new Rotate3DAnimation(0, -180, centerX, 24, centerY, true);
        //进来渐显
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        //出去渐隐
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        // Incoming child: rotates from 120 to 0 degrees and fades in over 1300 ms, the set's
        // duration covering both parts.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(trAnimation);
        set.addAnimation(alphaAnimation1);
        set.setDuration(1300);
        trAnimation.setInterpolator(new LinearInterpolator());
        // Outgoing child: rotates from 0 to -180 degrees and fades out over 1000 ms, ending before
        // the incoming animation.
        AnimationSet set1 = new AnimationSet(true);
        set1.addAnimation(trAnimation1);
        set1.addAnimation(alphaAnimation);
        trAnimation1.setInterpolator(new LinearInterpolator());
        set1.setDuration(1000);

        setInAnimation(set);
        setOutAnimation(set1);
    }

    //设置顶部logo
    public void setTopLogo(int logoRes) {
        // Applies the same background resource to the logo of each child, visible or not.
        if (iv_logos != null && iv_logos.size() > 0) {
            for (ImageView img : iv_logos) {
                img.setBackgroundResource(logoRes);
            }
        }
    }

    //设置顶部天气
    public void setTopWeather() {
        // isInLightMode() picks the weather URL and the text colour for every child: white text in
        // light mode, #3D3D3D in the other mode.
        if (iv_weathers != null && iv_weathers.size() > 0) {
            for (ImageView img : iv_weathers) {
                MyGlideUtils.loadIv(getContext(),
                        ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, img);
            }
        }
        if (tv_names != null && tv_names.size() > 0) {
            for (TextView tv_name : tv_names) {
                tv_name.setTextColor(!ProjectApplication.isInLightMode() ? Color.parseColor("#3D3D3D") : Color.WHITE);
            }
        }
        if (tv_citys != null && tv_citys.size() > 0) {
            for (TextView tv_city : tv_citys) {
                tv_city.setTextColor(!ProjectApplication.isInLightMode() ? Color.parseColor("#3D3D3D") : Color.WHITE);
            }
        }
    }

    /**
     * Index of the item for the latest tick; position 5 with len 2 gives 1. Calling it before
     * startPlay has set a non-zero len throws ArithmeticException.
     */
    public int getPosition(){
        return position % len;
    }

    /**
     * Returns at once on a null or empty list, leaving any running cycle untouched; otherwise it
     * styles the first child and (re)starts ticking every five seconds.
     */
    public void startPlay(List<NewsListBean> adList) {
        if (adList == null || adList.size() == 0) {
            return;
        }
        len = adList.size();
        playList = adList;
        // True only for position 0 or 1, given the two factory children, so this styling happens
        // only near the start of the cycle.
        if (position < list.size()) {
            NewsListBean item = adList.get(position % len);

            View child = (View) list.get(0);
            iv_logo = child.findViewById(R.id.iv_logo);
            ImageView iv_tianqi_icon = child.findViewById(R.id.iv_tianqi_icon);


            if (ProjectApplication.isInLightMode()) {//亮色
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
            } else {//暗色
                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
            }
            MyGlideUtils.loadIv(getContext(),
                    ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_tianqi_icon);
        }

        //Timer计时器
        if (timer != null) {
            // Cancelled timers cannot be reused, so a new one is created; position carries over
            // and the rotation resumes rather than restarts.
            timer.cancel();
            timer = new Timer();
            // Ticks begin 5000 ms after scheduling and repeat every 5000 ms on the timer thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    position++;
                    // UI updates are posted because the tick runs off the UI thread.
                    SkinReSwitchLogoView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // Fills the hidden child before showNext, so the flip reveals finished
                            // content.
                            View child = SkinReSwitchLogoView.this.getNextView();

                            ImageView iv_logo = child.findViewById(R.id.iv_logo);
                            RelativeLayout ll_tianqi = child.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = child.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = child.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = child.findViewById(R.id.tv_city_name);

                            // Both the logo and the weather URL follow isInLightMode() in this
                            // class.
                            if (ProjectApplication.isInLightMode()) {//亮色
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            } else {//暗色
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }
                            // Multiples of len show the logo, other positions show the weather.
                            // With len 4, positions 1 to 3 show weather and 4 shows the logo; with
                            // len 1 only the logo ever shows.
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);

                                MyGlideUtils.loadIv(getContext(),
                                        ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_tianqi_icon);
                                // The latest nowWenDu and nowCity are read at each weather tick.
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }
                            SkinReSwitchLogoView.this.showNext();
                        }
                    });
                }
            }, 5000, 5000);
        } else {
            // First start: there is no previous timer to cancel, and the tick is the same as in
            // the branch above.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    position++;
                    SkinReSwitchLogoView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            View child = SkinReSwitchLogoView.this.getNextView();

                            ImageView iv_logo = child.findViewById(R.id.iv_logo);
                            RelativeLayout ll_tianqi = child.findViewById(R.id.ll_tianqi);
                            ImageView iv_tianqi_icon = child.findViewById(R.id.iv_tianqi_icon);
                            TextView tv_tianqi_name = child.findViewById(R.id.tv_tianqi_name);
                            TextView tv_city_name = child.findViewById(R.id.tv_city_name);

                            if (ProjectApplication.isInLightMode()) {//亮色
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_light);
                            } else {//暗色
                                iv_logo.setBackgroundResource(R.mipmap.iv_news_logo_dark);
                            }
                            if (position % len == 0) {
                                iv_logo.setVisibility(View.VISIBLE);
                                ll_tianqi.setVisibility(View.GONE);
                            } else {
                                ll_tianqi.setVisibility(View.VISIBLE);
                                iv_logo.setVisibility(View.GONE);

                                MyGlideUtils.loadIv(getContext(),
                                        ProjectApplication.isInLightMode() ? ProjectApplication.nowWeatherLightUrl : ProjectApplication.nowWeatherDarkUrl, iv_tianqi_icon);
                                tv_tianqi_name.setText(ProjectApplication.nowWenDu);
                                tv_city_name.setText(ProjectApplication.nowCity);
                            }
                            SkinReSwitchLogoView.this.showNext();
                        }
                    });
                }
            }, 5000, 5000);
        }
    }

    public void setNewsList(List<NewsListBean> data) {
        newsList = data;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sticky SkinChangeEvent arrives on registration, so the current skin is applied as
        // soon as the view is attached.
        EventBus.getDefault().register(this);
        // Resumes with the saved playlist after a detach has cleared the timer; nothing starts
        // before the first startPlay.
        if (timer == null && playList != null) {
            startPlay(playList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and nulling the timer stops ticks while detached and lets the next attach
        // start a new cycle.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        // Reapplies only the XML background, using the resource type name to choose a drawable or
        // a colour from the active skin; other types are left alone.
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

}
