/*
 * A list adapter for a programme schedule that registers a timeline delegate, a radio-bill
 * delegate and a no-list radio delegate on the inherited manager, which then picks, creates and
 * binds the row for each position. Click listeners set on the adapter are also passed to the
 * timeline delegate.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.PlayBillTimeLineDelegate;
import com.ixberix.qidian.adapter.delegate.RadioBillDelegate;
import com.ixberix.qidian.adapter.delegate.media.radio.RadioNoListAdapterDelegate;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;

public class PlayBillAdapter extends BaseListRecyclerAdapter {

    /**
     * Kept so setListener can reach the timeline delegate; the radio-bill delegate is held here
     * but only registered.
     */
    private final PlayBillTimeLineDelegate playBillTimeLineDelegate;
    private final RadioBillDelegate radioBillDelegate;

    public PlayBillAdapter(Context context, List list) {
        super(context, list);
        LayoutInflater inflater = LayoutInflater.from(context);

        playBillTimeLineDelegate = new PlayBillTimeLineDelegate(inflater);
        radioBillDelegate = new RadioBillDelegate(inflater);
        // Delegates are added without explicit view-type keys, and registration is what lets the
        // manager return their row types.
        mManager.addDelegate(playBillTimeLineDelegate);
        mManager.addDelegate(radioBillDelegate);
        mManager.addDelegate(new RadioNoListAdapterDelegate(inflater));
    }



    @Override
    protected int getCustomItemViewType(int position) {
        return mManager.getItemViewType(mList, position);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Every registered delegate must create AbstractViewHolder instances, or this cast throws.
        return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        mManager.onBindViewHolder(mList, position, holder);
    }

    @Override
    public void setListener(OnCustomClickListener l) {
        // The parent stores the listener first; then the timeline delegate receives it for its own
        // clicks.
        super.setListener(l);
        if(playBillTimeLineDelegate!=null){
            playBillTimeLineDelegate.setListener(l);
        }
    }
}
