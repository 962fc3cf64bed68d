/*
 * Static logging front end that forwards a module tag, a numeric level and a message to native
 * code.
 */
package com.alipay.iot.sdk.log;

import com.alipay.iot.sdk.internal.annotation.IoTTargetApi;

public class Logger {
    /**
     * Each level is sent as its ordinal, 0 for verbose up to 5 for fatal, so reordering or
     * inserting constants changes the numbers native code receives.
     */
    public enum LogLevel {
        LOC_LOG_LVL_VBS, LOC_LOG_LVL_DBG, LOC_LOG_LVL_INF, LOC_LOG_LVL_WRN, LOC_LOG_LVL_ERR, LOC_LOG_LVL_FTL, 
    }

    /**
     * The annotation only records a minimum service version; nothing in this class checks it.
     */
    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void v(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_VBS.ordinal(), msg);
    }

    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void d(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_DBG.ordinal(), msg);
    }

    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void i(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_INF.ordinal(), msg);
    }

    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void w(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_WRN.ordinal(), msg);
    }

    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void e(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_ERR.ordinal(), msg);
    }

    @IoTTargetApi(minServiceVersion = "2.2.3")
    public static void f(String module, String msg) {
        nativeLog(module, LogLevel.LOC_LOG_LVL_FTL.ordinal(), msg);
    }

    private static native void nativeLog(String module, int level, String msg);
}
