/*
 * Keeps the polylines and endpoint markers added for one route so that they can all be taken off
 * the map together.
 */
package overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/** A route drawn on the map as polylines plus endpoint markers; removeFromMap clears it. */
public class RouteDrawer {
    public AMap map;
    public List<Polyline> polylines = new ArrayList<>();
    public List<Marker> endpointMarkers = new ArrayList<>();

    /**
     * Each polyline and marker is removed from the map, and then both lists are cleared. A second
     * call therefore does nothing, and the next drawing starts from empty lists.
     */
    public void removeFromMap() {
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
        for (Marker marker : endpointMarkers) {
            marker.remove();
        }
        endpointMarkers.clear();
    }
}
