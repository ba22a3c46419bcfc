package com.zy.advert.ironsrc;

import android.app.Activity;

import com.ironsource.c.d.b_2;
import com.ironsource.c.f.g;
import com.ironsource.c.x;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.ironsrc.config.IronSrcAdManagerHolder;

public class ADInterstitialModelOfIronSrc extends ADInterstitialModels {
    private final String TAG = "zy_ironsrc interstitial ";

    @Override
    public boolean isReady() {
        // The flag is refreshed from x.f only while it is true; once false it stays false until
        // onInterstitialAdReady sets it again.
        if (isReady) {
            isReady = x.f(getSubKey());
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity context) {
        super.loadAd(context);
        if (getValidActivity() == null) {
            LogUtils.d(TAG + "activity is null");
            return;
        }
        // If the holder's init returns false, loading stops here and no listener is registered.
        if (!IronSrcAdManagerHolder.getInstance().init(context, getAppKey())) {
            LogUtils.e(TAG + "un init");
            return;
        }
        try {
            // The listener is registered on every load, before x.d, so the callbacks below are in
            // place when that call runs.
            setIronListener();
            x.d(getSubKey());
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
            // Cleared before x.e, so a repeated showAd fails with -1 even if x.e throws.
            isReady = false;
            x.e(getSubKey());
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

    private void setIronListener() {
        x.a(new g() {
            /*
                插屏广告加载成功
             */
            @Override
            public void onInterstitialAdReady(String s) {
                isReady = true;
                onAdLoad();
            }

            /*
                发生加载错误的事件
             */
            @Override
            public void onInterstitialAdLoadFailed(String s, b_2 ironSourceError) {
                isReady = false;

                // Without an error object the load failure is reported as code 0 with an empty
                // message.
                int code = 0;
                String message = "";
                if (ironSourceError != null) {
                    code = ironSourceError.a();
                    message = ironSourceError.b();
                }
                onAdLoadFail(code, message);
            }

            /*
                插屏广告打开时触发的事件
             */
            @Override
            public void onInterstitialAdOpened(String s) {
                onAdShow();
            }

            /*
                关闭广告时调用的事件。
             */
            @Override
            public void onInterstitialAdClosed(String s) {
                onAdClosed();
            }

            /*
                广告展示失败时调用的事件。
             */
            @Override
            public void onInterstitialAdShowFailed(String s, b_2 ironSourceError) {
                if (ironSourceError != null) {
                    int code = ironSourceError.a();
                    String message = ironSourceError.b();
                    onAdShowFail(code, message);
                }
            }

            /*
                当用户点击广告时调用的事件
             */
            @Override
            public void onInterstitialAdClicked(String s) {
                onAdClicked();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
