/*
 * ButterKnife binding for MyIssueActivity: it finds the list, refresh layout and ImageWatcher in
 * the source view and stores them in the activity. A debounced back tap goes to the no-argument
 * onViewClicked, and unbind nulls them and may run once.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIssueActivity_ViewBinding implements Unbinder {
  private MyIssueActivity target;

  private View ivBackView;

  public MyIssueActivity_ViewBinding(MyIssueActivity target) {
    // Searches the window's decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyIssueActivity_ViewBinding(final MyIssueActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so this handler serves the back button alone.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.sp = null;
    target.imageWatcher = null;

    // Removing the listener drops the anonymous class that captured the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
