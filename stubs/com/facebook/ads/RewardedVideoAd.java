// Stand-in for the Audience Network SDK's RewardedVideoAd: a service that can't be had here; loads and shows locally.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        local.listener = adListener;
    }

    /** A loaded video logs its impression, completes and is closed. */
    public void show() {
        if (!local.show()) {
            return;
        }
        local.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener listener = (RewardedVideoAdListener) local.listener;
                if (listener != null) {
                    listener.onLoggingImpression(RewardedVideoAd.this);
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoClosed();
                }
            }
        });
    }
}
