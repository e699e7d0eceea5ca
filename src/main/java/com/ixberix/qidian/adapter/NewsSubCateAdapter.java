package com.ixberix.qidian.adapter;

import com.ixberix.qidian.bean.NewsSubBean;

import java.util.List;

/**
 * 新闻子栏目横条：每项显示栏目名，isSelect 的一项为选中态，点击回调位置。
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
