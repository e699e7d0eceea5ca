package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

/**
 * What the category strips (item_sub_cate_layout) share: each item shows a name, the selected one
 * is drawn selected, and a tap reports its position. Subclasses give only a bean's name and state.
 */
public abstract class BaseCateAdapter<T> extends RecyclerView.Adapter {
    private List<T> listData;

    public BaseCateAdapter(List<T> list) {
        listData = list;
    }

    protected abstract String getName(T bean);

    protected abstract boolean isSelected(T bean);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sub_cate_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        T bean = listData.get(position);
        viewHolder.tv_name.setText(getName(bean));
        viewHolder.tv_name.setSelected(isSelected(bean));
        // The caller changes the selection in the click callback and refreshes
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
