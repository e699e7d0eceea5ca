/*
 * Connects MyAttentionActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and stores it in the matching activity
 * field. It also attaches a debouncing listener to the back button and to the two subscribe
 * buttons, which forwards each tap to onViewClicked. unbind reverses this: it nulls the activity
 * fields, detaches the listeners and drops its own references, and it may be called only once.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
    private MyAttentionActivity target;

    private View ivBackView;
    private View tvTopSubscribeView;
    private View tvBottomSubscribeView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or the required lookups fail.
     */
    public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
        target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
        // The click views are kept in fields so unbind can detach their listeners.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores a tap that arrives while a previous one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_subscribe, "method 'onViewClicked'");
        tvTopSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_subscribe, "method 'onViewClicked'");
        tvBottomSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAttentionActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTop = null;
        target.rvBottom = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.list_loding_base = null;
        target.sp = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTopSubscribeView.setOnClickListener(null);
        tvTopSubscribeView = null;
        tvBottomSubscribeView.setOnClickListener(null);
        tvBottomSubscribeView = null;
    }
}
