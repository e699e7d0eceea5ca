/*
 * Connects HotIssueVideoFragment's views to its fields and routes taps on eleven views to
 * onViewClicked, whose @OnClick list names the same eleven ids. Only the constructor taking a
 * source view exists, so the fragment's own root view is the search root. unbind clears the fields
 * and then the listeners, and a second call throws.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class HotIssueVideoFragment_ViewBinding implements Unbinder {
  private HotIssueVideoFragment target;

  /**
   * There is one stored view per listener, so unbind can detach every one of them, including
   * ll_video, tv_cancel, ll_department and ll_topic, which have no field here.
   */
  private View tvTopicView;
  private View tvDepartmentView;
  private View tvFqxzView;
  private View tvBianjiView;
  private View rlBianjiView;
  private View tvGenghuanView;
  private View tvSubmitView;
  private View llVideoView;
  private View tvCancelView;
  private View llDepartmentView;
  private View llTopicView;

  /**
   * Every id is looked up under source.
   */
  public HotIssueVideoFragment_ViewBinding(final HotIssueVideoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws here, with the description naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    tvTopicView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
    target.tvfqxz = Utils.castView(view, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
    tvFqxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelect is a field only.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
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
    // imageview shows the picked video's preview and takes no clicks.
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
    // etTitle and etDes are read on submit. tvNickName is a plain field here, while the activity
    // binding also makes it clickable.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // Click-only views start here: no field, just a stored reference and a listener.
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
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
    // ll_department and ll_topic are click-only in this binding, although the activity binding
    // also assigns them to fields.
    view = Utils.findRequiredView(source, R.id.ll_department, "method 'onViewClicked'");
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onViewClicked'");
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotIssueVideoFragment target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the fragment object, which can outlive its view, no longer keeps
    // the old view tree alive.
    target.tvTopic = null;
    target.tvDepartment = null;
    target.tvfqxz = null;
    target.llSelect = null;
    target.tv_bianji = null;
    target.rl_bianji = null;
    target.imageview = null;
    target.tv_genghuan = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.etDes = null;
    target.tvNickName = null;

    // Each stored view loses its listener, so a late tap cannot call into the fragment.
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvDepartmentView.setOnClickListener(null);
    tvDepartmentView = null;
    tvFqxzView.setOnClickListener(null);
    tvFqxzView = null;
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    rlBianjiView.setOnClickListener(null);
    rlBianjiView = null;
    tvGenghuanView.setOnClickListener(null);
    tvGenghuanView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
  }
}
