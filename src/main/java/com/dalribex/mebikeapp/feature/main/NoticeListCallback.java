/*
 * Unwraps a notice-list reply into its list of notice entries for the delegate. Errors and verbose
 * notices are passed through to the delegate as onEvent.
 */
package com.dalribex.mebikeapp.feature.main;

import com.dalribex.mebikeapp.data.response.NoticeResponse;

import app.util.ApiCallback;

public final class NoticeListCallback extends ApiCallback {

  public final ApiCallback delegate;

  public NoticeListCallback(ApiCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onVerbose(int code, String msg) {
    onEvent(code, msg);
  }

  @Override
  public void onEvent(int code, String msg) {
    // With a null delegate, events are swallowed silently.
    if (delegate != null) {
      delegate.onEvent(code, msg);
    }
  }

  @Override
  public void onResult(Object o) {
    NoticeResponse res = (NoticeResponse) o;
    // Requires res to be non-null. A missing data object or an empty notice list ends here with no
    // delegate call.
    if (res.getData() == null || isCollectionEmpty(res.getData().getNoticeVos())) {
      return;
    }
    if (delegate != null) {
      delegate.onResult(res.getData().getNoticeVos());
    }
  }
}
