/*
 * Keeps one process-wide list of activities that callers add and remove. finishActivity finishes
 * every listed activity of one exact class.
 */
package com.belvovio.omk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities.
 */
public class AppManager {

    /**
     * Created once when the class loads, so every caller of getAppManager shares the same list.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of that class. */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the list can change during the loop (for example through
        // removeActivity) without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only. Finishing SearchActivity leaves SearchResultActivity,
            // its subclass, open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
