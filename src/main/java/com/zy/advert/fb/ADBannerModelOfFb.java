/*
 * Wraps an Audience Network banner AdView in the shared banner model. loadAd makes sure the SDK is
 * initialized, creates one AdView sized from the online config, and starts a load. The listener
 * sets or clears the inherited isReady flag and forwards results to the base callbacks. showAd
 * checks readiness and then moves the view into the given container. When the SDK is not yet
 * initialized, a loadAd call only starts initialization and returns, so a later call is needed to
 * request an ad.
 */
package com.zy.advert.fb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zy.advert.basics.configs.ADOnlineConfig;
import com.zy.advert.basics.configs.ZyBannerSize;
import com.zy.advert.basics.models.ADBannerModels;
import com.zy.advert.basics.utils.AppUtils;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.fb.config.FbAdMangerHolder;

public class ADBannerModelOfFb extends ADBannerModels {

    private final String TAG = "zy_fb banner ";
    private AdView adView;

    /**
     * This check can only clear the flag, either when no view exists yet or when the SDK marks the
     * loaded ad invalidated; only onAdLoaded sets it.
     */
    @Override
    public boolean isReady() {
        if (adView == null) {
            isReady = false;
        } else {
            if (isReady) {
                if (adView.isAdInvalidated()) {
                    isReady = false;
                }
            }
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity validActivity = getValidActivity();
        if (validActivity == null) {
            LogUtils.d(TAG + "activity is null");
            return;
        }
        // Initialization is triggered here without loading, and the method returns; the caller
        // must call loadAd again to request an ad.
        if (!FbAdMangerHolder.getInstance().isInit()) {
            FbAdMangerHolder.getInstance().init(validActivity.getApplication());
            return;
        }

        // The AdView is built once and reused for every later load, so its size and listener are
        // fixed by the first successful pass.
        if (adView == null) {
            adView = new AdView(validActivity.getApplication(),
                    getSubKey(), matchAdSize());
            adView.setAdListener(getAdFbListener());
        }
        if (LogUtils.isOpenDebug() && !TextUtils.isEmpty(Constant.facebookTestDeviceId)) {
            AdSettings.addTestDevice(Constant.facebookTestDeviceId);
        }
        // A throwing load is reported through onAdLoadFail with -3.
        try {
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            onAdLoadFail(-3, "error:" + e.getMessage());
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        if (!isReady()) {
            onAdShowFail(-1, "unReady");
            return;
        }
        try {
            // A null container is ignored: neither the show callback nor a failure is reported.
            if (viewGroup != null) {
                onAdShow();
                // A view can have only one parent, so it is detached first; clearing the container
                // then leaves the banner as its only child.
                AppUtils.removeParentView(adView);
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }


    /**
     * Defaults to the 50-dp-high banner. Only a configured BANNER_320_100 maps to the 90-dp-high
     * size, and a missing config or any other size keeps the default.
     */
    private AdSize matchAdSize() {
        AdSize adSize = AdSize.BANNER_HEIGHT_50;
        ADOnlineConfig config = getConfig();
        if (config != null) {
            ZyBannerSize sizes = config.getBannerSize();
            if (ZyBannerSize.BANNER_320_100.equals(sizes)) {
                adSize = AdSize.BANNER_HEIGHT_90;
            }
        }
        return adSize;
    }



    private AdListener getAdFbListener(){
        return new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isReady = false;
                // When no AdError object is supplied, the failure is reported as code 0 with an
                // empty message.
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
                ADBannerModelOfFb.this.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression is only logged here, because the show callback for banners comes
                // from showAd.
                LogUtils.d("pq_facebook onLoggingImpression");
            }
        };
    }
}
