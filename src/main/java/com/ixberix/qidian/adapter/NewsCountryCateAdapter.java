package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.BroadcastCountyBean;

import java.util.List;

/**
 * Local county strip: each item shows the county name, the isSelect one is selected.
 */
public class NewsCountryCateAdapter extends BaseCateAdapter<BroadcastCountyBean> {

    public NewsCountryCateAdapter(List<BroadcastCountyBean> list) {
        super(list);
    }

    @Override
    protected String getName(BroadcastCountyBean bean) {
        return bean.getNewsClassName();
    }

    @Override
    protected boolean isSelected(BroadcastCountyBean bean) {
        return bean.isSelect();
    }
}
