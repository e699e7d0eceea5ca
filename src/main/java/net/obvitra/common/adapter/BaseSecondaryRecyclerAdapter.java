/*
 * Flattens groups and their sub items into one RecyclerView list. Each group takes one row,
 * followed by one row per sub item while the group is expanded. mGroupExpand holds one flag per
 * group, in the same order as mDataTrees. getItemCount and locate walk this same layout and must
 * stay in step. A group click reports the state before the click to the subclass, flips the flag
 * and refreshes the whole list.
 */
package net.obvitra.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表适配器: 每个 {@link DataTree} 是一个组Item及其子Item, 点击组Item展开或收起它的子Item.
 *
 * @param <GVH> 组Item的ViewHolder
 * @param <SVH> 子Item的ViewHolder
 */
public abstract class BaseSecondaryRecyclerAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    /**
     * Starts empty so that counting works before the first notifyNewData; notifyNewData expects a
     * non-null list.
     */
    private List<? extends DataTree> mDataTrees = new ArrayList<>();
    // 各组是否展开
    private List<Boolean> mGroupExpand = new ArrayList<>();

    /**
     * 设置数据并刷新. 组数不变时保留各组的展开状态, 否则全部收起.
     */
    public void notifyNewData(List<? extends DataTree> data) {
        mDataTrees = data;
        // Only the group count is compared. If 3 groups are replaced by 3 other groups, each keeps
        // the flag at its index; if 3 are replaced by 4, every group is collapsed.
        if (mGroupExpand.size() != data.size()) {
            mGroupExpand = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                mGroupExpand.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    /**
     * @param isExpand 点击前该组是否已展开
     */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemCount() {
        // Example: A with 2 subs, expanded; B with 3, collapsed; C with 1, expanded. That gives
        // 1+2 + 1 + 1+1 = 6 rows.
        int count = 0;
        for (int i = 0; i < mDataTrees.size(); i++) {
            count++;
            if (mGroupExpand.get(i)) {
                count += getSubSize(i);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        final int groupIndex = index[0];
        final int subIndex = index[1];
        if (subIndex < 0) {
            onGroupItemBindViewHolder(holder, groupIndex);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, not at bind time, and the subclass sees it
                    // before the flip.
                    boolean isExpand = mGroupExpand.get(groupIndex);
                    // Unchecked cast: it holds only if groupItemViewHolder returns GVH instances.
                    onGroupItemClick(isExpand, (GVH) holder, groupIndex);
                    mGroupExpand.set(groupIndex, !isExpand);
                    // Every row after this group shifts, so the bound indices captured in the
                    // listeners are refreshed by a full rebind.
                    notifyDataSetChanged();
                }
            });
        } else {
            onSubItemBindViewHolder(holder, groupIndex, subIndex);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick((SVH) holder, groupIndex, subIndex);
                }
            });
        }
    }

    /**
     * 列表位置转为 {组下标, 子下标}, 组Item的子下标为 -1.
     */
    private int[] locate(int position) {
        // With the same example, position 3 skips A and its 2 subs and lands on B, giving {1, -1}.
        // Position 5 passes B, which adds no rows while collapsed, and gives {2, 0}, the only sub
        // of C.
        int p = position;
        for (int i = 0; i < mDataTrees.size(); i++) {
            if (p == 0) {
                return new int[]{i, -1};
            }
            p--;
            int subSize = mGroupExpand.get(i) ? getSubSize(i) : 0;
            if (p < subSize) {
                return new int[]{i, p};
            }
            p -= subSize;
        }
        // Reached only when position is at or beyond getItemCount.
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int getSubSize(int groupIndex) {
        List subItems = mDataTrees.get(groupIndex).getSubItems();
        // A null sub list counts as no sub items, both when counting and when locating.
        return subItems == null ? 0 : subItems.size();
    }

    /**
     * 组Item与其子Item
     */
    public static class DataTree<K, V> {

        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public void setGroupItem(K groupItem) {
            this.groupItem = groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
