// Stand-in for the Audience Network SDK's AdView: a service that can't be had here; a real FrameLayout that loads locally.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final String MESSAGE_NOT_INITIALIZED = "Audience Network is not initialized";
    private static final int ERROR_EMPTY_PLACEMENT = 2;
    private static final String MESSAGE_EMPTY_PLACEMENT = "Placement id is empty";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public boolean isAdInvalidated() {
        return !loaded;
    }

    public void loadAd() {
        final AdError error;
        if (!AudienceNetworkAds.isInitialized(getContext())) {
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
                    adListener.onAdLoaded(AdView.this);
                } else {
                    adListener.onError(AdView.this, error);
                }
            }
        });
    }
}
