/*
 * Runs a barcode scanning screen whose behaviour switches on the "intentType" extra. initData
 * reads that extra and optional order data, wires the views and starts the scan-line animation.
 * onResume builds a fresh ScanController through resumeScan, and onPause stops it. A decoded code,
 * or a plate number typed into InputDialog, is routed by intentType: 4 goes to the presenter's
 * order check, typed input with 2 becomes the activity result, and anything else is stored in
 * scannedCode and resultSource before presenter.handleScannedCode reads them back through the
 * getters. The presenter answers through the view methods with dialogs or unlock requests, and
 * their dismissal, cancel or failure restarts scanning.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.feature.scan.dialog.NotAppointZeroCarDialog;
import com.dalribex.mebikeapp.feature.scan.dialog.Price0Dialog;
import app.callback.InputDialog;
import com.dalribex.mebikeapp.feature.scan.dialog.UnlockRequest;
import com.dalribex.mebikeapp.feature.scan.contract.ScanPresenter;
import com.dalribex.mebikeapp.feature.scan.contract.ScanView;
import com.dalribex.mebikeapp.callback.DialogCallback;
import app.navigation.StatusBarUtils;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends BaseActivity implements View.OnClickListener, ScanController.ScanCallback, ScanView, DecoratedBarcodeView.TorchListener {
    private DecoratedBarcodeView barcodeView;
    private ImageView scanLine;
    private TranslateAnimation scanAnimation;
    private ScanPresenter presenter;
    private ScanController scanController;
    private LinearLayout lightLayout;
    private TextView flashlightText;
    private ImageView flashIcon;
    /**
     * Set to 3 for camera results and 2 for typed plate numbers; the presenter reads it through
     * getScanSource.
     */
    private int resultSource;
    private ImageView backButton;
    private String scannedCode;
    private LinearLayout plateNumberLayout;
    private int intentType;
    private String orderNo;
    private int orderStatus;
    /**
     * Holds the areaId of the last successful requestUnlock and is exposed through
     * getLastPosition.
     */
    private int lastPosition;
    private int goodsType;
    /**
     * Set to 2 for intentType 3 and 1 for intentType 1; any other intentType leaves it at 0.
     */
    private int scanMode;

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((ScanPresenter) presenter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created first because startScanAnimation below calls
        // presenter.hasFlash().
        presenter = new ScanPresenterImpl(this, this);
        intentType = getIntent().getIntExtra("intentType", 1);
        // Without an "otherData" bundle, orderNo stays null and orderStatus and goodsType stay 0.
        // The order check and the rent or unlock calls then receive those values.
        Bundle bundle = getIntent().getBundleExtra("otherData");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            orderStatus = bundle.getInt("orderStatus");
            goodsType = bundle.getInt("goodsType");
        }
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.mBarcodeScannerView);
        barcodeView.setTorchListener(this);
        scanLine = (ImageView) findViewById(R.id.imgScanLine);
        this.lightLayout = (LinearLayout) findViewById(R.id.light_lay);
        this.flashlightText = (TextView) findViewById(R.id.tv_open_light);
        flashIcon = (ImageView) findViewById(R.id.capture_flash);
        backButton = (ImageView) findViewById(R.id.backImageView);
        plateNumberLayout = (LinearLayout) findViewById(R.id.ll_plate_number);
        plateNumberLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        lightLayout.setOnClickListener(this);
        StatusBarUtils.setTransparent(this, false);
        startScanAnimation();
        if (intentType == 3) {
            scanMode = 2;
        } else if (intentType == 1) {
            scanMode = 1;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan;
    }

    public void startScanAnimation() {
        // The line moves from the top of its parent to 90% of the parent's height in 3000 ms, then
        // reverses, and repeats without end.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(3000);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(scanAnimation);
        // INVISIBLE rather than GONE, so the flash toggle keeps its space in the layout.
        if (!presenter.hasFlash()) {
            lightLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initScanController(Bundle savedInstanceState) {
        scanController = new ScanController(this, barcodeView);
        // resumeScan passes a new empty Bundle here, so a rebuilt controller starts without
        // restored state.
        scanController.init(getIntent(), savedInstanceState);
        scanController.setup();
        // Only intentTypes 1, 3, 4 and 5 receive decoded codes in onScanResult. With any other
        // value, for example 2, results come only from the plate-number input.
        if (intentType == 1 || intentType == 3 || intentType == 4 || intentType == 5) {
            scanController.setScanCallback(this);
        }
    }

    public void setPresenter(ScanPresenter presenter) {
        this.presenter = presenter;
        // The same presenter is also stored in the base class's presenter field so that both
        // classes use one instance.
        super.presenter = this.presenter;
    }

    @Override
    public void onScanResult(String content) {
        // The controller and the animation are stopped before the result is handled. Scanning
        // restarts only when resumeScan is called by onResume, a dialog's dismissal or an unlock
        // failure.
        pauseScan();
        if (intentType == 4) {
            presenter.checkOrder(orderNo, content, orderStatus);
        } else {
            resultSource = 3;
            scannedCode = content;
            presenter.handleScannedCode();
        }
    }

    @Override
    public void resumeScan() {
        // The old controller is released and replaced rather than resumed. The null check covers
        // the first call from onResume, when no controller exists yet.
        if (scanController != null) {
            scanController.release();
            scanController = null;
        }
        System.gc();
        initScanController(new Bundle());
        scanController.start();
        // The animation restarts only once it has ended, as it has after the cancel in pauseScan.
        if (scanAnimation != null && scanAnimation.hasEnded()) {
            scanLine.startAnimation(scanAnimation);
        }
    }

    public void pauseScan() {
        if (scanController != null) {
            scanController.pause();
        }
        if (scanAnimation != null) {
            scanAnimation.cancel();
            scanLine.clearAnimation();
        }
    }

    @Override
    public void setTorchState(boolean on) {
        if (on) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }

    @Override
    public String getScannedCode() {
        return scannedCode;
    }

    @Override
    public int getScanSource() {
        return resultSource;
    }

    @Override
    public void showPriceDialog(BikeDetailsResponse.DataBean dataBean) {
        Price0Dialog dialog = new Price0Dialog();
        Bundle bundle = new Bundle();
        bundle.putInt("intentType", intentType);
        bundle.putString("content", dataBean.getPriceRuleStr());
        bundle.putString("priceRuleUrl", dataBean.getPriceRuleUrl());
        bundle.putString("priceRuleTitle", dataBean.getPriceRuleTimeTitle());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "Price0Dialog");
        // The listener is set after show(); dismissing the price dialog restarts scanning.
        dialog.dismissListener = this::resumeScanFromDialog;
    }

    private void resumeScanFromDialog() {
        resumeScan();
    }

    @Override
    public void showNotAppointDialog(BikeDetailsResponse.DataBean dataBean) {
        NotAppointZeroCarDialog dialog = new NotAppointZeroCarDialog();
        dialog.show(getSupportFragmentManager(), "NotAppointZeroCarDialog");
        // The lambda captures the dialog so it can be dismissed explicitly before scanning
        // restarts.
        dialog.dismissListener = () -> onNotAppointConfirmed(dialog);
    }

    private void onNotAppointConfirmed(NotAppointZeroCarDialog dialog) {
        dialog.dismiss();
        resumeScan();
    }

    /**
     * Called once a scan dialog has been dismissed: scanning starts again.
     */
    public void onDialogDismissed() {
        resumeScan();
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    @Override
    public void requestUnlock(final int areaId, final int cityId, final int latitude, final String bikeNo, final String flowType) {
        // The dialog callback decides what happens next. On success, areaId is stored as
        // lastPosition before the presenter is notified, so getLastPosition returns it during
        // onUnlockSuccess. On failure, scanning restarts.
        UnlockRequest.Companion.send(getSupportFragmentManager(), areaId, cityId, latitude, bikeNo, flowType)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        lastPosition = areaId;
                        presenter.onUnlockSuccess();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        resumeScan();
                    }
                });
    }

    @Override
    public void requestRentUnlock(final int areaId, final int mobile, final int latitude, final String bikeNo, final String orderNo) {
        // After success, the activity's orderNo field from "otherData" is used, not the orderNo
        // parameter. intentType 5 rents the bike, and every other value unlocks it.
        UnlockRequest.Companion.send(getSupportFragmentManager(), areaId, mobile, latitude, bikeNo, orderNo)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        if (intentType == 5) {
                            presenter.rentBike(bikeNo, ScanActivity.this.orderNo);
                        } else {
                            presenter.unlock(ScanActivity.this.orderNo, bikeNo);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        resumeScan();
                    }
                });
    }

    @Override
    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public int getFlowType() {
        // Flow type 2 is returned only for intentType 5; all other intentTypes give 0.
        if (intentType == 5) {
            return 2;
        }
        return 0;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getScanMode() {
        return scanMode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.light_lay:
                // The presenter receives the current label text. The label itself changes only in
                // onTorchOn and onTorchOff, once the barcode view reports the new torch state.
                presenter.toggleFlash(flashlightText.getText().toString());
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.ll_plate_number:
                // Scanning pauses while the input dialog is open, and cancelling the dialog
                // restarts it.
                pauseScan();
                InputDialog platenumberDialog = new InputDialog(this);
                platenumberDialog.show();
                platenumberDialog.callback = new InputDialog.InputCallback() {
                    @Override
                    public void cancel() {
                        resumeScan();
                    }

                    @Override
                    public void onInputSubmitted(String content) {
                        // For intentType 2, the typed text goes back to the caller as the
                        // SCAN_RESULT extra with RESULT_OK, and the screen closes.
                        if (intentType == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("SCAN_RESULT", content);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (intentType == 4) {
                            presenter.checkOrder(orderNo, content, orderStatus);
                        } else {
                            scannedCode = content;
                            resultSource = 2;
                            presenter.handleScannedCode();
                        }
                    }
                };
                break;
        }
    }

    @Override
    public void onTorchOn() {
        this.flashlightText.setText(R.string.turn_off_flashlight);
        //打开手电筒
        flashIcon.setImageResource(R.mipmap.shoudian_xx);
    }

    @Override
    public void onTorchOff() {
        //关闭手电筒
        flashIcon.setImageResource(R.mipmap.on_shoudian_xx);
        this.flashlightText.setText(R.string.turn_on_flashlight);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan controller is built here through resumeScan, not in initData, so each return to
        // the foreground gets a new controller.
        resumeScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the controller and clears the animation, then drops both references so neither
        // is reused after destruction.
        if (scanController != null) {
            scanController.release();
        }
        if (scanAnimation != null) {
            scanAnimation.cancel();
            scanLine.clearAnimation();
        }
        scanAnimation = null;
        scanController = null;
        System.gc();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        scanController.saveState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key event first; when it returns true, the activity's default
        // key handling is skipped.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
