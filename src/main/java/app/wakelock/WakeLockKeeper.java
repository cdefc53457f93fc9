/*
 * Keeps the screen on and bright for a limited time. acquireSystemWakeLock gets the power service,
 * acquires a new screen-bright lock, stores it in a static field shared by all instances and posts
 * a ReleaseTask to the main thread after timeoutMillis. releaseSystemWakeLock releases whatever
 * lock the static field holds and drops the service reference, so a later timed task finds the
 * lock no longer held and does nothing.
 */
package app.wakelock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public final class WakeLockKeeper {
  public static PowerManager.WakeLock wakeLock = null;
  public int timeoutMillis = 60 * 1000;
  public PowerManager powerManager;
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Releases the wake lock after the timeout if it is still held.
   */
  public static final class ReleaseTask implements Runnable {
    public WeakReference<PowerManager.WakeLock> wakeLockRef;

    @Override
    public final void run() {
      var ref = this.wakeLockRef;
      // The isHeld check keeps the task from releasing a lock that releaseSystemWakeLock already
      // released; a collected reference also skips the release.
      if ((ref.get() != null) && (ref.get().isHeld())) ref.get().release();
    }
  }

  public WakeLockKeeper() {
    // Replaces the field default of 60 000 ms, so each instance actually times out after 120 000
    // ms.
    this.timeoutMillis = 2 * 60 * 1000;
  }

  public final void acquireSystemWakeLock(final Context context) {
    var powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    this.powerManager = powerManager;

    if (powerManager != null) {
      final var wakeLock = powerManager
          .newWakeLock(
              PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                  | PowerManager.ON_AFTER_RELEASE,
              "cameraFace");
      WakeLockKeeper.wakeLock = wakeLock;
      wakeLock.acquire();
      final var handler = this.handler;
      final var task = new ReleaseTask();
      task.wakeLockRef = new WeakReference<>(wakeLock);
      handler.postDelayed(task, this.timeoutMillis);
    }
  }

  public final void releaseSystemWakeLock() {
    final PowerManager.WakeLock wakeLock = WakeLockKeeper.wakeLock;
    if ((wakeLock != null) && (wakeLock.isHeld())) {
      wakeLock.release();
      WakeLockKeeper.wakeLock = null;
    }

    if (this.powerManager != null) this.powerManager = null;
  }
}
