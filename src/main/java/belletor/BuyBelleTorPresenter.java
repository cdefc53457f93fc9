package belletor;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Presenter of buying an infinite card; app.belletor.pay.BelleTorPage holds its state.
 */
public interface BuyBelleTorPresenter extends BasePresenter2 {
}
