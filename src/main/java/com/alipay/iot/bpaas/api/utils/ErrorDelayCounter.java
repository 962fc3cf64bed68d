package com.alipay.iot.bpaas.api.utils;

/**
 * Counts successive errors and gives the delay before the next try: the n-th error gets the n-th
 * delay, and every error past the list gets the last one.
 */
public class ErrorDelayCounter {

    private final int[] mDelays;
    private int mErrorCount;

    public ErrorDelayCounter(int... delays) {
        mDelays = delays;
    }

    public synchronized int incrementAndGetDelay() {
        mErrorCount++;
        return mDelays[Math.min(mErrorCount, mDelays.length) - 1];
    }

    public synchronized void clearError() {
        mErrorCount = 0;
    }

    public synchronized int getErrorCount() {
        return mErrorCount;
    }
}
