/*
 * Fills the dispatch text from its argument and exposes three optional callbacks that the host
 * sets on the instance.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.content.DialogInterface
import android.widget.TextView
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * The bike stands outside the return area: the rider may accept the dispatch or cancel.
 * Argument "DATA_BEAN" is the pre-return reply whose dispatch title and button text are shown. Confirm and cancel
 * dismiss the dialog before their callbacks; onDismissDispatch runs whenever it closes.
 */
class ReturnCarFailureAcceptDispatchDialog : BaseCompatDialogFragment() {

    var onConfirmDispatch: (() -> Unit)? = null
    var onCancelDispatch: (() -> Unit)? = null
    var onDismissDispatch: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_return_car_failure_accept_dispatch

    override fun initViews() {
        // A missing or other-typed DATA_BEAN gives null, so the content text is set to null.
        val data = bundle.getSerializable("DATA_BEAN") as? PreReturnBikeResponse.DataBean
        rootView.findViewById<TextView>(R.id.tvContent).text = data?.dispatchTitle
        val confirmButton = rootView.findViewById<TextView>(R.id.btnConfirm)
        // The layout's button text is kept unless the reply has a non-empty one; isNullOrEmpty is
        // true for a null chain too.
        if (!data?.dispatchButton.isNullOrEmpty()) {
            confirmButton.text = data?.dispatchButton
        }
        confirmButton.setOnClickListener {
            // dismiss() also leads to onDismiss, so a confirm tap runs both onConfirmDispatch and
            // onDismissDispatch; cancel does the same with onCancelDispatch.
            dismiss()
            onConfirmDispatch?.invoke()
        }
        rootView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancelDispatch?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissDispatch?.invoke()
    }
}
