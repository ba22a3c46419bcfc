// Stand-in for the AppsFlyer attribution SDK's tracker (a service that can't be had here): it only
// keeps the application that started it.
package com.appsflyer;

import android.app.Application;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private Application application;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application) {
        this.application = application;
    }

    /**
     * The application tracking was started with, or null.
     */
    public Application getApplication() {
        return application;
    }
}
