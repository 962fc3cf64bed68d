/*
 * Starts an asynchronous sound bank fetch over IPC, polls its status until the fetch ends, and
 * then reports the outcome once through a callback. fetchSoundBank stores the app id, bank name
 * and callback in shared fields, sends the start request and, on a non-null reply, schedules the
 * polling runnable on a main-looper Handler. Each poll runs the status IPC call on a new thread
 * and posts the result back to the handler, so isFetching and the callback are only touched on the
 * main thread. The isFetching flag allows only one fetch in flight at a time.
 */
package com.alipay.iot.sdk.sound;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.SoundPb;

import java.lang.reflect.InvocationTargetException;

public class SoundAPIImpl implements SoundAPI {

    private static final String TAG = "SoundAPIImpl";

    @Override
    public void initialize(Context context, String configDir) {

    }

    @Override
    public void finallize() {

    }

    /**
     * All scheduling and result delivery go through this main-looper handler, so the callback
     * always runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between status polls. It is public and static, so changing it affects
     * every instance.
     */
    public static long CHECK_INTERVAL = 100;

    public String appId;
    public String bankName;
    public FetchSoundBankCallback callback;
    /**
     * Set true when polling starts, and cleared once a status other than 2, a null reply or a
     * reflection failure ends the fetch.
     */
    public boolean isFetching = false;

    @Override
    public boolean fetchSoundBank(String appId, String bankName, FetchSoundBankCallback callback) {

        // A second call while a fetch is polling is rejected, and the stored callback and names
        // are left unchanged.
        if (isFetching) {
            return false;
        }

        // The polling runnable reads these fields, so they must be set before the first post.
        this.callback = callback;
        this.appId = appId;
        this.bankName = bankName;

        final SoundPb.FetchSoundBankReq req = SoundPb.FetchSoundBankReq.newBuilder()
                .setAppId(appId)
                .setBankName(bankName)
                .build();

        try {

            SoundPb.FetchSoundBankRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcFetchSoundBank", req, SoundPb.FetchSoundBankRsp.class);
            // Any non-null reply starts polling; a null reply falls through and returns false.
            if (rsp != null) {
                String info = "The FetchSoundBank rsp is : " + rsp.getStartFetchOk();
                isFetching = true;
                handler.postDelayed(runnable, CHECK_INTERVAL);

                return true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;

    }

    // Polls the fetch status until the bank is ready, failed, or still fetching (re-schedules itself).
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The IPC call runs on a new thread for each poll, because this runnable itself runs
            // on the main looper.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {

                        final SoundPb.FetchSoundBankStatusReq req = SoundPb.FetchSoundBankStatusReq.newBuilder()
                                .setAppId(appId)
                                .setBankName(bankName)
                                .build();
                        final SoundPb.FetchSoundBankStatusRsp rsp
                                = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcFetchSoundBankStatus", req, SoundPb.FetchSoundBankStatusRsp.class);

                                handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Polling continues only for status 2. Any other status, or a
                                    // null reply, clears the flag before the callback fires, so a
                                    // new fetch can be started from inside the callback.
                                    isFetching = rsp != null && rsp.getStatus() == 2;
                                    if (rsp != null) {
                                        int status = rsp.getStatus();
                                        String info = "The rpcFetchSoundBankStatus rsp is : " + status;
                                        // For example, replies of 2, 2 and then 0 reschedule twice
                                        // and then deliver a SoundBankImpl, about three intervals
                                        // (300 ms) plus IPC time after the fetch started.
                                        switch (status) {
                                            case 0: {
                                                if (callback != null) {
                                                    callback.Finished(new SoundBankImpl(appId, bankName));
                                                }
                                                break;
                                            }
                                            case 2: {
                                                handler.postDelayed(runnable, CHECK_INTERVAL);
                                                break;
                                            }
                                            // Status 1 and any unlisted value are treated as
                                            // failure and report null.
                                            case 1:
                                            default: {
                                                if (callback != null) {
                                                    callback.Finished(null);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.Finished(null);
                                        }
                                    }
                                }
                            });

                    } catch (NoSuchMethodException e) {
                        // A reflection failure here ends polling with a null result.
                        e.printStackTrace();
                        finishWithNull();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        finishWithNull();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        finishWithNull();
                    }
                }
            }).start();

        }
    };

    /**
     * Reports failure on the main thread and clears isFetching, so a reflection error during a
     * poll ends the fetch the same way a failed status does.
     */
    private void finishWithNull() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isFetching = false;
                if (callback != null) {
                    callback.Finished(null);
                }
            }
        });
    }


}
