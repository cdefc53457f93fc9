/*
 * Wraps zxing's CaptureManager and continuous decoding for the scan screen. Call init with the
 * launching intent, then setup to start decoding. Forward the activity's resume, pause, destroy
 * and save-state events to start, pause, release and saveState. Each decoded text then reaches
 * scanCallback through barcodeResult.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Runs the camera decoder of the scan screen through zxing's CaptureManager. Decoded texts go to
 * the scan callback, when one is set; without it decodes are dropped.
 */
public class ScanController implements BarcodeCallback {

    /** Told the text of each decoded code. */
    public interface ScanCallback {
        void onScanResult(String content);
    }

    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    public final CaptureManager captureManager;
    /**
     * May be set or replaced at any time; while it is null, results are dropped.
     */
    public ScanCallback scanCallback;

    public ScanController(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.captureManager = new CaptureManager(activity, barcodeView);
    }

    public void init(Intent intent, Bundle savedInstanceState) {
        captureManager.initializeFromIntent(intent, savedInstanceState);
    }

    /** Decodes continuously; each result is reported through barcodeResult. */
    public void setup() {
        barcodeView.decodeContinuous(this);
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void start() {
        captureManager.onResume();
    }

    public void pause() {
        captureManager.onPause();
    }

    public void release() {
        // Pauses first, so release also works when pause was not called before it.
        captureManager.onPause();
        captureManager.onDestroy();
    }

    public void saveState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Results without text, or results that arrive with no callback set, are skipped. With
        // continuous decoding the same code may be reported repeatedly.
        if (scanCallback != null && result != null && result.getText() != null) {
            scanCallback.onScanResult(result.getText());
        }
    }
}
