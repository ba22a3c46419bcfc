// Stand-in for the ironSource SDK's entry point (obfuscated name x): a service that can't be had here; inits, loads and shows locally.
package com.ironsource.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.c.d.b_2;
import com.ironsource.c.f.g;
import com.ironsource.c.f.h;

import java.util.HashSet;
import java.util.Set;

public final class x {

    private static boolean initialized;
    private static g interstitialListener;
    private static h rewardedListener;
    /** Interstitial placements loaded and not yet shown. */
    private static final Set<String> interstitialsLoaded = new HashSet<String>();
    /** Rewarded video placements loaded and not yet shown. */
    private static final Set<String> rewardedLoaded = new HashSet<String>();

    private x() {
    }

    /** Initialises the process synchronously when the app key is non-empty. */
    public static void a(Activity activity, String appKey) {
        if (appKey != null && !appKey.isEmpty()) {
            initialized = true;
        }
    }

    /** Sets the interstitial listener. */
    public static void a(g listener) {
        interstitialListener = listener;
    }

    /** Sets the rewarded video listener. */
    public static void a(h listener) {
        rewardedListener = listener;
    }

    /**
     * Loads an interstitial on the main looper: code 501 before init, 502 for an empty id;
     * otherwise it becomes ready and onInterstitialAdReady fires.
     */
    public static void d(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                g listener = interstitialListener;
                if (!initialized) {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFailed(placementId, new b_2(501, "not initialized"));
                    }
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFailed(placementId, new b_2(502, "empty placement id"));
                    }
                    return;
                }
                interstitialsLoaded.add(placementId);
                if (listener != null) {
                    listener.onInterstitialAdReady(placementId);
                }
            }
        });
    }

    /**
     * Shows an interstitial: a loaded one stops being ready at once, then opened and closed fire;
     * otherwise onInterstitialAdShowFailed with code 509.
     */
    public static void e(final String placementId) {
        final g listener = interstitialListener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!f(placementId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdShowFailed(placementId, new b_2(509, "no ad loaded"));
                    }
                }
            });
            return;
        }
        interstitialsLoaded.remove(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdOpened(placementId);
                    listener.onInterstitialAdClosed(placementId);
                }
            }
        });
    }

    /** Whether an interstitial is loaded and not yet shown. */
    public static boolean f(String placementId) {
        return initialized && interstitialsLoaded.contains(placementId);
    }

    /**
     * Loads a rewarded video on the main looper: code 501 before init, 502 for an empty id;
     * otherwise it becomes loaded and onRewardedVideoAdLoadSuccess fires.
     */
    public static void b(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                h listener = rewardedListener;
                if (!initialized) {
                    if (listener != null) {
                        listener.onRewardedVideoAdLoadFailed(placementId, new b_2(501, "not initialized"));
                    }
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onRewardedVideoAdLoadFailed(placementId, new b_2(502, "empty placement id"));
                    }
                    return;
                }
                rewardedLoaded.add(placementId);
                if (listener != null) {
                    listener.onRewardedVideoAdLoadSuccess(placementId);
                }
            }
        });
    }

    /**
     * Shows a rewarded video: a loaded one stops being loaded at once, then opened, rewarded and
     * closed fire; otherwise onRewardedVideoAdShowFailed with code 509.
     */
    public static void c(final String placementId) {
        final h listener = rewardedListener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!initialized || !rewardedLoaded.contains(placementId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdShowFailed(placementId, new b_2(509, "no ad loaded"));
                    }
                }
            });
            return;
        }
        rewardedLoaded.remove(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened(placementId);
                    listener.onRewardedVideoAdRewarded(placementId);
                    listener.onRewardedVideoAdClosed(placementId);
                }
            }
        });
    }
}
