/*
 * Checks that KeyValueStore's int helpers keep each key's value apart and that an empty key is
 * neither written nor read.
 */
package com.zy.storage;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void putInt2RoundTripsEachKey() {
        // Writing the two keys in reverse order checks that each value stays under its own key.
        KeyValueStore.putInt2("kv_b", -7);
        KeyValueStore.putInt2("kv_a", 42);
        assertEquals(42, KeyValueStore.getInt2("kv_a", 0));
        assertEquals(-7, KeyValueStore.getInt2("kv_b", 0));
    }

    @Test
    public void emptyKeyWritesNothingAndReadsDefault() {
        KeyValueStore.putInt2("", 9);
        // Reading MMKV directly, with the store's ID and multi-process mode, shows no entry exists
        // for the empty key.
        assertEquals(-1, MMKV.mmkvWithID("key_val_id", MMKV.MULTI_PROCESS_MODE).decodeInt("", -1));
        assertEquals(3, KeyValueStore.getInt2("", 3));
    }
}
