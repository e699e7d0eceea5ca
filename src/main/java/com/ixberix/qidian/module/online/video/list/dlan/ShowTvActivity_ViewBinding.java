/*
 * Resolves four of ShowTvActivity's fields from its window's decor view, or from a given root.
 * Clicks on tv_list_right and ll_help both go to the activity's single onViewClicked, which tells
 * them apart by the view it receives.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

/**
 * Binds ShowTvActivity's views and the clicks on the device switch and the help row. unbind()
 * clears everything the constructor set, and a second call throws.
 */
public class ShowTvActivity_ViewBinding implements Unbinder {
  private ShowTvActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View tvListRightClick;

  private View llHelpClick;

  public ShowTvActivity_ViewBinding(ShowTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowTvActivity_ViewBinding(final ShowTvActivity target, View source) {
    this.target = target;

    View view;
    // tv_list_right is both a field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_list_right, "field 'tv_list_right' and method 'onViewClicked'");
    target.tv_list_right = Utils.castView(view, R.id.tv_list_right, "field 'tv_list_right'", TextView.class);
    tvListRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    // ll_help gets no field in the activity; the reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.tv_list_right = null;
    target.iv_pic = null;
    target.tv_content = null;
    target.tv_content_title = null;

    // Taking the listeners off drops the views' references back to the activity.
    tvListRightClick.setOnClickListener(null);
    tvListRightClick = null;
    llHelpClick.setOnClickListener(null);
    llHelpClick = null;
  }
}
