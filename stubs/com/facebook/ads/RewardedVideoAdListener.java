// Stand-in for the Audience Network SDK's RewardedVideoAdListener: a service that can't be had here; rewarded video callbacks.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();
}
