// Stand-in part shared by the Audience Network SDK's full-screen ads (a service that can't be had
// here): load and loaded state; each ad adds its listener type and what its show fires.
package com.facebook.ads;

import android.content.Context;

abstract class FullScreenAd implements Ad {

    final LocalAd local;

    FullScreenAd(Context context, String placementId) {
        local = new LocalAd(this, context, placementId);
    }

    public boolean isAdLoaded() {
        return local.loaded;
    }

    public boolean isAdInvalidated() {
        return !local.loaded;
    }

    public void loadAd() {
        local.load();
    }
}
