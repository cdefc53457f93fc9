/*
 * Process-wide loader for operation areas, kept in two lists by car type: bicycle and all others.
 * getAreas answers from memory once a request has been made, optionally filtering by operate area
 * id, and otherwise starts a request. requestAreas picks the knight or regular endpoint and posts
 * it with up to three attempts one second apart. It saves the answer and its cache key per car
 * type in preferences and announces the areas through AreaNotifier. startRequestThread restores
 * the stored answer on a background thread as the fallback path.
 */
package app.wellelor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;
import com.velnono.common.data.BikeTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.navigation.ResourceUtils;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;
import http.HttpCall;
import app.selection.AreaListListener;
import screen.ScreenUtils;
import prefs.SpUtils;

public final class WelleLorLoader {
    public static WelleLorLoader instance;
    /**
     * Application context from the first activity, used for every request.
     */
    public static Context appContext;
    /**
     * Cache key last read from preferences or returned by the server; it is sent as cacheAreaKey.
     */
    public String cacheKey;
    /**
     * Areas for car types other than bicycle.
     */
    public List<WelleLorResponse.DataBean.AreaVosBean> areas;
    /**
     * Areas for the bicycle car type.
     */
    public List<WelleLorResponse.DataBean.AreaVosBean> bicycleAreas;
    public boolean requesting;
    /**
     * Attempt number within the current cycle, from 1 to 3.
     */
    public int retryCount;
    public boolean requested;
    /**
     * Car type of the last regular request; when it changes, the retry count is reset and the
     * previous request handle is disposed.
     */
    public int carType;
    /**
     * Handle of the last posted request.
     */
    public HttpCall disposable;

    public static synchronized WelleLorLoader getInstance(Activity activity) {
        if (instance == null) {
            synchronized (WelleLorLoader.class) {
                if (instance == null) {
                    WelleLorLoader loader = new WelleLorLoader();
                    loader.requesting = false;
                    loader.retryCount = 0;
                    loader.requested = false;
                    WelleLorLoader.appContext = activity.getApplicationContext();
                    instance = loader;
                }
            }
        }
        return instance;
    }

    /**
     * Calls back with the areas for the current car type: all of them when type is negative, or
     * only those whose operate area id equals type. When it starts a load instead, it returns
     * without calling back.
     */
    public void getAreas(int type, AreaListListener callback) {
        // Only calls made before any request, and with a known adCode, take this path; later calls
        // read from memory.
        if (!requested && !TextUtils.isEmpty(ScreenUtils.adCode)) {
            if (!requesting) {
                if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode()) {
                    // The stored key for the current car type is sent by requestAreas as
                    // cacheAreaKey.
                    cacheKey = SpUtils.getString("BICYCLE_OPERATION_AREA_KEY");
                } else {
                    cacheKey = SpUtils.getString("OPERATION_AREA_KEY");
                }
                requestAreas();
            }
            return;
        }
        List<WelleLorResponse.DataBean.AreaVosBean> allAreas;
        if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode()) {
            allAreas = bicycleAreas;
        } else {
            allAreas = areas;
        }
        if (allAreas != null) {
            // A negative type means no filter, so the whole list is passed.
            if (type < 0) {
                if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode()) {
                    callback.onSelected((List) bicycleAreas);
                } else {
                    callback.onSelected((List) areas);
                }
                return;
            }
            // Example: type 5 with areas whose ids are 5, 7 and 5 passes the two areas with id 5.
            ArrayList<WelleLorResponse.DataBean.AreaVosBean> filtered = new ArrayList<>();
            if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode()) {
                for (WelleLorResponse.DataBean.AreaVosBean area : bicycleAreas) {
                    if (type == area.getOperateAreaId()) {
                        filtered.add(area);
                    }
                }
            } else {
                for (WelleLorResponse.DataBean.AreaVosBean area : areas) {
                    if (type == area.getOperateAreaId()) {
                        filtered.add(area);
                    }
                }
            }
            callback.onSelected((List) filtered);
        } else if (!requesting) {
            if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode()) {
                cacheKey = SpUtils.getString("BICYCLE_OPERATION_AREA_KEY");
            } else {
                cacheKey = SpUtils.getString("OPERATION_AREA_KEY");
            }
            requestAreas();
        }
    }

    /**
     * Builds and posts one attempt. Knight mode uses the knight endpoint with no parameters.
     * Otherwise the request carries adCode, cacheAreaKey when known, and carType; it returns early
     * for the adCode value -999999 and falls back to stored areas when adCode is empty.
     */
    public final void requestAreas() {
        String url;
        HashMap<String, Object> params = new HashMap<>();
        boolean knight = ResourceUtils.isKnightMode();
        if (knight) {
            url = "/bike/knight/search/operate/area";
        } else {
            // A car type switch restarts the retry count and disposes the previous request handle.
            if (AppUtils.getCurrentCarType() != carType) {
                carType = AppUtils.getCurrentCarType();
                retryCount = 0;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            // The adCode -999999 stops here, with no request and no change to the retry state.
            if (!TextUtils.isEmpty(ScreenUtils.adCode) && TextUtils.equals(ScreenUtils.adCode, "-999999")) {
                return;
            }
            // An unknown adCode restores stored areas instead of asking the server.
            if (TextUtils.isEmpty(ScreenUtils.adCode)) {
                startRequestThread();
                return;
            }
            if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
                params.put("adCode", ScreenUtils.adCode);
            }
            if (!TextUtils.isEmpty(cacheKey)) {
                params.put("cacheAreaKey", cacheKey);
            }
            params.put("carType", AppUtils.getCurrentCarType());
            url = "/bike/search/operate/area/v2";
        }
        // Each cycle makes at most three attempts: the counter goes 1, 2, 3 and returns to 0 when
        // the cycle ends or a new one starts.
        if (retryCount == 3) {
            retryCount = 0;
        }
        ++retryCount;
        requesting = true;
        requested = true;
        // The handle is kept so that a later car type change can dispose it.
        disposable = ApiRequest.postQuietly(appContext, url, params,
                new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String msg) {
                        onEvent(code, msg);
                    }

                    @Override
                    public void onEvent(int code, String msg) {
                        // Error code 2112 ends the cycle and restores the stored areas right away.
                        if (code == 2112) {
                            requesting = false;
                            retryCount = 0;
                            startRequestThread();
                            return;
                        }
                        // The third failed attempt ends the cycle; stored areas are restored only
                        // when a cache key is known, and otherwise nothing is dispatched.
                        if (retryCount == 3) {
                            requesting = false;
                            retryCount = 0;
                            if (!TextUtils.isEmpty(cacheKey)) {
                                startRequestThread();
                            }
                        } else {
                            // The retry calls requestAreas again, which re-reads knight mode,
                            // adCode and car type, so it can go to another endpoint or car type.
                            // The Handler needs a looper on this thread.
                            new Handler().postDelayed(
                                    WelleLorLoader.this::requestAreas,
                                    1000L);
                        }
                    }

                    @Override
                    public void onResult(Object obj) {
                        WelleLorResponse response = (WelleLorResponse) obj;
                        if (response != null) {
                            // Data resets the cycle. The answer's own carType, not the current
                            // one, decides which list and preference keys the answer goes to.
                            if (response.getData() != null) {
                                requesting = false;
                                retryCount = 0;
                                cacheKey = response.getData().getCacheAreaKey();
                                if (response.getData().getCarType() == BikeTypeEnum.BICYCLE.getCode()) {
                                    // The key is stored even when the area list is null.
                                    SpUtils.putString("BICYCLE_OPERATION_AREA_KEY", cacheKey);
                                    if (CommonUtils.isCollectionEmpty(bicycleAreas)) {
                                        bicycleAreas = new ArrayList<>();
                                    }
                                    if (response.getData().getOperateAreaVos() != null) {
                                        bicycleAreas = response.getData().getOperateAreaVos();
                                        // The full answer is stored as JSON so startRequestThread
                                        // can rebuild the list later.
                                        SpUtils.putString("BICYCLE_OPERATION_AREA", AppUtils.toJson(response));
                                        AreaNotifier.getInstance().dispatchAreas(bicycleAreas);
                                    }
                                } else {
                                    SpUtils.putString("OPERATION_AREA_KEY", cacheKey);
                                    if (CommonUtils.isCollectionEmpty(areas)) {
                                        areas = new ArrayList<>();
                                    }
                                    if (response.getData().getOperateAreaVos() != null) {
                                        areas = response.getData().getOperateAreaVos();
                                        SpUtils.putString("OPERATION_AREA", AppUtils.toJson(response));
                                        AreaNotifier.getInstance().dispatchAreas(areas);
                                    }
                                }
                            }
                        } else if (retryCount == 3) {
                            requesting = false;
                            retryCount = 0;
                            if (!TextUtils.isEmpty(cacheKey)) {
                                startRequestThread();
                            }
                        } else {
                            new Handler().postDelayed(
                                    WelleLorLoader.this::requestAreas,
                                    1000L);
                        }
                    }
                }, WelleLorResponse.class);
    }

    /**
     * Runs on a new thread, so AreaNotifier observers are called off the main thread; the car type
     * is read when the thread runs, not when it is started.
     */
    public final void startRequestThread() {
        new Thread(() -> {
            // Restores the areas of the current car type from the last stored answer and
            // dispatches them; with nothing stored, the current list is dispatched.
            boolean bicycle = AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getCode();
            String stored = SpUtils.getString(bicycle ? "BICYCLE_OPERATION_AREA" : "OPERATION_AREA");
            if (!TextUtils.isEmpty(stored)) {
                WelleLorResponse response = AppUtils.fromJson(stored, WelleLorResponse.class);
                // A stored answer that fails to parse, or has no area list, leaves the in-memory
                // list unchanged.
                if (response != null && response.getData() != null && response.getData().getOperateAreaVos() != null) {
                    if (bicycle) {
                        bicycleAreas = response.getData().getOperateAreaVos();
                    } else {
                        areas = response.getData().getOperateAreaVos();
                    }
                }
            }
            if (bicycle) {
                if (bicycleAreas == null) {
                    bicycleAreas = new ArrayList<>();
                }
                AreaNotifier.getInstance().dispatchAreas(bicycleAreas);
            } else {
                if (areas == null) {
                    areas = new ArrayList<>();
                }
                AreaNotifier.getInstance().dispatchAreas(areas);
            }
        }).start();
    }
}
