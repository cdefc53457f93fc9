/*
 * Process-wide loader that fetches knight operation areas from the server, retries failed calls,
 * caches the answer in preferences and announces the areas through KnightAreaNotifier.
 * requestAreas posts the request. Its callback either stores the result, schedules another attempt
 * one second later, or falls back to the cached answer through CachedAreasTask on a background
 * thread. The fields requesting, retryCount and cacheKey are shared between these paths.
 */
package app.wellelor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;
import prefs.SpUtils;

public final class KnightAreaLoader {
    public static KnightAreaLoader instance;
    public static Context appContext;
    /**
     * Cache key from the last answer that had data; a non-empty key allows the cached fallback
     * after three failures.
     */
    public String cacheKey;
    /**
     * Last loaded areas, replaced by a server answer or by CachedAreasTask.
     */
    public List<WelleLorResponse.DataBean.AreaVosBean> areas;
    /**
     * Set while a request cycle runs and cleared when the cycle ends.
     */
    public boolean requesting;
    /**
     * Attempt number within the current cycle, from 1 to 3.
     */
    public int retryCount;
    /**
     * Set once any request has been made; nothing here clears it.
     */
    public boolean requested;

    public static synchronized KnightAreaLoader getInstance(Activity activity) {
        if (instance == null) {
            synchronized (KnightAreaLoader.class) {
                if (instance == null) {
                    KnightAreaLoader loader = new KnightAreaLoader();
                    loader.requesting = false;
                    loader.retryCount = 0;
                    loader.requested = false;
                    KnightAreaLoader.appContext = activity.getApplicationContext();
                    instance = loader;
                }
            }
        }
        return instance;
    }

    public final void requestAreas() {
        // A counter left at 3 starts a new cycle from 0, so each call is attempt 1, 2 or 3.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        requesting = true;
        requested = true;
        ApiRequest.postQuietly(appContext, "/bike/knight/search/operate/area", null,
                new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String msg) {
                        onEvent(code, msg);
                    }

                    @Override
                    public void onEvent(int code, String msg) {
                        // Error code 2112 skips the remaining retries and goes straight to the
                        // cached answer, even when no cache key is known.
                        if (code == 2112) {
                            requesting = false;
                            retryCount = 0;
                            startCachedTask(KnightAreaLoader.this);
                            return;
                        }
                        // Trace: attempts 1 and 2 fail and each posts a retry one second later;
                        // the third failure ends the cycle and uses the cache only when a key is
                        // known.
                        if (retryCount == 3) {
                            requesting = false;
                            retryCount = 0;
                            if (!TextUtils.isEmpty(cacheKey)) {
                                startCachedTask(KnightAreaLoader.this);
                            }
                        } else {
                            // new Handler() binds to the current thread's looper, so the thread
                            // running this callback must have one.
                            new Handler().postDelayed(
                                    KnightAreaLoader.this::requestAreas,
                                    1000L);
                        }
                    }

                    @Override
                    public void onResult(Object obj) {
                        WelleLorResponse response = (WelleLorResponse) obj;
                        // A null answer counts as a failure and follows the same retry rules as
                        // onEvent.
                        if (response != null) {
                            // An answer without data changes no state and is not retried.
                            if (response.getData() != null) {
                                requesting = false;
                                retryCount = 0;
                                // The key is saved even when the answer's area list is null.
                                cacheKey = response.getData().getCacheAreaKey();
                                SpUtils.saveString("KNIGHT_OPERATION_AREA_KEY", cacheKey);
                                if (CommonUtils.isCollectionEmpty(areas)) {
                                    areas = new ArrayList<>();
                                }
                                if (response.getData().getOperateAreaVos() != null) {
                                    areas = response.getData().getOperateAreaVos();
                                    // The whole answer is saved as JSON under the key that
                                    // CachedAreasTask reads, and observers then receive the new
                                    // list.
                                    SpUtils.saveString("KNIGHT_OPERATION_AREA", AppUtils.toJson(response));
                                    KnightAreaNotifier.getInstance().dispatchAreas(areas);
                                }
                            }
                        } else if (retryCount == 3) {
                            requesting = false;
                            retryCount = 0;
                            if (!TextUtils.isEmpty(cacheKey)) {
                                startCachedTask(KnightAreaLoader.this);
                            }
                        } else {
                            new Handler().postDelayed(
                                    KnightAreaLoader.this::requestAreas,
                                    1000L);
                        }
                    }
                }, WelleLorResponse.class);
    }

    /**
     * Runs the cached restore on a new thread; java.util.Observable notifies on the calling
     * thread, so KnightAreaNotifier observers are called off the main thread.
     */
    public static void startCachedTask(KnightAreaLoader loader) {
        new Thread(new CachedAreasTask(loader)).start();
    }
}
