package app.match

/**
 * Marks an object that supplies values of type V.
 */
interface Source<V>
