/*
 * Banner placement for this network that never becomes ready: isReady always returns false, loadAd
 * only runs the base class load, and showAd does nothing.
 */
package com.zy.advert.ironsrc;

import android.app.Activity;
import android.view.ViewGroup;

import com.zy.advert.basics.models.ADBannerModels;

/**
 * @description banner 不处理
 */
public class ADBannerModelOfIronSrc extends ADBannerModels {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadAd(Activity context) {
        super.loadAd(context);
    }

    @Override
    public void showAd(ViewGroup viewContainer) {
    }

}
