// Stand-in for the Umeng analytics SDK's event call (a service that can't be had here): events are
// written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.i("MobclickAgent", context.getPackageName() + " event " + eventId + " " + values);
    }
}
