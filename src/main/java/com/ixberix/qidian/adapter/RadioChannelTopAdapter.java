/*
 * Shows radio channels as a repeating strip of square logo tiles, each with an optional remark
 * label. It reports a hundred times the list size as its count and maps each position back into
 * the real list by modulus when binding. The play state and current position are stored through
 * setPlay and setNowPosition.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.RadioChannelBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class RadioChannelTopAdapter extends BaseListRecyclerAdapter {

    private boolean isPlay = false;
    private int nowPosition = 0;

    public RadioChannelTopAdapter(Context context, List list) {
        super(context, list);
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 9913:
                // Inflating without a parent means the layout's own root parameters are not
                // applied, so the size is set explicitly below.
                View view = LayoutInflater.from(mContext).inflate(R.layout.common_channel_rv_top_item, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tiles are square with a side of one fifth of the screen width; on a
                // 1080-pixel-wide screen each tile is 216 by 216 pixels.
                params.width = params.height = mContext.getResources().getDisplayMetrics().widthPixels / 5;
                view.setLayoutParams(params);
                LogUtil.d("update position");
                RadioViewHolder holder = new RadioViewHolder(view);
                // Holders made here are marked non-recyclable, so RecyclerView does not reuse them
                // for other positions.
                holder.setIsRecyclable(false);
                return holder;
            default:
                return null;
        }
    }

    // repeats the list to make the carousel appear endless
    @Override
    public int getItemCount() {
        // Example: with 5 channels this reports 500 positions; an empty list reports 0, so setData
        // never takes a modulus by zero.
        return mList.size() * 100;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class RadioViewHolder extends AbstractViewHolder {
        private ImageView iv_logo;
        private TextView tv_type;
        private ImageView iv_play;

        public RadioViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
        }


        @Override
        public void setData(int position) {
            // Folds the virtual position back into the list: with 5 channels, position 237 binds
            // channel 2.
            position = position % mList.size();
            final RadioChannelBean bean = (RadioChannelBean) getItem(position);
            // The play icon is hidden on every bind in this adapter.
            iv_play.setVisibility(View.GONE);
            // The remark label shows only when the remark is non-null and non-empty; otherwise it
            // is removed from the layout.
            if (bean.getRadioReMark() != null && bean.getRadioReMark().length() > 0) {
                tv_type.setText(bean.getRadioReMark());
                tv_type.setVisibility(View.VISIBLE);
            } else {
                tv_type.setVisibility(View.GONE);
            }
            MyGlideUtils.loadIv(mContext,bean.getRadioPicurl(), iv_logo);
        }
    }
}
