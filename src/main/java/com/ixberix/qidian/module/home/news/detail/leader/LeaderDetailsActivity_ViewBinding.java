/*
 * Wires LeaderDetailsActivity to its layout through required lookups from a root view. It stores
 * typed views in the activity's fields and puts debounced listeners on iv_back and iv_search. A
 * lookup fails with IllegalStateException if an id is missing or a view has the wrong type.
 * unbind() may be called only once: it clears the fields, then detaches both listeners.
 */
package com.ixberix.qidian.module.home.news.detail.leader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the leader page's views into LeaderDetailsActivity fields; back and search both go to
 * target.onViewClicked.
 */
public class LeaderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind, which turns any second call into an exception.
     */
    private LeaderDetailsActivity target;

    /**
     * Kept so unbind can detach the listeners; the search view has no activity field and is held
     * only here.
     */
    private View ivBackClickView;
    private View ivSearchClickView;

    /**
     * Looks views up in the window's decor view, so the activity must have set its content view
     * before this runs.
     */
    public LeaderDetailsActivity_ViewBinding(LeaderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaderDetailsActivity_ViewBinding(final LeaderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its type; the description string
        // only feeds the error message.
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'",
                CoordinatorLayout.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                SkinMagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
        target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.iv_watcher, "field 'imageWatcher'",
                ImageWatcher.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener lets one click through, then ignores clicks on all debounced
        // views until its posted re-enable runs. A double tap therefore triggers a single handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'",
                RelativeLayout.class);
        target.list_loding_base = Utils.findRequiredViewAsType(source, R.id.list_loding_base,
                "field 'list_loding_base'", RelativeLayout.class);
        // No cast: night_bg is stored as a plain View.
        target.night_bg = Utils.findRequiredView(source, R.id.night_bg, "field 'night_bg'");
        // The field is named appBar here, but it is bound from the app_bar id.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // Click-only binding with no field, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LeaderDetailsActivity target = this.target;
        // Clearing target before the rest of the work means a repeat call fails fast with this
        // message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMain = null;
        target.iv_pic = null;
        target.tvName = null;
        target.tvDes = null;
        target.indicator = null;
        target.viewPager = null;
        target.sp = null;
        target.imageWatcher = null;
        target.ivBack = null;
        target.toolbar = null;
        target.rl_top_bg = null;
        target.list_loding_base = null;
        target.night_bg = null;
        target.appBar = null;

        // The listeners capture target, so removing them is what stops clicks from reaching the
        // activity after unbind.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivSearchClickView.setOnClickListener(null);
        ivSearchClickView = null;
    }
}
