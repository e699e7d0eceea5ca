/*
 * Binds the fragment's sp field to the view with id sp, throwing if that view is missing or is not
 * a SmartRefreshLayout; unbind clears the field again.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConvertMainPagerFragment_ViewBinding implements Unbinder {
    private ConvertMainPagerFragment target;

    public ConvertMainPagerFragment_ViewBinding(ConvertMainPagerFragment target, View source) {
        this.target = target;

        target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConvertMainPagerFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp = null;
    }
}
