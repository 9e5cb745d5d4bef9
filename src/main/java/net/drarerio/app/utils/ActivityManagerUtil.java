/*
 * Holds one shared registry: callers add and remove activities and set the current one, and
 * finishAll or exitApp finish every activity still listed.
 */
package net.drarerio.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities and the one last resumed.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil instance = new ActivityManagerUtil();

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    public static ActivityManagerUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            // When the current activity is removed, the most recently added one left takes its
            // place, or null when none remain: with [A, B, C] and C current, removing C makes B
            // current.
            currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void finishAll() {
        // Loops over a copy so the list can change during the loop without breaking the iteration,
        // and skips activities already finishing.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every open activity is finished.
     */
    public static void exitApp() {
        finishAll();
    }
}
