/*
 * Produces payment signatures by sending a protobuf request over IPC to
 * alipay_payment_sign_passive and returning either the signed value or a JSON error string, so a
 * failed signing yields an error payload rather than null. Each public signing method is a
 * one-line wrapper that picks a PaymentMode and calls sign. sign turns a nonzero return code, a
 * null response or an exception into onSignError's JSON. When APIManager reports the SDK as not
 * activated, onSignError also reports that and may show a toast. initialize and finallize do
 * nothing, so nothing here imposes a call order.
 */
package com.alipay.iot.sdk.payment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.sdk.utils.DetectionIotSystem;
import com.alipay.iot.sdk.utils.ErrorCode;
import com.alipay.iot.sdk.utils.SystemUtils;
import com.alipay.iot.service.proto.PaymentSign;

import java.lang.reflect.Method;

public class PaymentAPIImpl implements PaymentAPI {
    /**
     * Return code meaning success; any other rvCode is handed to onSignError as the error code.
     */
    private static final int SIGN_OK = 0;
    /**
     * Fields in order are the error code, the current time from System.currentTimeMillis, the
     * serial number, the apdid token and the device id. A null token or id is written as an empty
     * string instead of the literal null.
     */
    private static final String SIGN_FAIL_TEMPLATE = "{\"terminalType\":\"IOT\",\"errcode\":\"%d\",\"ts\":\"%d\",\"sn\":\"%s\",\"apdidToken\":\"%s\",\"biztid\":\"%s\"}";
    private static final String TAG = "Payment API";

    /**
     * Each constant carries the integer written into the request's mode field. Each amount-less
     * constant is its base value plus four, e.g. FACE_TOKEN is 2 and FACE_TOKEN_NOAMOUNT is 6.
     */
    public enum PaymentMode {
        PAYMENT_QRCODE(1),
        PAYMENT_QRCODE_NOAMOUNT(5),
        FACE_TOKEN(2),
        FACE_TOKEN_NOAMOUNT(6),
        RECEIVABLE_QRCODE(3),
        RECEIVABLE_QRCODE_NOAMOUNT(7),
        DELEAGETED(4),
        DELEAGETED_NOAMOUNT(8);

        private int value;

        PaymentMode(int value) {
            this.value = value;
        }
    }

    // Resolves the application through hidden framework classes, falling back to AppGlobals.
    @SuppressLint("PrivateApi")
    private Application getApplication()
    {
        Application application = null;
        try {
            // Reflection failures are only printed, so the AppGlobals lookup still runs when this
            // one fails.
            Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
            Method method = ActivityThread.getMethod("currentApplication");
            application = (Application) method.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (application != null) {
            return application;
        }

        try {
            Class<?> AppGlobals = Class.forName("android.app.AppGlobals");
            Method method = AppGlobals.getMethod("getInitialApplication");
            application = (Application) method.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If both lookups fail or return null, this throws rather than returning null.
        if (application == null) {
            throw new IllegalStateException("AiCCContext is not initialed, it is recommend to init with application context.");
        }
        return application;
    }

    private Context getApplicationContext()
    {
        return getApplication().getApplicationContext();
    }

    private String onSignError(int error) {
        // The token and device id are read once, so the log line and the returned JSON carry the
        // same values.
        String token =  APIManager.getInstance().getDeviceAPI().getApdidToken();
        String bizTid = APIManager.getInstance().getDeviceAPI().getDeviceId();

        AlipayIoTLogger.e(TAG, "sign return error, code: " + error +", apdidToken: "+ token+ ", deviceId:" + bizTid);

        boolean isActivated = APIManager.getInstance().getIsActivated();
        // When not activated, a -102 event with the text "SDK not active" is reported and its
        // readable message goes to showAlertDialog. The returned JSON still carries the original
        // error code, not -102.
        if(!isActivated ) {
            APIManager.getInstance().mdapReport("c_sign",
                    String.valueOf(-102),
                    "SDK not active");
            showAlertDialog(ErrorCode.getReadableErrorMessage(-102));
        }

        return String.format(SIGN_FAIL_TEMPLATE,
            error,
            System.currentTimeMillis(),
            SystemUtils.getSerialNumber(),
            token != null ? token : "",
            bizTid != null ? bizTid : "");
    }

    /**
     * Shows the toast only when the environment check status says initialization must be blocked;
     * otherwise the message is dropped.
     */
    private void showAlertDialog(String content) {
        DetectionIotSystem iot = DetectionIotSystem.getInstance();
        if(iot.ifNeedBlockInit(iot.getSDKEnvCheckStatus())) {
            APIManager.getInstance().showErrorToast(content);
        }
    }

    private String sign(String tid, String amount, PaymentMode mode) {
        String msg = null;
        // Null tid or amount are replaced by empty strings before being passed to the protobuf
        // builder setters, which reject null.
        PaymentSign.PaymentSignPassiveReq req = PaymentSign.PaymentSignPassiveReq.newBuilder()
            .setCode(tid != null ? tid : "")
                .setAmount (amount != null ? amount : "")
                .setMode(mode.value)
                .build();

        try {
            AlipayIoTLogger.d(TAG,"payment sign, tid=%s, amount=%s, mode=%s",
                    tid == null ? "" : tid,
                    amount == null ? "" : amount,
                    mode);

            PaymentSign.PaymentSignPassiveRsp rsp = (PaymentSign.PaymentSignPassiveRsp) APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("alipay_payment_sign_passive", req, PaymentSign.PaymentSignPassiveRsp.class);
            // A null response leaves msg null, so the fallback below produces the error payload.
            if ( rsp != null) {
                AlipayIoTLogger.d(TAG,rsp.toString());
                if ( rsp.getRvCodeValue() == SIGN_OK) {
                    msg = rsp.getSignedValue();
                } else {
                    msg = onSignError(rsp.getRvCodeValue());
                }
            } else {
                AlipayIoTLogger.e(TAG,"sign return rspMsg is null");
            }
        } catch (Exception e){
            // Any exception from the request or the IPC call is logged and leaves msg null, so it
            // also reaches the -1001 fallback.
            AlipayIoTLogger.e(TAG, e.getMessage(), e);
        }

        // Reached by the null-response and exception paths; a nonzero rvCode has already set msg
        // through onSignError and skips this.
        if ( msg == null) {
            msg = onSignError(-1001);
        }

        return msg;
    }

    @Override
    public void initialize(Context context, String config) {

    }

    @Override
    public String signWithDelegated(String userId, String amount) {
        return sign(userId, amount, PaymentMode.PAYMENT_QRCODE);
    }

    @Override
    public String signWithDelegatedByAgreement(String agreementNo, String amount) {
        return sign(agreementNo, amount, PaymentMode.DELEAGETED);
    }

    @Override
    public String signWithFaceToken(String faceToken, String amount) {
        return sign(faceToken, amount, PaymentMode.FACE_TOKEN);
    }

    @Override
    public String signWithPaymentQrcode(String userId, String amount) {
        return sign(userId, amount, PaymentMode.PAYMENT_QRCODE);
    }

    @Override
    public String signWithReceivableQrcode(String userId, String amount) {
        return sign(userId, amount, PaymentMode.RECEIVABLE_QRCODE);
    }

    /**
     * The amount-less overloads pass an empty amount together with a _NOAMOUNT mode.
     */
    @Override
    public String signWithDelegated(String userId) {
        return sign(userId, "", PaymentMode.PAYMENT_QRCODE_NOAMOUNT);
    }

    @Override
    public String signWithDelegatedByAgreement(String agreementNo) {
        return sign(agreementNo, "", PaymentMode.DELEAGETED_NOAMOUNT);
    }

    @Override
    public String signWithFaceToken(String faceToken) {
        return sign(faceToken, "", PaymentMode.FACE_TOKEN_NOAMOUNT);
    }

    @Override
    public String signWithPaymentQrcode(String userId) {
        return sign(userId, "", PaymentMode.PAYMENT_QRCODE_NOAMOUNT);
    }

    @Override
    public String signWithReceivableQrcode(String userId) {
        return sign(userId, "", PaymentMode.RECEIVABLE_QRCODE_NOAMOUNT);
    }

    @Override
    public void finallize() {
    }
}
