/*
 * Only groups the two map callback interfaces. The private constructor keeps it from being
 * instantiated, so callers refer to MapCallbacks.LocationBackCallback and
 * MapCallbacks.AnimatorCallback.
 */
package com.dalribex.mebikeapp.map;

import com.velnono.common.map.LocationConfig;

/**
 * Callbacks of GDMapView that have no counterpart among the app.map listeners.
 */
public final class MapCallbacks {

    private MapCallbacks() {
    }

    /**
     * Told each location fix the map shows, or the reason a fix failed.
     */
    public interface LocationBackCallback {
        void onLocationBack(LocationConfig config);

        void onLocationMessage(String message);
    }

    /**
     * Set on the map by screens that animate markers; the map keeps it without calling it.
     */
    public interface AnimatorCallback {
    }
}
