/*
 * Drives the Vungle interstitial and rewarded-video models through AdTestSupport, with two load
 * rounds before each show, and compares the recorded events. Further tests use Vungle's tap hook
 * to get click callbacks, cycle the GDPR states through a fresh init to check the consent status,
 * and check load failures. One marks the shared holder as initialised up front, then checks that
 * the failed loads leave both the holder and the SDK initialised.
 */
package com.zy.advert.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vungle.warren.Vungle;
import com.zy.advert.AdTestSupport;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.vungle.config.VungleAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VungleModelsTest extends AdTestSupport {

    @Test
    public void interstitialLoadsAfterInitThenShowsAndCloses() {
        ADInterstitialModelOfVungle ad = model(new ADInterstitialModelOfVungle(), "vungle", "inter-1");
        // Two load rounds are expected to record a single load event.
        ad.loadAd(activity);
        idle();
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        // Both formats report completed before closed here.
        assertEquals(Arrays.asList("load vungle app-vungle inter-1", "show inter-1", "completed inter-1",
                "closed inter-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardedVideoLoadsAfterInitThenShowsCompletesAndCloses() {
        ADRewardsVideoModelOfVungle ad = model(new ADRewardsVideoModelOfVungle(), "vungle", "video-1");
        ad.loadAd(activity);
        idle();
        ad.loadAd(activity);
        idle();
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load vungle app-vungle video-1", "show video-1", "completed video-1",
                "closed video-1"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void aTappedCallToActionIsReportedAndTheAdStillCloses() {
        ADInterstitialModelOfVungle inter = model(new ADInterstitialModelOfVungle(), "vungle", "inter-1");
        ADRewardsVideoModelOfVungle video = model(new ADRewardsVideoModelOfVungle(), "vungle", "video-1");
        inter.loadAd(activity);
        idle();
        inter.loadAd(activity);
        video.loadAd(activity);
        idle();
        // Load events are dropped so the assert covers only the two shows.
        events.clear();
        // The tap applies to the next ad shown, so it is set again before the video; the click is
        // expected between completed and closed.
        Vungle.tapCallToActionInNextAd();
        inter.showAd();
        idle();
        Vungle.tapCallToActionInNextAd();
        video.showAd();
        idle();
        assertEquals(Arrays.asList("show inter-1", "completed inter-1", "clicked inter-1", "closed inter-1",
                "show video-1", "completed video-1", "clicked video-1", "closed video-1"), events);
    }

    @Test
    public void consentIsOptedInOnlyWhenTheUserAgrees() throws Exception {
        for (GDPRState state : GDPRState.values()) {
            Constant.gdprState = state;
            // Clearing isInitIng lets each pass of the loop run init again.
            reset("com.zy.advert.vungle.config.VungleAdManagerHolder", "isInitIng", false);
            VungleAdManagerHolder.getInstance().init(activity, "app-vungle");
            // Only AGREE opts in; every other state, UNINT included, opts out.
            assertEquals(state == GDPRState.AGREE ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT,
                    Vungle.getConsentStatus());
        }
    }

    @Test
    public void loadFailingWithCode9RunsInitAgain() {
        ADInterstitialModelOfVungle inter = model(new ADInterstitialModelOfVungle(), "vungle", "inter-1");
        ADRewardsVideoModelOfVungle video = model(new ADRewardsVideoModelOfVungle(), "vungle", "video-1");
        // The holder claims to be initialised before any init; both loads then fail with code 9,
        // and afterward the holder and the SDK both report initialised.
        VungleAdManagerHolder.getInstance().setInit(true);
        inter.loadAd(activity);
        video.loadAd(activity);
        idle();
        assertEquals(Arrays.asList("loadFail inter-1 9", "loadFail video-1 9"), events);
        assertTrue(VungleAdManagerHolder.getInstance().isInit());
        assertTrue(Vungle.isInitialized());
    }

    @Test
    public void failedLoadsAndUnreadyShowsReachTheListener() {
        ADInterstitialModelOfVungle inter = model(new ADInterstitialModelOfVungle(), "vungle", "");
        ADRewardsVideoModelOfVungle video = model(new ADRewardsVideoModelOfVungle(), "vungle", "");
        inter.loadAd(activity);
        idle();
        inter.loadAd(activity);
        video.loadAd(activity);
        idle();
        inter.showAd();
        video.showAd();
        // 13 is the load failure code for an empty placement, and -1 the code for showing an
        // unready ad.
        assertEquals(Arrays.asList("loadFail  13", "loadFail  13", "showFail  -1", "showFail  -1"), events);
    }
}
