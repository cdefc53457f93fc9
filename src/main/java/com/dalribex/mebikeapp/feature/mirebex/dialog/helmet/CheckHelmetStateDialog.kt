/*
 * Non-cancelable waiting dialog whose only own action is the cancel button.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog.helmet

import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Shown while the helmet state is checked before the return. The host dismisses it when the
 * check ends; the cancel button dismisses it and runs onCancelCallback.
 */
class CheckHelmetStateDialog : BaseCompatDialogFragment() {

    var onCancelCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_check_helmet_state

    override fun initViews() {
        // Set in initViews so back presses and outside taps never close it; it ends by the host's
        // dismiss or the cancel button.
        isCancelable = false
        rootView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onCancelCallback?.invoke()
        }
    }
}
