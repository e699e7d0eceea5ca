/*
 * Binds the activity's six annotated layout fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or has another view type. unbind nulls its
 * own target first, so a second call throws instead of clearing twice.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class UserInfoActivityBAK1_ViewBinding implements Unbinder {
    private UserInfoActivityBAK1 target;

    public UserInfoActivityBAK1_ViewBinding(UserInfoActivityBAK1 target) {
        // The decor view holds the whole content layout, so every id set in the activity's layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivityBAK1_ViewBinding(UserInfoActivityBAK1 target, View source) {
        this.target = target;

        target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", LinearLayout.class);
        target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", LinearLayout.class);
        target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", LinearLayout.class);
        target.llUserRoot = Utils.findRequiredViewAsType(source, R.id.ll_user_root, "field 'llUserRoot'", LinearLayout.class);
        target.ll_cancel_user = Utils.findRequiredViewAsType(source, R.id.ll_cancel_user, "field 'll_cancel_user'", LinearLayout.class);
        target.rl_logout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoActivityBAK1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields marks this binding as used, which is what the
        // null check above tests on a repeat call.
        this.target = null;

        target.rlNickname = null;
        target.rl_phone = null;
        target.rlChangePassword = null;
        target.llUserRoot = null;
        target.ll_cancel_user = null;
        target.rl_logout = null;
    }
}
