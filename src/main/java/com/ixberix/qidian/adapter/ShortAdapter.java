/*
 * Extends the news list adapter so that, in a grid, short-video items fill a single column while
 * every other item type spans the full row. Span sizes are recorded when the adapter is attached
 * to a RecyclerView, by walking the view types the delegate manager knows.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.delegate.newslist.ShortVideoItemAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class ShortAdapter extends NewsListAdapter {
    public static final int TYPE_LINEAR = 0x7f000001;
    public static final int TYPE_GRID_90 = 0x7f000002;

    public ShortAdapter( Context context,List list) {
        super(context,list);
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        initSpan();
    }
    private void  initSpan(){
        // View types are probed from 0 upward. The walk stops at the first type with no delegate
        // or with the fallback delegate, so any type after a gap gets no span entry. Example: with
        // a header delegate at 0, the short-video delegate at 1 and nothing at 2, type 0 gets
        // FULL_SPAN, type 1 gets 1, and the loop ends at 2.
        int index=0;
        while (true){
            AdapterDelegate<List> adapterDelegate= mManager.getDelegateForViewType(index);

            //已遍历完所有注册的委托
            if (adapterDelegate==null||adapterDelegate==mManager.getFallbackDelegate())break;

            if (adapterDelegate instanceof ShortVideoItemAdapterDelegate){
                addViewItemTypeSpan(index, 1);
            }else{
                addViewItemTypeSpan(index, FULL_SPAN);
            }
            index++;
        }
    }
}
