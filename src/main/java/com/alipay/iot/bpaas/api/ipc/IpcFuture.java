package com.alipay.iot.bpaas.api.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService;

/**
 * One request to the BPaaS host. Its answer, its events and its timeout all reach the listener on
 * the handler's thread; whichever of answer and timeout comes first ends it, the other is dropped.
 */
public abstract class IpcFuture<T> {

    public static final long DEFAULT_TIMEOUT = 60 * 1000;

    /** How many times the request was sent. */
    public int requestCount;

    protected final Handler mHandler;
    private final FutureListener<T> mListener;
    private long mTimeoutDuration;
    private IpcResponse<T> mResult;
    private boolean mDone;

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDone) {
                mDone = true;
                mListener.onTimeout(IpcFuture.this);
            }
        }
    };

    protected IpcFuture(long timeout, Handler handler, FutureListener<T> listener) {
        mTimeoutDuration = timeout;
        mHandler = handler;
        mListener = listener;
    }

    /** Sends the request to the host; the answer comes back through setResult and dispatchEvent. */
    public abstract void send(IBPaaSService service) throws RemoteException;

    public IpcResponse<T> getResult() {
        return mResult;
    }

    public void setTimeoutDuration(long timeout) {
        mTimeoutDuration = timeout;
    }

    public void startTimeoutTimer() {
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.postDelayed(mTimeoutRunnable, mTimeoutDuration);
    }

    /** Makes the future ready to be sent again. */
    public void reset() {
        mDone = false;
        mResult = null;
    }

    public void setResult(final IpcResponse<T> response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDone) {
                    return;
                }
                mDone = true;
                mHandler.removeCallbacks(mTimeoutRunnable);
                mResult = response;
                mListener.onResult(IpcFuture.this);
            }
        });
    }

    public void dispatchEvent(final String event, final String data, final Bundle extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDone) {
                    mListener.onEvent(event, data, extra);
                }
            }
        });
    }

    public interface FutureListener<T> {

        void onResult(IpcFuture<T> future);

        void onTimeout(IpcFuture<T> future);

        void onEvent(String event, String data, Bundle extra);
    }
}
