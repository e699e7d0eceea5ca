/*
 * Shows a fixed "local hot" row that carries no data of its own. Its place in the list is marked
 * by a String equal to TAG. Tapping the row posts a MedioTabEvent with value 3 on the default
 * EventBus, and whichever subscriber handles that event decides what happens next.
 */
package com.ixberix.qidian.adapter.delegate.media.radio;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.eventbus.MedioTabEvent;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class RadioLocalHotAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    public static final String TAG = "RadioLocalHotAdapterDelegate";
    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public RadioLocalHotAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // Only plain String items are checked, and only the exact text of TAG matches. Any other
        // object or string is left to other delegates.
        if (object.getClass() == String.class) {
            return TextUtils.equals(TAG,object.toString());
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_radio_local_hot, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Nothing from the list is bound. Each bind sets a new listener, which replaces any
        // earlier one on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MedioTabEvent(3));
            }
        });
    }


    static class SmallPicViewHolder extends AbstractViewHolder {


        SmallPicViewHolder(View itemView) {
            super(itemView);
        }
    }

}
