/*
 * Turns the orientation sensor's azimuth into a marker rotation. Each event is corrected for
 * display rotation, wrapped into the -180 to 180 range and applied as 360 minus the azimuth.
 * Updates are throttled to one per 100 ms and to changes of 3 degrees or more. The context field
 * must be set before events arrive.
 */
package app.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public final class MarkerRotationSensorListener implements SensorEventListener {

    public Context context;
    /**
     * Last applied azimuth, used as the baseline for the 3-degree check.
     */
    public float lastAzimuth;
    public long lastUpdateTime;
    public Marker marker;
    public Sensor sensor;
    public SensorManager sensorManager;

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Marker marker = this.marker;
        // lastUpdateTime starts at 0, so the first event passes the 100 ms check.
        if (marker != null && !marker.isRemoved() && System.currentTimeMillis() - this.lastUpdateTime >= 100) {
            // Type 3 is Sensor.TYPE_ORIENTATION, whose values[0] is the azimuth in degrees.
            if (sensorEvent.sensor.getType() == 3) {
                float degrees = sensorEvent.values[0];
                WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                // Compensate the azimuth for the display rotation
                switch (windowManager.getDefaultDisplay().getRotation()) {
                    case 1:
                        degrees += 90;
                        break;
                    case 2:
                        degrees += 180;
                        break;
                    case 3:
                        degrees += -90;
                        break;
                }
                // Example: azimuth 300 at rotation 1 becomes 390, then 30, so the marker angle is
                // 330. Azimuth 250 at rotation 0 becomes -110 and gives an angle of 470.
                float degrees2 = degrees % 360.0f;
                if (degrees2 > 180.0f) {
                    degrees2 -= 360.0f;
                } else if (degrees2 < -180.0f) {
                    degrees2 += 360.0f;
                }
                if (!(Math.abs(this.lastAzimuth - degrees2) < 3.0f)) {
                    // NaN fails the 3-degree comparison, so it reaches this branch and is stored
                    // as 0.
                    if (Float.isNaN(degrees2)) {
                        degrees2 = 0.0f;
                    }
                    this.lastAzimuth = degrees2;
                    Marker marker2 = this.marker;
                    if (marker2 != null) {
                        marker2.setRotateAngle(360.0f - degrees2);
                    }
                    this.lastUpdateTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
