/*
 * Binds one entry per DepartmentDetaillsTopBean, showing its name, with an image that is visible
 * only while the entry is selected. Selection also makes the name bold and sets the TextView's
 * selected state.
 */
package com.ixberix.qidian.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.DepartmentDetaillsTopBean;
import com.rmt.qidiannews.R;

import java.util.List;

public class DepartmentDeailsTopAdapter extends BaseQuickAdapter<DepartmentDetaillsTopBean, BaseViewHolder> {
    public DepartmentDeailsTopAdapter(int layoutResId, List<DepartmentDetaillsTopBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder help, DepartmentDetaillsTopBean item) {
        help.setText(R.id.tv_name, item.getName());
        help.setVisible(R.id.iv_image, item.isSelect());

        TextView mTextView = (TextView) help.getView(R.id.tv_name);
        // The typeface is set on every bind, NORMAL included, because a reused holder may still
        // carry BOLD from a selected row.
        mTextView.setTypeface(Typeface.defaultFromStyle(item.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
        mTextView.setSelected(item.isSelect());
    }
}
