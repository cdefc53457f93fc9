/*
 * Errors reported through onVerbose or onEvent share one toast path. On success, the screen is
 * reached through the step callback's presenter and told that the change went through.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

/**
 * Handles the result of the step 3 modify-mobile request.
 */
public final class ModifyMobileCallback extends CommonUtils {

    /**
     * Gives access to the presenter whose view receives the success call.
     */
    public final ChangePhoneIdCardCallback changePhoneStepCallback;

    public ModifyMobileCallback(ChangePhoneIdCardCallback callb) {
        changePhoneStepCallback = callb;
    }

    @Override
    public final void onVerbose(int i, String msg) {
        // Both error paths only toast the message.
        onEvent(i, msg);
    }

    @Override
    public final void onEvent(int i, String msg) {
        Activity activity = changePhoneStepCallback.presenter.activity;
        AppUtils.showToast(msg);
    }

    @Override
    public final void onResult(Object object) {
        ChangePhoneResponse response = (ChangePhoneResponse) object;
        // The presenter's view must be a CertificateActivity, or this cast throws.
        CertificateActivity activity = (CertificateActivity)changePhoneStepCallback.presenter.view;
        // Success takes the same onVerifySucceed path as real-name verification.
        activity.onVerifySucceed();
    }
}
