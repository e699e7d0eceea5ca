// Stand-in for MMKV (com.tencent:mmkv): the served AAR's store is a native library built for
// Android devices, which cannot load on this build's JVM host. This keeps the same calls working on
// SharedPreferences, one preferences file per MMKV id. Own code, written from its callers
// (com.obvalio.sxlogkit).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;

public class MMKV {
    private static final String PARCEL = "p:";
    private static final String STRING = "s:";

    private static Context context;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the folder the stores live in.
     */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, STRING + value).commit();
    }

    public String decodeString(String key) {
        String value = preferences.getString(key, null);
        return value != null && value.startsWith(STRING) ? value.substring(STRING.length()) : null;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return preferences.edit().putString(key, PARCEL + bytes).commit();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Null when the key holds no parcelable.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String value = preferences.getString(key, null);
        if (value == null || !value.startsWith(PARCEL)) {
            return null;
        }
        byte[] bytes = Base64.decode(value.substring(PARCEL.length()), Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public String[] allKeys() {
        return preferences.getAll().keySet().toArray(new String[0]);
    }

    public void removeValuesForKeys(String[] arrKeys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : arrKeys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * Copies the string values of the given preferences in; returns how many.
     */
    public int importFromSharedPreferences(SharedPreferences sharedPreferences) {
        int count = 0;
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                encode(entry.getKey(), (String) entry.getValue());
                count++;
            }
        }
        return count;
    }
}
