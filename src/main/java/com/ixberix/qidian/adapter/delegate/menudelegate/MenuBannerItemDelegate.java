/*
 * Renders a header banner row for a MenuVpBean: a swipeable pager of news pictures with a column
 * of dot indicators. On bind, the bean's news list feeds a new MyAdapter. The same list also
 * decides how many dots are inflated. A page-change listener repaints the dots, marking the
 * selected page white and the others light grey. Each page is inflated on demand by MyAdapter and
 * opens its news item on tap, after posting a NewsJumpEvent. An empty or null list hides both the
 * pager and the indicator.
 */
package com.ixberix.qidian.adapter.delegate.menudelegate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.bean.MenuVpBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.NewsJumpEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.qqSlidingMenu.SlidingViewPager;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

public class MenuBannerItemDelegate extends AdapterDelegate<List> {

    public MenuBannerItemDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * True when the item's class is MenuVpBean or a supertype of it. A subclass of MenuVpBean does
     * not match.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        if (o.getClass().isAssignableFrom(MenuVpBean.class)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageShowViewHolder(mInflater.inflate(R.layout.item_menu_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final ImageShowViewHolder itemHolder = (ImageShowViewHolder) holder;
        MenuVpBean menuVpBean = (MenuVpBean) items.get(position);

        final LinearLayout llIndicator = itemHolder.llIndicator;
        final ViewPager vp_news = itemHolder.vp_news;
        // The pager is resized on every bind, before its adapter is set, so the pages are laid out
        // against the final height.
        MyViewUtil.setViewRatio(mInflater.getContext(), vp_news, 12, 5);

        final List<NewsListBean> list = menuVpBean.getList();
        // A null list is treated like an empty one, and both hide the banner. This check also
        // keeps MyAdapter from ever getting a zero-size list, which would make its modulo divide
        // by zero.
        if (list != null && list.size() > 0) {
            MyAdapter adapter = new MyAdapter(list);
            adapter.setData(list);
            // Keeps up to three pages on each side of the current one alive, so short swipes reuse
            // built pages instead of re-inflating them.
            vp_news.setOffscreenPageLimit(3);
            vp_news.setPageMargin(10);
            vp_news.setCurrentItem(0);
            llIndicator.setVisibility(View.VISIBLE);
            vp_news.setVisibility(View.VISIBLE);

            // A recycled holder still carries the dots of its previous banner. Clearing them first
            // keeps the dot count equal to the new list size; for example, 5 old dots plus a new
            // list of 3 would otherwise show 8.
            if (llIndicator.getChildCount() > 0) {
                llIndicator.removeAllViews();
            }
            // One 10×10 dot per news item is added, spaced 10 apart vertically. Each dot's id and
            // tag are set to its index.
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                View view = mInflater.inflate(R.layout.dot, null);
                view.setId(i);
                view.setTag(i);
                params.setMargins(0, 10, 0, 0);
                if (i == 0) {
                    // mutate() gives each dot its own drawable state. Without it, dots inflated
                    // from the same layout share one background, and coloring one would recolor
                    // them all. Dot 0 starts white because page 0 is shown first.
                    GradientDrawable bgShape = (GradientDrawable) view.getBackground().mutate();
                    bgShape.setColor(Color.parseColor("#ffffff"));
                } else {
                    GradientDrawable bgShape = (GradientDrawable) view.getBackground().mutate();
                    bgShape.setColor(Color.parseColor("#ededed"));
                }
                view.setLayoutParams(params);
                llIndicator.addView(view);
            }
            // The adapter is set only after the dots exist, so the first selection callback finds
            // a full indicator.
            vp_news.setAdapter(adapter);
            vp_news.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < llIndicator.getChildCount(); i++) {
                        View childAt = llIndicator.getChildAt(i);
                        if (i == position) {
                            GradientDrawable bgShape = (GradientDrawable) childAt.getBackground();
                            bgShape.setColor(Color.parseColor("#ffffff"));
                        } else {
                            GradientDrawable bgShape = (GradientDrawable) childAt.getBackground();
                            bgShape.setColor(Color.parseColor("#ededed"));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });


        } else {
            // Hides both views rather than removing them, so a later bind with data can show them
            // again.
            llIndicator.setVisibility(View.GONE);
            vp_news.setVisibility(View.GONE);
        }

    }

    /**
     * Pager adapter whose pages map one-to-one onto the news list. Each page view is also its own
     * key object.
     */
    class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough to pair a view with its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount equals the list size, so the position is already in range and the modulo
            // leaves it unchanged. For example, size 3 and position 2 gives pos 2.
            final int pos = position % list.size();
            View view = mInflater.inflate(R.layout.item_newslist_page,
                    container, false);
            TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
            RelativeLayout rlMain = (RelativeLayout) view
                    .findViewById(R.id.rl_main);
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
            iv_back.setVisibility(View.GONE);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_online = (TextView) view.findViewById(R.id.tv_online);
            // Each news item needs at least one picture URL; an empty picture list throws here.
            Glide.with(mInflater.getContext()).load(list.get(pos).getListPicUrl().get(0)).centerCrop().into(ivImage);

            MyViewUtil.setViewRatio(mInflater.getContext(), ivImage, 16, 12, 5);
            final NewsListBean newsListBean = list.get(pos);
            // The NewsJumpEvent is posted to the default EventBus before the jump starts. The jump
            // uses the item captured for this page, not the pager's current position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new NewsJumpEvent());

                    NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);

                }
            });
            NewsListUtil.setNewsTopMark(view, list.get(pos).getMark());
            // The state label appears only for list type 11. The online label appears only for
            // types 302, 304, 305 and 306. The page title is always hidden.
            if (list.get(pos).getListType() == 11) {
                tv_state.setVisibility(View.VISIBLE);
            } else {
                tv_state.setVisibility(View.GONE);
            }
            if (list.get(pos).getListType() == 304 || list.get(pos).getListType() == 305
                    || list.get(pos).getListType() == 302 || list.get(pos).getListType() == 306) {
                tv_online.setVisibility(View.VISIBLE);
            } else {
                tv_online.setVisibility(View.GONE);
            }

            tv_title.setVisibility(View.GONE);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view returned by instantiateItem, so casting it back and
            // removing it undoes the addView there.
            container.removeView((View) object);
        }

        /**
         * Replaces the backing list and calls notifyDataSetChanged so an attached pager recounts
         * its pages.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Caches the pager, the indicator column and an image view from the banner layout for reuse
     * across binds.
     */
    static class ImageShowViewHolder extends AbstractViewHolder {
        public SlidingViewPager vp_news;
        public LinearLayout llIndicator;
        public ImageView iv_image;

        public ImageShowViewHolder(View itemView) {
            super(itemView);
            vp_news = (SlidingViewPager) getView(R.id.vp_news);
            llIndicator = (LinearLayout) getView(R.id.llIndicator);
            iv_image = (ImageView) getView(R.id.iv_image);
        }
    }


}
