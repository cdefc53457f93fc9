/*
 * Holds only the text, which stays public and mutable after construction.
 */
package toast;

/** One toast to show. */
public final class ToastMessage {

    public CharSequence text;

    public ToastMessage(CharSequence text) {
        this.text = text;
    }
}
