/*
 * Static permission entry points with empty bodies; calling them returns at once without touching
 * the activity or callback.
 */
package com.zy.advert.polymers.polymer.utils;

import android.app.Activity;

import com.zy.advert.basics.listener.OnAdCallback;

public class PermissionHandler {

    public static void requestPermission(Activity activity, OnAdCallback callback) {

    }

    public static void onRequestPermissionsResult(int requestCode) {

    }
}
