/*
 * Binds one row per NewsListBean in a channel detail list, showing the bean's title and its index
 * in the items list. The row whose bean id equals ProjectApplication.checkPosition is highlighted
 * with a blue title, an icon in place of the number and a pause icon, while every other row gets
 * the default title colour, the number and a play icon. Taps on the title area go to the listener
 * set by setListener, along with the row position.
 */
package com.ixberix.qidian.adapter.delegate.media.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class ChannelDeatilNormalViewAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public ChannelDeatilNormalViewAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        Class aClass = item.getClass();
        // The test is whether NewsListBean can be assigned to the item's runtime class, so it
        // matches an exact NewsListBean but not an instance of a NewsListBean subclass.
        if(aClass.isAssignableFrom(NewsListBean.class)){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new ItemVideoHolder(inflateItemView(R.layout.frg_channel_details_normal, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ItemVideoHolder itemHolder = (ItemVideoHolder) holder;

        NewsListBean bean = (NewsListBean) items.get(position);
        itemHolder.tv_title.setText(bean.getTitle());
        // This is the item's index in the whole items list, so if another item sits at index 0,
        // the first NewsListBean reads "1".
        itemHolder.tv_num.setText(position+"");
        itemHolder.rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the listener gets the index
                // as it was at that bind.
                mListener.onCustomerListener(view,position);
            }
        });

        // The state is reset in both branches because holders are reused and would otherwise keep
        // the previous row's highlight.
        if (bean.getId() == ProjectApplication.checkPosition ){
            itemHolder.tv_title.setTextColor(mInflater.getContext().getResources().getColor(R.color.t039cec));
            itemHolder.tv_num.setVisibility(View.INVISIBLE);
            itemHolder.iv_num.setVisibility(View.VISIBLE);
            itemHolder.iv_listen.setBackgroundResource(R.mipmap.iv_radio_detail_pause);

        } else {
            itemHolder.tv_title.setTextColor(mInflater.getContext().getResources().getColor(R.color.title));
            itemHolder.tv_num.setVisibility(View.VISIBLE);
            itemHolder.iv_num.setVisibility(View.INVISIBLE);
            itemHolder.iv_listen.setBackgroundResource(R.mipmap.iv_radio_detail_play_icon);
        }
    }
    /**
     * Inflates through a new LayoutInflater built from the same context as mInflater.
     */
    protected View inflateItemView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mInflater.getContext()).inflate(layoutId, parent, attachToRoot);
    }
    class ItemVideoHolder extends AbstractViewHolder {
        private RelativeLayout rl_title;
        private TextView tv_des;

        private TextView tv_title;
        private TextView tv_num;
        private ImageView iv_num;
        private ImageView iv_listen;

        public ItemVideoHolder(View itemView) {
            super(itemView);
            rl_title = itemView.findViewById(R.id.rl_title);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_num = itemView.findViewById(R.id.iv_num);
            iv_listen = itemView.findViewById(R.id.iv_listen);
        }
    }
}
