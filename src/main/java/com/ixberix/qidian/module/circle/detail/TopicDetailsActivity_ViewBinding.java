/*
 * Binds TopicDetailsActivity's layout into its fields and routes clicks. Lookups run in the order
 * written. A required id that is missing or has the wrong type stops the constructor with an
 * IllegalStateException. Five views (back, share, type, add and the bottom bar) get debounced
 * listeners that forward to target.onViewClicked. unbind() is the one-shot inverse: it nulls the
 * fields and removes those listeners.
 */
package com.ixberix.qidian.module.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixberix.qidian.util.CustomRoundAngleImageView;
import com.ixberix.qidian.util.ExpandableTextView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a repeated unbind is detected.
   */
  private TopicDetailsActivity target;

  /**
   * Held only so unbind can remove the listeners; the bottom bar's view is referenced nowhere
   * else.
   */
  private View ivBackView;
  private View ivShareView;
  private View tvTypeView;
  private View ivAddView;
  private View llBottomView;

  /**
   * Precondition: the activity's content view is already set, since lookups start at the window's
   * decor view.
   */
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the error message if
    // iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: after one click, further clicks on any debounced view are dropped until the main
    // thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    // The photo must be a CustomRoundAngleImageView, or castView reports a wrong-type error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Here tvDes is an ExpandableTextView, while the circle and leader detail pages bind it as a
    // TextView.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", ExpandableTextView.class);
    // The tvNum field is filled from the view with id tv_comment_num.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvNum'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    target.tv_liulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    // iv_add is both a field and a click target, so it is cast after the untyped lookup.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    // Kept as a plain View, so no cast check applies.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    // Click-only binding; the activity has no field for ll_bottom.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the view tree; any code that runs after unbind
    // sees null.
    target.ivBack = null;
    target.ivShare = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvType = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvNum = null;
    target.activityMain = null;
    target.indicator = null;
    target.viewPager = null;
    target.sp = null;
    target.iv_cover_bg = null;
    target.tv_liulan = null;
    target.tv_read_num = null;
    target.iv_add = null;
    target.app_bar = null;
    target.rl_top_bg = null;
    target.list_loding_base = null;
    target.imageWatcher = null;
    target.night_bg = null;

    // Each listener holds target, so removing the listeners stops clicks from reaching an unbound
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
