// Stand-in for the Unity Ads SDK's entry point: a service that can't be had here; inits and plays placements locally.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsError {
        INITIALIZE_FAILED,
        SHOW_ERROR
    }

    public enum FinishState {
        COMPLETED
    }

    public enum PlacementState {
    }

    private static boolean initialized;
    private static IUnityAdsExtendedListener listener;
    /** Placements currently being shown; they are not ready until their show finishes. */
    private static final Set<String> showing = new HashSet<String>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Keeps the listener; a non-empty game id initialises at once, an empty one reports
     * INITIALIZE_FAILED on the main looper and leaves the SDK uninitialised.
     */
    public static void initialize(Activity activity, final String gameId, IUnityAdsExtendedListener unityAdsListener,
            boolean testMode) {
        listener = unityAdsListener;
        if (gameId == null || gameId.isEmpty()) {
            final IUnityAdsExtendedListener target = unityAdsListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, gameId);
                    }
                }
            });
            return;
        }
        initialized = true;
    }

    /** Ready once initialised for any non-empty placement id, except while it is being shown. */
    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty() && !showing.contains(placementId);
    }

    /**
     * A ready placement plays: start, then finish (COMPLETED), after which it is ready again and
     * onUnityAdsReady fires. A placement that isn't ready reports SHOW_ERROR with its id as message.
     */
    public static void show(Activity activity, final String placementId) {
        final IUnityAdsExtendedListener target = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!isReady(placementId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
                    }
                }
            });
            return;
        }
        showing.add(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onUnityAdsStart(placementId);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
                showing.remove(placementId);
                if (target != null) {
                    target.onUnityAdsReady(placementId);
                }
            }
        });
    }
}
