/*
 * Reads and writes one private SharedPreferences file. Setters use apply, so a change is visible
 * to reads at once while the disk write happens in the background. Objects go through Java
 * serialization, then NO_WRAP Base64, into a string entry, and getPreferences reverses both steps
 * with the same flag. All value kinds share one key space, so reading a key as a different type
 * than it was written throws ClassCastException from SharedPreferences.
 */
package net.obvitra.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取. 对象(需实现 Serializable)序列化后以 Base64 字符串保存.
 */
public class PreferencesUtil {

    private static final String PREFERENCES_NAME = "common_preferences";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setPreferences(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void setPreferences(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void setPreferences(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存可序列化对象, null 也会被保存, 之后 getPreferences 返回 null.
     */
    public static void setPreferences(Context context, String key, Object object) {
        // The object and everything it references must be Serializable; otherwise the exception is
        // printed and nothing is saved.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream before the buffer's bytes are read.
            oos.close();
            getSp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStringPreferences(Context context, String key) {
        // A missing key gives "" here, not null.
        return getSp(context).getString(key, "");
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static int getIntPreferences(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static boolean getBooleanPreferences(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    /**
     * 读取 setPreferences(Context, String, Object) 保存的对象, 没有保存或无法还原时返回 null.
     */
    public static Object getPreferences(Context context, String key) {
        // The null default tells a missing key apart from a stored value.
        String value = getSp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            // Bad Base64, a class that has since changed, or data not written by setPreferences
            // all print the error and return null.
            e.printStackTrace();
            return null;
        }
    }
}
