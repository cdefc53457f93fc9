/*
 * Extracts the showFlag Integer from an area appointment flag entity and hands it to the delegate.
 * A null entity or null data skips the call, while a null flag is still passed on as null.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.main.AreaAppointmentFlagEntity;

import app.util.ApiCallback;

public final class ShowFlagCallback extends ApiCallback {

  public final ApiCallback delegate;

  public ShowFlagCallback(ApiCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResult(Object o) {
    AreaAppointmentFlagEntity response = (AreaAppointmentFlagEntity) o;
    if (null != response && null != response.getData()) {
      Integer data = response.getData().getShowFlag();
      delegate.onResult(data);
    }
  }
}
