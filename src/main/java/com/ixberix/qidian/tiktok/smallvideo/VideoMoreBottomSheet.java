/*
 * Builds and shows a bottom-sheet dialog with two swipeable tabs: a detail page (cover, title,
 * episode count and description) and a paged episode grid. The grid splits episodes into groups of
 * 30, and each group gets its own indicator title, its own 6-column page and its own adapter. show
 * inflates the layout, wires both pagers and indicators, then binds the bean. Binding sets the
 * episode total and rebuilds the group titles, indicator and pager from it. The shared
 * current-episode and total fields drive the group ranges, the initially selected group, and the
 * highlight pushed into every group adapter.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixberix.qidian.adapter.VideoEpisodeAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.widget.WrapContentHeightViewPager;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A new dialog and a fresh view tree are created on each show call that finds no dialog showing,
 * and the view fields are reassigned to that tree.
 */
public class VideoMoreBottomSheet {
    private final Activity mActivity;
    private BottomSheetDialog mDialog;

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvEpisodeCount;
    private TextView mTvIntro;
    private SkinMagicIndicator mMagicIndicator;
    private WrapContentHeightViewPager mViewPager;
    private LinearLayout mLlIntro;
    private LinearLayout mLlEpisodes;
    private SkinMagicIndicator mMagicIndicatorGroup;
    private WrapContentHeightViewPager mGroupViewPager;
    private ViewPager.OnPageChangeListener mGroupPageListener;

    /**
     * These two lists are parallel and indexed by group. A page slot stays null until the pager
     * first instantiates that group, while every adapter is created eagerly so episode changes
     * reach groups not yet shown.
     */
    private final List<View> mGroupPages = new ArrayList<>();
    private final List<VideoEpisodeAdapter> mGroupAdapters = new ArrayList<>();
    private final List<String> mTabTitles = new ArrayList<>();
    private final List<String> mGroupTitles = new ArrayList<>();
    private int mCurrentTab = 0;
    private int mCurrentGroup = 0;
    /**
     * This is a 1-based episode number, and it picks the initially selected group in
     * initGroupPager.
     */
    private int mCurrentEpisode = 1;
    /**
     * This is used until bindData or setTotalEpisodes supplies a positive count, so with no count
     * from the bean the grid shows 88 episodes in three groups.
     */
    private int mTotalEpisodes = 88;
    private OnEpisodeClickListener mListener;

    public interface OnEpisodeClickListener {
        void onEpisodeClick(int episodeIndex);
    }

    /**
     * Tab order matters: initContentPager maps index 0 to the detail layout and every other index
     * to the episode layout.
     */
    public VideoMoreBottomSheet(Activity mActivity) {
        this.mActivity = mActivity;
        mTabTitles.add("简介");
        mTabTitles.add("选集");
    }

    public void setOnEpisodeClickListener(OnEpisodeClickListener listener) {
        this.mListener = listener;
    }

    public void show(NewsListBean bean) {
        // A second call while the sheet is visible is ignored, so the bean passed in that call is
        // not bound.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        View view = View.inflate(mActivity, R.layout.dia_sheet_video_more, null);
        initViews(view);
        // The tab indicator must be set up before bindData. initTabIndicator selects the episode
        // tab, so the sheet opens on the grid.
        initTabIndicator();
        initGroupIndicator();
        initGroupPager();
        // bindData runs after the views exist, so its updateGroupTitles call rebuilds the group
        // indicator and pager with the bean's episode total.
        bindData(bean);
        mDialog = new BottomSheetDialog(mActivity, R.style.DialogTheme);
        mDialog.setContentView(view);
        mDialog.show();
    }

    private void initViews(View view) {
        mMagicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.fl_content);

        mLlIntro = view.findViewById(R.id.ll_intro);
        mLlEpisodes = view.findViewById(R.id.ll_episodes);

        mIvCover = view.findViewById(R.id.iv_cover);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvEpisodeCount = view.findViewById(R.id.tv_episode_count);
        mTvIntro = view.findViewById(R.id.tv_intro);

        mMagicIndicatorGroup = view.findViewById(R.id.magic_indicator_group);
        mGroupViewPager = view.findViewById(R.id.vp_groups);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // This runs last because the content pager adapter hands out mLlIntro and mLlEpisodes,
        // which must already be looked up.
        initContentPager();
    }

    private void initContentPager() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Both pages are views inflated inside the same layout, so they still have a
                // parent. They are detached before being added, because Android throws if a view
                // with a parent is added to another ViewGroup.
                View view = (position == 0) ? mLlIntro : mLlEpisodes;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll and selection are forwarded by hand, keeping the indicator in step with
                // swipes as well as title taps.
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                mMagicIndicator.onPageSelected(position);
            }
        });
    }

    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Titles keep their natural width instead of being stretched across the indicator, and the
        // selected title changes only on selection, not while dragging.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.color_4d000000));
                colorTransitionPagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.t333333));
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(v -> switchTab(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles, so selection shows
                // only through the title color change.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        switchTab(1);
    }

    private void initGroupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mGroupTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.color_4d000000));
                colorTransitionPagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.t333333));
                colorTransitionPagerTitleView.setText(mGroupTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(v -> switchGroup(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mMagicIndicatorGroup.setNavigator(commonNavigator);
        // On the first show this can run with an empty title list; it only resets the group to 0
        // before bindData rebuilds everything.
        switchGroup(0);
    }

    private void initGroupPager() {
        // The page and adapter lists are rebuilt from mGroupTitles, so any page cached from a
        // previous total is dropped along with its adapter.
        mGroupPages.clear();
        mGroupAdapters.clear();
        for (int i = 0; i < mGroupTitles.size(); i++) {
            mGroupPages.add(null);
            mGroupAdapters.add(createGroupAdapter(i));
        }
        if (mGroupPageListener != null) {
            // The old listener is removed first because this method runs again on every title
            // rebuild. Without this, each rebuild would add another listener on the same pager.
            mGroupViewPager.removeOnPageChangeListener(mGroupPageListener);
        }
        mGroupPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicatorGroup.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentGroup = position;
                mMagicIndicatorGroup.onPageSelected(position);
            }
        };
        mGroupViewPager.addOnPageChangeListener(mGroupPageListener);
        mGroupViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mGroupPages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built on first request and cached, so swiping back to a group reuses
                // its RecyclerView and scroll position instead of rebuilding it.
                View view = mGroupPages.get(position);
                if (view == null) {
                    view = createGroupPage(position);
                    mGroupPages.set(position, view);
                }
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        if (mGroupTitles.size() > 0) {
            // This maps the 1-based episode to its group: episode 45 gives (45 - 1) / 30 = 1, the
            // "31-60" group. The clamp keeps an episode past the total, or below 1, on a valid
            // group.
            int currentGroupIndex = (mCurrentEpisode - 1) / 30;
            currentGroupIndex = Math.max(0, Math.min(currentGroupIndex, mGroupTitles.size() - 1));
            mCurrentGroup = currentGroupIndex;
            mGroupViewPager.setCurrentItem(currentGroupIndex, false);
            // The indicator is updated directly because setCurrentItem on a freshly set adapter
            // may not fire onPageSelected. Scrolling with a zero offset also settles the title
            // colors.
            mMagicIndicatorGroup.onPageSelected(currentGroupIndex);
            mMagicIndicatorGroup.onPageScrolled(currentGroupIndex, 0, 0);
        }
    }

    private VideoEpisodeAdapter createGroupAdapter(int groupIndex) {
        List<Integer> data = generateEpisodeData(groupIndex);
        VideoEpisodeAdapter adapter = new VideoEpisodeAdapter(data);
        // The adapter gets its group's first episode, so together with setCurrentEpisode it can
        // work out which cell to highlight.
        adapter.setSelectedGroupStart(getGroupStart(groupIndex));
        adapter.setCurrentEpisode(mCurrentEpisode);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The grid position is turned back into an episode number: position 4 in group 1 gives
            // 31 + 4 = 35. The highlight is updated in every adapter before the listener is told.
            int actualEpisode = getGroupStart(groupIndex) + position;
            setCurrentEpisode(actualEpisode);
            if (mListener != null) {
                mListener.onEpisodeClick(actualEpisode);
            }
        });
        return adapter;
    }

    private View createGroupPage(int groupIndex) {
        RecyclerView recyclerView = new RecyclerView(mActivity);
        // Six columns turn a full 30-episode group into 5 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 6));
        recyclerView.setAdapter(mGroupAdapters.get(groupIndex));
        return recyclerView;
    }

    private List<Integer> generateEpisodeData(int groupIndex) {
        List<Integer> data = new ArrayList<>();
        int start = getGroupStart(groupIndex);
        int end = getGroupEnd(groupIndex);
        // This covers an inclusive range, so with 88 episodes group 2 holds 61 through 88, which
        // is 28 items.
        for (int i = start; i <= end; i++) {
            data.add(i);
        }
        return data;
    }

    private int getGroupStart(int groupIndex) {
        return groupIndex * 30 + 1;
    }

    private int getGroupEnd(int groupIndex) {
        // The last group is clamped to the total, so it can be shorter than 30.
        return Math.min((groupIndex + 1) * 30, mTotalEpisodes);
    }

    private void switchTab(int position) {
        mCurrentTab = position;
        if (mViewPager != null) {
            // setCurrentItem is skipped when the pager is already on that page. The indicator
            // below is still updated directly, because no page-change callback fires in that case.
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position);
            }
        }
        mMagicIndicator.onPageSelected(position);
        mMagicIndicator.onPageScrolled(position, 0, 0);
    }

    private void switchGroup(int position) {
        mCurrentGroup = position;
        if (mGroupViewPager != null) {
            if (mGroupViewPager.getCurrentItem() != position) {
                mGroupViewPager.setCurrentItem(position);
            }
        }
        if (mMagicIndicatorGroup != null) {
            // The null check covers calls made before initViews has run, such as from a rebuild
            // triggered while no views exist.
            mMagicIndicatorGroup.onPageScrolled(position, 0, 0);
            mMagicIndicatorGroup.onPageSelected(position);
        }
    }

    private void bindData(NewsListBean bean) {
        if (bean == null) return;
        // The length of the drama episode list takes priority over the count field. If neither is
        // positive, the previous total stays, which is the default of 88 or a value set earlier.
        if (bean.getDramaEpisodes() != null && bean.getDramaEpisodes().size() > 0) {
            mTotalEpisodes = bean.getDramaEpisodes().size();
        } else if (bean.getEpisodeCounts() > 0) {
            mTotalEpisodes = bean.getEpisodeCounts();
        }
        mTvTitle.setText(bean.getTitle());
        mTvEpisodeCount.setText("全 " + mTotalEpisodes + " 集");
        // An empty or missing description leaves whatever text the inflated layout already has.
        if (bean.getNewsDescription() != null && !bean.getNewsDescription().isEmpty()) {
            mTvIntro.setText(bean.getNewsDescription());
        }
        if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
            // 7 dp is turned into pixels for the corner radius; at density 3.0 that is 21 px. Only
            // the first image in the list is used as the cover.
            int radius = (int) (7 * mActivity.getResources().getDisplayMetrics().density);
            Glide.with(mActivity)
                    .load(bean.getListPicUrl().get(0))
                    .placeholder(R.mipmap.iv_short_bg)
                    .transform(new RoundedCorners(radius))
                    .into(mIvCover);
        }
        // This must come after mTotalEpisodes is set, since the group ranges and count come from
        // it.
        updateGroupTitles();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setTotalEpisodes(int total) {
        // Calling this before show only refreshes the title list. The next show then starts from
        // that total unless the bean supplies another.
        this.mTotalEpisodes = total;
        updateGroupTitles();
    }

    public void setCurrentEpisode(int episode) {
        this.mCurrentEpisode = episode;
        // Only the highlight changes; the visible group page is not switched to the group that
        // holds the new episode.
        if (mGroupAdapters != null) {
            for (VideoEpisodeAdapter adapter : mGroupAdapters) {
                if (adapter != null) {
                    adapter.setCurrentEpisode(episode);
                }
            }
        }
    }

    private void updateGroupTitles() {
        mGroupTitles.clear();
        if (mTotalEpisodes <= 0) return;
        // This is ceiling division by 30: a total of 88 gives (88 + 29) / 30 = 3 groups, and a
        // total of 30 gives exactly 1. A zero or negative total leaves no groups.
        int groupCount = (mTotalEpisodes + 29) / 30;
        for (int i = 0; i < groupCount; i++) {
            int start = getGroupStart(i);
            int end = getGroupEnd(i);
            mGroupTitles.add(start + "-" + end);
        }
        // The indicator and group pager exist only after show has looked up the views, so they are
        // rebuilt only from then on.
        if (mMagicIndicatorGroup != null) {
            initGroupIndicator();
            initGroupPager();
        }
    }
}
