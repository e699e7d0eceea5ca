/*
 * Draws a horizontal strip of area tags as one RecyclerView item, keeping the chosen tag in
 * ProjectApplication's global tag. Binding builds a new horizontal LinearLayoutManager and
 * CenterAdapter for the item's AreaTagBean list. The tag whose name equals the global tag is
 * marked selected, and the strip scrolls to it when it sits past the middle of the list. Tapping a
 * tag stores its name globally, refreshes the strip so the highlight moves, and posts a
 * SubBottomChangeEvent with that tag on the default EventBus.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SubCateAdapter;
import com.ixberix.qidian.bean.AreaTagBean;
import com.ixberix.qidian.bean.SubCenterBean;
import com.ixberix.qidian.eventbus.SubBottomChangeEvent;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class SubCenterListDelegate extends AdapterDelegate<List> {
    private OnHotListCustomClickListener mListener;
    private RecyclerView rv_city;
    /**
     * Set on each bind, so this field and rv_city refer to the most recently bound strip, which is
     * the one the tag click handlers refresh and scroll.
     */
    private CenterAdapter subCateAdapter;

    public SubCenterListDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Only an OnHotListCustomClickListener is kept. Any other listener type, including null,
     * leaves the previous value unchanged.
     */
    public void setListener(OnCustomClickListener mListener) {
        if (mListener instanceof OnHotListCustomClickListener) {
            this.mListener = (OnHotListCustomClickListener) mListener;
        }
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Accepts only a non-null item whose class is exactly SubCenterBean or a supertype of it.
        return item != null && item.getClass().isAssignableFrom(SubCenterBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.item_column_center, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        List<AreaTagBean> areaTagBeans = ((SubCenterBean) items.get(position)).getList();
        CountyListHolder cityListHolder = (CountyListHolder) holder;
        // A new layout manager and adapter are created on each bind, so a recycled holder never
        // shows the previous item's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                cityListHolder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_city = cityListHolder.rvCity;
        cityListHolder.rvCity.setLayoutManager(linearLayoutManager);
        subCateAdapter = new CenterAdapter(areaTagBeans);
        cityListHolder.rvCity.setAdapter(subCateAdapter);
        // Example: with 10 tags and the selected one at index 7, 7 > 5 and the strip scrolls; at
        // index 5 it does not. Each matching tag is checked, so later matches can scroll again.
        for (final AreaTagBean tag : areaTagBeans) {
            if (TextUtils.equals(tag.getName(), ProjectApplication.getTag())) {
                int last = areaTagBeans.lastIndexOf(tag);
                if (last > areaTagBeans.size() / 2) {
                    cityListHolder.rvCity.scrollToPosition(last);
                }
            }
        }
    }

    class CenterAdapter extends RecyclerView.Adapter {

        private List<AreaTagBean> listData;
        private SubCateAdapter.OnItemClickListener mOnItemClickListener;

        public CenterAdapter(List<AreaTagBean> listData) {
            this.listData = listData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_center_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override

        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final AreaTagBean countyBean = listData.get(position);
            viewHolder.tv_name.setText(countyBean.getName());
            // TextUtils.equals treats two nulls as equal, so a tag with no name is selected when
            // no global tag is set.
            if (TextUtils.equals(ProjectApplication.getTag(), countyBean.getName()))
                viewHolder.tv_name.setSelected(true);
            else
                viewHolder.tv_name.setSelected(false);
            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The global tag must be updated before notifyDataSetChanged, because each
                    // rebind compares names against it to move the selection.
                    ProjectApplication.setTag(countyBean.getName());
                    subCateAdapter.notifyDataSetChanged();
                    // Uses the position captured at bind time and the same past-the-middle rule as
                    // the initial scroll.
                    if (position > listData.size() / 2) {
                        rv_city.scrollToPosition(position);
                    }
                    SubBottomChangeEvent event=new SubBottomChangeEvent(countyBean);
                    EventBus.getDefault().post(event);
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
                tv_name = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }


    /**
     * Holds the horizontal tag list; its layout manager and adapter are assigned on each bind
     * rather than here.
     */
    static class CountyListHolder extends AbstractViewHolder {
        private final RecyclerView rvCity;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
        }
    }

}
