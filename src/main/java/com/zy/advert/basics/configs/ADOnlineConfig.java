/*
 * Carries the per-request settings for one ad load: size, orientation, count, reward data, and the
 * splash, rewarded-video and generic callbacks. A caller either fills an instance through the
 * setters or assembles one with the nested Builder, whose build copies each builder field into a
 * new instance. The public fields ad_media, appKey, adStyle, platform and subKey are outside the
 * builder and are assigned directly on the instance.
 */
package com.zy.advert.basics.configs;

import com.zy.advert.basics.listener.OnAdCallback;
import com.zy.advert.basics.listener.OnRewardsVideoListener;
import com.zy.advert.basics.listener.OnSplashListeners;

/**
 * 广告配置基类
 */
public class ADOnlineConfig {
    /**
     * These public fields have no setter and no builder method; an instance from build leaves them
     * null or 0 until the caller writes them.
     */
    public String ad_media;
    public String appKey;
    public int adStyle;
    private String userId;
    /**
     * Callback fields may be null: neither the setters nor build check them.
     */
    private OnSplashListeners splashListener;
    private OnRewardsVideoListener rewardsVideoListener;
    private OnAdCallback adCallback;
    private ZyBannerSize bannerSize;
    public String platform;
    private String rewardName;
    private String page;
    private String mediaExtra;
    public String subKey;
    /**
     * Defaults to -1 only for instances created directly. build always writes the builder's
     * orientation, which is 0 unless setOrientation was called, so a -1 check only ever matches
     * directly created configs.
     */
    private int orientation = -1;
    /**
     * Plain int with no unit or range enforced here; it is 0 when never set.
     */
    private int timeOut;
    private int rewardAmount;
    private int imageW;
    private int imageH;
    private int adCount;
    private int nativeAdType;
    private int level;

    /**
     * Getters and setters below do no validation; a value set here replaces whatever build copied
     * in.
     */
    public OnAdCallback getAdCallback() {
        return adCallback;
    }

    public int getAdCount() {
        return adCount;
    }

    public ZyBannerSize getBannerSize() {
        return bannerSize;
    }

    public int getImageH() {
        return imageH;
    }

    public int getImageW() {
        return imageW;
    }

    public int getLevel() {
        return level;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPage() {
        return page;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public OnRewardsVideoListener getRewardsVideoListener() {
        return rewardsVideoListener;
    }

    public OnSplashListeners getSplashListener() {
        return splashListener;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 设置广告回调
     * @param adCallback 广告回调
     */
    public void setAdCallback(OnAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setBannerSize(ZyBannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setImageH(int imageH) {
        this.imageH = imageH;
    }

    public void setImageW(int imageW) {
        this.imageW = imageW;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public void setNativeAdType(int nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 设置广告页面
     *
     * @param page 广告页面
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    /**
     * 设置激励视频监听
     *
     * @param rewardsVideoListener 激励视频监听
     */
    public void setRewardsVideoListener(OnRewardsVideoListener rewardsVideoListener) {
        this.rewardsVideoListener = rewardsVideoListener;
    }

    /**
     * 设置开屏监听
     *
     * @param splashListener 开屏监听
     */
    public void setSplashListener(OnSplashListeners splashListener) {
        this.splashListener = splashListener;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Collects values through chained setters that each return this. build may be called more than
     * once: each call returns a fresh ADOnlineConfig holding the current values, while listener
     * objects are shared by reference.
     */
    public static class Builder {
        private int timeOut;
        private int rewardAmount;
        private int imageW;
        private int imageH;
        private int adCount;
        private int nativeAdType;
        /**
         * Starts at 0, not -1 like the config's own orientation field.
         */
        private int orientation;
        private int level;
        private String userId;
        private String rewardName;
        private String page;
        private OnSplashListeners splashListener;
        private OnRewardsVideoListener rewardsVideoListener;
        private OnAdCallback adCallback;
        private ZyBannerSize bannerSize;
        private String mediaExtra;

        /**
         * Copies all sixteen builder fields, writing the private fields directly because the
         * builder is nested in the same class. With nothing set, numbers come out 0 and strings
         * and listeners come out null.
         */
        public ADOnlineConfig build() {
            ADOnlineConfig onlineConfig = new ADOnlineConfig();
            onlineConfig.timeOut = timeOut;
            onlineConfig.imageW = imageW;
            onlineConfig.imageH = imageH;
            onlineConfig.orientation = orientation;
            onlineConfig.nativeAdType = nativeAdType;
            onlineConfig.userId = userId;
            onlineConfig.adCount = adCount;
            onlineConfig.rewardName = rewardName;
            onlineConfig.rewardAmount = rewardAmount;
            onlineConfig.mediaExtra = mediaExtra;
            onlineConfig.level = level;
            onlineConfig.page = page;
            onlineConfig.splashListener = splashListener;
            onlineConfig.rewardsVideoListener = rewardsVideoListener;
            onlineConfig.adCallback = adCallback;
            onlineConfig.bannerSize = bannerSize;
            return onlineConfig;
        }

        public Builder setAdCallback(OnAdCallback adCallback) {
            this.adCallback = adCallback;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setBannerSize(ZyBannerSize bannerSize) {
            this.bannerSize = bannerSize;
            return this;
        }

        /**
         * Width and height are set together but exposed separately, so setImageSize(640, 320)
         * yields getImageW 640 and getImageH 320.
         */
        public Builder setImageSize(int w, int h) {
            this.imageW = w;
            this.imageH = h;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            this.nativeAdType = nativeAdType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardsVideoListener(OnRewardsVideoListener rewardsVideoListener) {
            this.rewardsVideoListener = rewardsVideoListener;
            return this;
        }

        public Builder setSplashListener(OnSplashListeners splashListener) {
            this.splashListener = splashListener;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        /**
         * Spelled setUserID here, but it stores into the same userId field that the instance's
         * setUserId writes.
         */
        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

    }

}
