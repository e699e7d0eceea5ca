/*
 * Renders a CommentBean whose showReply is 4 or 5 as a control row holding two labels, tv_shang
 * and tv_xia. tv_xia is hidden when openMore is 2. A tap on either label passes the tapped view
 * and the holder's current adapter position to the listener, which must be set beforehand.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CommentBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class ReplyMoreDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    public ReplyMoreDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object item = items.get(position);
        // Matches only a non-null item whose runtime class is CommentBean or a supertype of it,
        // and whose showReply is 5.
        return item != null&& item.getClass().isAssignableFrom(CommentBean.class) ? ((CommentBean) item).getShowReply()==5 : false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_reply_more, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        CommentBean more=(CommentBean) items.get(position);
        // openMore 2 hides tv_xia and any other value shows it. Both cases are set explicitly
        // because a recycled holder may carry the previous state.
        if (more.getOpenMore()==2){
            newsDetailTitleHolder.tv_xia.setVisibility(View.GONE);
        }else{
            newsDetailTitleHolder.tv_xia.setVisibility(View.VISIBLE);
        }
        newsDetailTitleHolder.tv_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it reflects inserts or removals
                // since bind. NO_POSITION, seen while the holder is being removed, drops the
                // click.
                int pos = newsDetailTitleHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onCustomClickListener.onCustomerListener(view, pos);
                }
            }
        });
        newsDetailTitleHolder.tv_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = newsDetailTitleHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onCustomClickListener.onCustomerListener(view, pos);
                }
            }
        });
    }

    /**
     * Holds the two labels from item_reply_more.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_shang,tv_xia;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            this.tv_xia = (TextView) itemView.findViewById(R.id.tv_xia);
            this.tv_shang = (TextView) itemView.findViewById(R.id.tv_shang);

        }
    }
}
