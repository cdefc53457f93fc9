/*
 * Single-method callback that receives a location configuration when the location changes.
 */
package app.map;

import com.velnono.common.map.LocationConfig;

public interface LocationChangeListener {
    void onLocationChanged(LocationConfig locationConfig);
}
