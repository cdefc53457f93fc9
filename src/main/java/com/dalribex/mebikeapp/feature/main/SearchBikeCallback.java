/*
 * Passes bike search results to the delegate, and forwards dismiss, event and verbose calls to it
 * unchanged.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse;

import app.util.ApiCallback;

public final class SearchBikeCallback extends ApiCallback {
  public final ApiCallback delegate;

  public SearchBikeCallback(ApiCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onVerbose(int code, String msg) {
    onEvent(code, msg);
  }

  @Override
  public void onDismiss() {
    delegate.onDismiss();
  }

  @Override
  public void onEvent(int code, String msg) {
    delegate.onEvent(code, msg);
  }

  @Override
  public void onResult(Object o) {
    SearchBikeResponse res = (SearchBikeResponse) o;
    // noinspection ConstantConditions
    if (res.getData() != null && delegate != null) {
      delegate.onResult(res.getData());
    } else {
      onEvent(res.getCode(), res.getMessage());
    }
  }
}
