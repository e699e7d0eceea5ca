/*
 * Binds the StoreListActivity layout's list, refresh layout and two text views to the activity's
 * fields, and wires the iv_back view to the activity's no-argument onViewClicked. All lookups run
 * in the constructor and throw if an id is missing or a view has another type. unbind may be
 * called only once; it nulls those fields and removes the back listener.
 */
package com.ixberix.qidian.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rmt.qidiannews.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  private View viewIvBack;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view.
   */
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvData'", RecyclerView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // iv_back has no field on the activity; it is kept only in viewIvBack so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.sp = null;
    target.tv_guize = null;
    target.tv_num = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
