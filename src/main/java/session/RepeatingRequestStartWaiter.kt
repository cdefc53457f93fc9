/*
 * Holds only a nullable completer, null until set; nothing here completes or clears it.
 */
package session

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Waits for the repeating capture request to start; [completer] is completed when it has. */
class RepeatingRequestStartWaiter {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
