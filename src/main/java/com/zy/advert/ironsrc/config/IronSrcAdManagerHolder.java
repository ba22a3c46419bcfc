/*
 * Starts ironSource in demand-only mode on the first init call, logs it, and sends an "init"
 * analytics event. Every later call skips all of that and returns true. The flag is set before the
 * SDK call, so an init that throws still counts as done for later calls.
 */
package com.zy.advert.ironsrc.config;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.basics.utils.UmUtil;

/**
 * Process-wide holder that runs ironSource initialization once.
 */
public class IronSrcAdManagerHolder {
    private static final IronSrcAdManagerHolder ourInstance = new IronSrcAdManagerHolder();
    private boolean isInit;

    public static IronSrcAdManagerHolder getInstance() {
        return ourInstance;
    }

    private IronSrcAdManagerHolder() {
    }

    public boolean init(Activity activity, String appKey) {
        if (!isInit) {
            isInit = true;
            LogUtils.d("zy_ironsrc init ok:appKey:" + appKey);
            IronSource.initISDemandOnly(activity, appKey);
            UmUtil.customUmEvent(activity, "ironsrc", "init", "init", "");
        }
        return isInit;
    }
}
