/*
 * Returns RxAndroid's main-thread scheduler, so request results and errors arrive on the thread
 * that may touch views.
 */
package app.rx.android

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler request results and errors are delivered on: the main thread. */
object ErrorHandlerFactory {
    @JvmStatic
    fun create(): Scheduler = AndroidSchedulers.mainThread()
}
