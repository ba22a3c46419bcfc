/*
 * Static, mutable settings shared across the SDK; other classes read and write these fields
 * directly with no locking. MobAdManagerHolder reads gdprState and adMobTestDeviceId when it
 * builds its request.
 */
package com.zy.advert.basics.utils;

public class Constant {

    /**
     * 开屏广告开始时间
     */
    public static long startSplashTime;

    /**
     * 广告ID
     */

    public static String adId;
    public static String ip;
    public static String reg;

    /**
     * 当前设备是否显示权限
     */
    public static boolean showPermission = false;

    /**
     * 当前设备UserID
     */
    public static String USER_ID;

    /**
     * 横向
     */
    public static final int HORIZONTAL = 0;

    /**
     * 竖向
     */
    public static final int VERTICAL = 1;

    /**
     * sdk api版本号
     */
    public static final String API_VERSION = "1.0.0";

    /**
     * sdk版本号
     */
    public static final String SDK_VERSION = "10006";

    /**
     * GDPR的值
     */
    public static GDPRState gdprState = GDPRState.UNINT;

    public static String appKey;

    public static String facebookTestDeviceId;

    /**
     * Applied only when debug logging is on and the value is non-empty.
     */
    public static String adMobTestDeviceId;

    public static int channel;
}
