/*
 * Wires the issue screen's views into an IssueMainActivity. Five text views are looked up, cast
 * and stored on the activity, each with a click listener that calls its onViewClicked. A bottom
 * linear layout is stored without a listener. The constructor can only run once the activity's
 * layout is in place, since each lookup fails when its view is missing, and unbind reverses all of
 * it a single time.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class IssueMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind nulls it so that a second unbind can be detected.
   */
  private IssueMainActivity target;

  /**
   * The five clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvTuwenView;
  private View tvWenzhangView;
  private View tvShipinView;
  private View tvQidianView;
  private View tvDongtaiView;

  public IssueMainActivity_ViewBinding(IssueMainActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public IssueMainActivity_ViewBinding(final IssueMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView; the message text names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_tuwen, "field 'tv_tuwen' and method 'onViewClicked'");
    target.tv_tuwen = Utils.castView(view, R.id.tv_tuwen, "field 'tv_tuwen'", TextView.class);
    tvTuwenView = view;
    // The debouncing listener drops clicks that arrive in quick succession; all five views forward
    // to the same onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenzhang, "field 'tv_wenzhang' and method 'onViewClicked'");
    target.tv_wenzhang = Utils.castView(view, R.id.tv_wenzhang, "field 'tv_wenzhang'", TextView.class);
    tvWenzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipin, "field 'tv_shipin' and method 'onViewClicked'");
    target.tv_shipin = Utils.castView(view, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
    tvShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qidian, "field 'tv_qidian' and method 'onViewClicked'");
    target.tv_qidian = Utils.castView(view, R.id.tv_qidian, "field 'tv_qidian'", TextView.class);
    tvQidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dongtai, "field 'tv_dongtai' and method 'onViewClicked'");
    target.tv_dongtai = Utils.castView(view, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    tvDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IssueMainActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tuwen = null;
    target.tv_wenzhang = null;
    target.tv_shipin = null;
    target.tv_qidian = null;
    target.tv_dongtai = null;
    target.ll_bottom = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvTuwenView.setOnClickListener(null);
    tvTuwenView = null;
    tvWenzhangView.setOnClickListener(null);
    tvWenzhangView = null;
    tvShipinView.setOnClickListener(null);
    tvShipinView = null;
    tvQidianView.setOnClickListener(null);
    tvQidianView = null;
    tvDongtaiView.setOnClickListener(null);
    tvDongtaiView = null;
  }
}
