package com.dalribex.mebikeapp.dialog

import android.view.Gravity

import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.appointment.ui.order.MultiActionClickListener
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogBottomSelectBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import screen.ScreenUtils
import app.navigation.DensityUtils

/**
 * A bottom dialog that spans the screen width minus 20dp, with a confirm button whose label comes
 * from the "buttonInfo" argument and a cancel button. Both buttons are given listener objects
 * built with this dialog and action code 3.
 */
class CloseWechatDialog : BaseViewBindingDialog<DialogBottomSelectBinding>() {
    override fun getDialogWidth(): Int {
        return dialogWidth
    }
    override fun getGravity(): Int {
        return gravity
    }
    override fun getAnimationStyle() = animationStyle
    override fun setupViews() {
        // A missing "buttonInfo" argument leaves the button label null rather than failing.
        buttonText = arguments?.getString("buttonInfo")
        binding!!.closeWechatButton.text = buttonText
        binding!!.cancelButton.setOnClickListener(MultiActionClickListener(this, 3))
        binding!!.closeWechatButton.setOnClickListener(DispatchClickListener(3, this))
    }
    var buttonText: String? = null
    var clickListener: DialogActionListener? = null
    private val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private val animationStyle = R.style.BottomDialogAnimation
    /**
     * Read from the screen size once, when the dialog is constructed.
     */
    private val dialogWidth = ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(App.appContext, 20f)

    companion object {
        const val defaultCode = 0
    }
}
