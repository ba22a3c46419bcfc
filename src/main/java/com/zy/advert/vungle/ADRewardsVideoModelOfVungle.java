/*
 * Shows a Vungle placement as a rewarded video. loadAd initializes the shared
 * VungleAdManagerHolder if needed and returns, or else asks Vungle to load the placement. The load
 * callback sets the inherited isReady flag, which is the only readiness source. showAd plays the
 * placement, and the play callback raises show, completed, clicked, closed or show-fail on the
 * base class. Error code 9 from loading or playing clears the holder's init flag and runs init
 * again.
 */
package com.zy.advert.vungle;

import android.app.Activity;
import android.content.Context;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.zy.advert.basics.models.AdRewardVideoModels;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.vungle.config.VungleAdManagerHolder;

public class ADRewardsVideoModelOfVungle extends AdRewardVideoModels {

    private final String TAG = "zy_vungle rewardsVideo ";

    @Override
    public boolean isReady() {
        // The SDK is not queried; the flag is set by the load callback and cleared by showAd or a
        // load error.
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
            // Returns without loading, so loadAd must be called again once init is done.
            return;
        }

        try {
            // The callback captures the activity so a code 9 error can re-run init.
            Vungle.loadAd(getSubKey(), getCallBack(act));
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
        // A null activity returns without a show-fail event and leaves isReady set.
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

    private LoadAdCallback getCallBack(final Context context) {
        return new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                isReady = true;
                ADRewardsVideoModelOfVungle.this.onAdLoad();
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                // Any load error, whether a Vungle exception or not, marks the ad not ready.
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
                        // This path passes the activity itself to init, while the play callback
                        // passes its application.
                        VungleAdManagerHolder.getInstance().init(context, getAppKey());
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
                if (completed) {
                    onAdCompleted();
                }
                // A CTA click is reported before the close event. Completion is raised first
                // when the video finished.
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
