package com.ixberix.qidian.adapter.jifen;

import android.content.Context;

import com.ixberix.qidian.bean.JiFenMainListBean;

import java.util.List;

/**
 * Points goods sort spinner: each item (item_spinner_select) shows the sort name.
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
