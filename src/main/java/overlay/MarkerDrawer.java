/*
 * Builds map marker options and a bounding box from the PoiItemMi list in poiItems. Each item
 * supplies its position, title and icon resource. Callers fill poiItems, map and activity
 * directly, since every field is public.
 */
package overlay;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.map.miinterface.PoiItemMi;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers for a list of points (the trip's start and end): each point's title is the marker
 * title and its index is the marker's icon resource.
 */
public class MarkerDrawer {
    public ArrayList<Marker> markers = new ArrayList<>();
    public AMap map;
    public List<PoiItemMi> poiItems = new ArrayList<>();
    public FragmentActivity activity;

    /**
     * index must lie within poiItems, or List.get throws IndexOutOfBoundsException.
     */
    public MarkerOptions getMarkerOptions(int index) {
        PoiItemMi item = poiItems.get(index);
        LatLonPoint point = item.getLatLonPoint();
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .title(item.getTitle());
        // Android never uses 0 as a resource id, so an index of 0 leaves the map library's default
        // marker icon in place.
        if (item.getIndex() != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(item.getIndex()));
        }
        return options;
    }

    /** The bounds of all points. */
    public LatLngBounds getLatLngBounds() {
        // Every point is added to the builder, so the resulting bounds contain all points.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiItemMi item : poiItems) {
            LatLonPoint point = item.getLatLonPoint();
            builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return builder.build();
    }
}
