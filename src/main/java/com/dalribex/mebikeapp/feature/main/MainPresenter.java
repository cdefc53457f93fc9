/*
 * Presenter for the main screen that posts the current area code to the operate-city endpoint. The
 * reply goes through AdCodeCallback to the caller's callback, with the activity supplied by
 * MainRequestModel.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;

import com.velnono.common.data.response.AdCodeServerResponse;
import com.velnono.common.map.LocationConfig;

import java.util.HashMap;

import app.bike.area.ActivityHelper;
import app.net.ApiRequest;
import app.util.ApiCallback;
import screen.ScreenUtils;

public final class MainPresenter extends MainRequestModel {
  public MainPresenter(Activity activity) {
    super(activity);
  }

  public final void fetchOperateCity(ApiCallback callback) {
    HashMap<String, Object> params = new HashMap<>();
    LocationConfig config = ScreenUtils.locationConfig;
    // With no location config or no coordinates yet, no request is sent and the callback is never
    // invoked.
    if (config != null && config.latLng != null) {
      params.put("adCode", config.adCode);
      ApiRequest.post(
          activity,
          "/bike/search/operate/city",
          params,
          false,
          new AdCodeCallback(this, callback),
          AdCodeServerResponse.class);
    }
  }

}
