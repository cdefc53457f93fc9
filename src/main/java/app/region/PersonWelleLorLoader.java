package app.region;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;
import prefs.SpUtils;
import selection.OnSelectedListener;

/**
 * Singleton holding the operation areas of the person (company) mode. PersonAreaPresenter creates
 * it and resets its flags. The last answer is stored under PERSON_OPERATION_AREA so that a failed
 * request can fall back to it. The areas a request brings (or the stored ones) go to listener.
 */
public final class PersonWelleLorLoader {
    public static PersonWelleLorLoader instance;
    public static Context context;
    public String cachedData;
    public List<AreaResponse.DataBean.AreaVosBean> areas;
    public boolean requesting;
    public int requestCount;
    public boolean requested;
    public OnSelectedListener listener;

    /**
     * The request is sent from a new thread; up to three attempts are made before the stored
     * answer is used.
     */
    public void startRequestThread() {
        requesting = true;
        requested = true;
        new Thread(this::request).start();
    }

    private void request() {
        requestCount++;
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(cachedData)) {
            params.put("cacheAreaKey", cachedData);
        }
        ApiRequest.postQuietly(context, "/bike/person/search/operate/area", params, new CommonUtils() {
            @Override
            public void onVerbose(int code, String msg) {
                onEvent(code, msg);
            }

            @Override
            public void onEvent(int code, String msg) {
                if (requestCount < 3) {
                    request();
                    return;
                }
                requesting = false;
                requestCount = 0;
                loadStored();
            }

            @Override
            public void onResult(Object obj) {
                AreaResponse response = (AreaResponse) obj;
                if (response == null || response.getData() == null) {
                    onEvent(0, null);
                    return;
                }
                requesting = false;
                requestCount = 0;
                cachedData = response.getData().getCacheAreaKey();
                SpUtils.putString("PERSON_OPERATION_AREA_KEY", cachedData);
                if (response.getData().getAreaVos() != null) {
                    areas = response.getData().getAreaVos();
                    SpUtils.putString("PERSON_OPERATION_AREA", AppUtils.toJsonString(response));
                    listener.onListUpdated(areas);
                }
            }
        }, AreaResponse.class);
    }

    private void loadStored() {
        String stored = SpUtils.getString("PERSON_OPERATION_AREA");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        AreaResponse response = AppUtils.from(stored, AreaResponse.class);
        if (response != null && response.getData() != null && response.getData().getAreaVos() != null) {
            areas = response.getData().getAreaVos();
            listener.onListUpdated(areas);
        }
    }
}
