/*
 * Binds the views of a JiFenMainActivity layout into the activity's fields and sends clicks on
 * three of them (back, exchange, login) to the activity's onViewClicked. The constructor looks up
 * each id under the source view and fails if a view is missing or of the wrong type. It also keeps
 * the three clickable views so unbind can detach their listeners after the activity's fields are
 * cleared. unbind works once per instance, because the first call clears target and a second call
 * throws.
 */
package com.ixberix.qidian.module.mine.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.obvitra.common.widget.BannerPager;

public class JiFenMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private JiFenMainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after target.ivBack has been set to
   * null.
   */
  private View ivBackView;

  private View tvDuihuanView;

  private View tvMeLoginView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public JiFenMainActivity_ViewBinding(JiFenMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The text passed with each id appears in the error thrown when that view is absent or cannot be
   * cast.
   */
  public JiFenMainActivity_ViewBinding(final JiFenMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the previous one has
    // finished dispatching, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the activity must tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan' and method 'onViewClicked'");
    target.tv_duihuan = Utils.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    tvDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_me_num = Utils.findRequiredViewAsType(source, R.id.tv_me_num, "field 'tv_me_num'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SkinMagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    target.jifen_spinner = Utils.findRequiredViewAsType(source, R.id.jifen_spinner, "field 'jifen_spinner'", Spinner.class);
    target.sort_spinner = Utils.findRequiredViewAsType(source, R.id.sort_spinner, "field 'sort_spinner'", Spinner.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", BannerPager.class);
    view = Utils.findRequiredView(source, R.id.tv_me_login, "field 'tv_me_login' and method 'onViewClicked'");
    target.tv_me_login = Utils.castView(view, R.id.tv_me_login, "field 'tv_me_login'", TextView.class);
    tvMeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep clearing the activity's fields after the instance field
    // is nulled.
    JiFenMainActivity target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_duihuan = null;
    target.tv_me_num = null;
    target.ivSearch = null;
    target.toolbar = null;
    target.indicator = null;
    target.appBar = null;
    target.viewPager = null;
    target.activityMain = null;
    target.sp = null;
    target.list_loding_base = null;
    target.rl_top = null;
    target.night_bg = null;
    target.jifen_spinner = null;
    target.sort_spinner = null;
    target.vp = null;
    target.tv_me_login = null;
    target.tv_me = null;
    target.rl_top_bg = null;
    target.imageWatcher = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDuihuanView.setOnClickListener(null);
    tvDuihuanView = null;
    tvMeLoginView.setOnClickListener(null);
    tvMeLoginView = null;
  }
}
