/*
 * Builds the parameter maps of the main map screen's server requests and posts them through
 * ApiRequest with the helper's activity, returning the HttpCall. Some answers pass through
 * wrapping callbacks first: trouble types are cached in ScreenUtils, notices and near bikes are
 * unpacked by their own callbacks, and booking answers are handed on to Kotlin functions. The
 * second half tracks the Bluetooth lock the user picked. bleAddress must be set before connect,
 * which scans, matches the address and connects. LockConnectCallback and resetConnection keep
 * connectedDevice and the global BleStatus.connected flag in step.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;
import android.content.Context;

import com.dalribex.mebikeapp.base.NoticeCallback;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse;
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.velnono.common.map.LocationConfig;
import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import ble.BleController;
import bluetooth.BleStatus;
import callback.ScanListener;

import app.bike.area.ActivityHelper;
import app.net.ApiRequest;
import app.util.ApiCallback;
import http.HttpCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import screen.ScreenUtils;

/**
 * The requests of the main map screen, made against the screen's activity. MainPresenter adds the
 * operate-city request; MainPagePresenter reaches all of them through its service.
 */
public abstract class MainRequestModel extends ActivityHelper {
  public MainRequestModel(Activity activity) {
    super(activity);
  }

  /** The screen the answers of this model are shown on; set by MainPagePresenter. */
  public MainView mainView;

  /** Details of one bike, or of the bike nearest to the position when bikeId is 0. */
  public final HttpCall searchBikeDetails(int bikeId, String plateNo, double latitude, double longitude,
      String remainSecond, int personalCar, int searchType, boolean showDialog, ApiCallback callback) {
    return loadBikes(bikeId, plateNo, latitude, longitude, remainSecond, personalCar, searchType, showDialog, callback);
  }

  /** Posts the current area code; see MainPresenter. */
  public abstract void fetchOperateCity(ApiCallback callback);

  /** The operate city of the current area code (see fetchOperateCity). */
  public final void requestHomeState(ApiCallback callback) {
    fetchOperateCity(callback);
  }

  /**
   * Notices of one adPosition. The callback gets the notice list, the data callback the whole
   * data part.
   */
  public final HttpCall getNotice(int adPosition, ApiCallback callback, ApiCallback dataCallback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("adPosition", adPosition);
    // NoticeCallback takes the data callback first and the list callback second, together with
    // adPosition, so the two callback arguments of this method arrive swapped in its constructor.
    return ApiRequest.postWithDialog(activity, "/bike/select/notice", params, false,
        new NoticeCallback(dataCallback, callback, adPosition), NoticeResponse.class);
  }

  /** Return regions around the position for the zoom level and car type. */
  public final HttpCall searchReturnRegion(int zoom, int operateAreaId, double latitude, double longitude,
      int carType, ApiCallback callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("zoom", zoom);
    params.put("operateAreaId", operateAreaId);
    params.put("latitude", latitude);
    params.put("longitude", longitude);
    params.put("carType", carType);
    // The five values are sent as numbers, unlike searchNearBikes, which turns its position into
    // text.
    return ApiRequest.postQuietly(activity, "/bike/search/return/region", params, callback,
        SearchReturnRegionResponse.class);
  }

  /**
   * Trouble types of one report type and car type. They are kept in ScreenUtils.troubleTypes
   * before the callback gets the response.
   */
  public final HttpCall getTroubleTypes(int type, int carType, final ApiCallback callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("type", type);
    params.put("carType", carType);
    // The boolean is true only when a caller waits for the answer. The wrapper below runs even
    // without a caller, so the trouble-type cache is refreshed either way.
    return ApiRequest.postWithDialog(activity, "/bike/get/trouble/type", params, callback != null,
        new ApiCallback() {
          @Override
          public void onEvent(int code, String msg) {
            if (callback != null) {
              callback.onEvent(code, msg);
            }
          }

          @Override
          public void onResult(Object o) {
            TroubleTypeMoreResponse response = (TroubleTypeMoreResponse) o;
            // When the answer holds no types, the earlier cache is kept rather than cleared.
            if (!isCollectionEmpty(response.getData())) {
              List types = ScreenUtils.troubleTypes;
              // The shared list is cleared and refilled in place, so every holder of
              // ScreenUtils.troubleTypes sees the new types without taking a new reference.
              types.clear();
              types.addAll(response.getData());
            }
            if (callback != null) {
              callback.onResult(response);
            }
          }
        }, TroubleTypeMoreResponse.class);
  }

  /** Number of bikes around the current position; the answer is not read. */
  public final HttpCall getBikeCount(int carType) {
    LocationConfig config = ScreenUtils.locationConfig;
    // Without a known position nothing is sent and null is returned, so callers must allow for a
    // null call.
    if (config == null || config.latLng == null) {
      return null;
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("carType", carType);
    params.put("latitude", config.latLng.latitude);
    params.put("longitude", config.latLng.longitude);
    return ApiRequest.postQuietly(activity, "/bike/get/bike/count", params, null, BaseResponse.class);
  }

  /**
   * Status of the user's order in rental mode: the processing-order status with the order type;
   * the callback gets the whole response.
   */
  public final HttpCall getRentOrderStatus(int type, ApiCallback callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("type", type);
    // The cast requires this model to be a MainPresenter. ProcessingOrderCallback gets that
    // presenter together with the caller's callback.
    return ApiRequest.postWithDialog(activity, "/bike/order/status", params, false,
        new ProcessingOrderCallback((MainPresenter) this, callback), ProcessingOrderResponse.class);
  }

  /** Bikes and areas around the current position; the callback gets the data part. */
  public final HttpCall searchNearBikes(int carType, ApiCallback callback) {
    LocationConfig config = ScreenUtils.locationConfig;
    if (config == null || config.latLng == null) {
      // Without a position, the callback hears a failure with code -1 at once and no request is
      // made.
      callback.onEvent(-1, "");
      return null;
    }
    HashMap<String, Object> params = new HashMap<>();
    // Here the position and car type are sent as text, unlike the numeric values in
    // searchReturnRegion.
    params.put("longitude", "" + config.latLng.longitude);
    params.put("latitude", "" + config.latLng.latitude);
    params.put("carType", "" + carType);
    // The area code is read from ScreenUtils when the request is built, so it is whatever was
    // stored there last.
    params.put("adCode", ScreenUtils.adCode);
    return ApiRequest.postWithDialog(activity, "/bike/search/near/bike/and/area", params, false,
        new SearchBikeCallback(callback), SearchBikeResponse.class);
  }

  /** The knight's bikes around the position; zoom is sent as the coarse level 1, 2 or 3. */
  public final HttpCall searchKnightBikes(double latitude, double longitude, int zoom, ApiCallback callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("latitude", latitude);
    params.put("longitude", longitude);
    // The map zoom is folded into three levels. For example, zoom 18 gives 1, zoom 14 gives 2 and
    // zoom 10 gives 3, with 17 and 12 as the lower bounds of the first two levels.
    params.put("zoomLevel", zoom >= 17 ? 1 : (zoom >= 12 ? 2 : 3));
    params.put("personalCarFlag", 1);
    return ApiRequest.postWithDialog(activity, "/bike/knight/search/personal/near/bike/v2", params, false,
        callback, SearchBikeResponse.class);
  }

  /** Books the bike at the given position; onSuccess gets the response. */
  public final HttpCall requestAppointment(int bikeId, int type, double longitude, double latitude, String adCode,
      Function1<Object, Unit> onSuccess, Function1<String, Unit> onFailure) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("bikeId", bikeId);
    params.put("type", type);
    params.put("longitude", longitude);
    params.put("latitude", latitude);
    params.put("adCode", adCode);
    // A failure goes to onFailure when one is given, otherwise it is shown as a toast by
    // AppointmentRequestCallback.
    return ApiRequest.postWithDialog(activity, "/bike/reservation/bike", params, true,
        new AppointmentRequestCallback(onSuccess, onFailure), BaseResponse.class);
  }

  /** Books the bike for the knight; no position is sent. */
  public final HttpCall requestKnightAppointment(int bikeId, int type, Function1<Object, Unit> onSuccess) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("bikeId", bikeId);
    params.put("type", type);
    // With no failure function, a failed knight booking always ends in a toast.
    return ApiRequest.postWithDialog(activity, "/bike/knight/reservation", params, true,
        new AppointmentRequestCallback(onSuccess, null), BaseResponse.class);
  }

  /** Sends the reason code chosen in the cancel feedback dialog for the order. */
  public final HttpCall requestService(String code, Context context, int type, ApiCallback callback, String orderNo) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("operateCode", code);
    params.put("type", type);
    // The order number is left out of the map entirely when it is null, rather than being sent
    // empty.
    if (orderNo != null) {
      params.put("orderNo", orderNo);
    }
    // Unlike the other requests, this one posts through the given context rather than the helper's
    // activity.
    return ApiRequest.postRequest(context, "/bike/report/fault/v2", params, true, callback, BaseResponse.class);
  }

  /** Hands a booking answer to the caller's functions; a failure is shown when nobody takes it. */
  static final class AppointmentRequestCallback extends ApiCallback {
    final Function1<Object, Unit> onSuccess;
    final Function1<String, Unit> onFailure;

    AppointmentRequestCallback(Function1<Object, Unit> onSuccess, Function1<String, Unit> onFailure) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
    }

    @Override
    public void onVerbose(int code, String msg) {
      // Verbose failures are routed to onEvent, so both kinds of failure reach onFailure or the
      // toast in the same way.
      onEvent(code, msg);
    }

    @Override
    public void onEvent(int code, String msg) {
      if (onFailure != null) {
        onFailure.invoke(msg);
      } else {
        app.util2.AppUtils.showToast(msg);
      }
    }

    @Override
    public void onResult(Object o) {
      // Without onSuccess, a successful answer is silently dropped.
      if (onSuccess != null) {
        onSuccess.invoke(o);
      }
    }
  }

  // ---- The bike lock picked in the Bluetooth bike dialog (CallbackRouter.onBikeSelected) ----

  /** Bluetooth address of the picked bike. */
  public String bleAddress;

  /** Type of the picked bike. */
  public int selectedType;

  /** The lock the app is connected to, null when none. */
  public BleDevice connectedDevice;

  /** Drops the current lock connection. */
  public void resetConnection() {
    if (connectedDevice != null) {
      BleController.Holder.getInstance().disconnect(connectedDevice);
      connectedDevice = null;
    }
    // The flag is cleared even when no device was held, so it is always false after a reset.
    BleStatus.connected = false;
  }

  /**
   * Scans for the lock with bleAddress and connects to it. With retry, a scan that does not find it
   * or a failed connection is tried once more.
   */
  public void connect(final boolean retry) {
    // The address is captured now, so the scan keeps matching this address even if bleAddress
    // changes while it runs.
    final String address = bleAddress;
    if (TextUtils.isEmpty(address)) {
      return;
    }
    final BleController controller = BleController.Holder.getInstance();
    // Found devices are not used one by one; matching waits for the complete list in
    // onScanFinished.
    controller.startScan(new ScanListener() {
      @Override
      public void onScanStarted() {
      }

      @Override
      public void onDeviceFound(BleDevice device) {
      }

      @Override
      public void onScanFinished(ArrayList<BleDevice> scanResultList) {
        for (BleDevice device : scanResultList) {
          // MAC addresses are compared without case, and the first match is connected while the
          // rest of the list is ignored.
          if (device != null && address.equalsIgnoreCase(device.getMac())) {
            controller.connect(device, new LockConnectCallback(retry));
            return;
          }
        }
        if (retry) {
          // The second attempt passes false, so there are at most two scans. For example, with
          // retry true, a miss scans again, and a second miss stops.
          connect(false);
        }
      }
    });
  }

  /** Keeps connectedDevice and BleStatus.connected in step with the lock's connection. */
  final class LockConnectCallback extends BleGattCallback {
    /**
     * True only on the first attempt; a failed connection then rescans once through
     * connect(false).
     */
    final boolean retry;

    LockConnectCallback(boolean retry) {
      this.retry = retry;
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
      BleStatus.connected = false;
      // A failure during the retry round has retry false and ends here without another scan.
      if (retry) {
        connect(false);
      }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
      connectedDevice = bleDevice;
      BleStatus.connected = true;
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
      // The identity check ignores disconnects of other devices, and also disconnects arriving
      // after resetConnection has already cleared connectedDevice.
      if (device == connectedDevice) {
        connectedDevice = null;
        BleStatus.connected = false;
      }
    }
  }
}
