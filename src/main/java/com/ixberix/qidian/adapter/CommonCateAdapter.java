package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

/**
 * 通用分类横条：每项显示标题，isNewsActive 的一项为选中态，点击回调位置。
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
