/*
 * Turns a home-tip search reply into one onResult call on the wrapped SearchTipCallback, carrying
 * either the data object or null.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse;

import app.util.ApiCallback;

public final class SearchHomeTipCallback extends ApiCallback {

  public final ApiCallback delegate;

  public SearchHomeTipCallback(SearchTipCallback searchTipCallback) {
    this.delegate = searchTipCallback;
  }

  @Override
  public void onEvent(int code, String msg) {
    // Only event code 201 is mapped to a null result; other codes never reach the delegate.
    if (code == 201) {
      delegate.onResult(null);
    }
  }

  @Override
  public void onResult(Object o) {
    SearchHomeTipResponse response = (SearchHomeTipResponse) o;
    if (null != response && null != response.getData()) {
      delegate.onResult(response.getData());
    } else {
      delegate.onResult(null);
    }
  }
}
