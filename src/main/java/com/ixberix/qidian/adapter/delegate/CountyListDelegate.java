/*
 * Renders a CountyListBean as a row holding a horizontal RecyclerView of counties. Each bind
 * builds a fresh LinearLayoutManager and CityListAdapter over the bean's CountyBean list. A tap on
 * a county then passes that county's id to the listener, and the tapped county becomes the only
 * selected one. Taps are dropped while the Refresh widget set through setRefresh reports a refresh
 * in progress. Both setRefresh and setListener must be called before the first tap, since the
 * handler uses both without null checks.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.CityListAdapter;
import com.ixberix.qidian.bean.CountyBean;
import com.ixberix.qidian.bean.CountyListBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.widget.refresh.Refresh;

public class CountyListDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private Refresh refresh;

    public CountyListDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Unlike the other delegates, this check returns false for a null item instead of
        // throwing.
        return o!=null && o.getClass().isAssignableFrom(CountyListBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.item_newslist_county, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, final List<Object> payloads) {
        CountyListBean itemData = (CountyListBean) items.get(position);
        final List<CountyBean> countyBeanList = itemData.getCountyBeanList();
        final CountyListHolder viewHolder = (CountyListHolder) holder;

        // The selection lives in the CountyBean objects, not in the adapter, so a new adapter on
        // rebind still shows the county last chosen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvCity.setLayoutManager(layoutManager);
        final CityListAdapter cityListAdapter = new CityListAdapter(countyBeanList);
        viewHolder.rvCity.setAdapter(cityListAdapter);

        cityListAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Ignore county switches while a refresh is in progress
                if(!refresh.isRefreshing()){
                    // The second argument to the listener is the county id, not the list position.
                    int cityId = countyBeanList.get(position).getmId();
                    mListener.onCustomerListener(view, cityId);
                    // Clears every flag before setting the tapped one, so at most one county is
                    // selected after a tap.
                    for (CountyBean countyBean : countyBeanList) {
                        countyBean.setSelect(false);
                    }
                    countyBeanList.get(position).setSelect(true);
                    cityListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds only the nested RecyclerView that shows the counties.
     */
    static class CountyListHolder extends AbstractViewHolder {

        private final RecyclerView rvCity;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
        }
    }

    /**
     * Supplies the Refresh widget that the click handler checks before it acts on a county tap.
     */
    public void setRefresh(Refresh isRefresh){
        refresh = isRefresh;
    }
}
