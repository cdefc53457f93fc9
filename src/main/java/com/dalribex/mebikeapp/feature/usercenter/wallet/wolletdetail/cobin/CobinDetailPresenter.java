/*
 * Pages the coin detail rows into CobinDetailFragment, whose list, adapter, refresh layout and
 * state layouts it changes directly. The caller must set view before loadData, since both
 * callbacks use it without a null check. pageNumber is the only paging state: a refresh resets it
 * and each page that arrives advances it. Rows are cleared only when a refreshed page comes back,
 * so old rows stay on screen while the request runs.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.app.Activity;
import android.view.View;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;

import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.ui.base.ActivityHolder;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Loads the coin (米币) detail list page by page into {@link CobinDetailFragment}: a refresh
 * replaces the rows, a load-more appends; an empty first page shows the no-data layout.
 */
public class CobinDetailPresenter extends BasePresenter {
    public CobinDetailFragment view;
    public ActivityHolder activityHolder;
    /**
     * This is the next page to ask for, 1-based; it only advances when a page arrives.
     */
    public int pageNumber = 1;

    public CobinDetailPresenter(Activity activity) {
        super(activity);
    }

    /**
     * NOTE: the endpoint path is assumed, not confirmed.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNumber);
        params.put("pageSize", 20);
        // The request sends pageNo and pageSize 20. After a refresh that returns 20 rows,
        // pageNumber becomes 2 and load-more stays on. A following page of 7 rows is appended,
        // pageNumber becomes 3, and load-more turns off.
        addDisposable(ApiRequest.request(activity, "/bike/get/coin/detail", params, false, new CommonUtils() {
            @Override
            public void onVerbose(int code, String message) {
                onEvent(code, message);
            }

            @Override
            public void onEvent(int code, String message) {
                // Both refresh and load-more are finished because the same callback serves either
                // kind of request.
                CobinDetailFragment fragment = view;
                fragment.refreshLayout.finishRefresh();
                fragment.refreshLayout.finishLoadMore();
                AppUtils.showToast(message);
                // A failed load-more keeps the rows already shown; the error layout appears only
                // when there is nothing to show.
                if (fragment.dataList.isEmpty()) {
                    fragment.hideStateLayouts();
                    fragment.pageErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResult(Object result) {
                CobinDetailFragment fragment = view;
                fragment.refreshLayout.finishRefresh();
                fragment.refreshLayout.finishLoadMore();
                fragment.hideStateLayouts();
                WolletDetailResponse response = (WolletDetailResponse) result;
                // A null response is treated like a missing page: pageNumber stays the same and
                // load-more is turned off.
                List<WolletDetailResponse.DataBean> page = response == null ? null : response.getData();
                if (refresh) {
                    fragment.dataList.clear();
                }
                if (page != null) {
                    fragment.dataList.addAll(page);
                    pageNumber++;
                }
                // A short page means there is nothing more to load.
                fragment.refreshLayout.setEnableLoadMore(page != null && page.size() >= 20);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.dataList.isEmpty()) {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, WolletDetailResponse.class));
    }
}
