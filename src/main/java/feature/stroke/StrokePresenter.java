/*
 * Pages the user's trip list into a StrokeView. loadTrips moves pageNum and requests that page
 * with a page size of 20 from one of two paths, depending on ResourceUtils.isKnightUser. The
 * anonymous callback is wrapped in StrokeCallback, which unwraps the DataBean before passing it
 * on. The callback then hides loading, shows the energy saving and invoice flag, and shows either
 * the trips or an empty state. On failure it shows a refresh or load error and steps pageNum back.
 */
package feature.stroke;

import android.app.Activity;

import app.navigation.ResourceUtils;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;

import java.util.HashMap;

public final class StrokePresenter extends BasePresenter {
    public final StrokeContext context;
    public final StrokeView view;
    public int pageNum;

    /**
     * The context's activity2 is set here because loadTrips issues its request against it.
     */
    public StrokePresenter(Activity activity, StrokeView view) {
        super(activity);
        this.view = view;
        context = new StrokeContext(activity);
        context.activity2 = activity;
    }

    public final void loadTrips(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        int currentPageNum = pageNum;
        final CommonUtils callback = new CommonUtils() {
            // A request that fails before any reply (no network) is reported through onVerbose.
            @Override
            public void onVerbose(int code, String message) {
                onNoNetwork();
            }

            public void onNoNetwork() {
                view.hideLoading();
                view.finishLoadMore();
                if (refresh) view.showRefreshError("");
                else view.showLoadError("");
                // A failed load-more rolls the page back, so the next attempt retries it: page 2
                // fails, pageNum returns to 1, and the next load-more asks for 2 again.
                if (!refresh) pageNum--;
            }

            @Override
            public void onEvent(int status, String message) {
                Activity current = activity;
                AppUtils.showToast(message);
                view.hideLoading();
                view.finishLoadMore();
                if (refresh) view.showRefreshError("");
                else view.showLoadError("");
                if (!refresh) pageNum--;
            }

            @Override
            public void onResult(Object response) {
                StrokeResponse.DataBean result = (StrokeResponse.DataBean) response;
                view.hideLoading();
                if (refresh) {
                    // Energy saving is shown only on a refresh, that is, with page 1.
                    view.showRefreshing();
                    if (result != null && result.getEnergySaving() != null) {
                        view.showEnergySaving(result.getEnergySaving());
                    }
                } else {
                    view.hideRefreshing();
                }
                if (result != null) {
                    // Any nonzero flag counts as open; 0 counts as closed.
                    boolean invoiceOpen = result.getInvoiceOpenFlag() == 0 ? false : true;
                    view.showInvoiceOpen(invoiceOpen);
                }
                // A null result or an empty trip list shows the empty state, on load-more as well
                // as on refresh.
                if (result == null || result.getTrips() == null || result.getTrips().size() == 0) {
                    view.showEmptyState();
                } else {
                    if (result.getTrips() != null && result.getTrips().size() > 0) {
                        view.showTrips(result.getTrips(), refresh);
                    } else {
                        onEvent(-1, "");
                    }
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", currentPageNum);
        map.put("pageSize", 20);
        String path = ResourceUtils.isKnightUser() ? "/bike/knight/get/user/trips/V2" : "/bike/get/user/trips";
        addDisposable(ApiRequest.request(context.activity2, path, map, false, new StrokeCallback(callback), StrokeResponse.class));
    }
}
