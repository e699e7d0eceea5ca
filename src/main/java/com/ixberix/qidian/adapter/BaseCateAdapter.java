package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import java.util.List;

/**
 * 分类横条（item_sub_cate_layout）的共用部分：每项显示名称，选中的一项为选中态，点击回调位置。
 * 子类只给出 bean 的名称和选中状态。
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
        // 选中状态由调用方在点击回调里修改并刷新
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
