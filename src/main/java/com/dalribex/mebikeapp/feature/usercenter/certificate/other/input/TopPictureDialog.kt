/*
 * Bottom-anchored dialog that shows one sample picture from a drawable id passed in arguments,
 * with a confirm button that dismisses it. setupViews reads pictureId and dimensionRatio, then
 * replaces the image's layout params so its size comes from the ratio.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.databinding.DialogCertificateSamplePictureBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.navigation.DensityUtils

class TopPictureDialog : BaseViewBindingDialog<DialogCertificateSamplePictureBinding>() {
    override fun setupViews() {
        // Without arguments, the defaults stay: pictureId 0 and an empty ratio.
        arguments?.apply {
            pictureId = getInt("pictureId")
            dimensionRatio = getString("dimensionRatio")
        }
        binding.image.setImageResource(pictureId)
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // With width and height 0 and left and right constraints, the image fills the width
        // between 25dp margins. A ratio such as "H,1100:646" then sets the height to width × 646 /
        // 1100, e.g. 300px wide gives about 176px.
        val lp = ConstraintLayout.LayoutParams(0, 0)
        lp.dimensionRatio = dimensionRatio
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        lp.leftMargin = DensityUtils.dpToPx(context, 25f)
        lp.rightMargin = DensityUtils.dpToPx(context, 25f)
        binding.image.layoutParams = lp
    }

    var pictureId: Int = DEFAULT_PICTURE_ID
    var dimensionRatio: String? = ""

    override fun getAnimationStyle(): Int = R.style.BottomDialogAnimation

    /**
     * The dialog is the screen width less 50dp, the same total as the image's two 25dp margins.
     */
    override fun getDialogWidth(): Int = ScreenUtils.screenSize()[0] - DensityUtils.dpToPx(App.appContext, 50f)

    override fun getGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    companion object {
        const val DEFAULT_PICTURE_ID = 0
    }
}
