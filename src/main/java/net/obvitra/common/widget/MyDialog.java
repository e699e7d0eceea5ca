/*
 * Builds and shows a confirm/cancel alert dialog in one call, and returns it so the caller can
 * dismiss it later.
 */
package net.obvitra.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 确认对话框
 */
public class MyDialog {

    /**
     * 显示确认对话框. 按钮文字为空时使用 "确认" / "取消".
     *
     * @param message    提示内容
     * @param title      标题, 为空时不显示
     * @param okText     确认按钮文字
     * @param cancelText 取消按钮文字
     */
    public static AlertDialog showConfirm(Context context, CharSequence message, CharSequence title,
                                          CharSequence okText, CharSequence cancelText,
                                          DialogInterface.OnClickListener okListener,
                                          DialogInterface.OnClickListener cancelListener) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default button
        // text. With a null listener, the button still closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(okText) ? "确认" : okText, okListener)
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, cancelListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so the context must be one that can show a
        // window, such as an Activity.
        dialog.show();
        return dialog;
    }
}
