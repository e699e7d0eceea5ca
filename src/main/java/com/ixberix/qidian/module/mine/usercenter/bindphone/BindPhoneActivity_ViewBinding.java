/*
 * Looks up BindPhoneActivity's views and stores them in the activity's fields. It sends the clicks
 * of eight views, one after another, to the activity's single onViewClicked, which has to tell
 * them apart by the view passed in. The views that only carry a listener are remembered here
 * rather than in the activity, so that unbind can detach every listener and null every field the
 * constructor set.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Each clickable view is kept so unbind can take its listener off; the activity has no field for
   * the five views that are bound only for clicks.
   */
  private View viewTvGetCode;

  private View viewTvNext;

  private View viewTvNum;

  private View viewIvGoback;

  private View viewTvLoginOld;

  private View viewTvNextBind;

  private View viewIvBindInfoBack;

  private View viewLlBindInfoCard;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, the search covers the activity's whole window, so the content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails here at bind time instead of later
    // as a null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    // tv_get_code is both a field and a click target: it is looked up once as a plain View, cast
    // for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener; unbind only nulls them.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv_code_night = Utils.findRequiredViewAsType(source, R.id.iv_code_night, "field 'iv_code_night'", ImageView.class);
    target.iv_next_night = Utils.findRequiredViewAsType(source, R.id.iv_next_night, "field 'iv_next_night'", ImageView.class);
    target.ll_bind_info = Utils.findRequiredViewAsType(source, R.id.ll_bind_info, "field 'll_bind_info'", LinearLayout.class);
    // This view and the four after it are bound only for their clicks, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onViewClicked'");
    viewIvGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_old, "method 'onViewClicked'");
    viewTvLoginOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_bind, "method 'onViewClicked'");
    viewTvNextBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_info_back, "method 'onViewClicked'");
    viewIvBindInfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_info_card, "method 'onViewClicked'");
    viewLlBindInfoCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because the first one cleared target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object is still
    // referenced.
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvNext = null;
    target.llPhone = null;
    target.llCode = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv_code_night = null;
    target.iv_next_night = null;
    target.ll_bind_info = null;

    // Removing each listener drops the anonymous class's reference from the view back to the
    // activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewIvGoback.setOnClickListener(null);
    viewIvGoback = null;
    viewTvLoginOld.setOnClickListener(null);
    viewTvLoginOld = null;
    viewTvNextBind.setOnClickListener(null);
    viewTvNextBind = null;
    viewIvBindInfoBack.setOnClickListener(null);
    viewIvBindInfoBack = null;
    viewLlBindInfoCard.setOnClickListener(null);
    viewLlBindInfoCard = null;
  }
}
