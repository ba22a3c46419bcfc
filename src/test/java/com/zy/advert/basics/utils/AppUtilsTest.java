/*
 * Tests the AppUtils helpers against Robolectric's application and its shadows. Most tests change
 * the simulated environment, such as package manager entries, resource qualifiers, the build model
 * or the target SDK, and check that the helper's output follows. Tests that touch static state put
 * it back afterwards so later tests see it unchanged. This covers the user-agent cache, the debug
 * flag and FileProvider's path cache.
 */
package com.zy.advert.basics.utils;

import static com.zy.advert.basics.utils.AppUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.configs.adconfigbean.AdIdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The APK file only needs a path under the files directory; it is never written.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File apk = new File(app.getFilesDir(), "a.apk");

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void versionAndPackageFromPackageManagerElseFallbacks() {
        // The first values come from the package's own manifest. After the package is removed, the
        // expected fallbacks are "1.0", -1 and null.
        assertEquals("1.0.5 1 com.zy.advert.polymers", getVersionName(app) + " " + getVersionCode(app) + " " + getPackageName(app));
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        assertEquals("1.0 -1 null", getVersionName(app) + " " + getVersionCode(app) + " " + getPackageName(app));
    }

    @Test
    public void getLanguageMapsLocales() {
        // The cases are pairs of a qualifier and the expected code, e.g. "zh-rTW" gives "CT" and
        // "pt-rBR" falls through to "EN". The assertion message is the qualifier, so a failure
        // names the locale.
        String[] cases = {"zh-rCN", "CN", "zh-rTW", "CT", "fr", "FR", "de", "GE", "it", "IT", "ja", "JP",
                "ko", "KR", "ru", "RU", "es", "SP", "pt-rBR", "EN"};
        for (int i = 0; i < cases.length; i += 2) {
            RuntimeEnvironment.setQualifiers(cases[i]);
            assertEquals(cases[i], cases[i + 1], getLanguage(app));
        }
    }

    @Test
    public void getModelDropsWhitespace() {
        // Inner spaces are dropped as well as outer ones: " Pixel 3 XL " becomes "Pixel3XL".
        ShadowBuild.setModel(" Pixel 3 XL ");
        assertEquals("Pixel3XL", getModel());
    }

    @Test
    public void getChannelReadsMetaDataElseDefault() {
        // With no meta-data the channel is "default"; once UMENG_CHANNEL is "gp", that value is
        // returned.
        assertEquals("default", getChannel(app));
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "gp");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("gp", getChannel(app));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-440dpi")
    public void densityAndScreenSize() {
        assertEquals(28, dip2px(app, 10));
        assertEquals(11, px2dip(app, 30));
        Activity a = activity();
        assertEquals(990, getScreenWidthPx(a));
        assertEquals(1760, getScreenHeightPx(a));
    }

    @Test
    public void isLandScapeScreenOnlyForLiveLandscapeActivity() {
        // The default qualifiers give portrait. "+land" adds landscape for activities built
        // afterwards. A finished activity counts as not landscape even though it was built in
        // landscape.
        assertFalse(isLandScapeScreen(activity()));
        RuntimeEnvironment.setQualifiers("+land");
        Activity land = activity();
        assertTrue(isLandScapeScreen(land));
        land.finish();
        assertFalse(isLandScapeScreen(land));
    }

    @Test
    public void stringToNumberGivesZeroForBadInput() {
        // Both an empty string and "1x" give 0 instead of throwing.
        assertEquals(12, stringToInteger("12"));
        assertEquals(1.5f, stringToFloat("1.5"), 0f);
        for (String bad : new String[]{"", "1x"}) {
            assertEquals(0, stringToInteger(bad));
            assertEquals(0f, stringToFloat(bad), 0f);
        }
    }

    @Test
    public void sortMaxToMinSortsInPlaceDescending() {
        List<AdIdBean> beans = Arrays.asList(new AdIdBean(), new AdIdBean(), new AdIdBean());
        for (int i = 0; i < 3; i++) beans.get(i).setNumber(new int[]{2, 5, 1}[i]);
        // The same list instance comes back, sorted in place: 2, 5, 1 becomes 5, 2, 1.
        assertSame(beans, sortMaxToMin(beans));
        assertEquals("5 2 1", beans.get(0).getNumber() + " " + beans.get(1).getNumber() + " " + beans.get(2).getNumber());
    }

    @Test
    public void hasClassAndCheckApkExist() {
        assertTrue(hasClass("com.zy.advert.basics.BaseAgent"));
        assertFalse(hasClass("com.example.Missing"));
        shadowOf(app.getPackageManager()).addPackage("com.other.app");
        // The package counts as present only once it is added to the shadow package manager. An
        // empty name gives false.
        assertTrue(checkApkExist(app, "com.other.app"));
        assertFalse(checkApkExist(app, "com.missing.app"));
        assertFalse(checkApkExist(app, ""));
    }

    @Test
    public void getUserAgentIsNullFirstThenWebViewAgent() {
        // The first call returns null, and the second returns the WebView's user-agent string.
        assertNull(getUserAgent(app));
        assertEquals(new WebView(app).getSettings().getUserAgentString(), getUserAgent(app));
        ReflectionHelpers.setStaticField(AppUtils.class, "userAgent", null); // put back unloaded
    }

    @Test
    public void showToastOnlyInDebug() {
        Activity a = activity();
        // The one-argument showToast is expected to use this activity, made current through
        // BaseAgent.
        BaseAgent.onCreate(a);
        showToast(a, "off");
        showToast("off");
        assertNull(ShadowToast.getLatestToast());
        // The debug flag is a static, so finally turns it off again even when an assertion fails.
        LogUtils.setOpenDebug(true);
        try {
            showToast(a, "on");
            // Debug toasts get the "debug:" prefix.
            assertEquals("debug:on", ShadowToast.getTextOfLatestToast());
            showToast("current");
            assertEquals("debug:current", ShadowToast.getTextOfLatestToast());
        } finally {
            LogUtils.setOpenDebug(false);
        }
    }

    @Test
    public void removeParentViewKeepsSiblings() {
        FrameLayout parent = new FrameLayout(app);
        View view = new View(app), sibling = new View(app);
        parent.addView(view);
        parent.addView(sibling);
        // Only the given view is detached; its sibling stays in the parent.
        removeParentView(view);
        assertNull(view.getParent());
        assertSame(parent, sibling.getParent());
    }

    @Test
    public void installApkUsesFileProviderFromTarget24OrAsksForUnknownSources() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear(); // roots of an earlier test's app
        Activity a = activity();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // While package installs cannot be requested, installApk is expected to open the
        // unknown-sources settings screen.
        pm.setCanRequestPackageInstalls(false);
        installApk(a, apk);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        app.getApplicationInfo().targetSdkVersion = 24;
        // From target 24, with a handler registered for the install intent, the APK is expected as
        // a content URI under the package's ".fileprovider" authority.
        pm.addResolveInfoForIntent(getInstallApkIntent(a, apk), new ResolveInfo());
        installApk(a, apk);
        assertEquals(Uri.parse("content://com.zy.advert.polymers.fileprovider/files/a.apk"),
                shadowOf(app).getNextStartedActivity().getData());
        app.getApplicationInfo().targetSdkVersion = 23;
        // Below target 24, the install intent carries a plain file URI.
        assertEquals(Uri.fromFile(apk), getInstallApkIntent(a, apk).getData());
    }
}
