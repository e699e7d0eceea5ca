/*
 * Wires HotIssueActivity's layout into the activity's fields and click handling. The constructor
 * looks up each view by id and stores fifteen of them in fields on the activity. Eleven views get
 * a click listener that forwards to the activity's single onViewClicked(View). unbind reverses
 * this: it clears those activity fields and detaches every listener it attached, and it may run
 * only once per binding instance.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class HotIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private HotIssueActivity target;

  /**
   * Each view that received a click listener is kept here so unbind can detach it; for tv_cancel,
   * tv_update_nick_name, ll_image and ll_video these are the only references held, since the
   * activity gets no field for them.
   */
  private View tvDepartmentView;
  private View tvTopicView;
  private View tvNickNameView;
  private View tvSubmitView;
  private View llTopicView;
  private View llDepartmentView;
  private View tvFqxzView;
  private View tvCancelView;
  private View tvUpdateNickNameView;
  private View llImageView;
  private View llVideoView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity
   * hierarchy; this only works after the activity has set its content view, otherwise the required
   * lookups below throw.
   */
  public HotIssueActivity_ViewBinding(HotIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife throws IllegalStateException, quoting the
   * description string, if the id is absent from the layout or the view is not of the requested
   * type.
   */
  public HotIssueActivity_ViewBinding(final HotIssueActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // Views that are both a field and a click target are fetched once as a plain View, cast for
    // the field, then kept in a local field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onViewClicked'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    tvDepartmentView = view;
    // All eleven listeners call the same onViewClicked, so the activity must tell the buttons
    // apart by the clicked view's id; the debouncing base class drops a further click that arrives
    // before the main thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    tvTopicView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // This id is taken from the com.daasuu.ei library's R class rather than the app's, so the
    // layout must contain a NestedScrollView under that library-declared id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.daasuu.ei.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under file_line is accepted.
    target.fileLine = Utils.findRequiredView(source, R.id.file_line, "field 'fileLine'");
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'onViewClicked'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hot_topic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tv_hot_topic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'll_department' and method 'onViewClicked'");
    target.ll_department = Utils.castView(view, R.id.ll_department, "field 'll_department'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
    target.tvfqxz = Utils.castView(view, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
    tvFqxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the description names a method but no field, so the activity has
    // no reference to this view.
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
  }

  @Override
  public void unbind() {
    HotIssueActivity target = this.target;
    // A second unbind call on the same instance fails here instead of dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any activity code that touches
    // them after unbind would throw NullPointerException.
    target.etTitle = null;
    target.etDes = null;
    target.rvFile = null;
    target.tvDepartment = null;
    target.tvTopic = null;
    target.tvNickName = null;
    target.tvSubmit = null;
    target.tvHint = null;
    target.scrollView = null;
    target.llSelect = null;
    target.fileLine = null;
    target.ll_topic = null;
    target.tv_hot_topic = null;
    target.ll_department = null;
    target.tvfqxz = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable after unbind.
    tvDepartmentView.setOnClickListener(null);
    tvDepartmentView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    tvFqxzView.setOnClickListener(null);
    tvFqxzView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUpdateNickNameView.setOnClickListener(null);
    tvUpdateNickNameView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
