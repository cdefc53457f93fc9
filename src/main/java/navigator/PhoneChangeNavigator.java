/*
 * showVerificationCode carries the entered phone number to the next page; goBack takes no
 * argument.
 */
package navigator;

/**
 * The change-phone screen as its pages see it: the new-number page asks it to show the
 * verification-code page, and back leaves the flow.
 */
public interface PhoneChangeNavigator {

    void showVerificationCode(String phone);

    void goBack();
}
