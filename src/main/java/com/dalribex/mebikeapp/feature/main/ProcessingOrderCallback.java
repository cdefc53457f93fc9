/*
 * Handles the in-progress-order query. Errors and verbose notices are toasted with the server
 * message. A reply without data is turned into a delegate onEvent carrying its code and message.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse;

import app.util.ApiCallback;
import app.util2.AppUtils;

public final class ProcessingOrderCallback extends ApiCallback {
  public final MainPresenter presenter;
  public final ApiCallback delegate;

  public ProcessingOrderCallback(MainPresenter presenter, ApiCallback delegate) {
    this.presenter = presenter;
    this.delegate = delegate;
  }

  @Override
  public void onVerbose(int code, String msg) {
    onEvent(code, msg);
  }

  @Override
  public void onEvent(int code, String msg) {
    Activity activity = presenter.activity;
    AppUtils.showToast(msg);
  }

  @Override
  public void onResult(Object o) {
    ProcessingOrderResponse res = (ProcessingOrderResponse) o;
    if (res.getData() == null) {
      delegate.onEvent(res.getCode(), res.getMessage());
    } else {
      // Unlike the other wrappers in this package, the whole response, not just its data, goes to
      // the delegate.
      delegate.onResult(res);
    }
  }
}
