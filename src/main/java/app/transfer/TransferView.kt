/*
 * Values the transfer screen supplies; TransferPresenter sends balance as the amount.
 */
package app.transfer

import com.dalribex.mebikeapp.base.BaseView

interface TransferView : BaseView<Any> {
    val balance: Double

    val fee: Double

    val count: Int
}
