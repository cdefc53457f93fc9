/*
 * Sends the screen's code to ActivityHelper.loadBikes and reacts to the reply. handleScannedCode
 * reads the code from the view, writes a found bike into the static AppSession fields and then
 * asks the view for the price dialog. checkOrder, unlock and rentBike instead end the activity
 * with RESULT_OK, the bike number and the order number. Every lookup error is toasted and then
 * resumeScan is called, so the camera can read another code. onUnlockSuccess reads
 * AppSession.bikeDetails, which only a successful handleScannedCode sets in the code shown.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.feature.scan.contract.ScanPresenter;
import com.dalribex.mebikeapp.feature.scan.contract.ScanView;
import com.mmuu.travel.client.R;

import app.bike.area.ActivityHelper;
import app.navigation.ActivityNavigator;
import app.util.CommonUtils;
import app.util2.AppUtils;
import session.AppSession;

/**
 * Presenter of the scan screen. A scanned or typed code is looked up as a plate number; a known
 * bike is kept as the session's bike and its price shown, anything else resumes scanning.
 */
public class ScanPresenterImpl extends BasePresenter implements ScanPresenter {

    /**
     * Receives every lookup outcome: the price dialog on success, resumeScan on error.
     */
    public final ScanView view;
    /**
     * Built once from the same activity, and both lookups go through it.
     */
    public final ActivityHelper requester;

    public ScanPresenterImpl(Activity activity, ScanView view) {
        super(activity);
        this.view = view;
        this.requester = new ActivityHelper(activity);
    }

    @Override
    public boolean hasFlash() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void toggleFlash(String label) {
        // TextUtils.equals returns false for a null label, so a null label switches the torch off.
        view.setTorchState(TextUtils.equals(label, activity.getString(R.string.turn_on_flashlight)));
    }

    @Override
    public void handleScannedCode() {
        // The mode argument comes from getScanMode, not getScanSource.
        requester.loadBikes(0, view.getScannedCode(), -1.0, -1.0, null, 0, view.getScanMode(), true,
                new CommonUtils() {
                    @Override
                    public void onEvent(int code, String message) {
                        AppUtils.showToast(message);
                        view.resumeScan();
                    }

                    @Override
                    public void onResult(Object result) {
                        BikeDetailsResponse.DataBean data = (BikeDetailsResponse.DataBean) result;
                        // The session fields are written before the dialog opens, so later steps
                        // read this bike. The (int) cast drops any fraction of the mileage, so
                        // 12.7 becomes 12.
                        AppSession.bikeDetails = data;
                        AppSession.bikeId = data.getBikeId();
                        AppSession.carType = data.getCarType();
                        AppSession.batteryLevel = data.getBatteryLevel();
                        AppSession.driveDistance = (int) data.getExtensionMileage();
                        view.showPriceDialog(data);
                    }
                });
    }

    /**
     * Intent type 4: the code must name a bike the server knows; it is then handed back to the
     * caller under "SCAN_RESULT" with the order number.
     */
    @Override
    public void checkOrder(String orderNo, String code, int orderStatus) {
        requester.loadBikes(0, code, -1.0, -1.0, null, 0, view.getScanMode(), true,
                new CommonUtils() {
                    @Override
                    public void onEvent(int errorCode, String message) {
                        AppUtils.showToast(message);
                        view.resumeScan();
                    }

                    @Override
                    public void onResult(Object result) {
                        // The reply's content is not read; only a successful lookup is needed
                        // before the code is handed back.
                        returnResult(code, orderNo);
                    }
                });
    }

    /** The bike is unlocked: the riding page of the session's bike opens. */
    @Override
    public void onUnlockSuccess() {
        BikeDetailsResponse.DataBean bike = AppSession.bikeDetails;
        // When the session has no bike, the flag passed is 0.
        ActivityNavigator.startMireBex(activity, bike == null ? 0 : bike.getExclusiveFlag());
        activity.finish();
    }

    @Override
    public void unlock(String orderNo, String bikeNo) {
        // unlock takes the order number first and rentBike takes the bike number first; both pass
        // them to returnResult as bike, then order.
        returnResult(bikeNo, orderNo);
    }

    @Override
    public void rentBike(String bikeNo, String orderNo) {
        returnResult(bikeNo, orderNo);
    }

    private void returnResult(String bikeNo, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", bikeNo);
        intent.putExtra("orderNo", orderNo);
        // The result is set before finish so that the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
