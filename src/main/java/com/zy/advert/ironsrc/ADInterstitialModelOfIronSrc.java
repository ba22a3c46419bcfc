/*
 * Adapts the network's demand-only interstitial SDK to the shared interstitial model. loadAd needs
 * a valid activity and a successful SDK init through the holder, then registers a listener and
 * requests an ad for the sub key. The listener callbacks set or clear the inherited isReady flag
 * and pass each SDK event to a base class hook such as onAdLoad, onAdShow or onAdClosed. showAd
 * only works after the ready callback has fired: otherwise it reports a show failure with code -1,
 * and an exception thrown by the SDK is reported with code -3.
 */
package com.zy.advert.ironsrc;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.ironsrc.config.IronSrcAdManagerHolder;

public class ADInterstitialModelOfIronSrc extends ADInterstitialModels {
    /**
     * Prefix added to every log message from this class.
     */
    private final String TAG = "zy_ironsrc interstitial ";

    @Override
    public boolean isReady() {
        // The flag is refreshed from the SDK only while it is true; once false it stays false until
        // onInterstitialAdReady sets it again.
        if (isReady) {
            isReady = IronSource.isISDemandOnlyInterstitialReady(getSubKey());
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity context) {
        super.loadAd(context);
        // This check runs after super.loadAd, and a null activity ends the load with only a debug
        // log, so no load-failure callback is sent.
        if (getValidActivity() == null) {
            LogUtils.d(TAG + "activity is null");
            return;
        }
        // The holder's init gets the app key, and a false result ends the load after an error log,
        // again without onAdLoadFail.
        if (!IronSrcAdManagerHolder.getInstance().init(context, getAppKey())) {
            LogUtils.e(TAG + "un init");
            return;
        }
        try {
            // The listener is registered on every load, before the request, so the callbacks below are in
            // place when that call runs.
            setIronListener();
            IronSource.loadISDemandOnlyInterstitial(getSubKey());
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
            IronSource.showISDemandOnlyInterstitial(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

    private void setIronListener() {
        // Each callback ignores instanceId and acts only on this model's state and base class
        // hooks.
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            /*
                插屏广告加载成功
             */
            @Override
            public void onInterstitialAdReady(String instanceId) {
                // Set before onAdLoad, so code reacting to the load already sees isReady as true.
                isReady = true;
                onAdLoad();
            }

            /*
                发生加载错误的事件
             */
            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                isReady = false;

                // With no error object, the failure is reported with code 0 and an empty message.
                int code = 0;
                String message = "";
                if (ironSourceError != null) {
                    code = ironSourceError.getErrorCode();
                    message = ironSourceError.getErrorMessage();
                }
                onAdLoadFail(code, message);
            }

            /*
                插屏广告打开时触发的事件
             */
            @Override
            public void onInterstitialAdOpened(String instanceId) {
                onAdShow();
            }

            /*
                关闭广告时调用的事件。
             */
            @Override
            public void onInterstitialAdClosed(String instanceId) {
                onAdClosed();
            }

            /*
                广告展示失败时调用的事件。
             */
            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                // A null error sends no show-failure callback at all, unlike the load-failure
                // path, which falls back to code 0.
                if (ironSourceError != null) {
                    int code = ironSourceError.getErrorCode();
                    String message = ironSourceError.getErrorMessage();
                    onAdShowFail(code, message);
                }
            }

            /*
                当用户点击广告时调用的事件
             */
            @Override
            public void onInterstitialAdClicked(String instanceId) {
                onAdClicked();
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
