/*
 * Static helpers for the soft keyboard: open or close it for a given EditText through the system
 * InputMethodManager, and decide from a touch's coordinates whether it landed outside an EditText,
 * so the caller knows whether to hide the keyboard.
 */
package com.ixberix.qidian.widget.richedit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * <li>功能描述：打开键盘
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED); //强制显示
        imm.toggleSoftInput(2,1);

    }

    /**
     * <li>功能描述：关闭键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // A null context skips the whole call, so nothing is hidden.
        if(mContext!=null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }

    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的 location 位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // All four edges are exclusive: with left 0 and width 100, an x of exactly 0 or 100
            // counts as outside and the method returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null view or a view that is not an EditText returns false, which means the keyboard
        // stays.
        return false;
    }
}
