/*
 * Binds the views of the publish activity's layout to fields of a PublishActivity and routes taps
 * on ten views to its single onViewClicked method. The constructor looks up each view by id in a
 * source view, casts it to the field's widget type and assigns it on the target. Each clicked view
 * is also remembered in this object's own fields. unbind reverses this: it clears the target's
 * fields and detaches each stored click view's listener. It may run only once per binding, so the
 * order is construct, use, then a single unbind.
 */
package com.ixberix.qidian.module.home.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberix.qidian.widget.richedit.RichEditor;
import com.rmt.qidiannews.R;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can null out its fields; unbind sets it to null so that a second call is
     * detected.
     */
    private PublishActivity target;

    /**
     * Each click view is kept so unbind can remove its listener later; txt_finish and button_image
     * are stored only here, because the target has no field for them.
     */
    private View txtPublishClickView;
    private View buttonBoldClickView;
    private View buttonUnderlineClickView;
    private View buttonListOlClickView;
    private View buttonListUlClickView;
    private View buttonRichUndoClickView;
    private View buttonRichDoClickView;
    private View buttonVideoClickView;
    private View txtFinishClickView;
    private View buttonImageClickView;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched in the whole
     * activity window; the layout must already be in that window, since each required lookup
     * throws IllegalStateException when its id is not found.
     */
    public PublishActivity_ViewBinding(PublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id
     * is absent under source, and the cast throws if the view is not of the given class; the
     * quoted text only names the field or method in that message.
     */
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_publish, "field 'txt_publish' and method 'onViewClicked'");
        target.txt_publish = Utils.castView(view, R.id.txt_publish, "field 'txt_publish'", TextView.class);
        txtPublishClickView = view;
        // Every listener forwards to the same onViewClicked with the tapped view, so that argument
        // is the only thing telling the buttons apart; the library's debouncing listener drops a
        // tap that arrives before clicks are re-enabled after the previous debounced tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rich_Editor = Utils.findRequiredViewAsType(source, R.id.rich_Editor, "field 'rich_Editor'",
                RichEditor.class);
        view = Utils.findRequiredView(source, R.id.button_bold, "field 'button_bold' and method 'onViewClicked'");
        target.button_bold = Utils.castView(view, R.id.button_bold, "field 'button_bold'", ImageView.class);
        buttonBoldClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_underline, "field 'button_underline' and method 'onViewClicked'");
        target.button_underline = Utils.castView(view, R.id.button_underline, "field 'button_underline'", ImageView.class);
        buttonUnderlineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'button_list_ol' and method 'onViewClicked'");
        target.button_list_ol = Utils.castView(view, R.id.button_list_ol, "field 'button_list_ol'", ImageView.class);
        buttonListOlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'button_list_ul' and method 'onViewClicked'");
        target.button_list_ul = Utils.castView(view, R.id.button_list_ul, "field 'button_list_ul'", ImageView.class);
        buttonListUlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'button_rich_undo' and method 'onViewClicked'");
        target.button_rich_undo = Utils.castView(view, R.id.button_rich_undo, "field 'button_rich_undo'", ImageView.class);
        buttonRichUndoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'button_rich_do' and method 'onViewClicked'");
        target.button_rich_do = Utils.castView(view, R.id.button_rich_do, "field 'button_rich_do'", ImageView.class);
        buttonRichDoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_video, "field 'button_video' and method 'onViewClicked'");
        target.button_video = Utils.castView(view, R.id.button_video, "field 'button_video'", ImageView.class);
        buttonVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // txt_finish and button_image are looked up only for their clicks; no target field is
        // assigned, so the message names just the method.
        view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
        txtFinishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_image, "method 'onViewClicked'");
        buttonImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // Checking and nulling this.target before any other work makes a second call fail fast
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_name = null;
        target.txt_publish = null;
        target.rich_Editor = null;
        target.button_bold = null;
        target.button_underline = null;
        target.button_list_ol = null;
        target.button_list_ul = null;
        target.button_rich_undo = null;
        target.button_rich_do = null;
        target.button_video = null;
        target.ll_root = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the target activity; the view fields are then nulled so this binding holds no
        // views either.
        txtPublishClickView.setOnClickListener(null);
        txtPublishClickView = null;
        buttonBoldClickView.setOnClickListener(null);
        buttonBoldClickView = null;
        buttonUnderlineClickView.setOnClickListener(null);
        buttonUnderlineClickView = null;
        buttonListOlClickView.setOnClickListener(null);
        buttonListOlClickView = null;
        buttonListUlClickView.setOnClickListener(null);
        buttonListUlClickView = null;
        buttonRichUndoClickView.setOnClickListener(null);
        buttonRichUndoClickView = null;
        buttonRichDoClickView.setOnClickListener(null);
        buttonRichDoClickView = null;
        buttonVideoClickView.setOnClickListener(null);
        buttonVideoClickView = null;
        txtFinishClickView.setOnClickListener(null);
        txtFinishClickView = null;
        buttonImageClickView.setOnClickListener(null);
        buttonImageClickView = null;
    }
}
