package com.zy.advert.basics.utils;

import android.util.Log;

/**
 * Log output of the sdk; the debug branches of the callers run only after setOpenDebug(true).
 */
public class LogUtils {
    private static final String TAG = "zy_advert";
    private static boolean openDebug = false;

    public static boolean isOpenDebug() {
        return openDebug;
    }

    public static void setOpenDebug(boolean openDebug) {
        LogUtils.openDebug = openDebug;
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
