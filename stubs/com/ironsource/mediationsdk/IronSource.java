// Stand-in for the ironSource SDK's entry point: a service that can't be had here; inits, loads and shows locally.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

public final class IronSource {

    private static boolean initialized;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    /** Interstitial instances loaded and not yet shown. */
    private static final Set<String> interstitialsLoaded = new HashSet<String>();
    /** Rewarded video instances loaded and not yet shown. */
    private static final Set<String> rewardedLoaded = new HashSet<String>();

    private IronSource() {
    }

    /** Initialises the process synchronously when the app key is non-empty. */
    public static void initISDemandOnly(Activity activity, String appKey) {
        if (appKey != null && !appKey.isEmpty()) {
            initialized = true;
        }
    }

    /** Sets the interstitial listener. */
    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Sets the rewarded video listener. */
    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    /**
     * Loads an interstitial on the main looper: code 501 before init, 502 for an empty id;
     * otherwise it becomes ready and onInterstitialAdReady fires.
     */
    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ISDemandOnlyInterstitialListener listener = interstitialListener;
                if (!initialized) {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(501, "not initialized"));
                    }
                    return;
                }
                if (instanceId == null || instanceId.isEmpty()) {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(502, "empty instance id"));
                    }
                    return;
                }
                interstitialsLoaded.add(instanceId);
                if (listener != null) {
                    listener.onInterstitialAdReady(instanceId);
                }
            }
        });
    }

    /**
     * Shows an interstitial: a loaded one stops being ready at once, then opened and closed fire;
     * otherwise onInterstitialAdShowFailed with code 509.
     */
    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener listener = interstitialListener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!isISDemandOnlyInterstitialReady(instanceId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "no ad loaded"));
                    }
                }
            });
            return;
        }
        interstitialsLoaded.remove(instanceId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdOpened(instanceId);
                    listener.onInterstitialAdClosed(instanceId);
                }
            }
        });
    }

    /** Whether an interstitial is loaded and not yet shown. */
    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return initialized && interstitialsLoaded.contains(instanceId);
    }

    /**
     * Loads a rewarded video on the main looper: code 501 before init, 502 for an empty id;
     * otherwise it becomes loaded and onRewardedVideoAdLoadSuccess fires.
     */
    public static void loadISDemandOnlyRewardedVideo(final String instanceId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ISDemandOnlyRewardedVideoListener listener = rewardedListener;
                if (!initialized) {
                    if (listener != null) {
                        listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(501, "not initialized"));
                    }
                    return;
                }
                if (instanceId == null || instanceId.isEmpty()) {
                    if (listener != null) {
                        listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(502, "empty instance id"));
                    }
                    return;
                }
                rewardedLoaded.add(instanceId);
                if (listener != null) {
                    listener.onRewardedVideoAdLoadSuccess(instanceId);
                }
            }
        });
    }

    /**
     * Shows a rewarded video: a loaded one stops being loaded at once, then opened, rewarded and
     * closed fire; otherwise onRewardedVideoAdShowFailed with code 509.
     */
    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener listener = rewardedListener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!initialized || !rewardedLoaded.contains(instanceId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "no ad loaded"));
                    }
                }
            });
            return;
        }
        rewardedLoaded.remove(instanceId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened(instanceId);
                    listener.onRewardedVideoAdRewarded(instanceId);
                    listener.onRewardedVideoAdClosed(instanceId);
                }
            }
        });
    }
}
