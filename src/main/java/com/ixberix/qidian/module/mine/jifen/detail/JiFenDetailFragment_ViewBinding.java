/*
 * Copies the views of an inflated fragment layout into the matching fields of a
 * JiFenDetailFragment, then releases them when asked. The constructor does all lookups at once
 * from the given root view, so the fragment's fields are usable as soon as it returns. unbind()
 * reverses this by nulling the same fields and dropping the fragment reference. It works only
 * once, so the binding must be created after the layout exists and unbound at most once before the
 * views go away.
 */
package com.ixberix.qidian.module.mine.jifen.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.ei.R;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;

/**
 * Implements Unbinder so the fragment can keep this object and call unbind() when its view is torn
 * down.
 */
public class JiFenDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and cleared by unbind(); null
   * means the bindings are already released.
   */
  private JiFenDetailFragment target;

  /**
   * source must be the root of the fragment's inflated layout, because every id below is looked up
   * inside it. If one lookup fails, the fields assigned before it stay set.
   */
  public JiFenDetailFragment_ViewBinding(JiFenDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field text is what the error message names, so a broken layout points straight to the
    // field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The remaining ids come from com.rmt.qidiannews.R. Each one must still exist in the same
    // inflated layout as scrollView.
    target.vp_recommend = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.vp_recommend, "field 'vp_recommend'", ViewPager.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.tv_zhuanqu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_zhuanqu, "field 'tv_zhuanqu'", TextView.class);
    target.tv_guize_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_guize_info, "field 'tv_guize_info'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_jifen_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen_num, "field 'tv_jifen_num'", TextView.class);
    target.tv_my_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_my_jifen, "field 'tv_my_jifen'", TextView.class);
    target.tv_duihuan_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan_info, "field 'tv_duihuan_info'", TextView.class);
    target.tv_page_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.tv_des_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_des_info, "field 'tv_des_info'", TextView.class);
    target.ll_des = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_des, "field 'll_des'", LinearLayout.class);
    target.ll_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_duihuan, "field 'll_duihuan'", LinearLayout.class);
    target.ll_guize = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_guize, "field 'll_guize'", LinearLayout.class);
    target.ll_chanpin = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_chanpin, "field 'll_chanpin'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.full_view = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.full_view, "field 'full_view'", ImageView.class);
    target.iv_watcher = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_watcher, "field 'iv_watcher'", ImageWatcher.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_duihuan, "field 'rl_duihuan'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.pb, "field 'pb'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the fragment holds no views after its layout is
   * gone.
   */
  @Override
  public void unbind() {
    JiFenDetailFragment target = this.target;
    // A second unbind() fails fast here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.scrollView = null;
    target.vp_recommend = null;
    target.tv_jifen = null;
    target.tv_from = null;
    target.tv_name = null;
    target.tv_duihuan = null;
    target.tv_zhuanqu = null;
    target.tv_guize_info = null;
    target.rv = null;
    target.tv_jifen_num = null;
    target.tv_my_jifen = null;
    target.tv_duihuan_info = null;
    target.tv_page_num = null;
    target.tv_des_info = null;
    target.ll_des = null;
    target.ll_duihuan = null;
    target.ll_guize = null;
    target.ll_chanpin = null;
    target.iv_back = null;
    target.full_view = null;
    target.iv_watcher = null;
    target.list_loding_base = null;
    target.rl_duihuan = null;
    target.pb = null;
    target.rl_top = null;
  }
}
