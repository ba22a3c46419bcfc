/*
 * Drives the IronSource interstitial, rewarded-video and banner models through AdTestSupport's
 * model, loadAd, idle and showAd, then compares the recorded events and ready state. Interstitial
 * and video each run one full cycle of load, show, completion where it applies, and close, ending
 * unready. The banner is expected to stay inert, and empty sub keys check the failure codes.
 */
package com.zy.advert.ironsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.zy.advert.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IronSrcModelsTest extends AdTestSupport {

    @Test
    public void interstitialLoadsShowsAndCloses() {
        ADInterstitialModelOfIronSrc ad = model(new ADInterstitialModelOfIronSrc(), "ironsrc", "inter-1");
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load ironsrc app-ironsrc inter-1", "show inter-1", "closed inter-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedVideoShowsCompletesAndCloses() {
        ADRewardsVideoModelOfIronSrc ad = model(new ADRewardsVideoModelOfIronSrc(), "ironsrc", "video-1");
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load ironsrc app-ironsrc video-1", "show video-1", "completed video-1",
                "closed video-1"), events);
        assertFalse(ad.isReady());
    }

    /**
     * The banner model is expected to do nothing at all: no ready state, no child view and no
     * events.
     */
    @Test
    public void bannerIsNeverReadyAndShowsNothing() {
        ADBannerModelOfIronSrc ad = model(new ADBannerModelOfIronSrc(), "ironsrc", "banner-1");
        ad.loadAd(activity);
        idle();
        FrameLayout container = new FrameLayout(activity);
        ad.showAd(container);
        assertFalse(ad.isReady());
        assertEquals(0, container.getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void failedLoadsAndUnreadyShowsReachTheListener() {
        // Each ad is loaded and idled on its own so the two load failures arrive in a fixed order.
        ADInterstitialModelOfIronSrc inter = model(new ADInterstitialModelOfIronSrc(), "ironsrc", "");
        ADRewardsVideoModelOfIronSrc video = model(new ADRewardsVideoModelOfIronSrc(), "ironsrc", "");
        inter.loadAd(activity);
        idle();
        video.loadAd(activity);
        idle();
        inter.showAd();
        video.showAd();
        // 502 is the load failure code expected for an empty sub key here, while each show of an
        // unready ad reports -1.
        assertEquals(Arrays.asList("loadFail  502", "loadFail  502", "showFail  -1", "showFail  -1"), events);
    }
}
