package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.NewsSubBean;

import java.util.List;

/**
 * News sub-column strip: each item shows the column name, the isSelect one is selected.
 */
public class NewsSubCateAdapter extends BaseCateAdapter<NewsSubBean> {

    public NewsSubCateAdapter(List<NewsSubBean> list) {
        super(list);
    }

    @Override
    protected String getName(NewsSubBean bean) {
        return bean.getNewsClassName();
    }

    @Override
    protected boolean isSelected(NewsSubBean bean) {
        return bean.isSelect();
    }
}
