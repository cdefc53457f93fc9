/*
 * Requests a login verification code for the phone number entered in the view, by text message or
 * by voice call depending on the view's send type. sendCode builds a CommonUtils callback that
 * turns each outcome into view updates: register or log-in prompts, code errors or plain error
 * messages. After a sent code it also stores the phone number with a timestamp. The request is
 * posted with a dialog, and its handle is passed to addDisposable.
 */
package app.login;

import android.app.Activity;
import android.text.TextUtils;

import app.camera.capture.CaptureFileHelper;
import app.net.ApiRequest;
import prefs.SpUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.velnono.network.data.BaseResponse;

import java.util.HashMap;

public final class LoginPresenter extends BasePresenter implements LoginBasePresenter {
    public final LoginView view;
    /**
     * Supplies the activity the code request is posted from.
     */
    public final LoginContext loginContext;

    public LoginPresenter(Activity activity, LoginView view) {
        super(activity);
        this.view = view;
        view.setPresenter(this);
        loginContext = new LoginContext(activity);
    }

    @Override
    public final void sendCode() {
        LoginContext loginContext = this.loginContext;
        LoginView view = this.view;
        String phone = view.getPhone();

        int sendType = view.getSendType();
        CommonUtils callback = new CommonUtils() {
            @Override
            public final void onVerbose(int code, String message) {
                AppUtils.showMessage(message);
                view.showErrorMessage(message);
            }

            @Override
            public final void onEvent(int code, String message) {
                // Codes 671 and 672 show a prompt with an action label: 去注册 (register) for 671 and
                // 去登录 (log in) for 672.
                if ((code == 671) || (code == 672)) {
                    String action = "";
                    if (code == 671) {
                        action = "去注册";
                    } else {
                        action = "去登录";
                    }
                    if (!TextUtils.isEmpty(action)) {
                        view.showRegisterOrLoginPrompt(message, action);
                    }
                } else if ((code == 427) || (code == 405)) {
                    if (!TextUtils.isEmpty(view.getPhone())) {
                        AppUtils.saveUserPhone(view.getPhone());
                        String s = view.getPhone();
                        SpUtils.putLong(System.currentTimeMillis(), s);
                    }
                    view.showCodeError(message);
                } else {
                    // Any other code falls back to onVerbose, which shows a toast and the view's
                    // error message.
                    onVerbose(code, message);
                }
            }

            @Override
            public final void onResult(Object result) {
                BaseResponse response = (BaseResponse) result;
                if (response != null) {
                    AppUtils.showMessage(response.getMessage());
                    if (!TextUtils.isEmpty(view.getPhone())) {
                        AppUtils.saveUserPhone(view.getPhone());
                        String s = view.getPhone();
                        SpUtils.putLong(System.currentTimeMillis(), s);
                    }
                    view.showCodeError(response.getMessage());
                } else {
                    // A null result shows a fixed retry prompt instead.
                    view.showErrorMessage("获取验证码出错，请重试");
                }
            }
        };

        HashMap params = CaptureFileHelper.singletonMap("mobile", phone);
        String endpoint;
        // Send type 1 asks for a text message; any other value asks for a voice call.
        if (sendType == 1) {
            endpoint = "/bike/login/send/message";
        } else {
            endpoint = "/bike/login/send/voice";
        }
        addDisposable(ApiRequest.postWithDialog(loginContext.activity, endpoint, params, true, callback, BaseResponse.class));
    }
}
