/*
 * Runs once under RobolectricTestRunner. It starts a BackendServer on any free port via start(0)
 * and points NetHelper.baseUrl at it. The server is stopped in finally, even when launching
 * throws. run grants the start permissions, creates StartActivity and advances the main looper two
 * seconds. It then builds whatever StartActivity started and walks that screen's view tree,
 * printing each visible non-empty text.
 */
package com.norleria.apartmentapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.apartmentapplication.mvp.activity.StartActivity;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the backend stand-in, then the app in its host, Robolectric, as Android would:
 * MyApplication, then the launcher
 * StartActivity with its permissions granted; prints the screen it lands on and that screen's
 * texts. Not a test (its name keeps it out of the test run); README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer server = new BackendServer();
        server.start(0);
        NetHelper.baseUrl = server.url();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartActivityTest.PERMISSIONS);
        Activity start = Robolectric.setupActivity(StartActivity.class);
        System.out.println("Started " + start.getClass().getSimpleName());
        // Work that StartActivity posts for more than two seconds later has not run yet. In that
        // case getNextStartedActivity returns null and the launcher reports that nothing opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next == null) {
            System.out.println("StartActivity opened nothing");
            return;
        }
        Activity landed;
        try {
            // Loads the class named in the intent and builds it with that same intent, so its
            // extras reach the new screen.
            landed = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Runs what the landed screen posted during setup, so texts filled in that way are printed
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on " + landed.getClass().getSimpleName());
        printTexts(landed.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so texts under it are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
