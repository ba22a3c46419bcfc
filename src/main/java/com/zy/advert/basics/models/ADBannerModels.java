/*
 * Banner models add a showAd that puts the ad into a caller's container.
 */
package com.zy.advert.basics.models;

import android.view.ViewGroup;

public abstract class ADBannerModels extends ADBaseModel {
    public abstract void showAd(ViewGroup container);
}
