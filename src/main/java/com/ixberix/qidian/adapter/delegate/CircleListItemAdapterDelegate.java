/*
 * Shows a SubscriptionBean as an account row with its name, latest content title or a fixed
 * placeholder message, a circular avatar, and a dark overlay in night mode. A click on the root
 * layout reports the row position through mListener, which must be set with setListener before any
 * click.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class CircleListItemAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;


    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public CircleListItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    @Override
    protected boolean isForViewType(List items, int position) {

        Object obj = items.get(position);
        // Matches only when the item's runtime class is SubscriptionBean or a supertype of it.
        if (obj.getClass().isAssignableFrom(SubscriptionBean.class)){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        MyViewHolder viewHolder =new MyViewHolder(mInflater.inflate(R.layout.item_circle_list,parent,false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SubscriptionBean circleListBean = (SubscriptionBean)items.get(position);
        MyViewHolder viewHolder=(MyViewHolder)holder;
        viewHolder.tv_title.setText(circleListBean.getAccountName());
        // Both branches set visibility, so a recycled row always follows the current night-mode
        // setting.
        if ( ProjectApplication.isInNightMode()){
            viewHolder.iv_dark_bg.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_dark_bg.setVisibility(View.GONE);
        }

        // A null or empty content title falls back to a fixed message in the layout's text view.
        if (circleListBean.getContentTitle()!=null&&!circleListBean.getContentTitle().equals("")) {
            viewHolder.tv_info.setText(circleListBean.getContentTitle());
        }else {
            viewHolder.tv_info.setText("该公众号还没有发表过文章");
        }
        // bg_preload_head is passed as the placeholder for the circular avatar load.
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),circleListBean.getAvatar(), viewHolder.iv_logo,R.mipmap.bg_preload_head);

        // The listener reports the position captured at bind time. If items move without a rebind,
        // that value can differ from the row's current adapter position.
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCustomerListener(view, position);
            }
        });
    }


    static class  MyViewHolder extends AbstractViewHolder {
        public ImageView iv_logo;
        public ImageView iv_dark_bg;
        public TextView tv_time;
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_info;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_logo=(ImageView)getView(R.id.iv_logo);
            iv_dark_bg=(ImageView)getView(R.id.iv_dark_bg);
            tv_time=(TextView)getView(R.id.tv_time);
            rl_root=(RelativeLayout)getView(R.id.rl_root);
            tv_title=(TextView)getView(R.id.tv_title);
            tv_info=(TextView)getView(R.id.tv_info);
        }
    }



}
