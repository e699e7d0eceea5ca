/*
 * Binds a list of SubscriptionBean items to item_mine_sub rows, each showing a circular avatar, an
 * account name and a button whose text and background depend on whether the account is subscribed.
 * Taps do not act directly: they report the row position to the OnItemClickListener given to
 * setOnItemClickListener, which must be set before any row is tapped because it is called without
 * a null check. The list is kept by reference, so changes the caller makes to it appear once the
 * adapter is notified.
 */
package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

public class MineSubAdapter extends RecyclerView.Adapter {
    private List<SubscriptionBean> listData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks for the two tap targets; both receive the position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onIvSubAddClick(int position); // 定义接口回调的方法

        void onIvSubImageClick(int position); // 定义接口回调的方法
    }

    public MineSubAdapter(List<SubscriptionBean> listData) {
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myHoolder = (ViewHolder) holder;
        final SubscriptionBean subscriptionBean = listData.get(position);
        MyGlideUtils.loadIvCircleBitmap(holder.itemView.getContext(), subscriptionBean.getAvatar(), myHoolder.iv_sub_image);
        myHoolder.tv_sub_name.setText(subscriptionBean.getAccountName());
        // Reset the button and hide the progress bar on every bind, because a recycled row may
        // still show the spinner from an earlier subscribe tap.
        myHoolder.tv_sub_add.setVisibility(View.VISIBLE);
        myHoolder.pb_sub_add.setVisibility(View.GONE);
        // A subscribed value of 1 gives the e5e5ea background and the enter text, plus the update
        // badge when hasUpdate is also 1; any other value counts as not subscribed and shows the
        // subscribe text with no badge.
        if (subscriptionBean.getIsSubscribed() == 1) {
            myHoolder.rl_sub.setBackgroundResource(R.drawable.shape_e5e5ea_3);
            myHoolder.tv_sub_add.setText("进入");
            if (subscriptionBean.getHasUpdate() == 1) {
                myHoolder.iv_sub_new.setVisibility(View.VISIBLE);
            } else {
                myHoolder.iv_sub_new.setVisibility(View.GONE);
            }
        } else {
            myHoolder.rl_sub.setBackgroundResource(R.drawable.shape_dfebf6_3);
            myHoolder.tv_sub_add.setText("订阅");
            myHoolder.iv_sub_new.setVisibility(View.GONE);
        }
        myHoolder.tv_sub_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a subscribed row the button acts like the avatar and reports
                // onIvSubImageClick; otherwise the spinner replaces the button only when a user is
                // logged in, yet onIvSubAddClick is reported in both cases.
                if (subscriptionBean.getIsSubscribed() == 1) {
                    mOnItemClickListener.onIvSubImageClick(position);
                } else {
                    if (ProjectApplication.getCurrentUser() != null) {
                        myHoolder.tv_sub_add.setVisibility(View.GONE);
                        myHoolder.pb_sub_add.setVisibility(View.VISIBLE);
                    }
                    mOnItemClickListener.onIvSubAddClick(position);
                }
            }
        });

        myHoolder.iv_sub_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onIvSubImageClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_sub_image, iv_sub_new;
        private SkinTextView tv_sub_name, tv_sub_add;
        private ProgressBar pb_sub_add;
        private RelativeLayout rl_sub;

        ViewHolder(View view) {
            super(view);
            iv_sub_image = (ImageView) view.findViewById(R.id.iv_sub_image);
            tv_sub_name = (SkinTextView) view.findViewById(R.id.tv_sub_name);
            iv_sub_new = (ImageView) view.findViewById(R.id.iv_sub_new);
            tv_sub_add = (SkinTextView) view.findViewById(R.id.tv_sub_add);
            pb_sub_add = (ProgressBar) view.findViewById(R.id.pb_sub_add);
            rl_sub = (RelativeLayout) view.findViewById(R.id.rl_sub);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
