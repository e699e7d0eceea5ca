/*
 * Claims NewsListBean items whose list type is 226 and renders each as an item_hotline_my_submit
 * row whose only bound content is the item's title. Binding touches nothing else in the row, and
 * sets no click handling.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class HotLeaveAdapterDelegate extends AdapterDelegate<List> {


    private String mKeyWord;

    public HotLeaveAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object listObject = items.get(position);
        // Passes only when the item's class is NewsListBean or a supertype of it; any other list
        // type returns false so the item is left for the other delegates.
        if (listObject.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean newsListBean = (NewsListBean) listObject;
            return newsListBean.getListType() == 226;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_hotline_my_submit, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);

        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // Every bind overwrites tv_text, so a reused holder never keeps the previous row's title.
        bigPicViewHolder.tv_text.setText(bean.getTitle());
    }

    /**
     * Caches tv_text once per inflated row so binding needs no view lookup.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_text;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
