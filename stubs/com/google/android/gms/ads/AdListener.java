// Stand-in for the AdMob SDK's AdListener: a service that can't be had here; empty callbacks to override.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
