/*
 * Shows a ColumnCenterBean's strings as a horizontal row of selectable labels. The selected label
 * is whichever equals the application-wide tag in ProjectApplication. Tapping a label stores it as
 * that tag, rebinds every label so the highlight moves, scrolls when the label sits in the second
 * half, and posts a ColumnBottomChangeEvent on the default EventBus. The click handlers reach the
 * adapter and RecyclerView through delegate fields that each bind overwrites.
 */
package com.ixberix.qidian.adapter.delegate.media.column;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ColumnCenterBean;
import com.ixberix.qidian.eventbus.ColumnBottomChangeEvent;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class ColumnCenterListDelegate extends AdapterDelegate<List> {
    private OnHotListCustomClickListener mListener;
    /**
     * Both fields are reassigned on every onBindViewHolder, so click handlers always act on the
     * most recently bound adapter and RecyclerView.
     */
    private CenterAdapter subCateAdapter;
    private RecyclerView rv_city;

    public ColumnCenterListDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * Only listeners implementing OnHotListCustomClickListener are stored. Any other listener is
     * ignored and leaves the previous value in place.
     */
    public void setListener(OnCustomClickListener listener) {
        if (listener instanceof OnHotListCustomClickListener) {
            mListener = (OnHotListCustomClickListener) listener;
        }

    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // A null item is rejected before getClass is called on it.
        return o != null && o.getClass()
                .isAssignableFrom(ColumnCenterBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.item_column_center, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        ColumnCenterBean columnCenterBean = (ColumnCenterBean) items.get(position);
        List<String> list = columnCenterBean.getList();
        CountyListHolder countyListHolder = (CountyListHolder) holder;
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(countyListHolder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_city = countyListHolder.rvCity;
        countyListHolder.rvCity.setLayoutManager(linearLayoutManager);
        subCateAdapter = new CenterAdapter(list);
        countyListHolder.rvCity.setAdapter(subCateAdapter);
        // When a label equals the current tag, lastIndexOf gives the index of its last occurrence.
        // The row scrolls only if that index is past the middle. For example, with 10 labels an
        // index of 6 (> 5) scrolls, while 5 does not.
        for (String s : list) {
            if (TextUtils.equals(s, ProjectApplication.getTag())) {
                int i = list.lastIndexOf(s);
                if (i > list.size() / 2) {
                    countyListHolder.rvCity.scrollToPosition(i);
                }
            }

        }
    }

    class CenterAdapter extends RecyclerView.Adapter {

        private List<String> listData;

        public CenterAdapter(List<String> listData) {
            this.listData = listData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_column_center_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final String countyBean = listData.get(position);
            viewHolder.tv_name.setText(countyBean);
            // A label is marked selected exactly when its text equals the global tag, so only a
            // full rebind moves the highlight.
            viewHolder.tv_name.setSelected(TextUtils.equals(ProjectApplication.getTag(), countyBean));
            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is stored before notifyDataSetChanged so that the rebind compares
                    // against the new value. The position used for scrolling is the one captured
                    // when this label was bound.
                    ProjectApplication.setTag(countyBean);
                    subCateAdapter.notifyDataSetChanged();
                    if (position > listData.size() / 2) {
                        rv_city.scrollToPosition(position);
                    }
                    // The event carries the tapped label's text.
                    EventBus.getDefault()
                            .post(new ColumnBottomChangeEvent(countyBean));
                }
            });
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_name;

            ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * The inner RecyclerView is found once per holder. onBindViewHolder gives it a fresh layout
     * manager and adapter each time.
     */
    static class CountyListHolder extends AbstractViewHolder {
        private final RecyclerView rvCity;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
        }
    }
}
