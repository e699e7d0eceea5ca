/*
 * Shows the home news tab: a swipeable pager of channel pages with a MagicIndicator tab strip
 * above it and a top navigation bar holding search, logo, media shortcuts and channel management.
 * initView looks up the views, wires the click handlers, installs empty adapters and then calls
 * onChannelChange, which loads the channel list asynchronously and rebuilds the pager adapter and
 * the tab adapter from that same list. EventBus handlers restyle the navigation bar by skin,
 * light/dark mode and per-channel background, swap the search hint and jump between channels.
 * Registration happens in onStart and when the tab is shown again, and is removed in onStop. Much
 * of the state is shared through static fields on ProjectApplication, Constants and MainActivity,
 * so the order in which events arrive decides what the bar looks like.
 */
package com.ixberix.qidian.module.home.news;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.asha.vrlib.VRPlaySdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsFragmentAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.eventbus.ChangeSearch;
import com.ixberix.qidian.eventbus.ChannelChangeEvent;
import com.ixberix.qidian.eventbus.ChannelNameChangeEvent;
import com.ixberix.qidian.eventbus.JumpEvent;
import com.ixberix.qidian.eventbus.NewListFragmentCurrentItem;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.TwoChangeEvent;
import com.ixberix.qidian.module.home.news.channel.ChannelActivity;
import com.ixberix.qidian.module.home.news.channel.usecase.GetChannels;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.home.topic.TopicNewsListActivity;
import com.ixberix.qidian.module.media.MediaNewActivity;
import com.ixberix.qidian.module.media.shortvideo.ShortVideoActivity;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.qqSlidingMenu.QQSlidingMenu;
import com.ixberix.qidian.widget.qqSlidingMenu.SlidingViewPager;
import com.ixberix.qidian.widget.skin.SkinSwitchLogoView;
import com.ixberix.qidian.widget.skin.TopSkinSwitchTextView;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ImageListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerImageView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class NewsFragment extends BaseFragment {

    /**
     * Set on each successful channel load in onChannelChange and read by onNightEvent's
     * "<viewpager>" branch to check the current page's class name; it stays null until the first
     * load succeeds, which is why that branch tests it for null and size first.
     */
    private List<ChannelBean> myChannels;
    private ImageView iv_error;
    private LinearLayout iv_logo;
    private QQSlidingMenu slidingMenu;
    private ImageView iv_left_icon;
    private ImageView iv_right_icon;
    private ImageView iv_bg;
    private ImageView iv_tt_bg;
    private ImageView iv_tv;
    private ImageView iv_phone;
    private ImageView iv_radio;
    private CoordinatorLayout cd_root;
    private TopSkinSwitchTextView skinTextView;
    private TextView tv_search;
    private ImageView iv_subscribe;
    private ImageView iv_top_logo;
    private String key = "";
    private RelativeLayout rl_switch;
    private RelativeLayout rl_switch_main;
    private RelativeLayout ll_title_bar;
    private TextView tv_search_1;
    private LinearLayout ll_unLogin;
    private ImageView iv_me;
    private RelativeLayout rl_nav_bar;
    private SkinSwitchLogoView logoview;
    private String newsNavBgUrl;
    private String newsNavBgColor;
    private String newsNavBgLeaveColor;
    private String nowColor;

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    public void setSlidingMenu(QQSlidingMenu slidingMenu) {
    }

    /**
     * Hands the layout id to BaseFragment; every view below is looked up from rootView in initView
     * rather than in the constructor.
     */
    public NewsFragment() {
        super(R.layout.frg_news);
    }

    /**
     * Child manager shared by the pager adapter and by the code that finds page fragments by their
     * channel id tag, both when channels reload and when the tab is hidden or shown.
     */
    private FragmentManager mChildFragmentManager;
    private SlidingViewPager mViewPager;
    private CommonNavigator mNavigator;

    private CustomNavigatorAdapter customNavigatorAdapter;
    /**
     * Id of the channel on the selected page, -1 until onPageSelected first runs; onTwoHidden
     * compares event ids against it.
     */
    private int mCurrentChannelId = -1;
    /**
     * One use case instance is reused for every reload triggered by onChannelChange, whether it
     * comes from initView, the retry icon or a sticky event.
     */
    private GetChannels mGetChannels = new GetChannels();
    /**
     * Added to the pager once in initView; later adapter swaps in onChannelChange keep the
     * listener, because it is attached to the pager and not to the adapter.
     */
    private CustomPageChangeListener mListener = new CustomPageChangeListener();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The display metrics feed only the two log lines below; nothing else reads wid_px or
        // heg_px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int wid_px = displayMetrics.widthPixels;
        int heg_px = displayMetrics.heightPixels;
        LogUtil.d("屏幕px = " + wid_px);
        LogUtil.d("屏幕dp = " + DensityUtil.px2dip(wid_px));
        // Sets a global base font size from density: for example, if DensityUtil.dip2px(10)
        // returns 30 px, the division gives 4.0 and the int cast keeps 4; any fraction is
        // truncated toward zero.
        Constants.SP_FONT_SIZE_NORMAL = (int) (DensityUtil.dip2px(10) / 7.5);
        rl_nav_bar = rootView.findViewById(R.id.rl_nav_bar);
        // The bar is enlarged by the status bar height because the window is later switched to a
        // layout-fullscreen mode, so the bar's background must reach up behind the status bar; for
        // a 144 px bar and a 72 px status bar the new height is 216 px. The height is added to the
        // current layout params, so it relies on a fixed pixel height coming from the layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_nav_bar.getLayoutParams();
        layoutParams.height = layoutParams.height + Constants.STATUS_BAR_HEIGHT;
        rl_nav_bar.setLayoutParams(layoutParams);
        cd_root = rootView.findViewById(R.id.cd_root);
        iv_left_icon = rootView.findViewById(R.id.iv_left_icon);
        iv_right_icon = rootView.findViewById(R.id.iv_right_icon);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_tt_bg = rootView.findViewById(R.id.iv_tt_bg);
        iv_tv = rootView.findViewById(R.id.iv_tv);
        iv_phone = rootView.findViewById(R.id.iv_phone);
        iv_radio = rootView.findViewById(R.id.iv_radio);
        iv_subscribe = rootView.findViewById(R.id.iv_subscribe);
        iv_top_logo = rootView.findViewById(R.id.iv_top_logo);
        tv_search = rootView.findViewById(R.id.tv_search);
        skinTextView = rootView.findViewById(R.id.tv_switch);
        logoview = rootView.findViewById(R.id.logoview);
        // The logo view receives one empty NewsListBean, or two when ProjectApplication.nowWenDu
        // has any text; only the number of entries differs between the two cases.
        List<NewsListBean> nlist = new ArrayList<>();
        nlist.add(new NewsListBean());
        if (ProjectApplication.nowWenDu.length() > 0) {
            nlist.add(new NewsListBean());
        }
        logoview.startPlay(nlist);
        skinTextView.isStart = false;
        // The three media shortcuts each open a screen with a "frg" extra: "tv" and "radio" both
        // go to MediaNewActivity, while "phone" goes to ShortVideoActivity.
        iv_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), MediaNewActivity.class);
                intent.putExtra("frg", "tv");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        iv_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ShortVideoActivity.class);
                intent.putExtra("frg", "phone");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        iv_radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), MediaNewActivity.class);
                intent.putExtra("frg", "radio");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        // Both search containers open NewsSearchActivity with from="news" and no debounce, unlike
        // tv_search further down, which checks MyAppUtils.isFastClick first.
        rl_switch = rootView.findViewById(R.id.rl_switch);
        rl_switch_main = rootView.findViewById(R.id.rl_switch_main);
        rl_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                intent.putExtra("from", "news");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        rl_switch_main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                intent.putExtra("from", "news");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        // A value of 0 shows the search container, and any other value makes it INVISIBLE, which
        // keeps its space in the layout; onNightEvent and onChangeSearch later change this
        // visibility again.
        if (Constants.newsSearchBarHidden == 0) {
            // 显示
            rl_switch.setVisibility(View.VISIBLE);
        } else {
            rl_switch.setVisibility(View.INVISIBLE);
        }
        LinearLayout ll_nav_bar = rootView.findViewById(R.id.ll_nav_bar);
        // Pushes the navigation row down by the same status bar height that was added to
        // rl_nav_bar, so the icons sit below the status bar while the background stays behind it.
        ll_nav_bar.setLayoutParams(MyViewUtil.setViewMargin(ll_nav_bar, 0, Constants.STATUS_BAR_HEIGHT, 0, 0));
        mChildFragmentManager = getChildFragmentManager();
        mViewPager = rootView.findViewById(R.id.vp_news);
        // Empty adapters make the pager and indicator valid before the asynchronous channel load
        // finishes; onChannelChange replaces both with adapters built on the loaded list.
        mViewPager.setAdapter(new NewsFragmentAdapter(mChildFragmentManager, new ArrayList<ChannelBean>()));
        mViewPager.addOnPageChangeListener(mListener);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdapter(new CustomNavigatorAdapter(new ArrayList<ChannelBean>()));
        MagicIndicator indicator = rootView.findViewById(R.id.indicator);
        indicator.setNavigator(mNavigator);
        // Binding makes the indicator follow the pager's scroll and selection, so tab highlighting
        // needs no extra code in CustomPageChangeListener.
        ViewPagerHelper.bind(indicator, mViewPager);

        // 频道管理
        rootView.findViewById(R.id.iv_subscribe).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens channel management with a custom enter animation and no exit animation.
                IntentUtil.startIntent(getContext(), ChannelActivity.class);
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
            }
        });

        iv_error = rootView.findViewById(R.id.iv_error);
        iv_logo = rootView.findViewById(R.id.iv_logo);
        iv_logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The error icon works as a retry button: it hides itself and calls onChannelChange
        // directly with a fresh event, not through EventBus, so the fresh event's channelId
        // decides which page gets selected after the load.
        iv_error.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_error.setVisibility(View.GONE);
                onChannelChange(new ChannelChangeEvent());
            }
        });
        // Prefills the search field when a non-blank global search key exists; appending "" only
        // turns the value into a String.
        if (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
            TextView tvSearchLayout = rootView.findViewById(R.id.tv_search);
            tvSearchLayout.requestFocus();
            tvSearchLayout.setText(ProjectApplication.searchKey + "");
        }
        VRPlaySdk.checkAppKey("YOUR_VR_APP_KEY", new VRPlaySdk.VRCheckListener() {
            @Override
            public void onCheckResult(final boolean success, final String msg) {
            }
        });
        // Clicks that MyAppUtils.isFastClick reports as too fast are dropped, so a double tap
        // opens the search screen only once.
        rootView.findViewById(R.id.tv_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyAppUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewsSearchActivity.class);
                    intent.putExtra("from", "news");
                    IntentUtil.startIntent(getContext(), intent);
                }
            }
        });
        // First channel load. Because onChannelChange is also a sticky subscriber, a
        // ChannelChangeEvent still held by EventBus is delivered on registration in onStart and
        // triggers a second load.
        onChannelChange(new ChannelChangeEvent());

        if (ProjectApplication.tabBg != null && ProjectApplication.tabBg.length() > 0) {
        }
        // Red skin paints the bar with the colour string in localRed; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour. The top icons and the
        // search hint switch to their light variants to stay readable on the red background.
        if (ProjectApplication.redSkinMode) {
            int Red = Color.parseColor(ProjectApplication.localRed);
            rl_nav_bar.setBackgroundColor(Red);
            iv_subscribe.setImageResource(R.mipmap.iv_channel_light);
            iv_top_logo.setImageResource(R.mipmap.iv_logo_light);
            iv_tv.setImageResource(R.mipmap.iv_top_tv_light);
            iv_radio.setImageResource(R.mipmap.iv_top_radio_light);
            iv_phone.setImageResource(R.mipmap.iv_top_short_video_light);
            tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
            // Layout-fullscreen lets content draw under the status bar; StatusBarCompat first sets
            // black, and on API 21 and above the status bar colour is then overwritten with
            // transparent so the bar colour shows through.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
        }
        // The grey check runs after the red one, so when both the red skin and a grey flag are
        // set, the grey background is the one that stays; the channel icon switches to its light
        // variant only when isLight is also true.
        if (ProjectApplication.isGray || ProjectApplication.isAllGray) {
            int Gray = Color.parseColor(ProjectApplication.localGRAY);
            rl_nav_bar.setBackgroundColor(Gray);
            if (ProjectApplication.isLight) {
                iv_subscribe.setImageResource(R.mipmap.iv_channel_light);
            }
            iv_top_logo.setImageResource(R.mipmap.iv_logo_light);
            iv_tv.setImageResource(R.mipmap.iv_top_tv_light);
            iv_radio.setImageResource(R.mipmap.iv_top_radio_light);
            iv_phone.setImageResource(R.mipmap.iv_top_short_video_light);
            tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
        }

        // An optional background image for the bar, requested at 1080 px wide with its original
        // height and drawn into iv_bg by the matrix below.
        if (ProjectApplication.newsNavBgUrl != null && ProjectApplication.newsNavBgUrl.length() > 0) {
            Glide.with(this).asBitmap().load(ProjectApplication.newsNavBgUrl).fitCenter().into(new SimpleTarget<Bitmap>(1080, SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //这里是处于加载完成时 所需要做的事情
                    Drawable drawable = new BitmapDrawable(resource);
                    Matrix matrix = new Matrix();
                    int drawableWidth = drawable.getIntrinsicWidth();
                    int drawableHeight = drawable.getIntrinsicHeight();
                    // Sizes are read when the bitmap arrives, not when the request starts. For
                    // example, with a 1080 px wide bar and a 540×100 image the scale is 2 and the
                    // scaled height is 200; with iv_bg 250 px high the image moves down 50 px, and
                    // with iv_bg 150 px high it moves up 50 px so that its top is cut off. In both
                    // cases the bottom edges line up.
                    int ll_width = rl_nav_bar.getMeasuredWidth();
                    int ll_height = iv_bg.getMeasuredHeight();
                    //获取宽度缩放比例
                    float scale = Float.parseFloat(ll_width + "") / Float.parseFloat(drawableWidth + "");
                    LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth());
                    matrix.setScale(scale, scale);
                    //计算需要通过媒介（即imageview）显示的图片的高度
                    //通过高度差值*0f来控制图片的top留空和bottom留空，0f代表图片top留空，0.5f代表平分，1f代表bottom留空
                    matrix.postTranslate(0, (ll_height - drawableHeight * scale) * 1.0f);
                    iv_bg.setScaleType(ImageView.ScaleType.MATRIX);
                    iv_bg.setImageMatrix(matrix);
                    iv_bg.setImageDrawable(drawable);
                }
            });
        }
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeEvent) {
        LogUtil.d("onEvent bg = " + ProjectApplication.tabBg);
        if (ProjectApplication.tabBg != null && ProjectApplication.tabBg.length() > 0) {
        }
    }

    /**
     * When the event reports hidden and its id matches the channel on screen, isLeave is set and
     * the bar gets a solid colour: red skin (which also sets the global isLight) or the saved
     * "themeColor" preference, falling back to THEME_COLOR_BLUE. Otherwise the bar becomes 0x00,
     * which is fully transparent.
     */
    @Subscribe
    public void onTwoHidden(TwoChangeEvent ce) {
        if (ce.hidden) {
            if (ce.id == mCurrentChannelId) {
                isLeave = true;
            }
            if (ProjectApplication.redSkinMode) {
                int Red = Color.parseColor(ProjectApplication.localRed);
                ProjectApplication.isLight = true;
                rl_nav_bar.setBackgroundColor(Red);
            } else {
                int color = PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE);
                rl_nav_bar.setBackgroundColor(color);
            }
        } else {
            if (ce.id == mCurrentChannelId) {
                isLeave = false;
            }
            rl_nav_bar.setBackgroundColor(0x00);
        }
    }

    @Subscribe
    public void onNightEvent(BitmapChangeEvent nightModeEvent) {
        // Handles background change requests for the bar. It first restyles icons, text and the
        // status bar for light or dark mode, then sets the search bar visibility, then picks a
        // background by the form of url.
        LogUtil.d("news BitmapChangeEvent =" + nightModeEvent.url + "--" + ProjectApplication.isInLightMode() + "---" + ProjectApplication.change + "---tv search =" + tv_search_1 + "---show =" + Constants.newsSearchBarHidden + "--12--" + nightModeEvent.redUrl);
        // url must not be null. The branches below match "auto", an http address carrying "<a>", a
        // "<viewpager>" prefix, an "<inviewpager>" prefix, or else a plain colour string.
        String url = nightModeEvent.url;

        // The light-mode branch uses light icons, white text and a blue rounded search shape; the
        // dark branch uses dark icons, #303030 text and a grey rounded shape. Both end with a
        // transparent status bar on API 21 and above.
        if (ProjectApplication.isInLightMode()) {
            iv_subscribe.setImageResource(R.mipmap.iv_channel_light);
            iv_top_logo.setImageResource(R.mipmap.iv_logo_light);
            iv_tv.setImageResource(R.mipmap.iv_top_tv_light);
            iv_radio.setImageResource(R.mipmap.iv_top_radio_light);
            iv_left_icon.setImageResource(R.mipmap.iv_search_nav_light);
            iv_right_icon.setImageResource(R.mipmap.iv_search_right_light);
            iv_phone.setImageResource(R.mipmap.iv_top_short_video_light);
            tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
            skinTextView.setTextColor(-1);
            logoview.setTopLogo(R.mipmap.iv_news_logo_light);
            logoview.setTopWeather();
            rl_switch.setBackgroundResource(R.drawable.shape_nav_round_51abfd);
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
        } else {
            iv_subscribe.setImageResource(R.mipmap.iv_channel);
            iv_top_logo.setImageResource(R.mipmap.iv_logo);
            iv_tv.setImageResource(R.mipmap.iv_top_tv);
            iv_radio.setImageResource(R.mipmap.iv_top_radio);
            iv_phone.setImageResource(R.mipmap.iv_top_short_video);
            iv_left_icon.setImageResource(R.mipmap.iv_search_nav);
            iv_right_icon.setImageResource(R.mipmap.iv_search_right);
            rl_switch.setBackgroundResource(R.drawable.shape_nav_round_3d3d3d);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
            skinTextView.setTextColor(Color.parseColor("#303030"));
            logoview.setTopLogo(R.mipmap.iv_news_logo_dark);
            logoview.setTopWeather();
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            tv_search.setTextColor(getResources().getColor(R.color.t50000000));
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav), null, getResources().getDrawable(R.mipmap.iv_search_right), null);
        }
        // With newsSearchBarHidden set to 1, a search bar is shown only when url is exactly
        // "#FFFFFF". tv_search_1 is non-null only after onChangeSearch found no tag beans, and in
        // that case the plain text field is shown in place of rl_switch. Any other setting keeps
        // rl_switch visible.
        if (Constants.newsSearchBarHidden == 1) {
            if (TextUtils.equals("#FFFFFF", url)) {
                if (tv_search_1 == null) {
                    rl_switch.setVisibility(View.VISIBLE);
                } else {
                    tv_search_1.setVisibility(View.VISIBLE);
                    rl_switch.setVisibility(View.GONE);
                }
            } else {
                if (tv_search_1 != null) {
                    tv_search_1.setVisibility(View.INVISIBLE);
                } else {
                    rl_switch.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            rl_switch.setVisibility(View.VISIBLE);
        }
        // Title views read isInLightMode when they are created, so the tab strip is rebuilt
        // whenever the global change flag is set.
        if (ProjectApplication.change) {
            mNavigator.getAdapter().notifyDataSetChanged();
        }
        // 滑动变色：
        if (url.equals("auto")) {
            if (ProjectApplication.redSkinMode) {
                int Red = Color.parseColor(ProjectApplication.localRed);
                ProjectApplication.isLight = true;
                rl_nav_bar.setBackgroundColor(Red);
            } else {
                int color = PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE);
                rl_nav_bar.setBackgroundColor(color);
            }
        } else if (url.startsWith("http")) {
            iv_bg.setVisibility(View.VISIBLE);
            iv_tt_bg.setVisibility(View.GONE);
            String fileName = url.split("<a>")[0];
            String color = url.split("<a>")[1];
            rl_nav_bar.setBackgroundColor(Color.parseColor(color));
            Glide.with(this).asBitmap().load(fileName).into(new SimpleTarget<Bitmap>(1080, SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //这里是处于加载完成时 所需要做的事情
                    Drawable drawable = new BitmapDrawable(resource);
                    Matrix matrix = new Matrix();
                    int drawableWidth = drawable.getIntrinsicWidth();
                    int drawableHeight = drawable.getIntrinsicHeight();
                    int ll_width = rl_nav_bar.getMeasuredWidth();
                    int ll_height = iv_bg.getMeasuredHeight();
                    //获取宽度缩放比例
                    float scale = Float.parseFloat(ll_width + "") / Float.parseFloat(drawableWidth + "");
                    LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + scale);
                    matrix.setScale(scale, scale);
                    //计算需要通过媒介（即imageview）显示的图片的高度
                    //通过高度差值*0f来控制图片的top留空和bottom留空，0f代表图片top留空，0.5f代表平分，1f代表bottom留空
                    matrix.postTranslate(0, (ll_height - drawableHeight * scale) * 1.0f);
                    iv_bg.setScaleType(ImageView.ScaleType.MATRIX);
                    iv_bg.setImageMatrix(matrix);
                    iv_bg.setImageDrawable(drawable);
                }
            });

            // Same visibility rule as above, but it tests only the colour part after "<a>",
            // because the whole url never equals "#FFFFFF" here.
            if (Constants.newsSearchBarHidden == 1) {
                if (TextUtils.equals("#FFFFFF", color)) {
                    if (tv_search_1 == null) {
                        rl_switch.setVisibility(View.VISIBLE);
                    } else {
                        tv_search_1.setVisibility(View.VISIBLE);
                        rl_switch.setVisibility(View.GONE);
                    }
                } else {
                    if (tv_search_1 != null) {
                        tv_search_1.setVisibility(View.INVISIBLE);
                    } else {
                        rl_switch.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                rl_switch.setVisibility(View.VISIBLE);
            }
        } else if (url.startsWith("<viewpager>")) {
            if (mViewPager.getCurrentItem() == 0) {
                rl_nav_bar.setBackgroundColor(Color.parseColor("#00000000"));
                iv_bg.setVisibility(View.GONE);
                iv_tt_bg.setVisibility(View.VISIBLE);
            } else {
                if (myChannels != null && myChannels.size() > mViewPager.getCurrentItem()) {
                    if (TextUtils.equals("头条", myChannels.get(mViewPager.getCurrentItem()).getClassName())) {
                        rl_nav_bar.setBackgroundColor(Color.parseColor("#00000000"));
                        iv_bg.setVisibility(View.GONE);
                        iv_tt_bg.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The red skin takes the first segment when redUrl is empty and the second segment
            // otherwise, with the prefix removed. For example, "<viewpager>#C00000<a>#D00000"
            // gives #C00000 without redUrl and #D00000 with it. The chosen colour fills iv_tt_bg,
            // and redUrl, when present, is drawn into iv_bg.
            if (ProjectApplication.redSkinMode) {
                // 红色皮肤用的颜色
                int color;
                if (TextUtils.isEmpty(nightModeEvent.redUrl)) {
                    color = Color.parseColor(url.split("<a>")[0].replace("<viewpager>", ""));
                } else {
                    color = Color.parseColor(url.split("<a>")[1].replace("<viewpager>", ""));
                }
                ProjectApplication.isLight = true;
                iv_tt_bg.setBackgroundColor(color);
                if (nightModeEvent.redUrl != null && nightModeEvent.redUrl.length() > 0) {
                    iv_bg.setVisibility(View.VISIBLE);
                    Glide.with(this).asBitmap().load(nightModeEvent.redUrl).into(new SimpleTarget<Bitmap>(1080, SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //这里是处于加载完成时 所需要做的事情
                            Drawable drawable = new BitmapDrawable(resource);
                            Matrix matrix = new Matrix();
                            int drawableWidth = drawable.getIntrinsicWidth();
                            int drawableHeight = drawable.getIntrinsicHeight();
                            int ll_width = rl_nav_bar.getMeasuredWidth();
                            int ll_height = iv_bg.getMeasuredHeight();
                            //获取宽度缩放比例
                            float scale = Float.parseFloat(ll_width + "") / Float.parseFloat(drawableWidth + "");
                            LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + scale);
                            matrix.setScale(scale, scale);
                            //计算需要通过媒介（即imageview）显示的图片的高度
                            //通过高度差值*0f来控制图片的top留空和bottom留空，0f代表图片top留空，0.5f代表平分，1f代表bottom留空
                            matrix.postTranslate(0, (ll_height - drawableHeight * scale) * 1.0f);
                            iv_bg.setScaleType(ImageView.ScaleType.MATRIX);
                            iv_bg.setImageMatrix(matrix);
                            iv_bg.setImageDrawable(drawable);
                        }
                    });
                }
            } else {
                // Outside the red skin, the first segment with the prefix removed is loaded as an
                // image, blurred with radius 25 at sampling 8 and darkened with an argb(95, 64,
                // 156, 255) filter. iv_tt_bg uses CENTER_CROP, so the view itself does the
                // fitting.
                String color = url.split("<a>")[0].replace("<viewpager>", "");
                Glide.with(this).asBitmap().load(color).centerCrop().apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(new SimpleTarget<Bitmap>(SIZE_ORIGINAL, SIZE_ORIGINAL) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        Drawable drawable = new BitmapDrawable(resource);
                        drawable.setColorFilter(Color.argb(95, 64, 156, 255), PorterDuff.Mode.DARKEN);
                        Matrix matrix = new Matrix();
                        int drawableWidth = drawable.getIntrinsicWidth();
                        int drawableHeight = drawable.getIntrinsicHeight();
                        int ll_width = rl_nav_bar.getMeasuredWidth();
                        int ll_height = iv_tt_bg.getMeasuredHeight();
                        //获取宽度缩放比例
                        float scale = Float.parseFloat(ll_width + "") / Float.parseFloat(drawableWidth + "");
                        LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + scale);
                        matrix.setScale(scale, scale);
                        //计算需要通过媒介（即imageview）显示的图片的高度
                        //通过高度差值*0f来控制图片的top留空和bottom留空，0f代表图片top留空，0.5f代表平分，1f代表bottom留空
                        matrix.postTranslate(0, (ll_height - drawableHeight * scale) * 1.0f);
                        iv_tt_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv_tt_bg.setImageDrawable(drawable);
                    }
                });
            }
        } else if (url.startsWith("<inviewpager>")) {
            // Only the first page hides iv_bg here. The image from the first segment is blurred
            // more heavily (sampling 30), lightened with a SCREEN filter of #80E5E7F3 and
            // stretched with FIT_XY to fill iv_tt_bg.
            if (mViewPager.getCurrentItem() == 0) {
                iv_bg.setVisibility(View.GONE);
                iv_tt_bg.setVisibility(View.VISIBLE);
            }
            String color = url.split("<a>")[0].replace("<inviewpager>", "");
            Glide.with(this)
                    .asBitmap()
                    .load(color)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 30)))
                    .into(new SimpleTarget<Bitmap>(SIZE_ORIGINAL, SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            drawable.setColorFilter(Color.parseColor("#80E5E7F3"), PorterDuff.Mode.SCREEN);
                            Matrix matrix = new Matrix();
                            int drawableWidth = drawable.getIntrinsicWidth();
                            int drawableHeight = drawable.getIntrinsicHeight();
                            int ll_width = rl_nav_bar.getMeasuredWidth();
                            int ll_height = iv_tt_bg.getMeasuredHeight();
                            //获取宽度缩放比例
                            float scale = Float.parseFloat(ll_width + "") / Float.parseFloat(drawableWidth + "");
                            LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + scale);
                            matrix.setScale(scale, scale);
                            //计算需要通过媒介（即imageview）显示的图片的高度
                            //通过高度差值*0f来控制图片的top留空和bottom留空，0f代表图片top留空，0.5f代表平分，1f代表bottom留空
                            matrix.postTranslate(0, (ll_height - drawableHeight * scale) * 1.0f);
                            iv_tt_bg.setScaleType(ImageView.ScaleType.FIT_XY);
                            iv_tt_bg.setImageDrawable(drawable);
                        }
                    });
        } else {
            // A plain colour string: fully transparent "#00000000" keeps iv_tt_bg visible so the
            // layer underneath shows through, while any other colour hides both image layers and
            // paints the bar solid. Color.parseColor throws on a malformed string.
            if (TextUtils.equals("#00000000", url)) {
                iv_bg.setVisibility(View.GONE);
                iv_tt_bg.setVisibility(View.VISIBLE);
                rl_nav_bar.setBackgroundColor(Color.parseColor(url));
            } else {
                iv_bg.setVisibility(View.GONE);
                iv_tt_bg.setVisibility(View.GONE);
                rl_nav_bar.setBackgroundColor(Color.parseColor(url));
            }
        }
    }


    /**
     * Set only by onTwoHidden, and only when the event's id matches the channel currently on
     * screen.
     */
    private boolean isLeave = false;

    /**
     * Asynchronous callbacks use this check to drop results once the screen is gone. A
     * BaseActivity host answers through Activity.isDestroyed. Any other host, including a null
     * activity (instanceof is false for null), counts as destroyed when the activity or context is
     * null or the fragment is detached.
     */
    private boolean isDestory() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isDestroyed();
        } else {
            if (getActivity() == null || getContext() == null || isDetached()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the main thread, and only while ProjectApplication.firstChange is set. When tag
     * beans exist, the rotating keyword view replaces the plain search text, which is cleared and
     * hidden. When there are none, tv_search_1 is set to the plain field, and from then on
     * onNightEvent shows or hides that field instead of rl_switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSearch(ChangeSearch channelChangeEvent) {
        if (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
            TextView tvSearchLayout = (TextView) rootView.findViewById(R.id.tv_search);
            tvSearchLayout.setText(ProjectApplication.searchKey);
        }
        LogUtil.d("ChangeSearch = " + (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0));
        if (ProjectApplication.firstChange) {
            if (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0) {
                LogUtil.d("ChangeSearch =" + ProjectApplication.firstChange);
                if (ProjectApplication.firstChange) {
                    skinTextView.setVisibility(View.VISIBLE);
                    rl_switch.setVisibility(View.VISIBLE);
                    TextView tvSearchLayout = (TextView) rootView.findViewById(R.id.tv_search);
                    tvSearchLayout.setText("");
                    tvSearchLayout.setVisibility(View.GONE);
                    LogUtil.d("ChangeSearch =" + ProjectApplication.tagBeans.size());
                    skinTextView.startKeyPlay(ProjectApplication.tagBeans);
                    skinTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String keyword;
                            // The keyword sent to search is the tag's keyword, or its alias when
                            // the keyword equals ""; a null keyword does not equal "" and is
                            // passed on as null. keywordId comes from the same tag at
                            // skinTextView.getPosition().
                            if (TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "")) {
                                keyword = skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias();
                            } else {
                                keyword = skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                            }
                            Intent intent = new Intent();
                            intent.setClass(getContext(), NewsSearchActivity.class);
                            intent.putExtra("from", "news");
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                            IntentUtil.startIntent(getContext(), intent);
                        }
                    });
                } else {
                    skinTextView.setVisibility(View.GONE);
                    rl_switch.setVisibility(View.VISIBLE);
                    TextView tvSearchLayout = (TextView) rootView.findViewById(R.id.tv_search);
                    tvSearchLayout.setText("");
                    tvSearchLayout.setVisibility(View.GONE);
                }
                // When hasbean is set, keyword rotation is started again and the click handler is
                // installed a second time with identical behaviour; the plain search field stays
                // empty and hidden.
                if (ProjectApplication.hasbean) {
                    skinTextView.setVisibility(View.VISIBLE);
                    rl_switch.setVisibility(View.VISIBLE);
                    skinTextView.startKeyPlay(ProjectApplication.tagBeans);
                    final TextView tvSearchLayout = (TextView) rootView.findViewById(R.id.tv_search);
                    skinTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String keyword;
                            if (TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "")) {
                                keyword = skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias();
                            } else {
                                keyword = skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                            }
                            Intent intent = new Intent();
                            intent.setClass(getContext(), NewsSearchActivity.class);
                            intent.putExtra("from", "news");
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                            IntentUtil.startIntent(getContext(), intent);
                        }
                    });
                    tvSearchLayout.setText("");
                    tvSearchLayout.setVisibility(View.GONE);
                }
            } else {
                skinTextView.setVisibility(View.GONE);
                rl_switch.setVisibility(View.INVISIBLE);
                tv_search_1 = rootView.findViewById(R.id.tv_search);
                tv_search_1.setText("");
                tv_search_1.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onChannelNameChangeEvent(ChannelNameChangeEvent event) {
        LogUtil.d("ChannelNameChangeEvent = " + event.name);
    }

    @Subscribe(sticky = true)
    public void onChannelChange(final ChannelChangeEvent event) {
        LogUtil.d("ChannelChangeEvent =" + event.channelId + "---");
        // A city picked while this tab was stopped comes sticky; taken once, it is not kept.
        EventBus.getDefault().removeStickyEvent(event);
        // Loads channels off the caller's path through UseCaseHandler with RequestValues(true).
        // onSuccess returns early if the host is gone, and onError shows the retry icon with a
        // toast. In both callbacks the views are touched directly, so the handler must deliver
        // results where UI calls are allowed.
        UseCaseHandler.getInstance().execute(mGetChannels, new GetChannels.RequestValues(true), new UseCase.UseCaseCallback<GetChannels.ResponseValues>() {
            @Override
            public void onSuccess(GetChannels.ResponseValues response) {
                if (isDestory()) return;
                iv_error.setVisibility(View.GONE);
                myChannels = response.getMyChannels();
                for (int i = 0; i < myChannels.size(); i++) {
                    LogUtil.d(myChannels.get(i).getClassName() + "---" + myChannels.get(i).getNewsNavBgType());
                }
                // Fragments for the previous channel list are looked up by their channel id as tag
                // and removed, each in its own transaction, before the new adapter is installed.
                // commit() only schedules the removal, so it takes effect asynchronously on the
                // fragment manager's next pass.
                if (mChildFragmentManager != null && mViewPager.getAdapter() != null) {
                    List<ChannelBean> oldData = ((NewsFragmentAdapter) mViewPager.getAdapter()).getList();
                    if (oldData != null && oldData.size() > 0) {
                        for (ChannelBean bean : oldData) {
                            Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                            if (fragment != null) {
                                FragmentTransaction ft = mChildFragmentManager.beginTransaction();
                                ft.remove(fragment);
                                ft.commit();
                            }
                        }
                    }
                }
                // The same myChannels list backs the pager adapter, the tab adapter and
                // ProjectApplication.list, so all three see the same order and the tab at index i
                // matches page i.
                NewsFragmentAdapter adapter = new NewsFragmentAdapter(mChildFragmentManager, myChannels);
                mViewPager.setAdapter(adapter);
                customNavigatorAdapter = new CustomNavigatorAdapter(myChannels);
                mNavigator.setAdapter(customNavigatorAdapter);
                boolean notFound = true;
                //进入某个频道
                int id = event.channelId;
                // A valid event whose channelId is in the list jumps to that page without
                // animation and updates the tab strip by hand. Otherwise, including on a retry
                // with a fresh event or an id that has been removed, the pager goes to
                // Constants.START_INDEX.
                for (int index = 0; index < myChannels.size(); index++) {
                    ChannelBean c = myChannels.get(index);
                    if (event.isValid() && c.getId() == id) {
                        LogUtil.d("id = " + index);
                        notFound = false;
                        mViewPager.setCurrentItem(index, false);
                        mNavigator.onPageSelected(index);
                        break;
                    }
                }
                if (notFound) {
                    mViewPager.setCurrentItem(Constants.START_INDEX);
                    mNavigator.onPageSelected(Constants.START_INDEX);
                }

                ProjectApplication.list = customNavigatorAdapter.getData();
            }

            @Override
            public void onError() {
                iv_error.setVisibility(View.VISIBLE);
                ToastUtil.showToast("获取频道失败,请点击重试");
            }
        });
    }


    /**
     * Sticky, so a skin change posted while the tab was stopped is still applied once it registers
     * again; both adapters rebuild so titles and pages pick up the new skin.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        mViewPager.getAdapter().notifyDataSetChanged();
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        // EventBus delivery is limited to the started period; onHiddenChanged(false) also calls
        // registerEventBus while the fragment stays started.
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (customNavigatorAdapter != null) {
            customNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterEventBus();
    }

    /**
     * Showing the tab records the current page for MainActivity, posts NewListFragmentCurrentItem,
     * registers for events and passes hidden=false to every child page found by its channel id
     * tag. Hiding passes hidden=true, so child pages are notified even though the pager does not
     * hide them itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setshowFragmentName(mViewPager.getCurrentItem());
            EventBus.getDefault().post(new NewListFragmentCurrentItem());
            registerEventBus();
            if (mChildFragmentManager != null) {
                List<ChannelBean> data = ((NewsFragmentAdapter) mViewPager.getAdapter()).getList();
                for (ChannelBean bean : data) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(false);
                    }
                }
            }
        } else {
            if (mChildFragmentManager != null) {
                List<ChannelBean> data = ((NewsFragmentAdapter) mViewPager.getAdapter()).getList();
                for (ChannelBean bean : data) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(true);
                    }
                }
            }
        }
    }

    /**
     * Reports the home news screen to SmcicUtil each time its user-visibility hint changes,
     * passing true or false as the visibility flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SmcicUtil.appViewScreen("首页", "", "新闻", isVisibleToUser);
    }

    /**
     * Tracks page selection from swipes, tab clicks and programmatic setCurrentItem calls; scroll
     * callbacks are left empty because ViewPagerHelper drives the indicator.
     */
    class CustomPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // 更新记录当前位置
            ChannelBean bean = ((NewsFragmentAdapter) mViewPager.getAdapter()).getList().get(position);
            mCurrentChannelId = bean.getId();
            if (TextUtils.equals(bean.getClassName(), "头条")) {
                iv_tt_bg.setVisibility(View.VISIBLE);
            } else {
                iv_tt_bg.setVisibility(View.VISIBLE);
            }
            setshowFragmentName(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    /**
     * Loads at the source size with DiskCacheStrategy.DATA, so the original downloaded data is
     * cached on disk, not the decoded or transformed result; used for the tab icons.
     */
    private void showNetworkImage(String mImageUrl, ImageView iv_network) {
        // 显示网络图片并缓存图片
        RequestBuilder<Drawable> builder = Glide.with(this).load(mImageUrl);
        RequestOptions options = new RequestOptions();
        options.override(SIZE_ORIGINAL, SIZE_ORIGINAL);
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.apply(options).into(iv_network);
    }

    /**
     * Records the shown page for MainActivity as "1-" plus the position, for example "1-3" for the
     * fourth channel, along with that channel's id. An empty list leaves the previous values.
     * position must be below the list size, or get throws.
     */
    private void setshowFragmentName(int position) {
        List<ChannelBean> data = ((NewsFragmentAdapter) mViewPager.getAdapter()).getList();
        if (data.size() > 0) {
            ChannelBean bean = data.get(position);
            MainActivity.mShowFragmentName = "1-" + position;
            MainActivity.mShowFragmentId = String.valueOf(bean.getId());
        }

        // If a video is playing for a different page name and isOutPlay is not set, the player is
        // switched to its thumbnail view so playback does not stay full-size over another page.
        if (MainActivity.mPlusDelegate != null) {
            if (!TextUtils.equals(MainActivity.mPlayFragmentName, MainActivity.mShowFragmentName)
                    && !MainActivity.isOutPlay) {
                if (MainActivity.mPlusDelegate.isPlay()) {
                    MainActivity.mPlusDelegate.showThumbVideo();
                }
            }
        }
    }

    /**
     * Does nothing when the index is already current. Otherwise it records the page and then
     * scrolls to it with the default smooth animation; onPageSelected then records the same page
     * again.
     */
    public void jumpPlayNewsFragment(int index) {
        if (mViewPager.getCurrentItem() == index) {
        } else {
            setshowFragmentName(index);
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Selects the channel when its id is in the loaded list; any other id opens a
     * TopicNewsListActivity for it. customNavigatorAdapter is only set by a successful channel
     * load; before that every id opens the TopicNewsListActivity.
     */
    @Subscribe
    public void onJumpEvent(JumpEvent event) {
        LogUtil.d("jump =" + event.id);
        List<ChannelBean> channelBeans = customNavigatorAdapter == null ? new ArrayList<ChannelBean>() : customNavigatorAdapter.getData();
        boolean con = false;
        for (int index = 0; index < channelBeans.size(); index++) {
            ChannelBean c = channelBeans.get(index);
            if (c.getId() == event.id) {
                mViewPager.setCurrentItem(index, false);
                mNavigator.onPageSelected(index);
                con = true;
                break;
            }
        }
        // No loaded channel matched, so the id is sent as a string "topicid" along with
        // "topicname" and fromMain="1".
        if (!con) {
            Intent intent = new Intent();
            intent.setClass(getContext(), TopicNewsListActivity.class);
            intent.putExtra("topicid", event.id + "");
            intent.putExtra("topicname", event.name);
            intent.putExtra("fromMain", "1");
            IntentUtil.startIntent(getContext(), intent);
        }
    }

    /**
     * Builds one tab per ChannelBean. It keeps the list it is given by reference, which in
     * onChannelChange is the same list the pager adapter uses; a null list counts as zero tabs.
     */
    class CustomNavigatorAdapter extends CommonNavigatorAdapter {

        private List<ChannelBean> mChannels;

        CustomNavigatorAdapter(List<ChannelBean> channels) {
            mChannels = channels;
        }

        @Override
        public int getCount() {
            return mChannels == null ? 0 : mChannels.size();
        }

        public List<ChannelBean> getData() {
            return mChannels;
        }

        /**
         * Channels with a non-empty icon address get an image tab whose icon swaps on selection,
         * and all others get a text tab with colour transition. In both kinds, tapping the tab
         * that is already selected posts NewsBeginEvent before the page is recorded and set.
         */
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final ChannelBean channelBean = mChannels.get(index);
            ColorTransitionPagerTitleView ctpView = new ColorTransitionPagerTitleView(getContext());
            if (channelBean.getNewsClassIcon() != null && channelBean.getNewsClassIcon().length() > 0) {
                SimplePagerImageView imageView = new SimplePagerImageView(getContext());
                // 设置图片
                View layout = SimplePagerImageView.inflate(getContext(), R.layout.image_class, imageView);
                final ImageView iv_channel = layout.findViewById(R.id.iv_channel);
                imageView.setImageListener(new ImageListener() {
                    @Override
                    public void onSelect(int index) {
                        LogUtil.d("on select =" + index);
                        // Icon lists hold the unselected image at index 0 and the selected one at
                        // index 1. The "light" list is used when the app is not in light mode and
                        // the "dark" list when it is, so each list must have at least two entries.
                        if (!ProjectApplication.isInLightMode()) {
                            showNetworkImage(channelBean.getNewsClassIconNavBgTypeMaps().getLight().get(1), iv_channel);
                        } else {
                            showNetworkImage(channelBean.getNewsClassIconNavBgTypeMaps().getDark().get(1), iv_channel);
                        }
                    }

                    @Override
                    public void onDeselected(int index) {
                        LogUtil.d("onDeselected =" + index);
                        if (!ProjectApplication.isInLightMode()) {
                            LogUtil.d("url = " + channelBean.getNewsClassIconNavBgTypeMaps().getLight().get(0));
                            showNetworkImage(channelBean.getNewsClassIconNavBgTypeMaps().getLight().get(0), iv_channel);
                        } else {
                            showNetworkImage(channelBean.getNewsClassIconNavBgTypeMaps().getDark().get(0), iv_channel);
                        }
                    }
                });
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager.getCurrentItem() == index) {
                            EventBus.getDefault().post(new NewsBeginEvent());
                        }
                        setshowFragmentName(index);
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return imageView;
            } else {
                ctpView.setText(channelBean.getClassName());
                ctpView.setText(channelBean.getClassName());
                // Text tabs use 16sp text without scaling, a transparent background and 7dp
                // horizontal padding on every index; colours follow the mode in use when the view
                // is built, which is why onNightEvent and onResume call notifyDataSetChanged.
                ctpView.setIsScale(false);
                ctpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ctpView.setBackgroundColor(Color.parseColor("#00000000"));
                if (index == 0) {
                    int padding = UIUtil.dip2px(context, 7);
                    ctpView.setPadding(padding, 0, padding, 0);
                } else if (index == 1) {
                    int padding = UIUtil.dip2px(context, 14);
                    padding = UIUtil.dip2px(context, 7);
                    ctpView.setPadding(padding, 0, padding, 0);
                } else if (index == 2) {
                    int padding = UIUtil.dip2px(context, 7);
                    ctpView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 7);
                    ctpView.setPadding(padding, 0, padding, 0);
                }

                if (ProjectApplication.isInLightMode()) {
                    ctpView.setNormalColor(ContextCompat.getColor(getContext(), R.color.t85ffffff));
                    ctpView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.tffffff));
                } else {
                    ctpView.setNormalColor(ContextCompat.getColor(getContext(), R.color.t50000000));
                    ctpView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.t70000000));
                }
                ctpView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager.getCurrentItem() == index) {
                            EventBus.getDefault().post(new NewsBeginEvent());
                        }
                        setshowFragmentName(index);
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                ctpView.setGravity(Gravity.CENTER_VERTICAL);
                return ctpView;
            }

        }

        /**
         * The underline is white in light mode and #95000000 (alpha 0x95) otherwise, drawn with an
         * exact length of 15dp, a height of 2dp and a corner radius of 4.
         */
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(getContext());
            if(ProjectApplication.isInLightMode()){
                indicator.setColors(Color.parseColor("#ffffff"));
            }else{
                indicator.setColors(Color.parseColor("#95000000"));
            }
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setRoundRadius(4);
            indicator.setLineWidth(DensityUtil.dip2px(15));
            indicator.setLineHeight(DensityUtil.dip2px(2));
            return indicator;
        }
    }

    /**
     * Packs four 0–255 channels into an ARGB int, for example getColor(255, 16, 32, 48) gives
     * 0xFF102030. Values above 255 overlap the neighbouring channel, because nothing masks them.
     */
    public int getColor(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
