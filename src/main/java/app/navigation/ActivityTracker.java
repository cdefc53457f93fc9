/*
 * Tracks whether any activity of the app is started by counting lifecycle events.
 * ActivityCallbacks, once registered with the Application, forwards each start and stop to one
 * tracker, and only the changes from 0 to 1 and back to 0 matter. On those changes the tracker
 * first writes the shared static ScreenUtils.isInForeground and then tells the optional listener,
 * so the flag is already updated when the listener runs.
 */
package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import screen.ScreenUtils;

/**
 * Counts the started activities to know whether the app is in front (ScreenUtils.isInForeground)
 * and tells {@link #callback} when that changes.
 */
public final class ActivityTracker {

    /** Told when the app comes to the front or goes to the back. */
    public interface AppStateListener {
        /**
         * Empty defaults let a listener override only the event it needs.
         */
        default void onForeground() {
        }

        default void onBackground() {
        }
    }

    public AppStateListener callback;

    private int startedCount;

    void onStarted() {
        startedCount++;
        // Only the first start after zero counts. Moving from activity A to B starts B before A
        // stops, so the count goes 1, 2, 1 and no background event fires in between.
        if (startedCount == 1) {
            ScreenUtils.isInForeground = true;
            if (callback != null) {
                callback.onForeground();
            }
        }
    }

    void onStopped() {
        // The count stays at zero when a stop arrives with no counted start, so it never goes
        // negative.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            ScreenUtils.isInForeground = false;
            if (callback != null) {
                callback.onBackground();
            }
        }
    }

    /** Feeds the activity lifecycle into a tracker. */
    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        private final ActivityTracker tracker;

        public ActivityCallbacks(ActivityTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            tracker.onStarted();
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            tracker.onStopped();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
