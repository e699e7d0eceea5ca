/*
 * Renders a BroadcastCountyListBean as a horizontal strip of counties in a nested RecyclerView
 * driven by BroadcastCityListAdapter. Binding either keeps the strip's existing adapter or builds
 * a new layout manager and adapter, as the in-method comment describes. A tap, when the shared
 * Refresh is not refreshing, reports the tapped county's mId through mListener and moves the
 * single selection to that county. The click handler uses refresh and mListener without null
 * checks, so setRefresh and setListener must be called before any tap.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.BroadcastCityListAdapter;
import com.ixberix.qidian.bean.BroadcastCountyBean;
import com.ixberix.qidian.bean.BroadcastCountyListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.widget.refresh.Refresh;

public class BroadcastCountyListDelegate extends AdapterDelegate<List> {


    private Refresh refresh;
    /**
     * Replaced on each bind that builds a new adapter. The click handler notifies whatever adapter
     * this field holds at tap time.
     */
    private BroadcastCityListAdapter cityListAdapter;

    public BroadcastCountyListDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object obj = items.get(position);
        // Rejects null items, and otherwise matches only when the runtime class is
        // BroadcastCountyListBean or a supertype of it.
        return obj!=null&&obj.getClass().isAssignableFrom(BroadcastCountyListBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CountyListHolder newsListViewHolder =new CountyListHolder(mInflater.inflate(R.layout.item_broadcast_newslist_county, parent, false));
        return newsListViewHolder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        BroadcastCountyListBean countyListBean =(BroadcastCountyListBean)items.get(position) ;
        final List<BroadcastCountyBean> countyBeanList=countyListBean.getCountyBeanList();

        CountyListHolder viewHolder = (CountyListHolder) holder;
        // This ends true when the last selected county is not the first one, and then the existing
        // layout manager and adapter are kept if this row already shows this list. With nothing
        // selected, or only index 0 selected, a new adapter is built.
        boolean isOnlySelect=false;
        // The loop runs through the whole list, so the last selected county decides. With counties
        // 0 and 2 both selected, the result is true.
        for (int i=0;i<countyBeanList.size();i++){
            if (countyBeanList.get(i).isSelect()){
                isOnlySelect=i != 0;
            }
        }
        // Compares list references, not contents. An equal but distinct list still causes a
        // rebuild.
        if (!isOnlySelect || viewHolder.boundList != countyBeanList){
            // Records the list now shown, so a later bind of the same list reference can keep this
            // adapter.
            viewHolder.boundList = countyBeanList;
            LinearLayoutManager layoutManager=new LinearLayoutManager(viewHolder.itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvCity.setLayoutManager(layoutManager);
            cityListAdapter = new BroadcastCityListAdapter(countyBeanList);
            viewHolder.rvCity.setAdapter(cityListAdapter);
            cityListAdapter.setOnItemClickListener(new BroadcastCityListAdapter.OnItemClickListener() {//点击监听
                @Override
                public void onClick(View view, int position2) {
                    // Taps made while refreshing are ignored entirely: no callback fires and the
                    // selection does not change.
                    if(!refresh.isRefreshing()){
                        // position2 is the county's index inside the strip, not the outer row
                        // position.
                        int mId=countyBeanList.get(position2).getmId();
                        mListener.onCustomerListener(view,mId);
                        // Clearing every flag before setting the tapped one leaves exactly one
                        // county selected. notifyDataSetChanged then redraws the whole strip.
                        for (BroadcastCountyBean bean:countyBeanList) {
                            bean.setSelect(false);
                        }
                        countyBeanList.get(position2).setSelect(true);
                        cityListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setRefresh(Refresh mRefresh) {
        this.refresh=mRefresh;
    }

    static class CountyListHolder extends AbstractViewHolder {
        private final RecyclerView rvCity;
        /**
         * The list reference most recently given to this holder's strip adapter, null until the
         * first bind.
         */
        private List<BroadcastCountyBean> boundList;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = (RecyclerView)itemView.findViewById(R.id.rv_city);
        }
    }

}
