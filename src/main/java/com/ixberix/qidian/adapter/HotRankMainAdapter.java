/*
 * Supplies a vlayout section of exactly two rows. Row 0 is an endlessly paged banner carousel fed
 * from the HotRankBean's banners, and row 1 is a TabLayout over a fixed-height ViewPager of
 * ranking fragments. Binding splits rows by comparing the position with TOP_COUNT, and
 * getItemViewType maps the same split to view types 1 and 2, which onCreateViewHolder inflates.
 * The fragment pager adapter is built once and kept across rebinds, and page selections go to an
 * optional PagerChangeListener.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixberix.qidian.bean.HotRankBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.hotline.ranking.HotRankPagerFragment;
import com.ixberix.qidian.util.NewsListUtil;
import com.google.android.material.tabs.TabLayout;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class HotRankMainAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private FragmentManager fragmentManager;
    private HotRankBean hotRankBean;

    private List<HotRankPagerFragment> fragments;

    private LayoutInflater mInflater;

    private boolean isStick = false; //是否吸顶了

    /**
     * Number of banner rows ahead of the pager row; item count, view type and binding all derive
     * from it.
     */
    private int TOP_COUNT = 1;

    /**
     * Holds the most recently bound holder of each row.
     */
    private MainViewHolder mainViewHolder;

    private PageViewHolder pageViewHolder;

    /**
     * Created on the first bind of the pager row and reused afterwards, so the fragments are never
     * handed to a second adapter.
     */
    private PagerAdapter adapter;

    private PagerChangeListener pagerChangeListener;

    private int statusBarHeight;

    /**
     * Pager page restored on bind when it is positive; 0 is skipped.
     */
    private int lastItem;

    public void setPagerChangeListener(PagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    private List<String> titles;

    /**
     * Height in pixels forced onto the fragment pager in the pager row.
     */
    private int height;


    public HotRankMainAdapter(Context context, FragmentManager fragmentManager, List<String> titles, List<HotRankPagerFragment> fragments, int height, HotRankBean hotRankBean) {
        this.height = height;
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.fragments = fragments;
        this.mInflater = LayoutInflater.from(context);
        this.hotRankBean = hotRankBean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the banner row; every other type gets the tab-and-pager layout.
        if (viewType == 1) {
            return new MainViewHolder(View.inflate(parent.getContext(), R.layout.item_banner, null));
        } else {
            return new PageViewHolder(View.inflate(parent.getContext(), R.layout.item_hot_page, null));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position < TOP_COUNT) {
            mainViewHolder = (MainViewHolder) holder;
            List<NewsListBean> banners = hotRankBean.getBanners();

            // Sizes the banner pager from the 16 and 9 passed to MyViewUtil.setViewRatio.
            MyViewUtil.setViewRatio(mInflater.getContext(), mainViewHolder.viewPager, 16, 9);

            // setData swaps the list and notifies, so the page count becomes banners.size() * 100.
            mainViewHolder.myAdapter.setData(banners);
            // Keeps three pages alive on each side of the current one, with 20 px between pages.
            mainViewHolder.viewPager.setOffscreenPageLimit(3);
            mainViewHolder.viewPager.setPageMargin(20);
            // Starts on page 1 of the repeated range, which maps to banner 1 % size.
            mainViewHolder.viewPager.setCurrentItem(1);

        } else {

            pageViewHolder = (PageViewHolder) holder;

            if (adapter == null) {
                adapter = new HotRankPagerAdapter(fragmentManager, titles, fragments);
            }
            // Reattaches the shared adapter to this holder's pager and refreshes it before the
            // tabs are linked.
            pageViewHolder.mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // setupWithViewPager builds tabs from the pager's adapter and keeps tab selection and
            // page in step.
            pageViewHolder.tabLayout.setupWithViewPager(pageViewHolder.mViewPager);
            if (lastItem > 0) {
                pageViewHolder.mViewPager.setCurrentItem(lastItem);
            }


            // Forces the fragment pager to the height given in the constructor.
            ViewGroup.LayoutParams layoutParams = pageViewHolder.mViewPager.getLayoutParams();
            layoutParams.height = height;
            pageViewHolder.mViewPager.setLayoutParams(layoutParams);

            pageViewHolder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (pagerChangeListener != null) {
                        pagerChangeListener.pagerChange(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // One banner row plus the pager row, so 2.
        return TOP_COUNT + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 1 (banner) and position 1 is type 2 (pager).
        if (position < TOP_COUNT) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks both rows in a single column.
        return new LinearLayoutHelper();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        MyAdapter myAdapter;
        ViewPager viewPager;

        public MainViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            // Starts empty, so the pager has no pages until onBindViewHolder supplies banners.
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }
    }

    class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        // repeats the banners to allow endless paging
        @Override
        public int getCount() {
            // With 3 banners the pager has 300 pages. An empty list gives 0 pages, so
            // instantiateItem, which takes the position modulo the size, is not called.
            return list.size() * 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity decides
            // ownership.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the repeated page back to a banner; for example, page 157 with 3 banners shows
            // banner 1.
            position = position % list.size();
            View view = mInflater.inflate(R.layout.item_newslist_page, container, false);
            TextView tvState = (TextView) view.findViewById(R.id.tv_state);
            RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.rl_main);
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);


            MyViewUtil.setViewRatio(mInflater.getContext(), ivImage, 16, 16, 9);
            MyViewUtil.setViewRatio(mInflater.getContext(), rlMain, 16, 16, 9);

            // Takes the first picture URL, so every banner needs at least one.
            MyGlideUtils.loadIv(mInflater.getContext(), list.get(position).getListPicUrl().get(0), ivImage);

            NewsListUtil.setNewsJump(view, list.get(position));
            NewsListUtil.setNewsTopMark(view, list.get(position).getMark());

            // Items whose list type is 11 show tv_state; all others hide it.
            if (list.get(position).getListType() == 11) {
                tvState.setVisibility(View.VISIBLE);
            } else {
                tvState.setVisibility(View.GONE);
            }

            tvTitle.setText(list.get(position).getTitle());


            // The page must be added to the container before it is returned, as PagerAdapter
            // expects of instantiateItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setData(List<NewsListBean> list) {
            // Keeps the given list rather than a copy, then notifies so that getCount is
            // recomputed.
            this.list = list;
            this.notifyDataSetChanged();

            LogUtil.d("notify");

        }
    }


    class PageViewHolder extends RecyclerView.ViewHolder {

        public TabLayout tabLayout;
        public ViewPager mViewPager;
        public RelativeLayout rlVpContainer;

        public PageViewHolder(View view) {
            super(view);
            mViewPager = view.findViewById(R.id.viewpager);
            rlVpContainer = view.findViewById(R.id.rl_vp_container);
            tabLayout = view.findViewById(R.id.tablayout);
        }
    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        MyAdapter myAdapter;
        ViewPager viewPager;

        /**
         * Same banner pager setup as MainViewHolder, but on an AbstractViewHolder.
         */
        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Receives the index of the page selected in the pager row.
     */
    public interface PagerChangeListener {
        void pagerChange(int position);
    }
}
