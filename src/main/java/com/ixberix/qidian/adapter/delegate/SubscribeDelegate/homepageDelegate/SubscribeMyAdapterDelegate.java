/*
 * Renders a row with two image buttons for any list position that holds the marker string TAG, as
 * one delegate of a multi-type list adapter. isForViewType claims the row, onCreateViewHolder
 * inflates item_mysub, and onBindViewHolder forwards taps on either image to the listener given
 * through setListener, passing the bound position.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class SubscribeMyAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Marker value: the adapter's list must contain a String equal to this text at a position for
     * this delegate to claim that row.
     */
    public static final String TAG = "SubscribeTopAdapterDelegate";
    /**
     * Optional. While it is null, taps on the row's images do nothing. The click handlers read the
     * field when the tap happens, so it can be set before or after binding.
     */
    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public SubscribeMyAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position)
    {
        // Only an element whose runtime class is exactly String is compared. Any other object,
        // including beans, is rejected without calling toString.
        Object o = items.get(position);
        if (o.getClass() == String.class)
        {
            return TextUtils.equals(o.toString(), TAG);
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        return new SubscribeViewHolder(mInflater.inflate(R.layout.item_mysub, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads)
    {
        final SubscribeViewHolder mHolder = (SubscribeViewHolder) holder;

        // Both images report to the same callback with the same position, so the listener must
        // tell them apart by the clicked view, for example by its id. The position is the one
        // captured at bind time.
        mHolder.iv_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCustomerListener(v, position);
            }
        });

        mHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCustomerListener(v, position);
            }
        });

    }

    /**
     * Caches the two image views found in item_mysub so that binding does not search the layout
     * again.
     */
    static class SubscribeViewHolder extends AbstractViewHolder {
        public ImageView iv_more;
        public ImageView iv_mine;


        public SubscribeViewHolder(View view)
        {
            super(view);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
            iv_mine = (ImageView) view.findViewById(R.id.iv_mine);
        }
    }
}
