/*
 * Checks three runtime permissions against an activity held by a weak reference and asks the
 * system for any missing ones under request code 1001. The result handler then uses
 * isPermissionCode to recognise that request and isAllRequestedPermissionGranted to recheck all
 * three. When no usable activity is left, Constant.showPermission is cleared.
 */
package com.zy.advert.polymers.polymer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.utils.Constant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private final String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * A weak reference does not keep the activity alive, so every use goes through getActivity.
     */
    private WeakReference<Activity> activityRef;
    public PermissionHelper(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new WeakReference<>(activity);
    }

    public void applyPermissions() {
        try {
            Activity activity=getActivity();
            if(activity==null){
                // With no usable activity, no request is made and the shared flag is turned off.
                Constant.showPermission=false;
                return;
            }
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                int result = ContextCompat.checkSelfPermission(activity, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            // Only the missing permissions are requested, and none at all when all three are
            // granted.
            if (denied.size() > 0) {
                ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1001);
            }
        } catch (Throwable e) {
            Log.e("PermissionHelper", "", e);
        }
    }

    private Activity getActivity() {
        if(activityRef != null) {
            Activity activity = activityRef.get();
            // A finishing activity counts as absent, the same as one already collected.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public boolean isAllRequestedPermissionGranted() {
        Activity activity = getActivity();
        // With no usable activity this reports true, and it clears the flag only when BaseAgent
        // also has no current activity.
        if(activity==null) {
            if(BaseAgent.getCurrentActivity()==null){
                Constant.showPermission=false;
            }
            return true;
        }
        // Stops at the first permission not granted, so all three must be granted for true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isPermissionCode(int requestCode) {
        // Must match the code passed to requestPermissions in applyPermissions.
        return requestCode == 1001;
    }
}
