/*
 * Lays out NewsListBean items as rows of a menu list. isForViewType claims those rows,
 * onCreateViewHolder inflates item_menu_bill, and onBindViewHolder fills the title and description
 * and sets the title's click. The click is chosen at bind time from the login state held by
 * ProjectApplication. A row bound while logged out therefore keeps the login prompt until it is
 * bound again. setPartent supplies the BottomSheetDialog that the logged-out click dismisses.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

public class MenuBillDelegate extends AdapterDelegate<List> {
    public static final String TAG = "PlayBillTimeLineDelegate";

    public MenuBillDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Uses instanceof, so subclasses of NewsListBean are claimed as well; a null item or any
        // other type returns false.
        if (items.get(position) instanceof NewsListBean) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewsDetailTitleHolder holder = new NewsDetailTitleHolder(mInflater
                .inflate(R.layout.item_menu_bill, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder itemViewHolder = (NewsDetailTitleHolder) holder;
        NewsListBean newsListBean = (NewsListBean) items.get(position);
        itemViewHolder.tv_name.setText(newsListBean.getTitle());
        // The description is shown only when it is non-null and non-empty and the global cdnSwitch
        // flag is off; in every other case tv_des is hidden.
        if (newsListBean.getNewsDescription() != null && newsListBean.getNewsDescription().length() > 0) {
            itemViewHolder.tv_des.setText(newsListBean.getNewsDescription());
            if (ProjectApplication.cdnSwitch) {
                itemViewHolder.tv_des.setVisibility(View.GONE);
            } else {
                itemViewHolder.tv_des.setVisibility(View.VISIBLE);
            }

        } else {
            itemViewHolder.tv_des.setVisibility(View.GONE);
        }
        // getVoteViewDataSwitch picks the title style. The values 602 and 603 each get their own
        // background and text colour, and any other value gets the shape_menu_un look. Every
        // branch sets both the background and the colour, so a reused holder never keeps the
        // previous row's style.
        if (newsListBean.getVoteViewDataSwitch() == 602) {
            itemViewHolder.tv_name.setBackgroundResource(R.drawable.shape_menu_real);
            itemViewHolder.tv_name.setTextColor(Color.parseColor("#9A5921"));
        } else if (newsListBean.getVoteViewDataSwitch() == 603) {
            itemViewHolder.tv_name.setBackgroundResource(R.drawable.shape_menu_real_last);
            itemViewHolder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            itemViewHolder.tv_name.setBackgroundResource(R.drawable.shape_menu_un);
            itemViewHolder.tv_name.setTextColor(Color.parseColor("#3D3D3D"));
        }

        // With a logged-in user, states -1 and 0 only toast the bean's comment summary. Any other
        // state hands tv_name to NewsListUtil with empty strings for both extra arguments.
        if (ProjectApplication.getCurrentUser() != null) {
            if (newsListBean.getState() == -1) {
                itemViewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast(newsListBean.getCommentSummary());
                    }
                });
            } else if (newsListBean.getState() == 0) {
                itemViewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast(newsListBean.getCommentSummary());
                    }
                });
            } else {
                NewsListUtil.setNewsJumpWithSearchOrHome(itemViewHolder.tv_name, newsListBean, "", "");
            }
        } else {
            itemViewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host dialog, when one was set, is dismissed before the toast and before
                    // LoginActivity is started with the inflater's context.
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            });
        }

    }

    /**
     * Looks up tv_name and tv_des once per inflated item_menu_bill view.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {

        TextView tv_name;
        TextView tv_des;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);

        }
    }

    /**
     * Stays null until setPartent is called; only the logged-out click reads it, and only after a
     * null check.
     */
    private BottomSheetDialog bottomSheetDialog;

    public void setPartent(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
