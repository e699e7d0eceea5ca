/*
 * Renders a NewsQidianHotLineBean item as a row holding a horizontal ViewPager of NewsNoticeBean
 * entries, each opening department details when tapped. Each holder owns a MyAdapter created empty
 * in its constructor; onBindViewHolder marks the holder non-recyclable and passes the bean's
 * subscribe list to setData. MyAdapter answers POSITION_NONE, so each setData rebuilds every page,
 * and each page is a fifth of the pager's width.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.NewsQidianHotLineBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class HotQidianTopAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Reassigned on every bind to the pager of the most recently bound holder.
     */
    ViewPager viewPager;

    public HotQidianTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object listObject = items.get(position);
        // Claims every item whose class is NewsQidianHotLineBean or a supertype of it, with no
        // check on its fields.
        if (listObject.getClass().isAssignableFrom(NewsQidianHotLineBean.class)) {
            return true;
        }
        return false;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hotline_qidiantop, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int p, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder hotViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Keeps the holder out of the reuse pool, so its pager and adapter are never bound to
        // another row.
        holder.setIsRecyclable(false);
        NewsQidianHotLineBean newsQidianHotLineBean = (NewsQidianHotLineBean) items.get(p);
        List<NewsNoticeBean> list = newsQidianHotLineBean.getSubscribeList();
        viewPager = hotViewHolder.viewPager;
        // Replaces the adapter's list and notifies it, which recreates all pages for the new
        // entries.
        hotViewHolder.myAdapter.setData(list);
    }

    /**
     * An inner class because MyAdapter, which it constructs, reads the delegate's inherited
     * mInflater.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ImageView iv_news_shape;
        LinearLayout ll_my_top;
        ViewPager viewPager;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            // Each holder's adapter starts with an empty list, so its pager shows no pages until
            // the first bind.
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Pager adapter that inflates item_hotline_qidiantoplist per entry and uses the page view
     * itself as the page's key object.
     */
    public class MyAdapter extends PagerAdapter {
        List<NewsNoticeBean> list;

        public MyAdapter(List<NewsNoticeBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 对ViewPager页号求模取出View列表中要显示的项
            position %= list.size();

            // With getCount equal to list.size(), the index is already in range, so the modulo
            // above leaves it as is, for example 2 % 4 = 2; an empty list yields a count of 0 and
            // no page is created.
            final NewsNoticeBean newsListBean = list.get(position);
            //需要创建view
            View view = mInflater.inflate(R.layout.item_hotline_qidiantoplist, container, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            TextView tv_pic = (TextView) view.findViewById(R.id.tv_pic);

            // A null entry still adds its inflated page, left blank and without a click handler.
            if (newsListBean != null) {
                tv_title.setText(newsListBean.getName());
                tv_pic.setVisibility(View.GONE);

                ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                String avatar = newsListBean.getAvatar();
                iv_icon.setVisibility(View.VISIBLE);
                // Without an avatar the name's first character fills the badge after every 《 is
                // removed, so 《ABC》 shows A; INVISIBLE keeps the picture's space in the layout. A
                // null or empty name leaves the badge text unset.
                if (TextUtils.isEmpty(avatar)) {
                    tv_pic.setVisibility(View.VISIBLE);
                    iv_pic.setVisibility(View.INVISIBLE);
                    if (newsListBean.getName() != null && newsListBean.getName().length() > 0) {
                        if (newsListBean.getName().startsWith("《")) {
                            String substring = newsListBean.getName().replace("《", "");
                            tv_pic.setText(String.valueOf(substring.charAt(0)));
                        } else {
                            tv_pic.setText(String.valueOf(newsListBean.getName().charAt(0)));
                        }
                    }
                } else {
                    tv_pic.setVisibility(View.GONE);
                    iv_pic.setVisibility(View.VISIBLE);
                    MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), avatar, iv_pic, R.mipmap.bg_preload_head);
                }
                // Every page opens DepartmentDetailsActivity with the entry's id as the orgId
                // extra, whatever its type.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", newsListBean.getId()));
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces notifyDataSetChanged to destroy and rebuild each page, so no page keeps
            // contents from the previous list.
            return POSITION_NONE;
        }

        public void setData(List<NewsNoticeBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 0.2 of the pager's width, letting five entries show side by side.
            return 0.2f;

        }
    }
}
