/*
 * Renders a single-choice list of SubClassBean categories. Each row shows the category name, plus
 * a marker icon and a background colour that reflect the item's select flag and the app's night
 * mode. current holds the index of the selected row. A tap on an unselected row moves the select
 * flag from the row at current to the tapped row, redraws both rows and reports the tap to the
 * click listener.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubClassBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;

public class SubMyClassAdapter extends BaseListRecyclerAdapter {

    public SubMyClassAdapter(Context context, List listData) {
        super(context, listData);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Index of the row treated as selected; it starts at 0. Callers must keep it (through
     * setCurrent) pointing at the entry whose select flag is true, or a tap clears the wrong entry
     * and leaves two rows marked.
     */
    private int current=0;

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("viewtype = " + viewType + "---9913");
        switch (viewType) {
            // getCustomItemViewType returns 9913 for every position, so rows reach this case. Any
            // other type gets null.
            case 9913:
                return new ClassViewHolder(inflateItemView(R.layout.item_sub_myclass, parent, false));
        }
        return null;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class ClassViewHolder extends AbstractViewHolder {

        private TextView tv_class;
        private ImageView iv_icon;
        private LinearLayout ll_head;

        public ClassViewHolder(View itemView) {
            super(itemView);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ll_head=(LinearLayout)itemView.findViewById(R.id.ll_head);
        }

        @Override
        public void setData(final int position) {
            final SubClassBean item = (SubClassBean) SubMyClassAdapter.this.getItem(position);
            tv_class.setText(item.getSubclassName());
            // In day mode, selected rows use common_background and the others use the line colour.
            // In night mode, selected rows use t303030 and the others are transparent. The icon is
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (!ProjectApplication.isInNightMode()) {
                if (item.isSelect()) {
                    iv_icon.setVisibility(View.VISIBLE);
                    ll_head.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.common_background));
                } else {
                    iv_icon.setVisibility(View.INVISIBLE);
                    ll_head.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.line));
                }
            } else {
                if (item.isSelect()) {
                    iv_icon.setVisibility(View.VISIBLE);
                    ll_head.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.t303030));
                } else {
                    iv_icon.setVisibility(View.INVISIBLE);
                    ll_head.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                }
            }

            ll_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both items are read when the click happens, and the one at current is the
                    // previous selection. Example: with current 0, tapping row 3 selects item 3,
                    // clears item 0, redraws rows 0 and 3, reports position 3 and then sets
                    // current to 3. Tapping the row that is already selected does nothing.
                    SubClassBean item =(SubClassBean) SubMyClassAdapter.this.getItem(current);
                    SubClassBean item1=(SubClassBean) SubMyClassAdapter.this.getItem(position);
                    if (!item1.isSelect()) {
                        item1.setSelect(true);
                        item.setSelect(false);
                        notifyItemChanged(current);
                        notifyItemChanged(position);
                        mClickListener.onCustomerListener(view, position);
                        // current changes only after the redraw requests and the listener call. A
                        // listener that calls getCurrent during the callback therefore still sees
                        // the previous index.
                        current=position;
                    }
                }
            });
        }
    }
}
