/*
 * Application base class that, on process start, sets up shared utility helpers and caches the
 * screen size and density in static fields for code that has no Context. The helpers are
 * initialised before the display values are read, and logging is configured from whether the
 * installed package is flagged debuggable. A static helper also reports whether another package's
 * activity is on top of the task stack.
 */
package net.obvitra.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.util.List;

import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

public class BaseApplication extends Application{


    public static int DISPLAY_WID; // 屏幕宽度
    public static int DISPLAY_HEI; // 屏幕高度
    /**
     * These are filled once in onCreate from the display metrics at startup and are not refreshed
     * here after rotation or configuration changes.
     */
    public static float DISPLAY_DEN; // 屏幕密度

    public static boolean ISAPPFOREGROUND;

    @Override
    public void onCreate() {
        super.onCreate();
        initUtils();
        initParam();
    }

    private void initUtils(){
        LeakManager.init(this);
        DensityUtil.init(this);
        ToastUtil.init(this);
        LoadingDialog.init(this);

        LogUtil.init(isDebug());
    }

    private void initParam(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DISPLAY_WID = dm.widthPixels;
        DISPLAY_HEI = dm.heightPixels;
        DISPLAY_DEN = dm.density;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just the top task. A null or empty result counts as foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo last_task = recentTasks.get(0);
            String className = last_task.topActivity.getClassName();
            // When one specific launch activity is on top, the app is reported as foreground
            // before the package check runs.
            if(className.equals("com.ixberix.init.ui.WelcomeActivity")){
                return false;
            }
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isDebug() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                // Reads the debuggable flag from the installed package info. Any lookup failure
                // falls back to false, which is then passed to LogUtil.init.
                return (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
