/*
 * View contract a status screen implements: toast and dialog messages, loading show and hide,
 * success and failure, and back navigation.
 */
package app.payorder;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.base.BaseView;

public interface PayStatusView<T> extends BaseView<T> {

    void showToast(String des);

    void showDialog(String paySumFial);

    void showLoading();

    void hideLoading();

    void showPaySuccess();

    void showPayFailure();

    void navigateBack();
}
