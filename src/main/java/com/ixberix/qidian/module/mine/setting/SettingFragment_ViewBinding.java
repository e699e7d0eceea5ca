/*
 * Connects a SettingFragment's fields and click handling to the views of its inflated layout, and
 * later releases them. The constructor looks up each required view in source, casts it to the
 * field's type and assigns it on the target. Views that react to clicks are also kept in this
 * class's own fields, and each gets a debouncing listener that forwards to target.onViewClicked.
 * unbind clears the target's view fields, then detaches and drops those listeners, and may run
 * only once per binding.
 */
package com.ixberix.qidian.module.mine.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.ei.R;

/**
 * The target reference doubles as the bound/cleared flag: it is non-null from construction until
 * unbind.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private SettingFragment target;

  /**
   * This field and the fourteen like it keep every view that was given a click listener. unbind
   * then reaches those views directly, even for the two views that have no field on the fragment.
   */
  private View view7f090762;

  private View view7f090602;

  private View view7f0905e2;

  private View view7f090599;

  private View view7f090620;

  private View view7f09059a;

  private View view7f0905ea;

  private View view7f09059b;

  private View view7f0905de;

  private View view7f09058d;

  private View view7f09060f;

  private View view7f0905ad;

  private View view7f0905fd;

  private View view7f090231;

  private View view7f09009a;

  /**
   * Every lookup here is required. A missing id or a view of another class makes the ButterKnife
   * helpers throw, with an error naming the quoted field or method, rather than leaving a field
   * null.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is assigned once, then cast into the fragment field,
    // stored for unbind and given a listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of this id.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.tv_bindphone, "field 'tv_bindphone' and method 'onViewClicked'");
    target.tv_bindphone = Utils.castView(view, com.rmt.qidiannews.R.id.tv_bindphone, "field 'tv_bindphone'", TextView.class);
    // Keeping the view here as well as in target.tv_bindphone lets unbind remove the listener
    // after the fragment's field has been nulled.
    view7f090762 = view;
    // A DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after an
    // accepted click has run, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, so the fragment must tell rows
        // apart from the view p0 it is given.
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field: rl_logout gets no listener here. The logout click comes from
    // btn_logout further down.
    target.rl_logout = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    target.ll_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_base, "field 'll_base'", RelativeLayout.class);
    target.ll_my_sub = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_my_sub, "field 'll_my_sub'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize' and method 'onViewClicked'");
    target.rlTextSize = Utils.castView(view, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_nickname, "field 'rl_nickname' and method 'onViewClicked'");
    target.rl_nickname = Utils.castView(view, com.rmt.qidiannews.R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound for rl_bindphone; clicks for binding a phone come from tv_bindphone.
    target.rl_bindphone = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_bindphone, "field 'rl_bindphone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_change_password, "field 'rl_change_password' and method 'onViewClicked'");
    target.rl_change_password = Utils.castView(view, com.rmt.qidiannews.R.id.rl_change_password, "field 'rl_change_password'", RelativeLayout.class);
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_zhuxiao, "field 'rl_zhuxiao' and method 'onViewClicked'");
    target.rl_zhuxiao = Utils.castView(view, com.rmt.qidiannews.R.id.rl_zhuxiao, "field 'rl_zhuxiao'", RelativeLayout.class);
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_change_typeface, "field 'rlChangeTypeface' and method 'onViewClicked'");
    target.rlChangeTypeface = Utils.castView(view, com.rmt.qidiannews.R.id.rl_change_typeface, "field 'rlChangeTypeface'", RelativeLayout.class);
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch' and method 'onViewClicked'");
    target.rlPushSwitch = Utils.castView(view, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch'", RelativeLayout.class);
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash' and method 'onViewClicked'");
    target.rlClearCash = Utils.castView(view, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash'", RelativeLayout.class);
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle' and method 'onViewClicked'");
    target.rlMyStyle = Utils.castView(view, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle'", RelativeLayout.class);
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    // Unlike the other rl rows, rlVersion is cast to LinearLayout. The layout must declare a
    // LinearLayout for this id, or castView throws.
    target.rlVersion = Utils.castView(view, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack' and method 'onViewClicked'");
    target.rlFeedBack = Utils.castView(view, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels and the checkbox are display-only here. The fragment updates them itself, and
    // cb_push_switch gets no listener of its own.
    target.tv_clear_cash = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_clear_cash, "field 'tv_clear_cash'", TextView.class);
    target.tv_text_size = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_text_size, "field 'tv_text_size'", TextView.class);
    target.tv_theme_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_theme_name, "field 'tv_theme_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_typeface = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_typeface, "field 'tv_typeface'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
    target.cb_push_switch = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.cb_push_switch, "field 'cb_push_switch'", CheckBox.class);
    target.tv_show_main = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_show_main, "field 'tv_show_main'", TextView.class);
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_show_main, "field 'rl_show_main' and method 'onViewClicked'");
    target.rl_show_main = Utils.castView(view, com.rmt.qidiannews.R.id.rl_show_main, "field 'rl_show_main'", RelativeLayout.class);
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field on the fragment. The view is kept only in view7f090231 so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.iv_back, "method 'onViewClicked'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_back, btn_logout is bound only for its click. It is the one view here besides
    // rl_logout tied to logging out.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.btn_logout, "method 'onViewClicked'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // The check runs before anything is cleared. A second unbind fails loudly instead of calling
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to a view hierarchy that has
    // been torn down. Any fragment code that reads these fields after unbind will see null.
    target.scrollView = null;
    target.ll_user = null;
    target.tv_nickname = null;
    target.tv_bindphone = null;
    target.rl_logout = null;
    target.ll_base = null;
    target.ll_my_sub = null;
    target.rlTextSize = null;
    target.rl_nickname = null;
    target.rl_bindphone = null;
    target.rl_change_password = null;
    target.rl_zhuxiao = null;
    target.rlChangeTypeface = null;
    target.rlPushSwitch = null;
    target.rlClearCash = null;
    target.rlMyStyle = null;
    target.rlAboutUs = null;
    target.rlVersion = null;
    target.rlFeedBack = null;
    target.tv_clear_cash = null;
    target.tv_text_size = null;
    target.tv_theme_name = null;
    target.tv_version = null;
    target.tv_typeface = null;
    target.tv_new_version = null;
    target.cb_push_switch = null;
    target.tv_show_main = null;
    target.rl_show_main = null;

    // The listeners are removed through the stored views, not through the target's fields, which
    // are already null. Each listener holds the fragment, so detaching it drops the view's
    // reference back to the fragment.
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    // The views that have no fragment field, iv_back and btn_logout, are detached here too.
    // Leaving them out would keep their listeners, and through them the fragment, reachable.
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
