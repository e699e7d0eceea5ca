/*
 * Shows a list in which every row inflates item_vr_guide and reports one fixed view type. VRHolder
 * looks up the row's location container and text view, but its setData binds nothing, so each row
 * shows only the layout's own content.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class VRGuideListAdapter extends BaseListRecyclerAdapter{

    public VRGuideListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new VRHolder(inflateItemView(R.layout.item_vr_guide,parent,false));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // Every position reports the same type, 9913, so one holder kind serves all rows.
        return 9913;
    }

    class VRHolder extends AbstractViewHolder{

        /**
         * Field initializers run after super(itemView) returns, so getView can already find views
         * in the inflated row.
         */
        LinearLayout ll_location = (LinearLayout) getView(R.id.ll_location);
        TextView tv_text = (TextView) getView(R.id.tv_text);


        public VRHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {

        }
    }



}
