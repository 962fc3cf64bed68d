package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

/**
 * Answer of a started BPaaS service: its events while it runs, then one response.
 */
public interface BPaaSCallback {

    void onResponse(BPaaSResponse response);

    void onEvent(String event, String data, Bundle extra);
}
