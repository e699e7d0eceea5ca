/*
 * Lays out NewsNoticeBean items as selectable account rows: isForViewType claims them,
 * onCreateViewHolder inflates item_menu_select, and onBindViewHolder shows the avatar, name, a
 * selection mark and an account-type tag. Taps are not handled here. Each tap is passed, with the
 * position captured at bind time, to the OnCustomClickListener. That listener must be set through
 * setOnCustomClickListener before any row is tapped.
 */
package com.ixberix.qidian.adapter.delegate;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsNoticeBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class MenuSelectDelegate extends AdapterDelegate<List> {
    public static final String TAG = "PlayBillTimeLineDelegate";
    private OnCustomClickListener onCustomClickListener;

    public MenuSelectDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Uses instanceof, so subclasses of NewsNoticeBean are claimed too, and null items return
        // false.
        if (items.get(position) instanceof NewsNoticeBean) {
            return true;
        }
        return false;
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewsDetailTitleHolder holder = new NewsDetailTitleHolder(mInflater
                .inflate(R.layout.item_menu_select, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder itemViewHolder = (NewsDetailTitleHolder) holder;
        NewsNoticeBean bean = (NewsNoticeBean) items.get(position);
        // A null or empty avatar URL hides iv_icon; otherwise MyGlideUtils loads the avatar as a
        // circle into it.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            itemViewHolder.iv_icon.setVisibility(View.GONE);
        } else {
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getAvatar(), itemViewHolder.iv_icon);
        }

        itemViewHolder.tv_name.setText(bean.getName());
        // isAttentive chooses between the two selection-mark images each time the row is bound.
        if (bean.isAttentive()) {
            itemViewHolder.iv_select.setBackgroundResource(R.mipmap.iv_meun_select_right_icon);
        } else {
            itemViewHolder.iv_select.setBackgroundResource(R.mipmap.iv_menuselect_right_normal);
        }
        // userType 1 gets the 起点号 tag with the shape_geren_bg background and its colour. Every
        // other value gets the 个人账户 tag with the shape_jigou_bg pair.
        if (bean.getUserType() != 1) {
            itemViewHolder.tv_hao_icon.setText("个人账户");
            itemViewHolder.tv_hao_icon.setBackgroundResource(R.drawable.shape_jigou_bg);
            itemViewHolder.tv_hao_icon.setTextColor(Color.parseColor("#FFD11E"));
        } else {
            itemViewHolder.tv_hao_icon.setText("起点号");
            itemViewHolder.tv_hao_icon.setBackgroundResource(R.drawable.shape_geren_bg);
            itemViewHolder.tv_hao_icon.setTextColor(Color.parseColor("#FE9807"));
        }
        // This runs after the tag has been styled, so for 99 the 个人账户 styling is applied first and
        // then the whole tag is hidden.
        if (bean.getUserType() == 99) {
            itemViewHolder.tv_hao_icon.setVisibility(View.GONE);
        }

        // The whole item view is the click target, and the listener receives the position captured
        // in this bind.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(v, position);
            }
        });
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {

        TextView tv_name;
        ImageView iv_select;
        ImageView iv_icon;
        TextView tv_des;
        TextView tv_hao_icon;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            // The iv_icon field is looked up under the layout id ic_icon.
            iv_icon = (ImageView) itemView.findViewById(R.id.ic_icon);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_hao_icon = (TextView) itemView.findViewById(R.id.tv_hao_icon);

        }
    }

    private BottomSheetDialog bottomSheetDialog;

    public void setPartent(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
