package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.BroadcastCountyBean;

import java.util.List;

/**
 * 本地区县横条：每项显示区县名，isSelect 的一项为选中态，点击回调位置。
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
