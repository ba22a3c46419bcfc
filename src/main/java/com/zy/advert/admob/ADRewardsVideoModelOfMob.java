/*
 * Wraps the AdMob rewarded video object. loadAd initializes the shared MobAdManagerHolder if
 * needed, obtains the rewarded ad instance once, attaches the listener via setListener, and then
 * requests an ad unless one is already loaded. The listener sets or clears the inherited isReady
 * flag and forwards load, close, click, failure and completion events to the base model. showAd
 * checks isReady() and clears the flag before showing. onResume, onPause and onDestroy forward the
 * host lifecycle to the ad object through the valid activity's application.
 */
package com.zy.advert.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zy.advert.admob.config.MobAdManagerHolder;
import com.zy.advert.basics.models.AdRewardVideoModels;
import com.zy.advert.basics.utils.LogUtils;

public class ADRewardsVideoModelOfMob extends AdRewardVideoModels {

    private RewardedVideoAd mRewardedVideoAd;

    private final String TAG = "zy_" + "admob rewardsVideo ";
    private final String  TAG1 = "pq_" + "admob rewardsVideo ";

    /**
     * Readiness comes only from the SDK's isLoaded; this method can set the flag to true but never
     * clears it.
     */
    @Override
    public boolean isReady() {
        if(mRewardedVideoAd == null)
            return false;
        if(!mRewardedVideoAd.isLoaded())
            return false;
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
        // Because it returns right after init, the first call on an uninitialized holder makes no
        // request, and loadAd must be called again.
        if(!MobAdManagerHolder.getInstance().isInit()){
            MobAdManagerHolder.getInstance().init(validActivity.getApplication(), getAppKey());
            return;
        }
        // The listener is attached only when the instance is created, so a new listener is set
        // again after onDestroy nulls the instance.
        if(mRewardedVideoAd == null){
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity.getApplication());
            setListener();
        }

        // Skipping the request when an ad is already loaded keeps a ready ad from being replaced.
        if(!mRewardedVideoAd.isLoaded()){
            try {
                AdRequest adRequest  = MobAdManagerHolder.getInstance().getAdRequest();
                mRewardedVideoAd.loadAd(getSubKey(), adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAd() {
        if(!isReady()){
            onAdShowFail(-1, "unready");
            return;
        }
        try {
            isReady = false;
            onAdShow();
            mRewardedVideoAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

    private void setListener() {
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isReady = true;
                ADRewardsVideoModelOfMob.this.onAdLoad();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                LogUtils.d(TAG1 + "onRewardedVideoAdOpened");

            }

            @Override
            public void onRewardedVideoStarted() {
                LogUtils.d(TAG1 + "onRewardedVideoStarted");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                isReady = false;
                ADRewardsVideoModelOfMob.this.onAdClosed();
            }

            // The reward callback only logs; the base model learns of a finished video through
            // onRewardedVideoCompleted below.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                LogUtils.d(TAG1 + "onRewarded");
                LogUtils.d("zy_admob video onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app is reported to the base model as a click.
                ADRewardsVideoModelOfMob.this.onAdClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                isReady = false;
                ADRewardsVideoModelOfMob.this.onAdLoadFail(errorCode,"onRewardedVideoAdFailedToLoad");
            }

            @Override
            public void onRewardedVideoCompleted() {
                LogUtils.d("zy_admob video onComplete");
                ADRewardsVideoModelOfMob.this.onAdCompleted();
            }
        });
    }

    @Override
    public void onResume(){
        Activity validActivity  = getValidActivity();

        if(mRewardedVideoAd != null && validActivity != null){
            mRewardedVideoAd.resume(validActivity.getApplication());
        }

        if(LogUtils.isOpenDebug())
            LogUtils.d(TAG1 + "onResume");

        // The ad object is resumed before the base model, while onPause and onDestroy call the
        // base model first.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity validActivity  = getValidActivity();
        if(mRewardedVideoAd != null && validActivity != null){
            mRewardedVideoAd.pause(validActivity.getApplication());
        }
        if(LogUtils.isOpenDebug())
            LogUtils.d(TAG1 + "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity validActivity  = getValidActivity();
        // Both checks must pass; without a valid activity the instance is neither destroyed nor
        // cleared, and the next loadAd reuses it.
        if(mRewardedVideoAd != null && validActivity != null){
            mRewardedVideoAd.destroy(validActivity.getApplication());
            // Nulling the instance makes the next loadAd fetch a new one and attach a fresh
            // listener.
            mRewardedVideoAd = null;
        }
        if(LogUtils.isOpenDebug())
            LogUtils.d(TAG1 + "onDestroy");
    }


}
