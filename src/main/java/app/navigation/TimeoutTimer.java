/*
 * Counts down 5 seconds in 1-second ticks once started, doing nothing per tick; when it ends it
 * notifies the CountdownNotifier singleton and then calls ReservationManager.onTimerFinished with
 * its owner, in that order.
 */
package app.navigation;

import android.os.CountDownTimer;

import app.countdown.CountdownNotifier;

public final class TimeoutTimer extends CountDownTimer {
    public final ReservationManager owner;

    public TimeoutTimer(ReservationManager reservationManager) {
        super(5000L, 1000L);
        this.owner = reservationManager;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CountdownNotifier.Holder.instance.onCountdownFinished();
        ReservationManager.onTimerFinished(this.owner);
    }
}
