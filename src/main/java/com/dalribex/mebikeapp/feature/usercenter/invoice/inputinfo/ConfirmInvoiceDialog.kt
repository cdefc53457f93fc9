/*
 * A bottom-anchored, full-screen-width dialog that shows the invoice title and email from its
 * arguments bundle. It also shows the tax number unless the type is 1. setupViews reads the
 * arguments and fills the binding. onViewClick reports confirmation through callback with the type
 * as a string, then dismisses the dialog. Arguments must be set before the dialog is shown. The
 * callback can be assigned later because it is read only when confirm is clicked.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.view.Gravity
import android.view.View

import com.dalribex.mebikeapp.databinding.DialogConfirmInvoiceBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R

import listener.DialogActionListener

import screen.ScreenUtils

class ConfirmInvoiceDialog : BaseViewBindingDialog<DialogConfirmInvoiceBinding>() {
    companion object {

        private const val defaultType = 0
    }

    private var lookUp: String? = null
    private var taxNumber: String? = null
    private var email: String? = null
    /**
     * Starts at 0 and is overwritten in setupViews. getInt falls back to 0 when the key is
     * missing, so the value becomes null only when there is no arguments bundle.
     */
    private var type: Int? = defaultType
    private val animationStyle = R.style.BottomDialogAnimation
    /**
     * The width is the first element of ScreenUtils.screenSize(), taken when the dialog object is
     * constructed.
     */
    private val dialogWidth = ScreenUtils.screenSize()[0]
    private val dialogGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    override fun getAnimationStyle() = animationStyle
    override fun getDialogWidth() = dialogWidth
    override fun getGravity() = dialogGravity
    override fun setupViews() {
        lookUp = arguments?.getString("lookUp")
        email = arguments?.getString("email")
        type = arguments?.getInt("type", 0)

        viewBindingHolder.apply {
            lookUpContentTextView.text = lookUp
            emailTextView.text = email
            // Type 1 hides both tax number views. Any other value, including 0 or null, reads and
            // shows the taxNumber argument.
            if (type == 1) {
                taxNumberTextView.visibility = View.GONE
                taxNumberTitle.visibility = View.GONE
            } else {
                taxNumber = arguments?.getString("taxNumber")
                taxNumberTextView.text = taxNumber
            }

        }
        // Both buttons are registered with debounceClick, and their clicks are handled in
        // onViewClick.
        debounceClick(1, viewBindingHolder.confirmButton)
        debounceClick(1, viewBindingHolder.cancelButton)
    }

    override fun onViewClick(view: View) {
        viewBindingHolder.apply {
            when (view) {
                confirmButton -> {
                    // The callback receives "0" or "1", or "null" if there were no arguments. If
                    // no callback is set, nothing is reported, but the dialog still dismisses.
                    callback?.onConfirm(type.toString())
                    dismiss()
                }

                cancelButton -> {
                    dismiss()
                }
            }
        }
    }

    var callback: DialogActionListener? = null

}
