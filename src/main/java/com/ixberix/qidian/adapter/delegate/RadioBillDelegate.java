/*
 * Renders NewsListBean rows of a radio play list as a title and an icon whose drawable depends on
 * isBanner. Tapping a row posts a ChangeRadio event carrying that row's position on the default
 * EventBus, so any subscriber can switch channel without holding a reference to this list. The
 * nested holder only shares its name with the one in PushDateDelegate: it is a separate class
 * bound to item_radio_playlist.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.ChangeRadio;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class RadioBillDelegate extends AdapterDelegate<List> {

    public static final String TAG = "PlayBillTimeLineDelegate";


    public RadioBillDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Same runtime-class test as the other NewsListBean delegates: null and subclass instances
        // are not matched.
        return object != null && object.getClass().isAssignableFrom(NewsListBean.class);
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder h, @Nullable List<Object> payloads) {
        NewsDetailTitleHolder holder = (NewsDetailTitleHolder) h;
        final NewsListBean bean = (NewsListBean) items.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Both branches set a background on every bind, so a recycled holder never keeps the
        // previous row's icon; isBanner true picks iv_radio_sheet_icon, false
        // iv_radio_sheet_normal_icon.
        if (bean.isBanner()) {
            holder.iv_icon.setBackgroundResource(R.mipmap.iv_radio_sheet_icon);
        } else {
            holder.iv_icon.setBackgroundResource(R.mipmap.iv_radio_sheet_normal_icon);
        }

        // The position is captured when the row is bound and is what the ChangeRadio event
        // carries.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择频道
                EventBus.getDefault().post(new ChangeRadio(position));
            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_radio_playlist, parent, false));
    }

    /**
     * Looks up the title, time, icon and tv_yuyue views once per inflated row.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_online;
        TextView tv_yuyue;
        ImageView iv_icon;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_yuyue = (TextView) itemView.findViewById(R.id.tv_yuyue);
        }
    }

}
