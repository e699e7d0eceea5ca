package com.ixberix.qidian.adapter.art;

import android.content.Context;

import com.ixberix.qidian.adapter.jifen.JiFenSpinnerAdapter;
import com.ixberix.qidian.bean.SpinnerBean;

import java.util.List;

/**
 * Work filter spinner (state, type): each item (item_spinner_select) is a SpinnerBean, shown by
 * name.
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
