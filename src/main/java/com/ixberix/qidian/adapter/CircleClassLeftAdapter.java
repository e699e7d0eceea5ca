/*
 * Shows a vertical list of department names where one row at a time is highlighted, using
 * HotDepartmentBean's select flag as the state and the current field as the index of the
 * highlighted row. A tap on an unselected row clears the flag on the current row, sets it on the
 * tapped row, redraws both, reports the tap to the inherited click listener and then moves current
 * to the tapped index.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.HotDepartmentBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

/**
 * 圈子小分类
 */
public class CircleClassLeftAdapter extends BaseListRecyclerAdapter {

    /**
     * Starts at 0, so it should be set through setCurrent to the index of the bean whose flag is
     * already on; otherwise a tap clears the wrong row and two rows can stay highlighted.
     */
    private int current = 0;

    public CircleClassLeftAdapter(Context context, List list) {
        super(context, list);
    }

    public void setCurrent(int current){
        this.current = current;
    }
    public int getCurrent(){
        return current;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {

        // Every row gets view type 9913 from getCustomItemViewType; any other type yields no
        // holder.
        if (viewType == 9913) {
            return new ClassViewHolder(inflateItemView(R.layout.item_circle_class_left, parent, false));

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
            HotDepartmentBean departmentBean = (HotDepartmentBean) getItem(position);

            tv_class.setText(departmentBean.getName());

            if (departmentBean.isSelect()) {
                tv_line.setVisibility(View.INVISIBLE);
                tv_class.setTextColor(Color.parseColor("#FE9807"));

            } else {
                // The line stays INVISIBLE in both states; only the text colour changes, to
                // #FE9807 when selected.
                tv_line.setVisibility(View.INVISIBLE);
                tv_class.setTextColor(itemView.getContext().getResources().getColor(R.color.t60222222));
            }

            ll_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotDepartmentBean departmentBeanUnClicker = (HotDepartmentBean) getItem(current);
                    HotDepartmentBean departmentBeanClicker = (HotDepartmentBean) getItem(position);
                    // Tapping the already selected row does nothing; e.g. with current 0, tapping
                    // row 2 deselects 0, selects 2, rebinds both rows and sets current to 2.
                    if (!departmentBeanClicker.isSelect()) {
                        departmentBeanClicker.setIsSelect(1);
                        departmentBeanUnClicker.setIsSelect(0);
                        notifyItemChanged(current);
                        notifyItemChanged(position);
                        mClickListener.onCustomerListener(view, position);
                        current = position;
                    }
                }
            });

        }
    }
}
