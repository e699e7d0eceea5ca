/*
 * Connects HotIssueVideoActivity's layout to its fields and sends every tap on its clickable views
 * to the single onViewClicked method, which tells them apart by view id. Binding runs in the
 * constructor and throws if a required id is missing or has the wrong type. unbind clears the
 * fields, then the listeners, and may run only once.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.EditText;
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

public class HotIssueVideoActivity_ViewBinding implements Unbinder {
  private HotIssueVideoActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, because some of them have no
   * field (ll_video, ll_image, tv_cancel and tv_update_nick_name) and unbind must still detach
   * them.
   */
  private View tvTopicView;
  private View tvDepartmentView;
  private View tvFqxzView;
  private View llTopicView;
  private View llDepartmentView;
  private View tvBianjiView;
  private View rlBianjiView;
  private View tvGenghuanView;
  private View tvSubmitView;
  private View tvNickNameView;
  private View llVideoView;
  private View llImageView;
  private View tvCancelView;
  private View tvUpdateNickNameView;

  public HotIssueVideoActivity_ViewBinding(HotIssueVideoActivity target) {
    // An activity binds against its window's decor view, so every id is looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HotIssueVideoActivity_ViewBinding(final HotIssueVideoActivity target, View source) {
    // target is kept for unbind; a null target later means the bindings were already cleared.
    this.target = target;

    View view;
    // If tv_topic is absent, this description string goes into the exception, naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    // castView checks the type, so a layout that changes tv_topic to another class fails here
    // rather than at first use.
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    tvTopicView = view;
    // Each listener forwards to onViewClicked, and the debouncing base drops taps that come before
    // the main thread re-enables clicks.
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
    // The tv_fqxz id lands in a field named tvfqxz.
    view = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
    target.tvfqxz = Utils.castView(view, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
    tvFqxzView = view;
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
    // In this binding, ll_department and ll_topic get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'll_department' and method 'onViewClicked'");
    target.ll_department = Utils.castView(view, R.id.ll_department, "field 'll_department'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tv_bianji' and method 'onViewClicked'");
    target.tv_bianji = Utils.castView(view, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bianji, "field 'rl_bianji' and method 'onViewClicked'");
    target.rl_bianji = Utils.castView(view, R.id.rl_bianji, "field 'rl_bianji'", RelativeLayout.class);
    rlBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageview is display-only, so it gets no listener.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_genghuan, "field 'tv_genghuan' and method 'onViewClicked'");
    target.tv_genghuan = Utils.castView(view, R.id.tv_genghuan, "field 'tv_genghuan'", TextView.class);
    tvGenghuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to scrollView are fields only and never forward clicks.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // file_line is kept as a plain View, so any view type in the layout will do.
    target.fileLine = Utils.findRequiredView(source, R.id.file_line, "field 'fileLine'");
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // tvNickName is both a field and a click source in this binding.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: there is no field on the target, only the reference
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_image and tv_update_nick_name are click routes found only in this binding, not in the
    // fragment's.
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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

  /**
   * unbind first detaches target so that a second call is caught, then nulls every field, and
   * finally clears every listener and stored view.
   */
  @Override
  public void unbind() {
    HotIssueVideoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object still exists.
    target.tvTopic = null;
    target.tvDepartment = null;
    target.tvfqxz = null;
    target.ll_topic = null;
    target.ll_department = null;
    target.tv_bianji = null;
    target.rl_bianji = null;
    target.imageview = null;
    target.tv_genghuan = null;
    target.tvSubmit = null;
    target.tvHint = null;
    target.llSelect = null;
    target.etDes = null;
    target.fileLine = null;
    target.rvFile = null;
    target.ll_parent = null;
    target.etTitle = null;
    target.scrollView = null;
    target.tvNickName = null;

    // Each stored view loses its listener, so a late tap can no longer reach the activity.
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvDepartmentView.setOnClickListener(null);
    tvDepartmentView = null;
    tvFqxzView.setOnClickListener(null);
    tvFqxzView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    rlBianjiView.setOnClickListener(null);
    rlBianjiView = null;
    tvGenghuanView.setOnClickListener(null);
    tvGenghuanView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUpdateNickNameView.setOnClickListener(null);
    tvUpdateNickNameView = null;
  }
}
