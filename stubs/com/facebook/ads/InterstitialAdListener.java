// Stand-in for the Audience Network SDK's InterstitialAdListener: a service that can't be had here; interstitial callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
