// Stand-in for the ironSource SDK's interstitial listener (obfuscated name g): a service that can't be had here; only the methods the model overrides.
package com.ironsource.c.f;

import com.ironsource.c.d.b_2;

public interface g {

    void onInterstitialAdReady(String placementId);

    void onInterstitialAdLoadFailed(String placementId, b_2 error);

    void onInterstitialAdOpened(String placementId);

    void onInterstitialAdClosed(String placementId);

    void onInterstitialAdShowFailed(String placementId, b_2 error);

    void onInterstitialAdClicked(String placementId);
}
