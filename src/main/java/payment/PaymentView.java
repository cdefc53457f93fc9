/*
 * attachPresenter hands the view a BasePresenter2, onReady signals that the presenter is usable,
 * and showToast carries the presenter's text to the user.
 */
package payment;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * A pay screen driven by a presenter: it receives the presenter, is told when the presenter is
 * ready, and shows the presenter's messages.
 */
public interface PaymentView {

    void attachPresenter(BasePresenter2 presenter);

    void onReady();

    void showToast(String message);
}
