/*
 * Wraps an RxJava Disposable and forwards both dispose and isDisposed to it; the class is open for
 * subclassing.
 */
package http

import io.reactivex.disposables.Disposable

/** A request in flight; disposing it drops its result. */
open class HttpCall(private val disposable: Disposable) : Disposable {

    override fun dispose() {
        disposable.dispose()
    }

    override fun isDisposed(): Boolean = disposable.isDisposed
}
