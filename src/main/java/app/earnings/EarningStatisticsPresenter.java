/*
 * Loads daily earnings for the activity's selected profit type page by page and writes them into
 * an EarningStatisticsActivity's summary labels, day list and status layouts.
 * loadEarningStatistics chooses the page and reads profitType from the activity. It sends one
 * request whose callback is wrapped in EarningStatisticsCallbackWrapper, so the inner callback
 * gets a DataBean rather than the whole response. onVerbose handles the no-network layout and can
 * roll back a load-more page, and onEvent handles missing data. onResult fills the summary on
 * refresh and merges the day rows.
 */
package app.earnings;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.camera.capture.CaptureFileHelper;
import app.navigation.ResourceUtils;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.cyvitro.EarningStatisticsResponse;
import com.dalribex.mebikeapp.feature.cyvitro.earningstatistics.EarningStatisticsActivity;

import java.util.HashMap;

public final class EarningStatisticsPresenter extends BasePresenter {
    /**
     * Cast to EarningStatisticsActivity everywhere below, so it must be that type and non-null
     * before loading.
     */
    public EarningStatisticsCallback view;
    /**
     * Its activity field is passed to ApiRequest.request; it must be set before loading.
     */
    public EarningStatisticsPresenterBase repository;
    /**
     * Zero-based here: a refresh asks for page 0, and the first load-more after it asks for page
     * 1.
     */
    public int pageNumber;

    public EarningStatisticsPresenter(Activity context) {
        super(context);
    }

    /**
     * Sends one request; a refresh replaces the summary and the rows, while a load-more only
     * appends day rows and leaves the summary labels alone.
     */
    public final void loadEarningStatistics(final boolean refresh) {
        if (refresh) {
            pageNumber = 0;
        } else {
            // pageNumber advances before the request. A network failure on load-more rolls it
            // back in onVerbose, so the next load-more asks for the same page again.
            ++pageNumber;
        }

        // Captured so the callback can compare it with pageNumber later. type is read now and
        // sent, but onResult picks the labels from the activity's profitType when the response
        // arrives.
        final int pageNum = pageNumber;
        final int type = ((EarningStatisticsActivity) view).profitType;

        // Wrapped at the request, so onResult here never sees a null bean; missing data arrives as
        // onEvent instead.
        CommonUtils callback = new CommonUtils() {
                    // No-network path: shows noNetLayout only when no rows are listed, so rows
                    // from earlier pages stay on screen.
                    @Override
                    public void onVerbose(int code, String message) {
                        ((EarningStatisticsActivity) view).hideStatusLayouts();

                        if (((EarningStatisticsActivity) view).adapter.getItemCount() <= 0)
                            ((EarningStatisticsActivity) view).noNetLayout.setVisibility(View.VISIBLE);

                        ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(true);

                        if (refresh) {
                            // Hands the received message to resetRefreshState and shows it only if
                            // that call returns false.
                            if (!CaptureFileHelper.resetRefreshState(((EarningStatisticsActivity) view).refreshLayout, true, message))
                                AppUtils.showMessage(message);
                        } else {
                            ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(false);
                            // Rolls back only while no newer load-more has moved pageNumber; e.g.
                            // if a request for page 2 fails after a later call moved pageNumber to
                            // 3, it stays 3.
                            if (pageNumber == pageNum)
                                pageNumber = pageNum - 1;

                            if (!TextUtils.isEmpty(message))
                                AppUtils.showMessage(message);
                        }
                    }

                    // No-data path: like onVerbose but shows noDataLayout, and pageNumber stays
                    // advanced, so the next load-more asks for the page after this one.
                    @Override
                    public void onEvent(int retCode, String message) {
                        ((EarningStatisticsActivity) view).hideStatusLayouts();

                        if (((EarningStatisticsActivity) view).adapter.getItemCount() <= 0)
                            ((EarningStatisticsActivity) view).noDataLayout.setVisibility(View.VISIBLE);

                        ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(true);

                        if (refresh) {
                            if (!CaptureFileHelper.resetRefreshState(((EarningStatisticsActivity) view).refreshLayout, true, ""))
                                AppUtils.showMessage("");
                        } else {
                            ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(false);

                            if (!TextUtils.isEmpty(""))
                                AppUtils.showMessage("");
                        }
                    }

                    @Override
                    public void onResult(Object outResult) {
                        // The wrapper passes getData(), already checked to be non-null, so this is
                        // the bean and not the response.
                        final EarningStatisticsResponse.DataBean bean = (EarningStatisticsResponse.DataBean) outResult;

                        ((EarningStatisticsActivity) view).hideStatusLayouts();

                        if (refresh) {
                            ((EarningStatisticsActivity) view).refreshLayout.finishRefresh();
                            ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(false);
                        }
                        else
                            ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(true);

                        // An empty or missing day list leaves dataList and the summary labels
                        // untouched on load-more; on refresh it clears them.
                        if (bean.getUserDayProfitEntities() == null ||
                                bean.getUserDayProfitEntities().size() == 0) {
                            if (refresh) {
                                ((EarningStatisticsActivity) view).titleTv.setText("");
                                ((EarningStatisticsActivity) view).descOneTv.setText("");
                                ((EarningStatisticsActivity) view).descTwoTv.setText("");
                                ((EarningStatisticsActivity) view).descThreeTv.setText("");
                                ((EarningStatisticsActivity) view).dataList.clear();
                                ((EarningStatisticsActivity) view).adapter.notifyDataSetChanged();
                            }
                            // On a load-more with an empty page, noDataLayout appears only if
                            // nothing was listed before.
                            if (((EarningStatisticsActivity) view).adapter.getItemCount() <= 0)
                                ((EarningStatisticsActivity) view).noDataLayout.setVisibility(View.VISIBLE);

                            ((EarningStatisticsActivity) view).refreshLayout.finishLoadMore(true);
                        } else {
                            if (bean.getUserDayProfitEntities() == null ||
                                    bean.getUserDayProfitEntities().size() <= 0) {
                                onEvent(-1, "");
                            } else {
                                if (refresh) {
                                    // the amount labels depend on the selected profit type
                                    if (((EarningStatisticsActivity) view).profitType == 1) {
                                        ((EarningStatisticsActivity) view).titleTv
                                                .setText("\uffe5" +
                                                        ResourceUtils
                                                                .formatAmount(bean.getTotalAmount()));
                                        ((EarningStatisticsActivity) view).descThreeTv
                                                .setText("\uffe5" +
                                                        ResourceUtils
                                                                .formatAmount(bean.getShareRewardTotal()));
                                    } else if (((EarningStatisticsActivity) view).profitType == 2) {
                                        ((EarningStatisticsActivity) view).titleTv
                                                .setText("\uffe5" +
                                                        ResourceUtils
                                                                .formatAmount(bean.getShareTotalAmount()));
                                        ((EarningStatisticsActivity) view).descThreeTv
                                                .setText("\uffe5" +
                                                        ResourceUtils
                                                                .formatAmount(bean.getShareRewardTotal()));
                                    } else if (((EarningStatisticsActivity) view).profitType == 3) {
                                        ((EarningStatisticsActivity) view).titleTv
                                                .setText(
                                                        ResourceUtils
                                                                .formatAmount(bean.getMiTotalAmount()));
                                        ((EarningStatisticsActivity) view).descThreeTv
                                                .setText(
                                                        ResourceUtils
                                                                .formatAmount(bean.getShareRewardTotal()));
                                    } else if (((EarningStatisticsActivity) view).profitType == 4) {
                                        ((EarningStatisticsActivity) view).titleTv
                                                .setText(
                                                        ResourceUtils
                                                                .formatAmount(
                                                                        bean.getMiShareTotalAmount()));
                                        ((EarningStatisticsActivity) view).descThreeTv
                                                .setText(
                                                        ResourceUtils
                                                                .formatAmount(bean.getShareRewardTotal()));
                                    }

                                    ((EarningStatisticsActivity) view).adapter.profitType = ((EarningStatisticsActivity) view).profitType;

                                    ((EarningStatisticsActivity) view).descOneTv.setText("" + bean.getInviteCount());
                                    ((EarningStatisticsActivity) view).descTwoTv.setText(bean.getProfitAdd() + "%");

                                    ((EarningStatisticsActivity) view).dataList.clear();
                                }

                                ((EarningStatisticsActivity) view).dataList.addAll(bean.getUserDayProfitEntities());
                                ((EarningStatisticsActivity) view).adapter.notifyDataSetChanged();
                            }
                        }
                    }
                };

        EarningStatisticsPresenterBase requester = repository;
        HashMap<String, Object> map = new HashMap<>();
        // Passes pageNum with the key "id" and type with "profitType".
        CaptureFileHelper.putTwoEntries(pageNum, map, "id", type, "profitType");
        // EarningStatisticsResponse.class matches the cast in the wrapper; the returned handle
        // goes to addDisposable.
        addDisposable(ApiRequest.request(requester.activity, "/bike/user/day/profit", map, false,
                new EarningStatisticsCallbackWrapper(callback), EarningStatisticsResponse.class));
    }

}
