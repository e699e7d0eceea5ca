/*
 * Shows the empty-comments row of a circle detail list for NewsDetailBlockTitle items titled
 * exactly "无评论", the case that DetailCommentLineDelegate leaves out. Binding takes nothing from
 * the bean. It only makes the ll_none area forward taps, with the bound position, to the listener
 * stored through setOnCustomListener.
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
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class DetailCommentNoneDelegate extends AdapterDelegate<List> {
    public static final String TAG = "DetailCommentNoneDelegate";

    public DetailCommentNoneDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        LogUtil.d("position = " + position);
        if (item == null) {
            return false;
        }
        // A null title does not equal "无评论", so such items go to DetailCommentLineDelegate
        // instead.
        if (item.getClass().isAssignableFrom(NewsDetailBlockTitle.class)) {
            if (TextUtils.equals(((NewsDetailBlockTitle) item).getTitle(), "无评论")) {
                return true;
            }
        }

        return false;
    }

    public void setOnCustomListener(OnCustomClickListener onCustomListener) {
        this.onCustomListener = onCustomListener;
    }

    /**
     * Public and also settable through setOnCustomListener. It is read only when the row is
     * tapped, not at bind time, but it must be set before the first tap.
     */
    public OnCustomClickListener onCustomListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View content = mInflater.inflate(R.layout.item_circledetail_none_page, parent, false);
        return new NewsDetailTitleHolder(content);
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailBlockHolder = (NewsDetailTitleHolder) holder;
        newsDetailBlockHolder.ll_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound; it is not re-read at tap
                // time.
                onCustomListener.onCustomerListener(v,position);
            }
        });
    }

    /**
     * Uses the same view ids as the header row's holder, except that ll_none takes the place of
     * ll_main; only ll_none is used here.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            ll_none = itemView.findViewById(R.id.ll_none);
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
        LinearLayout ll_none;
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
