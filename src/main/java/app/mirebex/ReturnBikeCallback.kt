/*
 * Handles the pre-return bike response for the MireBexFragment view and picks the single dialog or
 * screen that should follow. Results with data run an ordered chain of checks: helmet, photo, AI,
 * RFID, camera, then dispatch. Errors and empty results go through onEvent, which in silent mode
 * only toasts. Otherwise onEvent maps the code to a dialog. A helmet check dialog opened on code
 * 607 is kept on the presenter so a later result or error can close it.
 */
package app.mirebex

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.camera.CameraReturnActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.helmet.CheckHelmetStateDialog

/**
 * silent limits results to the prepare-return dialog and errors to a toast. dismissHelmetDialog
 * makes code 607 do nothing and makes hasIc close any stored helmet check dialog.
 */
class ReturnBikeCallback(private val presenter: MireBexPresenter, private val silent: Boolean, private val dismissHelmetDialog: Boolean) : CommonUtils() {
    public override fun onResult(obj: Any?) {
        // The cast throws if the response is not a PreReturnBikeResponse.
        val res = obj as PreReturnBikeResponse
        // A response without data is treated as error -1. Outside silent mode that reaches the
        // else branch of hasIc, which toasts the message and calls handleReturnError(-1, message,
        // true).
        if (res.data == null) {
            onEvent(-1, res.message)
        } else {
            (presenter.view as MireBexFragment).backCarButton.isEnabled = true
            val data = res.data
            if (silent) {
                (presenter.view as MireBexFragment).showPrepareReturnBikeDialog(-1, data, null)
            } else {
                // Any helmet check dialog left from a 607 error is closed and cleared before the
                // next dialog is chosen.
                val helmetStateDialog = presenter.helmetStateDialog
                if (helmetStateDialog != null) {
                    helmetStateDialog.dismiss()
                    presenter.helmetStateDialog = null
                }
                // Only the first matching check acts. For example, isHelmentLock 1,
                // isNeedOpenAiphone 0 and isAiphoneIdentify 0 leads to the AI photo dispatch
                // error, even if the RFID or camera checks would also match.
                if (res.getData().getIsHelmentLock() == 0) {
                    val helmetAmountStr = res.getData().getHelmetAmountStr()
                    val fragment = presenter.view as MireBexFragment
                    val fragmentManager = fragment.getChildFragmentManager()
                    val helmetDialog: HelmetDialog
                    helmetDialog = HelmetDialog()
                    val bundle = Bundle()
                    bundle.putString("helmetAmount", helmetAmountStr)
                    // Arguments are set before show because a Fragment's arguments cannot be
                    // changed once it is added and its state is saved.
                    helmetDialog.setArguments(bundle)
                    helmetDialog.show(fragmentManager, "HelmetDialog")
                    helmetDialog.onBackHelmetError = MireBexMiscAction(3, fragment)
                    helmetDialog.onTopClick = MireBexLockAction(fragment, 2)
                    helmetDialog.onBottomClick = MireBexSwitchAction(3, fragment)
                } else if (res.getData().getIsNeedOpenAiphone() == 1) {
                    val fragment = presenter.view as MireBexFragment
                    val intent = Intent(
                            fragment.activity,
                            CameraReturnActivity::class.java
                    )
                    // The photo result comes back through the fragment's activityResultLauncher,
                    // not through this callback.
                    fragment.activityResultLauncher.launch(intent)
                } else if (res.getData().getIsAiphoneIdentify() == 0) {
                    val returnBikeType = ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type
                    val dispatchContent = res.data.aiphoneDispatchContent
                    presenter.showReturnAngleError(returnBikeType, res.data, dispatchContent)
                } else if (res.getData().getIsRfidIdentify() == 0 && !TextUtils.isEmpty(res.getData().getRfidDispatchContent())) {
                    val returnBikeType = ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type
                    val dispatchContent = res.data.rfidDispatchContent
                    presenter.showReturnAngleError(returnBikeType, res.data, dispatchContent)
                } else if (res.getData().getIsCameraIdentify() == 0 && !TextUtils.isEmpty(res.getData().getCameraDispatchContent())) {
                    val returnBikeType = ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type
                    val dispatchContent = res.data.cameraDispatchContent
                    presenter.showReturnAngleError(returnBikeType, res.data, dispatchContent)
                } else if (res.getData().getIsDispatch() == 0) {
                    (presenter.view as MireBexFragment).showPrepareReturnBikeDialog(-1, res.getData(), null)
                } else {
                    (presenter.view as MireBexFragment).showReturnCarFailureDialog(res.getData())
                }
            }
        }
    }

    override fun onEvent(type: Int, message: String?) {
        val fragment = presenter.view as MireBexFragment
        fragment.backCarButton.isEnabled = true
        if (silent) {
            AppUtils.showToast(message)
        } else {
            // Code 607 opens the helmet check dialog. Cancelling it runs SettingDialogAction with
            // 0.
            if (type == 607) {
                // Only open the helmet check dialog when none is being dismissed
                if (!dismissHelmetDialog) {
                    val fragmentManager = fragment.getChildFragmentManager()
                    val dialog: CheckHelmetStateDialog
                    dialog = CheckHelmetStateDialog()
                    dialog.show(fragmentManager, "CheckHelmetStateDialog")
                    // Stored so that a later onResult or hasIc can dismiss it.
                    presenter.helmetStateDialog = dialog
                    dialog.onCancelCallback = { SettingDialogAction(0, presenter).invoke() }
                }
            } else {
                hasIc(type, message)
            }
        }
    }

    /**
     * Verbose messages take the same path as errors.
     */
    override fun onVerbose(type: Int, message: String?) {
        onEvent(type, message)
    }

    // Maps the pre-return error code to the matching dialog
    private fun hasIc(type: Int, message: String?) {
        // The stored helmet check dialog is closed only when dismissHelmetDialog is set, so the
        // error dialog below replaces it.
        if (dismissHelmetDialog) {
            val helmetStateDialog = presenter.helmetStateDialog
            if (helmetStateDialog != null) {
                helmetStateDialog.dismiss()
                presenter.helmetStateDialog = null
            }
        }
        // 411 and 415 share showCannotReturnBikeDialog(2), and 412 uses 1. 413 and 420 open the
        // prepare-return dialog with the code, and 420 also passes the message. Any other code,
        // including -1 from an empty result, toasts and calls handleReturnError.
        when (type) {
            411, 415 -> (presenter.view as MireBexFragment).showCannotReturnBikeDialog(2, null)
            412 -> (presenter.view as MireBexFragment).showCannotReturnBikeDialog(1, null)
            413 -> (presenter.view as MireBexFragment).showPrepareReturnBikeDialog(type, null, null)
            420 -> (presenter.view as MireBexFragment).showPrepareReturnBikeDialog(
                    type,
                    null,
                    message
            )
            // Each of these codes maps to one ReturnFailedDialogTypeEnum type shown through the
            // presenter.
            474 -> presenter.showReturnFailedDialog(ReturnFailedDialogTypeEnum.RFID.type)
            476 -> presenter.showReturnFailedDialog(ReturnFailedDialogTypeEnum.CAMERA.type)
            478 -> presenter.showReturnFailedDialog(ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.type)
            520 -> presenter.showReturnFailedDialog(ReturnFailedDialogTypeEnum.ANGLE_90.type)
            else -> {
                AppUtils.showToast(message)
                presenter.handleReturnError(type, message, true)
            }
        }
    }
}
