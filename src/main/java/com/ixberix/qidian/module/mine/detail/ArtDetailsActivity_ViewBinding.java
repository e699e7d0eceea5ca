/*
 * Binds the ArtDetailsActivity layout's views to the activity's fields. Clicks on the back button,
 * the type label and the search icon all go to the single onViewClicked(View) handler, which tells
 * them apart by the clicked view. The constructor performs every lookup at once and throws an
 * exception naming the field if an id is absent or a view has an unexpected class. The three
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields; unbind may run only once.
 */
package com.ixberix.qidian.module.mine.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rmt.qidiannews.R;

public class ArtDetailsActivity_ViewBinding implements Unbinder {
  private ArtDetailsActivity target;

  private View viewIvBack;

  private View viewTvType;

  private View viewIvSearch;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView; otherwise the first required lookup throws.
   */
  public ArtDetailsActivity_ViewBinding(ArtDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArtDetailsActivity_ViewBinding(final ArtDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    // A view that is both a field and a click target is fetched once, cast for the field, kept in
    // a private field for unbind, and then given a listener. The description string only appears
    // in the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onViewClicked once. p0 is passed on so the handler
    // can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SkinTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'iv_renzheng'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", SkinTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    target.tvBjl = Utils.findRequiredViewAsType(source, R.id.tv_bjl, "field 'tvBjl'", SkinTextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", SkinTextView.class);
    target.tvDurignTime = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tvDurignTime'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tvLy = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", SkinTextView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", SkinTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain field bindings with no listeners, so unbind only has to null
    // them.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_magic_bg = Utils.findRequiredViewAsType(source, R.id.iv_magic_bg, "field 'iv_magic_bg'", ImageView.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.night_bg = Utils.findRequiredViewAsType(source, R.id.night_bg, "field 'night_bg'", View.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    ArtDetailsActivity target = this.target;
    // Clearing this.target before the fields means a second call finds null and throws, instead of
    // nulling an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views of a layout that is being torn
    // down.
    target.activityMain = null;
    target.ivBack = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvType = null;
    target.iv_renzheng = null;
    target.tvDes = null;
    target.tvTitle = null;
    target.tvBjl = null;
    target.tvSl = null;
    target.tvDurignTime = null;
    target.tv_photo = null;
    target.tvLy = null;
    target.bj = null;
    target.ivSearch = null;
    target.appBar = null;
    target.llBottom = null;
    target.toolbar = null;
    target.rl_top_bg = null;
    target.sp = null;
    target.indicator = null;
    target.viewPager = null;
    target.iv_magic_bg = null;
    target.list_loding_base = null;
    target.night_bg = null;
    target.imageWatcher = null;

    // The anonymous listeners capture target, so they are detached here as well; otherwise the
    // views would keep the activity reachable through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
