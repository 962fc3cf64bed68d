/*
 * Forwards offline pay-code and payment-query calls over IPC, turning each reply code into a
 * status enum and keeping the reply body as a trimmed string rather than parsing it.
 * generatePayCode, initOfflineCode and verifyPayResult reject null or empty input up front and
 * call IpcCallWithPb with no timeout argument. The three hemaPos methods skip that check, call
 * NanoIpcCallWithPb with 30*1000, start from RV_UNKNOWN and derive status from both the code and
 * the body. Nothing is shared between calls beyond TAG, and initialize and finallize do nothing.
 * Exceptions are caught and logged, keeping whatever status was already set.
 */
package com.alipay.iot.sdk.offlinepay;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.log.Logger;
import com.alipay.iot.service.proto.OfflinePay;
import com.google.protobuf.ByteString;

import org.json.JSONObject;

public class OfflinePayAPIImpl implements OfflinePayAPI{
    private static final String TAG = "OfflinePayAPI";

    public OfflinePayAPIImpl(){
        
    }
    
    @Override
    public void initialize(Context context, String bizinfo) {

    }

    @Override
    public GeneratePayCodeResult generatePayCode(String bizinfo) {
        GeneratePayCodeResult result = new GeneratePayCodeResult();
        // TextUtils.isEmpty covers both null and "", so neither reaches the IPC layer.
        if (TextUtils.isEmpty(bizinfo)) {
            //参数为空
            result.status = OfflinePayStatus.RV_INVALID_PARAMS;
            return result;
        }
        try {
            // bizinfo goes out as GB2312 bytes, while the reply is read back as UTF-8.
            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(bizinfo.getBytes("GB2312"))).build();
            Logger.d(TAG, "generatePayCode");
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("alipay_offlinepay_generatePayCode", reqMsg, OfflinePay.OfflinePayRsp.class);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                result.status = OfflinePayStatus.valueOf(errCode);
                String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
                if(resultString != null)
                {
                    // The body is kept as text, trimmed of surrounding whitespace, for the caller
                    // to interpret.
                    result.result = resultString.trim();
                }
            }
            else
                Logger.e(TAG, "rspMsg is null");
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return result;
    }

    @Override
    public HemaPosOfflinePayResult hemaPosOfflinePay(String params) {
        HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
        // Preset so that a null reply or a thrown exception, such as the NullPointerException from
        // a null params, still returns RV_UNKNOWN.
        result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
        try {
            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
            // The full request text is written to the debug log.
            Logger.d(TAG, "hemaPosOfflinePay:" + params);
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("hema_pos_offlinepay_pay", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
                // The untrimmed body, or null, is passed for status mapping, while result gets the
                // trimmed copy.
                result.status = HemaPosOfflinePayStatus.valueOf(errCode, resultString);
                if(resultString != null)
                {
                    result.result = resultString.trim();
                }
            }
            else
                Logger.e(TAG, "rspMsg is null");
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        // Logs status and body together even when either is null.
        Logger.d(TAG, "hemaPosOfflinePay result:" + result.status + result.result);
        return result;
    }

    @Override
    public HemaPosOfflinePayResult hemaPosOfflineQueryPayResult(String outTradeNo) {
        HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
        result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
        try {
            // Uses org.json rather than fastjson. Its put removes the key when the value is null,
            // so a null outTradeNo sends just {"isBlock":true}.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("outTradeNo", outTradeNo);
            // This overload always sends isBlock as true; the two-argument overload lets the
            // caller choose.
            jsonObj.put("isBlock", true);

            String params = jsonObj.toString();

            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
            Logger.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("hema_pos_offlinePay_queryPayResult", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
                result.status = HemaPosOfflinePayStatus.valueOf(errCode, resultString);
                if(resultString != null)
                {
                    result.result = resultString.trim();
                }
            }
            else
                Logger.e(TAG, "rspMsg is null");
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        Logger.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status + result.result);
        return result;
    }

    @Override
    public HemaPosOfflinePayResult hemaPosOfflineQueryPayResult(String outTradeNo, boolean isBlock) {
        HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
        result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("outTradeNo", outTradeNo);
            // The flag passes through unchanged, and a null outTradeNo drops its key as in the
            // one-argument overload.
            jsonObj.put("isBlock", isBlock);

            String params = jsonObj.toString();

            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString
                .copyFrom(params.getBytes("UTF-8"))).build();
            Logger.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb
                ("hema_pos_offlinePay_queryPayResult", reqMsg, OfflinePay.OfflinePayRsp.class, 30*1000);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
                result.status = HemaPosOfflinePayStatus.valueOf(errCode, resultString);
                if(resultString != null)
                {
                    result.result = resultString.trim();
                }
            }
            else {
                Logger.e(TAG, "rspMsg is null");
            }
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        Logger.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status + result.result);
        return result;
    }

    
    @Override
    public void finallize() {

    }

    @Override
    public OfflinePayStatus initOfflineCode(String initParams) {
        // Returns the status directly instead of a result object. Null or empty input never
        // reaches IPC.
        if (TextUtils.isEmpty(initParams)) {
            //参数为空
            return OfflinePayStatus.RV_INVALID_PARAMS;
        }
        try {
            // Sent as UTF-8 through IpcCallWithPb, which is given no timeout argument here.
            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(initParams.getBytes("utf-8"))).build();
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("alipay_offlinepay_init", reqMsg, OfflinePay.OfflinePayRsp.class);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                // A non-null reply returns at once with the mapped code. Only a null reply or a
                // thrown exception falls through to RV_UNKNOWN below.
                return OfflinePayStatus.valueOf(errCode);
            }
            else
                Logger.e(TAG, "rspMsg is null");
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return OfflinePayStatus.RV_UNKNOWN;
    }

    @Override
    public VerifyResult verifyPayResult(String ordernum) {
        VerifyResult result = new VerifyResult();
        if(TextUtils.isEmpty(ordernum)){
            //参数为空
            result.status = OfflinePayStatus.RV_INVALID_PARAMS;
            return result;
        }
        try {
            // The order number is sent as raw UTF-8 text, not JSON.
            OfflinePay.OfflinePayReq reqMsg = OfflinePay.OfflinePayReq.newBuilder().setParams(ByteString.copyFrom(ordernum.getBytes("UTF-8"))).build();
            OfflinePay.OfflinePayRsp rspMsg = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("alipay_offlinepay_verifyPayResult", reqMsg, OfflinePay.OfflinePayRsp.class);
            if(rspMsg != null) {
                int errCode = rspMsg.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:"+errCode);
                result.status = OfflinePayStatus.valueOf(errCode);
                String resultString = rspMsg.getResult() == null ? null : rspMsg.getResult().toStringUtf8();
                if(resultString != null)
                {
                    // The whole trimmed body is taken as outTradeNo, whereas the other methods
                    // store the body in result.
                    result.outTradeNo = resultString.trim();
                }
            }
            else
                Logger.e(TAG, "rspMsg is null");
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage());
        }
        return result;
    }
}
