// Stand-in for the Unity Ads SDK's metadata: a service that can't be had here; values are committed to a process-wide store.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {

    /** Values committed by any instance in this process. */
    private static final Map<String, Object> committed = new HashMap<String, Object>();

    private final Map<String, Object> values = new HashMap<String, Object>();

    public MetaData(Context context) {
    }

    /** Keeps the value on this instance until commit. */
    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** Copies this instance's values into the process-wide store. */
    public void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
    }

    /** For tests: the value last committed under the key, or null. */
    public Object get(String key) {
        synchronized (committed) {
            return committed.get(key);
        }
    }
}
