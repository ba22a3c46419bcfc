/*
 * Wraps an AdMob AdView as a banner model. loadAd makes sure the shared MobAdManagerHolder is
 * initialized, builds the view once with a size picked by matchAdSize, and requests an ad. The
 * listener from getAdMobListener then sets the inherited isReady flag and forwards load, show,
 * click and close events to the base model. showAd consumes that flag and moves the view into the
 * caller's container, so each show needs a successful load first.
 */
package com.zy.advert.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zy.advert.admob.config.MobAdManagerHolder;
import com.zy.advert.basics.configs.ADOnlineConfig;
import com.zy.advert.basics.configs.ZyBannerSize;
import com.zy.advert.basics.models.ADBannerModels;
import com.zy.advert.basics.utils.AppUtils;
import com.zy.advert.basics.utils.LogUtils;

public class ADBannerModelOfMob extends ADBannerModels {

    /**
     * Built on the first loadAd that gets past initialization and reused afterwards, so its size,
     * unit id and listener are fixed when it is created.
     */
    private AdView adView;

    private final String TAG = "zy_" + "admob banner ";
    private final String TAG1 = "pq_" + "admob banner ";

    /**
     * Passed to AdSize when the view is built; height becomes 100 once matchAdSize sees
     * BANNER_320_100 and is never set back to 50.
     */
    private int width = 320;
    private int height = 50;

    private boolean isFirst = true;

    @Override
    public boolean isReady() {
        if(adView == null){
            isReady = false;
            LogUtils.d(TAG + "adView is null");
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity validActivity  = getValidActivity();
        if(validActivity == null){
            LogUtils.d(TAG + "activity is null");
            return;
        }

        // When the holder is not initialized, this call only starts initialization and returns
        // without a request, so loadAd must be called again later.
        if(!MobAdManagerHolder.getInstance().isInit()){
            MobAdManagerHolder.getInstance().init(validActivity.getApplication(), getAppKey());
            return;
        }

        matchAdSize();

        if(adView == null){
            adView = new AdView(validActivity.getApplication());
            AdSize adSize = new AdSize(width, height);
            adView.setAdSize(adSize);
            adView.setAdUnitId(getSubKey());
            adView.setAdListener(getAdMobListener());
        }

        try {
            // Reset before each request so that the next onAdLoaded is reported as a load rather
            // than a show.
            isFirst = true;
            AdRequest adRequest  = MobAdManagerHolder.getInstance().getAdRequest();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(ViewGroup mBannerContainer) {
        if(!isReady()){
            onAdShowFail(-1,"un ready");
            return;
        }

        try {
            // Cleared before attaching, so a second showAd fails with -1 until onAdLoaded sets the
            // flag again.
            isReady = false;
            if(mBannerContainer != null){
                onAdShow();
                // Android's addView throws if the view still has a parent, so it is detached from
                // any earlier container first.
                AppUtils.removeParentView(adView);
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3,"error:" + e.getMessage());
        }
    }

    private void matchAdSize(){
        ADOnlineConfig adOnlineConfig = getConfig();
        if(adOnlineConfig != null){
            ZyBannerSize zyBannerSize = adOnlineConfig.getBannerSize();
            if(ZyBannerSize.BANNER_320_100.equals(zyBannerSize)){
                height = 100;
            }
        }
    }

    private AdListener getAdMobListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {

                isReady = true;

                // Only the first onAdLoaded after loadAd counts as a load, and later ones on the
                // same view are reported as shows: one load followed by two more callbacks gives
                // one onAdLoad and two onAdShow.
                if(isFirst) {
                    isFirst = false;
                    ADBannerModelOfMob.this.onAdLoad();
                }else{
                    ADBannerModelOfMob.this.onAdShow();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isReady = false;
                ADBannerModelOfMob.this.onAdLoadFail(errorCode, "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                if (LogUtils.isOpenDebug())
                    LogUtils.d(TAG1 + "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                ADBannerModelOfMob.this.onAdClicked();
            }

            // Leaving the app is reported as a click, the same as onAdClicked.
            @Override
            public void onAdLeftApplication() {
                ADBannerModelOfMob.this.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                isReady = false;
                ADBannerModelOfMob.this.onAdClosed();
            }


        };
    }

}
