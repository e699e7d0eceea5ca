/*
 * Shows a section heading in the circle member list for each title entry whose text is anything
 * other than 线. Its isForViewType check is the exact negation of the separator delegate's title
 * check, so the two split title entries between them. onBindViewHolder copies the title string
 * into the heading's TextView.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePeople;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * 标题delegate
 */
public class CircleNameDelegate extends AdapterDelegate<List> {

    public static final String TAG = "DetailCommentNoneDelegate";

    public CircleNameDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        // A null title passes this test, because TextUtils.equals(null, 线) is false. setText then
        // receives null, which TextView shows as empty text.
        return o != null && o.getClass().isAssignableFrom(NewsDetailBlockTitle.class)
                && !TextUtils.equals(((NewsDetailBlockTitle) o).getTitle(), "线");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_circlepeople_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsDetailBlockTitle newsDetailBlockTitle = (NewsDetailBlockTitle) items.get(position);
        // Only tv_title is written during binding, so the heading text is the whole per-item
        // content of the row.
        newsDetailTitleHolder.tv_title.setText(newsDetailBlockTitle.getTitle());
    }

    /**
     * Views are resolved by id once when the row is inflated, so each rebind just reuses the
     * stored references.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_shape;
        LinearLayout ll_main;
        View iv_top;
        TextView tv_title;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_top = itemView.findViewById(R.id.iv_top);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
