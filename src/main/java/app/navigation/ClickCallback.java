/*
 * Implemented by the owner of a text; KeywordClickSpan calls it with its index.
 */
package app.navigation;

/** Told which of several clickable words was tapped (its index). */
public interface ClickCallback {
    void onClick(int type);
}
