/*
 * Formats log messages and, in the overloads that take a type, forwards them to Logger under a tag
 * built from this class name, "_Client_" and the type. Forwarding happens only when
 * BuildConfig.DEBUG is false. The overloads without a type never reach Logger, and their info and
 * debug versions format only when DEBUG is true. Each method catches only UnsatisfiedLinkError, so
 * a bad format string still throws IllegalFormatException to the caller.
 */
package com.alipay.iot.sdk.utils;

import com.alipay.iot.client.BuildConfig;
import com.alipay.iot.sdk.log.Logger;

public class AlipayIoTLogger {
    private static final String TAG = AlipayIoTLogger.class.getSimpleName();
    private static final boolean DEBUG_MANUAL = BuildConfig.DEBUG;

    public static void i(String format, Object... args) {
        try {
            if (DEBUG_MANUAL) {
                String.format(format, args);
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void d(String format, Object... args) {
        try {
            if (DEBUG_MANUAL) {
                String.format(format, args);
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike i and d, this formats in every build, but it still never hands the message to Logger.
     */
    public static void e(String format, Object... args) {
        try {
            String.format(format, args);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void i(String type, String format, Object... args) {
        try {
            String message = String.format(format, args);
            if (!DEBUG_MANUAL) {
                // For example, type "Sound" gives the tag AlipayIoTLogger_Client_Sound.
                Logger.i(TAG + "_Client_" + type, message);
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void d(String type, String format, Object... args) {
        try {
            String message = String.format(format, args);
            if (!DEBUG_MANUAL) {
                Logger.d(TAG + "_Client_" + type, message);
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void e(String type, String format, Object... args) {
        try {
            String message = String.format(format, args);
            if (!DEBUG_MANUAL) {
                Logger.e(TAG + "_Client_" + type, message);
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
