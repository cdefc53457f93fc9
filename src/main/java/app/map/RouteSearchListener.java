/*
 * Callback for ride and walk route searches; each method receives the error code, the path found,
 * and the start and end points.
 */
package app.map;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.WalkPath;

public interface RouteSearchListener {
    void onRideRouteSearched(int errorCode, RidePath ridePath, LatLonPoint start, LatLonPoint end);

    void onWalkRouteSearched(int errorCode, WalkPath walkPath, LatLonPoint start, LatLonPoint end);
}
