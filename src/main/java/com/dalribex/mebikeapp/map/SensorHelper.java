/*
 * Configures one MarkerRotationSensorListener and switches it on and off. The constructor gives it
 * the context, the sensor manager and the orientation sensor, start and stop register and
 * unregister it, and the marker it turns can be set or swapped at any time. Calls should be paired
 * as start, then stop, for example with the screen's resume and pause.
 */
package com.dalribex.mebikeapp.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

import app.map.MarkerRotationSensorListener;

/**
 * Turns one marker (the user's location arrow) with the device heading once started.
 */
public class SensorHelper {

    private final MarkerRotationSensorListener listener = new MarkerRotationSensorListener();

    public SensorHelper(Context context) {
        listener.context = context;
        // A null sensor manager leaves the sensor unset, and then start and stop both do nothing.
        listener.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (listener.sensorManager != null) {
            listener.sensor = listener.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    /**
     * Starts listening; a device without an orientation sensor leaves the marker unturned.
     */
    public void start() {
        if (listener.sensorManager != null && listener.sensor != null) {
            // The UI delay sets the update rate for turning the marker.
            listener.sensorManager.registerListener(listener, listener.sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Stops listening; start() may be called again later.
     */
    public void stop() {
        if (listener.sensorManager != null) {
            // Unregistering drops every sensor this listener was registered for, so a second start
            // after stop registers it again.
            listener.sensorManager.unregisterListener(listener);
        }
    }

    public Marker getMarker() {
        return listener.marker;
    }

    public void setMarker(Marker marker) {
        listener.marker = marker;
    }
}
