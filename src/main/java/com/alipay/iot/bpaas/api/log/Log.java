/*
 * Routes every log call to one replaceable Logger; the default writes to android.util.Log, and
 * setLogger swaps it for the whole process.
 */
package com.alipay.iot.bpaas.api.log;

/**
 * Log facade of the BPaaS client: android.util.Log unless a Logger is set.
 */
public final class Log {

    private static final String TAG = "BPaaS";

    private static Logger sLogger = new Logger() {
        @Override
        public void i(String tag, String msg) {
            android.util.Log.i(tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            android.util.Log.d(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            android.util.Log.e(tag, msg);
        }

        @Override
        public void e(String tag, Throwable t) {
            // The message is empty, so the throwable's stack trace carries the information.
            android.util.Log.e(tag, "", t);
        }
    };

    private Log() {
    }

    public static void setLogger(Logger logger) {
        // Null is ignored, so sLogger is never null and the static methods need no check.
        if (logger != null) {
            sLogger = logger;
        }
    }

    public static void i(String tag, String msg) {
        sLogger.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        sLogger.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        sLogger.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        sLogger.e(tag, t);
    }

    public static void e(Throwable t) {
        // With no tag given, the fixed "BPaaS" tag is used.
        sLogger.e(TAG, t);
    }
}
