/*
 * Shows live TV or radio channels as swipeable pages under a tab strip, with a search bar above
 * that can cycle through keywords. initView finds the views, sets up the window and listeners,
 * installs empty adapters, binds the tab strip to the pager and then calls onChannelChange.
 * onChannelChange fetches channels for the current type off the calling path and swaps in new
 * pager and tab adapters built on one shared list. Page selection and this fragment's own hide and
 * show events are passed on to the child pages, found by a tag equal to each channel id.
 * onChangeSearch reads the app-wide searchKey and tagBeans to decide what the search bar shows.
 */
package com.ixberix.qidian.module.media;

import static com.ixberix.qidian.ProjectApplication.firstChange;
import static com.ixberix.qidian.ProjectApplication.searchKey;
import static com.ixberix.qidian.ProjectApplication.tagBeans;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.OnLineTvFragmentAdapter;
import com.ixberix.qidian.adapter.OnLineVideoFragmentAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.VideoChannelBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.media.usecase.GetTvRadioChannel;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinTvSwitchLogoView;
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

public class MediaNewFragment extends BaseFragment {

    /**
     * The navigator draws the tab titles and the indicator hosts it; initView binds the indicator
     * to mViewPager so swiping and tab taps stay in step.
     */
    private CommonNavigator mNavigator;
    private MagicIndicator mIndicator;
    private FragmentManager mChildFragmentManager;
    private ViewPager mViewPager;

    /**
     * Set to the first channel's id after each load and to the selected page's id on every page
     * change; onPageSelected uses it to skip the visible page.
     */
    private int currentId;
    /**
     * Made once in the constructor and added once in initView; it keeps working after adapter
     * swaps because it reads mViewPager.getAdapter() on each call.
     */
    private CustomPageChangeListener mListener;
    private String nowUrl = "";
    private RelativeLayout rl_main;
    private RelativeLayout rl_nav_bar;
    private ImageView iv_bg;
    private RelativeLayout rl_switch;
    private TopSkinSwitchTextView skinTextView;
    private ImageView iv_top_logo;
    private ImageView iv_radio;
    private ImageView iv_tv;
    private TextView tv_search;
    private RelativeLayout rl_close;
    private SkinTvSwitchLogoView logoview;
    private ImageView iv_search_left;
    private ImageView iv_search_right;
    /**
     * Sent with every channel request; setType only changes requests made after it is called.
     */
    private String type = "tv";//默认请求电视

    private ImageView iv_sm_bg;//沉浸式页面使用

    /**
     * One use case instance is reused for the first load and for every retry from the error image.
     */
    private GetTvRadioChannel mGetChannels = new GetTvRadioChannel();
    private ImageView iv_error;

    public MediaNewFragment() {
        // The layout id goes to the base class; initView reads every view from rootView.
        super(R.layout.frg_media_new);
        mListener = new CustomPageChangeListener();
    }

    /**
     * 搜索框更换关键字
     */
    public void onChangeSearch() {
        // A null, empty or whitespace-only key leaves the current search text unchanged.
        if (searchKey != null && searchKey.trim().length() > 0) {
            ((TextView) rootView.findViewById(R.id.tv_search)).setText(searchKey);
        }
        LogUtil.d("ChangeErSiSearch = " + (tagBeans != null && tagBeans.size() > 0));
        // With at least one tag, the cycling keyword view and its frame are shown and the plain
        // search text is cleared and hidden.
        if (tagBeans != null && tagBeans.size() > 0) {
            LogUtil.d("ChangeErSiSearch =" + firstChange);
            if (tagBeans != null && tagBeans.size() > 0) {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
                TextView tv_search = (TextView) rootView.findViewById(R.id.tv_search);
                tv_search.setText("");
                tv_search.setVisibility(View.GONE);
                LogUtil.d("ChangeErSiSearch =" + tagBeans.size());
                // The click handler reads the view's own tag list and position at tap time, so it
                // searches the keyword shown at that moment, not the first one.
                skinTextView.startKeyPlay(tagBeans);
                skinTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A keyword equal to "" falls back to the alias; for example keyword ""
                        // with alias "news" searches "news". A null keyword is not equal to "", so
                        // it is passed on as null.
                        String keyword = TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "") ? skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias() : skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewsSearchActivity.class);
                        // The search screen receives "from" = "tv", the chosen keyword and its
                        // keywordId.
                        intent.putExtra("from", "tv");
                        intent.putExtra("keyword", keyword);
                        intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                        IntentUtil.startIntent(getContext(), intent);
                    }
                });
            } else {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
            }
            // Runs under the same condition as the block above and also forces white text; the
            // view keeps one click listener, so this one replaces the earlier one.
            if (tagBeans != null && tagBeans.size() > 0) {
                skinTextView.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.VISIBLE);
                skinTextView.setTextColor(Color.parseColor("#ffffff"));
                skinTextView.startKeyPlay(tagBeans);
                TextView tv_search = (TextView) rootView.findViewById(R.id.tv_search);
                tv_search.setText("");
                tv_search.setVisibility(View.GONE);
                skinTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keyword = TextUtils.equals(skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword(), "") ? skinTextView.getTagBeans().get(skinTextView.getPosition()).getAlias() : skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeyword();
                        Intent intent = new Intent();
                        intent.setClass(getContext(), NewsSearchActivity.class);
                        intent.putExtra("from", "tv");
                        intent.putExtra("keyword", keyword);
                        intent.putExtra("keywordId", skinTextView.getTagBeans().get(skinTextView.getPosition()).getKeywordId());
                        IntentUtil.startIntent(getContext(), intent);
                    }
                });
            }
        } else {
            // With no tags the keyword view is hidden but rl_switch stays visible, so a tap still
            // opens search with no keyword through the listener set in initView.
            skinTextView.setVisibility(View.GONE);
            rl_switch.setVisibility(View.VISIBLE);
            TextView tv_search = (TextView) rootView.findViewById(R.id.tv_search);
            tv_search.setText("");
            tv_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change is reported with the page label "直播" and the new visible flag.
        SmcicUtil.appViewScreen("直播", "", "直播", isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, hides the background image.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横向
            iv_sm_bg.setVisibility(View.VISIBLE);
        } else {
            //竖向
            iv_sm_bg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept in a field because both pager adapters and the tag lookups in the hide and
        // page-change handlers need the child manager.
        mChildFragmentManager = getChildFragmentManager();
        iv_error = rootView.findViewById(R.id.iv_error);
        rl_nav_bar = rootView.findViewById(R.id.rl_nav_bar);
        rl_main = rootView.findViewById(R.id.rl_main);
        rl_switch = rootView.findViewById(R.id.rl_switch);
        skinTextView = rootView.findViewById(R.id.tv_switch);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_top_logo = rootView.findViewById(R.id.iv_top_logo);
        iv_radio = rootView.findViewById(R.id.iv_radio);
        iv_tv = rootView.findViewById(R.id.iv_tv);
        tv_search = rootView.findViewById(R.id.tv_search);
        logoview = rootView.findViewById(R.id.logoview);
        iv_search_left = rootView.findViewById(R.id.iv_search_left);
        iv_search_right = rootView.findViewById(R.id.iv_search_right);
        rl_close = rootView.findViewById(R.id.rl_close);
        iv_sm_bg = rootView.findViewById(R.id.iv_sm_bg);
        // These flags let the content draw under the status bar; the nav bar margin set near the
        // end of this method pushes the top bar back below it.
        if (getActivity().getWindow() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // On API 21 and above the direct call below runs later and sets the status bar colour to
        // transparent.
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        iv_search_left.setBackgroundResource(R.mipmap.iv_search_nav_light);
        iv_search_right.setBackgroundResource(R.mipmap.iv_search_right_light);
        rl_switch.setBackgroundResource(R.drawable.shape_nav_round_51abfd_1);
        skinTextView.setTextColor(Color.parseColor("#ffffff"));
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error image hides it and requests the channels again.
                iv_error.setVisibility(View.GONE);
                onChannelChange();
            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity and then clears the shared TV index.
                getActivity().finish();
                Constants.TV_INDEX = "";
            }
        });

        // Same view as rl_switch: a tap opens search with only the "from" extra, no keyword.
        rootView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                intent.putExtra("from", "tv");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        // Empty adapters are installed first so the pager and tab strip are bound to valid
        // zero-item adapters before the fetch returns; onChannelChange later replaces both.
        mNavigator = new CommonNavigator(getContext());
        mViewPager = rootView.findViewById(R.id.vp_video);
        mViewPager.setAdapter(new OnLineTvFragmentAdapter(mChildFragmentManager, new ArrayList<ChannelBean>()));
        mViewPager.addOnPageChangeListener(mListener);
        mNavigator.setAdapter(new CustomNavigatorAdapter(new ArrayList<ChannelBean>()));
        mIndicator = rootView.findViewById(R.id.indicator);
        mIndicator.setVisibility(View.VISIBLE);
        mIndicator.setNavigator(mNavigator);
        // Binding makes page scrolls move the indicator line and lets the tab taps below drive the
        // pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        LinearLayout ll_nav_bar = rootView.findViewById(R.id.ll_nav_bar);
        ll_nav_bar.setLayoutParams(MyViewUtil.setViewMargin(ll_nav_bar, 0, Constants.STATUS_BAR_HEIGHT, 0, 0));

        // The first channel request starts only after every view and adapter above is ready.
        onChannelChange();
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null until the first successful load, so resuming before then does nothing here.
        if (customNavigatorAdapter != null) {
            customNavigatorAdapter.notifyDataSetChanged();

        }


    }

    /**
     * A refresh makes getTitleView read the night-mode colours again and getIndicator read the
     * themeColor preference again.
     */
    public void onSkinEvent(SkinChangeEvent event) {
        LogUtil.d("online skin");
        mIndicator.getNavigator().notifyDataSetChanged();
        mViewPager.getAdapter().notifyDataSetChanged();
        mNavigator.getAdapter().notifyDataSetChanged();
        customNavigatorAdapter.notifyDataSetChanged();
    }

    /**
     * 判断页面Activity是否被销毁
     */
    private boolean isDestory() {
        // A BaseActivity host answers with isDestroyed; any other host counts as destroyed when
        // the activity or context is null or the fragment is detached. A null activity fails the
        // instanceof test and returns true below.
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isDestroyed();
        }
        return (getActivity() == null || getContext() == null || isDetached());
    }

    public void onChannelChange() {

        // The result arrives in a callback, so the views may be gone by then; both branches assume
        // iv_error was found in initView.
        UseCaseHandler.getInstance().execute(mGetChannels, new GetTvRadioChannel.RequestValues(type), new UseCase.UseCaseCallback<GetTvRadioChannel.ResponseValues>() {
            @Override
            public void onSuccess(GetTvRadioChannel.ResponseValues response) {
                // Drops the result if the page went away while the request was running.
                if (isDestory()) {
                    return;
                }
                iv_error.setVisibility(View.GONE);
                List<VideoChannelBean> myChannels = response.getMyChannels();
                // A null list keeps the current adapters; an empty list installs empty adapters
                // and leaves currentId unchanged.
                if (myChannels != null) {
                    List<ChannelBean> list = new ArrayList<>();
                    for (int i = 0; i < myChannels.size(); i++) {
                        list.add(new ChannelBean(myChannels.get(i).getId(), myChannels.get(i).getNewsClassName(), 1, -1));
                    }
                    if (myChannels.size() > 0) {
                        currentId = myChannels.get(0).getId();
                    }
                    // Both adapters get the same list instance, so tab i and page i always name
                    // the same channel; the type is set on the pager adapter before it is
                    // attached.
                    OnLineTvFragmentAdapter fragmentAdapter = new OnLineTvFragmentAdapter(mChildFragmentManager, list);
                    LogUtil.d("set fragmentAdapter" + type);
                    fragmentAdapter.setType(type);
                    mViewPager.setAdapter(fragmentAdapter);
                    customNavigatorAdapter = new CustomNavigatorAdapter(list);
                    mNavigator.setAdapter(customNavigatorAdapter);
                }
            }

            @Override
            public void onError() {
                // Shows the retry image; tapping it hides the image and calls onChannelChange
                // again.
                iv_error.setVisibility(View.VISIBLE);
                ToastUtil.showToast("获取频道失败,请点击重试");
            }
        });
    }

    /**
     * Set on each successful load; onResume and the hide handler check it for null before use.
     */
    CustomNavigatorAdapter customNavigatorAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, all adapters are refreshed and every child page found by tag is told
        // it is visible.
        if (!hidden) {
            TextUtils.equals(nowUrl, "");
            mIndicator.getNavigator().notifyDataSetChanged();
            mViewPager.getAdapter().notifyDataSetChanged();
            mNavigator.getAdapter().notifyDataSetChanged();
            if (customNavigatorAdapter != null) {
                customNavigatorAdapter.notifyDataSetChanged();
            }
            if (mChildFragmentManager != null) {
                // Child pages are looked up by String.valueOf(channel id); for example, channel 12
                // has the tag "12". Pages never created return null and are skipped.
                List<ChannelBean> list = ((OnLineVideoFragmentAdapter) mViewPager.getAdapter()).getList();
                for (ChannelBean bean : list) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(hidden);
                    }
                }
            }
        } else {
            // When hidden, the same lookup tells every existing child page that it is hidden.
            if (mChildFragmentManager != null) {
                List<ChannelBean> list = ((OnLineVideoFragmentAdapter) mViewPager.getAdapter()).getList();
                for (ChannelBean bean : list) {
                    Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                    if (fragment != null) {
                        fragment.onHiddenChanged(hidden);
                    }
                }
            }
        }
    }

    class CustomPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position indexes the list of the adapter attached now, so it matches the list
            // from the latest load.
            List<ChannelBean> list = ((OnLineTvFragmentAdapter) mViewPager.getAdapter()).getList();
            ChannelBean channel = list.get(position);
            currentId = channel.getId();
            // Only pages other than the selected one are told they are hidden; for example, with
            // ids 5, 7 and 9 and position 1 selected, currentId is 7 and pages 5 and 9 get
            // onHiddenChanged(true). The selected page gets no call here.
            for (ChannelBean bean : list) {
                if (currentId == bean.getId()) {
                    continue;
                }
                Fragment fragment = mChildFragmentManager.findFragmentByTag(String.valueOf(bean.getId()));
                if (fragment != null) {
                    fragment.onHiddenChanged(true);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Builds one title per channel in the shared list plus the line indicator under the selected
     * tab.
     */
    class CustomNavigatorAdapter extends CommonNavigatorAdapter {
        private List<ChannelBean> mChannels;

        public CustomNavigatorAdapter(List<ChannelBean> channels) {
            mChannels = channels;
        }

        @Override
        public int getCount() {
            // A null list yields zero tabs instead of failing.
            return mChannels == null ? 0 : mChannels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final ChannelBean channel = mChannels.get(index);
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(MediaNewFragment.this.getContext());
            titleView.setText(channel.getClassName());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // Padding per side: none on the first tab, 15dp on the second and 7dp on every later
            // tab.
            if (index == 0) {
                titleView.setPadding(0, 0, 0, 0);
            } else if (index == 1) {
                int padding = UIUtil.dip2px(context, 15);
                titleView.setPadding(padding, 0, padding, 0);
            } else {
                int padding = UIUtil.dip2px(context, 7);
                titleView.setPadding(padding, 0, padding, 0);
            }

            // In night mode the normal and selected colours are the same grey, so only the
            // indicator line marks the selected tab.
            if (ProjectApplication.isInNightMode()) {
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.t666666));
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.t666666));
            } else {
                // In day mode the selected tab is white and the others are white at alpha 0x99,
                // about 60 percent opacity.
                titleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.white));
                titleView.setNormalColor(Color.parseColor("#99FFFFFF"));
            }

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting the page also fires onPageSelected when the index changes, so the
                    // other pages are told they are hidden.
                    mViewPager.setCurrentItem(index);
                }
            });
            titleView.setGravity(Gravity.CENTER);
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(MediaNewFragment.this.getContext());
            // The colour comes from the "themeColor" preference, with THEME_COLOR_BLUE as the
            // default, and is read each time the indicator is rebuilt.
            indicator.setColors(PreferencesUtil.getIntPreferences(MediaNewFragment.this.getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));
            // With MODE_EXACTLY the line is a fixed 12dp wide and 4dp high, whatever the title
            // width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setRoundRadius(4);
            indicator.setLineWidth(DensityUtil.dip2px(12));
            indicator.setLineHeight(DensityUtil.dip2px(4));
            return indicator;
        }
    }

    /**
     * Call before initView to change the first request; later calls only take effect on the next
     * onChannelChange.
     */
    public void setType(String type) {
        this.type = type;
    }
}
