package app.login;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Presenter side of the login screens.
 */
public interface LoginBasePresenter extends BasePresenter2 {

    /**
     * Sends the verification code to the phone number the view holds, by SMS or voice as the view
     * chooses.
     */
    void sendCode();
}
