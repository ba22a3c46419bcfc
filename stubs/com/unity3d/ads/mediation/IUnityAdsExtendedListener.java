// Stand-in for the Unity Ads SDK's extended listener: a service that can't be had here; only the callbacks the holder overrides.
package com.unity3d.ads.mediation;

import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);

    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
            UnityAds.PlacementState newState);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
