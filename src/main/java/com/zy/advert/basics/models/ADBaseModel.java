/*
 * Subclasses implement isReady and the actual loading and showing, and call the on* methods here
 * when the network reports an event. Each on* method does nothing while no listener is set. The
 * platform and keys are read from the config at the moment each event fires, so replacing the
 * config after a load changes what later events report. Only loadAd here records the activity, so
 * an override that skips super leaves getValidActivity returning null.
 */
package com.zy.advert.basics.models;

import android.app.Activity;

import com.zy.advert.basics.configs.ADOnlineConfig;
import com.zy.advert.basics.listener.OnAdListener;

import java.lang.ref.WeakReference;

/**
 * Base of every ad model: holds the config, the listener and the activity of the last loadAd, and
 * forwards each event to the listener with the config's platform, app key and sub key.
 */
public abstract class ADBaseModel {
    /**
     * Subclasses set and read this flag; the base class never changes it.
     */
    protected boolean isReady;
    protected OnAdListener adListener;
    /**
     * While this is null, every key getter returns null and each event reports null platform and
     * keys.
     */
    private ADOnlineConfig config;
    /**
     * A WeakReference does not keep the activity from being garbage-collected.
     */
    private WeakReference<Activity> activityRef;

    public void setAdListener(OnAdListener adListener) {
        this.adListener = adListener;
    }

    public void setConfig(ADOnlineConfig config) {
        this.config = config;
    }

    public ADOnlineConfig getConfig() {
        return config;
    }

    public String getAppKey() {
        return config != null ? config.appKey : null;
    }

    public String getSubKey() {
        return config != null ? config.subKey : null;
    }

    private String getPlatform() {
        return config != null ? config.platform : null;
    }

    public void loadAd(Activity activity) {
        // Each call replaces the previously stored activity.
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Null when loadAd was never called, or its activity is gone or finishing.
     */
    protected Activity getValidActivity() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        return activity != null && !activity.isFinishing() ? activity : null;
    }

    public abstract boolean isReady();

    public void onAdLoad() {
        if (adListener != null) {
            adListener.onAdLoad(getPlatform(), getAppKey(), getSubKey());
        }
    }

    public void onAdLoadFail(int code, String msg) {
        if (adListener != null) {
            adListener.onAdLoadFail(getPlatform(), getAppKey(), getSubKey(), code, msg);
        }
    }

    public void onAdShow() {
        if (adListener != null) {
            adListener.onAdShow(getPlatform(), getAppKey(), getSubKey());
        }
    }

    public void onAdShowFail(int code, String msg) {
        if (adListener != null) {
            adListener.onAdShowFail(getPlatform(), getAppKey(), getSubKey(), code, msg);
        }
    }

    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked(getPlatform(), getAppKey(), getSubKey());
        }
    }

    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed(getPlatform(), getAppKey(), getSubKey());
        }
    }

    public void onAdCompleted() {
        if (adListener != null) {
            adListener.onAdCompleted(getPlatform(), getAppKey(), getSubKey());
        }
    }

    /**
     * The lifecycle hooks do nothing here; subclasses that need them override these.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
