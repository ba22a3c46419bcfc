/*
 * Keeps one ready-made native ad model per ad platform for each of three slots, filled once when
 * the class loads. Callers pass a platform key and slot number to createNative to get that model,
 * or ask hasPlatform whether any slot has the key. A platform whose model class cannot be found is
 * simply absent from every slot.
 */
package com.zy.advert.polymers.polymer.factory;

import android.text.TextUtils;

import com.zy.advert.basics.models.ADNativeModel;
import com.zy.advert.polymers.gdt.ADNativeModelOfGdt;
import com.zy.advert.polymers.ttad.ADNativeModelOfTT;

import java.util.HashMap;
import java.util.Map;

public class ADNativeFactory {

    /**
     * Maps platform key to its model for slot 1; the three maps are written only by the static
     * block and only read afterwards.
     */
    private static final Map<String, ADNativeModel> slot1Models = new HashMap<>();
    private static final Map<String, ADNativeModel> slot2Models = new HashMap<>();
    private static final Map<String, ADNativeModel> slot3Models = new HashMap<>();

    static {
        try {
            // If the lookup throws ClassNotFoundException, both puts below are skipped, so "gdt"
            // stays out of slots 1 and 2 and createNative returns null for it.
            Class.forName("com.zy.advert.polymers.gdt.ADNativeModelOfGdt");//是否引入类，一个类在java虚拟机中只有一份，
            slot1Models.put("gdt", new ADNativeModelOfGdt());
            slot2Models.put("gdt", new ADNativeModelOfGdt());
        } catch (ClassNotFoundException e) {
            // platform not bundled
        }
        try {
            Class.forName("com.zy.advert.polymers.ttad.ADNativeModelOfTT");
            // Each slot gets its own instance, and "toutiao" is the only key also placed in slot
            // 3.
            slot1Models.put("toutiao", new ADNativeModelOfTT());
            slot2Models.put("toutiao", new ADNativeModelOfTT());
            slot3Models.put("toutiao", new ADNativeModelOfTT());
        } catch (ClassNotFoundException e) {
            // platform not bundled
        }
    }

    /**
     * Returns the same stored instance on every call rather than a new one; an unknown key or a
     * slot other than 1, 2 or 3 yields null.
     */
    public static ADNativeModel createNative(String platName, int slot) {
        if (slot == 1) {
            return slot1Models.get(platName);
        } else if (slot == 2) {
            return slot2Models.get(platName);
        } else if (slot == 3) {
            return slot3Models.get(platName);
        }
        return null;
    }

    /**
     * Null or empty names give false without touching the maps.
     */
    public static boolean hasPlatform(String platformName) {
        if (!TextUtils.isEmpty(platformName)) {
            return (slot1Models.containsKey(platformName) || slot2Models.containsKey(platformName)
                    || slot3Models.containsKey(platformName));
        }
        return false;
    }
}
