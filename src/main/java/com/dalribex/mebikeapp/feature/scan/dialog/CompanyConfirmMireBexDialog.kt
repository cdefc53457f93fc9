/*
 * Bottom sheet that asks the user to confirm taking a company bike, showing its plate, image,
 * distance and battery. Creator.showDialog packs these values into the fragment arguments and
 * shows the dialog, and setupViews reads them back and fills the layout. The right button reports
 * onConfirm and the left one reports onRetry, and each closes the dialog first. Both isCancelable
 * and isTouchOutsideCancelable return false, so the two buttons are meant to be the only way to
 * leave it.
 */
package com.dalribex.mebikeapp.feature.scan.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.util2.AppUtils
import com.dalribex.mebikeapp.databinding.DialogConfirmMireBexCompanyBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import listener.DialogActionListener
import screen.ScreenUtils

class CompanyConfirmMireBexDialog : BaseViewBindingDialog<DialogConfirmMireBexCompanyBinding>() {

    var driveDistance = 0
    var battery = 0
    var bikePlateNo: String? = null
    var bikeImageUrl: String? = null
    /**
     * The listener is not stored in the arguments, so callers set it on the instance that
     * showDialog returns.
     */
    var listener: DialogActionListener? = null
    private val windowHeight = ScreenUtils.screenSize()[0]

    override fun setupViews() {
        // The fields are overwritten from the arguments, where a missing int key reads as 0 and a
        // missing string reads as null. For example, driveDistance 12 and battery 80 are shown as
        // "12KM" and "80%".
        arguments?.let {
            it.getInt("bikeId")
            driveDistance = it.getInt("driveDistance")
            battery = it.getInt("battery")
            bikePlateNo = it.getString("bikePlateNo")
            bikeImageUrl = it.getString("bikeImageUrl")
        }
        binding.driveDistanceTextView.text = "${driveDistance}KM"
        binding.batteryTextView.text = "${battery}%"
        binding.bikeNoTextView.text = bikePlateNo
        AppUtils.loadImage(binding.bikeImageView, bikeImageUrl)

        binding.includeBottomCommon.bottomViewOkLeftTv.text = "取消"
        binding.includeBottomCommon.bottomViewOkRightTv.text = "确认用车"
        setupClick(1, binding.includeBottomCommon.bottomViewOkLeftTv, binding.includeBottomCommon.bottomViewOkRightTv)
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

    /**
     * Each branch dismisses the dialog first and only then notifies the listener, so the listener
     * runs after the dialog is gone.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.includeBottomCommon.bottomViewOkRightTv -> {
                dismiss()
                listener?.onConfirm()
            }

            binding.includeBottomCommon.bottomViewOkLeftTv -> {
                dismiss()
                // 取消按钮直接通知扫码界面恢复扫码
                listener?.onRetry()
            }


        }
    }

    override fun isCancelable() = false
    override fun isTouchOutsideCancelable() = false // 如果需要点击外部不取消，也设为 false

    companion object {
        const val INITIAL_STATE = 0
    }

    object Creator {
        /**
         * bikePlateNo must not be null here, but bikeImageUrl may be null and is passed on
         * unchanged to the image loader.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            bikeId: Int,
            driveDistance: Int,
            battery: Int,
            bikePlateNo: String,
            bikeImageUrl: String?
        ): CompanyConfirmMireBexDialog {
            val bundle = Bundle().apply {
                putString("bikePlateNo", bikePlateNo)
                putInt("bikeId", bikeId)
                putInt("driveDistance", driveDistance)
                putInt("battery", battery)
                putString("bikeImageUrl", bikeImageUrl)
            }
            return CompanyConfirmMireBexDialog().apply {
                arguments = bundle
                show(fragmentManager, "dialog")
            }
        }
    }
}
