/*
 * Binds recommendation rows of list type 21 to a horizontally paged strip: each entry of the row's
 * nested list becomes a narrow ViewPager page showing a rounded picture, a title and a source.
 * Tapping a page passes its bean to NewsListUtil.setNewsJump. Each holder builds its own MyAdapter
 * over an empty list and attaches it once; onBindViewHolder then swaps in the row's list through
 * setData. That call's notifyDataSetChanged, together with POSITION_NONE, rebuilds the pages. The
 * class also declares a page transformer that shrinks side pages and a Scroller that forces one
 * fixed scroll duration.
 */
package com.ixberix.qidian.adapter.delegate.media.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * 推荐页面广播精选首位
 */
public class RecommendRadioMoreListAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Creates a new delegate that inflates Views using
     * the given {@code LayoutInflater}.
     *
     * @param inflater the inflater used to inflate Views
     */
    public RecommendRadioMoreListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * Accepts only NewsListBean entries with list type 21; other entries are left to the sibling
     * delegates.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && (((NewsListBean) item).getListType() == 21);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_radiolist_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Not recyclable, so the pager and adapter built for this row are not reused at another
        // position.
        holder.setIsRecyclable(false);
        NewsListBean newsListBean_VP = (NewsListBean) items.get(position);
        List<NewsListBean> list = newsListBean_VP.getmNewsList();
        viewPager = subscriptionViewHolder.viewPager;
        // Replaces the adapter's list with this row's list and refreshes the pager before the
        // settings below are applied.
        subscriptionViewHolder.myAdapter.setData(list);
        // Keeps up to 20 pages on each side of the current one alive. For rows of up to 21
        // entries, swiping therefore doesn't destroy and re-create pages.
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(20);
        // ViewPager takes the margin in pixels, so the gap is 8 px whatever the screen density.
        subscriptionViewHolder.viewPager.setPageMargin(8);
        // Returns the strip to its first page on every bind.
        subscriptionViewHolder.viewPager.setCurrentItem(0);


    }

    ViewPager viewPager;

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        TextView tv_title;
        TextView tv_more;
        ImageView iv_news_shape;
        ViewPager viewPager;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.vp_recommend);
            tv_title = view.findViewById(R.id.tv_title);
            tv_more = view.findViewById(R.id.tv_more);
            iv_news_shape = view.findViewById(R.id.iv_news_shape);
            // Starts with an empty list, so getCount() is 0 until onBindViewHolder calls setData.
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }
    }


    public class MyAdapter extends PagerAdapter {

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        List<NewsListBean> list;

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * The page is 146 units wide against the window width converted by DensityUtil.px2dip. If
         * that conversion yields 360, the page takes 146/360 ≈ 0.41 of the pager, so about two and
         * a half pages show at once. The value doesn't depend on position.
         */
        @Override
        public float getPageWidth(int position) {
            final float pageWidth = DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
            return 146 / pageWidth;
        }

        /**
         * Inflates one page and fills it from the bean at this position. It adds the page to the
         * container, as PagerAdapter requires, and returns the view itself as the page key that
         * isViewFromObject compares against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            NewsListBean newsListBean = list.get(position);
            View view = mInflater.inflate(R.layout.item_radio_list_recommend, container, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_des = view.findViewById(R.id.tv_des);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);

            // The icon loads only when the bean has at least one picture URL, using the first one
            // with corner radius 8. Otherwise iv_icon keeps what the layout gives it.
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0)
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), newsListBean.getListPicUrl().get(0), iv_icon, 8);
            tv_title.setText(list.get(position).getTitle());
            tv_des.setText(list.get(position).getFrom());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
         * pages are destroyed and re-created from the current list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Stores the given list reference, then notifies the pager so it re-reads getCount and
         * rebuilds its pages.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        /**
         * position is the page's offset from the current page in page widths. From −1 to 1 the
         * scale falls linearly from 1 at the centre to 0.85 at the edges. For example, at 0.5 it
         * is 0.85 + 0.15 × 0.5 = 0.925, with a shift of −1.85 px. Pages beyond 1 stay at 0.85.
         */
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position <= 1) { // (-Infinity,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = 0.85f + (1 - 0.85f) * (1 - Math.abs(position));
                page.setScaleX(scaleFactor);
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2f);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2f);
                }
                page.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setScaleX(0.85f);
                page.setScaleY(0.85f);
            }
        }
    }

    /**
     * Both startScroll overloads pass mDuration (1500 ms unless setmDuration changes it) in place
     * of any requested duration, so every scroll this Scroller drives takes the same time.
     */
    public class FixedSpeedScroller extends Scroller {
        //默认时长
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }
}
