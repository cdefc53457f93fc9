/*
 * Keeps one list of no-return areas for the whole app and answers area requests from it. Each
 * loadAreas call records its callback and operate area id, then answers at once from areaList, or
 * starts a single post when nothing is loaded and none is in flight. The reply stores the list and
 * answers whichever callback and id were recorded last. A failed or empty reply only clears the
 * requesting flag, so the next call posts again. getInstance must run first, because the post uses
 * the context it stores.
 */
package app.fence;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;
import callback.SelectionListener;
import screen.ScreenUtils;

/**
 * Singleton holding the no-return (fence) areas of the current car type. Areas are requested
 * once; later calls answer from memory.
 */
public final class OrderListenerRegistry {
    /**
     * Created lazily by getInstance.
     */
    public static OrderListenerRegistry instance;
    /**
     * Application context, set only when the instance is created, so the post never holds an
     * activity.
     */
    public static Context appContext;
    public List<AreaResponse.DataBean.AreaVosBean> areaList;
    /**
     * True while the post is in flight; overlapping calls then only replace callback and
     * operateAreaId.
     */
    public boolean requesting;
    public SelectionListener callback;
    public int operateAreaId = -1;

    /**
     * Synchronized on the class, so two threads cannot create two instances; the context of later
     * calls is ignored.
     */
    public static synchronized OrderListenerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new OrderListenerRegistry();
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public static OrderListenerRegistry get(Context context) {
        return getInstance(context);
    }

    public void request(int operateAreaId, SelectionListener callback) {
        loadAreas(operateAreaId, callback);
    }

    /**
     * A negative operateAreaId delivers every area; any other value only the areas of that
     * operate area. With nothing loaded yet, the answer goes later to the latest callback, for the
     * latest request's operateAreaId.
     */
    public void loadAreas(int operateAreaId, SelectionListener callback) {
        // Stored before the checks, so a pending reply goes to the newest caller: load(5, A) then
        // load(7, B) during the post gives B the areas of 7, and A gets nothing.
        this.callback = callback;
        this.operateAreaId = operateAreaId;
        if (areaList != null) {
            callback.onSelected((List) filter(operateAreaId));
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(ScreenUtils.adCode)) {
            params.put("adCode", ScreenUtils.adCode);
        }
        params.put("carType", AppUtils.currentBikeType);
        ApiRequest.postQuietly(appContext, "/bike/search/near/forbid/return/area", params, new CommonUtils() {
            @Override
            public void onVerbose(int code, String msg) {
                // Both failure paths end in onEvent, which clears the flag.
                onEvent(code, msg);
            }

            @Override
            public void onEvent(int code, String msg) {
                // areaList stays null and the waiting callback is not called; the next loadAreas
                // posts again.
                requesting = false;
            }

            @Override
            public void onResult(Object obj) {
                requesting = false;
                AreaResponse response = (AreaResponse) obj;
                // A reply without data or areaVos counts as not loaded, so the next call requests
                // again.
                if (response == null || response.getData() == null || response.getData().getAreaVos() == null) {
                    return;
                }
                // Nothing in this class clears areaList, so from here on every call is answered
                // from memory.
                areaList = response.getData().getAreaVos();
                // Reads the fields at reply time, not the values of the call that started the
                // post.
                if (OrderListenerRegistry.this.callback != null) {
                    OrderListenerRegistry.this.callback.onSelected((List) filter(OrderListenerRegistry.this.operateAreaId));
                }
            }
        }, AreaResponse.class);
    }

    /**
     * For a negative id the cached list itself is returned, not a copy; otherwise a new list with
     * matching areas. Example: ids 1, 2, 1 filtered by 1 give two areas, and an unknown id gives
     * an empty list.
     */
    private List<AreaResponse.DataBean.AreaVosBean> filter(int operateAreaId) {
        if (operateAreaId < 0) {
            return areaList;
        }
        List<AreaResponse.DataBean.AreaVosBean> filtered = new ArrayList<>();
        for (AreaResponse.DataBean.AreaVosBean area : areaList) {
            if (area.getOperateAreaId() == operateAreaId) {
                filtered.add(area);
            }
        }
        return filtered;
    }
}
