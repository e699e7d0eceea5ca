/*
 * Feeds a RecyclerView list through two item delegates, a card delegate and a list-item delegate,
 * both built on one LayoutInflater from the given context and registered with the inherited
 * mManager. The base adapter's per-position calls for view type, holder creation and binding are
 * each passed straight to mManager together with mList, so the delegates decide how each row
 * looks.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.menudelegate.MenuICardDelegate;
import com.ixberix.qidian.adapter.delegate.menudelegate.MenuItemListDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MenuAdapter extends BaseListRecyclerAdapter {


    private MenuICardDelegate menuICardDelegate;
    private MenuItemListDelegate menuItemDelegate;


    public MenuAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        menuICardDelegate = new MenuICardDelegate(layoutInflater);
        mManager.addDelegate(menuICardDelegate);
        menuItemDelegate = new MenuItemListDelegate(layoutInflater);
        mManager.addDelegate(menuItemDelegate);

    }


    /**
     * Only the base adapter receives the listener here; neither delegate is handed it.
     */
    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
    }

    @Override
    protected int getCustomItemViewType(int itemPosition) {
        return mManager.getItemViewType(mList, itemPosition);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parentViewGroup, int viewType) {
        return (AbstractViewHolder) mManager.onCreateViewHolder(parentViewGroup, viewType);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int itemPosition) {
       mManager.onBindViewHolder(mList, itemPosition, holder);
    }
}
