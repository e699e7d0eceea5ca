/*
 * Connects a MyArtDetailsActivity to the views of its layout and clears those links again. The
 * constructor looks up each view by id and stores it in the activity's matching field. Four of the
 * views get a click listener that forwards to the activity's onViewClicked. unbind nulls those
 * fields, detaches the listeners, and refuses to run a second time.
 */
package com.ixberix.qidian.module.mine.myart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyArtDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind can be detected.
   */
  private MyArtDetailsActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners. Only three of them are
   * also stored on the activity.
   */
  private View tvTypeClickView;
  private View ivBackClickView;
  private View ivSearchClickView;
  private View llQiehuanClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   */
  public MyArtDetailsActivity_ViewBinding(MyArtDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArtDetailsActivity_ViewBinding(final MyArtDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    // The same view fills a field and receives clicks, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", SkinTextView.class);
    tvTypeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive again before the previous one has been
    // handled. All four listeners pass the clicked view itself on to onViewClicked, which can tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SkinTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", SkinTextView.class);
    target.tvLy = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", SkinTextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", SkinTextView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", SkinTextView.class);
    target.tvBjl = Utils.findRequiredViewAsType(source, R.id.tv_bjl, "field 'tvBjl'", SkinTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_magic_bg = Utils.findRequiredViewAsType(source, R.id.iv_magic_bg, "field 'iv_magic_bg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SkinTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    // Kept as a plain View, so no type check or cast is made.
    target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'", ImageWatcher.class);
    target.tvDurignTime = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tvDurignTime'", TextView.class);
    target.rl_fagao = Utils.findRequiredViewAsType(source, R.id.rl_fagao, "field 'rl_fagao'", RelativeLayout.class);
    target.tv_fagao_num = Utils.findRequiredViewAsType(source, R.id.tv_fagao_num, "field 'tv_fagao_num'", TextView.class);
    target.rl_fensi = Utils.findRequiredViewAsType(source, R.id.rl_fensi, "field 'rl_fensi'", RelativeLayout.class);
    target.tv_fensi_num = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tv_fensi_num'", TextView.class);
    target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'iv_renzheng'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", InnerRecyclerView.class);
    target.zuopin_spinner = Utils.findRequiredViewAsType(source, R.id.zuopin_spinner, "field 'zuopin_spinner'", Spinner.class);
    target.zhuangtai_spinner = Utils.findRequiredViewAsType(source, R.id.zhuangtai_spinner, "field 'zhuangtai_spinner'", Spinner.class);
    // Only a click target. No field on the activity receives this view, but it is still held here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_qiehuan, "method 'onViewClicked'");
    llQiehuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyArtDetailsActivity target = this.target;
    // A repeat call throws instead of silently running twice, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.ivPhoto = null;
    target.tvType = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvLy = null;
    target.tvSl = null;
    target.bj = null;
    target.tvBjl = null;
    target.llBottom = null;
    target.ivBack = null;
    target.iv_magic_bg = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.toolbar = null;
    target.appBar = null;
    target.activityMain = null;
    target.sp = null;
    target.list_loding_base = null;
    target.night_bg = null;
    target.tv_photo = null;
    target.rl_top_bg = null;
    target.imageWatcher = null;
    target.tvDurignTime = null;
    target.rl_fagao = null;
    target.tv_fagao_num = null;
    target.rl_fensi = null;
    target.tv_fensi_num = null;
    target.iv_renzheng = null;
    target.mRv = null;
    target.zuopin_spinner = null;
    target.zhuangtai_spinner = null;

    // Each listener captures the activity, so detaching it breaks that link from the views back to
    // the activity.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    llQiehuanClickView.setOnClickListener(null);
    llQiehuanClickView = null;
  }
}
