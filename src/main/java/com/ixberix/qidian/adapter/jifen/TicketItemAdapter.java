/*
 * Lists redeemed tickets (orders). Each row shows the goods picture, name, cost text, expiry text
 * and a status label derived from the order state. Tapping the row or the use button opens the
 * ticket usage screen with the order id, and the goods link opens the goods detail screen. The
 * delete area asks for confirmation, then reports the view and position to the listener set
 * through setCustomListener before dropping the item from the shared list. That listener must
 * therefore be set before any delete can be confirmed.
 */
package com.ixberix.qidian.adapter.jifen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.module.mine.jifen.detail.JiFenDetailActivity;
import com.ixberix.qidian.module.mine.jifen.useticket.UseTicketDetailActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.widget.MyDialog;

public class TicketItemAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * The caller's list is kept by reference, and clearList and deletions change it in place.
     */
    public List<JiFenTicketDetailGood> list;

    public LayoutInflater mInflater;


    public TicketItemAdapter(List<JiFenTicketDetailGood> list, Context context) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public List getData() {
        return list;
    }

    /**
     * Empties the list when it is present and requests a full redraw in both cases.
     */
    public void clearList() {
        if (list != null) {
            list.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns early. Otherwise only the appended range is reported: 4 rows
     * plus 6 new ones gives rows 4 to 9.
     */
    public void addAllData(List datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int startIndex = list.size();
        list.addAll(datas);
        notifyItemRangeInserted(startIndex, datas.size());
    }

    /**
     * Called when a delete is confirmed, before the row is removed from the list.
     */
    public OnCustomClickListener onCustomClickListener;

    public void setCustomListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = mInflater.inflate(R.layout.item_ticket, parent, false);
        return new CenterPicViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final JiFenTicketDetailGood listBean = list.get(position);
        CenterPicViewHolder centerPicViewHolder = (CenterPicViewHolder) holder;
        ImageView iv_pic = centerPicViewHolder.iv_pic;

        TextView tv_title = centerPicViewHolder.tv_title;
        TextView tv_jifen = centerPicViewHolder.tv_jifen;
        TextView tv_time = centerPicViewHolder.tv_time;
        TextView tv_state = centerPicViewHolder.tv_state;
        TextView tv_name = centerPicViewHolder.tv_name;
        TextView tv_use = centerPicViewHolder.tv_use;
        TextView tv_to = centerPicViewHolder.tv_to;
        TextView tv_delete = centerPicViewHolder.tv_delete;

        RelativeLayout rl_delete = centerPicViewHolder.rl_delete;
        RelativeLayout rl_to = centerPicViewHolder.rl_to;
        RelativeLayout rl_use = centerPicViewHolder.rl_use;

        // The row tap and the use button open the same screen with the order id, not the goods id.
        centerPicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",
                        listBean.getOrder_id());
                intent.setClass(context, UseTicketDetailActivity.class);
                IntentUtil.startIntent(context, intent);
            }
        });

        // States 2 and 3 write their own status text. Any other state shows the usable text.
        if (listBean.getOrder_state() == 2) {
            tv_state.setText("已使用");
        } else if (listBean.getOrder_state() == 3) {
            tv_state.setText("已过期");
        } else {
            tv_state.setText("可使用");
        }

        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                new MyDialog().showConfirm(context, "是否删除此订单？", "",
                        "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // position is the value captured when this row was bound, so both
                                // the listener and the removal act on that index.
                                onCustomClickListener.onCustomerListener(v, position);
                                list.remove(position);
                                notifyItemRemoved(position);
                                // The full refresh after the removal rebinds every remaining row,
                                // which gives each click handler its updated position.
                                notifyDataSetChanged();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });


            }
        });

        rl_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",
                        listBean.getGoods_id());
                intent.setClass(context, JiFenDetailActivity.class);
                IntentUtil.startIntent(context, intent);
            }
        });

        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",
                        listBean.getOrder_id());
                intent.setClass(context, UseTicketDetailActivity.class);
                IntentUtil.startIntent(context, intent);
            }
        });

        //可使用时隐藏跳转按钮
        if (tv_state.getText().equals("可使用")) {
            // The status label set above decides this. Orders in state 2 or 3 show the goods link,
            // and every other state hides it. For example, state 3 labels the row as expired and
            // makes the link visible.
            rl_to.setVisibility(View.GONE);
        } else {
            rl_to.setVisibility(View.VISIBLE);
        }

        // Any nonzero switch value shows the delete area, not only 1.
        if (listBean.getOrder_delete_switch() == 0) {//删除按钮 0不显示  1显示
            rl_delete.setVisibility(View.GONE);
        } else {
            rl_delete.setVisibility(View.VISIBLE);
        }




        // The thumbnail is loaded on every bind, with a placeholder shown until it arrives.
        MyGlideUtils.loadIvRoundRectBitmapWithHolder(centerPicViewHolder.itemView.getContext(),
                listBean.getGoods_thumbs(),
                R.mipmap.bg_preloadbig,
                iv_pic,
                10

        );


        tv_name.setText(listBean.getGoods_name());
        // Cost and expiry arrive as preformatted strings on the bean and are shown unchanged.
        tv_jifen.setText(listBean.getNum_cost_str());
        tv_time.setText(listBean.getRedeem_code_exp_time_str());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds view references found once at creation, so binding does not repeat the lookups.
     */
    static class CenterPicViewHolder extends AbstractViewHolder {
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_jifen, tv_time, tv_state, tv_name, tv_use, tv_to, tv_delete;
        RelativeLayout rl_to, rl_delete, rl_use;

        CenterPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_pic = getView(R.id.iv_pic);
            tv_jifen = getView(R.id.tv_jifen);
            tv_time = getView(R.id.tv_time);
            tv_state = getView(R.id.tv_state);
            tv_name = getView(R.id.tv_name);
            tv_use = getView(R.id.tv_use);
            tv_to = getView(R.id.tv_to);
            tv_delete = getView(R.id.tv_delete);

            rl_to = getView(R.id.rl_to);
            rl_delete = getView(R.id.rl_delete);
            rl_use = getView(R.id.rl_use);
        }
    }
}
