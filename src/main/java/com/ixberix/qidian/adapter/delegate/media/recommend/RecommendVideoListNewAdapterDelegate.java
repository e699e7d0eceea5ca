/*
 * Renders a row of list type 101 as a horizontal ViewPager strip of video cards. isForViewType
 * claims the row, and the holder builds an empty MyAdapter and attaches it to its pager.
 * onBindViewHolder then hands the row bean's nested news list to that adapter. MyAdapter inflates
 * one card per page with cover, duration, title and a tap that opens the item through
 * NewsListUtil. The delegate keeps the most recently bound ViewPager in a field that every bind
 * overwrites.
 */
package com.ixberix.qidian.adapter.delegate.media.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 推荐模块（视频列表）adapter delegate
 */

public class RecommendVideoListNewAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    public RecommendVideoListNewAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {

        // The element is claimed only when its runtime class accepts NewsListBean under
        // isAssignableFrom and its list type is 101, so the cast below is only reached after the
        // class check passes.
        Object object = items.get(position);
        return object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 101;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_videolist_recommend, parent, false));
    }

    /**
     * Holds the pager of whichever holder was bound last; it is replaced on every bind and is not
     * tied to one row.
     */
    ViewPager viewPager;

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder holder1 = (RecommendSubscriptionViewHolder) holder;
        // A non-recyclable holder keeps its own pager and adapter, so one row's pages are never
        // reused to display another row.
        holder1.setIsRecyclable(false);
        List<NewsListBean> list = ((NewsListBean) items.get(position)).getmNewsList();
        viewPager = holder1.viewPager;
        // setData swaps in the nested list and notifies the adapter, and POSITION_NONE in
        // getItemPosition forces every visible page to be rebuilt from the new data.
        holder1.myAdapter.setData(list);
        // Keeping up to 20 pages alive on each side of the current one spares the pager from
        // destroying and re-inflating cards while the user swipes.
        holder1.viewPager.setOffscreenPageLimit(20);
        holder1.viewPager.setPageMargin(20);
        // Every bind starts the strip at its first card.
        holder1.viewPager.setCurrentItem(0);
    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        ImageView iv_news_shape;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            myAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            viewPager.setAdapter(myAdapter);
        }

    }


    public class MyAdapter extends PagerAdapter {

        List<NewsListBean> list;

        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Returns the page width as a fraction of the pager width, which is 176 divided by the
            // value DensityUtil.px2dip gives for the window width. For example, if that value is
            // 360, then 176 / 360 ≈ 0.49, so about two cards fit on screen at once.
            return (float) 176 / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mInflater.getContext()));
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Because getCount equals list.size(), position is already in range and the modulo
            // leaves it unchanged (3 % 5 = 3).
            final int pos = position % list.size();
            NewsListBean newsListBean = list.get(pos);
            View view = mInflater.inflate(R.layout.item_list_video_recommend, container, false);
            ImageView ivPic = view.findViewById(R.id.iv_pic);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView ivPlay = view.findViewById(R.id.tv_play);
            // The cover is loaded only when the bean carries a video object, and it is drawn with
            // a corner radius of 15.
            if (newsListBean.getVideoUrl() != null) {
                String videoUrl = newsListBean.getVideoUrl().getPicUrl();
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), videoUrl, ivPic, 15);
            }

            // The play icon and duration appear together only when the time text is non-null and
            // non-empty; otherwise both are removed from layout.
            if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getTime() != null && !newsListBean.getVideoUrl().getTime().equals("")) {
                ivPlay.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(newsListBean.getVideoUrl().getTime());
            } else {
                ivPlay.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            tvTitle.setText(list.get(pos).getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);
                }
            });

            // The second check overwrites this one. Every entry, including index 0 and the last
            // entry, ends VISIBLE.
            if (pos == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            if (pos == list.size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            // A PagerAdapter must add the page to the container itself, and the returned view
            // doubles as the key that isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE for every page makes each notifyDataSetChanged discard all
            // current pages and instantiate them again.
            return POSITION_NONE;
        }


        public void setData(List<NewsListBean> list) {
            // The list reference is stored directly, so later changes made to it by the caller
            // show up on the next rebuild.
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
