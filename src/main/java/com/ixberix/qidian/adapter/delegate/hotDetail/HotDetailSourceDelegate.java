/*
 * Renders the source block of a hot-news detail page as a row holding the item's title and its
 * source text. The adapter picks this delegate for NewsHotDetailSource items. Binding only copies
 * those two strings into the row's text views.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailSource;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * 来源适配器
 */
public class HotDetailSourceDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";

    public HotDetailSourceDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public NewsDetailNewFragment newsDetailNewFragment;
    public NewsDetailBean newsDetailBean;

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Matches when the runtime class is NewsHotDetailSource or a supertype of it; an instance
        // of a subclass is not claimed.
        return o != null && o.getClass().isAssignableFrom(NewsHotDetailSource.class);
    }

    private OnCustomClickListener onCustomClickListener;


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_source, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The casts hold because isForViewType claimed this position and onCreateViewHolder built
        // this holder type.
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsHotDetailSource newsHotDetailDepartmentBean = (NewsHotDetailSource) items.get(position);
        newsDetailTitleHolder.tv_title.setText(newsHotDetailDepartmentBean.getTitle());
        // getSource fills the second text view, below or beside the title depending on the layout.
        newsDetailTitleHolder.tv_text.setText(newsHotDetailDepartmentBean.getSource());

    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Looks up the two text views once per inflated row, so binds only reuse them.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        TextView tv_text;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
