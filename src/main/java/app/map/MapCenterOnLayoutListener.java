/*
 * One-shot global-layout listener that sets the map's center point to the middle of the view once
 * the view has been laid out.
 */
package app.map;

import android.view.ViewTreeObserver;

import com.dalribex.mebikeapp.map.GDMapView;

public final class MapCenterOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GDMapView mapView;

    public MapCenterOnLayoutListener(GDMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onGlobalLayout() {
        GDMapView mapView = this.mapView;
        try {
            int width = mapView.getWidth() / 2;
            int height = mapView.getHeight() / 2;
            mapView.getMap().setPointToCenter(width, height);
            // The listener unregisters only after a successful call; if an earlier call throws, it
            // stays registered and tries again on the next layout pass.
            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
