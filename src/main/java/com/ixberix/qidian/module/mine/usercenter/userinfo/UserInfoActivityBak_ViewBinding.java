/*
 * Looks up sixteen views of UserInfoActivityBak's layout by resource id, stores each in a field of
 * that activity, and clears them all again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root it is given. Binding
 * must run after the layout is inflated, because Butter Knife's findRequiredViewAsType throws if
 * an id is absent or the view has another type. unbind works once per binding object.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class UserInfoActivityBak_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, so null here means the bindings were already
   * cleared.
   */
  private UserInfoActivityBak target;

  public UserInfoActivityBak_ViewBinding(UserInfoActivityBak target) {
    // The decor view is the window's root, so every view added through setContentView lies beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivityBak_ViewBinding(UserInfoActivityBak target, View source) {
    this.target = target;

    // The string argument names the field in the error, so a renamed id or changed widget class
    // fails here at bind time instead of leaving a null field to crash later.
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", LinearLayout.class);
    target.ll_touxiang = Utils.findRequiredViewAsType(source, R.id.ll_touxiang, "field 'll_touxiang'", LinearLayout.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", LinearLayout.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", LinearLayout.class);
    target.llUserRoot = Utils.findRequiredViewAsType(source, R.id.ll_user_root, "field 'llUserRoot'", LinearLayout.class);
    target.ll_cancel_user = Utils.findRequiredViewAsType(source, R.id.ll_cancel_user, "field 'll_cancel_user'", LinearLayout.class);
    target.rl_logout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_right_touxiang = Utils.findRequiredViewAsType(source, R.id.iv_right_touxiang, "field 'iv_right_touxiang'", ImageView.class);
    target.tv_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    target.iv_name_right = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'iv_name_right'", ImageView.class);
    target.tv_name_shehe = Utils.findRequiredViewAsType(source, R.id.tv_name_shehe, "field 'tv_name_shehe'", TextView.class);
    target.tv_jianjie_shehe = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_shehe, "field 'tv_jianjie_shehe'", TextView.class);
    target.tv_jianjie_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_xiugai, "field 'tv_jianjie_xiugai'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
  }

  @Override
  public void unbind() {
    UserInfoActivityBak target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object is still
    // reachable.
    target.rlNickname = null;
    target.ll_touxiang = null;
    target.rl_phone = null;
    target.rlChangePassword = null;
    target.llUserRoot = null;
    target.ll_cancel_user = null;
    target.rl_logout = null;
    target.iv_icon = null;
    target.iv_right_touxiang = null;
    target.tv_shenhe = null;
    target.iv_name_right = null;
    target.tv_name_shehe = null;
    target.tv_jianjie_shehe = null;
    target.tv_jianjie_xiugai = null;
    target.tv_num = null;
    target.et_feed = null;
  }
}
