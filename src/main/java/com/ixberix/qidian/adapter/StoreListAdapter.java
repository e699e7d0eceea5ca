/*
 * Binds store point records into rows with BaseQuickAdapter, setting the integral amount, event
 * and date text for each item.
 */
package com.ixberix.qidian.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.StoreListBean;
import com.rmt.qidiannews.R;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListBean, BaseViewHolder> {

    public StoreListAdapter(int layoutResId, @Nullable List<StoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean item) {
       // A null item leaves the three text views untouched, so a recycled row keeps the text it
       // last showed.
       if(item!=null){
           helper.setText(R.id.tv_store,item.getIntegral());
           helper.setText(R.id.tv_event,item.getEvent());
           helper.setText(R.id.tv_time,item.getDateStr());
       }
    }
}
