package app.rx

import io.reactivex.Observable

/** The stream of one request's parsed reply. */
typealias ApiObservable<T> = Observable<T>
