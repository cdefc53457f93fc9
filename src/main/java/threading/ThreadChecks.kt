/*
 * check throws IllegalStateException when called off the main looper's thread; checkThread runs
 * the same test under a second name.
 */
package threading

import android.os.Looper

/** Guards for code that must run on the main thread. */
object ThreadChecks {

    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    @JvmStatic
    fun checkThread() = checkMainThread()
}
