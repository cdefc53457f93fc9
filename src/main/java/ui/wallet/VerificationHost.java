/*
 * Host interface for verification, a BaseView typed with VerificationView.
 */
package ui.wallet;

import com.dalribex.mebikeapp.base.BaseView;

public interface VerificationHost extends BaseView<VerificationView> {
}
