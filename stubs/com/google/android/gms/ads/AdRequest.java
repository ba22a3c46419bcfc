// Stand-in for the AdMob SDK's AdRequest: a service that can't be had here; keeps test devices and network extras locally.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {

    private final Set<String> testDevices;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<String>(builder.testDevices));
        networkExtras = new LinkedHashMap<Class<?>, Bundle>(builder.networkExtras);
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    public static class Builder {

        private final Set<String> testDevices = new LinkedHashSet<String>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<Class<?>, Bundle>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
