/*
 * Shows a full-width comment bar pinned to the bottom of the screen, 50.5dp tall, with an input
 * field and a send button. The send button's background switches with whether the field has text.
 * When the dialog shows, the keyboard is requested after a short delay, and any cancel hides it
 * again. Pressing send checks the text and passes it to the listener, and the dialog then closes
 * only if a current user with a phone number exists.
 */
package com.ixberix.qidian.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.ToastUtil;

public class CommentDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnCancelListener {
    private EditText et_comment;
    private TextView tv_send;
    private View rootView;
    /**
     * May be null. onClick checks it before calling onSend.
     */
    private OnSendCommentListener listener;

    public void setListener(OnSendCommentListener listener) {
        this.listener = listener;
    }

    public CommentDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public CommentDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Runs from the constructor, so the window attributes are applied before setContentView and
     * every field is set before any listener can fire.
     */
    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.dip2px(50.5f);
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        getWindow().setAttributes(params);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);  //消除边距
        // Inflating with a null parent drops the layout's own root size parameters, which is why
        // the minimum width and height are set right after.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment, null);
        rootView.setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        rootView.setMinimumHeight(DensityUtil.dip2px(50.5f));
        et_comment = (EditText) rootView.findViewById(R.id.et_comment);
        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        et_comment.requestFocus();
        tv_send = (TextView) rootView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field gets one background and an empty field gets the other, so the
                // look follows the text on every edit.
                if (s.length() > 0) tv_send.setBackgroundResource(R.drawable.shape_round_t007fff);
                else tv_send.setBackgroundResource(R.drawable.comment_sub);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnShowListener(this);
        setOnCancelListener(this);
    }

    /**
     * Sets the hint shown in the empty field, not its content.
     */
    public void setEtText(String text) {
        et_comment.setHint(text);
    }

    @Override
    public void onClick(View v) {
        Editable text = et_comment.getText();
        if (!TextUtils.isEmpty(text)) {
            // Only fewer than 140 characters are accepted: 139 passes and exactly 140 shows the
            // limit toast.
            if (text.length() < 140) {
                if (listener != null) listener.onSend(text.toString());
                // The listener has already received the text here. Without a user or phone number,
                // the dialog stays open with the keyboard up instead of closing.
                if (ProjectApplication.getCurrentUser() == null || TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPhoneNum())) {
                    return;
                }
                InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                // cancel() also triggers onCancel, which hides the keyboard again.
                cancel();

            } else ToastUtil.showToast("评论内容不能超过140个字!!!");
        } else ToastUtil.showToast("写点什么吧!!!");

    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The keyboard request and focus run 100 ms later, after the dialog's window is showing,
        // rather than inside the show callback itself.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
                et_comment.requestFocus();
            }
        }, 100);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    /**
     * Receives the field's text as a String when send passes the length checks.
     */
    public interface OnSendCommentListener {
        void onSend(String content);
    }
}
