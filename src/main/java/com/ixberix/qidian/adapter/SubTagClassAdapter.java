/*
 * Renders a single-choice list of AreaTagBean tags, showing each tag's name. Each row's icon
 * visibility and background follow the item's select flag and the app's night mode. The adapter
 * tracks the selected index in current. A tap on an unselected row moves the flag from the row at
 * current to the tapped row, redraws both rows and notifies the click listener with the tapped
 * position.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.AreaTagBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;

public class SubTagClassAdapter extends BaseListRecyclerAdapter {

    public SubTagClassAdapter(Context context, List listData) {
        super(context, listData);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Index of the tag row treated as selected, starting at 0. It must match the entry whose
     * select flag is true; if it points elsewhere, a tap deselects an already unselected item and
     * two rows end up marked.
     */
    private int current=0;

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("viewtype = " + viewType + "---9913");
        switch (viewType) {
            // Every position reports view type 9913, so tag rows are built here from
            // item_sub_myclass. Any other type returns null.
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
            final AreaTagBean item = (AreaTagBean) SubTagClassAdapter.this.getItem(position);
            tv_class.setText(item.getName());
            // Colour choice works like this: in day mode, common_background marks the selection
            // and the line colour fills the other rows; in night mode, t303030 marks the selection
            // and the other rows are transparent. INVISIBLE keeps the icon's space, so names stay
            // aligned.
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
                    // Reads the previous and tapped tags at click time. Example: with current 2,
                    // tapping row 0 selects tag 0, clears tag 2, redraws rows 2 and 0, reports 0
                    // and then sets current to 0. A tap on the selected tag changes nothing.
                    AreaTagBean item =(AreaTagBean) SubTagClassAdapter.this.getItem(current);
                    AreaTagBean item1=(AreaTagBean) SubTagClassAdapter.this.getItem(position);
                    if (!item1.isSelect()) {
                        item1.setSelect(true);
                        item.setSelect(false);
                        notifyItemChanged(current);
                        notifyItemChanged(position);
                        mClickListener.onCustomerListener(view, position);
                        // current is updated last, so getCurrent still returns the old index while
                        // the listener runs.
                        current=position;
                    }
                }
            });
        }
    }
}
