/*
 * Shows an untitled dialog whose layout and text view are looked up by resource name in the app's
 * package. The IDs are resolved once by init into static fields that every instance shares.
 */
package net.obvitra.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 加载中对话框: 转圈与一行文字. 布局 common_dialog_loading 按名称查找, 须先调用 {@link #init(Context)}.
 */
public class LoadingDialog extends Dialog {

    private static int sLayoutId;
    private static int sTextId;

    private View mRoot;
    private TextView mText;

    public static void init(Context context) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for a name that does not exist.
        sLayoutId = context.getResources().getIdentifier("common_dialog_loading", "layout", packageName);
        sTextId = context.getResources().getIdentifier("tv_loading_text", "id", packageName);
    }

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = LayoutInflater.from(context).inflate(sLayoutId, null);
        setContentView(mRoot);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, colored by
            // setBg.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mText = (TextView) mRoot.findViewById(sTextId);
        // Outside touches don't dismiss the dialog. The back key still cancels it, because a
        // Dialog is cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        mText.setText(text);
        // Forces the text visible, whatever its visibility in the layout.
        mText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置对话框内容的背景色
     */
    public void setBg(int color) {
        mRoot.setBackgroundColor(color);
    }
}
