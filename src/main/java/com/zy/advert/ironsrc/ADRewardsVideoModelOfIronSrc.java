/*
 * Adapts the network's demand-only rewarded video SDK to the shared reward video model. loadAd
 * checks for an activity and a successful SDK init, then registers a listener and requests a video
 * for the sub key. The listener callbacks keep the inherited isReady flag up to date and pass SDK
 * events to base class hooks, with the reward event mapped to onAdCompleted. showAd needs isReady
 * to be true: otherwise it reports a show failure with -1, and an exception from the SDK show call
 * is reported with -3.
 */
package com.zy.advert.ironsrc;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.zy.advert.basics.models.AdRewardVideoModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.ironsrc.config.IronSrcAdManagerHolder;

public class ADRewardsVideoModelOfIronSrc extends AdRewardVideoModels {
    /**
     * Prefix added to every log message from this class.
     */
    private final String TAG = "zy_ironsrc rewardsVideo ";

    @Override
    public boolean isReady() {
        // Unlike the interstitial model, this never asks the SDK, so the result only reflects the
        // last load success, load failure, open or showAd step.
        return isReady;
    }

    @Override
    public void loadAd(Activity context) {
        super.loadAd(context);
        // A null activity ends the load with a debug log only, so no onAdLoadFail is sent.
        if (getValidActivity() == null) {
            LogUtils.d(TAG + " activity is null");
            return;
        }
        // An init failure is logged at debug level and ends the load without a load-failure
        // callback.
        if (!IronSrcAdManagerHolder.getInstance().init(context, getAppKey())) {
            LogUtils.d(TAG + "un init");
            return;
        }
        try {
            // The listener is registered on every load, before the request, so the callbacks below are in
            // place when that call runs.
            setListener();
            IronSource.loadISDemandOnlyRewardedVideo(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        if (!isReady()) {
            onAdShowFail(-1, "un ready");
            return;
        }
        try {
            // Cleared before the show, so a repeated showAd fails with -1 even if the show throws.
            isReady = false;
            IronSource.showISDemandOnlyRewardedVideo(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

    private void setListener() {
        // Each callback ignores instanceId and acts only on this model's flag and base class
        // hooks.
        IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
            /*
                视频广告加载成功
             */
            @Override
            public void onRewardedVideoAdLoadSuccess(String instanceId) {
                isReady = true;
                onAdLoad();
            }

            /*
                发生加载错误的事件
             */
            @Override
            public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                isReady = false;

                // A load failure with no error object is reported as code -1 with an empty
                // message.
                int code = -1;
                String message = "";

                if (ironSourceError != null) {
                    code = ironSourceError.getErrorCode();
                    message = ironSourceError.getErrorMessage();
                }
                onAdLoadFail(code, message);
            }

            /*
                视频广告打开时调用的事件。
             */
            @Override
            public void onRewardedVideoAdOpened(String instanceId) {
                // This clear matches the one in showAd, so the flag stays false while the video is
                // open.
                isReady = false;
                onAdShow();
            }

            /*
                在关闭视频广告之后调用此事件。
             */
            @Override
            public void onRewardedVideoAdClosed(String instanceId) {
                onAdClosed();
            }

            /*
                视频广告展示失败时调用的事件。
             */
            @Override
            public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                // Unlike the interstitial show-failure callback, a null error still reports a
                // failure, here with code -1 and an empty message.
                int code = -1;
                String message = "";

                if (ironSourceError != null) {
                    code = ironSourceError.getErrorCode();
                    message = ironSourceError.getErrorMessage();
                }
                onAdShowFail(code, message);
            }

            /*
                当用户点击广告时调用的事件
             */
            @Override
            public void onRewardedVideoAdClicked(String instanceId) {
                onAdClicked();
            }

            /*
                用户获得奖励时调用的事件。
             */
            @Override
            public void onRewardedVideoAdRewarded(String instanceId) {
                // Only the reward event reaches onAdCompleted; the closed callback above reports
                // onAdClosed and nothing more.
                onAdCompleted();
            }
        });
    }

    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
