// Stand-in for OkGo (com.lzy.net:okgo), written from this app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request headers, in the order they were put.
 */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
