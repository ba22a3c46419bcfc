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
    private final List<Callback> heldCallbacks = new ArrayList<Callback>();
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;
    /** Bumped by destroy, so results posted before it are dropped. */
    private int generation;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        final boolean success = adUnitId != null && adUnitId.length() > 0;
        final int postedGeneration = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedGeneration != generation) {
                    return;
                }
                loaded = success;
                if (success) {
                    deliver(new Callback() {
                        @Override
                        public void call(RewardedVideoAdListener target) {
                            target.onRewardedVideoAdLoaded();
                        }
                    });
                } else {
                    deliver(new Callback() {
                        @Override
                        public void call(RewardedVideoAdListener target) {
                            target.onRewardedVideoAdFailedToLoad(ERROR_INVALID_REQUEST);
                        }
                    });
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Callback() {
            @Override
            public void call(RewardedVideoAdListener target) {
                target.onRewardedVideoAdOpened();
            }
        });
        post(new Callback() {
            @Override
            public void call(RewardedVideoAdListener target) {
                target.onRewardedVideoStarted();
            }
        });
        post(new Callback() {
            @Override
            public void call(RewardedVideoAdListener target) {
                target.onRewardedVideoCompleted();
            }
        });
        post(new Callback() {
            @Override
            public void call(RewardedVideoAdListener target) {
                target.onRewarded(new RewardItem() {
                });
            }
        });
        post(new Callback() {
            @Override
            public void call(RewardedVideoAdListener target) {
                target.onRewardedVideoAdClosed();
            }
        });
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
        final int postedGeneration = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedGeneration != generation) {
                    return;
                }
                while (!paused && !heldCallbacks.isEmpty()) {
                    Callback callback = heldCallbacks.remove(0);
                    if (listener != null) {
                        callback.call(listener);
                    }
                }
            }
        });
    }

    public void destroy(Context context) {
        generation++;
        listener = null;
        loaded = false;
        heldCallbacks.clear();
    }

    private void post(final Callback callback) {
        final int postedGeneration = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (postedGeneration == generation) {
                    deliver(callback);
                }
            }
        });
    }

    /** Runs on the main looper; while paused, or while older callbacks wait, the callback is held. */
    private void deliver(Callback callback) {
        if (paused || !heldCallbacks.isEmpty()) {
            heldCallbacks.add(callback);
        } else if (listener != null) {
            callback.call(listener);
        }
    }

    private interface Callback {
        void call(RewardedVideoAdListener target);
    }
}
