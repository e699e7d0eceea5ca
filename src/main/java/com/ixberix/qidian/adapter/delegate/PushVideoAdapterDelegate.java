/*
 * Renders PushBean rows as a title, a live-or-preview state label and a start~end time range. Taps
 * on the whole row are forwarded to the listener given to setListener, together with the adapter
 * position captured at bind time. onClick calls that listener directly, so it has to be set before
 * any row can be tapped.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.PushBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.TimeUtil;

public class PushVideoAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    public PushVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override protected boolean isForViewType(@NonNull List items, int position) {
        // instanceof accepts PushBean and its subclasses and returns false for null items.
        return items.get(position) instanceof PushBean;
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new PushVideoViewHolder(
                mInflater.inflate(R.layout.item_pushvideo, parent, false));
    }

    @Override protected void onBindViewHolder(@NonNull List items, final int position,
            @NonNull RecyclerView.ViewHolder h, @Nullable List<Object> payloads) {
        PushVideoViewHolder holder = (PushVideoViewHolder) h;
        PushBean bean = (PushBean) items.get(position);
        // A fresh click handler replaces the old one on every bind, so a recycled holder reports
        // the position of the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mListener.onCustomerListener(v,position);
            }
        });
        // A remaining start time of zero or less shows the live label, any positive value the
        // preview label; for example 0 gives "直播中" and 120 gives "预告".
        if (bean.getStartRemain() <= 0) {
            //正在直播
            holder.tv_state.setText("直播中");
        } else {
            holder.tv_state.setText("预告");
        }

        holder.tv_title.setText(bean.getName());
        // Start and end times are each divided by 1000 and turned into a string before
        // TimeUtil.getTime formats them with the same pattern, and the two results are joined with
        // "~".
        holder.tv_time.setText(
                TimeUtil.getTime(bean.getStartTime() / 1000 + "", "yyyy-MM-dd HH:mm:ss")
                        + "~" + TimeUtil.getTime(bean.getEndTime() / 1000 + "",
                        "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Looks up the three text views through AbstractViewHolder.getView once per inflated row.
     */
    static class PushVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_state;
        public PushVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_time = (TextView) getView(R.id.tv_time);
            tv_state = (TextView) getView(R.id.tv_state);
        }
    }
}
