/*
 * Non-cancelable bottom-sheet dialog that shows the outcome of a code exchange. Launcher.show
 * stores the response in the fragment arguments under "data" and shows the dialog. setupViews
 * reads the response back and fills the gift image and two message lines. Back presses and outside
 * taps are both refused, so the confirm button is the only way out.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.os.Bundle
import android.view.Gravity
import com.dalribex.appointment.ui.main.MultiClickListener
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.data.response.center.ExchangeCardResponse
import com.dalribex.mebikeapp.databinding.DialogExchangeCardResultBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import image.ImageUtil
import listener.DialogActionListener
import screen.ScreenUtils

class ExchangeResultDialog : BaseViewBindingDialog<DialogExchangeCardResultBinding>() {
    var response: ExchangeCardResponse? = null

    var presenter: DialogActionListener? = null

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenSize()[0]
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setupViews() {
        // Blocks dismissal by the back key; outside taps are handled by isTouchOutsideCancelable.
        dialog?.setCancelable(false)
        val fragmentArguments = arguments
        if (fragmentArguments != null) {
            // If the "data" entry is missing, response stays null and the views below are left
            // unfilled.
            response = fragmentArguments.getSerializable("data") as ExchangeCardResponse?
        }

        response?.data?.let {
            ImageUtil.loadImage(binding.iconImageView, it.giftPicture)
            binding.resultTextView.text = it.giftUpMessage
            binding.introduceTextView.text = it.giftDownMessage
        }

        // Dismisses, then tells the presenter the result (MultiClickListener's default kind).
        binding.confirmButton.setOnClickListener(MultiClickListener(22, this))
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    object Launcher {
        fun show(manager: FragmentManager, response: ExchangeCardResponse): ExchangeResultDialog {
            // Arguments are set before show, so they are available when setupViews reads them.
            return ExchangeResultDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("data", response)
                }
                show(manager, "ExchangeResultDialog")
            }
        }
    }
}
