/*
 * Wraps a Unity Ads placement as a rewarded video on top of the shared UnityAdManagerHolders
 * singleton. loadAd initializes the SDK if needed and registers the listener, isReady polls
 * UnityAds.isReady, and showAd plays the placement. Unlike the interstitial wrapper, isReady never
 * raises onAdLoad; load events arrive through the holder's listener once videoId is set.
 */
package com.zy.advert.unity;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.zy.advert.basics.models.AdRewardVideoModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.unity.config.UnityAdManagerHolders;

public class AdRewardsVideoOfUnity extends AdRewardVideoModels {

    private final String TAG = "zy_unity rewards video  ";

    @Override
    public boolean isReady() {
        try {
            isReady = UnityAds.isReady(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            isReady = false;
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity act = getValidActivity();
        if (act==null){
            LogUtils.d(TAG+"activity is null");
            return;
        }

        // When the SDK is not initialized, init is started and the method returns before
        // registering the listener, so a later loadAd is needed.
        if (!UnityAdManagerHolders.getInstance().isInit()) {
            UnityAdManagerHolders.getInstance().init(getAppKey());
            LogUtils.d(TAG+"un init");
            return;
        }

        UnityAdManagerHolders.getInstance().setAdListener(adListener);
    }

    @Override
    public void showAd() {

        if (!isReady()) {
            onAdShowFail(-1, "un ready");
            return;
        }

        try {
            // The inherited flag is cleared before playing, though isReady re-polls the SDK on its
            // next call.
            isReady=false;
            Activity act = getValidActivity();
            if (act == null) {
                return;
            }
            // The interstitial id is cleared so the holder routes callbacks, including completion,
            // to this video placement only.
            UnityAdManagerHolders.getInstance().setIntersId(null);
            UnityAdManagerHolders.getInstance().setVideoId(getSubKey());
            UnityAdManagerHolders.getInstance().setAdListener(adListener);
            UnityAds.show(act, getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

}
