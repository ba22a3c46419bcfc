package com.zy.advert.basics.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmUtil {

    /**
     * Sends one custom analytics event named after the platform; a null context sends nothing.
     */
    public static void customUmEvent(Context context, String platform, String event, String state, String msg) {
        if (context == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("event", event);
        values.put("state", state);
        values.put("msg", msg);
        MobclickAgent.onEvent(context, platform, values);
    }
}
