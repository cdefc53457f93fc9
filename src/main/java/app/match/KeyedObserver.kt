package app.match

/**
 * Joins Callback and Function under one result type R.
 */
interface KeyedObserver<R> : Callback<R>, Function<R>
