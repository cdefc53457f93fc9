/*
 * One Function1 class serves three callers, chosen by kind. Kind 0 takes the coin type picked in
 * PaymentActivity's pay method dialog, and kind 1 takes the page index chosen on
 * RechargeCobinActivity and starts a recharge pay. Any other kind forwards a Boolean to a
 * PermissionCallback. target must be the object type its kind expects, or the casts throw
 * ClassCastException, and invoke always returns null.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import permission.PermissionCallback;
import app.wallet.recharge.RechargeCobinPresenter;
import app.wallet.recharge.RechargePayCallback;
import kotlin.jvm.functions.Function1;

public final class PaymentCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public PaymentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                paymentActivity.mibiCoinType = (Integer) result;
                paymentActivity.paymentPresenter.loadMibiBalance();
                return null;
            case 1:
                RechargeCobinActivity rechargeCobinActivity = (RechargeCobinActivity) target;
                // okView is disabled before the pay request starts, and the request's disposable
                // is registered with the presenter.
                rechargeCobinActivity.pageIndex = (Integer) result;
                rechargeCobinActivity.okView.setEnabled(false);
                RechargeCobinPresenter rechargePresenter = rechargeCobinActivity.presenter;
                RechargeCobinActivity presenterView = (RechargeCobinActivity) rechargePresenter.view;
                rechargePresenter.addDisposable(rechargePresenter.activityHolder.requestPay(0,
                        presenterView.pageIndex,3,0,null,0
                        ,0L,null,null, presenterView.payAmount,null,
                        presenterView.couponId, new RechargePayCallback( rechargePresenter )));
                return null;
            default:
                PermissionCallback callback = (PermissionCallback) target;
                // A null result throws when it is unboxed, while a null callback is simply
                // skipped.
                if ((Boolean) result) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (callback != null) {
                    callback.onDenied();
                }
                return null;
        }
    }
}
