/*
 * Runs every builder setter once and checks that each getter returns what was set. The listener
 * instances are compared with equals, which for these anonymous classes means identity. It also
 * checks that fields set only outside the builder keep Java defaults: null for the strings and 0
 * for adStyle. The test runs without the Robolectric runner.
 */
package com.zy.advert.basics.configs;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.zy.advert.basics.listener.*;

import org.junit.Test;

public class ADOnlineConfigTest {

    @Test
    public void builderBuildsConfigWithWhatWasSet() {
        OnSplashListeners splash = new OnSplashListeners() {};
        OnRewardsVideoListener rewards = new OnRewardsVideoListener() {};
        OnAdCallback callback = new OnAdCallback() {};
        // setImageSize takes width first, so 640 and 320 come back through getImageW and
        // getImageH.
        ADOnlineConfig c = new ADOnlineConfig.Builder().setTimeOut(3000).setRewardAmount(5).setImageSize(640, 320)
                .setAdCount(2).setNativeAdType(1).setOrientation(2).setLevel(4).setUserID("u1").setRewardName("coin")
                .setPage("home").setMediaExtra("extra").setSplashListener(splash).setRewardsVideoListener(rewards)
                .setAdCallback(callback).setBannerSize(ZyBannerSize.BANNER_320_100).build();
        assertEquals(asList(3000, 5, 640, 320, 2, 1, 2, 4), asList(c.getTimeOut(), c.getRewardAmount(), c.getImageW(),
                c.getImageH(), c.getAdCount(), c.getNativeAdType(), c.getOrientation(), c.getLevel()));
        assertEquals(asList("u1", "coin", "home", "extra", splash, rewards, callback, ZyBannerSize.BANNER_320_100),
                asList(c.getUserId(), c.getRewardName(), c.getPage(), c.getMediaExtra(), c.getSplashListener(),
                        c.getRewardsVideoListener(), c.getAdCallback(), c.getBannerSize()));
        // Fields not set through the builder keep null or 0.
        assertEquals(asList(null, null, null, null, 0), asList(c.platform, c.appKey, c.subKey, c.ad_media, c.adStyle));
    }
}
