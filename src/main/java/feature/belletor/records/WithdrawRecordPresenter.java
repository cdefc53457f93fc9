/*
 * Pages a record list into a detail screen with pull-to-refresh and load-more. loadRecords moves
 * pageNum, requests that page with a page size of 20, and handles the reply in an anonymous
 * CommonUtils. That callback works directly on the view, cast to WithdrawCardDetailActivity: it
 * hides state views, ends the refresh or load-more indicator, and fills the view's records list.
 * view and model must be set before loadRecords runs, because both are read with no null check. A
 * load-more that fails steps pageNum back, so the same page is asked for again.
 */
package feature.belletor.records;

import records.WithdrawRecordView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.camera.capture.CaptureFileHelper;
import app.net.ApiRequest;
import app.ui.base.ActivityHolder;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.feature.belletor.detail.WithdrawCardDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WithdrawRecordPresenter extends BasePresenter {
    public ActivityHolder model;
    public WithdrawRecordView view;
    public int pageNum;

    public WithdrawRecordPresenter(Activity activity) {
        super(activity);
    }

    /**
     * A refresh restarts at page 1, while load-more asks for the next page; for example, pageNum 3
     * becomes 4.
     */
    public final void loadRecords(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        int type = ((WithdrawCardDetailActivity) view).detailType;
        // The page being requested is kept here so the callback can tell whether pageNum has moved
        // since. If page 4 fails and pageNum is still 4, it drops back to 3; if a refresh has
        // reset it to 1 in the meantime, it is left alone.
        int currentPageNum = pageNum;
        final CommonUtils commonUtils = new CommonUtils() {
            // A request that fails before any reply (no network) is reported through onVerbose.
            @Override
            public void onVerbose(int status, String message) {
                onNoNetwork();
            }

            public void onNoNetwork() {
                ((WithdrawCardDetailActivity) view).hideStateViews();
                // The no-network layout appears only when nothing is listed yet; rows already
                // loaded stay on screen.
                if (((WithdrawCardDetailActivity) view).adapter.getItemCount() <= 0) {
                    ((WithdrawCardDetailActivity) view).noNetLayout.setVisibility(View.VISIBLE);
                }
                ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(true);
                if (isRefresh) {
                    if (!CaptureFileHelper.resetRefreshState(((WithdrawCardDetailActivity) view).refreshLayout, true, "")) {
                        AppUtils.showToast("");
                    }
                } else {
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(false);
                    if (pageNum == currentPageNum)
                        pageNum--;
                    if (!TextUtils.isEmpty(""))
                        AppUtils.showToast("");
                }
            }

            @Override
            public void onEvent(int status, String message) {
                ((WithdrawCardDetailActivity) view).hideStateViews();
                // An error reply on an empty list shows the no-data layout instead of the
                // no-network one.
                if (((WithdrawCardDetailActivity) view).adapter.getItemCount() <= 0) {
                    ((WithdrawCardDetailActivity) view).noDataLayout.setVisibility(View.VISIBLE);
                }
                ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(true);
                if (isRefresh) {
                    if (!CaptureFileHelper.resetRefreshState(((WithdrawCardDetailActivity) view).refreshLayout, true, "")) {
                        AppUtils.showToast("");
                    }
                } else {
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(false);
                    if (pageNum == currentPageNum)
                        pageNum--;
                    if (!TextUtils.isEmpty(""))
                        AppUtils.showToast("");
                }
            }

            @Override
            public void onResult(Object response) {
                RecordDetailResponse result = (RecordDetailResponse) response;
                ((WithdrawCardDetailActivity) view).hideStateViews();
                // Only the indicator that matches the request kind is finished: refresh ends the
                // refresh, and load-more ends load-more.
                if (isRefresh) {
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishRefresh();
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(false);
                } else {
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(true);
                }
                // A null reply, missing data or an empty logs list is treated as no more records.
                // Existing rows are kept, and the no-data layout shows only if the list is empty.
                if (result == null || result.getData() == null || isCollectionEmpty(result.getData().getLogs())) {
                    if (((WithdrawCardDetailActivity) view).adapter.getItemCount() <= 0) {
                        ((WithdrawCardDetailActivity) view).noDataLayout.setVisibility(View.VISIBLE);
                    }
                    ((WithdrawCardDetailActivity) view).refreshLayout.finishLoadMore(true);
                } else {
                    List<RecordDetailResponse.DataBean.LogsBean> list = result.getData().getLogs();
                    ArrayList records = ((WithdrawCardDetailActivity) view).records;
                    // The view's records list is changed in place: a refresh replaces its
                    // contents, while load-more appends the new page before the adapter is
                    // notified.
                    if (isRefresh) {
                        records.clear();
                    }
                    records.addAll(list);
                    ((WithdrawCardDetailActivity) view).adapter.notifyDataSetChanged();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        CaptureFileHelper.putTwoEntries(currentPageNum, map, "pageNum", 20, "pageSize");
        // detailType 1 selects the first path and any other value the second; the request is
        // registered through addDisposable.
        addDisposable(ApiRequest.request(model.activity, type == 1 ? "/bike/get/bondLog" : "/bike/get/bonusLog",
                map, false, commonUtils, RecordDetailResponse.class));
    }
}
