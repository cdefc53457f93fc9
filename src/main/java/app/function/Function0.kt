/*
 * Declares a function type taking no arguments whose invoke returns R.
 */
package app.function


public interface Function0<out R> : Function<R> {
    public operator fun invoke(): R
}
