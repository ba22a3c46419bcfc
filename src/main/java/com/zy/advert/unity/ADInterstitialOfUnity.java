/*
 * Wraps a Unity Ads placement as an interstitial. loadAd makes sure the shared
 * UnityAdManagerHolders singleton is initialized and registers this object's listener. isReady
 * polls the SDK for the placement, and showAd plays it. No explicit load request is made, so
 * readiness comes only from polling UnityAds.isReady.
 */
package com.zy.advert.unity;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.unity.config.UnityAdManagerHolders;

public class ADInterstitialOfUnity extends ADInterstitialModels {


    private final String TAG = "zy_unity interstitial ";
    /**
     * Lets isReady raise onAdLoad only the first time the placement is seen ready in this
     * instance's life; later polls just return the flag.
     */
    private boolean isFirstShow=true;
    @Override
    public boolean isReady() {
        try {
            isReady = UnityAds.isReady(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            isReady = false;
        }
        if (isFirstShow && isReady){
            isFirstShow=false;
            onAdLoad();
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

        // When the SDK is not yet initialized, init is started and the method returns without
        // registering the listener, so loadAd must be called again afterwards.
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
            // The inherited flag is reset here, but the next isReady call re-queries the SDK and
            // overwrites it. A null activity returns silently, with no show-fail event.
            isReady=false;
            Activity act = getValidActivity();
            if (act == null) {
                return;
            }
            // The video id is cleared and the interstitial id set so the holder's shared SDK
            // listener matches start, click and finish callbacks to this placement only.
            UnityAdManagerHolders.getInstance().setVideoId(null);
            UnityAdManagerHolders.getInstance().setIntersId(getSubKey());
            UnityAdManagerHolders.getInstance().setAdListener(adListener);
            UnityAds.show(act, getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

}
