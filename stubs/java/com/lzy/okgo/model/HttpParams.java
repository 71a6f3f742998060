// Stand-in for com.lzy.okgo's HttpParams (library not served by any registry).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /**
     * Holds one value per key, unlike the library's per-key lists and file parts.
     */
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) params.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }
}
