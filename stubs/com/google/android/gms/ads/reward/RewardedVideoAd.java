// Stand-in for the AdMob SDK's RewardedVideoAd: a service that can't be had here; loads, shows, pauses and destroys locally.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoAd {

    private static final int ERROR_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> heldEvents = new ArrayList<Runnable>();
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The request is ignored, and success needs only a non-empty ad unit id.
     */
    public void loadAd(final String adUnitId, AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = adUnitId != null && adUnitId.length() > 0;
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(ERROR_INVALID_REQUEST);
                }
            }
        });
    }

    /** A loaded video opens, starts, completes, rewards and closes. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                // The reward is an empty RewardItem with no type or amount, unlike AdMob's. The
                // whole open-to-close sequence fires at once, where AdMob waits for playback.
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
        while (!heldEvents.isEmpty()) {
            post(heldEvents.remove(0));
        }
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
        heldEvents.clear();
    }

    /** On the main looper the event runs, or waits for resume while paused; a destroyed ad drops it. */
    private void post(final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paused) {
                    heldEvents.add(event);
                } else {
                    event.run();
                }
            }
        });
    }
}
