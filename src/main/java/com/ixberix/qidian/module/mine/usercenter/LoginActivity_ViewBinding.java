/*
 * Binds the LoginActivity layout's views to the activity's fields. Clicks on eleven views go to
 * one onViewClicked(View) handler: iv_wechat, iv_qq, iv_weibo, tv_get_code, tv_ok, tv_num,
 * tv_pw_ok, tv_zhmm, tv_find_pw, tv_phone_login and iv_goback. The phone, code, username and
 * password inputs, their LinearLayout containers and several images are plain field bindings.
 * Construction performs each lookup at once and throws on a missing or mistyped id. unbind may be
 * called only once; it clears the fields and then detaches all eleven listeners.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.skin.SkinEditTextView;
import com.rmt.qidiannews.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is remembered in its own field, because unbind needs the view itself to
   * remove the listener after the activity's field has been nulled; iv_goback has no activity
   * field at all.
   */
  private View viewIvWechat;

  private View viewIvQq;

  private View viewIvWeibo;

  private View viewTvGetCode;

  private View viewTvOk;

  private View viewTvNum;

  private View viewTvPwOk;

  private View viewTvZhmm;

  private View viewTvFindPw;

  private View viewTvPhoneLogin;

  private View viewIvGoback;

  /**
   * The lookup root is the decor view, so the activity's content view must already be set, or the
   * first findRequiredView throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom. If one throws, the fields assigned earlier stay set on the
    // activity, and the binding is never returned, so it cannot be unbound.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewIvWechat = view;
    // The debouncing listener blocks clicks app-wide until it re-enables on the next main-thread
    // pass, so tapping two login buttons in quick succession calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    viewIvWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPhone, etCode, etUseranme and etPassword must be SkinEditTextView instances in the layout,
    // or the typed lookup throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SkinEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SkinEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.iv_code_night = Utils.findRequiredViewAsType(source, R.id.iv_code_night, "field 'iv_code_night'", ImageView.class);
    target.iv_ok_night = Utils.findRequiredViewAsType(source, R.id.iv_ok_night, "field 'iv_ok_night'", ImageView.class);
    target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassWord'", LinearLayout.class);
    target.etUseranme = Utils.findRequiredViewAsType(source, R.id.et_useranme, "field 'etUseranme'", SkinEditTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", SkinEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pw_ok, "field 'tvPwOk' and method 'onViewClicked'");
    target.tvPwOk = Utils.castView(view, R.id.tv_pw_ok, "field 'tvPwOk'", TextView.class);
    viewTvPwOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvZHmm while the id is tv_zhmm. The description string carries the field name,
    // so a failed lookup points at that member.
    view = Utils.findRequiredView(source, R.id.tv_zhmm, "field 'tvZHmm' and method 'onViewClicked'");
    target.tvZHmm = Utils.castView(view, R.id.tv_zhmm, "field 'tvZHmm'", TextView.class);
    viewTvZhmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pw, "field 'tvFind_Pw' and method 'onViewClicked'");
    target.tvFind_Pw = Utils.castView(view, R.id.tv_find_pw, "field 'tvFind_Pw'", TextView.class);
    viewTvFindPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tv_phone_login' and method 'onViewClicked'");
    target.tv_phone_login = Utils.castView(view, R.id.tv_phone_login, "field 'tv_phone_login'", TextView.class);
    viewTvPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pw_ok_night = Utils.findRequiredViewAsType(source, R.id.iv_pw_ok_night, "field 'iv_pw_ok_night'", ImageView.class);
    // iv_goback is bound only for its click, so nothing on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onViewClicked'");
    viewIvGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind sees null and throws rather
    // than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer references the views and must not use
    // them.
    target.ivWechat = null;
    target.ivQq = null;
    target.ivWeibo = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvOk = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.llCode = null;
    target.llPhone = null;
    target.iv_code_night = null;
    target.iv_ok_night = null;
    target.llPassWord = null;
    target.etUseranme = null;
    target.etPassword = null;
    target.tvPwOk = null;
    target.tvZHmm = null;
    target.tvFind_Pw = null;
    target.tv_phone_login = null;
    target.iv_pw_ok_night = null;

    // Each listener captures target, so clearing them keeps the eleven views from holding on to
    // the activity after it is destroyed.
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWeibo.setOnClickListener(null);
    viewIvWeibo = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvPwOk.setOnClickListener(null);
    viewTvPwOk = null;
    viewTvZhmm.setOnClickListener(null);
    viewTvZhmm = null;
    viewTvFindPw.setOnClickListener(null);
    viewTvFindPw = null;
    viewTvPhoneLogin.setOnClickListener(null);
    viewTvPhoneLogin = null;
    viewIvGoback.setOnClickListener(null);
    viewIvGoback = null;
  }
}
