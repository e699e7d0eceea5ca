/*
 * Binds a ColumnDeatilTopBean to the column-detail header row, showing its image and name.
 * isForViewType claims the row, onCreateViewHolder inflates the header layout, and
 * onBindViewHolder sizes the header so it sits under the status bar. The delegate keeps no state
 * of its own apart from the inflater passed to the superclass.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.ColumnDeatilTopBean;
import com.ixberix.qidian.constant.Constants;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.MyGlideUtils;

public class ColumnDeatilTopViewAdapterDelegate extends AdapterDelegate<List> {
    public ColumnDeatilTopViewAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Matches only when the ColumnDeatilTopBean class can be assigned to the item's runtime
        // class, so a ColumnDeatilTopBean item matches but an instance of a subclass of it does
        // not. A null item throws here.
        if (o.getClass().isAssignableFrom(ColumnDeatilTopBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new ItemVideoHolder(inflateItemView(R.layout.frg_column_details_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ItemVideoHolder holder1 = (ItemVideoHolder) holder;
        ColumnDeatilTopBean newsListBean = (ColumnDeatilTopBean) items.get(position);
        // Header height includes the status bar so content starts below it
        ViewGroup.LayoutParams layoutParams = holder1.ll_base.getLayoutParams();
        // The height is the status bar height plus 96 dp in pixels. For example, a 60 px status
        // bar gives 60 px more than the 96 dp, and the top padding of 60 px leaves exactly 96 dp
        // for the image and name.
        layoutParams.height = Constants.STATUS_BAR_HEIGHT+DensityUtil.dip2px(96f);
        holder1.ll_base.setLayoutParams(layoutParams);
        holder1.ll_base.setPadding(0,Constants.STATUS_BAR_HEIGHT,0,0);
        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getImageUrl(), holder1.iv_image);
        holder1.tv_name.setText(newsListBean.getName());
    }

    /**
     * Inflates through a LayoutInflater taken from the context of the delegate's own inflater, not
     * from the parent.
     */
    protected View inflateItemView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(mInflater.getContext());
        return inflater.inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Caches the header container, image and name views once per created holder so each bind skips
     * the view lookups.
     */
    class ItemVideoHolder extends AbstractViewHolder {
        private final LinearLayout ll_base;
        private final ImageView iv_image;
        private final TextView tv_name;

        public ItemVideoHolder(View view) {
            super(view);
            ll_base = (LinearLayout) view.findViewById(R.id.ll_base);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
