/*
 * Binds recommendation rows of list type 19 to a title, a "more" button and a horizontally paged
 * strip of TV pages. Each holder owns a MyAdapter attached to its ViewPager once. onBindViewHolder
 * swaps in the row's nested list via setData and resets the pager to page 0. It then posts a
 * RecommendInitEvent carrying that live ViewPager, the adapter position and the row id, so
 * subscribers receive the pager after it has its data. Tapping a page or the "more" button posts a
 * MedioTabEvent with tab value 1; the page tap also adds the entry's id.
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
import com.ixberix.qidian.eventbus.MedioTabEvent;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐页面--电视精选
 */
public class RecommendTVListAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Creates a new delegate that inflates Views using
     * the given {@code LayoutInflater}.
     *
     * @param inflater the inflater used to inflate Views
     */
    public RecommendTVListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Accepts only NewsListBean entries whose list type is 19.
        return item.getClass().isAssignableFrom(NewsListBean.class) && (((NewsListBean) item).getListType() == 19);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_tvlist_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Not recyclable, so the pager, its adapter and the event posted below stay tied to this
        // row.
        holder.setIsRecyclable(false);
        final NewsListBean bean = (NewsListBean) items.get(position);
        subscriptionViewHolder.tv_title.setText(bean.getTitle());
        final List<NewsListBean> list = bean.getmNewsList();
        viewPager = subscriptionViewHolder.viewPager;
        // Posts tab value 1 with no id. Page taps in MyAdapter post the same tab value with an
        // entry id.
        subscriptionViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MedioTabEvent(1));
            }
        });
        // The row title gets its own jump from the row bean, separate from the per-page handlers.
        NewsListUtil.setNewsJump(subscriptionViewHolder.tv_title, bean);
        subscriptionViewHolder.myAdapter.setData(list);
        // Up to 20 pages on each side stay alive. Rows with up to 21 entries keep all their pages,
        // so swiping doesn't re-create them.
        subscriptionViewHolder.viewPager.setOffscreenPageLimit(20);
        // ViewPager reads this margin in pixels: a 20 px gap between pages.
        subscriptionViewHolder.viewPager.setPageMargin(20);
        subscriptionViewHolder.viewPager.setCurrentItem(0);
        // Posted last, after the data and the current item are set. Each re-bind of this row posts
        // a new event with the same pager.
        RecommendInitEvent event = new RecommendInitEvent();
        event.viewPager = subscriptionViewHolder.viewPager;
        event.pagerPosition = position;
        event.id = bean.getId();
        EventBus.getDefault().post(event);

    }

    /**
     * Overwritten with the holder's pager on each bind, so it points to the pager of the row bound
     * most recently.
     */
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
            // Empty until the first bind, so the pager shows no pages before setData runs.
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
         * The page is 176 units against the window width from DensityUtil.px2dip. With a converted
         * width of 360, it takes 176/360 ≈ 0.49 of the pager, about two pages at once. Every
         * position gets the same width.
         */
        @Override
        public float getPageWidth(int position) {
            final float pageWidth = DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
            return 176 / pageWidth;
        }

        /**
         * Inflates one page, fills it from the bean at this position, adds it to the container and
         * returns the view itself as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final NewsListBean newsListBean = list.get(position);
            View view = mInflater.inflate(R.layout.item_tv_list_recommend, container, false);
            ImageView iv_pic = view.findViewById(R.id.iv_pic);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_icon_title = view.findViewById(R.id.tv_icon_title);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            // The first URL fills the large picture with corner radius 15, and the second fills
            // the small center-cropped icon. With one URL only the picture loads; with none,
            // neither loads.
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() >= 1)
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), newsListBean.getListPicUrl().get(0), iv_pic, 15);
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() >= 2)
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), newsListBean.getListPicUrl().get(1), iv_icon);
            // The larger text shows the description and the icon caption shows the title.
            tv_title.setText(list.get(position).getNewsDescription());
            tv_icon_title.setText(list.get(position).getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens nothing directly: it posts tab value 1 with the id of the bean
                    // captured for this page.
                    EventBus.getDefault().post(new MedioTabEvent(1, newsListBean.getId()));
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as stale, so notifyDataSetChanged from setData destroys and
            // re-creates all pages from the new list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Keeps the caller's list reference and notifies the pager, which re-reads getCount and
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
         * position is the offset from the current page in page widths. Between −1 and 1 the scale
         * runs linearly from 1 at 0 down to 0.85 at the edges. For example, −0.5 gives 0.925 and a
         * shift of +1.85 px. Pages past 1 are held at 0.85.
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
     * Both startScroll overloads substitute mDuration (1500 ms by default, changeable through
     * setmDuration) for the requested duration, so scrolls it drives all run for the same time.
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
