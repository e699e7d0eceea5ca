/*
 * Binds et_text in the activity's view tree by id, and unbind reverses it.
 * Utils.findRequiredViewAsType fails if the view is missing or has the wrong type.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.skin.SkinEditTextView;
import com.rmt.qidiannews.R;

public class CancelUserActivity_ViewBinding implements Unbinder {
    private CancelUserActivity target;

    public CancelUserActivity_ViewBinding(CancelUserActivity target) {
        // With no explicit root, the window's decor view is searched for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public CancelUserActivity_ViewBinding(CancelUserActivity target, View source) {
        this.target = target;

        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", SkinEditTextView.class);
    }

    @Override
    public void unbind() {
        CancelUserActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_text = null;
    }
}
