package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities: the base screens add themselves in onCreate and leave in onDestroy, so
 * the last one added is the one on top.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** The activity on top, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** Whether the top activity is of the named class (its full name, its name relative to the package or its simple name). */
    public boolean isActivityTop(String name) {
        Activity top = currentActivity();
        return top != null && (top.getClass().getName().equals(name) || top.getLocalClassName().equals(name)
                || top.getClass().getSimpleName().equals(name));
    }

    /** Takes the activity off the stack and finishes it, unless it is finishing or destroyed already (onDestroy). */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of class cls. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Finishes every activity that isn't of class cls. */
    public void finishAllOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Finishes the activities opened above the last one of the named class, which comes back on top. */
    public void finishTopActivity(String name) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().getName().equals(name)) {
                return;
            }
            finishActivity(activity);
        }
    }

    /** The app language changed: every open screen is built again with the new resources. */
    public void onLocaleChanged() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        }
    }

    public boolean isActivityTop(Context context) {
        return context != null && isActivityTop(context.getClass().getName());
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }
}
