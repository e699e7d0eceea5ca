/*
 * Renders a RecyclerView row for news items with list type 106 or 253: a title header above a
 * horizontally paging ViewPager of nested news items. Binding gives the row bean's nested list to
 * the holder's MyAdapter, toggles the header's more button and its jump by show type, and resets
 * the pager to page 0. It then posts a RecommendInitEvent with the pager, row position and bean id
 * on the default EventBus. MyAdapter inflates one page per nested bean, with an image that may be
 * a GIF, a title, status badges and a time label, and routes each tap through the shared news jump
 * helper.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Listener and mHome are read when rows are bound and when pages are created, so set them before
 * the list is shown; until then null is passed on.
 */
public class LikeNewsListAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mHome;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public LikeNewsListAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Accepts an item only when NewsListBean is assignable to its runtime class and its list
        // type is 106 or 253; anything else is left to other delegates.
        return o.getClass().isAssignableFrom(NewsListBean.class) && (
                ((NewsListBean) o).getListType() == 106
                        || ((NewsListBean) o).getListType() == 253
        );
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_like, parent, false));
    }

    /**
     * Holds the pager of the most recently bound row; each bind overwrites it.
     */
    ViewPager viewPager ;

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RecommendSubscriptionViewHolder viewholder = (RecommendSubscriptionViewHolder) holder;
        // Keeps RecyclerView from reusing this row's view, and the pager inside it, for other
        // positions.
        holder.setIsRecyclable(false);
        final NewsListBean bean = (NewsListBean) items.get(position);
        viewholder.tv_title.setText(bean.getTitle());
        final List<NewsListBean> list = bean.getmNewsList();
        viewPager = viewholder.viewPager;
        // Show type 0 hides the more button and leaves the header without a jump. Any other value
        // shows the button and makes the whole header open the row bean.
        if(bean.getShowType() == 0){
            viewholder.iv_more.setVisibility(View.GONE);
        }else{
            NewsListUtil.setNewsJumpWithSearchOrHome(viewholder.ll_top, bean, "" , "");
            viewholder.iv_more.setVisibility(View.VISIBLE);
        }
        // Swapping the list into the holder's single adapter is what makes the pager show this
        // row's items. Up to 20 pages are kept alive on each side of the current one, with a 20 px
        // gap between pages.
        viewholder.myAdapter.setData(list);
        viewholder.viewPager.setOffscreenPageLimit(20);
        viewholder.viewPager.setPageMargin(20);
        viewholder.viewPager.setCurrentItem(0);
        // Posted on every bind, including rebinds of the same row, so subscribers can see the same
        // pager and id repeatedly.
        RecommendInitEvent eventBeanRecommend = new RecommendInitEvent();
        eventBeanRecommend.viewPager = viewholder.viewPager;
        eventBeanRecommend.pagerPosition = position;
        eventBeanRecommend.id = bean.getId();
        EventBus.getDefault().post(eventBeanRecommend);
    }

    /**
     * Finds child views once and gives the pager an empty MyAdapter, so it has an adapter before
     * the first bind supplies data.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        TextView tv_title;
        ImageView iv_news_shape;
        TextView iv_more;
        LinearLayout ll_top;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            iv_more = (TextView) itemView.findViewById(R.id.iv_more);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);

        }
    }


    //ViewPager适配器类  gif图需要使用这个
    public class MyAdapter extends PagerAdapter {
        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Page width as a fraction of the pager's width: 176 divided by what
            // DensityUtil.px2dip returns for the window width. If that value is 360, the fraction
            // is 176/360 ≈ 0.49, so about two pages show at once on a pager spanning the window.
            return 176f / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final NewsListBean bean = list.get(position);

            View view = mInflater.inflate(R.layout.item_list_like, container, false);


            //新闻图片
            final ImageView picView = (ImageView) view.findViewById(R.id.iv_pic);
            TextView timeView = (TextView) view.findViewById(R.id.tv_time);
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);

            TextView liveView = (TextView) view.findViewById(R.id.tv_state);
            TextView live2View = (TextView) view.findViewById(R.id.tv_state_1);
            TextView live3View = (TextView) view.findViewById(R.id.tv_state_2);
            ImageView playView = (ImageView) view.findViewById(R.id.tv_play);

            // Prefers the first list picture and falls back to the video's cover URL. With
            // neither, the image view keeps its layout default.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvGifOrPicWithHolder(mInflater.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, picView);
            }else if(bean.getVideoUrl() != null && bean.getVideoUrl().getPicUrl() != null){
                MyGlideUtils.loadIvGifOrPicWithHolder(mInflater.getContext(), bean.getVideoUrl().getPicUrl(), R.mipmap.bg_preloadbig, picView);
            }
            // With a non-empty live state, the badge logic runs and the time label and push time
            // are skipped. A value that matches none of the three known states leaves liveView
            // visible.
            if(bean.getLiveState() != null && bean.getLiveState().length() > 0){
                liveView.setVisibility(View.VISIBLE);
                if (TextUtils.equals("prevLives", bean.getLiveState())) {
                    live2View.setVisibility(View.GONE);
                    liveView.setVisibility(View.GONE);
                    live3View.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals("lives", bean.getLiveState())) {
                    live2View.setVisibility(View.GONE);
                    liveView.setVisibility(View.VISIBLE);
                    live3View.setVisibility(View.GONE);
                }
                if (TextUtils.equals("afterLives", bean.getLiveState())) {
                    live2View.setVisibility(View.VISIBLE);
                    liveView.setVisibility(View.GONE);
                    live3View.setVisibility(View.GONE);
                }
            }else{
                live2View.setVisibility(View.GONE);
                liveView.setVisibility(View.GONE);
                live3View.setVisibility(View.GONE);
                // Without a live state, the play icon is always hidden. The label shows the video
                // duration if it is non-empty, otherwise a picture count with the "张" suffix and
                // its drawables cleared, otherwise nothing.
                if (!(bean.getVideoUrl() == null) && !(bean.getVideoUrl().getTime() == null) && !bean.getVideoUrl().getTime().equals("")) {
                    playView.setVisibility(View.GONE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(bean.getVideoUrl().getTime());
                }else{

                    playView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    if(bean.getPicNum() >= 1){
                        timeView.setCompoundDrawables(null,null,null,null);
                        timeView.setVisibility(View.VISIBLE);
                        timeView.setText(bean.getPicNum()+"张");
                    }
                }
                // A push time replaces the label text but not its visibility, so a label hidden
                // above stays hidden.
                if(list.get(position).getPushTime() != null){
                    timeView.setText(list.get(position).getPushTime());
                }
            }
            titleView.setText(list.get(position).getTitle());
            // Every page uses the shared jump helper with mHome, unlike the long-picture delegate,
            // which can route to a video activity instead.
            NewsListUtil.setNewsJumpWithSearchOrHome(view,  bean, "", mHome);

            // The page is added to the container here and returned as its key; isViewFromObject
            // matches it by identity and destroyItem removes that same view.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
           container.removeView((View) object);
        }

        /**
         * Keeps the given list by reference rather than copying it; it must be non-null because
         * getCount reads its size.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

    }

    //ViewPager过度动画

    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1f;
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            // Offsets up to 1 scale as 0.85 + 0.15 × (1 − |offset|): 0 gives 1.0, ±0.5 gives 0.925
            // and ±1 gives 0.85. Below -1 there is no clamp, so -2 gives 0.70. Offsets above 1 are
            // fixed at 0.85.
            if (position <= 1) {
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

                page.setScaleX(scaleFactor);
                // Side pages are nudged toward the centre by twice the scale factor in pixels. The
                // page at offset 0 keeps whatever translation it had.
                if (position > 0) {
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);

            } else {
                // Scale the page down to MIN_SCALE
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }


    }

}
