/*
 * Stores and reads int values in a single store named key_val_id. It uses MMKV in multi-process
 * mode when that class can be loaded, and private SharedPreferences otherwise. Both methods choose
 * the backend the same way, so a value written by one is read by the other. A null or empty key is
 * ignored on write and returns the default on read.
 */
package com.zy.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public final class KeyValueStore {

    public static void putInt2(String key, int value) {
        if (TextUtils.isEmpty(key))
            return;
        try {
            // Use MMKV when it is on the classpath, otherwise fall back to SharedPreferences
            Class.forName("com.tencent.mmkv.MMKV");
            MMKV mmkv = MMKV.mmkvWithID("key_val_id", MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (ClassNotFoundException e) {
            // The fallback file shares the MMKV id as its name but holds separate data, so values
            // do not carry over when the backend changes.
            ContextProvider.getContext()
                    .getSharedPreferences("key_val_id", Context.MODE_PRIVATE)
                    .edit()
                    .putInt(key, value)
                    .apply();
        }
    }

    public static int getInt2(String key, int defaultValue) {
        if (TextUtils.isEmpty(key))
            return defaultValue;
        try {
            // Use MMKV when it is on the classpath, otherwise fall back to SharedPreferences
            Class.forName("com.tencent.mmkv.MMKV");
            MMKV mmkv = MMKV.mmkvWithID("key_val_id", MMKV.MULTI_PROCESS_MODE);
            return mmkv.decodeInt(key, defaultValue);
        } catch (ClassNotFoundException e) {
            SharedPreferences sharedPreferences = ContextProvider.getContext().getSharedPreferences("key_val_id", Context.MODE_PRIVATE);
            return sharedPreferences.getInt(key, defaultValue);
        }
    }
}
