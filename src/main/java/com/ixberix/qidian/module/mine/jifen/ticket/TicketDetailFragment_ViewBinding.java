/*
 * Attaches the fragment's view fields to the views of its inflated layout, and detaches them
 * again. The constructor looks up each id in source and stores the cast view in the matching field
 * of target. ButterKnife's findRequiredViewAsType fails with a message naming the field when the
 * view is missing or of another type. unbind sets every field to null, which is what lets the
 * fragment's null checks on list_loding_base and iv_code detect a screen that has gone.
 */
package com.ixberix.qidian.module.mine.jifen.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.ei.R;

public class TicketDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null so that a second call can be detected.
   */
  private TicketDetailFragment target;

  public TicketDetailFragment_ViewBinding(TicketDetailFragment target, View source) {
    this.target = target;

    // Only scrollView takes its id from the com.daasuu.ei R class imported above. Every other id
    // is qualified with the app's own R class, matching the split in the fragment's annotations.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_duihuan_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan_num, "field 'tv_duihuan_num'", TextView.class);
    target.tv_fail_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_fail_info, "field 'tv_fail_info'", TextView.class);
    target.tv_fanhui = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_fanhui, "field 'tv_fanhui'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.ll_good_fail = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_good_fail, "field 'll_good_fail'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rv_common, "field 'recycleView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_code, "field 'iv_code'", ImageView.class);
    // The layout id ll_good_success is stored in the field ll_good. The fragment's onClick
    // switches on the id, while initView uses the field.
    target.ll_good = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_good_success, "field 'll_good'", LinearLayout.class);
    target.list_loding_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.card_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.card_num, "field 'card_num'", TextView.class);
    target.card_password = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.card_password, "field 'card_password'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.tv_duihuan_title = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan_title, "field 'tv_duihuan_title'", TextView.class);
    target.tv_copy_card = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy_card, "field 'tv_copy_card'", TextView.class);
    target.tv_copy_pass = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy_pass, "field 'tv_copy_pass'", TextView.class);
    target.rl_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_duihuan, "field 'rl_duihuan'", RelativeLayout.class);
    target.ll_card = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_card, "field 'll_card'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketDetailFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the fragment even while the nulling
    // below runs.
    this.target = null;

    // From here on the fragment's view fields are null. Later callbacks such as the QR worker and
    // presenter replies check a field for null before touching views.
    target.scrollView = null;
    target.tv_jifen = null;
    target.tv_name = null;
    target.tv_use = null;
    target.tv_duihuan_num = null;
    target.tv_fail_info = null;
    target.tv_fanhui = null;
    target.tv_copy = null;
    target.ll_good_fail = null;
    target.recycleView = null;
    target.iv_back = null;
    target.iv_pic = null;
    target.iv_code = null;
    target.ll_good = null;
    target.list_loding_base = null;
    target.rl_top = null;
    target.card_num = null;
    target.card_password = null;
    target.iv_show = null;
    target.tv_duihuan_title = null;
    target.tv_copy_card = null;
    target.tv_copy_pass = null;
    target.rl_duihuan = null;
    target.ll_card = null;
  }
}
