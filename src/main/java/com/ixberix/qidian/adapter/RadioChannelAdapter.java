/*
 * Shows a list of radio channels, one row per RadioChannelBean, with logo, name and the
 * now-playing and up-next program names. Every position has the same view type, so a single holder
 * class binds all rows.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.RadioChannelBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;

public class RadioChannelAdapter extends BaseListRecyclerAdapter {

    public RadioChannelAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Only type 9913 yields a holder; because getCustomItemViewType returns 9913 for every
        // position, the null branch is not reached through this adapter.
        switch (viewType) {
            case 9913:
                return new RadioViewHolder(inflateItemView(R.layout.common_channel_rv_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class RadioViewHolder extends AbstractViewHolder {
        private ImageView iv_logo;
        private TextView tv_name;
        private TextView tv_next;
        private TextView tv_now;

        public RadioViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_next = (TextView) itemView.findViewById(R.id.tv_next);
            tv_now = (TextView) itemView.findViewById(R.id.tv_now);
        }


        @Override
        public void setData(int position) {
            // The click listener is set with the current position on each bind, so a recycled row
            // reports its new position.
            setClickListener(itemView, position);
            // The list must hold RadioChannelBean items or this cast throws.
            final RadioChannelBean bean = (RadioChannelBean) getItem(position);
          MyGlideUtils.loadIv(mContext,bean.getRadioPicurl(), iv_logo);
          tv_name.setText(bean.getRadioName());
          // Example: a now-playing name "Morning News" shows as "正在播放：Morning News"; a null name
          // is formatted as the text "null".
          tv_now.setText(String.format("正在播放：%s", bean.getNowPlayingName()));
          tv_next.setText(String.format("即将播放：%s", bean.getNextPlayingName()));
        }
    }
}
