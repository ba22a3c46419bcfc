/*
 * Holds process-wide Unity Ads state as a singleton: the game id, an init flag, the current
 * OnAdListener and the placement ids of the interstitial and rewarded video being shown. init
 * starts the SDK once with the current activity and one extended listener. That listener compares
 * each callback's placement against intersId and videoId and forwards matching events to
 * adListener, tagged "unity" with the app key and the matched id. Wrappers must set their id and
 * listener before showing, because the holder keeps only one of each and the last setter wins.
 */
package com.zy.advert.unity.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.metadata.MetaData;
import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.listener.OnAdListener;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.basics.utils.UmUtil;

public class UnityAdManagerHolders {

    private String appKey;
    private boolean isInit;

    private OnAdListener adListener;
    private String intersId;
    private String videoId;

    private static final UnityAdManagerHolders ourInstance = new UnityAdManagerHolders();

    public static UnityAdManagerHolders getInstance() {
        return ourInstance;
    }

    private UnityAdManagerHolders() {
    }

    /**
     * Initializes Unity Ads with the given game id, using the current activity.
     *
     * @param appKey
     */
    public void init(String appKey) {
        // The key is stored even on the early returns below, so listener callbacks report the most
        // recently passed key.
        this.appKey = appKey;
        if (isInit) {
            LogUtils.d("zy_unity is init");
            return;
        }
        try {
            // Asks the SDK whether it was already initialized elsewhere, so initialize is not
            // called twice; a thrown exception counts as not initialized.
            isInit = UnityAds.isInitialized();
        } catch (Exception e) {
            e.printStackTrace();
            isInit = false;
        }

        if (isInit) {
            LogUtils.d("zy_unity is init");
            return;
        }

        Activity currentActivity = BaseAgent.getCurrentActivity();
        // Returns with isInit still false, so a later call retries once an activity exists.
        if (currentActivity == null) {
            LogUtils.d("zy_unity un init,activity is null");
            return;
        }
        try {
            // Marked before initialize so repeated calls return early; reset in the catch so a
            // failed attempt can be retried.
            isInit = true;
            // Consent metadata is committed before initialize is called.
            checkGdpr(currentActivity.getApplication());
            LogUtils.d("zy_unity init,appKey:" + appKey);
            // The last argument turns on SDK test mode whenever LogUtils debug output is on.
            UnityAds.initialize(currentActivity, appKey, getListener(), LogUtils.isOpenDebug());
            UmUtil.customUmEvent(currentActivity, "unity", "init", "init", "");
        } catch (Exception e) {
            e.printStackTrace();
            isInit = false;
        }

    }

    private void checkGdpr(Context context) {
        // True only when gdprState equals AGREE; any other value, including null, records consent
        // as not given.
        boolean isAgree = GDPRState.AGREE.equals(Constant.gdprState);
        try {
            MetaData metaData = new MetaData(context);
            metaData.set("gdpr.consent", isAgree);
            metaData.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IUnityAdsExtendedListener getListener() {

        return new IUnityAdsExtendedListener() {

            @Override
            public void onUnityAdsReady(String placement) {
                if (adListener != null) {
                    // There is no return between the two checks: if videoId and intersId both
                    // equal placement "p1", onAdLoad fires twice.
                    if (!TextUtils.isEmpty(videoId) && videoId.equals(placement)) {
                        adListener.onAdLoad("unity", appKey, videoId);
                    }
                    if (!TextUtils.isEmpty(intersId) && intersId.equals(placement)) {
                        adListener.onAdLoad("unity", appKey, intersId);
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String placement) {
                if (adListener != null) {
                    if (!TextUtils.isEmpty(videoId) && videoId.equals(placement)) {
                        adListener.onAdShow("unity", appKey, videoId);
                        return;
                    }
                    if (!TextUtils.isEmpty(intersId) && intersId.equals(placement)) {
                        adListener.onAdShow("unity", appKey, intersId);
                    }
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                if (adListener != null && unityAdsError != null) {
                    String msg = unityAdsError.name();
                    // The SDK's message text, not a placement, is compared against the ids; the
                    // error enum name becomes the message and the code is always 0.
                    if (!TextUtils.isEmpty(videoId) && videoId.equals(message)) {
                        adListener.onAdLoadFail("unity", appKey, videoId,0,msg);
                        return;
                    }
                    if (!TextUtils.isEmpty(intersId) && intersId.equals(message)) {
                        adListener.onAdLoadFail("unity", appKey,intersId,0,msg);
                    }
                }
            }

            @Override
            public void onUnityAdsClick(String placement) {
                if (adListener != null) {
                    if (!TextUtils.isEmpty(videoId) && videoId.equals(placement)) {
                        adListener.onAdClicked("unity", appKey,videoId);
                        return;
                    }
                    if (!TextUtils.isEmpty(intersId) && intersId.equals(placement)) {
                        adListener.onAdClicked("unity", appKey,intersId);
                    }
                }
            }

            // Placement state changes are ignored; readiness is polled by the wrappers instead.
            @Override
            public void onUnityAdsPlacementStateChanged(String placement, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

            }

            @Override
            public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {
                if (adListener == null) {
                   return;
                }

                // Completion is raised before close and only needs a non-empty videoId; the
                // placement is not compared here.
                if (UnityAds.FinishState.COMPLETED.equals(finishState)) {
                    if (!TextUtils.isEmpty(videoId)){
                        adListener.onAdCompleted("unity", appKey,videoId);
                    }
                }
                // The interstitial id is checked first and returns, so when both ids match the
                // placement only one close event fires.
                if (!TextUtils.isEmpty(intersId) && intersId.equals(placement)) {
                    adListener.onAdClosed("unity", appKey,intersId);
                    return;
                }
                if (!TextUtils.isEmpty(videoId) && videoId.equals(placement)) {
                    adListener.onAdClosed("unity", appKey,videoId);
                }
            }
        };
    }

    public boolean isInit() {

        return isInit;
    }

    /**
     * Replaces any earlier listener, since one listener serves all placements.
     */
    public void setAdListener(OnAdListener adListener) {
        this.adListener = adListener;
    }

    public void setIntersId(String intersId) {
        this.intersId = intersId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
