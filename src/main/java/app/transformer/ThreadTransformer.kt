/*
 * Adds optional subscribe and observe schedulers to a stream, usually through compose on a request
 * observable.
 */
package app.transformer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/** Subscribes upstream on [subscribeScheduler] and delivers on [observeScheduler]. */
class ThreadTransformer<T> : ObservableTransformer<T, T> {

    /**
     * When null, subscribeOn is left out, so this transformer does not move upstream work.
     */
    var subscribeScheduler: Scheduler? = null
    var observeScheduler: Scheduler? = null

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        var result = upstream
        subscribeScheduler?.let { result = result.subscribeOn(it) }
        // observeOn comes after subscribeOn, so it moves only downstream delivery; with both null
        // the upstream is returned unchanged.
        observeScheduler?.let { result = result.observeOn(it) }
        return result
    }
}
