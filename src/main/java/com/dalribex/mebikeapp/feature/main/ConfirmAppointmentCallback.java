/*
 * Unwraps a confirm-appointment response and passes only its data payload to the wrapped callback.
 * A null response or null data is dropped, and the delegate then gets no call at all.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse;

import app.util.ApiCallback;

public final class ConfirmAppointmentCallback extends ApiCallback {

  public final ApiCallback delegate;

  public ConfirmAppointmentCallback(ApiCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(Object o) {
    ConfirmAppointmentResponse response = (ConfirmAppointmentResponse) o;
    if (null != response && null != response.getData()) {
      delegate.onResult(response.getData());
    }
  }
}
