// Stand-in for the Audience Network SDK's InterstitialAd: a service that can't be had here; loads and shows locally.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener adListener) {
        local.listener = adListener;
    }

    /** A loaded ad is displayed, logs its impression and is dismissed. */
    public void show() {
        if (!local.show()) {
            return;
        }
        local.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener listener = (InterstitialAdListener) local.listener;
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onLoggingImpression(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
