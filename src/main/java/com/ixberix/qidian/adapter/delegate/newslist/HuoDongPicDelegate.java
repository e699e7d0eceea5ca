/*
 * Renders list rows of type 100 as a single rounded picture that opens its news entry when tapped.
 * The view holder wraps one ImageView. Binding loads the entry's first picture with a placeholder
 * and attaches the jump handler, passing the home value set through setmHome.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class HuoDongPicDelegate extends AdapterDelegate<List> {
    public static final String TAG = "HuoDongPicDelegate";

    public void setmHome(String mHome) {
        this.mHome = mHome;
    }

    public String mHome;

    public HuoDongPicDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List data, int position) {
        Object obj = data.get(position);
        // Unlike the other row types, a null element is rejected before getClass is called, so it
        // simply does not match.
        return obj != null && obj.getClass().
                isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 100;
    }

    public boolean show = false;

    public void setShowTime(boolean show) {
        this.show = show;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_huodong_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List data, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder mHolder = (NewsDetailTitleHolder) holder;
        NewsListBean newsListBean = (NewsListBean) data.get(position);
        // With no picture list the load is skipped, and a recycled holder keeps the previous row's
        // image; a non-null list must hold at least one URL.
        if (newsListBean.getListPicUrl() != null) {
            String url = newsListBean.getListPicUrl().get(0);
            MyGlideUtils.loadIvRoundRectBitmapHolder(mInflater.getContext(), url, R.mipmap.topic_list_preload, mHolder.iv_pic, 10);
        }
        // Tapping anywhere on the row, not just the picture, opens the entry.
        NewsListUtil.setNewsJumpWithSearchOrHome(mHolder.itemView, newsListBean, "", mHome);

    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_pic;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

}
