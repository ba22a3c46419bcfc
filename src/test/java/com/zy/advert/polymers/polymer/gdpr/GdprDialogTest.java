/*
 * Shows GdprDialog on a fresh activity in portrait and in landscape, checks which layout was
 * inflated, then clicks each agree and disagree button. The click helper checks that the button
 * wrote the shared static consent state and dismissed the dialog. A dismissed dialog can't be
 * clicked again, so each second button gets a newly shown dialog.
 */
package com.zy.advert.polymers.polymer.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.polymers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GdprDialogTest {

    @Test
    @Config(qualifiers = "port")
    public void portraitShowsPrivacyPageAndEachButtonSetsStateAndDismisses() throws Exception {
        GdprDialog dialog = show();
        assertFalse(dialog.getLandscape());
        String url = shadowOf((WebView) dialog.findViewById(R.id.gdpr_content)).getLastLoadedUrl();
        assertEquals("file:///android_asset/PrivacyAgreement.html", url);
        assertNotNull(dialog.getContext().getAssets().open(url.substring(22)));
        click(dialog, R.id.gdpr_agree_contain, GDPRState.AGREE);
        // A new dialog is shown because the first click dismissed the previous one.
        click(show(), R.id.gdpr_disagree_contain, GDPRState.DISAGREE);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeEachButtonSetsStateAndDismisses() {
        GdprDialog dialog = show();
        assertTrue(dialog.getLandscape());
        assertNotNull(dialog.findViewById(R.id.gdpr_content_land));
        click(dialog, R.id.gdpr_agree_contain_land, GDPRState.AGREE);
        click(show(), R.id.gdpr_disagree_contain_land, GDPRState.DISAGREE);
    }

    private static GdprDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdprDialog dialog = new GdprDialog(activity);
        dialog.show();
        return dialog;
    }

    private static void click(GdprDialog dialog, int id, GDPRState expected) {
        // Resetting the shared state to UNINT first means the assert can only pass if the click
        // itself wrote the expected value.
        Constant.gdprState = GDPRState.UNINT;
        assertTrue(dialog.findViewById(id).performClick());
        assertEquals(expected, Constant.gdprState);
        assertFalse(dialog.isShowing());
    }
}
