/*
 * Connects the mine-screen fragment to its inflated layout. The constructor looks up each required
 * view in the source hierarchy and stores it in the fragment's fields. It also attaches a
 * debounced click listener to twelve views, and all of them forward to the fragment's single
 * onViewClicked(View) handler. unbind reverses this by clearing the fragment's view fields and
 * detaching every listener the constructor attached. The constructor must run after the layout
 * exists and before the fragment reads its views, and unbind can succeed only once per instance.
 */
package com.ixberix.qidian.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.ei.R;

/**
 * Implementing Unbinder lets the fragment keep this object and call unbind when its views are
 * destroyed, so the fragment never holds views from an old layout.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It stays non-null from construction until the first unbind, and
   * unbind uses it as the already-cleared marker.
   */
  private MineFragment target;

  /**
   * Each of these twelve fields keeps a view that received a click listener, so unbind can remove
   * the listener. Two of them (back and login text) have no matching field on the fragment, so
   * these are the only references to those views here.
   */
  private View llLoginClick;
  private View rlTextSizeClick;
  private View rlChangeTypefaceClick;
  private View rlPushSwitchClick;
  private View rlClearCashClick;
  private View rlMyStyleClick;
  private View rlAboutUsClick;
  private View rlVersionClick;
  private View rlFeedBackClick;
  private View btnLogoutClick;
  private View ivBackClick;
  private View tvLoginClick;

  /**
   * Binding is all or nothing. Any lookup below that fails throws, and the fragment is left with
   * the fields assigned before the failure.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source and a
    // cast error if the view has another type. The quoted string is used only to name the field in
    // that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llUnLogin = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_unLogin, "field 'llUnLogin'", LinearLayout.class);
    // One local is reused for every view that needs both a field and a listener. It is read right
    // after each lookup, so reuse is harmless.
    View view;
    // Looking the view up untyped first, then casting, keeps the plain View for the listener
    // field. The description names both the field and the method, so a missing view reports which
    // binding needs it.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, com.rmt.qidiannews.R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, and this holds across all such listeners. Two fast taps on different rows therefore
    // trigger at most one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click reaches the same fragment method with the clicked view. The fragment must
        // tell the rows apart by the view's id, so changing an id here means updating that method
        // too.
        target.onViewClicked(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.llFind = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_find, "field 'llFind'", LinearLayout.class);
    target.ll_my_sub = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_my_sub, "field 'll_my_sub'", LinearLayout.class);
    target.tv_user_store = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_store, "field 'tv_user_store'", TextView.class);
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize' and method 'onViewClicked'");
    target.rlTextSize = Utils.castView(view, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    rlTextSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_change_typeface, "field 'rlChangeTypeface' and method 'onViewClicked'");
    target.rlChangeTypeface = Utils.castView(view, com.rmt.qidiannews.R.id.rl_change_typeface, "field 'rlChangeTypeface'", RelativeLayout.class);
    rlChangeTypefaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch' and method 'onViewClicked'");
    target.rlPushSwitch = Utils.castView(view, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch'", RelativeLayout.class);
    rlPushSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash' and method 'onViewClicked'");
    target.rlClearCash = Utils.castView(view, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash'", RelativeLayout.class);
    rlClearCashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle' and method 'onViewClicked'");
    target.rlMyStyle = Utils.castView(view, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle'", RelativeLayout.class);
    rlMyStyleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    rlVersionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack' and method 'onViewClicked'");
    target.rlFeedBack = Utils.castView(view, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
    rlFeedBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener. The fragment only reads or updates these views, and
    // their order does not matter as long as each id exists in the layout.
    target.iv_logout_night = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_logout_night, "field 'iv_logout_night'", ImageView.class);
    target.tv_clear_cash = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_clear_cash, "field 'tv_clear_cash'", TextView.class);
    // The logout button gets the same field-plus-listener treatment as the settings rows. Its
    // click also goes through onViewClicked rather than a dedicated method.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, com.rmt.qidiannews.R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the back-button lookup, every binding is field-only.
    target.rl_logout = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    target.tv_text_size = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_text_size, "field 'tv_text_size'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_theme_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_theme_name, "field 'tv_theme_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_typeface = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_typeface, "field 'tv_typeface'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
    target.cb_push_switch = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.cb_push_switch, "field 'cb_push_switch'", CheckBox.class);
    target.iv_user_icon = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_qiandaotx = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qiandaotx, "field 'tv_qiandaotx'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.iv_store_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_1, "field 'iv_store_1'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.iv_qiandao_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_1, "field 'iv_qiandao_1'", ImageView.class);
    target.iv_store_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_2, "field 'iv_store_2'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.iv_qiandao_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_2, "field 'iv_qiandao_2'", ImageView.class);
    target.iv_store_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_3, "field 'iv_store_3'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.iv_qiandao_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_3, "field 'iv_qiandao_3'", ImageView.class);
    target.iv_store_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_4, "field 'iv_store_4'", TextView.class);
    target.tv_time_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_4, "field 'tv_time_4'", TextView.class);
    target.iv_qiandao_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_4, "field 'iv_qiandao_4'", ImageView.class);
    target.iv_store_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_5, "field 'iv_store_5'", TextView.class);
    target.tv_time_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_5, "field 'tv_time_5'", TextView.class);
    target.iv_qiandao_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_5, "field 'iv_qiandao_5'", ImageView.class);
    target.iv_store_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_6, "field 'iv_store_6'", TextView.class);
    target.tv_time_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_6, "field 'tv_time_6'", TextView.class);
    target.iv_qiandao_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_6, "field 'iv_qiandao_6'", ImageView.class);
    target.iv_store_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_7, "field 'iv_store_7'", TextView.class);
    target.tv_time_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_7, "field 'tv_time_7'", TextView.class);
    target.iv_qiandao_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_7, "field 'iv_qiandao_7'", ImageView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rl_set = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    target.rl_message = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    target.tv_user_guanzhu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_guanzhu, "field 'tv_user_guanzhu'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_store, "field 'll_store'", LinearLayout.class);
    // The back icon and the login text are bound only for clicks. The fragment has no field for
    // them, so nothing about them is nulled on the fragment in unbind.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login text uses the same shared handler. The fragment sees either this view or the login
    // row when a login tap occurs and must handle both ids.
    view = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.tv_login, "method 'onViewClicked'");
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes. First it clears every view field on the fragment, then
   * it removes each click listener this object installed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of silently doing nothing. Callers must not unbind twice, for
    // example once on view destruction and again on fragment destruction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before any field work. If a later step throws, a retry still reports
    // that bindings were already cleared rather than running half again.
    this.target = null;

    // Nulling the fragment's fields means code that touches these views after unbind fails with a
    // NullPointerException. It no longer silently updates a detached layout or keeps it in memory.
    target.scrollView = null;
    target.llUnLogin = null;
    target.llLogin = null;
    target.ll_top = null;
    target.ll_base = null;
    target.llFind = null;
    target.ll_my_sub = null;
    target.tv_user_store = null;
    target.rlTextSize = null;
    target.rlChangeTypeface = null;
    target.rlPushSwitch = null;
    target.rlClearCash = null;
    target.rlMyStyle = null;
    target.rlAboutUs = null;
    target.rlVersion = null;
    target.rlFeedBack = null;
    target.iv_logout_night = null;
    target.tv_clear_cash = null;
    target.btn_logout = null;
    target.rl_logout = null;
    target.tv_text_size = null;
    target.tv_jifen = null;
    target.tv_theme_name = null;
    target.tv_version = null;
    target.tv_typeface = null;
    target.tv_new_version = null;
    target.cb_push_switch = null;
    target.iv_user_icon = null;
    target.tv_user_name = null;
    target.tv_qiandaotx = null;
    target.tv_num = null;
    target.tv_sub = null;
    target.iv_store_1 = null;
    target.tv_time_1 = null;
    target.iv_qiandao_1 = null;
    target.iv_store_2 = null;
    target.tv_time_2 = null;
    target.iv_qiandao_2 = null;
    target.iv_store_3 = null;
    target.tv_time_3 = null;
    target.iv_qiandao_3 = null;
    target.iv_store_4 = null;
    target.tv_time_4 = null;
    target.iv_qiandao_4 = null;
    target.iv_store_5 = null;
    target.tv_time_5 = null;
    target.iv_qiandao_5 = null;
    target.iv_store_6 = null;
    target.tv_time_6 = null;
    target.iv_qiandao_6 = null;
    target.iv_store_7 = null;
    target.tv_time_7 = null;
    target.iv_qiandao_7 = null;
    target.iv_level = null;
    target.rl_top = null;
    target.rl_set = null;
    target.rl_message = null;
    target.tv_user_guanzhu = null;
    target.tv_history = null;
    target.tv_comment = null;
    target.ll_store = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous classes. A view that outlives the fragment then no longer forwards clicks to it,
    // and the view fields here are dropped as well.
    llLoginClick.setOnClickListener(null);
    llLoginClick = null;
    rlTextSizeClick.setOnClickListener(null);
    rlTextSizeClick = null;
    rlChangeTypefaceClick.setOnClickListener(null);
    rlChangeTypefaceClick = null;
    rlPushSwitchClick.setOnClickListener(null);
    rlPushSwitchClick = null;
    rlClearCashClick.setOnClickListener(null);
    rlClearCashClick = null;
    rlMyStyleClick.setOnClickListener(null);
    rlMyStyleClick = null;
    rlAboutUsClick.setOnClickListener(null);
    rlAboutUsClick = null;
    rlVersionClick.setOnClickListener(null);
    rlVersionClick = null;
    rlFeedBackClick.setOnClickListener(null);
    rlFeedBackClick = null;
    btnLogoutClick.setOnClickListener(null);
    btnLogoutClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
  }
}
