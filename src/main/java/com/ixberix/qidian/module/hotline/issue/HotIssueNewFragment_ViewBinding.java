/*
 * Looks up the views of the issue-posting fragment's layout and stores them in its fields. It also
 * routes clicks on twelve views to the fragment's single onViewClicked method. The constructor
 * does all binding at once from the given root view. unbind reverses it by clearing the fragment's
 * view fields and detaching every listener the constructor set. The binder keeps the fragment and
 * each clicked view so unbind can reach them. unbind may run only once; afterwards the fragment's
 * view fields are null.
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

public class HotIssueNewFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; unbind sets it to null, which also marks the
     * binding as cleared and makes a second unbind throw.
     */
    private HotIssueNewFragment target;
    /**
     * Each view7f field keeps one view that received a click listener, so unbind can remove that
     * listener later; views bound only as fields are not kept here.
     */
    private View view7f0908fa;
    private View view7f090934;
    private View view7f0907a6;
    private View view7f0907de;
    private View view7f090879;
    private View view7f09046d;
    private View view7f0903e9;
    private View view7f090593;
    private View view7f09076b;
    private View view7f0903fe;
    private View view7f090483;
    private View view7f09093c;

    /**
     * Must run after the layout is inflated. Every lookup is required, so a view missing from
     * source, or one of the wrong class, makes ButterKnife throw. The quoted description names the
     * field or method in that error. Binding stops at the first failure, so fields further down
     * stay unset.
     */
    public HotIssueNewFragment_ViewBinding(final HotIssueNewFragment target, View source) {
        this.target = target;
        // Looked up as a plain View first because this view needs both a field and a click
        // listener; castView then checks its class before it is stored in the field.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view7f0908fa = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, which keeps a fast double tap on submit from being handled twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call this one method with the clicked view, so the fragment
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
        target.tvTopic = Utils.castView(view2, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        this.view7f090934 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onViewClicked'");
        target.tvDepartment = Utils.castView(view3, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        this.view7f0907a6 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        // The id comes from another package's R class, so the scroll view in this layout must be
        // declared with that same id name for the lookup to succeed.
        target.scrollView = Utils.findRequiredViewAsType(source, com.daasuu.ei.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Stored as a plain View, so no class check is made for this field.
        target.fileLine = Utils.findRequiredView(source, R.id.file_line, "field 'fileLine'");
        View view4 = Utils.findRequiredView(source, R.id.tv_fqxz, "field 'tvfqxz' and method 'onViewClicked'");
        target.tvfqxz = Utils.castView(view4, R.id.tv_fqxz, "field 'tvfqxz'", TextView.class);
        this.view7f0907de = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
        target.tvNickName = Utils.castView(view5, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        this.view7f090879 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'onViewClicked'");
        target.ll_topic = Utils.castView(view6, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
        this.view7f09046d = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_department, "field 'll_department' and method 'onViewClicked'");
        target.ll_department = Utils.castView(view7, R.id.ll_department, "field 'll_department'", LinearLayout.class);
        this.view7f0903e9 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.rl_bianji, "field 'rl_bianji' and method 'onViewClicked'");
        target.rl_bianji = Utils.castView(view8, R.id.rl_bianji, "field 'rl_bianji'", RelativeLayout.class);
        this.view7f090593 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here through ll_cb_yuanchang the views are bound as fields only: they get no
        // listener and are not kept in any view7f field.
        target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.rv_common = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rv_common'", RecyclerView.class);
        target.tv_name_hao = Utils.findRequiredViewAsType(source, R.id.tv_name_hao, "field 'tv_name_hao'", TextView.class);
        target.tv_select_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian, "field 'tv_select_biaoqian'", TextView.class);
        target.tv_select_biaoqian_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian_1, "field 'tv_select_biaoqian_1'", TextView.class);
        target.iv_icon_hao = Utils.findRequiredViewAsType(source, R.id.iv_icon_hao, "field 'iv_icon_hao'", ImageView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hs_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.tv_select_huati = Utils.findRequiredViewAsType(source, R.id.tv_select_huati, "field 'tv_select_huati'", TextView.class);
        target.cb_origen = Utils.findRequiredViewAsType(source, R.id.cb_origen, "field 'cb_origen'", CheckBox.class);
        target.cb_publish_circle = Utils.findRequiredViewAsType(source, R.id.cb_publish_circle, "field 'cb_publish_circle'", CheckBox.class);
        target.ll_topic_con = Utils.findRequiredViewAsType(source, R.id.ll_topic_con, "field 'll_topic_con'", LinearLayout.class);
        target.ll_cb_circle = Utils.findRequiredViewAsType(source, R.id.ll_cb_circle, "field 'll_cb_circle'", LinearLayout.class);
        target.ll_cb_yuanchang = Utils.findRequiredViewAsType(source, R.id.ll_cb_yuanchang, "field 'll_cb_yuanchang'", LinearLayout.class);
        // The last four click targets have no field in the fragment, so the binder's own view7f
        // field is the only reference kept, and it exists just so unbind can detach the listener.
        View view9 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        this.view7f09076b = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
        this.view7f0903fe = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
        this.view7f090483 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.tv_update_nick_name, "method 'onViewClicked'");
        this.view7f09093c = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before the field is nulled, so the lines below can still
        // clear the fragment's fields; on a second call the field is already null and the method
        // throws.
        HotIssueNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every view field the constructor set, so the fragment keeps no views once its
        // layout is gone, and any later use of these fields fails with a null reference.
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
        target.rl_bianji = null;
        target.tv_bianji = null;
        target.imageview = null;
        target.rv_common = null;
        target.tv_name_hao = null;
        target.tv_select_biaoqian = null;
        target.tv_select_biaoqian_1 = null;
        target.iv_icon_hao = null;
        target.horizontalScrollView = null;
        target.tv_select = null;
        target.tv_select_huati = null;
        target.cb_origen = null;
        target.cb_publish_circle = null;
        target.ll_topic_con = null;
        target.ll_cb_circle = null;
        target.ll_cb_yuanchang = null;
        // Removes each listener before dropping the view, so a click on a view that is still
        // attached no longer calls back into the fragment.
        this.view7f0908fa.setOnClickListener(null);
        this.view7f0908fa = null;
        this.view7f090934.setOnClickListener(null);
        this.view7f090934 = null;
        this.view7f0907a6.setOnClickListener(null);
        this.view7f0907a6 = null;
        this.view7f0907de.setOnClickListener(null);
        this.view7f0907de = null;
        this.view7f090879.setOnClickListener(null);
        this.view7f090879 = null;
        this.view7f09046d.setOnClickListener(null);
        this.view7f09046d = null;
        this.view7f0903e9.setOnClickListener(null);
        this.view7f0903e9 = null;
        this.view7f090593.setOnClickListener(null);
        this.view7f090593 = null;
        this.view7f09076b.setOnClickListener(null);
        this.view7f09076b = null;
        this.view7f0903fe.setOnClickListener(null);
        this.view7f0903fe = null;
        this.view7f090483.setOnClickListener(null);
        this.view7f090483 = null;
        this.view7f09093c.setOnClickListener(null);
        this.view7f09093c = null;
    }
}
