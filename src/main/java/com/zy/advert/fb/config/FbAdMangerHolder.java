/*
 * Process-wide singleton recording whether Audience Network has been initialized. init consults
 * the SDK's own state first, and only when the SDK is not initialized does it call initialize and
 * send an analytics event. The flag is set before initialization completes, so init returns true
 * once it has run.
 */
package com.zy.advert.fb.config;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.basics.utils.UmUtil;

public class FbAdMangerHolder {
    private static final FbAdMangerHolder ourInstance = new FbAdMangerHolder();
    private boolean isInit;

    public static FbAdMangerHolder getInstance() {
        return ourInstance;
    }

    private FbAdMangerHolder() {
    }

    /**
     * Once the flag is true, later calls return at once without touching the SDK.
     */
    public boolean init(Context context) {
        if (!isInit) {
            isInit = AudienceNetworkAds.isInitialized(context);
            if (!isInit) {
                isInit = true;
                AudienceNetworkAds.initialize(context);
                LogUtils.d("zy_fb init:" + isInit);
                UmUtil.customUmEvent(context, "facebook", "init", "init", "");
            }
        }
        return isInit;
    }

    public boolean isInit() {
        return isInit;
    }


}
