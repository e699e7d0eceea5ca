/*
 * Renders a NewsListBean with listType 108 as a horizontal strip of sub-categories, using
 * CommonCateAdapter inside a CenterLayoutManager. Each bind builds a new layout manager and
 * adapter from the bean's inner list, then scrolls to the entry flagged active. A tap is ignored
 * while the Refresh widget is refreshing. Otherwise the tapped entry becomes the only active one
 * and its id goes to the listener. Both setRefresh and setListener must be called before the strip
 * can be tapped.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.CommonCateAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.widget.CenterLayoutManager;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;

public class BlockListDelegate extends AdapterDelegate<List> {
    /**
     * Replaced on every bind, so it refers to the most recently bound strip.
     */
    private CenterLayoutManager linearLayoutManager;

    public BlockListDelegate(LayoutInflater inflater) {
        super(inflater);
    }
    private OnCustomClickListener mListener;
    public void setListener(OnCustomClickListener listener){
        this.mListener=listener;
    }
    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Matches when the item's runtime class is NewsListBean or a supertype of it, and its
        // listType is 108.
        return o.getClass().isAssignableFrom(NewsListBean.class) ? ((NewsListBean) o).getListType() == 108 : false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.subcate_delegate_layout, parent, false));
    }

    private CommonCateAdapter subCateAdapter;
    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Keeps this holder out of the recycle pool, so its nested list, rebuilt on each bind,
        // stays with this row.
        holder.setIsRecyclable(false);
        final  List<NewsListBean> subcateBeanList = ((NewsListBean) items.get(position)).getmNewsList();
        final CountyListHolder countyHolder=((CountyListHolder) holder);
        // Horizontal and not reversed.
        linearLayoutManager=new CenterLayoutManager(countyHolder.itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
        countyHolder.rvCity.setLayoutManager(linearLayoutManager);
        // A null inner list leaves rvCity with the new layout manager but without a new adapter.
        if ( subcateBeanList != null) {
            subCateAdapter = new CommonCateAdapter(subcateBeanList);
            countyHolder.rvCity.setAdapter(subCateAdapter);

            // The loop does not stop at the first match, so the last active entry decides the
            // scroll. lastIndexOf compares with equals and returns the last equal element's index.
            // For example, with 5 entries and the one at 3 active, it scrolls to 3.
            for (NewsListBean survey:subcateBeanList) {
                if (survey.isNewsActive()) {
                    int i = subcateBeanList.lastIndexOf(survey);
                    LogUtil.d("select last = " + subcateBeanList.size() + "----" + i);
                    linearLayoutManager.scrollToPosition(i);
                }
            }
            subCateAdapter.setOnItemClickListener(new CommonCateAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Taps are dropped while a pull-to-refresh is running; refresh must already
                    // have been set here.
                    if (!refresh.isRefreshing()) {
                        // Clears every flag before setting the tapped one, so exactly one entry is
                        // active afterwards.
                        for (NewsListBean s:subcateBeanList) {
                            s.setNewsActive(false);
                        }
                        subcateBeanList.get(position).setNewsActive(true);
                        // Passes the entry's id, not its position, in the int slot of the
                        // listener.
                        mListener.onCustomerListener(view,subcateBeanList.get(position).getId());
                    }
                    }
            });

        }


    }
    /**
     * 区划列表
     *
     */
    static class CountyListHolder extends AbstractViewHolder {
        /**
         * The horizontal sub-category list inside subcate_delegate_layout.
         */
        private final RecyclerView rvCity;

        CountyListHolder(View itemView) {
            super(itemView);
            this.rvCity = (RecyclerView) itemView.findViewById(R.id.rv_city);
        }
    }
    /**
     * Checked on every tap; it must be non-null by then.
     */
    private Refresh refresh;//下拉刷新不让点

    public void setRefresh(Refresh isRefresh) {
        this.refresh = isRefresh;
    }
}
