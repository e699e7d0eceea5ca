/*
 * Draws a single header row for a subscription list. The list holds, at the header's position, a
 * String equal to TAG, and isForViewType matches only that marker. onBindViewHolder wires iv_more,
 * the only view in the header. Tapping it passes the view and the bound position to the listener
 * from setListener, which must be set before the header is tapped.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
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

public class MySubscriptionTopAdapterDelegate extends AdapterDelegate<List> {
    public static final String TAG = "MySubscriptionTopAdapterDelegate";
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener l){
        this.mListener = l;
    }

    public MySubscriptionTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(final List items, int position) {
        // Claims only items whose class is exactly String and whose text equals TAG; any other
        // string or object is not claimed.
        Object objNewsBillbord = items.get(position);
        Class<?> aClass = objNewsBillbord.getClass();
        boolean assignableFrom = aClass == String.class;

        if (assignableFrom) {
            if (TextUtils.equals(TAG, objNewsBillbord.toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh = new TopViewHolder(mInflater.inflate(R.layout.item_my_subscription_top, parent, false));
        return vh;
    }

    @Override
    protected void onBindViewHolder( final List items, final int position,  RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopViewHolder holder1 = (TopViewHolder) holder;
        // Each bind replaces the click listener on iv_more, so the listener always receives the
        // position from the latest bind.
        holder1.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v,position);
            }
        });

    }

    /**
     * Holds only iv_more, looked up once per inflated item_my_subscription_top view.
     */
    static class TopViewHolder extends AbstractViewHolder {

        /**
         * 更多
         */
        private ImageView iv_more;

        public TopViewHolder(View itemView) {
            super(itemView);
            iv_more = getView(R.id.iv_more);
        }
    }

}
