/*
 * Marker contract for the withdrawal presenter, adding nothing to BasePresenter2.
 */
package ui.wallet;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface WithdrawalView extends BasePresenter2 {
}
