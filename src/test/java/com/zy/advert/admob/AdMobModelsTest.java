package com.zy.advert.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zy.advert.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMobModelsTest extends AdTestSupport {

    @Test
    public void interstitialLoadsShowsAndCloses() {
        ADInterstitialModelOfMob ad = model(new ADInterstitialModelOfMob(), "admob", "inter-1");
        ad.loadAd(activity);
        ad.loadAd(activity);
        idle();
        assertTrue(ad.isReady());
        ad.showAd();
        idle();
        assertEquals(Arrays.asList("load admob app-admob inter-1", "show", "closed"), events);
        assertFalse(ad.isReady());
    }
}
