/*
 * Turns any upstream Throwable into an error Observable carrying
 * ExceptionHandler.handleException's result.
 */
package com.velnono.network.errorhandler

import io.reactivex.Observable
import io.reactivex.functions.Function

class ThrowableErrorMapper<T> : Function<Throwable, Observable<T>> {
    override fun apply(throwable: Throwable): Observable<T> =
        Observable.error(ExceptionHandler.handleException(throwable))
}
