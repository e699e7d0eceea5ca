/*
 * Renders a horizontally scrolling strip of recommended videos as one row of a RecyclerView list,
 * for VideoBean items of type 101. The delegate claims the row and builds a holder whose ViewPager
 * owns a MyAdapter. On bind it pads the bean's video list with a hidden placeholder at each end,
 * hands the list to the adapter and moves to page 1. MyAdapter inflates one card per entry, sizes
 * each page to 176dp of the window width and opens a column details screen when a card is tapped.
 * A page-change listener steers selection away from the placeholder ends.
 */
package com.ixberix.qidian.adapter.delegate.RecommendVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class RecommendVideoListAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Pager of the most recently bound row; each call to onBindViewHolder overwrites it.
     */
    ViewPager viewPager;
    private OnCustomClickListener mListener;

    public RecommendVideoListAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches only when the runtime class is VideoBean itself, since a subclass instance makes
        // isAssignableFrom false, and only when the type code is 101; any other item is left to
        // the other delegates.
        Object object = items.get(position);
        if (object.getClass().isAssignableFrom(VideoBean.class)) {
            VideoBean headBean = (VideoBean) object;
            if (headBean.getmType() == 101) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each holder starts with its own empty MyAdapter already attached to its pager, and
        // onBindViewHolder later swaps in the real list.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(
                R.layout.item_videolist_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder headHolder = (RecommendSubscriptionViewHolder) holder;
        // Marking the holder non-recyclable keeps RecyclerView from putting this row's pager and
        // adapter back into its pool for reuse at another position.
        holder.setIsRecyclable(false);
        VideoBean videoBean = (VideoBean) items.get(position);
        List<VideoBean> newsListBeans = videoBean.getmVideoList();
        viewPager = headHolder.viewPager;
        // Placeholder items padding both ends of the pager
        VideoBean newsListBean = new VideoBean();
        newsListBean.setId("101");
        VideoBean newsListBean1 = new VideoBean();
        newsListBean1.setId("102");
        // Each placeholder is inserted only if contains does not already find it, one at index 0
        // and one at the end, so three videos grow to five entries.
        if (!newsListBeans.contains(newsListBean)) {
            newsListBeans.add(0, newsListBean);
        }
        if (!newsListBeans.contains(newsListBean1)) {
            newsListBeans.add(newsListBean1);
        }
        headHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pageid) {
                LogUtil.d("pageid = " + pageid + "---" + newsListBeans.size());
                // Page 0 is the hidden leading placeholder, so selecting it jumps forward to page
                // 1.
                if (pageid == 0) {
                    headHolder.viewPager.setCurrentItem(1);
                }
                // Selecting the second-to-last page steps back one page: with five entries,
                // selecting page 3 moves to page 2. With one video and three entries, size - 2 is
                // 1, and the pageid > 1 guard leaves page 1 selected.
                if (pageid == newsListBeans.size() - 2 && pageid > 1) {
                    headHolder.viewPager.setCurrentItem(pageid - 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        headHolder.myAdapter.setData(newsListBeans);
        // A limit of 20 keeps up to 20 pages on each side alive, so short lists are not torn down
        // while scrolling; the page margin of 20 is in pixels.
        headHolder.viewPager.setOffscreenPageLimit(20);
        headHolder.viewPager.setPageMargin(20);
        // Setting page 0 and then page 1 leaves the pager on the first real video, past the hidden
        // placeholder.
        headHolder.viewPager.setCurrentItem(0);

        viewPager.setCurrentItem(1);
    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ViewPager viewPager;
        ImageView iv_news_shape;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }

    }

    /**
     * Pager adapter over a VideoBean list whose first and last entries are shown as hidden
     * placeholders.
     */
    public class MyAdapter extends PagerAdapter {
        List<VideoBean> list;

        public MyAdapter(List<VideoBean> list) {
            this.list = list;
        }

        @Override
        public float getPageWidth(int position) {
            Context context = mInflater.getContext();
         // Page width is a fraction of the pager width: 176dp divided by the window width in dp.
         // On a 360dp-wide window each page takes 176/360, about 0.49, so roughly two cards are in
         // view.
         float width =  176F / DensityUtil.px2dip(MyViewUtil.getWindowWidth(context));  //每页占屏幕宽度的比例（176dp）
            return width;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            position = position % list.size();
            VideoBean newsListBean = list.get(position);
            View itemView = mInflater.inflate(R.layout.item_list_recommend, container, false);
            ImageView iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView tv_play = (ImageView) itemView.findViewById(R.id.tv_play);
            // The image loads only when video info exists, with 15 passed as the corner value for
            // the rounded rectangle.
            if (newsListBean.getVideoUrl() != null) {
                String pic = newsListBean.getVideoUrl().getPicUrl();
                MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), pic, iv_pic, 15);
            }
            // The play icon and duration show only for a non-null, non-empty time string;
            // otherwise both are hidden.
            if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getTime() != null
                    && !newsListBean.getVideoUrl().getTime().equals("")) {
                tv_play.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(newsListBean.getVideoUrl().getTime());
            } else {
                tv_play.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
            }
            tv_title.setText(list.get(position).getNewsTitle());
            itemView.setOnClickListener(v -> {
                Intent intent = null;
                // Only on API level 26 exactly does a tap open the full-screen variant of the
                // column details screen; every other level uses the regular one.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    intent = new Intent(mInflater.getContext(), ColumnDetailsForFullActivity.class);
                } else {
                    intent = new Intent(mInflater.getContext(), ColumnDetailsActivity.class);
                }
                // Passes the tapped page's more-class id as a string, as the column screen reads it.
                int id = newsListBean.getMoreNewsClassId();
                LogUtil.d("moreclassid = " + String.valueOf(newsListBean.getMoreNewsClassId()));
                intent.putExtra("id", String.valueOf(id));
                intent.putExtra("videoClassName", newsListBean.getmNewsCateName());
                intent.putExtra("videoClassImage", newsListBean.getNewsCateThumb());
                intent.putExtra("shareUrl", newsListBean.getmShareUrl());
                IntentUtil.startIntent(mInflater.getContext(), intent);
            });
            // Hide the placeholder items at both ends
            if (position == 0 || position == list.size() - 1) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            // The inflated view doubles as the page key, which isViewFromObject compares and
            // destroyItem removes.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page after
            // notifyDataSetChanged, so setData always redraws from the new list.
            return POSITION_NONE;
        }

        public void setData(List<VideoBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
