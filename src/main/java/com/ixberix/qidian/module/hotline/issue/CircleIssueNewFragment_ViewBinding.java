/*
 * Wires CircleIssueNewFragment's views to its fields and click handler in the ButterKnife binding
 * pattern. The constructor looks up each view by id in source and casts it into a target field
 * where one exists. It gives twelve views a debouncing listener that calls target.onViewClicked
 * with the clicked view. Those clickable views are also kept in this class's own fields, so unbind
 * can detach their listeners, including the four that have no field on the target. unbind must
 * come after construction and only once; it clears every field it set and every listener.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class CircleIssueNewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so the binding no longer references the fragment; a null
   * value marks a binding that is already cleared.
   */
  private CircleIssueNewFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; views bound purely
   * as target fields need no such slot.
   */
  private View tvSubmitView;
  private View tvTopicView;
  private View tvDepartmentView;
  private View tvFqxzView;
  private View tvNickNameView;
  private View llTopicView;
  private View llDepartmentView;
  private View rlBianjiView;
  private View tvCancelView;
  private View llImageView;
  private View llVideoView;
  private View tvUpdateNickNameView;

  /**
   * source is the root view searched for every id; an id missing from it, or a view of the wrong
   * type, makes Utils throw during construction with the description string naming the field or
   * method, so the layout must contain all of these ids.
   */
  public CircleIssueNewFragment_ViewBinding(final CircleIssueNewFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView then castView lets one untyped
    // reference serve both the click listener and the typed field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; every listener
    // here forwards to the same onViewClicked, so which view was clicked is known only from its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onViewClicked'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    tvDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // scrollView's id comes from com.daasuu.ei.R rather than the app's own R, so the layout must
    // carry that resource id for the lookup to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, com.daasuu.ei.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // fileLine is kept as a plain View, so no cast or type check happens for it.
    target.fileLine = Utils.findRequiredView(source, R.id.file_line, "field 'fileLine'");
    view = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
    target.tvfqxz = Utils.castView(view, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
    tvFqxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'onViewClicked'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'll_department' and method 'onViewClicked'");
    target.ll_department = Utils.castView(view, R.id.ll_department, "field 'll_department'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_topic_con = Utils.findRequiredViewAsType(source, R.id.ll_topic_con, "field 'll_topic_con'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bianji, "field 'rl_bianji' and method 'onViewClicked'");
    target.rl_bianji = Utils.castView(view, R.id.rl_bianji, "field 'rl_bianji'", RelativeLayout.class);
    rlBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.rv_common = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rv_common'", RecyclerView.class);
    target.tv_name_hao = Utils.findRequiredViewAsType(source, R.id.tv_name_hao, "field 'tv_name_hao'", TextView.class);
    target.iv_icon_hao = Utils.findRequiredViewAsType(source, R.id.iv_icon_hao, "field 'iv_icon_hao'", ImageView.class);
    target.cb_publish_circle = Utils.findRequiredViewAsType(source, R.id.cb_publish_circle, "field 'cb_publish_circle'", CheckBox.class);
    target.cb_origen = Utils.findRequiredViewAsType(source, R.id.cb_origen, "field 'cb_origen'", CheckBox.class);
    target.ll_cb_circle = Utils.findRequiredViewAsType(source, R.id.ll_cb_circle, "field 'll_cb_circle'", LinearLayout.class);
    target.ll_cb_yuanchang = Utils.findRequiredViewAsType(source, R.id.ll_cb_yuanchang, "field 'll_cb_yuanchang'", LinearLayout.class);
    target.tv_select_huati = Utils.findRequiredViewAsType(source, R.id.tv_select_huati, "field 'tv_select_huati'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hs_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tv_select_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian, "field 'tv_select_biaoqian'", TextView.class);
    target.tv_select_biaoqian_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian_1, "field 'tv_select_biaoqian_1'", TextView.class);
    // The next four views get listeners only: no target field is assigned, so their description
    // names just the method, and this class's fields are the only references the binding keeps to
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_nick_name, "method 'onViewClicked'");
    tvUpdateNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be nulled before the fields are cleared; a second
    // call finds null and throws instead of clearing twice.
    CircleIssueNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view, matching each field assigned in the
    // constructor.
    target.tvSubmit = null;
    target.etTitle = null;
    target.tvHint = null;
    target.tvTopic = null;
    target.tvDepartment = null;
    target.etDes = null;
    target.llSelect = null;
    target.scrollView = null;
    target.fileLine = null;
    target.tvfqxz = null;
    target.tvNickName = null;
    target.ll_topic = null;
    target.ll_department = null;
    target.ll_parent = null;
    target.ll_topic_con = null;
    target.rl_bianji = null;
    target.tv_bianji = null;
    target.imageview = null;
    target.rv_common = null;
    target.tv_name_hao = null;
    target.iv_icon_hao = null;
    target.cb_publish_circle = null;
    target.cb_origen = null;
    target.ll_cb_circle = null;
    target.ll_cb_yuanchang = null;
    target.tv_select_huati = null;
    target.tv_select = null;
    target.horizontalScrollView = null;
    target.tv_select_biaoqian = null;
    target.tv_select_biaoqian_1 = null;

    // Listeners are removed because each anonymous listener captures target, so a view left
    // holding one would keep the fragment reachable; each view field is then nulled as well.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvDepartmentView.setOnClickListener(null);
    tvDepartmentView = null;
    tvFqxzView.setOnClickListener(null);
    tvFqxzView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    rlBianjiView.setOnClickListener(null);
    rlBianjiView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvUpdateNickNameView.setOnClickListener(null);
    tvUpdateNickNameView = null;
  }
}
