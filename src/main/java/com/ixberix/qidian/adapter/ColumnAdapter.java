/*
 * Fills a three-column grid of video classes, each with an icon and a name. Every cell uses the
 * same view type, and the span map gives that type a width of one column. getItemCount pads the
 * real count up to the next multiple of three so the last row is always full. Padding cells, or
 * any cell whose item is null, are shown without an icon and are not clickable.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.ColumnBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;

public class ColumnAdapter extends BaseListRecyclerAdapter {

    public ColumnAdapter(Context context, List mList) {
        super(context, mList);
        // Maps the single view type 9913 to one span, so each cell takes one column of the grid.
        mSpanMap.put(9913, 1);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        AbstractViewHolder abstractViewHolder = null;
        if (viewType == 9913) {
            abstractViewHolder = new ColumnViewHolder(inflateItemView(R.layout.frg_column_rv_item, null, false));
            // Holders of this type are marked non-recyclable, so the RecyclerView will not put
            // them back in its pool for reuse.
            abstractViewHolder.setIsRecyclable(false);
        }
        // Returns null for any type other than 9913. getCustomItemViewType never produces another
        // type.
        return abstractViewHolder;
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        if (size == 0) {
            return size;
        } else {
            // Rounds up to a full row. For example, 7 items give 7 % 3 = 1, so the count becomes 7
            // + 2 = 9. Nine items stay at 9, and an empty list stays at 0.
            int yu = (size) % 3;
            if (yu != 0) {
                size = size + (3 - yu);
            }
        }
        return size;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class ColumnViewHolder extends AbstractViewHolder {

        private LinearLayout ll_base;

        private ImageView iv_logo;

        private TextView tv_name;


        public ColumnViewHolder(View itemView) {
            super(itemView);
            ll_base = itemView.findViewById(R.id.ll_base);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(int position) {
            ColumnBean item = (ColumnBean) getItem(position);
            // A null item gets a blank, unclickable cell. The padding positions added by
            // getItemCount have no list entry behind them.
            if (item != null) {
                MyGlideUtils.loadIv(mContext, item.getVideoClassIcon(), iv_logo);
                tv_name.setText(item.getVideoClassName());
                setClickListener(ll_base, position);
            } else {
                cancelClick(ll_base);
                iv_logo.setImageBitmap(null);
            }

        }
    }
}
