/*
 * Reads the app's version name and code through the package manager. It stores the last opened
 * version code in SharedPreferences to detect the first start of a new version, and passes an APK
 * file to the system installer.
 */
package net.obvitra.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 版本与安装工具. 无 Context 参数的方法使用 ToastUtil.init 传入的应用 Context.
 */
public class UpdateUtil {

    private static final String KEY_LAST_VERSION_CODE = "last_open_version_code";

    public static String getCurrentVersionName() {
        PackageInfo info = getPackageInfo();
        // A failed package lookup gives null info, which yields "" here and 0 for the version
        // code.
        return info == null ? "" : info.versionName;
    }

    public static int getCurrentVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = ToastUtil.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 该版本是否第一次打开: 记录的版本号与当前版本号不同时返回 true 并记录当前版本号.
     */
    public static boolean isFirstOpen(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Unlike getPackageInfo, this throws NameNotFoundException to the caller instead of
        // returning a default.
        int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        SharedPreferences sp = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        // The -1 default makes a package with no stored value count as a first open. For example,
        // stored 12 and current 13 returns true and stores 13, so the next call returns false.
        if (sp.getInt(KEY_LAST_VERSION_CODE, -1) != versionCode) {
            sp.edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
            return true;
        }
        return false;
    }

    /**
     * 打开系统安装界面安装 apk. Android 7.0 起通过 FileProvider(授权 包名.fileprovider)提供文件.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
