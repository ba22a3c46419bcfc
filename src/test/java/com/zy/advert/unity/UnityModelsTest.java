/*
 * Drives the Unity interstitial and rewarded-video models through AdTestSupport and compares the
 * recorded events, including the reload each ad starts after closing. One test shows the two ads
 * in turn to check that callbacks reach the model whose placement was shown. Another sets each
 * GDPR state in the shared static before a fresh init and reads the consent written to Unity's
 * MetaData. The last checks what showing an unready ad reports.
 */
package com.zy.advert.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.metadata.MetaData;
import com.zy.advert.AdTestSupport;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.unity.config.UnityAdManagerHolders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityModelsTest extends AdTestSupport {

    @Test
    public void interstitialIsReadyAfterInitThenShowsAndCloses() {
        ADInterstitialOfUnity ad = model(new ADInterstitialOfUnity(), "unity", "inter-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        // Ready is expected right after loadAd, without idling.
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        // After closing, the ad loads again, so a second load event ends the list.
        assertEquals(Arrays.asList("load unity app-unity inter-1", "show inter-1", "closed inter-1",
                "load unity app-unity inter-1"), events);
    }

    @Test
    public void rewardedVideoShowsCompletesAndCloses() {
        AdRewardsVideoOfUnity ad = model(new AdRewardsVideoOfUnity(), "unity", "video-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        assertTrue(ad.isReady());
        ad.showAd();
        // Showing clears ready state at once, before any callback has run.
        assertFalse(ad.isReady());
        idle();
        // This model's first loadAd is expected to record no event; only the reload after closing
        // does.
        assertEquals(Arrays.asList("show video-1", "completed video-1", "closed video-1",
                "load unity app-unity video-1"), events);
    }

    @Test
    public void callbacksGoToThePlacementThatWasShown() {
        ADInterstitialOfUnity inter = model(new ADInterstitialOfUnity(), "unity", "inter-1");
        AdRewardsVideoOfUnity video = model(new AdRewardsVideoOfUnity(), "unity", "video-1");
        inter.loadAd(activity);
        video.loadAd(activity);
        video.showAd();
        idle();
        inter.showAd();
        idle();
        // The video's callbacks reach only the video model, and the interstitial's load event
        // comes after the video's reload, not at its own loadAd call.
        assertEquals(Arrays.asList("show video-1", "completed video-1", "closed video-1",
                "load unity app-unity video-1", "load unity app-unity inter-1", "show inter-1", "closed inter-1",
                "load unity app-unity inter-1"), events);
    }

    @Test
    public void consentIsGivenOnlyWhenTheUserAgrees() throws Exception {
        for (GDPRState state : GDPRState.values()) {
            Constant.gdprState = state;
            // Both named flags are set back to false before each init so every GDPR state goes
            // through initialisation again.
            reset("com.zy.advert.unity.config.UnityAdManagerHolders", "isInit", false);
            reset("com.unity3d.ads.UnityAds", "initialized", false);
            UnityAdManagerHolders.getInstance().init("app-unity");
            // The consent value must be true only for AGREE and false for every other state.
            assertEquals(state == GDPRState.AGREE, new MetaData(activity).get("gdpr.consent"));
        }
    }

    @Test
    public void showingAnUnreadyAdFails() {
        ADInterstitialOfUnity inter = model(new ADInterstitialOfUnity(), "unity", "");
        AdRewardsVideoOfUnity video = model(new AdRewardsVideoOfUnity(), "unity", "video-1");
        video.showAd();
        inter.loadAd(activity);
        inter.showAd();
        // The never-loaded video fails with its placement in the message; the interstitial with an
        // empty placement records no load event and fails with an empty middle field.
        assertEquals(Arrays.asList("showFail video-1 -1", "showFail  -1"), events);
    }
}
