/*
 * Supplies the placeholder tile in an image picker grid. An item equal to the string "empty" gets
 * the item_image_select layout, while ImageShowDelegate takes every other item. Clicks on the tile
 * are forwarded with the bound position to the listener set through bindListener, and the tile
 * hides itself once the list grows past five entries.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class ImageSelectDelegate extends AdapterDelegate<List> {
    /**
     * Receiver of tile clicks; while it is null, clicks are ignored.
     */
    private OnCustomClickListener onCustomClickListener;

    public ImageSelectDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches with equals against the literal "empty", so the list must hold that exact string
        // for the placeholder.
        if (items.get(position).equals("empty")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageSelectViewHolder(
                mInflater.inflate(R.layout.item_image_select, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        ImageSelectViewHolder viewHolder = (ImageSelectViewHolder) holder;
        viewHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomClickListener != null) {
                    // Reports the clicked view together with the position captured when the row
                    // was bound.
                    onCustomClickListener.onCustomerListener(v, position);
                }
            }
        });
        // The count includes the placeholder itself: 5 images plus the placeholder make 6 entries
        // and the tile is hidden, while 4 images plus it make 5 and it shows. Both branches set
        // visibility, so a recycled holder never keeps a stale state.
        if (items.size() > 5) {
            viewHolder.iv_select.setVisibility(View.GONE);
        } else {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }
    }

    public void bindListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    static class ImageSelectViewHolder extends AbstractViewHolder {
        public ImageView iv_select;
        public ImageSelectViewHolder(View itemView) {
            super(itemView);
            iv_select = getView(R.id.iv_select);
        }
    }
}
