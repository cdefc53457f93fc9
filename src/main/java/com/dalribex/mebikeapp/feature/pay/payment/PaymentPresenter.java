/*
 * Presenter contract used by PaymentActivity for loading pay data, handling selections, refreshing
 * status and reading the chosen price and product.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface PaymentPresenter extends BasePresenter2
{
    int getPriceId();

    int getProductId();

    void loadPayInfo();

    void selectWechatPay();

    void selectCard();

    void checkPayStatus();

    void loadMibiBalance();

    void refreshOrderState();
}
