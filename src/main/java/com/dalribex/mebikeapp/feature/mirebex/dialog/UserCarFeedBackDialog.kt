/*
 * Two-button dialog whose callbacks the host sets on the instance; the dialog itself only
 * dismisses.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Offered when the bike cannot be returned: confirm opens the feedback page, cancel leaves the
 * page. Each button dismisses the dialog before its callback runs.
 */
class UserCarFeedBackDialog : BaseCompatDialogFragment() {

    var onConfirmCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_user_car_feedback

    override fun initViews() {
        // The back key and outside touches cannot close it, so the user leaves only through a
        // button, unless the host dismisses it.
        isCancelable = false
        rootView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            onConfirmCallback?.invoke()
        }
        rootView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancelCallback?.invoke()
        }
    }
}
