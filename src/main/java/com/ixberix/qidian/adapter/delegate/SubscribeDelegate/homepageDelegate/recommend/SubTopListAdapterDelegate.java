/*
 * Renders a SubscriptionMyListBean entry of a RecyclerView as a horizontal ViewPager strip of
 * account avatars plus a "more" link. onCreateViewHolder inflates the row and attaches an empty
 * MyAdapter once; onBindViewHolder then only hands the bean's SubscriptionBean list to that
 * adapter and wires the link, which opens SubscriptionClassActivity with showTag "my". MyAdapter
 * inflates a new page view for each account, showing avatar, name and a verification badge, and a
 * tap on a page opens SubscriptionDetailActivity for that account. All inflation and navigation
 * use the context of the inflater held by the base delegate.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionMyListBean;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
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

public class SubTopListAdapterDelegate extends AdapterDelegate<List> {


    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    ViewPager viewPager;

    public SubTopListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        if (items.get(position).getClass().isAssignableFrom(SubscriptionMyListBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_top_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder myHolder = (RecommendSubscriptionViewHolder) holder;
        // Keeps this holder out of RecyclerView's recycling while the flag is false, so its pager
        // and adapter stay with this row.
        myHolder.setIsRecyclable(false);
        List<SubscriptionBean> list = ((SubscriptionMyListBean) items.get(position)).getList();
        myHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mInflater.getContext(), SubscriptionClassActivity.class);
                intent.putExtra("showTag", "my");
                LogUtil.d("position = " + position);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });
        // Swaps the data of the adapter created in the holder's constructor instead of building a
        // new adapter, so the ViewPager keeps the same adapter instance across binds.
        myHolder.myAdapter.setData(list);
        // Sets a 10 dp gap between neighbouring avatar pages, converted to pixels by DensityUtil;
        // this runs again on every bind.
        myHolder.viewPager.setPageMargin(DensityUtil.dip2px(10));

    }

    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        TextView tv_more;
        ViewPager viewPager;
        RecyclerView rvCity;

        MyAdapter myAdapter;
        ImageView iv_news_shape;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);

            rvCity = (RecyclerView) itemView.findViewById(R.id.rv);
            // Starts with an empty list so the pager has an adapter from creation on;
            // onBindViewHolder fills it through setData.
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);

        }
    }

    public class MyAdapter extends PagerAdapter {
        List<SubscriptionBean> list;
        int currentPosition = 0;

        public MyAdapter(List<SubscriptionBean> list) {
            this.list = list;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page is 56 dp as a fraction of the window width in dp, and the float casts stop
            // the division from truncating to 0. For a window that px2dip reports as 360 wide, a
            // page takes 56/360 ≈ 0.156 of the pager, so about six avatars are visible at once.
            int width = MyViewUtil.getWindowWidth(mInflater.getContext());
            float pageWidth = (float) 56 / (float) DensityUtil.px2dip(width);
            return pageWidth;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount equals the list size, so position is always below the size and page equals
            // position; the modulo keeps the index inside the list.
            final int page = position % list.size();
            final SubscriptionBean newsListBean = list.get(page);
            View recommendSubscriptionView = mInflater.inflate(R.layout.item_list_sub_recommend, container, false);
            ImageView tvIcon = recommendSubscriptionView.findViewById(R.id.tv_icon);
            TextView tvName = recommendSubscriptionView.findViewById(R.id.tv_name);
            ImageView iv_renzheng = recommendSubscriptionView.findViewById(R.id.iv_renzheng);

            String avatar = list.get(page).getAvatar();
            LogUtil.d("----" + newsListBean.getMediaIsVerify());
            // "0" hides the badge, while "1" and "2" show it with two different images. Any other
            // value, including null, leaves the visibility that the freshly inflated layout gives
            // it.
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "0")) {
                iv_renzheng.setVisibility(View.GONE);
            }
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "1")) {
                iv_renzheng.setVisibility(View.VISIBLE);
                iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);
            }
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "2")) {
                iv_renzheng.setVisibility(View.VISIBLE);
                iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);
            }

            MyGlideUtils.loadIv(mInflater.getContext(), avatar, R.mipmap.bg_preload_head, tvIcon);
            tvName.setText(list.get(page).getAccountName());

            recommendSubscriptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                    // The bean is captured for this page, so each page opens the detail screen of
                    // its own account under the extra key "subscriptionBean".
                    intent.putExtra("subscriptionBean", newsListBean);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            });

            container.addView(recommendSubscriptionView);
            return recommendSubscriptionView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added, because that view is also the
            // key object.
            container.removeView((View) object);
        }

        public void setData(List<SubscriptionBean> list) {
            // Stores the given list by reference without copying it, then notifyDataSetChanged
            // makes the ViewPager read getCount again.
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
