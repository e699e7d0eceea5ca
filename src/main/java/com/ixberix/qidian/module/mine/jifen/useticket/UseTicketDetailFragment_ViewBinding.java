/*
 * Connects a UseTicketDetailFragment to the views of an inflated layout and later lets them go.
 * The constructor looks up sixty views in the given root by id, checks each against the expected
 * widget class, and writes it straight into a field of the fragment. unbind then clears those
 * fields and the stored target. The two calls bracket the life of one layout: bind once after the
 * view exists, and unbind once when it goes away, since a second unbind throws.
 */
package com.ixberix.qidian.module.mine.jifen.useticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.ei.R;

/**
 * Implements Unbinder so the owner can release every bound view through one unbind call without
 * knowing the field list.
 */
public class UseTicketDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. The constructor sets it, and the first unbind clears
     * it to null, which is how a repeated unbind is detected.
     */
    private UseTicketDetailFragment target;

    /**
     * source must be the root of the fragment's inflated layout, because every lookup below
     * searches only its view tree. Binding is eager, so all sixty fields are assigned by the time
     * this returns.
     */
    public UseTicketDetailFragment_ViewBinding(UseTicketDetailFragment target, View source) {
        this.target = target;
        // Each lookup finds the view by id and throws if the view is absent or is not an instance
        // of the given class. The quoted field name is used only in that error message. scrollView
        // resolves its id through the imported R class, while every other id below comes from the
        // fully qualified one, so each of those classes must define the id used with it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The assignments do not depend on one another. If one lookup throws, the fields assigned
        // before it stay set and the later ones keep their previous values.
        target.tv_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
        target.tv_good_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_good_info, "field 'tv_good_info'", TextView.class);
        target.tv_duihuan_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan_num, "field 'tv_duihuan_num'", TextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_use, "field 'tv_use'", TextView.class);
        target.tv_guize_info = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_guize_info, "field 'tv_guize_info'", TextView.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy, "field 'tv_copy'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.iv_code = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.ll_ticket = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
        target.ll_guize = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_guize, "field 'll_guize'", LinearLayout.class);
        target.rl_good_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_good_item, "field 'rl_good_item'", RelativeLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.pb, "field 'pb'", RelativeLayout.class);
        target.tv_ticket_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_xiadan_time = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_xiadan_time, "field 'tv_xiadan_time'", TextView.class);
        target.tv_hexiao_time = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_hexiao_time, "field 'tv_hexiao_time'", TextView.class);
        target.list_loding_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.list_loding_base, "field 'list_loding_base'", RelativeLayout.class);
        // The ll_, tv_ and iv_ groups each use ids numbered 1 to 9. Renaming or removing one of
        // them means changing the layout, this constructor and unbind together.
        target.ll_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.ll_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_5, "field 'll_5'", LinearLayout.class);
        target.ll_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_6, "field 'll_6'", LinearLayout.class);
        target.ll_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_7, "field 'll_7'", LinearLayout.class);
        target.ll_8 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_8, "field 'll_8'", LinearLayout.class);
        target.ll_9 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_9, "field 'll_9'", LinearLayout.class);
        // The TextView group mirrors the numbering of the LinearLayout group above, one id per
        // number.
        target.tv_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_4, "field 'tv_4'", TextView.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_5, "field 'tv_5'", TextView.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_6, "field 'tv_6'", TextView.class);
        target.tv_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_7, "field 'tv_7'", TextView.class);
        target.tv_8 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_8, "field 'tv_8'", TextView.class);
        target.tv_9 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_9, "field 'tv_9'", TextView.class);
        target.card_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.card_num, "field 'card_num'", TextView.class);
        target.card_password = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.card_password, "field 'card_password'", TextView.class);
        target.iv_show = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_show, "field 'iv_show'", ImageView.class);
        target.tv_duihuan_title = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_duihuan_title, "field 'tv_duihuan_title'", TextView.class);
        target.tv_copy_card = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy_card, "field 'tv_copy_card'", TextView.class);
        target.tv_copy_pass = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_copy_pass, "field 'tv_copy_pass'", TextView.class);
        target.tv_card_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
        // The ImageView group repeats the same 1 to 9 numbering for a third set of ids.
        target.iv_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.iv_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_3, "field 'iv_3'", ImageView.class);
        target.iv_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_4, "field 'iv_4'", ImageView.class);
        target.iv_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_5, "field 'iv_5'", ImageView.class);
        target.iv_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_6, "field 'iv_6'", ImageView.class);
        target.iv_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_7, "field 'iv_7'", ImageView.class);
        target.iv_8 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_8, "field 'iv_8'", ImageView.class);
        target.iv_9 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_9, "field 'iv_9'", ImageView.class);
        // Containers are bound as their concrete types. If a container's type changes in the
        // layout but not here, the lookup fails when binding rather than later.
        target.rl_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.rl_duihuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_duihuan, "field 'rl_duihuan'", RelativeLayout.class);
        target.ll_card = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_card, "field 'll_card'", LinearLayout.class);
        target.ll_pass = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    }

    /**
     * Releases the fragment's view references and must run at most once per binding.
     */
    @Override
    public void unbind() {
        // Copies the target into a local first, so the instance field can be cleared before the
        // fragment's fields are reset.
        UseTicketDetailFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first means this binding stops holding the fragment even
        // while the fields below are still being reset.
        this.target = null;
        // Each field the constructor sets is nulled here, in the same order. A field added to one
        // list must be added to the other, or the fragment keeps a reference to a view from a
        // layout that is gone.
        target.scrollView = null;
        target.tv_jifen = null;
        target.tv_name = null;
        target.tv_duihuan = null;
        target.tv_good_info = null;
        target.tv_duihuan_num = null;
        target.tv_use = null;
        target.tv_guize_info = null;
        target.tv_copy = null;
        target.iv_back = null;
        target.iv_pic = null;
        target.iv_code = null;
        target.ll_ticket = null;
        target.ll_guize = null;
        target.rl_good_item = null;
        target.pb = null;
        target.tv_ticket_num = null;
        target.tv_phone = null;
        target.tv_order_num = null;
        target.tv_xiadan_time = null;
        target.tv_hexiao_time = null;
        target.list_loding_base = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.ll_5 = null;
        target.ll_6 = null;
        target.ll_7 = null;
        target.ll_8 = null;
        target.ll_9 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_6 = null;
        target.tv_7 = null;
        target.tv_8 = null;
        target.tv_9 = null;
        target.card_num = null;
        target.card_password = null;
        target.iv_show = null;
        target.tv_duihuan_title = null;
        target.tv_copy_card = null;
        target.tv_copy_pass = null;
        target.tv_card_num = null;
        target.iv_1 = null;
        target.iv_2 = null;
        target.iv_3 = null;
        target.iv_4 = null;
        target.iv_5 = null;
        target.iv_6 = null;
        target.iv_7 = null;
        target.iv_8 = null;
        target.iv_9 = null;
        target.rl_top = null;
        target.rl_duihuan = null;
        target.ll_card = null;
        // After this line the fragment holds none of the bound views. Using any of them before
        // binding again would hit a null field.
        target.ll_pass = null;
    }
}
