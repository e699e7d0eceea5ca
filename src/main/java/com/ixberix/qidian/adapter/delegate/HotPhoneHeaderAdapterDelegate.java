/*
 * Renders list items whose NewsListBean has list type 10 as a single title row. isForViewType
 * claims the position, and onCreateViewHolder inflates item_newslist_hotphone_header and keeps its
 * title view. onBindViewHolder hands that view and the bean to NewsListUtil helpers for keyword
 * coloring, marks, text size, click navigation and the collect view. The keyword used for coloring
 * is this delegate's own field, set through setKeyWord before binding.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class HotPhoneHeaderAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Keyword passed to NewsListUtil.setColorKeyWord; it stays null until setKeyWord is called.
     */
    private String                   mKeyWord;

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public HotPhoneHeaderAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Claims the row only when the item's class passes the NewsListBean check and its list
        // type equals 10, so other list types of the same bean class fall to other delegates.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 10;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HotPhoneHeaderViewHolder(mInflater.inflate(R.layout.item_newslist_hotphone_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean                  bean                  = (NewsListBean) items.get(position);
        HotPhoneHeaderAdapterDelegate.HotPhoneHeaderViewHolder viewHolder = (HotPhoneHeaderAdapterDelegate.HotPhoneHeaderViewHolder) holder;
        // The plain title is set first, and the same title and keyword are then handed to
        // setColorKeyWord.
        viewHolder.tv_title.setText(bean.getTitle());
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, bean.getTitle(), mKeyWord);
        NewsListUtil.setNewsListMark(viewHolder.itemView, bean.getMark());
        NewsListUtil.setNewsTitleTextSize(viewHolder.tv_title);
        NewsListUtil.setNewsJump(viewHolder.itemView, bean);
        // setCollectView receives the position rather than the bean, so it refers to where the row
        // sits at bind time.
        NewsListUtil.setCollectView(viewHolder.itemView, position);
    }

    static class HotPhoneHeaderViewHolder extends AbstractViewHolder {
        public TextView tv_title;

        public HotPhoneHeaderViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
        }
    }
}
