/*
 * Shows a dialog whose only wiring is its confirm button, which dismisses it.
 */
package com.dalribex.mebikeapp.dialog

import com.dalribex.mebikeapp.databinding.DialogFaceAuthNoneBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog

class FaceAuthNoneDialog : BaseViewBindingDialog<DialogFaceAuthNoneBinding>() {
    override fun setupViews() {
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }
}
