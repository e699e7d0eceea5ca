/*
 * Renders a news item whose list type is 124 as a titled card that holds a vertical nested list of
 * that item's child news. isForViewType picks the items, onCreateViewHolder inflates the card, and
 * onBindViewHolder builds a new NewsListAdapter on each bind and fills it with the retagged
 * children. The listener given to setListener is handed on when binding, so it must be set before
 * rows bind.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class SingleNewsTabAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Reassigned on every bind, so it refers only to the adapter of the card bound most recently.
     */
    private NewsListAdapter listImageAdapterAdapter;

    public SingleNewsTabAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setHome(String mHome) {
        this.mHome = mHome;
    }

    private String mHome;
    private int nowSelect = 0;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    private OnCustomClickListener mListener;

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object item = items.get(position);
        // The check passes when the item's class is NewsListBean or a supertype of it, and the
        // cast then needs an actual NewsListBean. A null item throws NullPointerException here.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 124;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NewsListVideoViewHolder(mInflater.inflate(R.layout.item_single_news_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @Nullable List<Object> payloads) {
        NewsListBean item = (NewsListBean) items.get(position);
        NewsListVideoViewHolder newsListVideoViewHolder = (NewsListVideoViewHolder) holder;
        // A new vertical layout manager is attached on each bind and replaces whatever a recycled
        // holder had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(newsListVideoViewHolder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsListVideoViewHolder.rv.setLayoutManager(linearLayoutManager);

        // A fresh adapter per bind keeps a recycled card from showing the children of the card it
        // showed before.
        listImageAdapterAdapter = new NewsListAdapter(mInflater.getContext(), new ArrayList<>());
        newsListVideoViewHolder.rv.setAdapter(listImageAdapterAdapter);
        newsListVideoViewHolder.tv_title.setText(item.getTitle());

        NewsListUtil.setLoseListener(newsListVideoViewHolder.itemView, item, position, mListener);
        NewsListUtil.setNewsJumpWithSearchOrHome(newsListVideoViewHolder.itemView, item, "", "列表");
        // A null child list makes the loop below throw NullPointerException. An empty list leaves
        // the nested list empty.
        List<NewsListBean> newsList = item.getmNewsList();
        // child items are shown with the list-type used by the nested adapter
        for (NewsListBean news : newsList) {
            // This changes the child beans themselves, so the new type stays on them after
            // binding. Binding again only writes the same value.
            news.setListType(225577);
        }
        // Clearing before adding leaves the adapter holding exactly the children of this item.
        listImageAdapterAdapter.clearList();
        listImageAdapterAdapter.addAllData(newsList);
    }

    static class NewsListVideoViewHolder extends AbstractViewHolder {

        public RelativeLayout rl_video;
        public TextView tv_state;
        public TextView tv_video_time;
        public TextView tv_title;
        public TextView tv_from;
        public TextView tv_num;
        public TextView tv_des;
        public RecyclerView rv;
        public ImageView iv_pic;
        public ImageView iv_play;

        ImageView iv_news_shape;

        /**
         * Of the view fields, only rv, tv_title, tv_from, tv_num and iv_news_shape are looked up
         * here. rv comes through getView and the others through findViewById.
         */
        public NewsListVideoViewHolder(View itemView) {
            super(itemView);
            rv = getView(R.id.rv);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_news_shape = itemView.findViewById(R.id.iv_news_shape);
        }
    }

    /**
     * A row adapter built on BaseQuickAdapter that shows each child's title and wires its jump
     * with empty search and source labels.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

        public List<NewsListBean> list;

        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            // Keeps the same list reference that was passed to the base adapter.
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsListBean item) {
            LogUtil.d("set title " + item.getTitle());
            TextView tv_title = helper.getView(R.id.tv_title);
            NewsListUtil.setNewsJumpWithSearchOrHome(helper.itemView, item, "", "");
            tv_title.setText(item.getTitle());
        }
    }
}
