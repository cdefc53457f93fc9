/*
 * Starts area loads for an AreaListView by handing them to per-activity loader singletons, each
 * with a listener built from the mode and this presenter. loadServiceArea and loadWelleLor use the
 * same three-state flow on their loader's requested, requesting and areas fields. Before any
 * request, the loader's cached string is filled from SpUtils and a request starts. Once areas are
 * held, they are delivered at once and nothing is requested. If a request was made but no areas
 * are held, a new request starts only while none is running.
 */
package app.bike.area;

import android.app.Activity;

import androidx.camera.camera2.internal.MultiKindCallback;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

import java.util.List;

import app.area.ReturnAreaCache;
import app.dispatch.ViewEventRouter;
import app.fence.OrderListenerRegistry;
import app.wellelor.KnightAreaLoader;
import app.wellelor.WelleLorLoader;
import app.region.OrderStatusRegistry;
import app.region.ServiceAreaCache;
import prefs.SpUtils;

public class AreaPresenter extends BasePresenter implements AreaLoadView {

    /**
     * Only loadServiceArea reads this field in this class; the other loads report through the
     * listener objects they create.
     */
    public final AreaListView view;


    public AreaPresenter(Activity activity, AreaListView view) {
        super(activity);
        this.view = view;
    }

    public void loadFenceAreas(int mode) {
        OrderListenerRegistry.getInstance(activity).loadAreas(mode, new ViewEventRouter(11, this));
    }

    public void loadParkingAreas(int mode) {
        // The parking, rent and nearby loads build their listener from the same mode, a 0 and this
        // presenter, so the result can be tied back to the mode that asked for it.
        ReturnAreaCache.getInstance(activity).loadAreas(mode, new MireBexListener(mode, 0, this));
    }

    public void loadRentAreas(int mode) {
        OrderStatusRegistry.getInstance(activity).loadAreas(mode, new ContractListener(mode, 0, this));
    }

    public void loadNearbyAreas(int mode) {
        WelleLorLoader.getInstance(activity).getAreas(mode, new MultiActionListener(mode, 0, this));
    }

    @Override
    public void loadServiceArea() {
        ServiceAreaCache cache =ServiceAreaCache.getInstance(activity);
        // Not yet requested: a call made while a request is running returns at once, so calls do
        // not stack up. Otherwise the request starts and nothing is shown on this call.
        if (!cache.requested) {
            if (cache.requesting) {
                return;
            }
            // The string stored under KNIGHT_SERVICE_KEY goes into cachedData before requestAreas,
            // so it is already set when the request begins.
            cache.cachedData = SpUtils.getString("KNIGHT_SERVICE_KEY");
            cache.requestAreas();
            return;
        }
        // Areas already held go straight to the view, with no new request.
        if (cache.areas != null) {
            view.showServiceAreas(cache.areas);
            return;
        }
        // Requested but no areas held: a new request starts only when requesting is false. While
        // it is true, repeated calls do nothing.
        if (!cache.requesting) {
            cache.cachedData = SpUtils.getString("KNIGHT_SERVICE_KEY");
            cache.requestAreas();
        }
    }

    @Override
    public void loadWelleLor() {
        KnightAreaLoader loader = KnightAreaLoader.getInstance(activity);
        // MultiKindCallback with 17 is used only for the cached list below.
        MultiKindCallback callback = new MultiKindCallback(17, this);
        // Same guard as loadServiceArea, but the stored string comes from
        // KNIGHT_OPERATION_AREA_KEY and goes into cacheKey.
        if (!loader.requested) {
            if (loader.requesting) return;
            loader.cacheKey = SpUtils.getString("KNIGHT_OPERATION_AREA_KEY");
            loader.requestAreas();
            return;
        }
        if (loader.areas != null) {
            List<WelleLorResponse.DataBean.AreaVosBean> cached = loader.areas;
            callback.onListUpdated(cached);
            return;
        }
        if (!loader.requesting) {
            loader.cacheKey = SpUtils.getString("KNIGHT_OPERATION_AREA_KEY");
            loader.requestAreas();
        }
    }
}
