package com.alipay.iot.client;

/**
 * Build flags of the IoT SDK client (a release build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
