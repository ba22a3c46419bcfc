/*
 * Tests EasyPermissions against a recording activity whose callbacks append strings to an events
 * list. Setup grants only CAMERA, so requests for both permissions always lack RECORD_AUDIO unless
 * a test changes it. Helpers mark a permission as needing a rationale and press buttons on the
 * newest alert dialog. The tests cover the check-and-request path, the rationale dialog, how
 * results are split into granted and denied, and the settings dialog for permanently denied
 * permissions.
 */
package com.zy.advert.polymers.polymer.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyPermissionsTest {
    private static final String[] BOTH = {CAMERA, RECORD_AUDIO};

    /**
     * Implements both callback interfaces and records each call as a string, so tests can compare
     * the order and arguments of the callbacks.
     */
    public static class CallerActivity extends Activity
            implements EasyPermissions.CheckPermListener, EasyPermissions.PermissionCallbacks {
        final List<String> events = new ArrayList<>();

        public void superPermission(int requestCode) {
            events.add("super " + requestCode);
        }

        public void onPermissionsAllGranted() {
            events.add("allGranted");
        }

        public void onPermissionsGranted(int requestCode, List<String> perms) {
            events.add("granted " + requestCode + " " + perms);
        }

        public void onPermissionsDenied(int requestCode, List<String> perms) {
            events.add("denied " + requestCode + " " + perms);
        }
    }

    private CallerActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CallerActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    /**
     * Makes the package manager report that a rationale should be shown for the permission, which
     * steers checkPermission and the never-ask-again check.
     */
    private static void rationale(String perm) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(perm, true);
    }

    /**
     * Presses a button on the newest alert dialog, then runs the main looper so work posted by the
     * click is done before any assert.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void checkPermissionWithAllGrantedCallsSuperPermission() {
        EasyPermissions.getInstance().checkPermission(activity, "why", 7, CAMERA);
        assertEquals(Arrays.asList("super 7"), activity.events);
        // Nothing is missing, so the listener is told directly and no system request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void checkPermissionWithOneMissingAsksTheSystemOrShowsTheRationale() {
        EasyPermissions.getInstance().checkPermission(activity, "why", 8, BOTH);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The whole array is requested, including the already granted CAMERA, not only the missing
        // permission.
        assertArrayEquals(BOTH, request.requestedPermissions);
        assertEquals(8, request.requestCode);

        // A second activity has an empty request history, so the null check below is not masked by
        // the request above.
        CallerActivity other = Robolectric.buildActivity(CallerActivity.class).setup().get();
        rationale(RECORD_AUDIO);
        EasyPermissions.getInstance().checkPermission(other, "why", 9, BOTH);
        assertEquals("why", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(other).getLastRequestedPermission());
        click(DialogInterface.BUTTON_NEGATIVE);
        // Declining the rationale reports every asked permission as denied under its request code,
        // without any system request.
        assertEquals(Arrays.asList("denied 9 [" + CAMERA + ", " + RECORD_AUDIO + "]"), other.events);

        EasyPermissions.getInstance().checkPermission(other, "why", 9, BOTH);
        // Accepting the rationale leads to the system request for the full array.
        click(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(BOTH, shadowOf(other).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void onRequestPermissionsResultReportsGrantedDeniedAndAllGranted() {
        // Grant results are matched by index: code 3 splits CAMERA into granted and RECORD_AUDIO
        // into denied, and code 4 with both granted reports the granted list and then allGranted.
        EasyPermissions.onRequestPermissionsResult(3, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED}, activity);
        EasyPermissions.onRequestPermissionsResult(4, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED}, activity);
        assertEquals(Arrays.asList("granted 3 [" + CAMERA + "]", "denied 3 [" + RECORD_AUDIO + "]",
                "granted 4 [" + CAMERA + ", " + RECORD_AUDIO + "]", "allGranted"), activity.events);
    }

    @Test
    public void neverAskAgainShowsSettingsDialogOnlyForPermanentDenial() {
        // CAMERA is granted and still shows a rationale, so it is not a permanent denial: the call
        // returns false and opens no dialog.
        rationale(CAMERA);
        assertFalse(EasyPermissions.checkDeniedPermissionsNeverAskAgain(activity, "settings",
                android.R.string.ok, android.R.string.cancel, Arrays.asList(CAMERA)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // RECORD_AUDIO is denied with no rationale, which counts as never ask again, so the call
        // returns true and shows the settings dialog.
        assertTrue(EasyPermissions.checkDeniedPermissionsNeverAskAgain(activity, "settings",
                android.R.string.ok, android.R.string.cancel, Arrays.asList(BOTH)));
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        // The app details settings screen is started for result for this package under
        // SETTINGS_REQ_CODE.
        assertEquals(EasyPermissions.SETTINGS_REQ_CODE, started.requestCode);
    }
}
