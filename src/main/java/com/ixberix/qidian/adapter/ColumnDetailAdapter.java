/*
 * Extends the news list adapter for a column detail screen. It adds two row delegates, for video
 * rows and for the top header, on top of those the parent registers. It replaces the default
 * loading row with a layout looked up by name in the app's package. Click listeners set on the
 * adapter also reach the video delegate.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.ColumnDeatilTopViewAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ColumnDeatilVideoAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;

public class ColumnDetailAdapter extends NewsListAdapter{

    private final ColumnDeatilVideoAdapterDelegate columnDeatilVideoAdapterDelegate;
    private final ColumnDeatilTopViewAdapterDelegate columnDeatilTopViewAdapterDelegate;


    public ColumnDetailAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);
        columnDeatilVideoAdapterDelegate = new ColumnDeatilVideoAdapterDelegate(inflater);
        // These delegates are added after the parent constructor has registered its own, so the
        // manager holds both sets.
        mManager.addDelegate(columnDeatilVideoAdapterDelegate);
        columnDeatilTopViewAdapterDelegate = new ColumnDeatilTopViewAdapterDelegate(inflater);
        mManager.addDelegate(columnDeatilTopViewAdapterDelegate);
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent){
        String packageName = mContext.getPackageName();
        // Looks the layout up by name. If no resource is found the id is 0, and the inflate call
        // below fails with Resources.NotFoundException.
        int dResId = mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout", packageName);
        View dView = LayoutInflater.from(mContext).inflate(dResId, parent, false);
        // The loading row has no data, so its setData does nothing.
        return new AbstractViewHolder(dView) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    public void setListener(OnCustomClickListener listener) {
        super.setListener(listener);
        // This field is final but still reads null if setListener runs during the superclass
        // constructor, before it is assigned; the check skips forwarding in that case.
        if (columnDeatilVideoAdapterDelegate != null){
            columnDeatilVideoAdapterDelegate.setOnCustomClickListener(listener);
        }
    }
}
