/*
 * Renders one text row of the side menu and wires its tap, picking icons and behaviour from the
 * row's display name. Three kinds of name are handled. Rows for messages and subscriptions need a
 * signed-in user from ProjectApplication; otherwise they show a toast and open LoginActivity. The
 * collection row opens its screen directly. Each row chooses its icons by the global night flag
 * and sets its own badge and divider visibility.
 */
package com.ixberix.qidian.adapter.delegate.menudelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MenuItemBean;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.store.UserStoreActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

public class MenuItemDelegate extends AdapterDelegate<List> {

    public MenuItemDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        if (o.getClass().isAssignableFrom(MenuItemBean.class))
            return true;
        else
            return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageShowViewHolder(mInflater.inflate(R.layout.item_menu_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ImageShowViewHolder itemHolder = (ImageShowViewHolder) holder;
        MenuItemBean menuItemBean = (MenuItemBean) items.get(position);

        // Names are compared exactly, so any other spelling matches no branch. The name must be
        // non-null, or equals throws. Only this row shows the extra divider view.
        if (menuItemBean.getName().equals("我的消息")) {
            itemHolder.iv_image.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_message_dark : R.mipmap.iv_menu_message);
            itemHolder.iv_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
            itemHolder.tv_num.setVisibility(View.GONE);
            itemHolder.view.setVisibility(View.VISIBLE);

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check runs at tap time, not bind time, so signing in after the row
                    // is drawn takes effect without a rebind.
                    if (ProjectApplication.getCurrentUser() != null) {
                        IntentUtil.startIntent(mInflater.getContext(), MessageActivity.class);
                    } else {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }
                }
            });

        } else if (menuItemBean.getName().equals("我的收藏")) {
            // The collection row needs no login and never shows a count.
            itemHolder.iv_image.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_collect_dark : R.mipmap.iv_menu_collect);
            itemHolder.iv_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
            itemHolder.tv_num.setVisibility(View.GONE);
            itemHolder.view.setVisibility(View.GONE);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startIntent(mInflater.getContext(), UserStoreActivity.class);
                }
            });


        } else if (menuItemBean.getName().equals("我的订阅") || menuItemBean.getName().equals("推荐订阅")) {
            // Two names share this branch and both open the subscription screen with showTag set
            // to "my".
            itemHolder.iv_image.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_sub_dark : R.mipmap.iv_menu_sub);
            itemHolder.iv_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
            // The count badge appears for any count other than the exact string "0". For example,
            // "3" shows the badge with text 3, and "0" hides it. The count must be non-null.
            if (!menuItemBean.getNum().equals("0")) {
                itemHolder.tv_num.setVisibility(View.VISIBLE);
                itemHolder.tv_num.setText(menuItemBean.getNum());
            } else {
                itemHolder.tv_num.setVisibility(View.GONE);
            }
            itemHolder.view.setVisibility(View.GONE);

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ProjectApplication.getCurrentUser() != null) {
                        Intent intent = new Intent(mInflater.getContext(), SubscriptionClassActivity.class);
                        intent.putExtra("showTag", "my");

                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    } else {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }

                }
            });

        }
        // A name that matches no branch only gets its text set here. Its icons, badge, divider and
        // click listener keep whatever an earlier bind of this recycled holder left on them.
        itemHolder.tv_name.setText(menuItemBean.getName());

    }

    /**
     * Caches the icon, name, count badge, arrow and divider views of one menu row.
     */
    static class ImageShowViewHolder extends AbstractViewHolder {
        public ImageView iv_image;
        public TextView tv_name;
        public TextView tv_num;
        public ImageView iv_more;
        public View view;

        public ImageShowViewHolder(View itemView) {
            super(itemView);

            iv_image = (ImageView) getView(R.id.iv_image);
            tv_name = (TextView) getView(R.id.tv_name);
            tv_num = (TextView) getView(R.id.tv_num);
            iv_more = (ImageView) getView(R.id.iv_more);
            view = getView(R.id.view);
        }
    }


}
