package com.zy.advert.basics.listener;

/**
 * Ad events, each with the platform, app key and sub key of the model that sent it.
 */
public interface OnAdListener {
    void onAdLoad(String platform, String appKey, String subKey);

    void onAdLoadFail(String platform, String appKey, String subKey, int code, String msg);

    void onAdShow(String platform, String appKey, String subKey);

    void onAdShowFail(String platform, String appKey, String subKey, int code, String msg);

    void onAdClicked(String platform, String appKey, String subKey);

    void onAdClosed(String platform, String appKey, String subKey);

    void onAdCompleted(String platform, String appKey, String subKey);
}
