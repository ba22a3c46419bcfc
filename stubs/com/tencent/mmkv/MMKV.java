// Stand-in for Tencent's MMKV store, whose native library cannot load on this JVM: each id is a
// map kept in memory for the life of the process.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final Map<String, Integer> values = new HashMap<>();

    public static synchronized MMKV mmkvWithID(String id, int mode) {
        MMKV mmkv = instances.get(id);
        if (mmkv == null) {
            mmkv = new MMKV();
            instances.put(id, mmkv);
        }
        return mmkv;
    }

    public synchronized boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Integer value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
