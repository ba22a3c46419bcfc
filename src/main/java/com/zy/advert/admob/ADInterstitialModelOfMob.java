/*
 * Wraps an AdMob InterstitialAd. loadAd initializes the shared MobAdManagerHolder if needed,
 * creates the ad object once with its listener and unit id, and then startLoadAdMobAd issues a
 * request. The listener drives the inherited isReady flag and forwards events to the base model.
 * showAd reads that flag directly, so it depends on onAdLoaded or an earlier isReady() call having
 * set it.
 */
package com.zy.advert.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zy.advert.admob.config.MobAdManagerHolder;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.LogUtils;

public class ADInterstitialModelOfMob extends ADInterstitialModels {

    private InterstitialAd interstitialAd;

    private final String TAG = "zy_" + "admob interstitial ";
    private final String TAG1 = "pq_" + "admob interstitial ";

    /**
     * Derives readiness from the SDK's isLoaded and stores it in the inherited flag that showAd
     * reads.
     */
    @Override
    public boolean isReady() {
        if(interstitialAd == null){
            return false;
        }

        try {
            if(!interstitialAd.isLoaded()){
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isReady = true;
        return true;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity validActivity  = getValidActivity();
        if(validActivity == null){
            LogUtils.d(TAG + "activity is null");
            return;
        }
        // If the holder is not initialized, this call only starts initialization and returns; no
        // request is made until loadAd is called again.
        if(!MobAdManagerHolder.getInstance().isInit()){

            MobAdManagerHolder.getInstance().init(validActivity.getApplication(),
                    getAppKey());
            return;
        }

        if(interstitialAd == null){
            interstitialAd = new InterstitialAd(validActivity.getApplication());
            interstitialAd.setAdListener(getAdMobListener());
            interstitialAd.setAdUnitId(getSubKey());
        }
        startLoadAdMobAd();
    }

    /**
     * Skips the request while one is in flight or when an ad is already loaded, so repeated loadAd
     * calls don't stack requests.
     */
    private void startLoadAdMobAd(){
        try {
            if(interstitialAd.isLoading()){
                LogUtils.d(TAG1 + "isLoading");
                return;
            }
            if(!interstitialAd.isLoaded()){
                AdRequest adRequest  = MobAdManagerHolder.getInstance().getAdRequest();
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showAd() {

        if(!isReady){
            onAdShowFail(-1,"ad un Ready");
            return;
        }

        if(interstitialAd == null){
            onAdShowFail(-2,"ad is null");
        }

        try {
            onAdShow();
            // Cleared before show so the same loaded ad is not shown twice; a fresh onAdLoaded is
            // needed first.
            isReady = false;
            interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }


    private AdListener getAdMobListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                isReady = true;
                ADInterstitialModelOfMob.this.onAdLoad();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isReady = false;
                ADInterstitialModelOfMob.this.onAdLoadFail(errorCode,"load onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                if (LogUtils.isOpenDebug())
                    LogUtils.d(TAG1 + "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                ADInterstitialModelOfMob.this.onAdClicked();
            }

            // Unlike the banner, leaving the app here only clears readiness and logs; no click is
            // reported.
            @Override
            public void onAdLeftApplication() {
                isReady = false;
                if (LogUtils.isOpenDebug())
                    LogUtils.d(TAG + "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                isReady = false;
                ADInterstitialModelOfMob.this.onAdClosed();
            }


        };
    }


}
