/*
 * Bottom sheet that shows a message about a bike, with a close button and a confirm button.
 * Creator.showDialog stores the text under "info" and shows the dialog, and setupViews puts the
 * text into infoTextView and wires both buttons to onClickView. Either button, and any cancel of
 * the dialog, ends in the listener's onConfirm, so the caller only ever sees that one outcome.
 */
package com.dalribex.mebikeapp.feature.scan.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.databinding.DialogUnavailableBikeBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import screen.ScreenUtils

class UnavailableBikeDialog : BaseViewBindingDialog<DialogUnavailableBikeBinding>() {
    var listener: DialogActionListener? = null
    private val windowHeight = ScreenUtils.screenSize()[0]

    override fun setupViews() {
        // If there are no arguments or no "info" key, the text is set to null.
        binding.infoTextView.text = arguments?.getString("info")
        binding.closeButton.setOnClickListener { onClickView(it) }
        binding.confirmButton.setOnClickListener { onClickView(it) }
    }


    override fun getWindowHeight(): Int {
        return windowHeight
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    fun onClickView(view: View) {
        when (view) {
            // In this dialog the listener is notified before dismiss, which is the reverse of the
            // order in the company confirm dialog.
            binding.confirmButton, binding.closeButton -> {
                listener?.onConfirm()
                dismiss()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun isTouchOutsideCancelable() = false // 如果需要点击外部不取消，也设为 false

    object Creator {
        fun showDialog(fragmentManager: FragmentManager, info: String): UnavailableBikeDialog {
            val bundle = Bundle()
            bundle.putString("info", info)
            return UnavailableBikeDialog().apply {
                arguments = bundle
                show(fragmentManager, "UnavailableBikeDialog")
            }
        }

    }

    /**
     * A cancel that does not come from the buttons is also reported as onConfirm.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onConfirm()
    }
}
