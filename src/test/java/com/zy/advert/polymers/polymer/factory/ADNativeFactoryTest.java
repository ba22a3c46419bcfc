/*
 * Checks that ADNativeFactory builds a native model only for a bundled platform and a supported
 * slot, returning null in every other case, and that hasPlatform accepts only the bundled platform
 * names.
 */
package com.zy.advert.polymers.polymer.factory;

import static com.zy.advert.polymers.polymer.factory.ADNativeFactory.*;
import static org.junit.Assert.*;

import com.zy.advert.polymers.gdt.ADNativeModelOfGdt;
import com.zy.advert.polymers.ttad.ADNativeModelOfTT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADNativeFactoryTest {

    @Test
    public void createNativeGivesGdtInSlotsOneAndTwoToutiaoInOneToThree() {
        // Slots 0 to 4 reach one past each end of both ranges: gdt only for 1 and 2, toutiao for 1
        // to 3, and an unbundled name for none.
        for (int slot = 0; slot <= 4; slot++) {
            Object gdt = createNative("gdt", slot), tt = createNative("toutiao", slot);
            assertTrue("gdt " + slot, slot == 1 || slot == 2 ? gdt instanceof ADNativeModelOfGdt : gdt == null);
            assertTrue("toutiao " + slot, slot >= 1 && slot <= 3 ? tt instanceof ADNativeModelOfTT : tt == null);
            assertNull(createNative("admob", slot));
        }
    }

    @Test
    public void hasPlatformOnlyForBundledPlatforms() {
        assertTrue(hasPlatform("gdt"));
        assertTrue(hasPlatform("toutiao"));
        assertFalse(hasPlatform("admob"));
        // An empty name counts as no platform.
        assertFalse(hasPlatform(""));
    }
}
