/*
 * Shows the certification-success screen in one of two modes chosen by the "type" extra: 1 offers
 * continue and cancel, and any other value offers a single OK. Continue starts face verification
 * and OK goes home. Cancel and the toolbar back both go to a page picked by
 * CommonUtils.sdkVersion. Cancel, OK and toolbar back all finish the activity, while the hardware
 * back key is ignored.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.velnono.base.util.AppManager;
import com.mmuu.travel.client.R;

import app.face.FaceVerifyController;
import app.navigation.ActivityNavigator;
import app.util.CommonUtils;

public class CertificateSuccessActivity extends BaseActivity {
    public int type = 1;//1为需要继续认证 2为只有成功信息
    public Button okButton;
    public Button continueButton;
    public Button cancelButton;

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_certificate_success;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 1, the continue/cancel mode.
        type = getIntent().getIntExtra("type", 1);
        continueButton = findViewById(R.id.btCertificateSuccessContinue);
        cancelButton = findViewById(R.id.btCertificateSuccessCancle);
        okButton = findViewById(R.id.btCertificateSuccessOk);
        if (type == 1) {
            continueButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
        // All three buttons are registered whether they are visible or not.
        debounceClick(1, continueButton);
        debounceClick(1, cancelButton);
        debounceClick(1, okButton);
    }

    @Override
    public final void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.btCertificateSuccessContinue:
                // This screen is not finished here, unlike the other two buttons.
                new FaceVerifyController(this);
                break;
            case R.id.btCertificateSuccessCancle:
                goToTargetPage();
                break;
            case R.id.btCertificateSuccessOk:
                ActivityNavigator.goHome(CertificateSuccessActivity.this);
                finish();
                break;

        }
    }

    @Override
    public final void onBackClick() {
        goToTargetPage();
    }

    /**
     * The empty body means the system back key neither closes nor navigates; only the toolbar back
     * leads out, through goToTargetPage.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * 跳转到指定的页面
     */
    public final void goToTargetPage() {
        // Example: sdkVersion 3 returns to the existing UserCenterActivity, while 0, 1 or 5 go
        // home. finish runs after every branch, so this screen never stays on top.
        switch (CommonUtils.sdkVersion) {
            default:
                ActivityNavigator.goHome(this);
                break;
            case 2:
                AppManager.getInstance().backToActivity("MyWalletActivity");
                break;
            case 3:
                AppManager.getInstance().backToActivity("UserCenterActivity");
                break;
            case 4:
                AppManager.getInstance().backToActivity("BikeConfirmUseActivity");
                break;
        }

        finish();
    }
}
