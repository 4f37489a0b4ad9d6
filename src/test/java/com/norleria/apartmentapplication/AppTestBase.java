package com.norleria.apartmentapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Shared set-up: the backend stand-in on a free loopback port with NetHelper pointed at it, the
 * start permissions granted, no stored session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        NetHelper.baseUrl = server.url();
        // SpUtil keeps its preferences object in a static field across tests
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartActivityTest.PERMISSIONS);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // answers still on their way reach this test's screens, not the next test's
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void put(String key, String value) {
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** A new member with the role, signed in as the app stores a session, in the city 5001. */
    protected AccountService.Member signedIn(String phone, String rule) {
        AccountService.Member m = server.accounts().create(phone, "abc12345");
        m.set("rule", rule);
        put(SpUtil.TOKEN, server.accounts().newSession(m));
        put(SpUtil.UUID, m.get("uuid"));
        put(SpUtil.PHONE, phone);
        put(SpUtil.RULE, rule);
        put(SpUtil.ADDRESS, "5001");
        return m;
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Opens the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown dialog that holds the view id (a screen's progress dialog may have come after it). */
    protected static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
