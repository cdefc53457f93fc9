// Stand-in for AMap's route search (served, but it asks AMap's route service over the network,
// which does not exist under Robolectric). Only the members the app calls. A search answers on the
// main looper with no route (code 1802, no result), as a device without that service would,
// unless a caller set a walk or ride result with answer(); that result is then given with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
    private static WalkRouteResult walkResult;
    private static RideRouteResult rideResult;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    /** Sets the results later searches get (null: no route). */
    public static synchronized void answer(WalkRouteResult walk, RideRouteResult ride) {
        walkResult = walk;
        rideResult = ride;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query is ignored: every walk search gets the same preset result whatever its start and
     * end, whereas the real search routes between the query's points.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final WalkRouteResult result = walkResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onWalkRouteSearched(result, result == null ? 1802 : 1000);
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final RideRouteResult result = rideResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRideRouteSearched(result, result == null ? 1802 : 1000);
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
