/*
 * Turns each non-null NewsListBean in a list into a timeline row showing the title, source name,
 * start time and day, with a line linking it to the row above. The line is hidden for the first
 * row and for any row directly after a String date row from YuGaoDateDelegate. Tapping the row
 * opens the item through NewsListUtil. The start time is split on a space, so it must contain one.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * Timeline row for a news item.
 */
public class YuGaoTimeLineDelegate extends AdapterDelegate<List> {
    public static final String TAG = "YuGaoTimeLineDelegate";

    public YuGaoTimeLineDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // No list type is checked here, so any NewsListBean passes whatever its type.
        if (object != null && object.getClass().isAssignableFrom(NewsListBean.class)){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_yugao_timeline, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NewsDetailTitleHolder holder1 = (NewsDetailTitleHolder) holder;
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        LogUtil.d("title = "+newsListBean.getTitle());
        // Hide the connecting line for the first item after a date row
        if (position == 0 || items.get(position-1).getClass().isAssignableFrom(String.class)){
            holder1.iv_line.setVisibility(View.GONE);
        }else {
            holder1.iv_line.setVisibility(View.VISIBLE);
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsListUtil.setNewsJump(mInflater.getContext(), newsListBean);
            }
        });
        holder1.tv_title.setText(newsListBean.getTitle());
        holder1.tv_from.setText(newsListBean.getmName());
        // For a start time "D T", index 1 gives the time T and index 0 gives the day D. A value
        // with no space makes index 1 throw ArrayIndexOutOfBoundsException.
        holder1.tv_time.setText(newsListBean.getmStartTime().split(" ")[1]);
        // The day label prefers getDuringDay and falls back to the day part of the start time only
        // when that value is null.
        holder1.tv_date.setText(newsListBean.getDuringDay()==null? newsListBean.getmStartTime().split(" ")[0]:newsListBean.getDuringDay());
    }

    /**
     * Holds the line image and the four text views of a timeline row, each looked up once by its
     * id.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_line;
        TextView tv_title;
        TextView tv_from;
        TextView tv_time;
        TextView tv_date;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
