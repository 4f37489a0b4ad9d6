/*
 * Checks what the app does right after launch. The two tests that grant permissions let
 * StartActivity finish after about two seconds and open the login screen, or the landlord hub when
 * a session token is stored. The third test refuses one permission: the screen then closes with a
 * toast and starts nothing. clearStoredState runs before each test so the token stored in one test
 * cannot reach another.
 */
package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.activity.LoginActivity;
import com.norleria.apartmentapplication.mvp.activity.StartActivity;
import com.norleria.apartmentapplication.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app starts through MyApplication and StartActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * These five permissions are granted before the screen is created, so the launch path runs
     * without waiting for a permission answer.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE};

    /**
     * Runs before every test, so the token that withTokenOpensHub stores cannot send a later test
     * to the hub.
     */
    @Before
    public void clearStoredState() {
        // SpUtil keeps its preferences object in a static field across tests
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /**
     * Returns the intent the start screen fires after its delay, and checks the timing: nothing
     * has started at 1900 ms, and the screen is finishing after another 200 ms (2100 ms in all).
     */
    private Intent startWithPermissions() {
        // Confirms that Robolectric built the app's own Application class, so MyApplication's
        // start-up code has run before the screen opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // nothing happens before the two seconds are up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
        return shadow.getNextStartedActivity();
    }

    @Test
    public void withoutTokenOpensLogin() {
        // No token is stored here because clearStoredState cleared the preferences, so the login
        // screen is expected.
        Intent next = startWithPermissions();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTokenOpensHub() {
        // The token's content is not checked. This test only changes whether a token is present.
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), SpUtil.TOKEN, "session-1");
        Intent next = startWithPermissions();
        assertEquals(LandLordMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionClosesWithToast() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // No permissions are granted in this test, so the screen asks for them when it is created;
        // the recorded request holds the code and the list to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Only the first permission is refused and the rest are granted, so a single refusal is
        // enough to close the screen.
        results[0] = PackageManager.PERMISSION_DENIED;
        for (int i = 1; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records a permission request as a started intent with this action. Taking it
        // here means the final assertNull only sees starts that happen later.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(activity.isFinishing());
        assertEquals("用户拒绝了部分权限", ShadowToast.getTextOfLatestToast());
        // Runs past the two-second delay of the granted path to show that no navigation was
        // scheduled after the refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadow.getNextStartedActivity());
    }
}
