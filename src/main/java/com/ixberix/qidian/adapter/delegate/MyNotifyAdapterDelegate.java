/*
 * Lays out NotifyBean items as notification rows. Each row shows the sender's nickname and avatar,
 * the event name, the event's object text and a formatted creation time. Row navigation is not
 * wired here: onBindViewHolder hands rl_root, the notification's news data and the label 消息中心 to
 * NewsListUtil.setNewsJumpWithSearchOrHome.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NotifyBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

public class MyNotifyAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener l){
        this.mListener = l;
    }

    public MyNotifyAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(final List items, int position) {
        // isAssignableFrom is called on the item's class, so this is true for exactly NotifyBean
        // or a supertype of it, and false for an instance of a NotifyBean subclass.
        Class<?> aClass = items.get(position).getClass();
        boolean assignableFrom = aClass.isAssignableFrom(NotifyBean.class);
        if (assignableFrom) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh = new MyViewHolder(mInflater.inflate(R.layout.item_my_notify, parent, false));
        return vh;
    }

    @Override
    protected void onBindViewHolder( final List items, final int position,  RecyclerView.ViewHolder holder, List<Object> payloads) {
        NotifyBean data = (NotifyBean) items.get(position);
        MyViewHolder holder1 = (MyViewHolder) holder;
        // getUserInfo is read for both the nickname and the avatar, so it must be non-null for
        // every notification bound here.
        holder1.tv_name.setText(data.getUserInfo().getNickname());
        holder1.tv_info.setText(data.getEventNameStr());
        holder1.tv_title.setText(data.getEventObjStr());
        // getCreatedAt is passed through TimeUtil.getShowDate to get the displayed time text.
        holder1.tv_time.setText(TimeUtil.getShowDate(data.getCreatedAt()));
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), data.getUserInfo().getAvatar(), holder1.iv_logo,R.mipmap.bg_preload_head);

        NewsListUtil.setNewsJumpWithSearchOrHome(holder1.rl_root,data.getNewsData(),"","消息中心");
    }

    /**
     * Looks up every view of item_my_notify once. onBindViewHolder uses only the avatar, name,
     * info, title, time and rl_root fields.
     */
    static class MyViewHolder extends AbstractViewHolder {

        public ImageView iv_logo;
        public ImageView iv_dark_bg;
        public TextView tv_time;
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_info;
        public TextView tv_name;
        public RelativeLayout rl_right;
        public ImageView iv_right;
        public ImageView iv_play;

        public MyViewHolder(View itemView ) {
            super(itemView );
            iv_logo = getView(R.id.iv_logo);
            iv_dark_bg = getView(R.id.iv_dark_bg);
            tv_time = getView(R.id.tv_time);
            rl_root = getView(R.id.rl_root);
            tv_title = getView(R.id.tv_title);
            tv_info = getView(R.id.tv_info);
            tv_name = getView(R.id.tv_name);
            rl_right = getView(R.id.rl_right);
            iv_right = getView(R.id.iv_right);
            iv_play = getView(R.id.iv_play);

        }
    }

}
