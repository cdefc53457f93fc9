/*
 * Both methods do nothing by default; BusinessAreaCache delivers its filtered areas through
 * onSelected.
 */
package callback;

import java.util.List;

/** Receives the areas a loader picked for the current operate area. */
public interface SelectionListener {

    default void onSelected(List<Object> list) {
    }

    default void onAreasLoaded(List<?> areas) {
    }
}
