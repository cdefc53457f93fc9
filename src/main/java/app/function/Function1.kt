/*
 * Declares a one-argument function type; invoke takes a P1 and returns R.
 */
package app.function


public interface Function1<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}
