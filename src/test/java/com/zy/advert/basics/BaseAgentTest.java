/*
 * Checks that BaseAgent.onCreate keeps the activity and its application, hands that application to
 * AppsFlyer, and that finishing the activity makes both BaseAgent getters return null.
 */
package com.zy.advert.basics;

import static org.junit.Assert.*;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BaseAgentTest {

    @Test
    public void onCreateHoldsActivityUntilItFinishesAndStartsTracker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAgent.onCreate(activity);
        assertSame(activity, BaseAgent.getCurrentActivity());
        assertSame(activity.getApplication(), BaseAgent.getApplication());
        assertSame(activity.getApplication(), AppsFlyerLib.getInstance().getApplication());
        activity.finish();
        assertNull(BaseAgent.getCurrentActivity());
        assertNull(BaseAgent.getApplication());
    }
}
