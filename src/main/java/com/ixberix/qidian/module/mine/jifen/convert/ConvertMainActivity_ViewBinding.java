/*
 * Binds the ConvertMainActivity layout's indicator, pager and container views to the activity's
 * fields, and sends clicks on the back icon and on the ViewPager itself to onViewClicked(View).
 * All lookups happen in the constructor and throw if a required id is missing or has the wrong
 * type. unbind may be called only once; it nulls the fields and removes both listeners.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.rmt.qidiannews.R;

public class ConvertMainActivity_ViewBinding implements Unbinder {
  private ConvertMainActivity target;

  private View viewIvBack;

  private View viewViewPager;

  /**
   * The decor view is the lookup root, so this must run after the content view is set.
   */
  public ConvertMainActivity_ViewBinding(ConvertMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvertMainActivity_ViewBinding(final ConvertMainActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onViewClicked'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewViewPager = view;
    // This is the same debounced listener as the back icon's. Both forward the clicked view, so
    // onViewClicked distinguishes them by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConvertMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.ivBack = null;
    target.viewPager = null;
    target.list_loding_base = null;
    target.rl_top = null;

    // The listeners hold target, so they are removed to let the activity be released once it is
    // unbound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewViewPager.setOnClickListener(null);
    viewViewPager = null;
  }
}
