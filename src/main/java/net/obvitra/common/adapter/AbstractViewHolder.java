/*
 * Base RecyclerView holder that keeps the item view as rootView so subclasses can find child views
 * through getView; the adapter binds a row by calling setData(position), which does nothing unless
 * overridden.
 */
package net.obvitra.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * RecyclerView Simple ViewHolder 需要继承此类
 * </p>
 *
 */
public class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected View rootView;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

    }

    public AbstractViewHolder(RecyclerView.ViewHolder viewHolder) {
        super(viewHolder.itemView);
        rootView = viewHolder.itemView;
    }

    protected <T extends View> T getView(int id) {
        return rootView.findViewById(id);
    }

    public void setData(int position) {
    }

}
