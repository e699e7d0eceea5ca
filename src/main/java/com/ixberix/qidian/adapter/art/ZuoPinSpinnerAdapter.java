package com.ixberix.qidian.adapter.art;

import android.content.Context;

import com.ixberix.qidian.adapter.jifen.JiFenSpinnerAdapter;
import com.ixberix.qidian.bean.SpinnerBean;

import java.util.List;

/**
 * 作品筛选下拉框（状态、类型）：每项（item_spinner_select）是一个 SpinnerBean，显示其名称。
 */
public class ZuoPinSpinnerAdapter extends JiFenSpinnerAdapter {

    public ZuoPinSpinnerAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    protected String getName(Object item) {
        return ((SpinnerBean) item).getName();
    }
}
