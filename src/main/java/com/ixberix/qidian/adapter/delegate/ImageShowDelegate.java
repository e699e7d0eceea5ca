/*
 * Shows each picked image in the picker grid, covering every item that is not the "empty"
 * placeholder handled by ImageSelectDelegate. onBindViewHolder loads the item with a MyGlideUtils
 * center-crop into iv_image. It wires both the image and its delete icon to the one listener from
 * bindListener. Because both clicks report the same position, the receiver has only the clicked
 * view to tell a preview tap from a delete tap.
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
import net.obvitra.common.util.MyGlideUtils;

public class ImageShowDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener onCustomClickListener;

    public ImageShowDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Exact complement of ImageSelectDelegate.isForViewType, so each item in the list is
        // claimed by exactly one of the two delegates.
        if (items.get(position).equals("empty")) {
            return false;
        } else {
            return true;
        }
    }

    public void bindListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageShowViewHolder(mInflater.inflate(R.layout.item_image_show, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        ImageShowViewHolder viewHolder = (ImageShowViewHolder) holder;
        // The raw list item is passed to the loader as is, so whatever the list holds for an image
        // is what gets loaded.
        MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), items.get(position), viewHolder.iv_image);
        viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomClickListener != null) {
                    onCustomClickListener.onCustomerListener(v, position);
                }
            }
        });
        // Uses the same listener and position as the image click; only the view passed in differs.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCustomClickListener != null) {
                    onCustomClickListener.onCustomerListener(v, position);
                }
            }
        });
    }

    static class ImageShowViewHolder extends AbstractViewHolder {
        public ImageView iv_image,iv_delete;
        public ImageShowViewHolder(View itemView) {
            super(itemView);
            iv_image = getView(R.id.iv_image);
            iv_delete = getView(R.id.iv_delete);
        }
    }
}
