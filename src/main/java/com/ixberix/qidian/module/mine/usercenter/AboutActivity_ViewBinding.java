/*
 * Wires AboutActivity's views to its fields. The constructor looks up each view by id inside the
 * source view, which is the window's decor view by default, casts it and stores it into the
 * activity. It also attaches click listeners to the two link views that forward to onViewClicked.
 * unbind reverses this by nulling the activity's fields and removing both listeners, and it may be
 * called only once.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.skin.SkinTextView;
import com.rmt.qidiannews.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewYszc;

  private View viewYhxy;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from the layout. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc' and method 'onViewClicked'");
    target.tvYszc = Utils.castView(view, R.id.tv_yszc, "field 'tvYszc'", SkinTextView.class);
    // The view is kept so that unbind can remove its click listener later.
    viewYszc = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, which
    // stops a double tap from opening two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", SkinTextView.class);
    viewYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_about_me = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tv_about_me'", TextView.class);
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    target.act_about = Utils.findRequiredViewAsType(source, R.id.act_about, "field 'act_about'", LinearLayout.class);
    target.tvSystemInfo = Utils.findRequiredViewAsType(source, R.id.tv_system_info, "field 'tvSystemInfo'", TextView.class);
    target.rv_common = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rv_common'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call, or one made after the bindings are cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYszc = null;
    target.tvYhxy = null;
    target.tv_about_me = null;
    target.ivNight = null;
    target.act_about = null;
    target.tvSystemInfo = null;
    target.rv_common = null;

    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewYhxy.setOnClickListener(null);
    viewYhxy = null;
  }
}
