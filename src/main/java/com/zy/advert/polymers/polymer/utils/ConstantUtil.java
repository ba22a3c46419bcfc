/*
 * Holds global flags and server settings shared across the SDK as static fields. Most are mutable,
 * so any class can change splash, initialization and endpoint choices at runtime.
 */
package com.zy.advert.polymers.polymer.utils;

public class ConstantUtil {
    /**
     * Without an initializer this starts false, as do the flags below.
     */
    public static boolean isShowSplash;//是否显示开屏广告，默认值false
    public static boolean showCacheSplash;//是否显示缓存的开屏广告,默认值false
    public static boolean isInitSplash;
    public static boolean initSuccess;
    public static boolean initPlatform;
    public static boolean initConfigIng;//配置中心初始化
    public static final int ADVERT_INIT_CONFIG = 0;
    public static final String COUNTRY_MOBILE_OPERATORS = "460";


    //http
    public static String configUrl;

    public static String homeUrl = "https://home-api.example/";
    public static String overseasUrl = "http://203.0.113.10:8088/";
    public static String testUrl = "http://203.0.113.20:8088/";

    /**
     * channel starts at 0 and appKey at null until something assigns them.
     */
    public static int channel ;
    public static String appKey ;

    /**
     * The address DataAgent posts every event to; it is read on each send.
     */
    public static String statisticsUrl = "http://203.0.113.20:8088/data/result";
    public static String statisticsDomesticUrl = "";
    public static String statisticsOverSeasUrl = "https://stats-api.example/";
    public static String statisticsTestUrl = "http://203.0.113.20:8088/data/result";

    /**
     * Zero until some code assigns it.
     */
    public static long startAppTime;
    public static final String SDK_VERSION = "1.0.5";

}
