// Stand-in for skin-support (skin.support, not served): keeps the name of the loaded skin (empty for
// the default one) and restores it at the next start. The app ships no skin package, so a loaded
// skin changes no resources: its screens draw night mode themselves.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    private static final SkinCompatManager sInstance = new SkinCompatManager();
    private SharedPreferences mPreferences;
    private String mCurSkinName = "";

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        sInstance.mPreferences = application.getSharedPreferences("skin_support", Context.MODE_PRIVATE);
        return sInstance;
    }

    /** Loads the skin that was loaded last. */
    public void loadSkin() {
        mCurSkinName = mPreferences.getString("skin_name", "");
    }

    public void loadSkin(String skinName, int strategy) {
        mCurSkinName = skinName;
        mPreferences.edit().putString("skin_name", skinName).apply();
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_ASSETS);
    }

    public String getCurSkinName() {
        return mCurSkinName;
    }
}
