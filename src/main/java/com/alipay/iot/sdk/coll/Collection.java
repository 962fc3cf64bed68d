/*
 * A static bridge that forwards event, trade and transaction records to native writers. Every
 * public method queues a task on one shared pool and returns at once, so the write happens later
 * on another thread. Any exception raised inside the task is swallowed, so callers get no failure
 * signal. The transaction methods return 0 regardless of the outcome. Behavior-type records with a
 * missing event id are dropped before they are queued.
 */
package com.alipay.iot.sdk.coll;

import com.alipay.iot.sdk.datadriver.DataDriverAPI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Collection {
    /**
     * A fixed pool of six threads shared by every writer. Up to six writes run at once and the
     * rest wait in the pool's unbounded queue, so the order in which records are written is not
     * guaranteed.
     */
    private static ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(6);

    /**
     * The business type crosses to native code as the enum's number, not as the enum itself.
     */
    private static native void nativeWriteData(int bizType, String subType, String eventId, String data);

    private static native void nativeWritePairs(int bizType, String subType, String eventId, Pair[] dataArr);

    private static native void nativeWriteTradeData(boolean result, int failReson, String failDesc, int netType, int timeConsuming);

    /**
     * Returns an int, but every caller in this class ignores it.
     */
    private static native int nativeWriteTransactionData(String tradeId, String qrCode, String ftoken, String barcode);

    private static native int nativeWriteTransactionDataWithType(int type, String tradeId);

    private static native void nativeWriteSpm(Behavior behavior);

    /**
     * For BEHAVIOR, a null or empty eventId drops the record silently. Other types are queued even
     * without an eventId.
     */
    public static void WriteData(final CollectionAPI.BizType bizType, final String subType, final String eventId, final String data) {
        if (bizType == CollectionAPI.BizType.BEHAVIOR) {
            if (eventId == null || eventId.isEmpty()) {
                return;
            }
        }

        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    // bizType is dereferenced on the worker thread, so a null bizType gets past
                    // the check above, then fails inside the try and writes nothing.
                    Collection.nativeWriteData(bizType.getNumber(), subType, eventId, data);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The array is captured by reference, so any change the caller makes to it before the task
     * runs is what reaches native code.
     */
    public static void WritePairs(final CollectionAPI.BizType bizType, final String subType, final String eventId, final Pair[] dataArr) {
        // 行为类数据必须带eventId
        if (bizType == CollectionAPI.BizType.BEHAVIOR) {
            if (eventId == null || eventId.isEmpty()) {
                return;
            }
        }

        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    Collection.nativeWritePairs(bizType.getNumber(), subType, eventId, dataArr);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * failReson and netType are turned into numbers only on the worker thread. If either is null,
     * the exception is swallowed and nothing is written.
     */
    public static void WriteTradeData(final boolean resultIdentity, final TradeDataConstants.TradeFailType failReson, final String failDesc, final TradeDataConstants.NetworkType netType, final int timeConsuming) {
        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    Collection.nativeWriteTradeData(resultIdentity, failReson.getNumber(), failDesc, netType.getNumber(), timeConsuming);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sends empty strings for ftoken and barcode to the same native writer that the four-argument
     * form uses. The 0 is returned before the write has even started.
     */
    public static int WriteTransactionData(final String tid, final String qrCode) {
        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    Collection.nativeWriteTransactionData(tid, qrCode, "", "");
                } catch (Exception e) {
                }
            }
        });
        return 0;
    }

    /**
     * The Behavior object itself is handed to native code when the task runs, so its field values
     * at that moment are what get written.
     */
    public static void writeSpm(final Behavior behavior) {
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Collection.nativeWriteSpm(behavior);
                } catch (Exception e) {
                }
            }
        });
    }

    public static int WriteTransactionData(final String tid, final String qrCode, final String ftoken, final String barcode) {
        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    Collection.nativeWriteTransactionData(tid, qrCode, ftoken, barcode);
                } catch (Exception e) {
                }

            }
        });
        return 0;
    }

    /**
     * The native side receives the enum's ordinal, so reordering the constants of
     * TransactionDataType changes the values that are written.
     */
    public static int WriteTransactionData(final DataDriverAPI.TransactionDataType type, final String tid) {
        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    Collection.nativeWriteTransactionDataWithType(type.ordinal(), tid);
                } catch (Exception e) {
                }

            }
        });
        return 0;
    }
}
