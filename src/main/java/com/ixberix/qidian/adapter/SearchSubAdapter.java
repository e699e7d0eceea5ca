/*
 * Shows media accounts from search results as rows of account name and round avatar, one row per
 * NewsListBean in the given list.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.util.MyCircleImageView;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

public class SearchSubAdapter extends RecyclerView.Adapter {

    private List<NewsListBean> listData;

    public SearchSubAdapter(List<NewsListBean> listData, Context context) {
        // The list is kept by reference, so the caller owns it and must notify the adapter after
        // changing it.
        this.listData = listData;
        this.context = context;
    }

    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_sub_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final SubscriptionBean bean = new SubscriptionBean();
        NewsListBean countyBean = listData.get(position);
        viewHolder.tv_1.setText(countyBean.getMediaAccountName());
        // The avatar loads through the Glide helper, with the bg_preload_head mipmap as its
        // placeholder image.
        MyGlideUtils.loadIv(context,countyBean.getMediaAccountAvatar(),R.mipmap.bg_preload_head, viewHolder.iv_1);
        bean.setAccountId(countyBean.getMediaAccountId());
        bean.setAccountName(countyBean.getMediaAccountName());
        bean.setAvatar(countyBean.getMediaAccountAvatar());
        // Row handling is passed to NewsListUtil with the row view, this bean and two empty
        // strings, not through OnItemClickListener.
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.itemView,countyBean,"","");
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it tracks whatever the caller last put
        // in it.
        return listData.size();

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback carrying the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    /**
     * Holds the account name text and the round avatar, both looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_1;
        private MyCircleImageView iv_1;

        ViewHolder(View view) {
            super(view);
            tv_1 = view.findViewById(R.id.tv_1);
            iv_1= view.findViewById(R.id.iv_1);
        }
    }

}
