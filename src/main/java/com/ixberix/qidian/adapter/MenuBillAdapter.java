/*
 * Shows a list in a RecyclerView through three delegates registered with the inherited mManager: a
 * bill delegate and two selection delegates, all sharing one LayoutInflater. The base adapter's
 * view-type, create and bind calls go straight to mManager with mList. Click handling reaches the
 * two selection delegates through setListener, while the bill delegate instead receives a
 * BottomSheetDialog through setPartentBill.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.FanKuiSelectDelegate;
import com.ixberix.qidian.adapter.delegate.MenuBillDelegate;
import com.ixberix.qidian.adapter.delegate.MenuSelectDelegate;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class MenuBillAdapter extends BaseListRecyclerAdapter {

    private final MenuBillDelegate menuBillDelegate;
    private final MenuSelectDelegate menuSelectDelegate;
    private final FanKuiSelectDelegate fanKuiSelectDelegate;

    public MenuBillAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        menuBillDelegate = new MenuBillDelegate(layoutInflater);
        menuSelectDelegate = new MenuSelectDelegate(layoutInflater);
        fanKuiSelectDelegate = new FanKuiSelectDelegate(layoutInflater);
        mManager.addDelegate(menuBillDelegate);
        mManager.addDelegate(menuSelectDelegate);
        mManager.addDelegate(fanKuiSelectDelegate);
    }


    /**
     * Besides storing the listener in the base adapter, passes it to both selection delegates so
     * their own row clicks reach the same listener; the bill delegate does not get it.
     */
    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
        if(menuSelectDelegate!=null){
            menuSelectDelegate.setOnCustomClickListener(listener);
        }
        if(fanKuiSelectDelegate!=null){
            fanKuiSelectDelegate.setOnCustomClickListener(listener);
        }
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

    /**
     * Hands the dialog to the bill delegate only; the null check always passes after construction,
     * since the field is final and assigned in the constructor.
     */
    public void setPartentBill(BottomSheetDialog bottomSheetDialog) {
        if(menuBillDelegate!=null){
            menuBillDelegate.setPartent(bottomSheetDialog);
        }
    }
}
