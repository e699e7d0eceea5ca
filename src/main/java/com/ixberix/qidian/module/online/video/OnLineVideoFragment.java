/*
 * Builds a screen with a tinted top bar and a ViewPager of video channels whose tab strip is a
 * MagicIndicator driven by a CommonNavigator. initView finds the views and colours the bar from
 * the skin flags held in ProjectApplication. It then shows one placeholder channel and calls
 * onChannelChange, which loads channels through GetVideoChannel on UseCaseHandler and installs a
 * new pager adapter and navigator adapter on success. EventBus subscribers update the search strip
 * and the bar background. onHiddenChanged refreshes the adapters and passes the visibility change
 * on to child page fragments found by channel id tag.
 */
package com.ixberix.qidian.module.online.video;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.OnLineVideoFragmentAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.VideoChannelBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ChangeErSiSearch;
import com.ixberix.qidian.eventbus.ErBitmapChangeEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.online.video.ersi.ErSiListActivity;
import com.ixberix.qidian.module.online.video.usecase.GetVideoChannel;
import com.ixberix.qidian.module.online.video.yugao.YuGaoActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinErSiSwitchLogoView;
import com.ixberix.qidian.widget.skin.TopSkinSwitchTextView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播 导航栏
 */
public class OnLineVideoFragment extends BaseFragment {
    /**
     * Id of the channel on the selected page: set to the first channel's id after a load, then
     * updated by onPageSelected.
     */
    private int currentId;
    private SkinErSiSwitchLogoView logoview;
    private TextView tv_search;
    private ImageView iv_error;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private ImageView iv_radio;
    private CommonNavigator mNavigator;
    private ImageView iv_tv;
    private RelativeLayout rl_main;
    private RelativeLayout rl_switch;
    private RelativeLayout rl_nav_bar;
    private TopSkinSwitchTextView skinTextView;
    private ImageView iv_top_logo;
    /**
     * When not empty, onHiddenChanged replays this value as an ErBitmapChangeEvent to reapply the
     * bar background; it starts empty, so nothing is replayed until it holds a value.
     */
    private String nowUrl = "";
    /**
     * One use case instance, reused by every onChannelChange call, including retries started from
     * the error image.
     */
    private GetVideoChannel mGetChannels = new GetVideoChannel();
    private ImageView iv_bg;
    /**
     * Stays null until the first successful channel load, which is why onResume and
     * onHiddenChanged check it before notifying.
     */
    private CustomNavigatorAdapter customNavigatorAdapter;
    /**
     * Cached in initView; both pager adapters are built on it, and onHiddenChanged looks up page
     * fragments in it by channel id.
     */
    private FragmentManager mChildFragmentManager;

    public OnLineVideoFragment() {
        // BaseFragment receives the layout id; initView then reads every view from rootView.
        super(R.layout.frg_online_video);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this fragment with EventBus so onChangeSearch and onNightEvent receive events;
        // both handlers use view fields that are assigned just below.
        registerEventBus();
        mChildFragmentManager = getChildFragmentManager();
        iv_error = (ImageView) rootView.findViewById(R.id.iv_error);
        rl_nav_bar = rootView.findViewById(R.id.rl_nav_bar);
        rl_main = rootView.findViewById(R.id.rl_main);
        rl_switch = rootView.findViewById(R.id.rl_switch);
        skinTextView = rootView.findViewById(R.id.tv_switch);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_top_logo = rootView.findViewById(R.id.iv_top_logo);
        iv_radio = rootView.findViewById(R.id.iv_radio);
        iv_tv = rootView.findViewById(R.id.iv_tv);
        tv_search = (TextView) rootView.findViewById(R.id.tv_search);
        logoview = rootView.findViewById(R.id.logoview);
        // logoview gets one empty NewsListBean, or two when ProjectApplication.nowWenDu is
        // non-empty; only the count of items differs, e.g. an empty nowWenDu gives a list of size
        // 1.
        List<NewsListBean> list = new ArrayList<>();
        list.add(new NewsListBean());
        if (ProjectApplication.nowWenDu.length() > 0) {
            list.add(new NewsListBean());
        }
        logoview.startPlay(list);
        // The red and gray checks are independent, so when both hold, both blocks run and the gray
        // background colour, applied second, is the one that remains. The third block runs only
        // when neither applies.
        if (ProjectApplication.redSkinMode) {
            // Color.parseColor throws IllegalArgumentException for an unparseable string, so
            // localRed must hold a valid colour such as "#RRGGBB"; the same holds for localGRAY
            // and localColor below.
            int colors = Color.parseColor(ProjectApplication.localRed);
            rl_nav_bar.setBackgroundColor(colors);
            iv_radio.setImageResource(R.mipmap.tv_top_yugao_light);
            iv_tv.setImageResource(R.mipmap.tv_top_ersi_light);
            tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar;
            // the top margin of ll_nav_bar set later keeps the bar contents below it.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarCompat.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.black));
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);

        }

        if (ProjectApplication.isGray || ProjectApplication.isAllGray) {
            int colors = Color.parseColor(ProjectApplication.localGRAY);
            rl_nav_bar.setBackgroundColor(colors);
            iv_radio.setImageResource(R.mipmap.tv_top_yugao_light);
            iv_tv.setImageResource(R.mipmap.tv_top_ersi_light);
            tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarCompat.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.black));
            // Window.setStatusBarColor exists only from API 21, hence the guard; on those devices
            // it replaces the black set just above with transparent, so the bar colour shows
            // through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);

        }
        if (!ProjectApplication.redSkinMode && !ProjectApplication.isGray && !ProjectApplication.isAllGray) {

            LogUtil.d("is red");
            // In the default skin, light mode switches icons, logo and search text to their light
            // variants and makes the status bar transparent; the other mode only sets the
            // background colour and keeps the layout's own icons.
            if (ProjectApplication.isInLightMode()) {
                LogUtil.d("is red light");
                iv_radio.setImageResource(R.mipmap.tv_top_yugao_light);
                iv_tv.setImageResource(R.mipmap.tv_top_ersi_light);
                // findViewById returns null when the layout has no view with this id, so the logo
                // is set only if the view exists.
                if (iv_top_logo != null) {
                    iv_top_logo.setImageResource(R.mipmap.iv_logo_light);
                }
                tv_search.setTextColor(getResources().getColor(R.color.t70ffffff));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                StatusBarCompat.setStatusBarColor(getActivity(),
                        getResources().getColor(R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
                int colors = Color.parseColor(ProjectApplication.localColor);
                rl_nav_bar.setBackgroundColor(colors);
            } else {
                int colors = Color.parseColor(ProjectApplication.localColor);
                rl_nav_bar.setBackgroundColor(colors);
            }

        }

        // A failed load shows this image; tapping it hides the image and reloads, and onError
        // shows it again if the retry also fails.
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_error.setVisibility(View.GONE);
                onChannelChange();
            }
        });
        // The switch area opens NewsSearchActivity with "from" set to "online"; the rotating
        // keyword view set up in onChangeSearch uses "news" instead.
        rootView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                intent.putExtra("from", "online");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        rootView.findViewById(R.id.iv_radio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(getContext(), YuGaoActivity.class);
            }
        });
        // ErSiListActivity is always opened with the same fixed topicid extra.
        rootView.findViewById(R.id.iv_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ErSiListActivity.class);
                intent.putExtra("topicid", "10325");
                IntentUtil.startIntent(getContext(), intent);
            }
        });

        mNavigator = new CommonNavigator(getContext());

        // A single placeholder channel with only a class name gives the pager and tabs content
        // before the network load; its id is whatever ChannelBean's no-argument constructor
        // leaves.
        List<ChannelBean> mMyChannelList = new ArrayList<ChannelBean>();
        ChannelBean channelBean = new ChannelBean();
        channelBean.setClassName("最新");
        mMyChannelList.add(channelBean);

        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_video);
        mViewPager.setAdapter(new OnLineVideoFragmentAdapter(mChildFragmentManager, mMyChannelList));
        // mListener is a field initializer, so it is already assigned when initView runs; it keeps
        // currentId in step with the visible page.
        mViewPager.addOnPageChangeListener(mListener);

        mNavigator.setAdapter(new CustomNavigatorAdapter(mMyChannelList));
        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        // The indicator is hidden but still gets its navigator and is bound below, so it keeps
        // tracking pager scroll and selection.
        mIndicator.setVisibility(View.GONE);
        mIndicator.setNavigator(mNavigator);

        // ViewPagerHelper.bind forwards the pager's scroll and selection callbacks to the
        // indicator; because the pager keeps this listener, later setAdapter calls do not need a
        // rebind.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        //按状态栏高度设置导航栏上边距
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_nav_bar);
        // STATUS_BAR_HEIGHT pushes the nav row below the status bar, which the fullscreen layout
        // flags above let content overlap.
        linearLayout.setLayoutParams(MyViewUtil.setViewMargin(linearLayout, 0, Constants.STATUS_BAR_HEIGHT, 0, 0));

        // Starts the channel load; until its callback runs, the placeholder channel is what the
        // user sees.
        onChannelChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the tab titles so their colours follow the current night-mode setting, which
        // getTitleView reads each time it runs.
        if (customNavigatorAdapter != null) {
            customNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }


    /**
     * Runs on the main thread. A non-blank searchKey is written into tv_search. When tagBeans is
     * non-empty, tv_search is cleared and hidden and skinTextView cycles through the tags. The
     * firstChange branch and the block after it both start play and attach the same click
     * listener, and the later block also sets the text colour to #303030. When tagBeans is null or
     * empty, skinTextView and tv_search are hidden but rl_switch stays visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSearch(ChangeErSiSearch event) {
        if (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
            TextView tv_switch = rootView.findViewById(R.id.tv_search);
            tv_switch.setText(ProjectApplication.searchKey);
        }
        LogUtil.d("ChangeErSiSearch = " + (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0));
        if (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0) {
            LogUtil.d("ChangeErSiSearch =" + ProjectApplication.firstChange);
            if (ProjectApplication.firstChange) {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
                TextView tv_switch = rootView.findViewById(R.id.tv_search);
                tv_switch.setText("");
                tv_switch.setVisibility(View.GONE);
                LogUtil.d("ChangeErSiSearch =" + ProjectApplication.tagBeans.size());
                skinTextView.startKeyPlay(ProjectApplication.tagBeans);
                skinTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String senderWord;
                        // Sends the keyword of the tag at skinTextView's current position, or its
                        // alias when the keyword equals "". TextUtils.equals(null, "") is false,
                        // so a null keyword is sent as null rather than replaced by the alias.
                        if (TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "")) {
                            senderWord = skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias();
                        } else {
                            senderWord = skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                        }
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewsSearchActivity.class);
                        intent.putExtra("from", "news");
                        intent.putExtra("keyword", senderWord);
                        // The keyword id is read from the same tag position as the word, so the
                        // two extras always describe one tag.
                        intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                        IntentUtil.startIntent(getContext(), intent);
                    }
                });
            } else {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
            }


            if (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0) {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
                // Fixed dark text colour for the rotating keywords, applied whatever skin is
                // active.
                skinTextView.setTextColor(Color.parseColor("#303030"));
                skinTextView.startKeyPlay(ProjectApplication.tagBeans);
                TextView tv_switch = (TextView) rootView.findViewById(R.id.tv_search);
                tv_switch.setText("");
                tv_switch.setVisibility(View.GONE);
                skinTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String senderWord;
                        if (TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "")) {
                            senderWord = skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias();
                        } else {
                            senderWord = skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                        }
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewsSearchActivity.class);
                        intent.putExtra("from", "news");
                        intent.putExtra("keyword", senderWord);
                        intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                        IntentUtil.startIntent(getContext(), intent);
                    }
                });
            }
        } else {
            skinTextView.setVisibility(View.GONE);
            rl_switch.setVisibility(View.VISIBLE);
            TextView tv_switch = rootView.findViewById(R.id.tv_search);
            tv_switch.setText("");
            tv_switch.setVisibility(View.GONE);


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a screen view event every time the hint changes, passing the visibility flag for
        // both true and false.
        SmcicUtil.appViewScreen("直播", "", "直播", isVisibleToUser);
    }

    /**
     * Without a threadMode, EventBus uses POSTING and calls this on the thread that posted the
     * event. The view updates here therefore need the event to be posted from the main thread.
     */
    @Subscribe
    public void onNightEvent(ErBitmapChangeEvent nightModeEvent) {
        LogUtil.d("news ErBitmapChangeEvent =" + nightModeEvent.url + "--" + ProjectApplication.erLight);
        String url = nightModeEvent.url;
        // erLight picks the light or dark icon, logo and search-drawable set. Both branches end
        // with a transparent status bar on API 21 and above, so the colour passed to
        // StatusBarCompat just before is replaced there.
        if (ProjectApplication.erLight) {//浅色模式
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            StatusBarCompat.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.black));
            logoview.setTopLogo(R.mipmap.iv_news_logo_light);
            logoview.setErTopWeather();
            iv_radio.setImageResource(R.mipmap.tv_top_yugao_light);
            iv_tv.setImageResource(R.mipmap.tv_top_ersi_light);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav_light), null, getResources().getDrawable(R.mipmap.iv_search_right_light), null);
        } else {//深色
            StatusBarCompat.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.white));
            logoview.setTopLogo(R.mipmap.iv_news_logo_dark);
            logoview.setErTopWeather();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            tv_search.setTextColor(getResources().getColor(R.color.t50000000));
            iv_radio.setImageResource(R.mipmap.iv_top_yugao);
            iv_tv.setImageResource(R.mipmap.iv_top_ersi);
            tv_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_search_nav), null, getResources().getDrawable(R.mipmap.iv_search_right), null);
        }
        // A value starting with "http" must have the form imageUrl<a>colour. Split on "<a>", part
        // 0 is loaded as the background image and part 1 colours the bar; e.g. an image URL
        // followed by "<a>#FF0000" gives a red bar behind the image. Index 1 is read
        // unconditionally, so the colour part must be present.
        if (url.startsWith("http")) {
            iv_bg.setVisibility(View.VISIBLE);
            String url1 = url.split("<a>")[0];
            String colorCode = url.split("<a>")[1];
            int colors = Color.parseColor(colorCode);
            rl_nav_bar.setBackgroundColor(colors);
            // Passes 1080 as width and Target.SIZE_ORIGINAL as height as the requested size for
            // Glide's decode; the callback then scales the result to fit the bar.
            Glide.with(this).asBitmap().load(url1).into(new SimpleTarget<Bitmap>(1080, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    final Drawable drawable = new BitmapDrawable(resource);
                    Matrix matrix = new Matrix();
                    int drawableWidth = drawable.getIntrinsicWidth(); // drawable的固有宽度
                    int drawableHeight = drawable.getIntrinsicHeight();// drawable的固有高度
                    int rlWidth = rl_nav_bar.getMeasuredWidth();
                    int ivHeight = iv_bg.getMeasuredHeight();
                    // The int-to-string-to-float steps amount to a float division. Scaling both
                    // axes by sx keeps the aspect ratio. Example: bar 1080 px wide, image 720×400
                    // gives sx 1.5 and a scaled height of 600. If the bar is not yet measured, its
                    // width is 0 and so is sx.
                    float sx = Float.parseFloat(rlWidth + "") / Float.parseFloat(drawableWidth + "");// 宽度缩放比例
                    LogUtil.d("drawable width = " + drawableWidth + "---height =" + drawableHeight + "rl width = " + rl_nav_bar.getMeasuredWidth() + "----scale =" + sx);
                    matrix.setScale(sx, sx);
                    float dx = 0;
                    // 沿y轴平移，使缩放后的图片底部与iv_bg底部对齐
                    float dy = (ivHeight - (sx * drawableHeight)) * 1.0f;
                    matrix.postTranslate(dx, dy);

                    // ImageView applies setImageMatrix only in MATRIX scale type; any other type
                    // makes it compute its own matrix and discard this one.
                    iv_bg.setScaleType(ImageView.ScaleType.MATRIX);  //一定要设置这个type
                    iv_bg.setImageMatrix(matrix);
                    iv_bg.setImageDrawable(drawable);

                }
            });
        } else {
            iv_bg.setVisibility(View.GONE);
            rl_nav_bar.setBackgroundColor(Color.parseColor(url));
        }
    }
    /**
     * 频道数据变化，刷新频道ViewPager
     */
    public void onChannelChange() {
        // Runs GetVideoChannel with RequestValues(false) through UseCaseHandler; on success the
        // channel list replaces both adapters, and on failure the retry image is shown.
        UseCaseHandler.getInstance().execute(mGetChannels, new GetVideoChannel.RequestValues(false),
                new UseCase.UseCaseCallback<GetVideoChannel.ResponseValues>() {

                    @Override
                    public void onSuccess(GetVideoChannel.ResponseValues response) {
                        // The callback can arrive after the fragment's host is gone, so it returns
                        // before touching any views.
                        if (isDestory()) {
                            return;
                        }
                        iv_error.setVisibility(View.GONE);
                        List<VideoChannelBean> myChannels = response.getMyChannels();
                        // A null channel list leaves the current adapters as they are; an empty
                        // list installs empty adapters and keeps the previous currentId.
                        if (myChannels != null) {
                            List<ChannelBean> mMyChannelList = new ArrayList<ChannelBean>();
                            for (int i = 0; i < myChannels.size(); i++) {
                                // Each VideoChannelBean's id and name become a ChannelBean, with
                                // the fixed values 1 and -1 for the other two constructor
                                // arguments.
                                mMyChannelList.add(new ChannelBean(myChannels.get(i).getId(), myChannels.get(i).getName(), 1, -1));
                            }
                            if (myChannels.size() > 0) {
                                currentId = myChannels.get(0).getId();
                            }

                            // New adapters are created rather than updating the old ones, so the
                            // pager rebuilds its pages. The navigator adapter is kept in a field
                            // so that onResume and onHiddenChanged can refresh it.
                            OnLineVideoFragmentAdapter mAdapter = new OnLineVideoFragmentAdapter(mChildFragmentManager, mMyChannelList);
                            mViewPager.setAdapter(mAdapter);
                            customNavigatorAdapter = new CustomNavigatorAdapter(mMyChannelList);
                            mNavigator.setAdapter(customNavigatorAdapter);
                        }
                    }

                    @Override
                    public void onError() {
                        // Shows the retry image and a toast; the existing adapters, possibly still
                        // the placeholder, stay in place.
                        iv_error.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("获取频道失败,请点击重试");
                    }
                });

    }

    /**
     * For a BaseActivity host, the result is that activity's isDestroyed(). Otherwise, including
     * when there is no activity at all (instanceof is false for null), it returns true if the
     * activity or context is null or the fragment is detached.
     */
    private boolean isDestory() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isDestroyed();
        } else {
            if (getActivity() == null || getContext() == null || isDetached()) {
                return true;
            } else {
                return false;
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created with the fragment, so initView can attach it to the pager.
     */
    private CustomPageChangeListener mListener = new CustomPageChangeListener();

    class CustomPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            OnLineVideoFragmentAdapter onLineVideoFragmentAdapter = (OnLineVideoFragmentAdapter) mViewPager.getAdapter();
            ChannelBean myChannelBean = onLineVideoFragmentAdapter.getList().get(position);
            currentId = myChannelBean.getId();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 频道栏导航适配器
     */
    class CustomNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * The list is held by reference, not copied; a null list gives a count of 0.
         */
        private List<ChannelBean> mChannels;

        public CustomNavigatorAdapter(List<ChannelBean> mChannels) {
            this.mChannels = mChannels;
        }

        @Override
        public int getCount() {
            return mChannels == null ? 0 : mChannels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {

            ChannelBean bean = mChannels.get(index);

            // Uses the fragment's context rather than the context parameter, so the fragment must
            // be attached when titles are built.
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
            colorTransitionPagerTitleView.setText(bean.getClassName());
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            if (index == 0) {
                colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
            } else if (index == 1) {
                int padding = UIUtil.dip2px(context, 15);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
            } else {
                int padding = UIUtil.dip2px(context, 7);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);

            }

            // In night mode, selected and normal colours are both t666666, so the selected tab is
            // not shown in a different colour; otherwise it uses color_222 against color_99222.
            if (ProjectApplication.isInNightMode()) {
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.t666666));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.t666666));
            } else {
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }

            colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            colorTransitionPagerTitleView.setGravity(Gravity.CENTER);

            return colorTransitionPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_EXACTLY draws the line at the fixed 25dp width instead of the title width. The
            // colour is read from the "themeColor" preference, falling back to
            // Constants.THEME_COLOR_BLUE, and is drawn inside mIndicator, which initView hides.
            LinePagerIndicator wrapPagerIndicator = new LinePagerIndicator(getContext());
            wrapPagerIndicator.setColors(PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));
            wrapPagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            wrapPagerIndicator.setRoundRadius(4f);
            wrapPagerIndicator.setLineWidth(DensityUtil.dip2px(25));
            wrapPagerIndicator.setLineHeight(DensityUtil.dip2px(4));
            return wrapPagerIndicator;
        }
    }


    /**
     * Redraws the navigator and the pager pages so titles pick up the new colours. It uses
     * mIndicator, mViewPager and customNavigatorAdapter directly, so it relies on initView and a
     * successful channel load having run.
     */
    public void onSkinEvent(SkinChangeEvent event) {
        LogUtil.d("online skin");
        mIndicator.getNavigator().notifyDataSetChanged();
        mViewPager.getAdapter().notifyDataSetChanged();
        mNavigator.getAdapter().notifyDataSetChanged();
        customNavigatorAdapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TextUtils.equals(nowUrl, "")) {
                onNightEvent(new ErBitmapChangeEvent(nowUrl));
            }
            mIndicator.getNavigator().notifyDataSetChanged();
            mViewPager.getAdapter().notifyDataSetChanged();
            mNavigator.getAdapter().notifyDataSetChanged();
            if (customNavigatorAdapter != null) {
                customNavigatorAdapter.notifyDataSetChanged();
            }
            if (mChildFragmentManager != null) {
                // The channel list comes from the pager's current adapter, so it matches the pages
                // shown after the last successful load, or the placeholder before one.
                for (ChannelBean bean : ((OnLineVideoFragmentAdapter) mViewPager.getAdapter()).getList()) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(hidden);
                    }
                }
            }

        } else {
            if (mChildFragmentManager != null) {
                for (ChannelBean bean : ((OnLineVideoFragmentAdapter) mViewPager.getAdapter()).getList()) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(hidden);
                    }
                }
            }
        }
    }

}
