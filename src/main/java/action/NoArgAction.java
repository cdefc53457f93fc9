/*
 * A single-method callback that takes nothing and returns nothing, so Kotlin and Java lambdas can
 * stand in for it.
 */
package action;

/** An action without arguments or result. */
public interface NoArgAction {
    void call();
}
