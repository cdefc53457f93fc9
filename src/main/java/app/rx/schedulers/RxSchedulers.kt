/*
 * Hands out RxJava's shared io scheduler, read again on each access, for work off the main thread.
 */
package app.rx.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler requests run on. */
object RxSchedulers {
    @JvmStatic
    val worker: Scheduler
        get() = Schedulers.io()
}
