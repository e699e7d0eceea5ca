/*
 * Shows the comment header row of a circle detail list. It claims NewsDetailBlockTitle items whose
 * title is anything other than "无评论" and writes "评论 " followed by that title into tv_top.
 * DetailCommentNoneDelegate claims the "无评论" titles, so the two delegates split this bean type
 * between them by title.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class DetailCommentLineDelegate extends AdapterDelegate<List> {
    public static final String TAG = "DetailCommentLineDelegate";

    public DetailCommentLineDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        LogUtil.d("position = " + position);
        // A null entry is claimed by neither this delegate nor the empty-state one.
        if (item == null) {
            return false;
        }
        // isAssignableFrom is checked on the item's class, so it matches NewsDetailBlockTitle or a
        // supertype, not a subclass. A null title does not equal "无评论", so such items are claimed
        // here.
        if (item.getClass().isAssignableFrom(NewsDetailBlockTitle.class)) {
            if (!TextUtils.equals(((NewsDetailBlockTitle) item).getTitle(), "无评论")) {
                return true;
            }
        }

        return false;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View content = mInflater.inflate(R.layout.item_circledetail_page, parent, false);
        return new NewsDetailTitleHolder(content);
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailBlockHolder = (NewsDetailTitleHolder) holder;
        NewsDetailBlockTitle blockTitle = (NewsDetailBlockTitle) items.get(position);
        // Only tv_top is filled; the other three views keep whatever the layout defines.
        newsDetailBlockHolder.tv_top.setText("评论 " + blockTitle.getTitle());
    }

    /**
     * Views are looked up once in the constructor and reused on every bind.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_top = itemView.findViewById(R.id.iv_top);
            tv_top = itemView.findViewById(R.id.tv_top);
        }

        /**
         * 头部属性背景
         */
        ImageView iv_shape;
        /**
         * 背景base
         */
        LinearLayout ll_main;
        /**
         * 背景默认
         */
        View iv_top;
        /**
         * 头部属性
         */
        TextView tv_top;
    }
}
