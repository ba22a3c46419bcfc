/*
 * Keeps one shared holder that starts the Vungle SDK and tracks its state in two flags, isInit and
 * isInitIng. init first asks Vungle whether it is already initialized, then sets the consent
 * status from Constant.gdprState, then calls Vungle.init. The outcome arrives later through the
 * callback, which updates both flags. So a first call returns false even when startup will
 * succeed, and isInit() reports the result afterwards.
 */
package com.zy.advert.vungle.config;

import android.content.Context;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.basics.utils.UmUtil;

public class VungleAdManagerHolder {
    private boolean isInit = false;
    private boolean isInitIng = false;

    private final String TAG = "zy_vungle init ";

    private static final VungleAdManagerHolder ourInstance = new VungleAdManagerHolder();

    public static VungleAdManagerHolder getInstance() {
        return ourInstance;
    }

    private VungleAdManagerHolder() {
    }

    /**
     * Returns true only once initialization has finished; while a start is pending (isInitIng
     * true) the call returns false and starts nothing again.
     */
    public boolean init(Context context, String appID) {
        if (!isInit && !isInitIng) {
            isInit = Vungle.isInitialized();
            if (!isInit) {
                isInitIng = true;
                checkGdpr();
                startInit(context, appID);
            }
        }
        return isInit;
    }

    private void checkGdpr() {
        // Only an AGREE state opts in; any other value, including null, opts out.
        if (GDPRState.AGREE.equals(Constant.gdprState)) {
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
        } else {
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
        }
    }

    private void startInit(Context context, String appID) {
        try {
            Vungle.init(appID, context, getCallBack(context));
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing both flags lets a later init call try again.
            isInit = false;
            isInitIng = false;
        }
    }

    private InitCallback getCallBack(final Context context) {
        return new InitCallback() {
            @Override
            public void onSuccess() {
                isInit = true;
                isInitIng = false;
                UmUtil.customUmEvent(context, "vungle", "init", "init", "");
                LogUtils.d(TAG + "onSuccess");
            }

            @Override
            public void onError(Throwable exception) {
                // Both flags are cleared so that the next init call retries from the start.
                isInit = false;
                isInitIng = false;
                if (LogUtils.isOpenDebug())
                    LogUtils.e(TAG + " onError:" + exception.getMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                // Clears only the pending flag; isInit keeps whatever value it already had.
                isInitIng = false;
                LogUtils.d(TAG + " onAutoCacheAdAvailable:" + placementId);
            }
        };
    }


    public boolean isInit() {
        return isInit;
    }

    /**
     * Overrides the flag directly, leaving isInitIng and the SDK untouched.
     */
    public void setInit(boolean init) {
        isInit = init;
    }

}
