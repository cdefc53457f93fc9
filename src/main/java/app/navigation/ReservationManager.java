/*
 * Holds the activity and the running timeout timer of one pending reservation. onTimerFinished
 * clears the timer field before showing the expiry notice, so the manager no longer points at a
 * finished timer.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

/**
 * The pending bike reservation of a screen: when its pickup time runs out (TimeoutTimer), the user
 * is told the reservation was cancelled.
 */
public final class ReservationManager {

    public final FragmentActivity activity;
    public TimeoutTimer timer;

    public ReservationManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static void onTimerFinished(ReservationManager manager) {
        manager.timer = null;
        AndroidUtils.showReservationExpiredNotification(manager.activity);
    }
}
