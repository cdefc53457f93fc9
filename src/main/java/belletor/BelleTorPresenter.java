/*
 * Requests one page of a card's transaction log and merges it into the screen's list, adapter and
 * refresh layout. loadDetailList(true) restarts at page 1 and replaces the rows once the reply
 * arrives; loadDetailList(false) requests pageNum and appends. pageNum is kept between calls: it
 * names the next page and advances only after a reply that carries logs. Every outcome ends both
 * the refresh and load-more spinners.
 */
package belletor;

import android.app.Activity;
import android.view.View;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness.BelleTorBusinessActivity;

import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;
import http.RequestHelper;

/**
 * Pages the transactions of one unlimited card (畅行卡交易明细) into BelleTorBusinessActivity:
 * a refresh replaces the rows, a load-more appends 20 more.
 */
public class BelleTorPresenter extends BasePresenter {
    public BelleTorView view;
    public RequestHelper requestHelper;
    /**
     * The next page to request, starting at 1.
     */
    public int pageNum = 1;

    public BelleTorPresenter(Activity activity) {
        super(activity);
    }

    /** NOTE: the endpoint path is assumed, not confirmed. */
    public void loadDetailList(final boolean refresh) {
        // view must be the BelleTorBusinessActivity itself; any other view fails this cast before
        // a request is made.
        final BelleTorBusinessActivity screen = (BelleTorBusinessActivity) view;
        if (refresh) {
            pageNum = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("unlimitedCardId", screen.cardId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        addDisposable(ApiRequest.request(activity, "/bike/get/unlimited/card/log", params, false, new CommonUtils() {
            @Override
            public void onVerbose(int code, String message) {
                // Failures before any reply are handled like error codes.
                onEvent(code, message);
            }

            @Override
            public void onEvent(int code, String message) {
                screen.refreshLayout.finishRefresh();
                screen.refreshLayout.finishLoadMore();
                AppUtils.showToast(message);
                // Rows already held stay on screen after a failure; the error layout appears only
                // when there are none.
                if (screen.dataList.isEmpty()) {
                    screen.hideStatusViews();
                    screen.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResult(Object result) {
                screen.refreshLayout.finishRefresh();
                screen.refreshLayout.finishLoadMore();
                screen.hideStatusViews();
                RecordDetailResponse response = (RecordDetailResponse) result;
                List<RecordDetailResponse.DataBean.LogsBean> logs =
                        response == null || response.getData() == null ? null : response.getData().getLogs();
                if (refresh) {
                    // Clearing here rather than before the request keeps the old rows visible
                    // while a refresh is pending and after it fails.
                    screen.dataList.clear();
                }
                if (logs != null) {
                    screen.dataList.addAll(logs);
                    // For example, a refresh that returns 20 logs leaves 20 rows, and pageNum 2 is
                    // requested on the next load-more.
                    pageNum++;
                }
                // A full page may have more behind it: 20 rows enable load-more, while 13 rows or
                // a null list disable it.
                screen.refreshLayout.setEnableLoadMore(logs != null && logs.size() >= 20);
                screen.adapter.notifyDataSetChanged();
                // Status views were hidden above, so an empty list leaves only the no-data layout
                // shown.
                if (screen.dataList.isEmpty()) {
                    screen.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, RecordDetailResponse.class));
    }
}
