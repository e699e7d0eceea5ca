// Stand-in for skin-support (skin.support, not served): with no skin package loaded, colours and
// drawables come from the application's own resources.
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    private static final SkinCompatResources sInstance = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(application(), resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(application(), resId);
    }

    /** Callers hand in no Context (one calls from a static initialiser), so the running application's is used. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
