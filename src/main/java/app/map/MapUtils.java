/*
 * Static helpers that turn a search-service LatLonPoint into a map LatLng and build a marker
 * bitmap descriptor from a drawable resource id.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.base.App;

public final class MapUtils {
    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static BitmapDescriptor getBitmapDescriptor(int resId) {
        // Decodes the bitmap through the resources of App.instance2, so that instance must already
        // be set.
        Bitmap bv = BitmapFactory.decodeResource(App.instance2.getResources(), resId);
        return BitmapDescriptorFactory.fromBitmap(bv);
    }
}
