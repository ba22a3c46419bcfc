// Stand-in for the AppsFlyer attribution SDK's tracker (a service that can't be had here): it only
// keeps the application that started it.
package com.appsflyer;

import android.app.Application;

public class j {
    private static final j instance = new j();
    private Application application;

    public static j c() {
        return instance;
    }

    public void a(Application application) {
        this.application = application;
    }

    /**
     * The application tracking was started with, or null.
     */
    public Application getApplication() {
        return application;
    }
}
