/*
 * A dialog whose title and content come from the PayRetainBuyCardEntity passed as its argument. It
 * reports the user's acceptance only through the optional onConfirmListener callback, which must
 * be set before the confirm button is tapped.
 */
package com.dalribex.mebikeapp.feature.pay.payment840

import android.widget.TextView
import com.dalribex.mebikeapp.data.entity.PayRetainBuyCardEntity
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Offers a riding card before a third-party payment. Argument "data" is the offer. Confirm
 * dismisses the dialog and passes the card's priceId and productId to onConfirmListener; cancel
 * only dismisses it.
 */
class PayRetainBuyCardDialog : BaseCompatDialogFragment() {

    var onConfirmListener: ((priceId: Int, productId: Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_pay_retain_buy_card

    override fun initViews() {
        // With no "data" argument both texts are cleared, and confirm only dismisses.
        val data = bundle.getParcelable<PayRetainBuyCardEntity>("data")
        rootView.findViewById<TextView>(R.id.tvTitle).text = data?.title
        rootView.findViewById<TextView>(R.id.tvContent).text = data?.content
        rootView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            // The dialog is dismissed before the callback, so a listener that opens another page
            // does so while this dialog is closing.
            dismiss()
            if (data != null) {
                onConfirmListener?.invoke(data.priceId, data.productId)
            }
        }
        rootView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }
}
