/*
 * Renders text-only news list rows of list type 1 with title, description, date, read count and
 * source, highlighting the application-wide search keywords in the title and description. Binding
 * hands the row to NewsListUtil for marks, the lose listener, font size, tap navigation and the
 * collect view. It then sets date and source visibility from showFrom and from whether the item
 * was created today. The home value from setHome and the current search state are passed to the
 * tap handler.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.TimeUtil;

public class NoPicAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Passed as it is to NewsListUtil.setLoseListener on every bind, and null until setListener is
     * called.
     */
    private OnCustomClickListener mListener;
    private String mKeyWord;
    private String mHome;

    public NoPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setHome(String home) {
        mHome = home;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // Claimed only for non-null items whose class is NewsListBean or a supertype of it and
        // whose list type is 1.
        return object != null
                && object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NoPicViewHolder(mInflater.inflate(R.layout.item_newslist_nopic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);
        NoPicViewHolder noPicViewHolder = (NoPicViewHolder) holder;
        NewsListUtil.setColorKeyWord(noPicViewHolder.tv_title, bean.getTitle(), ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDes(bean, noPicViewHolder.tv_des, ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDate(noPicViewHolder.tv_num, bean.getCreateTime());
        NewsListUtil.setNewsRead(noPicViewHolder.tv_comment_num, bean.getNewsView());
        noPicViewHolder.tv_from.setText(bean.getFrom());
        NewsListUtil.setNewsListMark(noPicViewHolder.itemView, bean.getNewsListMarkArr());
        NewsListUtil.setLoseListener(noPicViewHolder.itemView, bean, position, mListener);
        NewsListUtil.setNewsTitleTextSize(noPicViewHolder.tv_title);
        // The jump source becomes "fromSearch" when the application-wide keyword list is non-null
        // and has at least one entry; otherwise it stays an empty string.
        String from = "";
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            from = "fromSearch";
        }
        NewsListUtil.setNewsJumpWithSearchOrHome(noPicViewHolder.itemView, bean, from, mHome);
        NewsListUtil.setCollectView(noPicViewHolder.itemView, position);

        // With showFrom true, only tv_num changes: it is visible for items created today and
        // hidden for older ones, while tv_from keeps its current visibility.
        if (showFrom){
            // 若是今天内容，显示时间
            if (TimeUtil.isToday(bean.getCreateTime())) {
                noPicViewHolder.tv_num.setVisibility(View.VISIBLE);
            } else {
                noPicViewHolder.tv_num.setVisibility(View.GONE);
            }
        }else {
            // With showFrom false, tv_num is always visible and tv_from is hidden only for today's
            // items. An item created today shows the date but no source; an older item shows both.
            if (TimeUtil.isToday(bean.getCreateTime())) {
                noPicViewHolder.tv_num.setVisibility(View.VISIBLE);
                noPicViewHolder.tv_from.setVisibility(View.GONE);
            } else {
                noPicViewHolder.tv_num.setVisibility(View.VISIBLE);
                noPicViewHolder.tv_from.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These field initializers run after the super constructor has received itemView, so each view
     * is looked up once when the holder is created rather than on every bind.
     */
    static class NoPicViewHolder extends AbstractViewHolder {
        public TextView tv_title = getView(R.id.tv_title);
        public TextView tv_num = getView(R.id.tv_num);
        public TextView tv_from = getView(R.id.tv_from);
        public TextView tv_comment_num = getView(R.id.tv_comment_num);
        public TextView tv_state = getView(R.id.tv_state);
        private ImageView iv_lose = getView(R.id.iv_lose);
        public TextView tv_des = getView(R.id.tv_des);

        public NoPicViewHolder(View itemView) {
            super(itemView);
        }
    }

    private boolean showFrom=false;
    public void setShowFrom(boolean showFrom){
        this.showFrom=showFrom;
    }
}
