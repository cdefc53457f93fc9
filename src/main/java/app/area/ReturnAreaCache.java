/*
 * Fetches the return areas for the current car type from /bike/search/big/return/area/v2. It keeps
 * one list for bicycles and one for every other type, and persists each list with its cache key
 * through SpUtils. loadAreas is the entry point: it answers from memory when it can, otherwise it
 * calls requestAreas. requestAreas posts the request, retries one second apart until a third
 * attempt fails, and falls back to the stored copy through reloadInBackground. A successful
 * response replaces the list for its car type, is broadcast through AreaNotifier and is handed to
 * the last listener given to loadAreas.
 */
package app.area;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import callback.SelectionListener;
import app.net.ApiRequest;
import http.HttpCall;
import screen.ScreenUtils;
import prefs.SpUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.velnono.common.data.BikeTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查还车区域并缓存
 */
public final class ReturnAreaCache {

    public static ReturnAreaCache instance;
    /**
     * Application context from the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    public static Context appContext;
    /**
     * Key last returned by the server or read from SpUtils. It is sent back with each request, and
     * after failed attempts a non-empty key is needed before stored areas are loaded.
     */
    public String cacheAreaKey;
    public List<AreaResponse.DataBean.AreaVosBean> bigAreas;
    /**
     * True from sending a request until its success or final failure; loadAreas starts no new
     * request while it is set.
     */
    public boolean fetching = false;
    /**
     * Attempt number within the current round, 1 to 3 once a request has been sent.
     */
    public int retryCount = 0;
    /**
     * Set by the first request sent and never cleared in this class, so after that loadAreas
     * answers from memory whenever it has a list.
     */
    public boolean requestInFlight = false;
    /**
     * Listener from the latest loadAreas call; each call replaces it, so only the last caller
     * hears the network result.
     */
    public SelectionListener callback;
    /**
     * Car type of the last requestAreas call, compared with the current type to detect a switch.
     */
    public int carType;
    public List<AreaResponse.DataBean.AreaVosBean>
            bicycleAreas;
    /**
     * Handle of the latest request, disposed when the car type changes.
     */
    public HttpCall pendingRequest;

    /**
     * Holds the application context rather than the given one, so a passed Activity is not kept
     * alive by the singleton.
     */
    public static synchronized ReturnAreaCache getInstance(
            Context context) {
        if (instance == null) {
            synchronized (ReturnAreaCache.class) {
                if (instance == null) {
                    instance = new ReturnAreaCache();
                    appContext = context.getApplicationContext();
                }
            }
        }
        return instance;
    }

    /**
     * Delivers areas to callback.onSelected, either at once from memory or later from a successful
     * response. An operateAreaId below zero means no filtering.
     */
    public final void loadAreas(int operateAreaId,
                                SelectionListener callback) {
        this.callback = callback;
        // Serve from memory once a request was made or while no area code is known
        if (requestInFlight
                || TextUtils.isEmpty(ScreenUtils.adCode)) {
            if (currentAreas() != null) {
                if (operateAreaId < 0) {
                    callback.onSelected((List) currentAreas());
                } else {
                    // Keeps only areas with a matching operateAreaId. With ids 5, 7 and 5 and
                    // operateAreaId 5 the listener gets two entries; with no match it gets an
                    // empty list.
                    List<AreaResponse.DataBean.AreaVosBean>
                            filtered = new ArrayList<>();
                    for (AreaResponse.DataBean.AreaVosBean area : currentAreas()) {
                        if (operateAreaId == area.getOperateAreaId()) {
                            filtered.add(area);
                        }
                    }
                    callback.onSelected((List) filtered);
                }
            } else if (!fetching) {
                if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE
                        .getValue()) {
                    cacheAreaKey = SpUtils.getString("BICYCLE_RETURN_AREA_KEY");
                } else {
                    cacheAreaKey = SpUtils.getString("BIG_RETURN_AREA_KEY");
                }
                requestAreas();
            }
            return;
        }

        // With a known area code and no request made yet, this path always goes to the network,
        // even when a list is cached.
        if (!fetching) {
            if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE
                    .getValue()) {
                cacheAreaKey = SpUtils.getString("BICYCLE_RETURN_AREA_KEY");
            } else {
                cacheAreaKey = SpUtils.getString("BIG_RETURN_AREA_KEY");
            }
            requestAreas();
        }
    }

    /**
     * Refills the current car type's list on a new thread from the JSON stored by an earlier
     * successful response, and only when that list is still null. It notifies neither AreaNotifier
     * nor the callback.
     */
    public final void reloadInBackground() {
        new Thread(() -> {
            String localAreas;
            String areaKey;
            if (currentAreas() == null) {
                if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getValue()) {
                    areaKey = SpUtils.getString("BICYCLE_RETURN_AREA_KEY");
                    localAreas = SpUtils.getString("BICYCLE_BIG_RETURN_AREA");
                } else {
                    areaKey = SpUtils.getString("BIG_RETURN_AREA_KEY");
                    localAreas = SpUtils.getString("BIG_RETURN_AREA");
                }
                try {
                    // Any exception while parsing is caught and ignored, leaving the cache as it
                    // was.
                    AreaResponse response = AppUtils.from(localAreas, AreaResponse.class);

                    if (response != null && response.getData() != null) {
                        if (response.getData().getAreaVos() != null) {
                            if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getValue()) {
                                if (CommonUtils.isCollectionEmpty(bicycleAreas)) {
                                    bicycleAreas = new ArrayList<>();
                                }
                                bicycleAreas = response.getData().getAreaVos();
                            } else {
                                if (CommonUtils.isCollectionEmpty(bigAreas)) {
                                    bigAreas = new ArrayList<>();
                                }
                                bigAreas = response.getData().getAreaVos();
                            }
                            // Restores the state of a finished request and adopts the stored key
                            // that belongs to the loaded list.
                            fetching = false;
                            retryCount = 0;
                            cacheAreaKey = areaKey;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public final void requestAreas() {
        // Switching car type starts a fresh retry count and disposes the pending request made for
        // the old type.
        if (AppUtils.getCurrentCarType() != carType) {
            carType = AppUtils.getCurrentCarType();
            retryCount = 0;
            if (pendingRequest != null) {
                pendingRequest.dispose();
            }
        }

        // This area code value makes the method return before anything is sent or loaded, and
        // fetching is left as it was.
        if (!TextUtils.isEmpty(ScreenUtils.adCode)
                && TextUtils.equals(ScreenUtils.adCode, "-999999")) {
            return;
        }

        // Without an area code nothing is sent; the stored copy is loaded instead.
        if (TextUtils.isEmpty(ScreenUtils.adCode)) {
            reloadInBackground();
            return;
        }
        // The counter runs 1, 2, 3 per round, so a leftover 3 starts a new round at 1 rather than
        // 4.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        fetching = true;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
            params.put("adCode", ScreenUtils.adCode);
        }
        if (!TextUtils.isEmpty(cacheAreaKey)) {
            params.put("cacheAreaKey", cacheAreaKey);
        }
        params.put("carType", AppUtils.getCurrentCarType());
        requestInFlight = true;
        String url = "/bike/search/big/return/area/v2";
        pendingRequest = ApiRequest.postQuietly(appContext, url, params, new CommonUtils() {
            @Override
            public final void onVerbose(int code, String message) {
                onEvent(code, message);
            }

            @Override
            public final void onEvent(int code, String message) {
                // This code ends the round at once and loads the stored copy, even when the key is
                // empty.
                if (code == 2112) {
                    fetching = false;
                    retryCount = 0;
                    reloadInBackground();
                    return;
                }
                // A failure on the third attempt stops and resets the round. Otherwise another
                // attempt follows; failures at attempts 1 and 2 schedule attempts 2 and 3.
                if (retryCount == 3) {
                    fetching = false;
                    retryCount = 0;
                    if (!TextUtils.isEmpty(cacheAreaKey)) {
                        reloadInBackground();
                    }
                } else {
                    // new Handler() binds to the calling thread's Looper, so this callback must
                    // run on a thread that has one.
                    new Handler().postDelayed(() -> requestAreas(), 1000L);
                }
            }

            @Override
            public final void onResult(Object result) {
                AreaResponse response = (AreaResponse) result;
                // Any response with data counts as success and ends the round, even when areaVos
                // is null.
                if (response != null && response.getData() != null) {
                    if (response.getData() != null) {
                        fetching = false;
                        retryCount = 0;
                        cacheAreaKey = response.getData().getCacheAreaKey();

                        // The list is chosen by the response's carType, not the current type, so a
                        // response for another type fills that type's list and prefs key.
                        if (response.getData().getCarType() == BikeTypeEnum.BICYCLE.getValue()) {
                            SpUtils.putString("BICYCLE_RETURN_AREA_KEY", cacheAreaKey);
                            if (CommonUtils.isCollectionEmpty(bicycleAreas)) {
                                bicycleAreas = new ArrayList<>();
                            }
                            // Only a non-null list replaces memory, is stored as the whole
                            // response JSON that reloadInBackground parses, and is broadcast.
                            if (response.getData().getAreaVos() != null) {
                                bicycleAreas = response.getData().getAreaVos();
                                SpUtils.putString("BICYCLE_BIG_RETURN_AREA", AppUtils.toJsonString(response));
                                AreaNotifier.getInstance().notifyAreas(bicycleAreas);
                            }
                        } else {
                            SpUtils.putString("BIG_RETURN_AREA_KEY", cacheAreaKey);
                            if (CommonUtils.isCollectionEmpty(bigAreas)) {
                                bigAreas = new ArrayList<>();
                            }
                            if (response.getData().getAreaVos() != null) {
                                bigAreas = response.getData().getAreaVos();
                                SpUtils.putString("BIG_RETURN_AREA", AppUtils.toJsonString(response));
                                AreaNotifier.getInstance().notifyAreas(bigAreas);
                            }
                        }

                        // The listener gets the current type's full list, unfiltered by any
                        // operateAreaId given to loadAreas; it can be null when areaVos was null
                        // and nothing was cached.
                        if (callback != null) {
                            callback.onSelected((List) currentAreas());
                        }
                    }
                } else {
                    // No response, or one without data, counts as a failed attempt under the same
                    // three-attempt rule.
                    if (retryCount == 3) {
                        fetching = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            reloadInBackground();
                        }
                    } else {
                        new Handler().postDelayed(() -> requestAreas(), 1000L);
                    }
                }
            }
        }, AreaResponse.class);
    }

    /**
     * Returns the bicycle list for the bicycle type and the other list for every other type;
     * either may be null.
     */
    public final List<AreaResponse.DataBean.AreaVosBean>
    currentAreas() {
        if (AppUtils.getCurrentCarType() == BikeTypeEnum.BICYCLE.getValue()) {
            return bicycleAreas;
        }
        return bigAreas;
    }
}
