/*
 * Shows Android toast messages through a static application `Context`, which `init` must set
 * before any show method is called. The short default toast reuses one `Toast` instance and
 * changes its text, while the centered variants create a new toast each call. Empty messages are
 * replaced by a fixed placeholder.
 */
package net.obvitra.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shared by every show method and by `getString` in the resource overload.
     */
    public static Context mContext;

    public static void init(Context appContext) {
        mContext = appContext;
    }

    protected static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    /**
     * Reuses one toast for every call; a new message replaces the text and shows again.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg))
            msg = "提示信息为空";
        // The first call creates the toast but does not record `oldMsg`, so repeating that message
        // on the next call goes through the text-change branch.
        if (toast == null) {//也就是第一次调用该方法时
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);//初始化一个新的Toast;
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                // Re-shows a repeated message only if the clock has moved since the previous call.
                if ((twoTime - oneTime) > 0) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        // Keeps the previous call's time for the next comparison; after the first call `twoTime`
        // is still 0.
        oneTime = twoTime;
    }
    /**
     * 两显取一显
     */
    public static void showToast(String s,String defautStr){
        // Shows the first string when non-empty, otherwise the fallback; if both are empty nothing
        // is shown.
        if(!TextUtils.isEmpty(s)){
            showToast(s);
        }else if(!TextUtils.isEmpty(defautStr)){
            showToast(defautStr);
        }
    }

    public static void showCenterToast(String s) {
        // Creates a separate toast, so it does not affect the reused instance or its repeat
        // tracking.
        Toast toast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToastLong(String s) {
        Toast toast = Toast.makeText(mContext, s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterShortToast(String s) {
        Toast toast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Resolves the resource through `mContext`, so `init` must already have run.
     */
    public static void showToast(int resId) {
        showToast(mContext.getString(resId));
    }

    public static Context getContext() {
        return mContext;
    }

}
