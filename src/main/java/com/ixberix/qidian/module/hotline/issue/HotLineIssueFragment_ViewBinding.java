/*
 * Binds the views of the hotline issue fragment's layout to the fragment's fields and routes
 * eleven views' clicks to its one onViewClicked handler, which must tell them apart by view id.
 * The constructor looks up every view in the given source view and fails at once if one is
 * missing. It keeps each clickable view in this object's own fields. unbind undoes all of it: it
 * nulls the fragment's fields, detaches every listener and drops the held views, and may run only
 * once per binding.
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

public class HotLineIssueFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HotLineIssueFragment target;

  /**
   * Each view below that gets a click listener is kept here only so unbind can remove that
   * listener. Views with no handler, such as etTitle, need no field here.
   */
  private View submitView;
  private View topicView;
  private View departmentView;
  private View fqxzView;
  private View nickNameView;
  private View llTopicView;
  private View llDepartmentView;
  private View cancelView;
  private View llImageView;
  private View llVideoView;
  private View updateNickNameView;

  public HotLineIssueFragment_ViewBinding(final HotLineIssueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and the method, if the
    // layout lacks the id. A layout edit that drops the view therefore fails when the fragment is
    // created, not on later use.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise. The same view is
    // then held both on the fragment and in submitView.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap on submit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment must switch
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and so need no field in this class.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hot_topic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tv_hot_topic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onViewClicked'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // This id comes from another package's R class, so the lookup succeeds only if the layout uses
    // that library's scrollView id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.daasuu.ei.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // fileLine is bound as a plain View, with no type check.
    target.fileLine = Utils.findRequiredView(source, R.id.file_line, "field 'fileLine'");
    view = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
    target.tvfqxz = Utils.castView(view, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
    fqxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    nickNameView = view;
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
    // The cancel, image, video and nickname-update views only get click handling; the fragment
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    updateNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotLineIssueFragment target = this.target;
    // A second unbind throws here instead of running into already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Nulling the fragment's fields stops it from keeping views alive after its view hierarchy is
    // gone.
    target.tvSubmit = null;
    target.etTitle = null;
    target.tvHint = null;
    target.rvFile = null;
    target.tvTopic = null;
    target.tv_hot_topic = null;
    target.tvDepartment = null;
    target.etDes = null;
    target.llSelect = null;
    target.scrollView = null;
    target.fileLine = null;
    target.tvfqxz = null;
    target.tvNickName = null;
    target.ll_topic = null;
    target.ll_department = null;

    // Each listener is removed before its view reference is dropped. This way the view no longer
    // points back at the fragment through the anonymous listener.
    submitView.setOnClickListener(null);
    submitView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    fqxzView.setOnClickListener(null);
    fqxzView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    updateNickNameView.setOnClickListener(null);
    updateNickNameView = null;
  }
}
