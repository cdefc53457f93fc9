package toaststyle;

/** Marks a class whose toasts are not traced back to a caller in debug builds. */
public interface ToastSafeMarker {
}
