/*
 * Bridges a native inspection facility to Java callbacks keyed by scene name. The first
 * registerCallback starts the native side and stores the callback. Native code later calls
 * callbackFromNative, which runs one scene's callback, or every callback for an empty name or
 * "all". report flattens an object's own fields into one string for native code. All state is
 * static and shared by every instance, with the init flag and the map guarded by the class lock.
 */
package com.alipay.iot.sdk.inspect;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class InspectAPIImpl implements InspectAPI {

    private static final String TAG = InspectAPIImpl.class.getSimpleName();

    /**
     * Static, so registrations made through any instance are seen by callbackFromNative;
     * registering the same scene name again replaces the earlier callback.
     */
    private static Map<String, InspectCallback> callbackMap = new HashMap<String, InspectCallback>();

    private static boolean inited = false;

    @Override
    public void initialize(Context context, String iotId) {

    }

    @Override
    public void finallize() {
        // Native teardown runs before the flag is cleared, so the next registration initializes
        // again; stored callbacks are kept.
        nativeUninitInspect();
        synchronized (InspectAPIImpl.class) {
            inited = false;
        }
    }

    @Override
    public void registerCallback(String sceneName, InspectCallback insCallback) {
        // Native init runs on the first registration after startup or finallize, under the class lock that
        // callbackFromNative also takes.
        synchronized (InspectAPIImpl.class) {
            if(!inited) {
                nativeInitInspect();
                inited = true;
            }
            callbackMap.put(sceneName, insCallback);
        }
    }

    public static void callbackFromNative(String sceneName) {
        synchronized (InspectAPIImpl.class) {
            if(sceneName.isEmpty() || sceneName.equals("all")) {
                for (Map.Entry<String, InspectCallback> entry : callbackMap.entrySet()) {
                    entry.getValue().onInspectCallback(entry.getKey());
                }
            } else {
                InspectCallback callback = callbackMap.get(sceneName);
                if(callback == null) {
                    // A scene name with no registered callback is ignored.
                    return;
                }
                callback.onInspectCallback(sceneName);
            }
        }
    }

    @Override
    public void report(String sceneName, Object inspectData) {
        StringBuilder sb = new StringBuilder();
        // Only this class's own fields are read, in no guaranteed order. Private fields are made
        // accessible first; a field that still cannot be read is logged and skipped.
        Field[] fields = inspectData.getClass().getDeclaredFields();
        for(Field f : fields) {
            try {
                if (f.getName().contains("$change") || f.getName().contains("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);
                // Each field becomes name=value, with null rendered as "null"; for fields a=1 and
                // b=null the sent string is "a=1^b=null".
                sb.append(f.getName() + "=" + String.valueOf(f.get(inspectData)) + "^");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Nothing is sent when no field was appended; otherwise the trailing separator is cut off.
        if(sb.length() > 0) {
            String report = sb.substring(0, sb.length()-1);
            nativeReport(sceneName, report);
        }
    }

    private static native void nativeInitInspect();
    private static native void nativeUninitInspect();
    private static native void nativeReport(String sceneName, String report);
}
