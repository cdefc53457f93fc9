package app.observer

import io.reactivex.functions.Consumer

/** Receives an event of a request stream (its error, for the request callbacks). */
interface EventObserver : Consumer<Any?>
