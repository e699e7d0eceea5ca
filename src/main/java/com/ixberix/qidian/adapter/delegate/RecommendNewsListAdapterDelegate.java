/*
 * Renders NewsListBean rows with list type 101 as a header (picture or title) above a horizontal
 * ViewPager of the bean's recommended items. Each bind hands that list to the holder's own
 * MyAdapter and resets the pager to page 0. It also posts a RecommendInitEvent with the pager, row
 * position and bean id on the default EventBus for subscribers to act on. MyAdapter inflates one
 * item_list_recommend page per item, narrow enough that several fit across the screen. Header and
 * page taps go through NewsListUtil with the mHome value from setmHome. FixedSpeedScroller and
 * ZoomOutPageTransformer are helper classes for a fixed scroll duration and page scaling.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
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

public class RecommendNewsListAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Overwritten on every bind, so it holds the pager of the most recently bound row.
     */
    ViewPager viewPager;
    private OnCustomClickListener mListener;
    /**
     * Passed to NewsListUtil.setNewsJumpWithSearchOrHome for the header and for every page; it
     * stays null until setmHome is called.
     */
    private String mHome;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public RecommendNewsListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // Matches only when the item's runtime class is NewsListBean (or a supertype) and its list
        // type is 101; other NewsListBean rows are not claimed here.
        Object object = items.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object)
                .getListType() == 101;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(
                mInflater.inflate(R.layout.item_newslist_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int pagerPosition,
            @NonNull RecyclerView.ViewHolder h, @Nullable List<Object> payloads) {
        RecommendSubscriptionViewHolder holder = (RecommendSubscriptionViewHolder) h;
        // Keeps this holder out of RecyclerView's recycled pool, so each row's ViewPager and its
        // pages stay with that row instead of being reused for another one.
        holder.setIsRecyclable(false);
        NewsListBean newsListBean = (NewsListBean) items.get(pagerPosition);
        holder.tv_title.setText(newsListBean.getTitle());
        List<NewsListBean> recommends = newsListBean.getmNewsList();

        viewPager = holder.viewPager;
        // The picture replaces the title only when the first URL is non-blank after trimming, e.g.
        // a list holding just " " falls back to the title. INVISIBLE rather than GONE keeps the
        // title's space in the layout.
        if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0
                && newsListBean.getListPicUrl().get(0).trim().length() > 0) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            MyGlideUtils
                    .loadIv(mInflater.getContext(), newsListBean.getListPicUrl().get(0), holder.iv_icon);
            holder.tv_title.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.VISIBLE);
        }

        // The whole header area and the title text each get their own tap target.
        NewsListUtil.setNewsJumpWithSearchOrHome(holder.ll_top, newsListBean, "", mHome);
        NewsListUtil.setNewsJump(holder.tv_title, newsListBean);

        // setData swaps the page list and notifies the pager; with getItemPosition returning
        // POSITION_NONE every page is rebuilt from the new list.
        holder.myAdapter.setData(recommends);
        // Keeps up to 20 pages on each side of the current one alive instead of destroying them,
        // and leaves a 20-pixel gap between pages.
        holder.viewPager.setOffscreenPageLimit(20);
        holder.viewPager.setPageMargin(20);
        // Each bind starts the pager at the first recommendation.
        holder.viewPager.setCurrentItem(0);
        RecommendInitEvent r = new RecommendInitEvent();
        r.viewPager = holder.viewPager;
        r.pagerPosition = pagerPosition;
        r.id = newsListBean.getId();
        EventBus.getDefault().post(r);
    }

    /**
     * Each holder builds its own MyAdapter with an empty list and attaches it to its pager once;
     * binding only replaces the data.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        ViewPager viewPager;
        TextView tv_title;
        TextView tv_more;
        MyAdapter myAdapter;
        ImageView iv_icon;
        ImageView iv_news_shape;
        LinearLayout ll_top;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);

            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Pager adapter whose page objects are the inflated views themselves, which is what
     * isViewFromObject compares against.
     */
    public class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override public int getCount() {
            return list.size();
        }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view==o;
        }

        //设置页面宽度占比
        @Override
        public float getPageWidth(int position) {

            // The page width fraction is 176 divided by the window width in dp; on a 360 dp wide
            // window that gives about 0.49, so roughly two pages show at once.
            return 176f / DensityUtil.px2dip(
                    MyViewUtil.getWindowWidth(mInflater.getContext()));
        }

        //填充数据
        @NonNull @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final NewsListBean bean = list.get(position);
            View v = mInflater.inflate(R.layout.item_list_recommend, container, false);
            ImageView iv = v.findViewById(R.id.iv_pic);
            TextView tv_time = v.findViewById(R.id.tv_time);
            TextView tv_times = v.findViewById(R.id.tv_times);
            TextView tv_title = v.findViewById(R.id.tv_title);
            ImageView tv_play = v.findViewById(R.id.tv_play);

            // The picture is loaded with rounded corners (radius argument 15) only when the item
            // has at least one picture URL.
            if (bean.getListPicUrl()!=null && bean.getListPicUrl().size()>0){
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(),bean.getListPicUrl().get(0),iv,15);
            }
            LogUtil.d("pic = " + bean.getTitle() + "---" + bean.getPicNum());
            // A non-empty video time is shown in tv_time. Otherwise tv_time is hidden and the
            // picture count is shown with the "张" suffix when it is 1 or more, e.g. 3 gives "3张".
            // tv_play is hidden in both cases.
            if (bean.getVideoUrl() != null && bean.getVideoUrl().getTime() != null
                    && !bean.getVideoUrl().getTime().equals("")) {
                tv_play.setVisibility(View.GONE);
                tv_times.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(bean.getVideoUrl().getTime());
            } else {
                tv_play.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                tv_times.setVisibility(View.GONE);
                if (bean.getPicNum() >= 1) {
                    tv_times.setVisibility(View.VISIBLE);
                    tv_times.setText(bean.getPicNum() + "张");
                }
            }

            // A push time replaces tv_time's text but does not change its visibility, so it only
            // appears on pages where the video time made tv_time visible.
            if (list.get(position).getPushTime()!=null){
                tv_time.setText(list.get(position).getPushTime());
            }
            tv_title.setText(list.get(position).getTitle());
            NewsListUtil.setNewsJumpWithSearchOrHome(v, list.get(position), "", mHome);
            // The page view must be added to the container and returned, since destroyItem and
            // isViewFromObject both work on that same view.
            container.addView(v);
            return v;
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position,
                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells ViewPager that no existing page is still valid, so
            // notifyDataSetChanged destroys and re-instantiates all of them.
            return POSITION_NONE;
        }

        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }

    /**
     * Scroller that ignores any requested duration and always scrolls over mDuration milliseconds,
     * 1500 by default; both startScroll overloads go through it.
     */
    public class FixedSpeedScroller extends Scroller {
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        /**
         * Only affects scrolls started after the call.
         */
        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    /**
     * Scales pages by their distance from the centre position: at 0 the factor is 1, at ±0.5 it is
     * 0.925, and at ±1 it is 0.85.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MAX_SCALE = 1f;

        public void transformPage(View page, float position) {
            // Pages right of position 1 get MIN_SCALE directly; every other page uses the linear
            // formula.
            if (position <= MAX_SCALE) {
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                page.setScaleX(scaleFactor);
                // Shifts side pages toward the centre by twice the scale factor in pixels: pages
                // to the right move left, pages to the left move right, and the centred page is
                // left in place.
                if (position>0){
                    page.setTranslationX(-2*scaleFactor);
                }else if (position<0){
                    page.setTranslationX(2*scaleFactor);
                }
                page.setScaleY(scaleFactor);

            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }
}
