/*
 * Finds sixteen views of UserInfoActivity's layout by id and writes them into that activity's
 * fields, then nulls the same fields on unbind. Construction must follow layout inflation, because
 * each lookup throws if its id is missing or the view has the wrong class. The stored target is
 * the only state, and after unbind it is null, so one binding object serves one bind/unbind pair.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view holds the content view, so searching from it reaches every id in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the thrown error, and the class argument is
    // checked against the found view.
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
    UserInfoActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the activity from holding its views past unbind.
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
