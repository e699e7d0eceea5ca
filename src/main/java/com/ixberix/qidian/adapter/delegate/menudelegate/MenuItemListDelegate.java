/*
 * Binds the single profile-menu row, which holds five entries: messages, favorites, subscriptions,
 * night mode and settings. The adapter asks isForViewType which positions this delegate handles,
 * creates one ImageShowViewHolder per inflated row, then calls onBindViewHolder. That method reads
 * the static night flag and the current user from ProjectApplication to choose icons, labels and
 * the subscription count, and attaches click handlers that start activities. Icons, labels and the
 * count are read at bind time, so they reflect a login or mode change only after the row is bound
 * again, while the login checks inside the click handlers run at click time. The night-mode entry
 * also changes global state and broadcasts it through EventBus.
 */
package com.ixberix.qidian.adapter.delegate.menudelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MenuItemBean;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.setting.SettingAcitivty;
import com.ixberix.qidian.module.mine.store.UserStoreActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The raw List type lets this delegate share one adapter list with delegates for other item types,
 * each claiming positions by type.
 */
public class MenuItemListDelegate extends AdapterDelegate<List> {

    public MenuItemListDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // Matches when the item's runtime class is MenuItemBean or one of its supertypes; an
        // instance of a subclass of MenuItemBean is not matched, because isAssignableFrom is
        // called on the item's class with MenuItemBean as the argument.
        if (items.get(position).getClass().isAssignableFrom(MenuItemBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself; the holder
        // resolves all views once here rather than on every bind.
        return new ImageShowViewHolder(mInflater.inflate(R.layout.item_menu_item_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @Nullable List<Object> payloads) {
        // These casts rely on the adapter routing here only positions for which isForViewType
        // returned true, and only holders made by onCreateViewHolder.
        ImageShowViewHolder viewHolder = (ImageShowViewHolder) holder;
        MenuItemBean itemItems = (MenuItemBean) items.get(position);

        //消息
        viewHolder.iv_message.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_message_dark : R.mipmap.iv_menu_message);
        // Each entry swaps both its icon and its trailing arrow between dark and light resources
        // according to the static isnight flag.
        viewHolder.iv_message_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
        viewHolder.rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get a toast and are sent to LoginActivity instead of the
                // message screen; because the user is checked on each click, logging in later
                // takes effect without a rebind.
                if(ProjectApplication.getCurrentUser() != null){
                    IntentUtil.startIntent(mInflater.getContext(), MessageActivity.class);
                }else{
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent login = new Intent(mInflater.getContext(), LoginActivity.class);

                    IntentUtil.startIntent(mInflater.getContext(), login);
                }
            }
        });

        //收藏
        viewHolder.iv_collect.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_collect_dark : R.mipmap.iv_menu_collect);
        viewHolder.iv_collect_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
        viewHolder.rl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favorites open without any login check, unlike messages and subscriptions.
                IntentUtil.startIntent(mInflater.getContext(), UserStoreActivity.class);
            }
        });

        //订阅
        viewHolder.iv_sub.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_sub_dark : R.mipmap.iv_menu_sub);
        viewHolder.iv_sub_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark : R.mipmap.iv_menu_item_next);
        // The count shows only when a user is logged in; GONE rather than INVISIBLE also frees its
        // space. Concatenating with an empty string turns the number into text, e.g. a count of 5
        // displays as "5".
        if(ProjectApplication.getCurrentUser() != null){
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setText(ProjectApplication.getCurrentUser().getSubNum() + "");
        }else{
            viewHolder.tv_num.setVisibility(View.GONE);
        }
        viewHolder.rl_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ProjectApplication.getCurrentUser() != null){
                    Intent intent = new Intent(mInflater.getContext(), SubscriptionClassActivity.class);
                    // Passes showTag="my" as an extra, so the receiving activity gets it under
                    // that exact key.
                    intent.putExtra("showTag", "my");
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }else{
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent login = new Intent(mInflater.getContext(), LoginActivity.class);

                    IntentUtil.startIntent(mInflater.getContext(), login);
                }
            }
        });

        //夜间
        viewHolder.iv_mode.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_dark_dark :R.mipmap.iv_menu_dark);
        // The label names the mode a tap switches to: in night mode it shows the day-mode text,
        // otherwise the night-mode text, while the checkbox mirrors the current night flag.
        viewHolder.tv_mode.setText(ProjectApplication.isnight?"日间模式":"夜间模式");
        viewHolder.cb_switch.setChecked(ProjectApplication.isnight);
        viewHolder.rl_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored night setting, applies the mode and broadcasts a
                // NightModeEvent. postSticky keeps the latest event on the bus, so subscribers
                // that register afterwards still receive it. This row's own icons and label change
                // only when it is bound again.
                ProjectApplication.getInstance().setIsnight(!ProjectApplication.isInNightMode());
                NightModeEvent event = new NightModeEvent();
                event.isNight = !ProjectApplication.isInNightMode();
                ProjectApplication.setNightMode(!ProjectApplication.isInNightMode());
                EventBus.getDefault().postSticky(event);
            }
        });

        //设置
        viewHolder.iv_set.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_set_dark : R.mipmap.iv_menu_set);
        viewHolder.iv_set_more.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_item_next_dark :R.mipmap.iv_menu_item_next);
        viewHolder.rl_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(mInflater.getContext(), SettingAcitivty.class);
            }
        });
    }

    /**
     * Holds every view of the menu row, resolved once through getView. Each cast must match the
     * widget type declared for that id in item_menu_item_list, or construction fails with a
     * ClassCastException.
     */
    static class ImageShowViewHolder extends AbstractViewHolder {
        public ImageView iv_message, iv_sub, iv_collect, iv_set, iv_mode, iv_message_more,
                iv_sub_more, iv_collect_more, iv_set_more;
        public RelativeLayout rl_message, rl_collect, rl_mode, rl_set, rl_sub;
        public TextView tv_mode, tv_name, tv_num;
        public CheckBox cb_switch;

        public ImageShowViewHolder(View itemView) {
            super(itemView);
            iv_message = (ImageView) getView(R.id.iv_message);
            iv_sub = (ImageView) getView(R.id.iv_sub);
            iv_collect = (ImageView) getView(R.id.iv_collect);
            iv_set = (ImageView) getView(R.id.iv_set);
            iv_mode = (ImageView) getView(R.id.iv_mode);
            iv_message_more = (ImageView) getView(R.id.iv_message_more);
            iv_sub_more = (ImageView) getView(R.id.iv_sub_more);
            iv_collect_more = (ImageView) getView(R.id.iv_collect_more);
            iv_set_more = (ImageView) getView(R.id.iv_set_more);
            rl_message = (RelativeLayout) getView(R.id.rl_message);
            rl_collect = (RelativeLayout) getView(R.id.rl_collect);
            rl_mode = (RelativeLayout) getView(R.id.rl_mode);
            rl_set = (RelativeLayout) getView(R.id.rl_set);
            rl_sub = (RelativeLayout) getView(R.id.rl_sub);
            tv_mode = (TextView) getView(R.id.tv_mode);
            tv_name = (TextView) getView(R.id.tv_name);
            tv_num = (TextView) getView(R.id.tv_num);
            cb_switch = (CheckBox) getView(R.id.cb_switch);
        }
    }
}
