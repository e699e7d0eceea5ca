/*
 * Shows discover news items as an image plus title, inflating one row layout for every position
 * and loading the picture through Glide with a fixed placeholder. A click on a row is passed as
 * its position to the listener set through setOnItemClickListener, which must be set before rows
 * can be clicked.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

public class AllMineDiscoverAdapter extends RecyclerView.Adapter {
    private List<NewsListBean> listData;
    private Context mContext;

    public AllMineDiscoverAdapter(Context context, List<NewsListBean> list) {
        mContext=context;
        listData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_discover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NewsListBean bean = listData.get(position);
        // With two or more picture URLs the second one is shown, not the first; with exactly one
        // URL index 0 is used, e.g. a list of [a, b, c] shows b while [a] shows a.
        if(bean.getListPicUrl()!=null&&bean.getListPicUrl().size()>1){
            Glide.with(mContext).load(bean.getListPicUrl().get(1)).placeholder(R.mipmap.find_img).into(viewHolder.ivImage);
        }else {
            List<String> picUrls = bean.getListPicUrl();
            // without pictures only the placeholder is shown
            String picUrl = picUrls != null && !picUrls.isEmpty() ? picUrls.get(0) : null;
            Glide.with(mContext).load(picUrl).placeholder(R.mipmap.find_img).into(viewHolder.ivImage);
        }

        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, so a row that moved without
                // being rebound reports its old index.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);

        }
    }

    public interface OnItemClickListener {
        void onClick(int type);
    }

    /**
     * Stays null until setOnItemClickListener is called; the click handler calls it without a
     * check.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
