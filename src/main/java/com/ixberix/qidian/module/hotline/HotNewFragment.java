/*
 * Builds the hot-topic screen: a top navigation bar with logo, search entry and add button, a
 * ViewPager of topic pages from HotAdapter, and a MagicIndicator tab strip generated from the
 * strings array. A ReBitmapChangeEvent carries either "image url<a>color" or a plain color string.
 * onNightEvent uses it to restyle the status bar, logo and search box for the light or dark
 * variant and to paint the nav bar background, matrix-scaling any image to the bar width. The last
 * value is kept in nowUrl and replayed when the fragment is shown again. Skin and theme events and
 * onResume make the tab adapter rebuild its titles and indicator.
 */
package com.ixberix.qidian.module.hotline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.HotAdapter;
import com.ixberix.qidian.bean.HotIndicatorBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ReBitmapChangeEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueActivity;
import com.ixberix.qidian.module.hotline.search.HotSearchActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.widget.skin.SkinBangiSwitchLogoView;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shares its views between initView, which creates them, and the event handlers, which restyle
 * them later.
 */
public class HotNewFragment extends BaseFragment {
    private SkinBangiSwitchLogoView logoview;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private CommonNavigator mNavigator;
    private SkinTitleView mTitleView;
    private ImageView iv_search, iv_bg;
    private RelativeLayout rl_nav_bar;
    private LinearLayout ll_nav_bar;
    private RelativeLayout rl_add;
    private TextView tv_search;
    /**
     * Tab titles; its length drives both the indicator count and the bean list handed to
     * HotAdapter, so an entry added here adds a tab and a page together.
     */
    private String[] strings = new String[]{"新关注"};
    private RelativeLayout rl_switch;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Last background spec received; an empty string means none has arrived yet, and
     * onHiddenChanged replays it only when it is non-empty.
     */
    private String nowUrl = "";

    public HotNewFragment() {
        super(R.layout.frg_hot_new);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Subscribes this fragment to the event bus so its @Subscribe handlers run; onDestroy
        // unsubscribes it.
        registerEventBus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * reLight picks a black status bar with light logo and icons, otherwise a white bar with dark
     * logo, icons and hint text; the event string then sets the nav bar background.
     */
    @Subscribe
    public void onNightEvent(ReBitmapChangeEvent nightModeEvent) {
        LogUtil.d("news ReBitmapChangeEvent =" + nightModeEvent.url + "--" + ProjectApplication.reLight + "---");
        String filePath = nightModeEvent.url;
        // Stored before any styling so a later onHiddenChanged can replay the same background.
        nowUrl = filePath;
        if (ProjectApplication.reLight) {
            // Layout-fullscreen lets content draw under the status bar, which is then made
            // transparent, so the nav bar colour or image shows through behind it.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
            logoview.setTopLogo(R.mipmap.iv_news_logo_light);
            logoview.setErTopWeather();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT); //设置透明
            }
            // The light branch swaps only the icons and leaves the search text colour unchanged.
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
            logoview.setTopLogo(R.mipmap.iv_news_logo_dark);
            logoview.setErTopWeather();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT); //设置透明
            }
            tv_search.setTextColor(getResources().getColor(R.color.t50000000));
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav), null, getResources().getDrawable(R.mipmap.iv_search_right), null);
        }
        if (filePath.startsWith("http")) {
            iv_bg.setVisibility(View.VISIBLE);
            // 格式为 "图片地址<a>背景颜色"
            String strpic = filePath.split("<a>")[0];
            String strcolor = filePath.split("<a>")[1];
            // The colour fills the bar while the image loads and wherever the scaled image does
            // not cover it.
            rl_nav_bar.setBackgroundColor(Color.parseColor(strcolor));
            // Integer.MIN_VALUE as the target height is Glide's SIZE_ORIGINAL marker, so only the
            // width is requested at 1080.
            Glide.with(this)
                    .asBitmap()
                    .load(strpic).into(new SimpleTarget<Bitmap>(1080, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Drawable drawable = new BitmapDrawable(resource);
                    Matrix mMatrix = new Matrix();

                    int intwidth = drawable.getIntrinsicWidth();
                    int intheight = drawable.getIntrinsicHeight();
                    // Sizes are read when the bitmap arrives, so they reflect the layout at that
                    // moment.
                    int mWidth = rl_nav_bar.getMeasuredWidth();
                    int mHeight = iv_bg.getMeasuredHeight();

                    // Uniform scale that fits the image width to the bar width, e.g. bar 1080 px
                    // and image 750 px give 1.44.
                    float scaleWidth = (Float.parseFloat("" + mWidth) / Float.parseFloat("" + intwidth));

                    LogUtil.d("drawable width = " + intwidth + "---height =" + intheight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + scaleWidth);
                    // 设置缩放比例
                    mMatrix.setScale(scaleWidth, scaleWidth);
                    // 纵向偏移，使缩放后的图片底部与背景底部对齐
                    mMatrix.postTranslate(0, 1.0f * (mHeight - (intheight * scaleWidth)));

                    // MATRIX scale type is required for setImageMatrix to apply; e.g. a 750x400
                    // image at 1.44 is 576 px tall, and with iv_bg 500 px tall it shifts up 76 px,
                    // cropping its top.
                    iv_bg.setScaleType(ImageView.ScaleType.MATRIX);
                    iv_bg.setImageMatrix(mMatrix);
                    iv_bg.setImageDrawable(drawable);
                }
            });
        } else {
            // Plain-colour mode: the whole string must be a colour such as "#FFFFFF", and the
            // image view is hidden.
            iv_bg.setVisibility(View.GONE);
            rl_nav_bar.setBackgroundColor(Color.parseColor(filePath));
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        ll_nav_bar = (LinearLayout) rootView.findViewById(R.id.ll_nav_bar);
        rl_nav_bar = (RelativeLayout) rootView.findViewById(R.id.rl_nav_bar);
        logoview = (SkinBangiSwitchLogoView) rootView.findViewById(R.id.logoview);
        iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
        tv_search = (TextView) rootView.findViewById(R.id.tv_search);
        rl_switch = (RelativeLayout) rootView.findViewById(R.id.rl_switch);
        // One bean is always added and a second only when nowWenDu is non-empty, so startPlay
        // receives one or two empty entries.
        List<NewsListBean> lists = new ArrayList<>();
        lists.add(new NewsListBean());
        if (ProjectApplication.nowWenDu.length() > 0) {
            lists.add(new NewsListBean());
        }
        logoview.startPlay(lists);
        rootView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the launch when MyAppUtils.isFastClick reports a rapid repeat tap.
                if (!MyAppUtils.isFastClick()) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getContext(), NewsSearchActivity.class);
                    // The "from" extra tells the target which entry point opened it; this one
                    // sends "hot", the search icon below sends "main".
                    mIntent.putExtra("from", "hot");
                    IntentUtil.startIntent(getContext(), mIntent);
                }
            }
        });
        // Pushes the nav content below the status bar, since the window draws full-screen
        // underneath it.
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ll_nav_bar.getLayoutParams();
        lp2.topMargin = Constants.STATUS_BAR_HEIGHT;
        ll_nav_bar.setLayoutParams(lp2);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_hot);
        iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
        rl_add = (RelativeLayout) rootView.findViewById(R.id.rl_add);
        // Keeps up to three pages on each side alive instead of recreating them when swiped away.
        mViewPager.setOffscreenPageLimit(3);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(getContext(), HotSearchActivity.class);
                mIntent.putExtra("from", "main");
                IntentUtil.startIntent(getContext(), mIntent);
            }
        });
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get a toast and the login screen; signed-in users go straight to
                // HotIssueActivity.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getContext(), LoginActivity.class);
                } else {
                    IntentUtil.startIntent(getContext(), HotIssueActivity.class);
                }
            }
        });
        FragmentManager manager = getChildFragmentManager();
        List<HotIndicatorBean> list = new ArrayList<>();
        // Each bean's id equals its index in strings.
        for (int i = 0; i < strings.length; i++) {
            HotIndicatorBean mIndicatorBean = new HotIndicatorBean();
            mIndicatorBean.setId(i);
            mIndicatorBean.setName(strings[i]);
            list.add(mIndicatorBean);
        }
        HotAdapter hotAdapter = new HotAdapter(manager, list);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setFollowTouch(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The field keeps only the most recently built title view; onSkinChange recolours
                // that one and then rebuilds all of them through this method.
                mTitleView = new SkinTitleView(getContext());

                mTitleView.setText(strings[index]);

                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                // The first tab has no left padding so it lines up with the bar's edge; other tabs
                // get 7dp on both sides.
                if (index == 0) {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(0, 0, padding, 0);
                } else if (index == 1) {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                }

                // Colours are read from night mode each time a title is built, so
                // notifyDataSetChanged picks up a mode change.
                if (ProjectApplication.isInNightMode()) {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }

                mTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title pages the ViewPager; the bound helper then moves the
                        // indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });

                mTitleView.setGravity(Gravity.CENTER);
                return mTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                // The line colour comes from the saved "themeColor" preference, blue by default,
                // reread whenever the adapter rebuilds.
                indicator.setColors(PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY draws the line at the fixed 25dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(4f);
                indicator.setLineWidth(DensityUtil.dip2px(25));
                indicator.setLineHeight(DensityUtil.dip2px(4));
                return indicator;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);
        mViewPager.setAdapter(hotAdapter);
        // Forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.setCurrentItem(1);
        // Tells the navigator directly so the indicator state matches the selected page without
        // waiting for a pager callback.
        mNavigator.onPageSelected(1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("hotfragment" + hidden);
        // Registers again whenever the fragment is shown.
        if (!hidden) {
            registerEventBus();
        }
        // Replays the stored background so the status bar and nav bar styling returns when this
        // tab comes back into view.
        if (!hidden && !TextUtils.equals(nowUrl, "")) {
            onNightEvent(new ReBitmapChangeEvent(nowUrl));
        }
    }

    /**
     * Sticky, so the latest skin event is delivered on registration even if posted earlier; the
     * null checks cover delivery before initView has built the adapter and titles.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (commonNavigatorAdapter != null && mTitleView != null) {
            if (ProjectApplication.isInNightMode()) {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
            } else {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // Rebuilds titles and indicator so the themeColor preference is read again.
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes, matching the registrations in initCommonView and onHiddenChanged.
        unRegisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes tabs on return so colour changes made elsewhere show; the adapter is null
        // until initView runs.
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
}
