/*
 * Reacts to a request result made on behalf of the certification failed dialog. Errors are shown
 * as toasts. On success it records the current time in ScreenUtils.changePhoneTime and opens the
 * change-phone dialog on the same context and owner activity, then dismisses the failed dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.velnono.network.data.BaseResponse;

import java.util.Objects;

import screen.ScreenUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class ChangePhoneDialogCallback extends CommonUtils {

    public final CertificateFailedDialog failedDialog;

    public ChangePhoneDialogCallback(CertificateFailedDialog failedDialog) {
        this.failedDialog = failedDialog;
    }

    @Override
    public final void onVerbose(int code, String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public final void onEvent(int code, String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public final void onResult(Object object) {
        BaseResponse response = (BaseResponse) object;
        ScreenUtils.changePhoneTime = System.currentTimeMillis();
        CertificateChangePhoneDialog changePhoneDialog = new CertificateChangePhoneDialog(failedDialog.getContext());
        // requireNonNull throws if the failed dialog has no owner activity; RealNameVerifyCallback
        // sets one before showing it.
        changePhoneDialog.setOwnerActivity(Objects.requireNonNull(failedDialog.getOwnerActivity()));
        changePhoneDialog.show();
        failedDialog.dismiss();
    }
}
