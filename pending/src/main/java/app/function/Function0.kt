package app.function

import core.BaseFunction

/**
 * Zero-argument callable. R is covariant, so a Function0<String> can be used where a
 * Function0<Any> is expected.
 */
public interface Function0<out R> : BaseFunction<R> {
    public operator fun invoke(): R
}
