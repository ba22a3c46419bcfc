// Stand-in for the Vungle SDK's entry point: a service that can't be had here; inits, loads and plays locally.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static boolean initialized;
    private static Consent consent;
    /** Placement ids loaded and not yet played. */
    private static final Set<String> loaded = new HashSet<String>();
    /** Whether the user taps the call-to-action in the next ad played. */
    private static boolean tapCallToAction;

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Asynchronous: on the main looper a non-empty app id initialises and reports onSuccess; an
     * empty one reports onError with code 2.
     */
    public static void init(final String appId, Context context, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    callback.onError(new VungleException(2));
                    return;
                }
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    /** For tests: the consent last passed to updateConsentStatus, or null. */
    public static Consent getConsentStatus() {
        return consent;
    }

    /** For tests: the user taps the call-to-action in the next ad played. */
    public static void tapCallToActionInNextAd() {
        tapCallToAction = true;
    }

    public static boolean canPlayAd(String placementId) {
        return initialized && loaded.contains(placementId);
    }

    /**
     * Runs on the main looper: fails with code 9 before init, code 13 for an empty id; otherwise
     * marks the placement loaded and reports onAdLoad.
     */
    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    callback.onError(placementId, new VungleException(9));
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    callback.onError(placementId, new VungleException(13));
                    return;
                }
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    /**
     * A playable ad stops being playable at once, then reports onAdStart and
     * onAdEnd(completed=true, isCTAClicked: whether the user tapped it). Otherwise onError: code 9
     * before init, code 10 when the placement has no loaded ad.
     */
    public static void playAd(final String placementId, Object settings, final PlayAdCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!canPlayAd(placementId)) {
            final int code = initialized ? 10 : 9;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(placementId, new VungleException(code));
                }
            });
            return;
        }
        loaded.remove(placementId);
        final boolean clicked = tapCallToAction;
        tapCallToAction = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdStart(placementId);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdEnd(placementId, true, clicked);
            }
        });
    }
}
