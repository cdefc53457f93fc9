/*
 * Loads unlimited cards page by page and writes each outcome straight into a
 * BelleTorDetailFragment's list, adapter, status layouts and refresh layout. loadInfiniteCards
 * picks the page and builds an anonymous CommonUtils callback that closes over that page and the
 * refresh flag. It then sends the request through the activity held by repository. onDismiss and
 * onEvent handle the failure and no-data outcomes and undo a load-more page advance. onResult
 * either merges the returned cards into the fragment's dataList or clears that list.
 */
package app.belletor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.camera.capture.CaptureFileHelper;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.BelleTorListResponse;
import com.dalribex.mebikeapp.feature.usercenter.mycards.belletor.BelleTorDetailFragment;

import java.util.HashMap;
import java.util.List;

import app.ui.base.ActivityHolder;

/**
 * view must be an BelleTorDetailFragment and repository must be set before loading, because
 * neither is null-checked.
 */
public final class BelleTorPresenter extends BasePresenter {

    /**
     * Supplies the activity that ApiRequest.request receives.
     */
    public ActivityHolder repository;
    public BelleTorCallback view;
    /**
     * Last page asked for; it is 0 until the first load, so a first load-more without a refresh
     * asks for page 1.
     */
    public int pageNumber;

    public BelleTorPresenter(Activity context) {
        super(context);
    }

    /**
     * Sends one request; every list and view update happens later in the callback built here.
     */
    public final void loadInfiniteCards(final boolean refresh) {
        // Pages start at 1 here, unlike EarningStatisticsPresenter. Refresh resets to 1, and other
        // calls advance before the request and roll back on failure.
        if (refresh)
            pageNumber = 1;
        else
            ++pageNumber;

        // Frozen copy for the callback, which restores pageNum - 1 instead of reading pageNumber;
        // e.g. a load-more from 3 asks for 4, and a failure sets 3 again.
        final int pageNum = pageNumber;

        CommonUtils callback = new CommonUtils() {
                    // Leaves the page and the views as they are.
                    @Override
                    public void onVerbose(int code, String message) {
                    }

                    // Shows noNetLayout only if no rows are listed, so a failed load-more keeps
                    // the earlier rows visible.
                    @Override
                    public void onDismiss() {
                        if (!refresh)
                            pageNumber = pageNum - 1;

                        ((BelleTorDetailFragment) view).hideStateViews();

                        if (((BelleTorDetailFragment) view).adapter.getItemCount() <= 0)
                            ((BelleTorDetailFragment) view).noNetLayout.setVisibility(View.VISIBLE);

                        ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(true);

                        if (refresh) {
                            if (!CaptureFileHelper.resetRefreshState(((BelleTorDetailFragment) view).refreshLayout, true, "")) {
                                ((BelleTorDetailFragment) view).getActivity();
                                AppUtils.showMessage("");
                            }
                        } else {
                            ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(false);

                            if (!TextUtils.isEmpty("")) {
                                ((BelleTorDetailFragment) view).getActivity();
                                AppUtils.showMessage("");
                            }
                        }
                    }

                    // Same steps as onDismiss, except that an empty list shows noDataLayout
                    // instead of noNetLayout.
                    @Override
                    public void onEvent(int retCode, String message) {
                        if (!refresh)
                            pageNumber = pageNum - 1;

                        ((BelleTorDetailFragment) view).hideStateViews();

                        if (((BelleTorDetailFragment) view).adapter.getItemCount() <= 0)
                            ((BelleTorDetailFragment) view).noDataLayout.setVisibility(View.VISIBLE);

                        ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(true);

                        if (refresh) {
                            if (!CaptureFileHelper.resetRefreshState(((BelleTorDetailFragment) view).refreshLayout, true, "")) {
                                ((BelleTorDetailFragment) view).getActivity();
                                AppUtils.showMessage("");
                            }
                        } else {
                            ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(false);

                            if (!TextUtils.isEmpty("")) {
                                ((BelleTorDetailFragment) view).getActivity();
                                AppUtils.showMessage("");
                            }
                        }
                    }

                    // Success path; outResult is the body parsed as BelleTorListResponse, possibly
                    // null, which the check below covers.
                    @Override
                    public void onResult(Object outResult) {
                        final BelleTorListResponse response = (BelleTorListResponse) outResult;

                        ((BelleTorDetailFragment) view).hideStateViews();

                        if (refresh) {
                            ((BelleTorDetailFragment) view).refreshLayout.finishRefresh();
                            ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(false);
                        }
                        else
                            ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(true);

                        // A null response, data or card list, or an empty list, keeps the existing
                        // rows on load-more and clears them on refresh. It shows noDataLayout only
                        // when nothing is listed.
                        if (response != null &&
                                response.getData() != null &&
                                response.getData().getUnlimitedCards() != null &&
                                !CommonUtils.isCollectionEmpty(response.getData().getUnlimitedCards())) {
                            final List<BelleTorListResponse.DataBean.UnlimitedCardsBean> beanList =
                                    response.getData().getUnlimitedCards();

                            // Refresh drops the old rows before adding, so page 1 replaces the
                            // list; load-more appends, e.g. 20 listed plus 20 returned gives 40.
                            if (refresh)
                                ((BelleTorDetailFragment) view).dataList.clear();

                            ((BelleTorDetailFragment) view).dataList.addAll(beanList);

                            ((BelleTorDetailFragment) view).adapter.notifyDataSetChanged();
                        } else {
                            if (refresh) {
                                ((BelleTorDetailFragment) view).dataList.clear();
                                ((BelleTorDetailFragment) view).adapter.notifyDataSetChanged();
                            }

                            // Also reached on a load-more that returned nothing; noDataLayout then
                            // shows only if the list was already empty.
                            if (((BelleTorDetailFragment) view).adapter.getItemCount() <= 0)
                                ((BelleTorDetailFragment) view).noDataLayout.setVisibility(View.VISIBLE);

                            ((BelleTorDetailFragment) view).refreshLayout.finishLoadMore(true);
                        }
                    }
                };

        ActivityHolder holder = repository;
        HashMap<String, Object> map = new HashMap<>();
        // Passes pageNum with the key "pageNum" and a fixed 20 with "pageSize".
        CaptureFileHelper.putTwoEntries(pageNum, map, "pageNum", 20, "pageSize");
        // The class argument matches the cast in onResult; the returned handle goes to
        // addDisposable.
        addDisposable(ApiRequest.request(holder.activity, "/bike/get/unlimitedCards", map, false,
                callback, BelleTorListResponse.class));
    }

}
