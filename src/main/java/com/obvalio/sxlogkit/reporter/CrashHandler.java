/*
 * Installs itself as the process-wide default uncaught-exception handler, and turns each uncaught
 * throwable into one text record in the local crashlog database for later sending. init must run
 * first, because it saves the Context that uncaughtException and dumpDeviceInfo read, along with
 * the handler it replaces. uncaughtException builds the text from the time, the message, the
 * device info and the stack trace. It classifies that text with getExceptionType and ThroughMatch,
 * inserts it through DatabaseHelper, then hands the crash to the previous handler or ends the
 * process.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    private static final boolean DEBUG = true;
    private static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/crash/";
    private static final String FILE_NAME = "crash";
    private static final String FILE_NAME_SUFFIX = ".trace";
    /**
     * Created at class load; the private constructor keeps this the only instance, so init and
     * uncaughtException act on the same fields.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private final Map<String, String> infos = new HashMap<String, String>();
    /**
     * Handler that was installed before init replaced it; uncaughtException forwards to it so the
     * platform's own crash handling still runs.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Context mContext;
    private SmcicLogger mSmcicLogger;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    private static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns true if regex matches anywhere in str; counting every find gives the same answer as
     * stopping at the first hit. The argument is compiled as a regex, so the names passed in must
     * contain no metacharacters to be matched literally.
     */
    public static boolean ThroughMatch(String str, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        int i = 0;
        while (m.find()) {
            i++;
        }
        return i > 0 ? true : false;
    }

    public void init(Context ctx, SmcicLogger slc) {
        mContext = ctx;
        mSmcicLogger = slc;
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String formatTime = format.format(new Date(timestamp));
        StringBuilder sb = new StringBuilder(formatTime);
        sb.append(":").append("\n");
        // getMessage may be null, which StringBuilder appends as the text null.
        sb.append(ex.getMessage()).append("\n");
        try {
            String versionInfo = dumpDeviceInfo();
            sb.append(versionInfo);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        final Writer writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        sb.append(writer);

        // Store the crash locally; it is sent later by CrashReport
        DatabaseHelper db = new DatabaseHelper(mContext);
        // Element 0 of a freshly created Throwable's trace is the method that created it, so this
        // records uncaughtException.
        String cur_page = new Throwable().getStackTrace()[0].getMethodName();
        CrashLog crashLog = new CrashLog();
        crashLog.setMsg(sb.toString());
        // Classifies the whole assembled text, not just the exception class, so names in device
        // info, messages or Caused by sections can decide the type.
        crashLog.setType(getExceptionType(crashLog.getMsg()));
        crashLog.setCurPage(cur_page);
        crashLog.setTimestamp(formatTime);
        long result = db.insertCrashLog(crashLog);
        Log.i("CrashHandler", "crashlog insert id: " + result);
        Log.i("CrashHandler", "-----------------crashlog end-------------------");

        // The record is already written before this point; with no previous handler the process is
        // killed directly.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Builds lines such as App Version: 1.2_12 and OS Version: 13_33 from PackageManager and
     * Build. It throws NameNotFoundException if the app's own package cannot be found, and it
     * needs init to have set mContext.
     */
    public String dumpDeviceInfo() throws PackageManager.NameNotFoundException {

        final StringWriter stringWriter = new StringWriter();
        final PrintWriter writer = new PrintWriter(stringWriter);

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo =
                packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);

        writer.print("App Version: ");
        writer.print(packageInfo.versionName);
        writer.print('_');
        writer.println(packageInfo.versionCode);

        writer.print("OS Version: ");
        writer.print(Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);

        writer.print("Vendor: ");
        writer.println(Build.MANUFACTURER);

        writer.print("Model: ");
        writer.println(Build.MODEL);

        writer.print("CPU ABI: ");
        writer.println(Build.CPU_ABI);

        return stringWriter.toString();
    }

    /**
     * 保存异常信息到SD卡
     *
     * @param exceptionInfo
     * @throws IOException
     */
    private void dumpExceptionToSDCard(String exceptionInfo) throws IOException {
        // Because DEBUG is true, an unmounted card leads straight to the return without writing.
        if (!isExternalStorageAvailable()) {
            if (DEBUG) {
                Log.w(TAG, "sdcard unmounted,skip dump exception");
                return;
            }
        }
        File dir = new File(PATH);
        if (DEBUG)
            Log.e(TAG, "log file path: " + dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(currentTime));
        // One file per second of crash time, named crash_ plus yyyyMMddHHmmss; a second crash in
        // the same second overwrites it, because FileOutputStream truncates.
        File file = new File(PATH + "crash_" + time + FILE_NAME_SUFFIX);
        if (DEBUG)
            Log.e(TAG, "log file path: " + file);
        if (!file.isFile()) {
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(exceptionInfo.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * Returns the first name in the listed order that occurs in the text, or UnclassifiedException
     * if none does. For example, text with IllegalStateException and a Caused by
     * NullPointerException yields NullPointerException, since that branch comes first.
     * RuntimeException is tested last, so every more specific name wins over it.
     */
    public String getExceptionType(String exception) {
        String str = "";
        // ArrayIndexOutOfBoundsException is checked before IndexOutOfBoundsException, whose name it contains
        if (ThroughMatch(exception, "NullPointerException")) {
            str = "NullPointerException";
        } else if (ThroughMatch(exception, "ClassCastException")) {
            str = "ClassCastException";
        } else if (ThroughMatch(exception, "ArrayIndexOutOfBoundsException")) {
            str = "ArrayIndexOutOfBoundsException";
        } else if (ThroughMatch(exception, "IndexOutOfBoundsException")) {
            str = "IndexOutOfBoundsException";
        } else if (ThroughMatch(exception, "ActivityNotFoundException")) {
            str = "ActivityNotFoundException";
        } else if (ThroughMatch(exception, "IllegalStateException")) {
            str = "IllegalStateException";
        } else if (ThroughMatch(exception, "SecurityException")) {
            str = "SecurityException";
        } else if (ThroughMatch(exception, "llegalArgumentException")) {
            str = "llegalArgumentException";
        } else if (ThroughMatch(exception, "BadTokenException")) {
            str = "BadTokenException";
        } else if (ThroughMatch(exception, "DeadObjectException")) {
            str = "DeadObjectException";
        } else if (ThroughMatch(exception, "RuntimeException")) {
            str = "RuntimeException";
        } else {
            str = "UnclassifiedException";
        }
        return str;
    }
}
