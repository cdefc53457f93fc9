/*
 * Pages through balance logs from "/bike/adopt/balance/details" and shows them in an
 * ObvoVioActivity. Every callback casts view to that activity and updates its dataList, adapter,
 * refreshLayout and status layouts. loadBalanceLogs moves the shared pageNum and captures the
 * requested page. It then sends the request with api's context through ObvoVioCallbackWrapper.
 * view and api must be set before the first call, because both are dereferenced without checks.
 */
package app.obvovio;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.appeal.AppealPresenterBase;
import app.camera.capture.CaptureFileHelper;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.cyvitro.ObvoVioRespinse;
import com.dalribex.mebikeapp.feature.cyvitro.obvovio.ObvoVioActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;

public final class ObvoVioPresenter extends BasePresenter {

    /**
     * Always cast to ObvoVioActivity in the callbacks.
     */
    public ObvoVioView view;

    /**
     * Last page asked for. It starts at 0, so a load-more before any refresh asks for page 1.
     */
    public int pageNum;

    /**
     * Only its context is used here, as the request's context.
     */
    public AppealPresenterBase api;

    public ObvoVioPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Loads one page of balance logs. refresh == true restarts at page 1 and replaces the list; false
     * moves to the next page and appends. pageNum changes before the request is sent.
     */
    public final void loadBalanceLogs(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // The frozen copy lets onVerbose undo only this request's increment.
        final int requestedPage = pageNum;
        CommonUtils mCallback = new CommonUtils() {

            @Override
            public final void onResult(Object result) {
                ObvoVioRespinse obvoVioRespinse = (ObvoVioRespinse) result;
                ((ObvoVioActivity) view).hideStatusLayouts();
                // A refresh closes both indicators, while a load-more closes only the load-more
                // one.
                if (refresh) {
                    ((ObvoVioActivity)view).refreshLayout.finishRefresh();
                    ((ObvoVioActivity)view).refreshLayout.finishLoadMore(false);
                } else {
                    ((ObvoVioActivity)view).refreshLayout.finishLoadMore(true);
                }

                if (obvoVioRespinse.getData() != null) {
                    // An empty or null list falls to the else branch, which leaves existing rows
                    // unless this is a refresh.
                    if (obvoVioRespinse.getData().getBalanceLogList() != null &&
                            obvoVioRespinse.getData().getBalanceLogList().size() != 0) {
                        if (obvoVioRespinse.getData().getBalanceLogList() != null && obvoVioRespinse.getData().getBalanceLogList().size() > 0) {

                            List<ObvoVioRespinse.DataBean.BalanceLogListBean> list = obvoVioRespinse.getData().getBalanceLogList();
                            ArrayList<ObvoVioRespinse.DataBean.BalanceLogListBean> dataList = ((ObvoVioActivity) view).dataList;
                            // A refresh replaces the old rows.
                            if (refresh) {
                                dataList.clear();
                            }
                            dataList.addAll(list);
                            ((ObvoVioActivity)view).adapter.notifyDataSetChanged();
                        } else {
                            onEvent(-1, "");
                        }
                    } else {
                        // A refresh with no entries clears the entries listed before.
                        if (refresh) {
                            ((ObvoVioActivity) view).dataList.clear();
                            ((ObvoVioActivity)view).adapter.notifyDataSetChanged();
                        }
                        // The no-data layout appears only when the list is completely empty, not
                        // when a later page comes back empty.
                        if (((ObvoVioActivity)view).adapter.getItemCount() <= 0) {
                            ((ObvoVioActivity)view).noDataLayout.setVisibility(View.VISIBLE);
                        }
                        ((ObvoVioActivity)view).refreshLayout.finishLoadMore(true);
                    }
                }
            }

            @Override
            public final void onVerbose(int code, String msg) {
                ((ObvoVioActivity)view).hideStatusLayouts();
                // With nothing listed, this failure path shows the no-network layout rather than
                // the no-data one.
                if (((ObvoVioActivity)view).adapter.getItemCount() <= 0) {
                    ((ObvoVioActivity)view).noNetLayout.setVisibility(View.VISIBLE);
                }
                ((ObvoVioActivity)view).refreshLayout.finishLoadMore(true);

                if (refresh) {
                    // When the helper returns true, the handler returns before the toast.
                    if (CaptureFileHelper.resetRefreshState(((ObvoVioActivity)view).refreshLayout, true, msg)) {
                        return;
                    }

                    AppUtils.showToast(msg);

                } else {
                    // A failed load-more steps back only if no later call has moved pageNum. For
                    // example, 3 becomes 2 and the next load-more retries page 3.
                    if (pageNum == requestedPage) {
                        pageNum = requestedPage - 1;
                    }
                    ((ObvoVioActivity)view).refreshLayout.finishLoadMore(false);
                    if (!TextUtils.isEmpty(msg)) {
                        AppUtils.showToast(msg);
                    }
                }
            }

            @Override
            public final void onEvent(int code, String msg) {
                ((ObvoVioActivity) view).hideStatusLayouts();
                // Unlike onVerbose, this path leaves pageNum unchanged and shows noDataLayout when
                // the list is empty.
                if (((ObvoVioActivity)view).adapter.getItemCount() <= 0) {
                    ((ObvoVioActivity)view).noDataLayout.setVisibility(View.VISIBLE);
                }
                ((ObvoVioActivity)view).refreshLayout.finishLoadMore(true);

                if (refresh) {
                    if (CaptureFileHelper.resetRefreshState(((ObvoVioActivity)view).refreshLayout, true, "")) {
                        return;
                    }

                    AppUtils.showToast("");

                } else {
                    ((ObvoVioActivity)view).refreshLayout.finishLoadMore(false);
                    if (!TextUtils.isEmpty("")) {
                        AppUtils.showToast("");
                    }
                }
            }
        };

        // The response goes through ObvoVioCallbackWrapper, so onResult above is reached
        // only with non-null data. Each page asks for 20 entries.
        HashMap<String, Object> map = new HashMap<>();
        // page number plus a page size of 20
        CaptureFileHelper.putTwoEntries(requestedPage, map, "pageNum", 20, "pageSize");
        // The request's returned handle is registered through addDisposable.
        addDisposable(ApiRequest.request(api.getContext(), "/bike/adopt/balance/details", map, false, new ObvoVioCallbackWrapper(mCallback), ObvoVioRespinse.class));

    }
}
