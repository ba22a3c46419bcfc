// Stand-in for the ironSource SDK's interstitial listener: a service that can't be had here; only the methods the model overrides.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {

    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, IronSourceError error);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClosed(String instanceId);

    void onInterstitialAdShowFailed(String instanceId, IronSourceError error);

    void onInterstitialAdClicked(String instanceId);
}
