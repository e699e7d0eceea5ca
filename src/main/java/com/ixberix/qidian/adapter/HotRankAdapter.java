/*
 * Shows department names as a single-select list. Each row colours its name and shows an extra
 * line when its bean is selected, and tapping an unselected row moves the selection there. The
 * selected index is kept in current, so the beans' select flags and current must agree. current
 * starts at 0, and callers use setCurrent when another item starts selected.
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

public class HotRankAdapter extends BaseListRecyclerAdapter {


    /**
     * Index the click handler reads to find and clear the previous selection.
     */
    private int current = 0;//记录当前

    public HotRankAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // getCustomItemViewType returns ITEM_TYPE for every position, so each custom row uses
        // item_hot_deparment.
        if (viewType == ITEM_TYPE) {
            return new ClassViewHolder(inflateItemView(R.layout.item_hot_deparment, parent, false));
        }
        return null;
    }

    private static final int ITEM_TYPE = 9913;

    @Override
    protected int getCustomItemViewType(int position) {
        return ITEM_TYPE;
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
            HotDepartmentBean item = (HotDepartmentBean) getItem(position);
            tv_class.setText(item.getName());
            if (item.isSelect()) {
                tv_line.setVisibility(View.VISIBLE);
                tv_class.setTextColor(itemView.getContext().getResources().getColor(R.color.t3f7bff));
                // Drops the name's last character and appends "1", so "ABCD" shows "ABC1". The
                // name must be non-empty or substring throws.
                tv_line.setText(
                        item.getName().substring(
                                0,
                                item.getName().length() - 1
                        ) + "1"
                );
            } else {

                // Invisible rather than gone, so the line keeps its space when unselected.
                tv_line.setVisibility(View.INVISIBLE);

                tv_class.setTextColor(itemView.getContext().getResources().getColor(R.color.t60222222));
            }
            ll_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotDepartmentBean item1 = (HotDepartmentBean) getItem(current);
                    HotDepartmentBean item2 = (HotDepartmentBean) getItem(position);
                    // A tap on the row that is already selected does nothing, so no refresh or
                    // callback repeats.
                    if (!item2.isSelect()) {
                        item2.setIsSelect(1);
                        item1.setIsSelect(0);
                        // Both rows are refreshed while current still holds the old index. current
                        // changes only after the listener runs, so the listener can still read the
                        // previous selection through getCurrent().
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
