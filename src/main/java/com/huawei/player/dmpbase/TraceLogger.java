package com.huawei.player.dmpbase;

/**
 * Levels passed to writeLog run 0 verbose, 1 info, 2 warn, 3 error. Before open, they fall back to
 * logcat at DEBUG through ERROR.
 */
@SuppressWarnings("unused")

public class TraceLogger {
    /**
     * input detail information
     * @param tag tag
     * @param error a log context
     */
    public static void verbose(String tag, String error) {
        DmpBase.writeLog(0, tag, error);
    }

    /**
     * trace the error message
     * @param tag the tag of class
     * @param error error message
     */
    public static void error(String tag, String error) {
        DmpBase.writeLog(3, tag, error);
    }

    /**
     * trace the information, notice user
     * @param tag tag
     * @param error error message
     */
    public static void info(String tag, String error) {
        DmpBase.writeLog(1, tag, error);
    }

    /**
     * trace the error, but not fatal one
     * @param tag tag
     * @param error the message to delivery
     */
    public static void warn(String tag, String error) {
        DmpBase.writeLog(2, tag, error);
    }

    /**
     * trace the exception information
     * @param tag tag
     * @param cause cause of exception
     */
    public static void logException(String tag, Throwable cause) {
        // A null message reaches log, which turns it into an empty string.
        log(3, tag, cause.getMessage());
    }

    /**
     * create log with input value
     * @param logLevel log level
     * @param tag tag name
     * @param logContext description of log context
     */
    public static void log(int logLevel, String tag, String logContext) {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // A null message becomes empty so that stack lines can still be appended.
        StringBuilder logMessage = new StringBuilder(logContext == null ? "" : logContext);
        String stackName;

        int startLevel = 0;
        for (StackTraceElement stack : stacks) {
            stackName = stack.toString();
            // The first three frames are never appended; from the fourth on, each frame goes on
            // its own line. The walk stops at the first frame past the first three starting with
            // "java." or "android", and that frame is itself appended.
            if (startLevel > 2) {
                logMessage.append("\r\n");
                logMessage.append(stackName);
            }
            if (startLevel > 2 && (stackName.startsWith("java.") || stackName.startsWith("android"))) {
                break;
            }
            startLevel++;
        }
        DmpBase.writeLog(logLevel, tag, logMessage.toString());
    }
}
