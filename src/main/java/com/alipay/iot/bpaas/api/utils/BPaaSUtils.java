/*
 * Converts a caller's string-keyed parameter map into a Bundle that can be sent over binder,
 * keeping common value types typed and storing anything else as text.
 */
package com.alipay.iot.bpaas.api.utils;

import android.os.Bundle;

import java.util.Map;

public final class BPaaSUtils {

    private BPaaSUtils() {
    }

    /**
     * Copies a parameter map into a Bundle; values of other types than those below go in as text.
     */
    public static Bundle map2Bundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            // A null map gives an empty Bundle, never null.
            return bundle;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                // A null value keeps its key, stored as a null string.
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else {
                // Any other type, such as Float, Short or a List, is stored as its String.valueOf
                // text; for example, 1.5f becomes "1.5".
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
