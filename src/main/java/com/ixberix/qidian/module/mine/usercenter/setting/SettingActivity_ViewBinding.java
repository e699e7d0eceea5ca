/*
 * Looks up each annotated view of a SettingActivity by id and assigns it to the matching field,
 * and unbind sets those fields back to null. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. The target is kept only
 * until unbind, and a second call to unbind throws.
 */
package com.ixberix.qidian.module.mine.usercenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the given class; the quoted text names the
    // field in any error it reports.
    target.rlTextSize = Utils.findRequiredViewAsType(source, R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    target.rlChangeTypeface = Utils.findRequiredViewAsType(source, R.id.rl_change_typeface, "field 'rlChangeTypeface'", RelativeLayout.class);
    target.rlPushSwitch = Utils.findRequiredViewAsType(source, R.id.rl_push_switch, "field 'rlPushSwitch'", RelativeLayout.class);
    target.rlClearCash = Utils.findRequiredViewAsType(source, R.id.rl_clear_cash, "field 'rlClearCash'", RelativeLayout.class);
    target.rlMyStyle = Utils.findRequiredViewAsType(source, R.id.rl_my_style, "field 'rlMyStyle'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
    target.iv_logout_night = Utils.findRequiredViewAsType(source, R.id.iv_logout_night, "field 'iv_logout_night'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above.
    this.target = null;

    target.rlTextSize = null;
    target.rlChangeTypeface = null;
    target.rlPushSwitch = null;
    target.rlClearCash = null;
    target.rlMyStyle = null;
    target.rlAboutUs = null;
    target.rlVersion = null;
    target.rlFeedBack = null;
    target.iv_logout_night = null;
  }
}
