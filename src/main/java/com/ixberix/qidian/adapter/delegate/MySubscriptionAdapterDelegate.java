/*
 * Lays out SubscriptionBean items as followed-account rows: the account name, the avatar, a
 * content title with its time, and an overlay for night mode. A tap on rl_root calls the
 * OnCustomClickListener from setListener with the position captured at bind time. setListener must
 * therefore be called before any row is tapped.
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
import net.obvitra.common.util.TimeUtil;

public class MySubscriptionAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener l){
        this.mListener = l;
    }

    public MySubscriptionAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(final List items, int position) {
        // isAssignableFrom is called on the item's class, so only items whose class is
        // SubscriptionBean or a supertype of it are claimed; SubscriptionBean subclass instances
        // are not.
        Class<?> aClass = items.get(position).getClass();
        boolean assignableFrom = aClass.isAssignableFrom(SubscriptionBean.class);
        if (assignableFrom) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh = new MyViewHolder(mInflater.inflate(R.layout.item_my_subscription, parent, false));
        return vh;
    }

    @Override
    protected void onBindViewHolder( final List items, final int position,  RecyclerView.ViewHolder holder, List<Object> payloads) {
        SubscriptionBean data = (SubscriptionBean) items.get(position);
        MyViewHolder holder1 = (MyViewHolder) holder;
        holder1.tv_title.setText(data.getAccountName());

        // Both branches set the overlay's visibility, so a reused holder always matches the
        // current night-mode setting.
        if(ProjectApplication.isInNightMode()){
            holder1.iv_dark_bg.setVisibility(View.VISIBLE);
        }else{
            holder1.iv_dark_bg.setVisibility(View.GONE);
        }

        // A null or empty content title falls back to a fixed text saying the account has not
        // published any articles yet. This way tv_info is rewritten on every bind.
        if(data.getContentTitle()!=null && !data.getContentTitle().equals("")){
            holder1.tv_info.setText(data.getContentTitle());
        }else{
            holder1.tv_info.setText("该公众号还没有发表过文章");
        }
        // The time is formatted from getContentTime even when the fallback text is shown.
        holder1.tv_time.setText(TimeUtil.getShowDate(data.getContentTime()));
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), data.getAvatar(), holder1.iv_logo,R.mipmap.bg_preload_head);
        holder1.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v,position);
            }
        });

    }

    static class MyViewHolder extends AbstractViewHolder {

        public ImageView iv_logo;
        public ImageView iv_dark_bg;
        public TextView tv_time;
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_info;

        public MyViewHolder(View itemView ) {
            super(itemView );
            iv_logo = getView(R.id.iv_logo);
            iv_dark_bg = getView(R.id.iv_dark_bg);
            tv_time = getView(R.id.tv_time);
            rl_root = getView(R.id.rl_root);
            tv_title = getView(R.id.tv_title);
            tv_info = getView(R.id.tv_info);

        }
    }

}
