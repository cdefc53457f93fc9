/*
 * Request callback for the face-verification ticket. On success it copies the order number, face
 * id, sign and user id onto the controller. It then packs them with the app id, nonce and licence
 * into the SDK's InputData and calls initSdk on the controller's activity. A reply without data
 * takes the same route as an error, through onEvent.
 */
package app.face

import android.os.Bundle
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.FaceEntity
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceContant
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

/**
 * Takes the face id the server created for this verification, keeps it on the controller and
 * logs in to the face SDK with it; FaceVerifyListener starts the verification once logged in.
 */
class UserCenterView(private val controller: FaceVerifyController) : CommonUtils() {

    override fun onResult(result: Any?) {
        val entity = result as FaceEntity?
        val data = entity?.data
        // Both a null reply and one without data end here; the code is 0 when there is no reply at
        // all.
        if (data == null) {
            onEvent(entity?.code ?: 0, entity?.message)
            return
        }
        controller.orderNo = data.orderNo
        controller.faceRequestId = data.faceId
        controller.faceSign = data.sign
        controller.userToken = data.userId
        val bundle = Bundle()
        bundle.putSerializable(
            WbCloudFaceContant.INPUT_DATA,
            WbCloudFaceVerifySdk.InputData(
                data.faceId, data.orderNo, data.appId, "1.0.0", data.nonce, data.userId, data.sign,
                FaceVerifyStatus.Mode.GRADE, data.licence
            )
        )
        WbCloudFaceVerifySdk.getInstance().initSdk(controller.activity, bundle, FaceVerifyListener(controller))
    }

    /**
     * Without a face id no verification can start: the message is shown and the screen closes.
     */
    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
        // The dialog may be absent, hence the safe call; finish runs either way.
        controller.loadingDialog?.dismiss()
        controller.activity.finish()
    }
}
