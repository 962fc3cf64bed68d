package com.alipay.iot.bpaas.api.log;

/**
 * Where the BPaaS client's log lines go (see Log.setLogger).
 */
public interface Logger {

    void i(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, Throwable t);
}
