// Stand-in for the ironSource SDK's rewarded video listener (obfuscated name h): a service that can't be had here; only the methods the model overrides.
package com.ironsource.c.f;

import com.ironsource.c.d.b_2;

public interface h {

    void onRewardedVideoAdLoadSuccess(String placementId);

    void onRewardedVideoAdLoadFailed(String placementId, b_2 error);

    void onRewardedVideoAdOpened(String placementId);

    void onRewardedVideoAdClosed(String placementId);

    void onRewardedVideoAdShowFailed(String placementId, b_2 error);

    void onRewardedVideoAdClicked(String placementId);

    void onRewardedVideoAdRewarded(String placementId);
}
