package com.ixberix.qidian.adapter.jifen;

import android.content.Context;

import com.ixberix.qidian.bean.JiFenMainListBean;

import java.util.List;

/**
 * 积分商品排序下拉框：每项（item_spinner_select）显示排序名称。
 */
public class SortSpinnerAdapter extends JiFenSpinnerAdapter {

    public SortSpinnerAdapter(List<JiFenMainListBean.SortBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String getName(Object item) {
        return ((JiFenMainListBean.SortBean) item).getName();
    }
}
