package com.sm.smSellPad5.alipay;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;

import org.robolectric.RuntimeEnvironment;

import standin.BpaasHost;

/**
 * Puts the face device's BPaaS host stand-in where BPaaSIpcChannel binds it, and gives
 * AlipayBridge a fresh client for this test's application (its client is static).
 */
public final class FaceHost {

    private FaceHost() {
    }

    public static BpaasHost install() {
        BpaasHost host = new BpaasHost();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BPaaSIpcChannel.ACTION).setPackage(BPaaSIpcChannel.HOST_PACKAGE),
                new ComponentName(BPaaSIpcChannel.HOST_PACKAGE, BpaasHost.class.getName()), host);
        resetBridge();
        return host;
    }

    public static void resetBridge() {
        try {
            java.lang.reflect.Field api = face.AlipayBridge.class.getDeclaredField("sApi");
            api.setAccessible(true);
            api.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
