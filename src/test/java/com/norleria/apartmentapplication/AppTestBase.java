package com.norleria.apartmentapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;
import com.norleria.server.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/**
 * Shared set-up: the backend stand-in on a free loopback port with NetHelper pointed at it, the
 * start permissions granted, no stored session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected BackendServer server;
    private Set<Thread> threadsBefore;
    /** The activities the test created, in order, and those resumed now. */
    private final List<Activity> screens = new ArrayList<>();
    private final Set<Activity> resumed = new HashSet<>();
    /** When click() last tapped each view. */
    private static final Map<View, Long> taps = new WeakHashMap<>();

    @Before
    public void startServer() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
                screens.add(a);
            }

            @Override
            public void onActivityResumed(Activity a) {
                resumed.add(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
                resumed.remove(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        server = new BackendServer();
        server.start(0);
        threadsBefore = Thread.getAllStackTraces().keySet();
        NetHelper.baseUrl = server.url();
        // SpUtil keeps its preferences object in a static field across tests
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartActivityTest.PERMISSIONS);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the test's screens end as Android ends them (their timers, maps and receivers stop), and
        // the work they started on other threads (answers, image loads, tasks) ends and reaches
        // them: nothing of the test may reach the main looper in the next one
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i);
            if (!a.isDestroyed()) {
                if (resumed.contains(a)) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
                }
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            }
        }
        settle();
    }

    /** Waits until the work started on other threads has ended and the main looper ran what it handed on. */
    protected void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        List<String> busy;
        while (!(busy = busyThreads()).isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("still at work: " + busy, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Threads running the test's work: a pool's thread running a task (but the pools' own
     * housekeeping), or a thread started in the test running the app's or a stand-in's code or a
     * timer (the stand-in servers' idle timers aside).
     */
    private List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String frames = Arrays.toString(t.getValue());
            boolean working = frames.contains("ThreadPoolExecutor$Worker.run")
                ? !frames.matches(".*(ThreadPoolExecutor.getTask|okhttp3.ConnectionPool|ActiveResources.cleanReferenceQueue).*")
                : !threadsBefore.contains(t.getKey()) && !"idle-timeout-task".equals(t.getKey().getName())
                    && (frames.contains("java.util.TimerThread") || runsOwnCode(t.getValue()));
            if (working && t.getKey() != Thread.currentThread() && t.getKey().isAlive()) {
                busy.add(t.getKey().getName());
            }
        }
        return busy;
    }

    /** Whether a frame is of a class whose source is the app's or a stand-in's. */
    private static boolean runsOwnCode(StackTraceElement[] frames) {
        for (StackTraceElement f : frames) {
            String source = f.getClassName().replaceAll("\\$.*", "").replace('.', '/');
            for (String root : new String[] {"src/main/java/", "stubs/libs/"}) {
                if (new File(root + source + ".java").exists() || new File(root + source + ".kt").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of a page the backend serves. */
    protected static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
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

    /** Taps the view, once the code's guard against double taps (half a second, AntiShakeUtils) lets it. */
    protected static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        final Long last = taps.get(view);
        if (last != null) {
            waitFor(() -> System.currentTimeMillis() - last >= 500);
        }
        assertTrue(view.performClick());
        taps.put(view, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls its (outermost) refresh layout up past it, as a finger does to load more. */
    protected static void pullUp(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, Integer.MAX_VALUE / 2);
        View layout = null;
        for (ViewParent p = rv.getParent(); p instanceof View; p = p.getParent()) {
            layout = p instanceof SmartRefreshLayout ? (View) p : layout;
        }
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, -400}, {MotionEvent.ACTION_UP, -400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
