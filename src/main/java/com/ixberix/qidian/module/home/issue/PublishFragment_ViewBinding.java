/*
 * Binds the views of a publish fragment's layout to fields of a PublishFragment and forwards taps
 * on ten views to its onViewClicked method. It has a single constructor that needs the root view
 * to search, so the caller must pass a view that already contains every required id. Clicked views
 * are kept in this object's fields so that unbind can detach their listeners after clearing the
 * target's fields. unbind works once only.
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

public class PublishFragment_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind and used there as the already-cleared marker.
     */
    private PublishFragment target;

    private View txtPublishClickView;
    private View buttonBoldClickView;
    private View buttonUnderlineClickView;
    private View buttonListOlClickView;
    private View buttonListUlClickView;
    private View buttonRichUndoClickView;
    private View buttonRichDoClickView;
    /**
     * ll_video and ll_image are layout containers used as click targets, not image views; only
     * ll_video is also exposed as a field on the target.
     */
    private View llVideoClickView;
    private View txtFinishClickView;
    private View llImageClickView;

    /**
     * source is the root searched for every id; a missing id throws IllegalStateException naming
     * the field or method from the quoted text, and a view of another class fails the cast the
     * same way.
     */
    public PublishFragment_ViewBinding(final PublishFragment target, View source) {
        this.target = target;

        View view;
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_publish, "field 'txt_publish' and method 'onViewClicked'");
        target.txt_publish = Utils.castView(view, R.id.txt_publish, "field 'txt_publish'", TextView.class);
        txtPublishClickView = view;
        // The anonymous listener captures the final target, so the view holds the fragment until
        // unbind clears it; the debouncing base class ignores a tap arriving before clicks are
        // re-enabled after the last one.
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
        // ll_video is both a target field and a click source, so it goes through findRequiredView
        // plus castView like the buttons above.
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'onViewClicked'");
        target.ll_video = Utils.castView(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        llVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // tv_name_hao and iv_icon_hao are only bound as fields, with no click handling, so unbind
        // nulls them but has no listener to remove.
        target.tv_name_hao = Utils.findRequiredViewAsType(source, R.id.tv_name_hao, "field 'tv_name_hao'",
                TextView.class);
        target.iv_icon_hao = Utils.findRequiredViewAsType(source, R.id.iv_icon_hao, "field 'iv_icon_hao'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onViewClicked'");
        txtFinishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is wired for ll_image; the target gets no field, which is why
        // llImageClickView is the sole reference to it.
        view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
        llImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishFragment target = this.target;
        // The null check and reset come first so a repeated unbind throws rather than
        // dereferencing the click views, which are already null after the first pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each target field that the constructor set, leaving the fragment's fields null
        // until a new binding assigns them.
        target.edit_name = null;
        target.txt_publish = null;
        target.rich_Editor = null;
        target.button_bold = null;
        target.button_underline = null;
        target.button_list_ol = null;
        target.button_list_ul = null;
        target.button_rich_undo = null;
        target.button_rich_do = null;
        target.ll_video = null;
        target.ll_root = null;
        target.tv_name_hao = null;
        target.iv_icon_hao = null;

        // Detaching each listener breaks the view-to-target chain formed by the captured target;
        // the stored view references are dropped afterwards.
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
        llVideoClickView.setOnClickListener(null);
        llVideoClickView = null;
        txtFinishClickView.setOnClickListener(null);
        txtFinishClickView = null;
        llImageClickView.setOnClickListener(null);
        llImageClickView = null;
    }
}
