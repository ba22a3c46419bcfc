// Stand-in for the AdMob SDK's InterstitialAd: a service that can't be had here; loads and shows locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private int pendingLoads;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoading() {
        return pendingLoads > 0;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean success = adUnitId != null && adUnitId.length() > 0;
        pendingLoads++;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pendingLoads--;
                loaded = success;
                if (adListener == null) {
                    return;
                }
                if (success) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(ERROR_INVALID_REQUEST);
                }
            }
        });
    }

    /**
     * Opened and closed are posted back to back with no screen shown, unlike AdMob, which displays
     * a full-screen ad and calls onAdClosed only once the user dismisses it.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
