// Stand-in for the AdMob SDK's AdView: a service that can't be had here; a real FrameLayout that loads locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int ERROR_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Succeeds for any non-empty ad unit id, ignoring the request and ad size, unlike AdMob, which
     * fetches an ad from its servers and can fail even then.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean success = adUnitId != null && adUnitId.length() > 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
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
}
