/*
 * Both methods are empty defaults, so an implementer overrides only the one it needs.
 */
package callbacks;

/** Receives a value picked in a dialog: a pay type, or the bike (type and Bluetooth address). */
public interface OnValueListener {

    default void onEvent(Object value) {
    }

    default void onBikeSelected(int type, String bleAddress) {
    }
}
