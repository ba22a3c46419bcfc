// Stand-in part shared by the Audience Network SDK's ads (a service that can't be had here): the
// load and the loaded state of one ad, with its callbacks posted on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class LocalAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Ad ad;
    private final Context context;
    private final String placementId;
    AdListener listener;
    boolean loaded;

    LocalAd(Ad ad, Context context, String placementId) {
        this.ad = ad;
        this.context = context;
        this.placementId = placementId;
    }

    /** Fails with code 1 before the SDK is initialised and code 2 for an empty placement id. */
    void load() {
        final AdError error;
        if (!AudienceNetworkAds.isInitialized(context)) {
            error = new AdError(1, "Audience Network is not initialized");
        } else if (placementId == null || placementId.length() == 0) {
            error = new AdError(2, "Placement id is empty");
        } else {
            error = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, error);
                }
            }
        });
    }

    /**
     * Uses up the loaded ad and answers true; without one, posts onError with code 3 and answers
     * false.
     */
    boolean show() {
        if (loaded) {
            loaded = false;
            return true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError(3, "Ad is not loaded"));
                }
            }
        });
        return false;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
