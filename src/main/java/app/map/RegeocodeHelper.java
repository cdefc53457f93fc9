/*
 * Process-wide helper that runs reverse geocoding through a lazily built GeocodeSearch and reports
 * the district code of the result. getGeocodeSearch creates the search object on first use and
 * registers this helper as its listener. onRegeocodeSearched then passes either the ad code with
 * true, or null with false, to the callback, which is cast to CallbackRouter. Forward geocoding
 * results are ignored.
 */
package app.map;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import app.callbacks.CallbackRouter;

public final class RegeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {
    public GeocodeSearch geocodeSearch;
    public Context context;
    public static volatile RegeocodeHelper instance;
    /**
     * Receives the results; while it is null, results are dropped.
     */
    public RegeocodeCallback callback;

    /**
     * Type with no methods; results go through CallbackRouter.onAdCodeResult after a cast.
     */
    public interface RegeocodeCallback {
    }

    /**
     * The application context of the first activity passed is stored as context, and later
     * arguments are ignored.
     */
    public static RegeocodeHelper getInstance(FragmentActivity activity) {
        // Double-checked locking creates a single instance, and the volatile field makes it
        // visible to other threads once it is published.
        if (instance == null) {
            synchronized (RegeocodeHelper.class) {
                if (instance == null) {
                    RegeocodeHelper helper = new RegeocodeHelper();
                    helper.context = activity.getApplicationContext();
                    instance = helper;
                }
            }
        }
        return instance;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {
    }

    /**
     * Returns null if construction throws AMapException; because the field stays null, the next
     * call tries again.
     */
    public GeocodeSearch getGeocodeSearch() {
        if (geocodeSearch == null) {
            try {
                geocodeSearch = new GeocodeSearch(context);
                geocodeSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        return geocodeSearch;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // Only errorCode 1000 counts as success; any other code reports null and false.
        if (errorCode == 1000) {
            // Success also needs an address with a formatted address; the ad code is passed as it
            // is, even if it is null.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                if (callback != null) {
                    String adCode = result.getRegeocodeAddress().getAdCode();
                    ((CallbackRouter) callback).onAdCodeResult(adCode, true);
                }
            } else {
                if (callback != null) {
                    ((CallbackRouter) callback).onAdCodeResult(null, false);
                }
            }
        } else {
            if (callback != null) {
                ((CallbackRouter) callback).onAdCodeResult(null, false);
            }
        }
    }
}
