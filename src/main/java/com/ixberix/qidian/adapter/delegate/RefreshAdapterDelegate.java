/*
 * Shows a plain refresh bar for list items that are exactly the String "refresh". Taps on the bar
 * go to the listener set through setListener, together with the adapter position. Unlike the
 * recommend refresh bar, it binds no data.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * 刷新条
 */

public class RefreshAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RefreshAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Only an exact String equal to "refresh" matches. Strings that merely contain it, such as the
     * recommend marker, do not.
     */
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // 检查是否属于该类型
        if(items.get(position).getClass() == String.class){
            return   "refresh".equals(items.get(position));
        }
         return false;
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_newslist_refresh, parent, false);
        return new NoPicViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        NoPicViewHolder viewHolder = (NoPicViewHolder) holder;

        // The click listener captures the position from bind time, so the listener receives the
        // index the row had when it was last bound. mListener must be set before any tap.
        viewHolder.rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCustomerListener(view, position);
            }
        });
    }

    static class NoPicViewHolder extends AbstractViewHolder {

        private final RelativeLayout rlRefresh;

        public NoPicViewHolder(View itemView) {
            super(itemView);

            rlRefresh = itemView.findViewById(R.id.rl_refresh);
        }
    }
}
