/*
 * Page callbacks with empty default bodies, so a page overrides only the events it needs and the
 * rest do nothing.
 */
package usercenter;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;

/** What the user-center presenters report to their page. */
public interface UserCenterView {

    /** The user centre data arrived. */
    default void showUserCenter(UserCenterResponse.DataBean data) {
    }

    /** A verification code was sent. */
    default void onCodeSent() {
    }

    /** The request ended (the code could not be sent). */
    default void onRequestEnd() {
    }

    /**
     * A page that does not override this drops the status value.
     */
    default void onStatusChanged(int status) {
    }

    /** The user must verify the identity before the phone number can change. */
    default void openIdentifyVerification() {
    }

    /** The page is given its presenter. */
    default void setPresenter(BasePresenter2 presenter) {
    }

    /**
     * Takes BasePresenter, while setPresenter takes BasePresenter2; a page may override either
     * one.
     */
    default void attachPresenter(BasePresenter presenter) {
    }
}
