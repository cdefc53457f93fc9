/*
 * A single no-argument callback for a dialog's disappearance, kept apart from its confirmation.
 */
package listener;

/** Told when a dialog has gone. */
public interface DismissListener {
    void onDismiss();
}
