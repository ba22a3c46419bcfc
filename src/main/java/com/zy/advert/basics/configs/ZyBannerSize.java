package com.zy.advert.basics.configs;

/**
 * Banner sizes in dp; BANNER_320_50 is the default.
 */
public enum ZyBannerSize {
    BANNER_320_50, BANNER_320_100
}
