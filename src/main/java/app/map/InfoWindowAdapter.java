/*
 * Supplies the view for a marker's info window and is told when that window is dismissed.
 */
package app.map;

import android.view.View;

import com.amap.api.maps.model.Marker;

public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    void onDismiss();
}
