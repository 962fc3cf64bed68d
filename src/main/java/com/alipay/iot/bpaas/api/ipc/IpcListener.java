package com.alipay.iot.bpaas.api.ipc;

/**
 * Connection state of an IpcChannel, called on the main thread.
 */
public interface IpcListener {

    void onConnected(IpcChannel channel);

    void onConnectionFailed(IpcChannel channel);

    void onDisconnected(IpcChannel channel);
}
