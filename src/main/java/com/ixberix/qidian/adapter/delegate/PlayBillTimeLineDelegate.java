/*
 * Binds VideoProgramBean entries as rows of a programme schedule inflated from item_playlist_new.
 * Each bind fills the title and the start-end time, picks a state badge from the bean's state and
 * replay message, and highlights the row when the bean reports it is now playing. Row taps go to
 * the OnCustomClickListener held in the public field or given to setListener, together with the
 * bound position. Each bind sets every view whose visibility or look depends on the bean, so a
 * recycled holder carries nothing over from its previous row.
 */
package com.ixberix.qidian.adapter.delegate;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.VideoProgramBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.ToastUtil;

public class PlayBillTimeLineDelegate extends AdapterDelegate<List> {

    public static final String TAG = "PlayBillTimeLineDelegate";

    public PlayBillTimeLineDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }
    /**
     * Read when a tap happens, not when the row is bound, so a listener set later still receives
     * taps on rows already on screen.
     */
    public OnCustomClickListener onCustomClickListener;

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // A null entry is rejected before getClass is called. Only items whose class is exactly
        // VideoProgramBean match, not subclasses.
        return object != null && object.getClass().isAssignableFrom(VideoProgramBean.class);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_playlist_new, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NewsDetailTitleHolder titleHolder = (NewsDetailTitleHolder) holder;
        // The cast holds because isForViewType matched this position.
        VideoProgramBean videoProgramBean = (VideoProgramBean) items.get(position);
        titleHolder.tv_title.setText(videoProgramBean.getOlmName());
        // Shows start, a dash, then end, joined by string concatenation. For example, start 19:00
        // and end 20:00 give 19:00-20:00.
        titleHolder.tv_time.setText(videoProgramBean.getOlmStart()+"-"+videoProgramBean.getOlmEnd());
        // Only shows a toast; nothing is stored. tv_yuyue is also set to GONE further down on
        // every bind.
        titleHolder.tv_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("预约成功");
            }
        });
        // position is the final parameter captured at bind time. With no listener set, the tap
        // does nothing.
        titleHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCustomClickListener != null){
                    onCustomClickListener.onCustomerListener(v,position);
                }
            }
        });
        // Hidden first because only the text fallback of the finished branch shows it. Without
        // this reset, a recycled row could keep an earlier programme's message.
        titleHolder.tv_state.setVisibility(View.GONE);
        // 1: live now, -1: finished (replay), otherwise upcoming
        if(videoProgramBean.getState() == 1){
            titleHolder.iv_state.setVisibility(View.VISIBLE);
            titleHolder.iv_state .setBackgroundResource(R.mipmap.iv_bill_zhibo);
        }else if(videoProgramBean.getState() == -1){
            // TextUtils.equals is null-safe, so a null replay message fails both checks and
            // reaches the text fallback, where setText(null) shows empty text. For example, state
            // -1 with 回看 shows iv_bill_huikan, while any other message hides the badge and shows
            // the message as text.
            if(TextUtils.equals("回看",videoProgramBean.getOlmReplayMsg())){
                titleHolder.iv_state.setVisibility(View.VISIBLE);
                titleHolder.iv_state .setBackgroundResource(R.mipmap.iv_bill_huikan);
            }else if(TextUtils.equals("回听",videoProgramBean.getOlmReplayMsg())){
                titleHolder.iv_state.setVisibility(View.VISIBLE);
                titleHolder.iv_state .setBackgroundResource(R.mipmap.iv_bill_huiting);
            }else{
                titleHolder.iv_state.setVisibility(View.GONE);
                titleHolder.tv_state.setVisibility(View.VISIBLE);
                titleHolder.tv_state.setText(videoProgramBean.getOlmReplayMsg());
            }
        }else{
            titleHolder.iv_state.setVisibility(View.VISIBLE);
            titleHolder.iv_state .setBackgroundResource(R.mipmap.iv_bill_yuyue);
        }
        // Hidden on every bind, whatever the state.
        titleHolder.tv_yuyue.setVisibility(View.GONE);
        // Both branches set tv_bofang, iv_bofang, rl_bg and the title colour, so a recycled row
        // never keeps the now-playing highlight. Color.parseColor parses its hex string on every
        // bind.
        if(videoProgramBean.isNowPlay()){
            titleHolder.tv_bofang.setVisibility(View.VISIBLE);
            titleHolder.iv_bofang.setVisibility(View.VISIBLE);
            titleHolder.rl_bg.setBackgroundResource(R.drawable.play_list_bg_select);
            titleHolder.tv_title.setTextColor(Color.parseColor("#FE9807"));
        }else{
            titleHolder.tv_bofang.setVisibility(View.GONE);
            titleHolder.iv_bofang.setVisibility(View.GONE);
            titleHolder.rl_bg.setBackgroundResource(R.drawable.play_list_bg);
            titleHolder.tv_title.setTextColor(Color.parseColor("#3D3D3D"));
        }
    }

    public void setListener(OnCustomClickListener onCustomClickListener){
        this.onCustomClickListener = onCustomClickListener;
    }


    /**
     * Finds each child with findViewById on the item view once per holder, so binds only read
     * these fields.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        LinearLayout root_view;
        TextView tv_time;
        TextView tv_online;
        TextView tv_yuyue;
        TextView tv_state;
        ImageView iv_state;
        TextView tv_bofang;
        ImageView iv_bofang;
        RelativeLayout rl_bg;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            root_view = (LinearLayout) itemView.findViewById(R.id.root_view);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_online = (TextView) itemView.findViewById(R.id.tv_online);
            tv_yuyue = (TextView) itemView.findViewById(R.id.tv_yuyue);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_bofang = (TextView) itemView.findViewById(R.id.tv_bofang);
            iv_bofang = (ImageView) itemView.findViewById(R.id.iv_bofang);
            rl_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }
}
