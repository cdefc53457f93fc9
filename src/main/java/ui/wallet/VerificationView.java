/*
 * Marker contract for the verification presenter, adding nothing to BasePresenter2.
 */
package ui.wallet;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface VerificationView extends BasePresenter2 {

}
