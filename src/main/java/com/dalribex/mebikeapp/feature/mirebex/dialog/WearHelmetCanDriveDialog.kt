/*
 * One-button notice whose confirm action is supplied by the host through onConfirmCallback.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Tells the rider that the helmet is worn and the bike can be driven. The confirm button
 * dismisses the dialog and then runs onConfirmCallback.
 */
class WearHelmetCanDriveDialog : BaseCompatDialogFragment() {

    var onConfirmCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_wear_helmet_can_drive

    override fun initViews() {
        rootView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            // Read at tap time, so the host may set it after showing the dialog; if it is null the
            // tap only closes.
            onConfirmCallback?.invoke()
        }
    }
}
