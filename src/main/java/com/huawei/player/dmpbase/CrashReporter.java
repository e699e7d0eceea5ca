/*
 * Writes crash and ANR (stalled main thread) reports for the process and hands them to DmpBase's
 * native log writers. Both paths build the same device, memory and application sections, then add
 * an exception section with numbered stack frames. A monitor thread started by start() posts an
 * empty message to a Handler every second. The Handler stamps lastHeartbeat with the uptime, and
 * the monitor compares that stamp with the current uptime to detect a stall. uncaughtException,
 * installed as the default handler by DmpBase, writes the crash report and then passes the
 * exception to the handler that was the default when this object was built.
 */
package com.huawei.player.dmpbase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Uptime in milliseconds of the last heartbeat the Handler processed. It is 0 until the first
     * one, and the monitor never reports before then. It is shared between the monitor thread and
     * the Handler's thread, hence atomic.
     */
    private AtomicLong lastHeartbeat = new AtomicLong(0);

    private String brand;

    private String model;

    private String board;

    private String revision;

    private String androidVersion;

    private String appVersion;

    /**
     * Read by the monitor thread each time it wakes; volatile so that a stop() from another thread
     * is seen.
     */
    private volatile boolean running = false;

    private Thread mainThread = null;
    private Thread monitorThread;
    /**
     * Captured in the constructor, before DmpBase.openCrashHandlers installs this object, so it
     * holds the earlier default handler; closeCrashHandlers restores it through getDefaultHandler.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * heartbeats only advance while that thread's message queue keeps running.
     */
    private final Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg2) {
            lastHeartbeat.set(DmpBase.getUpTime());
        }
    };

    /**
     * constructor
     * @param context system context
     */
    public CrashReporter(Context context) {
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.board = Build.BOARD;
        this.revision = Build.VERSION.INCREMENTAL;
        this.androidVersion = android.os.Build.VERSION.RELEASE;

        String pkgName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;

        // If the package lookup fails, appVersion stays null and the reports print "null" as the
        // app version.
        try {
            pi = pm.getPackageInfo(pkgName, 0);
            appVersion = pi.packageName + " " + pi.versionName;
            DmpBase.nativeSetAppVer(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DmpBase", Objects.requireNonNull(e.getMessage()));
        }

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Kept so that reportAnr can read the main thread's stack from the monitor thread.
        mainThread = context.getMainLooper().getThread();
    }

    /**
     * get memory section
     * @return memory section
     */
    private String getMemorySection() {
        // Shifting right by 10 divides by 1024, turning DmpBase's KB values into MB and dropping
        // any remainder; 2097152 KB becomes 2048 MB.
        int kb2mb = 10;

        return "[MEMORY]\r\n"
                + "OS Total: " + (DmpBase.getTotalMemory() >> kb2mb) + "MB\r\n" + "OS Free: "
                + (DmpBase.getFreeMemory() >> kb2mb) + "MB\r\n" + "App Resident: "
                + (DmpBase.getAppResidentMemory() >> kb2mb) + "MB\r\n" + "App Virtual: "
                + (DmpBase.getAppVirtualMemory() >> kb2mb) + "MB\r\n\r\n";
    }

    /**
     * uncaught exception handler
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StackTraceElement[] stack;
            Throwable rootE;

            // One uptime reading feeds both the boot-up and running-seconds lines, so the two
            // agree.
            long now = DmpBase.getUpTime();

            StringBuilder report = new StringBuilder();
            report.append(getDeviceSection(now));

            report.append(getMemorySection());

            report.append(getApplicationSection(now));

            report.append("[EXCEPTION]\r\n");

            String msg = e.getMessage();
            if (msg != null) {
                report.append("Name: ").append(msg).append("\r\n");
            }
            report.append("Reason: ").append(e.toString()).append("\r\n");

            report.append("Cmd Line: ").append(DmpBase.getCmdLine()).append("\r\n");
            report.append("Process ID: ").append(android.os.Process.myPid()).append("\r\n");
            report.append("Thread: ").append(android.os.Process.myTid()).append(" (").append(t.getName()).append(")\r\n");

            stack = e.getStackTrace();

            int i;
            int j;
            if (stack.length > 0) {
                for (j = 1; j <= stack.length; j++) {
                    report.append("Call Stack ").append(j).append(": ").append(stack[j - 1].toString()).append(
                            "\r\n");
                }

            }

            // Follows getCause to the deepest cause; only that one is printed, and intermediate
            // causes are skipped.
            rootE = e;

            while (rootE.getCause() != null) {
                rootE = rootE.getCause();
            }

            // A root cause with no stack frames gets no "Caused by" line at all.
            if (rootE != e) {
                stack = rootE.getStackTrace();
                if (stack.length > 0) {
                    report.append("Caused by: ").append(rootE.toString()).append("\r\n");
                    for (i = 1; i <= stack.length; i++) {
                        report.append("Call Stack " + i + ": ").append(stack[i - 1].toString()).append("\r\n");
                    }
                }
            }

            report.append("\r\n");

            DmpBase.nativeWriteCrashLog(report.toString());
        } finally {
            // Runs even if building or writing the report throws, so the previous handler still
            // receives the exception; when there was no previous handler, handling ends here.
            if (defaultHandler != null) {
                Log.i("DmpCrashReporter", "End of crash reporting. System default handler will do the rest work.");
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

    /**
     * get application section
     * @param now timestamp
     * @return application section
     */
    private String getApplicationSection(long now) {
        String appVer = this.appVersion;
        long startTime = DmpBase.getStartTime();
        long upTime = now - startTime;
        // Whole seconds and the millisecond remainder are joined with a dot; 12345 ms since start
        // gives "12.345".
        long upSec = upTime / 1000;
        String appRunning = "" + upSec + "." + (upTime % 1000);

        return "[APPLICATION]\r\n" + "App Version: " + appVer + "\r\n" + "Running Seconds: " + appRunning
                + "\r\n" + "Player Version: " + DmpBase.nativeGetPlayerVersion() + "\r\n\r\n";
    }

    /**
     * stop the ANR monitor
     */
    public void stop() {
        // The monitor sees this only after its current one-second sleep, and then exits without
        // another check.
        running = false;
    }

    /**
     * start the ANR monitor thread
     */
    public void start() {
        final int sleepDelay = 1000;
        final int anrTime = 6000;
        final int anrBase = 6000;

        // Calling start() again while running leaves the existing monitor thread in place and
        // starts no second one.
        if (running) {
            return;
        }
        running = true;
        monitorThread = new Thread() {
            public void run() {
                long nowTime = 0;
                long lastTime = 0;
                long reportedTime = 0;

                while (true) {
                    try {
                        // An interrupt only logs; the loop goes on to the checks as if the sleep
                        // had finished.
                        Thread.sleep(sleepDelay);
                    } catch (InterruptedException e) {
                        Log.e("DmpBase", "monitor_thread sleep error");
                    }

                    if (!running) {
                        break;
                    }
                    nowTime = DmpBase.getUpTime();
                    long heartbeat = lastHeartbeat.get();

                    // the monitor itself was not stalled, but the main thread has not answered for too long
                    if (heartbeat > 0 && (nowTime < lastTime + anrTime) && (nowTime > heartbeat + anrBase)) {
                        // reportedTime keeps a single stall from being reported every second: each
                        // heartbeat value is reported once, and a new report needs the main thread
                        // to stamp a fresh heartbeat first. Example: heartbeat 10000, monitor last
                        // posted at 15500 and wakes at 16500, so 16500 < 21500 and 16500 > 16000,
                        // and reportAnr receives 6500.
                        if (reportedTime != heartbeat) {
                            Log.e("DmpBase", "ANR detected!");
                            reportAnr(nowTime - heartbeat);
                            reportedTime = heartbeat;
                        }
                    }

                    // The heartbeat is posted after the check, and lastTime is read afterwards, so
                    // the next round's stall test measures only the monitor's own sleep.
                    heartbeatHandler.sendEmptyMessage(0);
                    lastTime = DmpBase.getUpTime();
                }
            }
        };
        monitorThread.start();
    }

    /**
     * report anr
     * @param miniSeconds timestamp
     */
    public void reportAnr(long miniSeconds) {
        StackTraceElement[] stack;
        long diagTime = DmpBase.getUpTime();
        StringBuilder report = new StringBuilder();

        report.append(getDeviceSection(diagTime));

        report.append(getMemorySection());

        report.append(getApplicationSection(diagTime));

        // miniSeconds is the gap since the last heartbeat; 6500 prints as 6.5 seconds.
        report.append("[EXCEPTION]\r\n" + "Name: EXC_ANR\r\n").append("Reason: The application hasn't respond ").append(
                "to system events for ").append(miniSeconds / 1000.0).append(" seconds.\r\n");

        report.append("Cmd Line: ").append(DmpBase.getCmdLine()).append("\r\n");
        report.append("Main Thread: ").append(android.os.Process.myPid()).append("\r\n");

        // Reading another thread's stack gives a snapshot of where the main thread is at this
        // moment, which may be empty.
        if (mainThread != null) {
            stack = mainThread.getStackTrace();
            for (int i = 1; i <= stack.length; i++) {
                report.append("Managed Call Stack " + i + ": ").append(stack[i - 1].toString()).append("\r\n");
            }
            report.append("\r\n");
        }

        DmpBase.nativeWriteAnrLog(report.toString());
    }

    public Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    /**
     * get device section
     * @param now now time
     * @return device section
     */
    private String getDeviceSection(long now) {
        // The system time is formatted on each call, while the boot-up seconds come from the now
        // argument; 90123 ms gives "90.123".
        return "[DEVICE]\r\n" + "Brand: " + brand + "\r\n" + "Model: " + model + "\r\n" + "Board: " + board + "\r\n"
                + "Revision: " + revision + "\r\n" + "Android Version: " + androidVersion + "\r\n" + "CPU Usage: "
                + DmpBase.nativeGetCpuUsageHistory() + "\r\n" + "System Time :"
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Calendar.getInstance().getTime())
                + "\r\n" + "Boot Up Seconds: " + (now / 1000) + "." + (now % 1000) + "\r\n\r\n";
    }
}
