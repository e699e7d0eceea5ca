/*
 * Shows a fixed row for NewsListBean items whose list type is 631. The row uses a static layout
 * with no per-item content, and its only behaviour is a row click that opens LoginActivity through
 * IntentUtil.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class CircleLoginNormalDelegate extends AdapterDelegate<List> {

    public static final String TAG = "CircleTopicNormalDelegate";


    SparseArray<ImageView> imageGroupList;
    List<String> imageUrl;

    public NewsDetailBean newsDetailBean;


    /**
     * Keeps the caller's SparseArray and list by reference rather than copying them.
     */
    public void setHotPic(SparseArray<ImageView> imageGroupList, List<String> imageUrl) {
        this.imageGroupList = imageGroupList;
        this.imageUrl = imageUrl;
    }

    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    public CircleLoginNormalDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object items1 = items.get(position);
        // A null entry is rejected before getClass is called. The list type is read only for items
        // whose class is NewsListBean or one of its superclasses.
        if (items1 != null) {
            if (items1.getClass().isAssignableFrom(NewsListBean.class)) {
                NewsListBean newsBase = (NewsListBean) items1;
                // list type of the "log in" entry
                if (newsBase.getListType() == 631) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_circle_normal_login, parent, false));
    }
    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder holder1 = (NewsDetailTitleHolder) holder;
        final NewsListBean newsBase = (NewsListBean) items.get(position);


        // The whole row is clickable, and the screen it opens never depends on the item or its
        // position.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(mInflater.getContext(), LoginActivity.class);
            }
        });

    }


    /**
     * Has no view fields because the login layout has nothing to fill for each item.
     */
    class NewsDetailTitleHolder extends AbstractViewHolder {

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
