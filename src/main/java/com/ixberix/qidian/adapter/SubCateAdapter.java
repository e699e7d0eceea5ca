package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.SubcateBean;

import java.util.List;

/**
 * 热线子分类横条：每项显示分类名，isSelect 的一项为选中态，点击回调位置。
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
