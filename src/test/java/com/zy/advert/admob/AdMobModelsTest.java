/*
 * Tests the AdMob banner, interstitial and rewarded-video models through the listener events they
 * produce while the AdMob SDK runs under Robolectric. Each load test calls loadAd twice, because
 * the first call in a freshly reset process only starts initialisation, and then idles the looper.
 * Each expected list fixes both which events arrive and their order. Another test checks that the
 * ad request carries the non-personalised extra for DISAGREE and no AdMob extras otherwise.
 */
package com.zy.advert.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.zy.advert.AdTestSupport;
import com.zy.advert.admob.config.MobAdManagerHolder;
import com.zy.advert.basics.configs.ZyBannerSize;
import com.zy.advert.basics.models.ADBaseModel;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMobModelsTest extends AdTestSupport {

    @Test
    public void bannerLoadsAndShowsInTheContainerAt320x100() {
        ADBannerModelOfMob ad = model(new ADBannerModelOfMob(), "admob", "banner-1");
        // The size is changed on the config model() already attached, and the view's size is
        // checked below as 320 by 100.
        ad.getConfig().setBannerSize(ZyBannerSize.BANNER_320_100);
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        FrameLayout container = new FrameLayout(activity);
        ad.showAd(container);
        // The cast fails if showAd put some other view first in the container.
        AdView view = (AdView) container.getChildAt(0);
        assertEquals(100, view.getAdSize().getHeight());
        assertEquals(320, view.getAdSize().getWidth());
        // Exactly one load and one show event must arrive, and nothing else, such as a click.
        assertEquals(Arrays.asList("load admob app-admob banner-1", "show banner-1"), events);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        ADInterstitialModelOfMob ad = model(new ADInterstitialModelOfMob(), "admob", "inter-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        // The close event is expected during the idle after showAd, and the model is no longer
        // ready afterwards.
        assertEquals(Arrays.asList("load admob app-admob inter-1", "show inter-1", "closed inter-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedVideoCompletesAndFollowsTheLifecycle() {
        ADRewardsVideoModelOfMob ad = model(new ADRewardsVideoModelOfMob(), "admob", "video-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load admob app-admob video-1", "show video-1", "completed video-1",
                "closed video-1"), events);
        // Clearing the list lets the following checks see only events from the pause, resume and
        // destroy phase.
        events.clear();
        ad.loadAd(activity);
        // The load is started and then paused before idling, so the expectation is no event while
        // paused and the load event only after resume.
        ad.onPause();
        idle();
        assertTrue(events.isEmpty());
        ad.onResume();
        idle();
        assertEquals(Arrays.asList("load admob app-admob video-1"), events);
        // After onDestroy the model is not ready, but a later load must make it ready again.
        ad.onDestroy();
        assertFalse(ad.isReady());
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
    }

    @Test
    public void requestIsNonPersonalisedOnlyWhenTheUserDisagrees() throws Exception {
        // Runs over all three states, UNINT, AGREE and DISAGREE. The cached request is cleared
        // each time so getAdRequest builds one for the current state.
        for (GDPRState state : GDPRState.values()) {
            Constant.gdprState = state;
            reset("com.zy.advert.admob.config.MobAdManagerHolder", "adRequest", null);
            android.os.Bundle extras = MobAdManagerHolder.getInstance().getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
            if (state == GDPRState.DISAGREE) {
                // Only DISAGREE adds the "npa" extra with value "1"; the other two states leave no
                // AdMob extras bundle at all.
                assertEquals("1", extras.getString("npa"));
            } else {
                assertNull(extras);
            }
        }
    }

    @Test
    public void failedLoadsAndUnreadyShowsReachTheListener() {
        ADBaseModel[] ads = {new ADBannerModelOfMob(), new ADInterstitialModelOfMob(), new ADRewardsVideoModelOfMob()};
        // Every sub key is empty, so each load is expected to fail with code 1.
        loadWithEmptySubKey("admob", ads);
        for (ADBaseModel ad : ads) {
            assertFalse(ad.isReady());
        }
        ((ADBannerModelOfMob) ads[0]).showAd(new FrameLayout(activity));
        ((ADInterstitialModelOfMob) ads[1]).showAd();
        ((ADRewardsVideoModelOfMob) ads[2]).showAd();
        // The double space comes from the empty sub key. Each show of an unready ad reports -1, in
        // the order banner, interstitial, rewarded video.
        assertEquals(Arrays.asList("loadFail  1", "loadFail  1", "loadFail  1", "showFail  -1", "showFail  -1",
                "showFail  -1"), events);
    }
}
