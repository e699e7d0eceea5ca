package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.SubcateBean;

import java.util.List;

/**
 * Hotline sub-category strip: each item shows the category name, the isSelect one is selected.
 */
public class SubCateAdapter extends BaseCateAdapter<SubcateBean> {

    public SubCateAdapter(List<SubcateBean> list) {
        super(list);
    }

    @Override
    protected String getName(SubcateBean bean) {
        return bean.getName();
    }

    @Override
    protected boolean isSelected(SubcateBean bean) {
        return bean.isSelect();
    }
}
