/*
 * Shows NewsListBean entries of a RecyclerView list as rows with a date, time, title, name, cover
 * picture and icon. The adapter first asks isForViewType whether this delegate handles a position,
 * then onCreateViewHolder inflates the row, and onBindViewHolder fills the views of
 * NewsDetailTitleHolder and sets the row's click navigation through NewsListUtil.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class HuiKanDateDelegate extends AdapterDelegate<List> {


    public static final String TAG = "PushDateDelegate";

    public boolean show = false;

    public HuiKanDateDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        final Object item = items.get(position);
        // Null entries are rejected here, so a null slot never reaches the NewsListBean cast in
        // onBindViewHolder.
        return item != null && item.getClass().isAssignableFrom(NewsListBean.class);
    }

    public void setShowTime(boolean show) {
        this.show = show;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_huikan_date, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        newsDetailTitleHolder.tv_title.setText(newsListBean.getTitle());

        // A null date hides tv_date with GONE, so it takes no space. The VISIBLE call in the other
        // branch is needed because a recycled holder may still be hidden from an earlier item.
        if (newsListBean.getViewDate() != null) {
            newsDetailTitleHolder.tv_date.setVisibility(View.VISIBLE);
            newsDetailTitleHolder.tv_date.setText(newsListBean.getViewDate());
        } else {
            newsDetailTitleHolder.tv_date.setVisibility(View.GONE);
        }

        newsDetailTitleHolder.tv_time.setText(newsListBean.getViewTime());
        newsDetailTitleHolder.tv_title.setText(newsListBean.getTitle());
        // An empty or null name clears tv_name, so no text from an earlier bind of this holder
        // remains.
        if (!TextUtils.isEmpty(newsListBean.getmName())) {
            newsDetailTitleHolder.tv_name.setText(newsListBean.getmName());
        } else {
            newsDetailTitleHolder.tv_name.setText("");
        }

        // Only the first picture of the list is used. A null or empty list passes an empty string
        // to the loader instead.
        String picUrl = newsListBean.getListPicUrl() != null && !newsListBean.getListPicUrl().isEmpty() ? newsListBean.getListPicUrl().get(0) : "";
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), picUrl, newsDetailTitleHolder.iv_pic, R.mipmap.bg_preloadbig);
        Glide.with(mInflater.getContext()).load(newsListBean.getmIcon()).into(newsDetailTitleHolder.iv_icon);

        // This runs on every bind because holders are reused, so the click must point at the
        // current item.
        NewsListUtil.setNewsJump(holder.itemView, newsListBean);
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {

        TextView tv_date, tv_time, tv_title, tv_name;
        ImageView iv_pic;
        ImageView iv_icon;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does not repeat findViewById for
            // each item.
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
