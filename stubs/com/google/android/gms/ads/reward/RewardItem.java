// Stand-in for the AdMob SDK's RewardItem: a service that can't be had here; the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
