/*
 * Binds fourteen views of the select layout to fields of a SelectFengActivity, with no click
 * handling, and clears them again in unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument one searches any supplied root. Either throws
 * IllegalStateException if a required id is missing or a view is of another class.
 */
package com.ixberix.qidian.module.home.issue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rmt.qidiannews.R;

public class SelectFengActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind so that a second call is rejected.
     */
    private SelectFengActivity target;

    /**
     * The activity's window must already hold the layout, since every lookup below is required.
     */
    public SelectFengActivity_ViewBinding(SelectFengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectFengActivity_ViewBinding(SelectFengActivity target, View source) {
        this.target = target;

        target.rl_bianji = Utils.findRequiredViewAsType(source, R.id.rl_bianji, "field 'rl_bianji'",
                RelativeLayout.class);
        target.txt_publish = Utils.findRequiredViewAsType(source, R.id.txt_publish, "field 'txt_publish'",
                TextView.class);
        target.txt_finish = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'txt_finish'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        // The field name differs from its id: horizontalScrollView is bound from R.id.hs_scroll,
        // and the quoted text names the field, not the id.
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hs_scroll,
                "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        // The split string literals concatenate to the same field description used in the failure
        // message.
        target.tv_select_huati = Utils.findRequiredViewAsType(source, R.id.tv_select_huati, "field " +
                        "'tv_select_huati'",
                TextView.class);
        // cb_origen and cb_publish_circle are bound as CheckBox, so views with those ids must be
        // checkboxes or the cast fails.
        target.cb_origen = Utils.findRequiredViewAsType(source, R.id.cb_origen, "field 'cb_origen'", CheckBox.class);
        target.cb_publish_circle = Utils.findRequiredViewAsType(source, R.id.cb_publish_circle,
                "field 'cb_publish_circle'", CheckBox.class);
        target.ll_topic_con = Utils.findRequiredViewAsType(source, R.id.ll_topic_con, "field 'll_topic_con'",
                LinearLayout.class);
        target.ll_cb_circle = Utils.findRequiredViewAsType(source, R.id.ll_cb_circle, "field 'll_cb_circle'",
                LinearLayout.class);
        target.ll_cb_yuanchang = Utils.findRequiredViewAsType(source, R.id.ll_cb_yuanchang, "field 'll_cb_yuanchang'",
                LinearLayout.class);
        target.tv_select_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian, "field " +
                        "'tv_select_biaoqian'",
                TextView.class);
        target.tv_select_biaoqian_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_biaoqian_1, "field " +
                        "'tv_select_biaoqian_1'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SelectFengActivity target = this.target;
        // Because this binding registers no listeners, unbind only has to drop the target's view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_bianji = null;
        target.txt_publish = null;
        target.txt_finish = null;
        target.imageview = null;
        target.horizontalScrollView = null;
        target.tv_select = null;
        target.tv_select_huati = null;
        target.cb_origen = null;
        target.cb_publish_circle = null;
        target.ll_topic_con = null;
        target.ll_cb_circle = null;
        target.ll_cb_yuanchang = null;
        target.tv_select_biaoqian = null;
        target.tv_select_biaoqian_1 = null;
    }
}
