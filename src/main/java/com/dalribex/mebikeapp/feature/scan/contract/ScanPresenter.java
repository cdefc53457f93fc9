/*
 * Lists the operations the scan screen calls: flash support and torch, code lookups, and handing
 * the scan result back.
 */
package com.dalribex.mebikeapp.feature.scan.contract;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * What the scan screen asks of its presenter.
 */
public interface ScanPresenter extends BasePresenter2 {

    boolean hasFlash();

    /** Turns the torch on when the label offers to turn it on, off otherwise. */
    void toggleFlash(String label);

    void handleScannedCode();

    void checkOrder(String orderNo, String code, int orderStatus);

    void onUnlockSuccess();

    void unlock(String orderNo, String bikeNo);

    /**
     * The parameters are bike, then order, the reverse of unlock.
     */
    void rentBike(String bikeNo, String orderNo);
}
