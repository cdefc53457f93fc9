/*
 * Forwards a new-user coupon payload to the delegate only when the response and data exist,
 * activityShow equals 1 and the coupon list is non-null. Any other reply produces no delegate
 * call.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse;

import app.util.ApiCallback;

public final class NewUserCouponsCallback extends ApiCallback {

  public final ApiCallback delegate;

  public NewUserCouponsCallback(ApiCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(Object o) {
    NewUserCouponsResponse response = (NewUserCouponsResponse) o;
    if (null != response && null != response.getData() && response.getData().getActivityShow() == 1
        && null != response.getData().getUserCouponVos()) {
      delegate.onResult(response.getData());
    }
  }
}
