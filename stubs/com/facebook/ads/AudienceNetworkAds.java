// Stand-in for the Audience Network SDK's AudienceNetworkAds: a service that can't be had here; a process-wide initialised flag.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
