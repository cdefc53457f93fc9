/*
 * Screen contract that StrokePresenter drives: showing the trip list or an empty state, energy
 * saving and the invoice flag, error messages, and control of the loading, refresh and load-more
 * indicators.
 */
package feature.stroke;

import com.dalribex.mebikeapp.base.BaseView;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;

import java.util.List;

public interface StrokeView extends BaseView<Object> {

    /**
     * refresh is true when trips is page 1 from a refresh, and false for a later page.
     */
    void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean refresh);

    void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySaving);

    void showEmptyState();

    void showLoadError(String message);

    void finishLoadMore();

    void showRefreshError(String message);

    void showInvoiceOpen(boolean invoiceOpen);

    void hideLoading();

    void showRefreshing();

    void hideRefreshing();

}
