/*
 * Holds one process-wide stack of activities, with every method synchronized on the single
 * instance. addActivity pushes, currentActivity returns the last pushed or null when empty, and
 * finishActivity removes one entry and finishes it.
 */
package com.renvevan.rentcarapplication.view.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities; the top one is the current screen.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Finishing is skipped when the activity is already finishing or being recreated for a
            // configuration change; it is only removed from the stack.
            if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                activity.finish();
            }
        }
    }
}
