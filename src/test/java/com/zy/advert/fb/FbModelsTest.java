/*
 * Drives the Facebook banner, interstitial and rewarded-video models under Robolectric with the
 * AdTestSupport helpers. model builds an ad for a platform name and sub key, loadAd and showAd run
 * it against the shared activity, and idle is called between steps before results are read. Each
 * test compares the events list with the exact callback sequence and checks ready state before and
 * after showing. The last test sends all three models through a load with an empty sub key, then
 * shows each unready ad.
 */
package com.zy.advert.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zy.advert.AdTestSupport;
import com.zy.advert.basics.configs.ZyBannerSize;
import com.zy.advert.basics.models.ADBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FbModelsTest extends AdTestSupport {

    @Test
    public void bannerLoadsAndShowsInTheContainer() {
        // Two loadAd calls before idle must still give one load event; the expected list holds
        // only one.
        ADBannerModelOfFb ad = model(new ADBannerModelOfFb(), "facebook", "banner-1");
        // BANNER_320_100 is expected to reach the SDK as BANNER_HEIGHT_90, on the AdView added as
        // the container's first child.
        ad.getConfig().setBannerSize(ZyBannerSize.BANNER_320_100);
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        FrameLayout container = new FrameLayout(activity);
        ad.showAd(container);
        assertEquals(AdSize.BANNER_HEIGHT_90, ((AdView) container.getChildAt(0)).getAdSize());
        assertEquals(Arrays.asList("load facebook app-facebook banner-1", "show banner-1"), events);
    }

    @Test
    public void interstitialLoadsInItsFirstCallThenShowsAndCloses() {
        ADInterstitialModelOfFb ad = model(new ADInterstitialModelOfFb(), "facebook", "inter-1");
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load facebook app-facebook inter-1", "show inter-1", "closed inter-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedVideoShowsCompletesAndCloses() {
        ADRewardsVideoModelOfFb ad = model(new ADRewardsVideoModelOfFb(), "facebook", "video-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load facebook app-facebook video-1", "show video-1", "completed video-1",
                "closed video-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void failedLoadsAndUnreadyShowsReachTheListener() {
        ADBaseModel[] ads = {new ADBannerModelOfFb(), new ADInterstitialModelOfFb(), new ADRewardsVideoModelOfFb()};
        loadWithEmptySubKey("facebook", ads);
        for (ADBaseModel ad : ads) {
            assertFalse(ad.isReady());
        }
        ((ADBannerModelOfFb) ads[0]).showAd(new FrameLayout(activity));
        ((ADInterstitialModelOfFb) ads[1]).showAd();
        ((ADRewardsVideoModelOfFb) ads[2]).showAd();
        // Each string is the callback name, the sub key and a code, so the empty key leaves two
        // spaces: each load failure reports 2 and each show of an unready ad reports -1.
        assertEquals(Arrays.asList("loadFail  2", "loadFail  2", "loadFail  2", "showFail  -1", "showFail  -1",
                "showFail  -1"), events);
    }
}
