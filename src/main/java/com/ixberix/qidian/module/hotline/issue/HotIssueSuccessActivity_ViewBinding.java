/*
 * Connects HotIssueSuccessActivity's views to its fields and routes taps on tv_close, iv_back and
 * tv_look to its onViewClicked method; unbind undoes both and may run only once.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class HotIssueSuccessActivity_ViewBinding implements Unbinder {
  private HotIssueSuccessActivity target;

  private View tvCloseView;
  private View ivBackView;
  private View tvLookView;

  public HotIssueSuccessActivity_ViewBinding(HotIssueSuccessActivity target) {
    // The activity's decor view is the root that every id is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public HotIssueSuccessActivity_ViewBinding(final HotIssueSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at bind time, and the message names the field.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    // Kept only so that unbind can detach the listener.
    tvCloseView = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    // iv_back has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotIssueSuccessActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.night_bg = null;
    target.tv_close = null;
    target.tv_top = null;

    // Listeners are detached so that the views no longer reach the activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
