/*
 * Renders the header row of a news detail page's reading section. A list position gets this row
 * only when it holds a String equal to TAG, so callers insert TAG itself as a marker item. Each
 * bind sets the icon in the "topic" style and picks the top strip's background drawable from the
 * current night-mode flag.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class DetailReadTitleDelegate extends AdapterDelegate<List> {
    /**
     * The value also serves as the list marker: isForViewType compares items against it, so
     * changing the value changes which items match.
     */
    public static final String TAG = "DetailReadTitleDelegate";

    public DetailReadTitleDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        LogUtil.d("position = " + position);
        // Only actual String items are compared; any other item type returns false and is left to
        // other delegates.
        if (object.getClass() == String.class){
            return TextUtils.equals(TAG,object.toString());
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_newsdetail_readtitle, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsListUtil.setDetailSet(newsDetailTitleHolder.iv_shape,"topic",mInflater.getContext());
        // The drawable is chosen on every bind, so a rebind after a theme switch gets the matching
        // background.
        if (ProjectApplication.isInNightMode()){
            newsDetailTitleHolder.iv_top.setBackgroundResource(R.drawable.shape_detail_read_top_night);
        }else {
            newsDetailTitleHolder.iv_top.setBackgroundResource(R.drawable.shape_detail_read_top);
        }

    }


    /**
     * Looks up its views once with findViewById when the row is inflated.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_shape;
        LinearLayout ll_main;
        View iv_top;
        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_shape = (ImageView) itemView.findViewById(R.id.iv_shape);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            iv_top = itemView.findViewById(R.id.iv_top);
        }
    }
}
