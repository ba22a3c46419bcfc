// Stand-in for the Audience Network SDK's InterstitialAd: a service that can't be had here; loads and shows locally.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final String MESSAGE_NOT_INITIALIZED = "Audience Network is not initialized";
    private static final int ERROR_EMPTY_PLACEMENT = 2;
    private static final String MESSAGE_EMPTY_PLACEMENT = "Placement id is empty";
    private static final int ERROR_NOT_LOADED = 3;
    private static final String MESSAGE_NOT_LOADED = "Ad is not loaded";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return !loaded;
    }

    public void loadAd() {
        final AdError error;
        if (!AudienceNetworkAds.isInitialized(context)) {
            error = new AdError(ERROR_NOT_INITIALIZED, MESSAGE_NOT_INITIALIZED);
        } else if (placementId == null || placementId.length() == 0) {
            error = new AdError(ERROR_EMPTY_PLACEMENT, MESSAGE_EMPTY_PLACEMENT);
        } else {
            error = null;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (adListener == null) {
                    return;
                }
                if (error == null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, error);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            post(new Callback() {
                @Override
                public void call(InterstitialAdListener target) {
                    target.onError(InterstitialAd.this, new AdError(ERROR_NOT_LOADED, MESSAGE_NOT_LOADED));
                }
            });
            return;
        }
        loaded = false;
        post(new Callback() {
            @Override
            public void call(InterstitialAdListener target) {
                target.onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        post(new Callback() {
            @Override
            public void call(InterstitialAdListener target) {
                target.onLoggingImpression(InterstitialAd.this);
            }
        });
        post(new Callback() {
            @Override
            public void call(InterstitialAdListener target) {
                target.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    private void post(final Callback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    callback.call(adListener);
                }
            }
        });
    }

    private interface Callback {
        void call(InterstitialAdListener target);
    }
}
