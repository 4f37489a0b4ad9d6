package com.norleria.apartmentapplication.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the open activities, oldest first, through the activity lifecycle callbacks that
 * MyApplication registers, so that screens can close others by class or all at once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager appManager = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    /** Finishes every open activity of the given class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the open steps of adding a house (basic info, rent, configuration, description,
     * photos) and any earlier finish page, once the photo step has started the new finish page.
     */
    public synchronized void AddHouseFinishActivity() {
        List<String> steps = Arrays.asList("AddHouseActivity", "AddHouseRentTypeActivity",
                "AddHouseConfigurationActivity", "AddHouseDescribeActivity", "AddHousePhotoActivity",
                "AddHouseFinishActivity");
        for (Activity activity : new ArrayList<>(activities)) {
            if (steps.contains(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
