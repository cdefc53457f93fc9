/*
 * Background task that restores the knight operation areas from preferences into the loader and
 * announces them through KnightAreaNotifier. When an answer is stored, the loader's areas are
 * replaced and dispatched only if the parsed answer holds an area list; a stored answer that fails
 * to parse dispatches nothing. When nothing is stored, the loader's current list, or a new empty
 * list, is dispatched.
 */
package app.wellelor;

import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util.CommonUtils;
import prefs.SpUtils;

public final class CachedAreasTask implements Runnable {
    public final KnightAreaLoader loader;

    public CachedAreasTask(KnightAreaLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        String cached = SpUtils.readString("KNIGHT_OPERATION_AREA");
        if (!TextUtils.isEmpty(cached)) {
            WelleLorResponse response = AppUtils.fromJson(cached, WelleLorResponse.class);
            if (response != null && response.getData() != null && response.getData().getOperateAreaVos() != null) {
                this.loader.areas = response.getData().getOperateAreaVos();
                KnightAreaNotifier.getInstance().dispatchAreas(this.loader.areas);
            }
        } else {
            if (CommonUtils.isCollectionEmpty(this.loader.areas)) {
                this.loader.areas = new ArrayList<>();
            }
            KnightAreaNotifier.getInstance().dispatchAreas(this.loader.areas);
        }
    }
}
