/*
 * Reports the outcome of real-name verification to the certification screen. Success calls
 * onVerifySucceed. A failure saves the typed ID number and either shows the message as a toast or
 * shows the failed dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.velnono.network.data.BaseResponse;

import app.navigation.AndroidUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class RealNameVerifyCallback extends CommonUtils {

    public final IdCardVerifyCallback idCardCallback;

    public RealNameVerifyCallback(IdCardVerifyCallback callb) {
        idCardCallback = callb;
    }

    @Override
    public final void onVerbose(int code, String msg) {
        // Forwards with code -1, so this path never enables the change-mobile button, which needs
        // code 416.
        onEvent(-1, msg);
    }

    @Override
    public final void onEvent(int code, String msg) {
        CertificateActivity activity = (CertificateActivity) idCardCallback.presenter.view;
        // Kept in a static field, so the value outlives this activity instance.
        CertificateActivity.idCard = AndroidUtils.stripWhitespace(activity.etIdentityNum.getText().toString().trim());
        // intentType 2 shows only a toast; any other value shows the dialog. Example: code 416
        // with intentType 1 opens the dialog with the change-mobile button visible.
        if (2 == activity.intentType){
            AppUtils.showToast(msg);
        }else{
            activity.failedDialog = new CertificateFailedDialog(activity, msg,code == 416);
            // The owner activity must be set here because ChangePhoneDialogCallback requires it
            // when replacing this dialog.
            activity.failedDialog.setOwnerActivity(activity);
            activity.failedDialog.show();
        }
    }

    @Override
    public final void onResult(Object object) {
        BaseResponse response = (BaseResponse) object;
        ((CertificateActivity)idCardCallback.presenter.view).onVerifySucceed();
    }
}
