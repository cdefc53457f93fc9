/*
 * Chooses what follows a return failure from its dialog type code. The four need-dispatch types
 * open the prepare-return dialog, and any other code starts a default pre-return.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum

class ReturnBikeFailureTypeAction(private val type: Int, private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        // Example: a CAMERA_NEED_DISPATCH type opens the dialog, while an unlisted code goes
        // straight to preReturnBike.
        if (type == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type ||
            type == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type ||
            type == ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type ||
            type == ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type) {
            activity.showPrepareReturnBikeDialog()
        } else {
            activity.viewModel().preReturnBike()
        }
    }
}
