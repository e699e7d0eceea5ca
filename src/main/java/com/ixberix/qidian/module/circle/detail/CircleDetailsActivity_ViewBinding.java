/*
 * Binds views of a CircleDetailsActivity layout to that activity's fields and sends clicks on five
 * views to its one onViewClicked handler. unbind undoes all of this. The constructor looks up each
 * id under the source view and assigns the typed view to the activity field. For each clickable
 * view it also keeps the view in a private field so unbind can later remove its listener. unbind
 * may run only once: it clears the target first, then nulls every activity field, then detaches
 * the listeners.
 */
package com.ixberix.qidian.module.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings were already cleared, which is how a second unbind
   * is detected.
   */
  private CircleDetailsActivity target;

  /**
   * These five view fields are used only to detach click listeners in unbind. ll_bottom and iv_add
   * have no activity field, so these are the only references kept to them.
   */
  private View tvTypeView;

  private View ivBackView;

  private View ivShareView;

  private View llBottomView;

  private View ivAddView;

  /**
   * Searches the activity's whole window hierarchy for each id, so the content view must already
   * be set or every required lookup fails.
   */
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws here. Fields
   * assigned before that point stay set, leaving the activity partly bound.
   */
  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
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
    target.tv_like_tx = Utils.findRequiredViewAsType(source, R.id.tv_like_tx, "field 'tv_like_tx'", TextView.class);
    // A clickable view is found untyped first so that one View can be cast for the field, kept for
    // unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    tvTypeView = view;
    // All five listeners forward to the same onViewClicked, which has to tell the clicks apart by
    // the view passed in. The debouncing listener drops a repeat click that arrives before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_huoyue_quanyou = Utils.findRequiredViewAsType(source, R.id.rl_huoyue_quanyou, "field 'rl_huoyue_quanyou'", RelativeLayout.class);
    // night_bg is bound as a plain View with no cast, so any view type under that id is accepted.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    target.rv_man = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'rv_man'", RecyclerView.class);
    // ll_bottom is bound only for its click, so the description names just the method and a
    // missing view reports the handler, not a field.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the activity's fields can still be
    // nulled below.
    CircleDetailsActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any bound view, and any later use of these fields
    // meets null.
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
    target.rv_man = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // view reference is dropped.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
