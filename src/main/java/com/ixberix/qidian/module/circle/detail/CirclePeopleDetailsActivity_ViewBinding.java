/*
 * Connects CirclePeopleDetailsActivity to its layout. The constructor finds each required view by
 * id, casts it and stores it in the activity's fields. Five views get debounced click listeners
 * that all call target.onViewClicked with the clicked view, so that handler must branch on the
 * view's id. unbind() reverses this exactly once: it nulls every bound field and detaches the five
 * listeners. After that the activity receives no more clicks and holds no references into the old
 * view tree.
 */
package com.ixberix.qidian.module.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CirclePeopleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a second unbind then finds null and throws.
   */
  private CirclePeopleDetailsActivity target;

  /**
   * Kept only for clickable views, so unbind can detach their listeners. ll_bottom and tv_fabu
   * have no activity field and are reachable only through this class.
   */
  private View tvTypeView;
  private View ivBackView;
  private View ivShareView;
  private View llBottomView;
  private View tvFabuView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run first;
   * otherwise every required lookup throws.
   */
  public CirclePeopleDetailsActivity_ViewBinding(CirclePeopleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CirclePeopleDetailsActivity_ViewBinding(final CirclePeopleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageWatcher. The description string only supplies the field name for that error message.
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    target.rl_huoyue_quanyou = Utils.findRequiredViewAsType(source, R.id.rl_huoyue_quanyou, "field 'rl_huoyue_quanyou'", RelativeLayout.class);
    target.iv_photo_1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'iv_photo_1'", CircleImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    // The tvNum field is filled from the view with id tv_comment_num.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // Found as a plain View first, because the same view serves both the field and the click
    // binding. castView then checks that it is a SkinTextView.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on a later main-thread pass. A fast double tap, even across two different views,
    // therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Back goes to the same onViewClicked as the other clickable views; the handler tells them
    // apart by the view it is given.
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
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    target.iv_create_icon = Utils.findRequiredViewAsType(source, R.id.iv_create_icon, "field 'iv_create_icon'", CircleImageView.class);
    target.iv_create_icon_1 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_1, "field 'iv_create_icon_1'", CircleImageView.class);
    target.iv_create_icon_2 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_2, "field 'iv_create_icon_2'", CircleImageView.class);
    target.iv_create_icon_3 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_3, "field 'iv_create_icon_3'", CircleImageView.class);
    target.iv_create_icon_4 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_4, "field 'iv_create_icon_4'", CircleImageView.class);
    target.iv_create_icon_5 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_5, "field 'iv_create_icon_5'", CircleImageView.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    // Stored as a plain View with no cast, so no type check applies.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_fensi_num = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tv_fensi_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_like_tx = Utils.findRequiredViewAsType(source, R.id.tv_like_tx, "field 'tv_like_tx'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RecyclerView.class);
    // Click-only binding: the description names just the method, because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_bottom, tv_fabu is bound only for clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onViewClicked'");
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CirclePeopleDetailsActivity target = this.target;
    // Because target was nulled on the first call, a repeat unbind fails here instead of acting on
    // a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so any code that runs after unbind must
    // check them.
    target.imageWatcher = null;
    target.rl_huoyue_quanyou = null;
    target.iv_photo_1 = null;
    target.ivPhoto = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvType = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.app_bar = null;
    target.activityMain = null;
    target.toolbar = null;
    target.iv_cover_bg = null;
    target.iv_create_icon = null;
    target.iv_create_icon_1 = null;
    target.iv_create_icon_2 = null;
    target.iv_create_icon_3 = null;
    target.iv_create_icon_4 = null;
    target.iv_create_icon_5 = null;
    target.list_loding_base = null;
    target.night_bg = null;
    target.rl_top_bg = null;
    target.sp = null;
    target.tv_create = null;
    target.tv_fensi_num = null;
    target.tv_like_num = null;
    target.tv_like_tx = null;
    target.tv_people_num = null;
    target.rv_bottom = null;

    // Detaching matters because each listener captures target; without this, a later click would
    // still call into the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
