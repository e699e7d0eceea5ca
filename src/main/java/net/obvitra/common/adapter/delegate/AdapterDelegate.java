/*
 * Base class for one row type of a RecyclerView list. AdapterDelegatesManager calls isForViewType
 * to pick the delegate for a position. It then calls onCreateViewHolder to build new holders and
 * onBindViewHolder to fill them. The recycle and detach hooks do nothing unless a subclass
 * overrides them.
 */
package net.obvitra.common.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 一种Item类型的创建与绑定, 由 {@link AdapterDelegatesManager} 按数据选择.
 *
 * @param <T> 列表数据类型
 */
public abstract class AdapterDelegate<T> {

    /**
     * Inflater given at construction, kept for subclasses to inflate their row layouts.
     */
    protected LayoutInflater mInflater;

    public AdapterDelegate(LayoutInflater inflater) {
        mInflater = inflater;
    }

    /**
     * 该位置的数据是否由此delegate显示.
     */
    protected abstract boolean isForViewType(T items, int position);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
