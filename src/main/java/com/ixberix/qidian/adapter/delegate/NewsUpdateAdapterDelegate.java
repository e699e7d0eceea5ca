/*
 * Renders news list rows of type 102 as a text-only update item with title, source and date.
 * NewsListUtil attaches the mark, collect and tap-to-open behaviour to the row. The showFrom flag,
 * fixed per delegate through setShowFrom, picks which text view carries the date.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class NewsUpdateAdapterDelegate extends AdapterDelegate<List> {
    private String mKeyWord;

    public NewsUpdateAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // A row is claimed only when its item is non-null, its class is NewsListBean or a
        // supertype of it, and its list type is 102.
        return object != null
                && object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 102;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsUpdateAdapterDelegate.NoPicViewHolder(mInflater.inflate(R.layout.item_newslist_newsupdate, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);
        NewsUpdateAdapterDelegate.NoPicViewHolder noPicViewHolder = (NewsUpdateAdapterDelegate.NoPicViewHolder) holder;
        // Keyword highlighting uses the application-wide search keywords, not the value passed to
        // setKeyWord.
        NewsListUtil.setColorKeyWord(noPicViewHolder.tv_title, bean.getTitle(), ProjectApplication.searchKeyWords);
        // tv_num is hidden first, and only the showFrom branch makes it visible again, so a reused
        // holder never keeps it shown while showFrom is false.
        noPicViewHolder.tv_num.setVisibility(View.GONE);
        noPicViewHolder.tv_from.setText(bean.getFrom());
        NewsListUtil.setNewsListMark(noPicViewHolder.itemView, bean.getMark());
        NewsListUtil.setNewsTitleTextSize(noPicViewHolder.tv_title);
        NewsListUtil.setNewsJump(noPicViewHolder.itemView, bean);
        NewsListUtil.setCollectView(noPicViewHolder.itemView, position);

        // With showFrom true, the date goes to tv_num and tv_from keeps the source. Otherwise the
        // date is written to tv_from, the same view that was given the source above.
        if (showFrom){
            noPicViewHolder.tv_num.setVisibility(View.VISIBLE);
            NewsListUtil.setNewsDate(noPicViewHolder.tv_num, bean.getCreateTime());

        }else {
            NewsListUtil.setNewsDate(noPicViewHolder.tv_from,bean.getCreateTime());
        }
    }



    static class NoPicViewHolder extends AbstractViewHolder {
        public TextView tv_title = getView(R.id.tv_title);
        public TextView tv_num = getView(R.id.tv_num);
        public TextView tv_from = getView(R.id.tv_from);
        public TextView tv_state = getView(R.id.tv_state);

        public NoPicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Defaults to false, so until setShowFrom(true) is called the date is sent to tv_from.
     */
    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }
}
