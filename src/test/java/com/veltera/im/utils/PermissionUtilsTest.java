/*
 * Tests PermissionUtils under Robolectric, whose shadow activity records the last permission
 * request and whose shadow application holds the granted permissions. Requesting CAMERA asks for
 * the whole camera array. Granting CAMERA alone does not satisfy the check for it, while granting
 * the array does; other names are requested on their own.
 */
package com.veltera.im.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {

    @Test
    public void cameraStandsForTheWholeCameraGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.requestPermissions(activity, PermissionUtils.CAMERA, 7);
        assertArrayEquals(PermissionUtils.camera, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting only CAMERA leaves the check false, so the check looks at the other entries of
        // camera too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(PermissionUtils.checkPermissionAllGranted(activity, PermissionUtils.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.camera);
        assertTrue(PermissionUtils.checkPermissionAllGranted(activity, PermissionUtils.CAMERA));
    }

    @Test
    public void otherPermissionsAreRequestedAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.requestPermissions(activity, PermissionUtils.AUDIO, 8);
        // AUDIO goes out as a one-element array and is not expanded to a group.
        assertArrayEquals(new String[]{PermissionUtils.AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
