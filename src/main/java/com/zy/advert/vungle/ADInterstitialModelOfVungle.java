/*
 * Shows a Vungle placement as an interstitial. loadAd initializes the shared VungleAdManagerHolder
 * if needed and returns, or else asks Vungle to load the placement. The load callback sets the
 * inherited isReady flag and reports load or failure. showAd plays the placement with a callback
 * that maps start, end and error to the base class's show, completed, clicked, closed and
 * show-fail events. On error code 9 from either callback the holder's init flag is cleared and
 * init runs again with the application, so the next loadAd can proceed.
 */
package com.zy.advert.vungle;

import android.app.Activity;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.zy.advert.basics.models.ADInterstitialModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.vungle.config.VungleAdManagerHolder;

public class ADInterstitialModelOfVungle extends ADInterstitialModels {

    private final String TAG = "zy_vungle interstitial ";

    @Override
    public boolean isReady() {

        // The SDK is re-checked only while the flag is true, so it can turn true to false but
        // never back; false stays until the load callback sets it. An exception leaves the flag
        // unchanged.
        if (isReady) {
            try {
                isReady = Vungle.canPlayAd(getSubKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isReady;
    }

    @Override
    public void loadAd(Activity activity) {
        super.loadAd(activity);
        Activity act = getValidActivity();
        if (act == null) {
            LogUtils.d(TAG + "activity is null");
            return;
        }

        if (!VungleAdManagerHolder.getInstance().isInit()) {
            LogUtils.d(TAG + "un init");
            VungleAdManagerHolder.getInstance().init(act.getApplication(), getAppKey());
            // No load is requested in this call; the caller must call loadAd again after init
            // finishes.
            return;
        }

        try {
            Vungle.loadAd(getSubKey(), getLoadCallBack(act));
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
        Activity act = getValidActivity();
        // A null activity returns without a show-fail event and leaves isReady untouched.
        if (act == null) {
            return;
        }
        try {
            // Cleared before playing, so a second showAd before the next successful load fails
            // with code -1.
            isReady = false;
            Vungle.playAd(getSubKey(), null, getPlayCallback(act));
        } catch (Exception e) {
            e.printStackTrace();
            onAdShowFail(-3, "error:" + e.getMessage());
        }
    }

    private LoadAdCallback getLoadCallBack(final Activity context) {
        return new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                isReady = true;
                ADInterstitialModelOfVungle.this.onAdLoad();
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                isReady = false;
                // Non-Vungle throwables are reported with code 0 and an empty message.
                int code = 0;
                String msg = "";
                if (throwable instanceof VungleException) {
                    VungleException exception = ((VungleException) throwable);
                    code = exception.getExceptionCode();
                    msg = exception.getLocalizedMessage();

                    if (code == 9) {
                        VungleAdManagerHolder.getInstance().setInit(false);
                        VungleAdManagerHolder.getInstance().init(context.getApplication(), getAppKey());
                    }
                }
                onAdLoadFail(code, msg);
            }
        };
    }

    private PlayAdCallback getPlayCallback(final Activity context) {
        return new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                onAdShow();
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                // Completion, then click, then close are raised in that order.
                if (completed) {
                    onAdCompleted();
                }
                // A CTA click is reported before the close event.
                if (isCTAClicked) {
                    onAdClicked();
                }
                onAdClosed();
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                // Play errors leave isReady alone; it was already cleared in showAd.
                int code = 0;
                String msg = "";
                if (throwable instanceof VungleException) {
                    VungleException exception = ((VungleException) throwable);
                    code = exception.getExceptionCode();
                    msg = exception.getLocalizedMessage();

                    if (code == 9) {
                        VungleAdManagerHolder.getInstance().setInit(false);
                        VungleAdManagerHolder.getInstance().init(context.getApplication(), getAppKey());
                    }
                }
                onAdShowFail(code, msg);
            }
        };
    }
}
