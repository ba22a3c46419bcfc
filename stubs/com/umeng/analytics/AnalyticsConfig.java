// Stand-in for the Umeng analytics SDK's config (a service that can't be had here): the channel is
// the app's UMENG_CHANNEL meta-data.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {

    /**
     * The UMENG_CHANNEL meta-data of the application, or null when it is absent.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("UMENG_CHANNEL") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
