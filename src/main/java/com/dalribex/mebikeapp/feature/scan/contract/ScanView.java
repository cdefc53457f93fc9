/*
 * Lists the scan-screen methods that ScanPresenterImpl calls to read input, show lookup results
 * and restart the scanner.
 */
package com.dalribex.mebikeapp.feature.scan.contract;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;

/**
 * The scan screen as ScanPresenter sees it: the scanned or typed code, where it came from, and the
 * dialogs and unlock steps the presenter asks for.
 */
public interface ScanView {

    void bindPresenter(BasePresenter presenter);

    /**
     * Called after every failed lookup so that the camera can read the next code.
     */
    void resumeScan();

    void setTorchState(boolean on);

    String getScannedCode();

    /** 3 for a camera scan, 2 for a typed plate number. */
    int getScanSource();

    void showPriceDialog(BikeDetailsResponse.DataBean dataBean);

    void showNotAppointDialog(BikeDetailsResponse.DataBean dataBean);

    int getIntentType();

    void requestUnlock(int areaId, int cityId, int latitude, String bikeNo, String flowType);

    void requestRentUnlock(int areaId, int mobile, int latitude, String bikeNo, String orderNo);

    int getLastPosition();

    int getFlowType();

    String getOrderNo();

    /**
     * Passed by the presenter as the mode argument of every bike lookup.
     */
    int getScanMode();
}
