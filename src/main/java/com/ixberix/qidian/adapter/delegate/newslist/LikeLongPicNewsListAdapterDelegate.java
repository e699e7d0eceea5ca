/*
 * Renders a RecyclerView row for news items whose list type is 125: a title, source, date and mark
 * above a horizontally paging ViewPager of nested news items. onBindViewHolder hands the row
 * bean's nested list to the holder's MyAdapter, resets the pager to page 0, and posts a
 * RecommendInitEvent on the default EventBus carrying the pager, the row position and the bean id.
 * MyAdapter inflates one page per nested bean, sized as a fraction of the window width. Each page
 * either opens TikTokActivity or goes through the shared news jump helper. ZoomOutPageTransformer
 * scales pages by their offset from the centre.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.eventbus.RecommendInitEvent;
import com.ixberix.qidian.tiktok.TikTokActivity;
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
import net.obvitra.common.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Values given to setListener and setmHome are read when rows are bound and when pages are
 * created, so they need to be set before the list is shown; until then null is passed on.
 */
public class LikeLongPicNewsListAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    /**
     * Passed as the last argument to the news jump helper for pages that do not open the video
     * activity.
     */
    private String mHome;

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public LikeLongPicNewsListAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // True only when NewsListBean is assignable to the item's runtime class and the list type
        // equals 125; every other item is left to other delegates.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 125;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_pic_like, parent, false));
    }

    /**
     * Holds the pager of the most recently bound row; each bind overwrites it.
     */
    ViewPager viewPager ;

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RecommendSubscriptionViewHolder viewholder = (RecommendSubscriptionViewHolder) holder;
        // Marks the holder non-recyclable, so RecyclerView does not hand this row's view and
        // nested pager to another position while the flag is off.
        holder.setIsRecyclable(false);
        final NewsListBean bean = (NewsListBean) items.get(position);
        viewholder.tv_title.setText(bean.getTitle());
        final List<NewsListBean> list = bean.getmNewsList();
        NewsListUtil.setNewsListMark(viewholder.itemView, bean.getNewsListMarkArr());
        viewholder.tv_from.setText(bean.getFrom());
        NewsListUtil.setNewsDate(viewholder.tv_num,bean.getCreateTime());
        // The date is always filled in, but the view stays visible only when the creation time
        // falls on today.
        if(TimeUtil.isToday(bean.getCreateTime())){
            viewholder.tv_num.setVisibility(View.VISIBLE);
        }else{
            viewholder.tv_num.setVisibility(View.GONE);
        }
        NewsListUtil.setLoseListener(viewholder.itemView, bean, position, mListener);
        viewPager = viewholder.viewPager;
        NewsListUtil.setNewsJumpWithSearchOrHome(viewholder.itemView,bean,"","");

        // The holder keeps one adapter for its whole life, so swapping its list here is what makes
        // the pager show the current row's items.
        viewholder.myAdapter.setData(list);
        // Keeps up to 20 pages alive on each side of the current one, so pages in a row of that
        // size are not destroyed and re-inflated while swiping; the margin is a 20 px gap between
        // pages.
        viewholder.viewPager.setOffscreenPageLimit(20);
        viewholder.viewPager.setPageMargin(20);
        viewholder.viewPager.setCurrentItem(0);
        // Posted on every bind, including rebinds of the same row, so subscribers can receive the
        // same pager and id more than once.
        RecommendInitEvent eventBeanRecommend = new RecommendInitEvent();
        eventBeanRecommend.viewPager = viewholder.viewPager;
        eventBeanRecommend.pagerPosition = position;
        eventBeanRecommend.id = bean.getId();
        EventBus.getDefault().post(eventBeanRecommend);
    }

    /**
     * Looks up child views once and attaches a MyAdapter with an empty list, so the pager has an
     * adapter before the first bind supplies data.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        TextView tv_title;
        TextView tv_from;
        ImageView iv_news_shape;
        TextView tv_num;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);

        }
    }


    //ViewPager适配器类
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
            // Width as a fraction of the pager's width: 130 divided by what DensityUtil.px2dip
            // returns for the window width. If that value is 360, the fraction is 130/360 ≈ 0.36,
            // so about 2.8 pages fit across a pager spanning the window.
            return 130f / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final NewsListBean bean = list.get(position);

            View view = mInflater.inflate(R.layout.item_list_pic_like, container, false);


            //新闻图片
            final ImageView picView = (ImageView) view.findViewById(R.id.iv_pic);
            TextView timeView = (TextView) view.findViewById(R.id.tv_time);

            TextView liveView = (TextView) view.findViewById(R.id.tv_state);
            TextView live2View = (TextView) view.findViewById(R.id.tv_state_1);
            TextView live3View = (TextView) view.findViewById(R.id.tv_state_2);
            ImageView playView = (ImageView) view.findViewById(R.id.tv_play);

            // Only the first picture URL is used; with no pictures the image view keeps its layout
            // default.
            if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmapWithHolderFitXY(mInflater.getContext(), bean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, picView, 15);
            }
            // Label precedence: a non-empty video duration first, then a picture count with the
            // "张" suffix and its drawables cleared, otherwise the label is hidden.
            if (!(bean.getVideoUrl() == null) && !(bean.getVideoUrl().getTime() == null) && !bean.getVideoUrl().getTime().equals("")) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(bean.getVideoUrl().getTime());
            }else if(bean.getPicNum() >= 1){
                timeView.setCompoundDrawables(null,null,null,null);
                timeView.setText(bean.getPicNum()+"张");
                timeView.setVisibility(View.VISIBLE);
            }else{
                timeView.setVisibility(View.GONE);
            }
            // A push time replaces the label text from the branches above but not its visibility,
            // so a label hidden there stays hidden.
            if(list.get(position).getPushTime() != null){
                timeView.setText(list.get(position).getPushTime());
            }
            // liveView is made visible first; each of the three known states then shows exactly
            // one badge. Any other non-empty value leaves liveView visible and the other two
            // badges at their layout defaults.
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
            }
            // The choice rests on the first nested item's show type, not this page's: with 25,
            // every page in the row opens the video activity.
            if(list.get(0).getShowType() == 25){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a VideoBean for each nested item and moves the tapped one to
                        // index 0, keeping the rest in order, so starting at index 0 plays the
                        // tapped video first. Tapping page 2 of A, B, C, D gives C, A, B, D.
                        List<VideoBean> mutList = new ArrayList<>();
                        for (int i =0;i<list.size();i++){
                            NewsListBean videoBean = list.get(i);
                            VideoBean mutBean = new VideoBean();
                            mutBean.setId(videoBean.getId()+"");
                            mutBean.setNewsTitle(videoBean.getTitle());
                            mutBean.setVideoUrl(videoBean.getVideoUrl());
                            mutBean.setCreateTime(videoBean.getCreateTime());
                            mutBean.setLikeNum(videoBean.getLikeNum()+"");
                            mutBean.setNewsDescription(videoBean.getNewsDescription());
                            if(i != position){
                                mutList.add(mutBean);
                            }else{
                                mutList.add(0,mutBean);
                            }
                        }
                        TikTokActivity.start(mInflater.getContext(),0,mutList);
                    }
                });
            }else{
                NewsListUtil.setNewsJumpWithSearchOrHome(view, list.get(position), "", mHome);
            }

            // The page is added to the container here and returned as its key; isViewFromObject
            // matches that same object by identity and destroyItem removes it.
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
         * Stores the given list by reference rather than copying it; it must not be null, because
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
            // Offsets up to 1 scale linearly with distance: 0 gives 1.0, ±0.5 gives 0.85 + 0.15 ×
            // 0.5 = 0.925, and ±1 gives 0.85. Offsets below -1 are not clamped, so -2 gives 0.70.
            // Offsets above 1 fall to the else branch and stay at 0.85.
            if (position <= 1) {
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

                page.setScaleX(scaleFactor);
                // Shifts side pages toward the centre by twice the scale factor in pixels:
                // right-hand pages move left and left-hand pages move right. The centred page at
                // offset 0 keeps its current translation.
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
