/*
 * requestAreas sends the ad code and the last cache key to the service-area endpoint. A reply with
 * data updates the key in memory and in storage, and a reply that also has areas replaces areas
 * and passes them to KnightStationObservable. Failures and empty replies only clear requesting, so
 * areas keeps its last list.
 */
package app.region;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.util.CommonUtils;
import prefs.SpUtils;
import screen.ScreenUtils;
import station.KnightStationObservable;

/**
 * Singleton holding the knight service areas. The cache key of the last answer is kept under
 * KNIGHT_SERVICE_KEY and sent back as cachedData.
 */
public final class ServiceAreaCache {
    public static ServiceAreaCache instance;
    public static Context appContext;
    public String cachedData;
    public List<AreaResponse.DataBean.AreaVosBean> areas;
    public boolean requesting;
    /**
     * Set on the first requestAreas call and never cleared here, so it tells whether a request was
     * ever made.
     */
    public boolean requested;

    /**
     * Only the application context of the first activity passed is kept.
     */
    public static synchronized ServiceAreaCache getInstance(Activity activity) {
        if (instance == null) {
            instance = new ServiceAreaCache();
            appContext = activity.getApplicationContext();
        }
        return instance;
    }

    public void requestAreas() {
        // The method sends a request on every call; callers decide from requesting and requested
        // whether to call it.
        requesting = true;
        requested = true;
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
            params.put("adCode", ScreenUtils.adCode);
        }
        if (!TextUtils.isEmpty(cachedData)) {
            params.put("cacheAreaKey", cachedData);
        }
        ApiRequest.postQuietly(appContext, "/bike/search/service/area/v2", params, new CommonUtils() {
            @Override
            public void onVerbose(int code, String msg) {
                onEvent(code, msg);
            }

            @Override
            public void onEvent(int code, String msg) {
                requesting = false;
            }

            @Override
            public void onResult(Object obj) {
                requesting = false;
                AreaResponse response = (AreaResponse) obj;
                if (response == null || response.getData() == null) {
                    return;
                }
                // The key is stored even when the reply has no areas, so the next request sends
                // it.
                cachedData = response.getData().getCacheAreaKey();
                SpUtils.putString("KNIGHT_SERVICE_KEY", cachedData);
                if (response.getData().getAreaVos() != null) {
                    areas = response.getData().getAreaVos();
                    // Listeners get the same list instance that areas holds.
                    KnightStationObservable.getInstance().dispatchAreas(areas);
                }
            }
        }, AreaResponse.class);
    }
}
