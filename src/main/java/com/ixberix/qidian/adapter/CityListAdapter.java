/*
 * Shows county names as cells in one of three states chosen from two bean fields. Cells with
 * is_update equal to 1 are active. An active, selected cell is highlighted in the stored theme
 * colour and ignores taps. An active, unselected cell is grey and reports taps to the registered
 * item listener with its position. Any other is_update value gives a grey cell that ignores taps.
 */
package com.ixberix.qidian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CountyBean;
import com.ixberix.qidian.constant.Constants;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.PreferencesUtil;

public class CityListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so changes the caller makes appear after the next
     * refresh.
     */
    private List<CountyBean> listData;

    public CityListAdapter(List<CountyBean> list) {
        this.listData = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newslist_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CountyBean bean = listData.get(position);
        viewHolder.tv_city_name.setText(bean.getCountName());
        // Only an is_update value of exactly 1 allows highlighting or clicking. Every other value
        // falls to the final branch.
        if (bean.getIs_update() == 1) {
            if (bean.isSelect()) {
                viewHolder.tv_city_name.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.frg_message_font_bg));
                viewHolder.tv_city_name.setBackgroundResource(R.drawable.shape_gradient_bg_5dp);
                // The highlight colour is read from preferences under "themeColor", with
                // Constants.THEME_COLOR_BLUE as the default. It is applied as a colour filter so
                // the selected background follows the chosen theme.
                int colorType = PreferencesUtil.getIntPreferences(viewHolder.itemView.getContext(), "themeColor", Constants.THEME_COLOR_BLUE);
                viewHolder.iv_image_bg.setColorFilter(colorType);
                viewHolder.iv_image_bg.setVisibility(View.VISIBLE);
                // No listener is set in this branch, so a recycled view may still carry one from
                // an earlier bind. Making the view unclickable stops that stale listener from
                // firing on the selected cell.
                viewHolder.tv_city_name.setClickable(false);
            } else {
                viewHolder.tv_city_name.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.t808080));
                viewHolder.tv_city_name.setBackground(null);
                viewHolder.iv_image_bg.setVisibility(View.GONE);
                // Clickability is restored before the listener is attached, so an earlier selected
                // or inactive bind on this view cannot leave it unclickable.
                viewHolder.tv_city_name.setClickable(true);
                viewHolder.tv_city_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time. If no listener was
                        // registered through setOnItemClickListener, this call throws
                        // NullPointerException when the cell is tapped.
                        mOnItemClickListener.onClick(v, position);
                    }
                });
            }
        } else {
            viewHolder.tv_city_name.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.t808080));
            viewHolder.tv_city_name.setBackground(null);
            viewHolder.iv_image_bg.setVisibility(View.GONE);
            // Inactive cells ignore taps, including any listener left on a recycled view.
            viewHolder.tv_city_name.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_city_name;
        private final ImageView iv_image_bg;

        ViewHolder(View view) {
            super(view);
            tv_city_name = view.findViewById(R.id.tv_city_name);
            iv_image_bg = view.findViewById(R.id.iv_image_bg);

        }
    }


    // 定义接口
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    // 定义接口对象
    private OnItemClickListener mOnItemClickListener;

    // 定义set方法给接口对象赋值
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
