/*
 * Handles the login response. When the response has data, it clears the previous user's data and
 * copies the new session fields into ScreenUtils and AppUtils. It then saves them through SpUtils,
 * flags red packets for refresh and finishes the login screen. When depositStatus is 3, it opens
 * the deposit screen before finishing. Errors are toasted and forwarded to the optional
 * ResendFailureCallback.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import app.navigation.ActivityNavigator;
import screen.ScreenUtils;
import state.AppGlobals;
import prefs.SpUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.data.response.center.LoginResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity;
import com.mmuu.travel.client.R;

public final class LoginSuccessCallback extends CommonUtils {
    public final LoginContext context;
    public final String phone;
    /**
     * Optional. Only a ResendFailureCallback or null can be passed in, so onResult(null) on it
     * does nothing and onVerbose reports a failed resend to the view.
     */
    public final CommonUtils callback;

    public LoginSuccessCallback(LoginContext context, String phone, ResendFailureCallback callback) {
        this.context = context;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public final void onVerbose(int code, String message) {
        AppUtils.showMessage(message);
        if (callback != null) {
            callback.onVerbose(code, message);
        }
    }

    @Override
    public final void onEvent(int code, String message) {
        // Every event code is handled as a plain error.
        onVerbose(code, message);
    }

    @Override
    public final void onResult(Object result) {
        // A null result throws NullPointerException here; only a response with data counts as a
        // login.
        LoginResponse response = (LoginResponse) result;
        if (response.getData() != null) {
            // Cleared first so that values from an earlier account do not remain next to the new
            // session.
            AppUtils.clearUserData();
            ScreenUtils.userId = response.getData().getUserId();
            ScreenUtils.token = response.getData().getToken();
            ScreenUtils.tokenH5 = response.getData().getTokenH5();
            ScreenUtils.verifyStatus = response.getData().getVeriftyStatus();
            ScreenUtils.needRealName = response.getData().getNeedRealName();
            ScreenUtils.appType = response.getData().getAppType();
            ScreenUtils.companyLogo = response.getData().getCompanyLogo();
            ScreenUtils.currentUserType = response.getData().getCurrentUserType();
            // AppUtils keeps its own copies of the id and token, brought in line with ScreenUtils
            // here.
            AppUtils.userId = ScreenUtils.userId;
            AppUtils.token = ScreenUtils.token;
            ScreenUtils.setPhone(phone);
            AppUtils.saveUserPhone(ScreenUtils.phone);
            // The token is stored under the isLogin entry.
            SpUtils.saveString("isLogin", ScreenUtils.token);
            SpUtils.saveString("TOKENH5", ScreenUtils.tokenH5);
            SpUtils.saveString("companyLogo", ScreenUtils.companyLogo);
            SpUtils.putValue(ScreenUtils.userId, "uid");
            SpUtils.putValue(ScreenUtils.appType, "userType");
            SpUtils.putValue(ScreenUtils.currentUserType, "currentUserType");
            SpUtils.putValue(ScreenUtils.verifyStatus, "VERIFY_STATUS");
            // The main screen reloads its red packets and new-user coupons when it resumes.
            AppGlobals.isRefreshRedPacket = true;

            if (callback != null) {
                callback.onResult(null);
            }

            // Deposit status 3 sets CommonUtils.sdkVersion to 1 and opens DepositSelectActivity
            // with intentType 1 before the login screen finishes.
            if (response.getData().getDepositStatus() == 3) {
                CommonUtils.sdkVersion = 1;
                Context activity = context.hostActivity;
                Intent intent = new Intent();
                intent.setClass(activity, DepositSelectActivity.class);
                intent.putExtra("intentType", 1);
                ActivityNavigator.startActivityIntent(activity, intent);
            }
            // Runs whenever the response has data, whether or not the deposit screen was opened.
            context.activity.finish();
        } else {
            // Without data, shows the generic result error and the login screen stays open.
            AppUtils.showMessageRes(R.string.result_error);
        }
    }
}
