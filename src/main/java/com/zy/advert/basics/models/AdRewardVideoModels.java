/*
 * Rewarded-video models add a showAd that takes no arguments.
 */
package com.zy.advert.basics.models;

public abstract class AdRewardVideoModels extends ADBaseModel {
    public abstract void showAd();
}
