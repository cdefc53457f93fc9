/*
 * Bottom sheet that offers camera, album and cancel. onCameraClick and onAlbumClick are read only
 * at click time, and onViewClick runs the matching lambda and then dismisses, so each sheet
 * delivers at most one choice.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.view.Gravity
import android.view.View
import com.dalribex.mebikeapp.databinding.DialogBottomCommonBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils

/**
 * description ： 图片选择Dialog
 */
class PictureSelectDialog : BaseViewBindingDialog<DialogBottomCommonBinding>() {

    var onCameraClick: (() -> Unit)? = null

    var onAlbumClick: (() -> Unit)? = null

    /**
     * Read once when the dialog object is created, from the first value of
     * ScreenUtils.getScreenSize().
     */
    private val dialogWidth = ScreenUtils.getScreenSize()[0]

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun setupViews() {
        binding.firstTextView.text = getString(R.string.taking_picture)
        binding.secondTextView.text = getString(R.string.phone_album_select)

        setupClick(1, binding.firstTextView)
        setupClick(1, binding.secondTextView)
        setupClick(1, binding.cancelButton)

    }

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun onViewClick(view: View) {
        // setupViews gave the first row the camera text and the second row the album text, so
        // these branches must stay in step with those labels.
        if (view == binding.firstTextView) {
            onCameraClick?.invoke()
            dismiss()
        } else if (view == binding.secondTextView) {
            onAlbumClick?.invoke()
            dismiss()
        } else if (view == binding.cancelButton) {
            dismiss()
        }
    }
}
