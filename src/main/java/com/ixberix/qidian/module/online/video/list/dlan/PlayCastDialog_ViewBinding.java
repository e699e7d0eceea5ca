/*
 * Fills PlayCastDialog's four view fields by id and clears them again, in the form ButterKnife's
 * Unbinder expects. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument one searches any given root view.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class PlayCastDialog_ViewBinding implements Unbinder {
    private PlayCastDialog target;

    public PlayCastDialog_ViewBinding(PlayCastDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayCastDialog_ViewBinding(PlayCastDialog target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the view is missing or has another type.
        target.mrv = Utils.findRequiredViewAsType(source, R.id.dialog_castscreen_rv, "field 'mrv'", RecyclerView.class);
        target.tv_castscreen_hint = Utils.findRequiredViewAsType(source, R.id.tv_castscreen_hint, "field 'tv_castscreen_hint'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cast_search, "field 'tvSearch'", TextView.class);
        target.tvThrowHelp = Utils.findRequiredViewAsType(source, R.id.tv_throw_help, "field 'tvThrowHelp'", TextView.class);
    }

    @Override
    public void unbind() {
        PlayCastDialog target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrv = null;
        target.tv_castscreen_hint = null;
        target.tvSearch = null;
        target.tvThrowHelp = null;
    }
}
