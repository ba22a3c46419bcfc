// Stand-in for the Audience Network SDK's AdView: a service that can't be had here; a real FrameLayout that loads locally.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final LocalAd local;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.local = new LocalAd(this, context, placementId);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        local.listener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public boolean isAdInvalidated() {
        return !local.loaded;
    }

    public void loadAd() {
        local.load();
    }
}
