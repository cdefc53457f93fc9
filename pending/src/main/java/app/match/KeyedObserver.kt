package app.match

/**
 * Joins Callback and fg.a_2 under one result type R.
 */
interface KeyedObserver<R> : Callback<R>, fg.a_2<R>
