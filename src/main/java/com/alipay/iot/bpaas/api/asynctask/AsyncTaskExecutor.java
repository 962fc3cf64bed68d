package com.alipay.iot.bpaas.api.asynctask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs transactions (the booth tasks) one after another off the main thread. A transaction stays
 * listed until removed; removing one that has not run yet cancels it.
 */
public final class AsyncTaskExecutor {

    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> mTransactions = new ConcurrentHashMap<>();
    private final AtomicInteger mIds = new AtomicInteger();

    private AsyncTaskExecutor() {
    }

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Queues the task; the id names the transaction for removeTransaction. */
    public String addTransaction(Runnable task, String name) {
        String id = name + "-" + mIds.incrementAndGet();
        mTransactions.put(id, mExecutor.submit(task));
        return id;
    }

    public void removeTransaction(String id) {
        if (id == null) {
            return;
        }
        Future<?> future = mTransactions.remove(id);
        if (future != null) {
            future.cancel(false);
        }
    }
}
