package app.match

/**
 * Marks an object that is called back with a result of type R.
 */
interface Callback<R>
