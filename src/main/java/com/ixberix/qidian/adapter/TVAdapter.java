/*
 * Lists TV channels, one TVBean per row, with every row using view type 9913 and the
 * common_channel_rv_item layout. Each bind attaches the base adapter's click handling to the row
 * and loads the channel logo through MyGlideUtils. It then fills in the channel name and the
 * now-playing and next-playing lines.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.TVBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;

public class TVAdapter extends BaseListRecyclerAdapter {
    public TVAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Only type 9913 is built. getCustomItemViewType returns it for every position, and any
        // other type yields null.
        switch (viewType) {
            case 9913:
                return new TVViewHolder(inflateItemView(R.layout.common_channel_rv_item, parent, false));
        }
        return null;
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }

    class TVViewHolder extends AbstractViewHolder {
        private ImageView iv_logo;
        private TextView tv_name;
        private TextView tv_next;
        private TextView tv_now;

        public TVViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_next = (TextView) itemView.findViewById(R.id.tv_next);
            tv_now = (TextView) itemView.findViewById(R.id.tv_now);
        }

        @Override
        public void setData(int position) {
            // The click handler is reattached on every bind, so a recycled row reports the
            // position it now shows.
            TVAdapter.this.setClickListener(itemView, position);
            TVBean listNewsBean = (TVBean) TVAdapter.this.getItem(position);
            MyGlideUtils.loadIv(mContext, listNewsBean.getOnlineIcon(), iv_logo);
            tv_name.setText(listNewsBean.getOnlineName());
            // Both lines put a fixed label in front of the programme name through String.format. A
            // null name prints as the text null.
            tv_now.setText(String.format("正在播放：%s", listNewsBean.getNowPlayingName()));
            tv_next.setText(String.format("即将播放：%s", listNewsBean.getNextPlayingName()));
        }
    }
}
