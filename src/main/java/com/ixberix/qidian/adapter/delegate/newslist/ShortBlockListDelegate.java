/*
 * Renders a NewsListBean with list type 136 as a horizontal strip of child categories plus an
 * image button. Each bind builds a new CenterLayoutManager and ShortVideoCateAdapter for the
 * holder's inner RecyclerView, then scrolls the strip to the active child. Both kinds of tap go to
 * the listener set through setListener: the button reports the row position, and a category tap
 * reports that child's drama class id as an int. The layout manager and adapter are stored in
 * fields, so they always refer to the row bound most recently.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.ShortVideoCateAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.widget.CenterLayoutManager;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;

public class ShortBlockListDelegate extends AdapterDelegate<List> {
    private  ShortVideoCateAdapter subCateAdapter;
    private Refresh refresh;
    private CenterLayoutManager linearLayoutManager;

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public ShortBlockListDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);

    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // True for a NewsListBean item whose list type is 136.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 136;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.subcate_delegate_short_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Keeps the holder out of the recycling pool, so the inner strip and its scroll offset
        // stay with this row.
        holder.setIsRecyclable(false);
        NewsListBean beans = (NewsListBean) items.get(position);
        final List subcateBeanList = beans.getmNewsList();

        final CountyListHolder holder1 = (CountyListHolder) holder;

        // The layout manager is created and attached before the null check, so the inner
        // RecyclerView has one even when there are no children.
        linearLayoutManager = new CenterLayoutManager(holder1.itemView.getContext(),RecyclerView.HORIZONTAL,false);
        holder1.rvCity.setLayoutManager(linearLayoutManager);
        holder1.iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v,position);
            }
        });

        // With no child list, the method stops after wiring the button. No adapter is set, so the
        // strip shows nothing.
        if (subcateBeanList==null) {
            return;
        }

        subCateAdapter = new ShortVideoCateAdapter(subcateBeanList);
        holder1.rvCity.setAdapter(subCateAdapter);


        // Every active child triggers a scroll, so when several are active, the last one wins.
        // Example: children A, B (active), C scroll to index 1 with offset 0, which puts B at the
        // start edge. lastIndexOf matches by equality, so it returns i unless an equal child
        // appears later in the list.
        for (int i=0;i<subcateBeanList.size();i++){
           NewsListBean subcateBean = (NewsListBean) subcateBeanList.get(i);
           LogUtil.d("subcateBean = "+subcateBean.getTitle()+"----"+subcateBean.isNewsActive()+"---"+position);

           if (subcateBean.isNewsActive()){
               int last = subcateBeanList.lastIndexOf(subcateBean);
               LogUtil.d("select last = "+subcateBeanList.size()+"----"+last);
            if (linearLayoutManager!=null ) {
                linearLayoutManager.scrollToPositionWithOffset(last,0);
            }
           }

        }


        // This position is the child's index inside the strip, and it shadows the row position
        // captured above.
        subCateAdapter.setOnItemClickListener(new ShortVideoCateAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

               NewsListBean subcateBean = (NewsListBean) subcateBeanList.get(position);
               // Integer.parseInt throws NumberFormatException when the drama class id is not a
               // plain integer string, and the exception is not caught here.
               int cateId = Integer.parseInt(subcateBean.getDramaClassId());
               mListener.onCustomerListener(view,cateId);


            }
        });

    }

    static class CountyListHolder extends AbstractViewHolder {
        private final RecyclerView rvCity;
        private ImageView iv_jian;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
            iv_jian = itemView.findViewById(R.id.iv_jian);

        }
    }

    public void setRefresh(Refresh isRefresh){
        this.refresh = isRefresh;
    }

}
