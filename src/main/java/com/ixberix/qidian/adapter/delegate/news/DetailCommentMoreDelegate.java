/*
 * Shows the "more comments" footer row of the news-detail list. The list marks where this row goes
 * by holding the TAG string itself as an item, and isForViewType matches that exact string.
 * onBindViewHolder wires the footer's ll_bottom_more area to forward taps with the bound position
 * to onCustomClickListener, which setOnCustomClickListener must assign before a tap.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * @ClassName DetailCommentMoreDelegate
 * @Descriptiond 更多评论
 */
public class DetailCommentMoreDelegate extends AdapterDelegate<List> {
    /**
     * Marker string the owning list inserts as an item to request this footer row.
     */
    public final static String TAG = "DetailCommentMore";
    public NewsDetailBean newsDetailBean;
    public String postCard;
    public OnCustomClickListener onCustomClickListener;

    public DetailCommentMoreDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only String items are compared; any other item type, including beans for other rows,
        // returns false without a text comparison.
        if (o.getClass() == String.class) {
            return TextUtils.equals(TAG, o.toString());
        }
        return false;
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_newsdetail_comment_more, parent, false));
    }

    @Override
        protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailWebHolder newsDetailWebHolder = (NewsDetailWebHolder) holder;
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // most recently bound to.
        newsDetailWebHolder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });
    }

    static class NewsDetailWebHolder extends AbstractViewHolder {
        LinearLayout ll_more;

        public NewsDetailWebHolder(View itemView) {
            super(itemView);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_bottom_more);

        }

        @Override
        public void setData(int position) {
            super.setData(position);
        }
    }


}
