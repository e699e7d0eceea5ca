/*
 * Binds the header row of a channel detail list for a ColumnDeatilTopBean. The row is made taller
 * by the status bar height and padded by the same amount, so its content sits below the status
 * bar. It loads the rounded cover image, fills the name, description and count, and forwards taps
 * on the listen button to the listener set by setListener, along with the row position.
 */
package com.ixberix.qidian.adapter.delegate.media.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.ColumnDeatilTopBean;
import com.ixberix.qidian.constant.Constants;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.MyGlideUtils;

public class ChannelDeatilTopViewAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public ChannelDeatilTopViewAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        Class aClass = item.getClass();
        // The item matches only when ColumnDeatilTopBean is assignable to its runtime class, so
        // subclasses of the bean are not handled here.
        if(aClass.isAssignableFrom(ColumnDeatilTopBean.class)){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new ItemVideoHolder(inflateItemView(R.layout.frg_channel_details_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ItemVideoHolder itemHolder = (ItemVideoHolder) holder;

        ColumnDeatilTopBean bean = (ColumnDeatilTopBean) items.get(position);
        //高度加上状态栏高度，并留出状态栏的内边距
        ViewGroup.LayoutParams layoutParams = itemHolder.ll_base.getLayoutParams();
        // For example, with a 72 px status bar on a density-3 screen, dip2px(256) gives 768, so
        // the height becomes 840 px, of which the top 72 px is padding.
        layoutParams.height = Constants.STATUS_BAR_HEIGHT+ DensityUtil.dip2px(256);
        itemHolder.ll_base.setLayoutParams(layoutParams);
        itemHolder.ll_base.setPadding(0, Constants.STATUS_BAR_HEIGHT,0,0);
        // The cover image gets a corner radius of 6.
        MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), bean.getImageUrl(), itemHolder.iv_image, 6);
        itemHolder.tv_name.setText(bean.getName());
        itemHolder.tv_des.setText(bean.getDes());
        itemHolder.tv_num.setText(bean.getNum());
        itemHolder.iv_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must already be set. The position is the one captured at bind time.
                mListener.onCustomerListener(view,position);
            }
        });
    }
    protected View inflateItemView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mInflater.getContext()).inflate(layoutId, parent, attachToRoot);
    }
    class ItemVideoHolder extends AbstractViewHolder {
        private RelativeLayout ll_base;
        private ImageView iv_image;

        private TextView tv_name;
        private TextView tv_des;
        private TextView tv_num;
        private ImageView iv_listen;

        public ItemVideoHolder(View itemView) {
            super(itemView);
            ll_base = itemView.findViewById(R.id.ll_base);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_listen = itemView.findViewById(R.id.iv_listen);
        }
    }
}
