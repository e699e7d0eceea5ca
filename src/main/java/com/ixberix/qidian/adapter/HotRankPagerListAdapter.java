/*
 * Lists one ranking page's organisations in rank order. Each row shows the name, the name's first
 * character as an icon label, a count sentence and a rank badge. Tapping a row opens
 * DepartmentDetailsActivity for that organisation's id. Rows come straight from the page bean's
 * list, so its size is the item count and its order is the rank order.
 */
package com.ixberix.qidian.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.HotRankClassBean;
import com.ixberix.qidian.bean.HotRankPageBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.IntentUtil;

public class HotRankPagerListAdapter extends RecyclerView.Adapter {
    private HotRankPageBean title;

    public HotRankPagerListAdapter(HotRankPageBean title) {

        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_hot_rank_page_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Reads the bean's list on every bind, so changes to it show after a notify call.
        HotRankClassBean hotRankClassBean = title.getList().get(position);

        ViewHolder holder1 = (ViewHolder) holder;

        holder1.tv_title.setText(hotRankClassBean.getOrgName());
        // First character of the organisation name; the name must be non-empty.
        holder1.tv_icon_name.setText(hotRankClassBean.getOrgName().substring(0, 1));
        // Embeds the count in a fixed Chinese sentence; a count of 12 gives "累计办理网友留言12条".
        holder1.tv_info.setText("累计办理网友留言" + hotRankClassBean.getCounts() + "条");

        holder1.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the organisation id under the "orgId" extra, using the bean captured at
                // bind time for this position.
                IntentUtil.startIntent(holder.itemView.getContext(), new Intent(holder.itemView.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", hotRankClassBean.getOrgid()));
            }
        });
        // The first three ranks get an image background and no text. Each branch sets both text
        // and background, so a recycled row never keeps another rank's badge.
        if (position == 0) {
            holder1.tv_rank.setText("");
            holder1.tv_rank.setBackgroundResource(R.mipmap.hot_rank_first);
        }
        if (position == 1) {
            holder1.tv_rank.setText("");
            holder1.tv_rank.setBackgroundResource(R.mipmap.hot_rank_second);
        }
        if (position == 2) {
            holder1.tv_rank.setText("");
            holder1.tv_rank.setBackgroundResource(R.mipmap.hot_rank_third);
        }
        if (position > 2) {
            // position + 1 is added as ints before the string concatenation, so position 3 shows
            // "4".
            holder1.tv_rank.setText(position + 1 + "");
            holder1.tv_rank.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        // The page bean's list must be non-null.
        return title.getList().size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_logo;
        public RelativeLayout rl_root;
        public TextView tv_title;
        public ImageView iv_dark_bg;
        public TextView tv_icon_name;
        public TextView tv_info;
        public TextView tv_subscribe;

        public TextView tv_rank;

        public ViewHolder(View view) {
            super(view);
            iv_logo = view.findViewById(R.id.iv_logo);
            rl_root = view.findViewById(R.id.rl_root);
            iv_dark_bg = view.findViewById(R.id.iv_dark_bg);
            tv_rank = view.findViewById(R.id.tv_rank);
            tv_icon_name = view.findViewById(R.id.tv_icon_name);
            tv_title = view.findViewById(R.id.tv_title);
            tv_info = view.findViewById(R.id.tv_info);
            tv_subscribe = view.findViewById(R.id.tv_subscribe);
        }
    }
}
