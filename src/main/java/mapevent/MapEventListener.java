/*
 * Every method has an empty default body, so a listener overrides only the route or marker events
 * it needs.
 */
package mapevent;

import com.amap.api.maps.model.Marker;

/** Told when a walking route on the map is ready and when it has been drawn. */
public interface MapEventListener {

    default void onRouteReady() {
    }

    default void onRouteDrawn() {
    }

    default void onMarkerSelected(Marker marker) {
    }

    default void onMarkerDeselected(Marker marker) {
    }

    default void onInfoWindowClick(Marker marker) {
    }
}
