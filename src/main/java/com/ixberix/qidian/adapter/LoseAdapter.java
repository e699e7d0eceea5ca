/*
 * Lists LoseBean entries as selectable text items. Each row shows the bean's name, is marked
 * selected when isSelect() is true, and reports taps on the text with its position through the
 * base adapter's setClickListener.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberix.qidian.bean.LoseBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class LoseAdapter extends BaseListRecyclerAdapter {

    public LoseAdapter(Context context, List data) {
        super(context, data);

    }


    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new CityBarHolder(inflateItemView(R.layout.layout_item_lose, parent, false));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Only one view type exists, so every position uses CityBarHolder.
        return 9913;
    }


    class CityBarHolder extends AbstractViewHolder {

        TextView tv_lose;

        public CityBarHolder(View itemView) {
            super(itemView);
            tv_lose = (TextView) getView(R.id.tv_lose);
        }

        @Override
        public void setData(final int position) {
            final LoseBean bean = (LoseBean) mList.get(position);
            tv_lose.setText(bean.getName());
            // The selected state is read from the bean on every bind, so a recycled row never
            // keeps the previous item's state.
            tv_lose.setSelected(bean.isSelect());

            setClickListener(tv_lose, position);

        }
    }
}
