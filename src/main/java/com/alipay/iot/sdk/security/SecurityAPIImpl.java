/*
 * Forwards security operations to another process as protobuf requests through APIManager's IPC
 * client and unwraps the rv field of each response. These operations are string signing, key id
 * lookup, face data signing and encryption, and risk evaluation. Signing and risk lookups use
 * IpcCallWithPb, while the face and key id calls use NanoIpcCallWithPb with an explicit timeout,
 * the long one only for block encryption. The IPC methods return null when the input is empty or
 * null, the response is null, or a reflection exception is caught, so callers must check the
 * result. initialize and finallize are empty, so no setup order is imposed here.
 */
package com.alipay.iot.sdk.security;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.SecurityPB;
import com.google.protobuf.ByteString;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.json.JSONObject;

public class SecurityAPIImpl implements SecurityAPI {

    private static final String TAG = "SecurityAPI";
    /**
     * Passed only by faceBlockEncrypt: 8 * 60 * 1000 = 480000, against 20000 for the short
     * timeout.
     */
    private static final int NANO_IPC_CALL_LONG_TIMEOUT  = 8 * 60 * 1000;
    /**
     * Shared by getFaceKID, faceSign and faceEncrypt.
     */
    private static final int NANO_IPC_CALL_SHORT_TIMEOUT  = 20 * 1000;

    @Override
    public void initialize(Context context, String config) {

    }

    @Override
    public void finallize() {

    }

    @Override
    public String securitySign(String input) {
        String signature = null;
        // Null or empty input skips the IPC call and returns null.
        if(!TextUtils.isEmpty(input)) {
            try {
                SecurityPB.SecuritySignReq req = SecurityPB.SecuritySignReq.newBuilder().setParam(input).build();
                // The three catch clauses exist because the IPC call declares these reflection
                // exceptions. Any other exception propagates to the caller.
                SecurityPB.SecuritySignRsp rsp = (SecurityPB.SecuritySignRsp) APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("security_ipc_sign", req, SecurityPB.SecuritySignRsp.class);
                if (rsp != null) {
                    rsp.toString();
                    signature = rsp.getRv();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return signature;
    }

    @Override
    public String getFaceKID() {
        String rv = null;
        try {
            // The request has no fields; the key id comes back in rv.
            SecurityPB.SecurityGetKIdReq req = SecurityPB.SecurityGetKIdReq.newBuilder().build();
            SecurityPB.SecurityGetKIdRsp rsp = (SecurityPB.SecurityGetKIdRsp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("security_ipc_get_kid", req, SecurityPB.SecurityGetKIdRsp.class, NANO_IPC_CALL_SHORT_TIMEOUT);
            if (rsp != null ) {
                rsp.toString();
                rv = rsp.getRv();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return rv;
    }

    @Override
    public String faceSign(byte[] param) {
        String rv = null;
        if (param != null) {
            try {
                // Same request type and flow as faceEncrypt, differing only in the IPC method
                // name. ByteString.copyFrom copies the bytes, so later changes to param do not
                // alter the request.
                SecurityPB.SecurityEncryptReq req = SecurityPB.SecurityEncryptReq.newBuilder().setParam(ByteString.copyFrom(param)).build();
                SecurityPB.SecurityEncryptRsp rsp = (SecurityPB.SecurityEncryptRsp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("security_ipc_face_sign", req, SecurityPB.SecurityEncryptRsp.class, NANO_IPC_CALL_SHORT_TIMEOUT);
                if (rsp != null) {
                    rsp.toString();
                    rv = rsp.getRv();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return rv;
    }

    @Override
    public String faceEncrypt(byte[] param) {
        String rv = null;
        if (param != null) {
            try {
                String msg = "faceEncrypt begin, len = " + param.length;
                SecurityPB.SecurityEncryptReq req = SecurityPB.SecurityEncryptReq.newBuilder().setParam(ByteString.copyFrom(param)).build();
                SecurityPB.SecurityEncryptRsp rsp = (SecurityPB.SecurityEncryptRsp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("security_ipc_face_encrypt", req, SecurityPB.SecurityEncryptRsp.class, NANO_IPC_CALL_SHORT_TIMEOUT);
                if (rsp != null) {
                    rsp.toString();
                    rv = rsp.getRv();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return rv;
    }

    /**
     * Unlike the other face calls, this one uses the long timeout and returns the response's
     * ByteString as a new byte array instead of a string.
     */
    @Override
    public byte[] faceBlockEncrypt(byte[] param) {
        byte[] rv = null;
        if (param == null) {
            return rv;
        }
        String msg = "faceBlockEncrypt begin, len = " + param.length;
        try {
            SecurityPB.SecurityEncryptBlockReq req = SecurityPB.SecurityEncryptBlockReq.newBuilder().setParam(ByteString.copyFrom(param)).build();
            SecurityPB.SecurityEncryptBlockRsp rsp = (SecurityPB.SecurityEncryptBlockRsp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("security_ipc_face_block_encrypt", req, SecurityPB.SecurityEncryptBlockRsp.class, NANO_IPC_CALL_LONG_TIMEOUT);
            if (rsp != null) {
                msg = "faceBlockEncrypt, len = " + rsp.getRv().size();
                rv = rsp.getRv().toByteArray();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return rv;
    }

    @Override
    public EdgeRiskResult getRiskResult(String name, Map<String, String> tags) {
        EdgeRiskResult result = new EdgeRiskResult();
        // A null or empty name, null tags or an empty map return the fresh EdgeRiskResult
        // untouched, so this method never returns null.
        if (!TextUtils.isEmpty(name) && tags != null && tags.size() != 0) {
            JSONObject obj = new JSONObject();
            try {
                // Tags become a flat JSON object string, e.g. a map {a=1} becomes {"a":"1"}. An
                // exception while adding stops the loop and keeps the entries added so far.
                for (Map.Entry<String, String> item : tags.entrySet()) {
                    obj.put(item.getKey(), item.getValue());
                }
            } catch (Exception e) {
            }
            String props = obj.toString();
            try {
                SecurityPB.ApdidGetRiskResultReq req = SecurityPB.ApdidGetRiskResultReq.newBuilder()
                        .setUaName(name)
                        .setProperties(props)
                        .build();
                SecurityPB.ApdidGetRiskResultRsp rsp = (SecurityPB.ApdidGetRiskResultRsp) APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("apdid_ipc_get_risk_result", req, SecurityPB.ApdidGetRiskResultRsp.class);
                if (rsp != null) {
                    rsp.toString();
                    result.setEdegeRiskResult(rsp.getRiskResult());
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }
        return result;
    }
}
