package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

/**
 * Common category strip: each item shows its title, the isNewsActive one is selected.
 */
public class CommonCateAdapter<T extends NewsListBean> extends BaseCateAdapter<T> {

    public CommonCateAdapter(List<T> list) {
        super(list);
    }

    @Override
    protected String getName(T bean) {
        return bean.getTitle();
    }

    @Override
    protected boolean isSelected(T bean) {
        return bean.isNewsActive();
    }
}
