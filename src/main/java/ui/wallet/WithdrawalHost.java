/*
 * Host interface for withdrawal; WithdrawalRequestCallback casts it to WithdrawalActivity.
 */
package ui.wallet;

import com.dalribex.mebikeapp.base.BaseView;

public interface WithdrawalHost extends BaseView<WithdrawalView> {


}
