/*
 * Clears the references that the system InputMethodManager keeps to views of a given context, by
 * setting its private fields to null through reflection, so those views are no longer held.
 * getInstance lazily creates one shared instance. init only stores the application object, which
 * the shown methods never read.
 */
package net.obvitra.common.leak;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import net.obvitra.common.util.LogUtil;

/**
 * 内存泄漏整改
 */
public class LeakManager {

    private LeakManager() {
    }

    private static LeakManager manager = null;
    private static Application mContext = null;

    public static void init(Application context) {
        mContext = context;
    }

    public static LeakManager getInstance() {
        if (manager == null) {
            manager = new LeakManager();

        }

        return manager;
    }

    public void watch(Object object) {

    }

    /**
     * 通过反射清除InputMethodManager中属于destContext的View引用，避免内存泄漏
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // The names are tried in turn. If one is missing, getDeclaredField throws, the catch logs
        // it, and the loop moves on to the next name instead of stopping.
        String[] fieldNames = new String[3];
        fieldNames[0] = "mCurRootView";
        fieldNames[1] = "mServedView";
        fieldNames[2] = "mNextServedView";

        Field field = null;
        Object obj = null;
        for (int i = 0; i < 3; i++) {
            String fieldName = fieldNames[i];
            try {
                // getDeclaredField searches only the runtime class of imm, not its superclasses.
                field = imm.getClass().getDeclaredField(fieldName);
                if (field.isAccessible() == false) {
                    field.setAccessible(true);
                }

                obj = field.get(imm);
                if (obj != null && obj instanceof View) {
                    View view = (View) obj;
                    // A view from a different context ends the whole method, so any later fields
                    // stay as they are, even ones that would match.
                    if (view.getContext() != destContext) {
                        LogUtil.d("fixInputMethodManagerLeak break, context is not suitable, get_context=" + view.getContext() + " dest_context=" + destContext);

                        return;
                    }

                    field.set(imm, null);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
