// Stand-in for the AdMob SDK's MobileAds: a service that can't be had here; nothing to start locally; hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
