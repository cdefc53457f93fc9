/*
 * Lets the payment presenter drive its page: the page is handed the presenter, shows a loading
 * message, and learns when data has been shown.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** The payment page (PaymentActivity) as its presenter (PaymentPresenterImpl) drives it. */
public interface PaymentPageView {

    void attachPresenter(BasePresenter2 presenter);

    void onLoadingStart(String message);

    void onDataLoaded();
}
