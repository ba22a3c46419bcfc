/*
 * Base for analytics agents, plus static state shared across the SDK: a weak reference to the
 * activity last passed to onCreate, and a main-thread Handler. Other code reads the live activity
 * through getCurrentActivity and posts UI-thread work to HANDLER. Subclasses supply the tracking
 * calls.
 */
package com.zy.advert.basics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;

import java.lang.ref.WeakReference;

public abstract class BaseAgent {
    /**
     * Weak, so a destroyed activity can still be collected; it is replaced on each onCreate call.
     */
    private static WeakReference<Activity> mActivityRef;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Application getApplication() {
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            return activity.getApplication();
        } else {
            return null;
        }
    }

    /**
     * Returns null when onCreate was never called, the activity was collected, or the activity is
     * finishing, so callers must null-check the result and anything derived from it, such as
     * getApplication.
     */
    public static Activity getCurrentActivity() {
        if ((mActivityRef  != null)) {
            final Activity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static void onCreate(Activity activity){
        if (mActivityRef != null) {
            mActivityRef.clear();
            mActivityRef = null;
        }
        // Tracking is started with the given activity's application on every onCreate call, before
        // that activity is stored.
        AppsFlyerLib.getInstance().startTracking(activity.getApplication());
        mActivityRef = new WeakReference<>(activity);
    }

    public abstract void appLaunch(Context context);

    public abstract void trackFbBid(Context context);

    public abstract void appsMsgPush(Context context, String methodName, int action);

    public abstract void trackSelfEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList);

    public abstract void trackLevelEvent(String adLevel, String adPos);

    public abstract void trackUserLevelEvent(String adLevel);

    public abstract void trackTaskEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList);

    public abstract void trackAdEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList);

}
