/*
 * Wraps android.util.Log under one fixed tag. The names are aliases: log and debug write at debug
 * level, print at info, w at warning, and error, e, c and logError at error level.
 */
package app.util;

import android.util.Log;

/**
 * 日志输出到 android.util.Log
 */
public class LogUtil {
    private static final String TAG = "smSellPad";

    public static void log(String msg) {
        // Concatenating with "" turns a null message into the text "null".
        Log.d(TAG, "" + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void print(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void w(String msg) {
        Log.w(TAG, "" + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void c(String msg) {
        error(msg);
    }

    public static void logError(String msg) {
        error(msg);
    }
}
