/*
 * Reads a time value from the service through a nano IPC call with no request message, returning
 * the reply's time, or 0 when the reply is null or the reflective call fails.
 */
package com.alipay.iot.sdk.utility;

import android.content.Context;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.Utility;

import java.lang.reflect.InvocationTargetException;

public class UtilityAPIImpl implements UtilityAPI{
    private static final String TAG = "Utility API";

    @Override
    public void initialize(Context context, String configDir) {

    }

    @Override
    public void finallize() {

    }

    @Override
    public long GetNtpTime() {

        try {

            Utility.UtilityGetNtpTimeResp rsp
                    = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("utility_get_ntp_time", null, Utility.UtilityGetNtpTimeResp.class,  2000);
            if (rsp != null) {
                String info = rsp.toString();
                return rsp.getTime();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // A return of 0 cannot be told apart from a reply whose time is 0.
        return 0;
    }
}
