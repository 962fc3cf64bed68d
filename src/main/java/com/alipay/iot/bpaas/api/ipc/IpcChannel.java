package com.alipay.iot.bpaas.api.ipc;

/**
 * A connection to the BPaaS host that carries IpcFutures.
 */
public interface IpcChannel {

    void connect();

    boolean isConnected();

    boolean isConnecting();

    void write(IpcFuture ipcFuture);
}
