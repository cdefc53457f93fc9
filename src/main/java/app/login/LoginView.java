/*
 * Screen contract for login: supplies the phone, the code and the send type, and shows prompts,
 * code errors, messages and resend failures.
 */
package app.login;

import com.dalribex.mebikeapp.base.BaseView;

public interface LoginView extends BaseView<LoginBasePresenter> {

    void showRegisterOrLoginPrompt(String message, String action);

    void showCodeError(String message);

    int getSendType();

    void showErrorMessage(String message);

    String getPhone();

    String getCode();

    void onResendFailed();
}
