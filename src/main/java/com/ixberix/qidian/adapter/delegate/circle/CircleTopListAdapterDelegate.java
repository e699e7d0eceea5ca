/*
 * Shows a list entry of type 630 as a titled header over a horizontal strip of circle avatars. The
 * delegate claims matching NewsListBean entries and inflates a holder around a RecyclerView. On
 * each bind it sets the title, links the header to CircleClassActivity, and gives the strip a
 * fresh horizontal layout manager and a new CenterAdapter built on the entry's nested list.
 * CenterAdapter binds each nested bean to a round image and a name.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class CircleTopListAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Points to the strip of the most recently bound holder; each bind overwrites it.
     */
    private RecyclerView rv_city;
    /**
     * The adapter created by the last bind; each bind replaces it with a new one.
     */
    private CenterAdapter subCateAdapter;
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public CircleTopListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Accepts an entry only when its class is NewsListBean or a supertype of it and its list
        // type is 630; a null entry would fail at getClass.
        return object.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) object).getListType() == 630;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_circle_recommend, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @Nullable List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);
        List<NewsListBean> list = bean.getmNewsList();
        RecommendSubscriptionViewHolder holders = (RecommendSubscriptionViewHolder) holder;

        // A new horizontal manager is made on every bind because a RecyclerView keeps one manager
        // at a time; setting it replaces whatever the reused holder had before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holders.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_city = holders.rvCity;
        holders.tv_title.setText(bean.getTitle());

        holders.rvCity.setLayoutManager(linearLayoutManager);
        // Tapping the header row opens CircleClassActivity, with no data from this entry.
        holders.ll_top.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(mInflater.getContext(),CircleClassActivity.class);
            }
        });

        // The nested list is used directly; CenterAdapter calls size() on it, so a null list would
        // throw once the strip lays out.
        subCateAdapter = new CenterAdapter(list);
        holders.rvCity.setAdapter(subCateAdapter);

        // Resets the strip to its first item with no offset, so a reused holder does not keep the
        // scroll position from another entry.
        linearLayoutManager.scrollToPositionWithOffset(0,0);

    }


    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        RecyclerView rvCity;
        LinearLayout ll_top;
        TextView tv_title;
        ImageView iv_news_shape; // 三个点那个图

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            // The strip is found under the id vp_recommend, which this layout gives to a
            // RecyclerView.
            rvCity = (RecyclerView) itemView.findViewById(R.id.vp_recommend);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);

        }
    }



    class CenterAdapter extends RecyclerView.Adapter {

        List<NewsListBean> listData;

        public CenterAdapter(List<NewsListBean> listData) {
            this.listData = listData;
            LogUtil.d("new");
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_circle_recommend, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final NewsListBean bean = listData.get(position);
            // The first picture URL is used as the avatar, so each nested bean needs at least one
            // URL.
            String s = bean.getListPicUrl().get(0);

            // Loads the image as a circle into the icon view, with bg_preload_head as the
            // placeholder image.
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), s, viewHolder.imageView, R.mipmap.bg_preload_head);

            LogUtil.d("title = "+bean.getTitle());
            viewHolder.tv_title.setText(bean.getTitle()); //标题
            // The icon, not the whole row, is passed to NewsListUtil with this bean, an empty
            // string and the label "圈子".
            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.imageView, bean,"","圈子");


        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView iv_bg;
            TextView tv_title;  // 绑定的是 R.id.tv_name
            TextView tv_name;

            ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.tv_icon);
                iv_bg = view.findViewById(R.id.iv_bg);
                // The name text comes from R.id.tv_name, and tv_name itself stays unassigned;
                // iv_bg is found but not written during binding.
                tv_title = view.findViewById(R.id.tv_name);
            }
        }

    }

}
