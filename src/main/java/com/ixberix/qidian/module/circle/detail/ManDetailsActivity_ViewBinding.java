/*
 * Binds the views of the ManDetailsActivity layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id under a root view, casts it to the field's type, and attaches
 * debouncing click listeners where a handler is needed. The four clicked views are also kept in
 * this object so unbind can detach their listeners. unbind may run once: afterwards every bound
 * field on the activity is null, and a second call throws.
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

import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.util.ExpandableTextView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is what marks the binding as
   * already cleared.
   */
  private ManDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the tv_type view. The ivBack, ivShare and
   * llBottom fields below do the same for their views.
   */
  private View tvTypeClickView;

  private View ivBackClickView;

  private View ivShareClickView;

  /**
   * ll_bottom has no field on the activity, so this is the only reference to it that the binding
   * keeps.
   */
  private View llBottomClickView;

  /**
   * Searches from the activity window's decor view, so every required id must already be in the
   * activity's content when this runs.
   */
  public ManDetailsActivity_ViewBinding(ManDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired or castView call fails with an exception carrying the quoted description if
   * the id is missing or the view has another type. The layout and the activity's field types must
   * therefore stay in step with this list.
   */
  public ManDetailsActivity_ViewBinding(final ManDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.iv_photo_1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'iv_photo_1'", CircleImageView.class);
    target.iv_create_icon = Utils.findRequiredViewAsType(source, R.id.iv_create_icon, "field 'iv_create_icon'", CircleImageView.class);
    target.iv_create_icon_1 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_1, "field 'iv_create_icon_1'", CircleImageView.class);
    target.iv_create_icon_2 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_2, "field 'iv_create_icon_2'", CircleImageView.class);
    target.iv_create_icon_3 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_3, "field 'iv_create_icon_3'", CircleImageView.class);
    target.iv_create_icon_4 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_4, "field 'iv_create_icon_4'", CircleImageView.class);
    target.iv_create_icon_5 = Utils.findRequiredViewAsType(source, R.id.iv_create_icon_5, "field 'iv_create_icon_5'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvNum'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_fensi_num = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tv_fensi_num'", TextView.class);
    target.tv_like_tx = Utils.findRequiredViewAsType(source, R.id.tv_like_tx, "field 'tv_like_tx'", TextView.class);
    // Reused for each id that needs both a field and a click handler: look the view up once, cast
    // it into the field, remember it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    tvTypeClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous click, so a fast double tap calls onViewClicked once. All four handlers call the
    // same onViewClicked, which has to tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", ExpandableTextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_huoyue_quanyou = Utils.findRequiredViewAsType(source, R.id.rl_huoyue_quanyou, "field 'rl_huoyue_quanyou'", RelativeLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id satisfies it.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    // The description names only a method, so no activity field is assigned for this view; it
    // serves only as a click target.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything. A later call then
    // meets the null check and throws instead of clearing twice.
    ManDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null, so view access must not
    // happen after unbind.
    target.tvTitle = null;
    target.ivPhoto = null;
    target.iv_photo_1 = null;
    target.iv_create_icon = null;
    target.iv_create_icon_1 = null;
    target.iv_create_icon_2 = null;
    target.iv_create_icon_3 = null;
    target.iv_create_icon_4 = null;
    target.iv_create_icon_5 = null;
    target.tvName = null;
    target.tv_create = null;
    target.tv_people_num = null;
    target.tvNum = null;
    target.tv_like_num = null;
    target.tv_fensi_num = null;
    target.tv_like_tx = null;
    target.tvType = null;
    target.tvDes = null;
    target.indicator = null;
    target.viewPager = null;
    target.activityMain = null;
    target.toolbar = null;
    target.app_bar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.iv_cover_bg = null;
    target.sp = null;
    target.list_loding_base = null;
    target.rl_huoyue_quanyou = null;
    target.night_bg = null;
    target.rl_top_bg = null;
    target.imageWatcher = null;

    // Each listener reaches the activity through target, so the listeners are removed from the
    // views as well as the view references being dropped.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    llBottomClickView.setOnClickListener(null);
    llBottomClickView = null;
  }
}
