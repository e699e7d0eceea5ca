/*
 * Inserts a fixed separator row from item_subscription_line wherever the list holds the String
 * TAG. The view carries no data, so binding does nothing. Each marker entry gets its own copy of
 * the same static layout.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class SubscriptionLineAdapterDelegate extends AdapterDelegate<List> {
    public static final String TAG = "SubscriptionLineAdapterDelegate";

    public SubscriptionLineAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position)
    {
        Object o = items.get(position);
        // Only elements that are exactly String are compared against TAG. Every other type is left
        // to the other delegates.
        if (o.getClass() == String.class)
        {
            return TextUtils.equals(TAG,o.toString());
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        return new TopViewHolder(mInflater.inflate(R.layout.item_subscription_line, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads)
    {
    }

    static class TopViewHolder extends AbstractViewHolder {

        public TopViewHolder(View view) {
            super(view);
        }
    }
}
