/*
 * Wraps an Audience Network interstitial in the shared interstitial model. loadAd initializes the
 * SDK through the shared holder, creates one InterstitialAd with its listener, and skips the
 * request when an ad is already loaded. The listener sets or clears the inherited isReady flag and
 * forwards display, dismiss, error, load and click events to the base callbacks. showAd rechecks
 * readiness against the SDK's loaded and invalidated state before showing, and a dismissal
 * requires a fresh load before the next show.
 */
package com.zy.advert.fb;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.fb.config.FbAdMangerHolder;

public class ADInterstitialModelOfFb extends ADInterstitialModels {
    private final String TAG = "zy_fb interstitial ";
    private final String TAG1 = "pq_fb interstitial ";
    private InterstitialAd interstitialAd;

    /**
     * Readiness needs an existing ad that the SDK reports as loaded and not invalidated; this
     * method only clears the flag, which onAdLoaded sets.
     */
    @Override
    public boolean isReady() {
        if (interstitialAd == null) {
            isReady = false;
            LogUtils.d(TAG1 + "ad is null");
        } else {
            if (isReady) {
                if (!interstitialAd.isAdLoaded()) {
                    isReady = false;
                    LogUtils.d(TAG1 + "ad unLoad");
                } else {
                    if (interstitialAd.isAdInvalidated()) {
                        isReady = false;
                        LogUtils.d(TAG + "isAdInvalidated");
                    }
                }
            }
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        if (getValidActivity() == null) {
            LogUtils.d(TAG + "activity is null");
            return;
        }
        // The holder's init returns true once it has run, so a first call normally goes on to load
        // in the same pass instead of returning.
        if (!FbAdMangerHolder.getInstance().init(activity.getApplication())) {
            LogUtils.d(TAG + "un init");
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplication(), getSubKey());
            interstitialAd.setAdListener(getFbListener());
        }
        // A loaded ad is kept as it is, and no second request is made for it.
        if (interstitialAd.isAdLoaded()) {
            LogUtils.d(TAG + "isLoaded");
            return;
        }

        if (LogUtils.isOpenDebug() && !TextUtils.isEmpty(Constant.facebookTestDeviceId)) {
            AdSettings.addTestDevice(Constant.facebookTestDeviceId);
        }
        // Exceptions from loadAd are only printed; load results reach the base model through the
        // listener.
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // Both an unready ad and a throwing show are reported with code -1.
        if (!isReady()) {
            onAdShowFail(-1, "un ready");
            return;
        }
        try {
            interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-1, "error:" + e.getMessage());
        }
    }

    private InterstitialAdListener getFbListener(){
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // The show callback fires when the SDK displays the ad, not when show is called.
                onAdShow();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the flag on dismissal means a new load must finish before the next
                // show.
                isReady = false;
                onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isReady = false;
                // The flag is cleared in every case, but the failure is forwarded only when the
                // inherited adListener field is set.
                if (adListener != null) {
                    int code = 0;
                    String message = "";
                    if (adError != null) {
                        code = adError.getErrorCode();
                        message = adError.getErrorMessage();
                    }
                    onAdLoadFail(code, message);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isReady = true;
                onAdLoad();
            }

            @Override
            public void onAdClicked(Ad ad) {
                ADInterstitialModelOfFb.this.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                LogUtils.d(TAG1 + "onLoggingImpression");
            }
        };
    }
}
