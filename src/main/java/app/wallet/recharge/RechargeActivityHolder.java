/*
 * Wraps the recharge activity for pay requests and exposes an activity field that the presenter
 * and RechargeCoinCallback read.
 */
package app.wallet.recharge;

import android.app.Activity;

import app.payorder.PayRequestModel;

public final class RechargeActivityHolder extends PayRequestModel {

    public Activity activity;

    public RechargeActivityHolder(Activity mActivity) {
        super(mActivity);
    }
}
