/*
 * Wraps an Audience Network rewarded video in the shared reward-video model. When the SDK is not
 * yet initialized, a loadAd call only starts initialization and returns. Later calls create one
 * RewardedVideoAd, attach the listener, and load unless an ad is already loaded. Unlike the other
 * formats, isReady can also raise the flag when the SDK reports a loaded ad, and it then clears
 * the flag on invalidation. The listener maps the impression to the show callback and completion
 * to onAdCompleted.
 */
package com.zy.advert.fb;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.zy.advert.basics.models.AdRewardVideoModels;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.fb.config.FbAdMangerHolder;

public class ADRewardsVideoModelOfFb extends AdRewardVideoModels {
    private final String TAG = "zy_fb rewardsVideo ";
    private final String TAG1 = "pq_fb rewardsVideo ";
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Example: with the flag false and an ad that is loaded and valid, the flag becomes true and
     * is returned. With the flag true but the ad invalidated, false is returned.
     */
    @Override
    public boolean isReady() {
        if (rewardedVideoAd == null) {
            isReady = false;
            LogUtils.d(TAG1 + "un init rewardedVideoAd");
        } else if (!isReady) {
            if (rewardedVideoAd.isAdLoaded()) {
                isReady = true;
            } else {
                LogUtils.d(TAG1 + "rewardedVideoAd un loaded");
            }
        }
        // When the ad is null the flag was just cleared, so this block never runs against a null
        // ad.
        if (isReady) {
            if (rewardedVideoAd.isAdInvalidated()) {
                isReady = false;
                LogUtils.d(TAG1 + "rewardedVideoAd isAdInvalidated");
            }
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity validActivity = getValidActivity();
        if (validActivity == null) {
            LogUtils.d(TAG1 + " activity is null");
            return;
        }

        if (!FbAdMangerHolder.getInstance().isInit()) {
            LogUtils.d(TAG + "init state false");
            FbAdMangerHolder.getInstance().init(validActivity.getApplication());
            return;
        }

        // setListener needs the freshly created ad, so the listener is attached once, right after
        // creation.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(activity.getApplication(), getSubKey());
            setListener();
        }
        if (LogUtils.isOpenDebug() && !TextUtils.isEmpty(Constant.facebookTestDeviceId)) {
            AdSettings.addTestDevice(Constant.facebookTestDeviceId);
        }
        // An ad that is already loaded is not requested again.
        if (!rewardedVideoAd.isAdLoaded()) {
            try {
                rewardedVideoAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAd() {
        if (!isReady()) {
            onAdShowFail(-1, "un ready");
            return;
        }
        try {
            // The flag is cleared before showing, so a repeated showAd fails with "un ready" until
            // the next load. If show throws, the flag stays false and -3 is reported.
            isReady = false;
            rewardedVideoAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }


    private void setListener() {
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isReady = false;
                int code = 0;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMessage();
                }
                onAdLoadFail(code, message);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isReady = true;
                onAdLoad();
            }

            @Override
            public void onAdClicked(Ad ad) {
                ADRewardsVideoModelOfFb.this.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // For rewarded video, the impression is what counts as the ad being shown.
                onAdShow();
            }

            @Override
            public void onRewardedVideoClosed() {
                onAdClosed();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion clears readiness, while closing leaves the flag unchanged.
                isReady = false;
                onAdCompleted();
            }
        });
    }

}
