/*
 * Renders a city picker with a fixed layout: header bars at positions 0 and 2 and city rows
 * everywhere else. The isLocation flag drives two things. The first header shows a "located" or
 * "locating" message depending on it. A city row shows its selection tick only when the flag is
 * set and the city is selected. The flag has no effect until the rows are bound again.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.ChannelBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class CityAdapter extends BaseListRecyclerAdapter {
    /**
     * Two distinct view-type values separate header bars from city rows.
     */
    private static int CITY_BAR_ITEM = 0x200;
    private static int CITY_ITEM = 0x1FF;
    private boolean isLocation;

    public CityAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The list must reserve positions 0 and 2 for headers. Their entries are never read by the
        // bar holder, so they act only as placeholders. For example, a six-item list renders as
        // bar, city, bar, city, city, city.
        if (position == 0 || position == 2) {
            return CITY_BAR_ITEM;
        }
        return CITY_ITEM;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CITY_ITEM) {
            return new CityHolder(inflateItemView(R.layout.item_city, parent, false));
        } else if (viewType == CITY_BAR_ITEM) {
            return new CityBarHolder(inflateItemView(R.layout.item_city_bar, parent, false));
        }
        // An unrecognised view type falls back to the bar layout, so this method never returns
        // null.
        return new CityBarHolder(inflateItemView(R.layout.item_city_bar, parent, false));

    }

    /**
     * Only stores the flag. Visible rows change only after the caller triggers a refresh.
     */
    public void isLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    class CityHolder extends AbstractViewHolder {
        TextView tv_city_name = getView(R.id.tv_city_name);

        ImageView iv_city_select = getView(R.id.iv_city_select);

        public CityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(final int position) {
            // Entries that are not ChannelBean are skipped. Their views keep whatever a recycled
            // holder last showed.
            if (mList.get(position) instanceof ChannelBean) {
                ChannelBean bean = (ChannelBean) mList.get(position);
                // The tick needs both conditions. A selected city shows no tick while the location
                // is still unknown.
                if (bean.isSelect() && isLocation) {
                    iv_city_select.setVisibility(View.VISIBLE);
                } else {
                    iv_city_select.setVisibility(View.GONE);
                }
                tv_city_name.setText(bean.getClassName());
                setClickListener(tv_city_name,position);
            }
        }
    }

    class CityBarHolder extends AbstractViewHolder {
        LinearLayout ll_location = getView(R.id.ll_location);

        TextView tv_text = getView(R.id.tv_text);

        public CityBarHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {
            // Position 0 shows the location block with its status text. Position 2 hides the block
            // with INVISIBLE, which keeps its space, and shows a fixed heading instead.
            if (position==0){
                ll_location.setVisibility(View.VISIBLE);
                if (isLocation){
                    tv_text.setText("定位到的城市");
                }else {
                    tv_text.setText("城市定位中...");
                }

            }else {
                ll_location.setVisibility(View.INVISIBLE);
                tv_text.setText("选择城市");
            }
        }
    }
}
