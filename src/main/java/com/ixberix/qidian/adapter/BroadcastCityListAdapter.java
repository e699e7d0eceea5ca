/*
 * Shows radio sub-categories as names with an optional icon, styling each row with text and
 * background colours that come from its bean. The bean's select flag chooses between the active
 * and the normal colour pair, and a tap on the name passes the view and position to the listener
 * registered through setOnItemClickListener.
 */
package com.ixberix.qidian.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.BroadcastCountyBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

/**
 * 电台小分类
 */
public class BroadcastCityListAdapter extends RecyclerView.Adapter {
    private List<BroadcastCountyBean> listData;

    public BroadcastCityListAdapter(List<BroadcastCountyBean> list) {
        listData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_broadcast_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BroadcastCountyBean subscriptionCountBean = listData.get(position);
        viewHolder.tv_broadcast_city_name.setText(subscriptionCountBean.getNewsClassName());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for other strings, so every colour field the bean returns must
        // be in such a form.
        viewHolder.tv_broadcast_city_name.setTextColor(Color.parseColor(subscriptionCountBean.isSelect() ?subscriptionCountBean.getActiveFontColor():subscriptionCountBean.getFontColor()));
        viewHolder.tv_broadcast_city_name.setBackgroundColor(Color.parseColor(subscriptionCountBean.isSelect() ?subscriptionCountBean.getActiveBgColor():subscriptionCountBean.getBgColor()));
        // The icon is only loaded when a URL is present; with an empty or null URL the icon view
        // is left as it was.
        if(!TextUtils.isEmpty(subscriptionCountBean.getNewsClassIcon())){
            MyGlideUtils.loadIv(holder.itemView.getContext(),subscriptionCountBean.getNewsClassIcon(),viewHolder.iv_icon);
        }
        viewHolder.tv_broadcast_city_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name text reacts to taps, and the position passed on is the one
                // captured when the row was bound.
                mOnItemClickListener.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_broadcast_city_name;
        private final ImageView iv_select_image;
        private final ImageView iv_icon;
        private final ImageView iv_bg;


        ViewHolder(View view) {
            super(view);
            tv_broadcast_city_name = view.findViewById(R.id.tv_broadcast_city_name);
            iv_select_image= view.findViewById(R.id.iv_select_image);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_bg = view.findViewById(R.id.iv_bg);

        }
    }

    public interface OnItemClickListener{
        void onClick(View views, int position);
    }

    /**
     * Null until setOnItemClickListener is called; the tap handler calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
}
