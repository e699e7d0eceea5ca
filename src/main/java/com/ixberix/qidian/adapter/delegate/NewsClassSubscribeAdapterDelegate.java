/*
 * Renders channel rows of the custom channel subscription list and reports taps to a single
 * OnCustomClickListener. A row is claimed when its item's class is ChannelBean or a supertype of
 * it. Binding shows the channel name, and isTop and isMine decide whether the delete icon is shown
 * and clickable. The delete icon and the whole row both call the same listener with the bound
 * position, but they pass different views, so the receiver can tell a delete from a plain tap.
 */
package com.ixberix.qidian.adapter.delegate;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.ChannelBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.adapter.delegate.OnCustomLongClickListener;

/**
 * @description 自定义栏目订阅的 delegate
 */
public class NewsClassSubscribeAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Optional: every click handler checks it for null, so taps are ignored until setListener is
     * called.
     */
    private OnCustomClickListener mListener;
    private OnCustomLongClickListener mOnLongClickListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public NewsClassSubscribeAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        if (items.get(position).getClass().isAssignableFrom(ChannelBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsSubscribeHolder(mInflater.inflate(R.layout.item_news_subscribe, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        ChannelBean bean = (ChannelBean) items.get(position);
        final NewsSubscribeHolder newsHolder = (NewsSubscribeHolder) holder;

        String className = bean.getClassName();

        newsHolder.tv_name.setText(className);

        // Top channels never show the delete icon, and only non-top channels get their text colour
        // set to black.
        if (bean.isTop()) {
            newsHolder.iv_delete.setVisibility(View.GONE);
        } else {
            // Only channels marked as mine get a delete handler. The others have the handler
            // cleared so that a reused holder does not keep one bound for an earlier item.
            if (bean.isMine()) { // 是我的频道
                newsHolder.iv_delete.setVisibility(View.VISIBLE);
                newsHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCustomerListener(newsHolder.iv_delete, position);
                        }
                    }
                });
            } else {
                newsHolder.iv_delete.setVisibility(View.GONE);
                newsHolder.iv_delete.setOnClickListener(null);
            }
            newsHolder.tv_name.setTextColor(Color.BLACK);
        }

        // The position captured here is the one at bind time, and it stays in the handler until
        // the holder is bound again.
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomerListener(newsHolder.tv_name, position);
                }
            }
        });
    }

    static class NewsSubscribeHolder extends AbstractViewHolder {
        public TextView tv_name = getView(R.id.tv_name);
        public ImageView iv_delete = getView(R.id.iv_delete);

        public NewsSubscribeHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnLongClickListener(OnCustomLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

}
