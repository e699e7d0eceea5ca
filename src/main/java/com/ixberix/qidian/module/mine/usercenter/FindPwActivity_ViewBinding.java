/*
 * Binds the FindPwActivity layout's views to the activity's fields. Clicks on four views
 * (tv_get_code, tv_num, tv_next and iv_goback) go to the single onViewClicked(View) handler, which
 * receives the clicked view to tell them apart. Every lookup runs in the constructor and throws if
 * a required id is missing or of another type. The four click targets are also held here, so that
 * unbind, which may be called only once, can detach their listeners after nulling the activity's
 * fields.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class FindPwActivity_ViewBinding implements Unbinder {
  private FindPwActivity target;

  private View viewTvGetCode;

  private View viewTvNum;

  private View viewTvNext;

  private View viewIvGoback;

  /**
   * Uses the window's decor view as the root, so call this only after setContentView.
   */
  public FindPwActivity_ViewBinding(FindPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwActivity_ViewBinding(final FindPwActivity target, View source) {
    this.target = target;

    View view;
    // The view under et_phone must be a TextView or a subclass of it, or the typed lookup throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.iv_next_night = Utils.findRequiredViewAsType(source, R.id.iv_next_night, "field 'iv_next_night'", ImageView.class);
    target.iv_code_night = Utils.findRequiredViewAsType(source, R.id.iv_code_night, "field 'iv_code_night'", ImageView.class);
    // iv_goback is looked up only for its listener and has no field on the activity, so it is held
    // only in viewIvGoback.
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onViewClicked'");
    viewIvGoback = view;
    // The debounce ignores a repeated click until the listener re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetCode = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvNum = null;
    target.tvNext = null;
    target.llCode = null;
    target.iv_next_night = null;
    target.iv_code_night = null;

    // Removing the listeners drops their captured reference to target, so the views cannot keep
    // the activity alive.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvGoback.setOnClickListener(null);
    viewIvGoback = null;
  }
}
