package com.alipay.iot.bpaas.api.ipc;

/**
 * Outcome of one request over the channel: success with the host's result, or the channel's own
 * failure as errCode/subCode.
 */
public class IpcResponse<T> {

    public final boolean success;
    public final int errCode;
    public final String subCode;
    public final T result;

    public IpcResponse(boolean success, int errCode, String subCode, T result) {
        this.success = success;
        this.errCode = errCode;
        this.subCode = subCode;
        this.result = result;
    }
}
