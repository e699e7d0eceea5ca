/*
 * Shows a row of department names in which one row is marked selected, with a highlighted colour
 * and a visible line label. The adapter tracks the selected row's index in current. A tap on an
 * unselected row moves the selection flag between the two beans, refreshes both rows, reports the
 * tap through mClickListener and then updates current. setCurrent lets a caller align current with
 * the data's selected bean.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.HotDepartmentBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class HotDepartmentAdapter extends BaseListRecyclerAdapter {
    /**
     * Index of the row whose bean is selected; it starts at 0, so the first bean is treated as
     * selected until setCurrent or a tap changes it.
     */
    private int current = 0;

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    public HotDepartmentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Only the constant returned by getCustomItemViewType gets a holder; any other viewType
        // yields null.
        if (viewType == 9913) {
            View convertView = inflateItemView(R.layout.item_hot_deparment, parent, false);
            return new ClassViewHolder(convertView);
        }
        return null;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class ClassViewHolder extends AbstractViewHolder {
        private TextView tv_class;
        private TextView tv_line;
        private RelativeLayout ll_head;

        public ClassViewHolder(View itemView) {
            super(itemView);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_line = itemView.findViewById(R.id.tv_line);
            ll_head = itemView.findViewById(R.id.ll_head);
        }

        @Override
        public void setData(final int position) {
            final HotDepartmentBean bean = (HotDepartmentBean) getItem(position);
            tv_class.setText(bean.getName());
            // Rows are reused, so both branches set the line visibility and text colour. INVISIBLE
            // keeps the line's space, so rows do not shift when the selection changes.
            if (bean.isSelect()) {
                tv_line.setVisibility(View.VISIBLE);
                tv_class.setTextColor(itemView.getContext().getResources().getColor(R.color.t3f7bff));
                String signStr = bean.getName();
                String sign = "1";
                // The name's last character is replaced by "1": for the name "ABC" the line shows
                // "AB1".
                signStr = signStr.substring(0, signStr.length() - 1) + sign;
                tv_line.setText(signStr);
            } else {
                tv_line.setVisibility(View.INVISIBLE);
                tv_class.setTextColor(itemView.getContext().getResources().getColor(R.color.t60222222));
            }
            ll_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The previously selected bean is found through current, not by scanning the
                    // list, so current has to point at the bean that is actually selected.
                    HotDepartmentBean bean1 = (HotDepartmentBean) getItem(current);
                    HotDepartmentBean bean2 = (HotDepartmentBean) getItem(position);
                    // Tapping the row that is already selected does nothing, so the listener is
                    // not called again.
                    if (!bean2.isSelect()) {
                        bean2.setIsSelect(1);
                        bean1.setIsSelect(0);
                        // The old row is notified before current is reassigned, so both the old
                        // and the new row rebind. For example, with current 0 and a tap on row 3,
                        // rows 0 and 3 refresh and current becomes 3.
                        HotDepartmentAdapter.this.notifyItemChanged(current);
                        HotDepartmentAdapter.this.notifyItemChanged(position);
                        HotDepartmentAdapter.this.mClickListener.onCustomerListener(view, position);
                        current = position;
                    }
                }
            });
        }
    }
}
