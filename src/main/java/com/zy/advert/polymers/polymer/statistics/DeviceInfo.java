package com.zy.advert.polymers.polymer.statistics;

import android.content.Context;

import com.zy.advert.basics.utils.AppUtils;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.polymers.polymer.utils.ConstantUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The public app and device facts sent with every statistics event.
 */
public class DeviceInfo {
    private final Context context;
    private final String eventType;

    public DeviceInfo(Context context, String eventType) {
        this.context = context;
        this.eventType = eventType;
    }

    /**
     * A new map of the event type and the public facts, plus the given params (which may be null).
     */
    public Map<String, Object> getPubInfo(Map<String, Object> params) {
        Map<String, Object> info = new HashMap<>();
        info.put("event_type", eventType);
        info.put("package_name", AppUtils.getPackageName(context));
        info.put("version_name", AppUtils.getVersionName(context));
        info.put("version_code", AppUtils.getVersionCode(context));
        info.put("model", AppUtils.getModel());
        info.put("language", AppUtils.getLanguage(context));
        info.put("channel", AppUtils.getChannel(context));
        info.put("app_key", ConstantUtil.appKey);
        info.put("user_id", Constant.USER_ID);
        info.put("sdk_version", ConstantUtil.SDK_VERSION);
        if (params != null) {
            info.putAll(params);
        }
        return info;
    }
}
