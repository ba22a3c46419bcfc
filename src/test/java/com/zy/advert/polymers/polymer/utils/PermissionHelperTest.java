/*
 * Checks that PermissionHelper asks the system only for the permissions not yet granted and
 * reports whether all of them are granted. A first helper requests the two missing permissions and
 * recognises its own request code; once those are granted, a second helper on another activity
 * makes no request.
 */
package com.zy.advert.polymers.polymer.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void asksOnlyForMissingPermissionsUntilAllAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper helper = new PermissionHelper(activity);
        // WRITE_EXTERNAL_STORAGE is granted up front, so the request must leave it out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        helper.applyPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the two missing permissions are asked for, in this order, under code 1001, which
        // isPermissionCode accepts while 1002 is rejected.
        assertArrayEquals(new String[]{READ_PHONE_STATE, ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        assertEquals(1001, request.requestCode);
        assertTrue(helper.isPermissionCode(request.requestCode));
        assertFalse(helper.isPermissionCode(1002));
        assertFalse(helper.isAllRequestedPermissionGranted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION);
        // The check reads the current grants, so it turns true once the other two are granted,
        // with no new request.
        assertTrue(helper.isAllRequestedPermissionGranted());
        // With everything granted, a helper on a fresh activity makes no request at all.
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionHelper(granted).applyPermissions();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
