// Stand-in for the Audience Network SDK's AdSettings: a service that can't be had here; keeps test device ids locally.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> TEST_DEVICES = new LinkedHashSet<String>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceId) {
        TEST_DEVICES.add(deviceId);
    }
}
