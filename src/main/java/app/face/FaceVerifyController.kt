/*
 * Holds the state of one face verification run: the host activity, the loading dialog and fields
 * for the server's face data. Constructing it at once requests /bike/user/getFaceId, and a
 * UserCenterView built on this controller receives the FaceEntity result.
 */
package app.face

import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import com.dalribex.mebikeapp.data.response.FaceEntity
import com.dalribex.mebikeapp.dialog.WaitDialog

class FaceVerifyController(context: FragmentActivity) {

    var userToken: String? = null

    var faceRequestId: String? = null

    var faceSign: String? = null

    var faceImageUrl: String? = null

    var faceLivenessKey: String? = null

    var faceResultCode: String? = null

    var faceErrorMessage: String? = null

    /**
     * Order number of the face verification, sent back when its result is asked for.
     */
    var orderNo: String? = null

    var loadingDialog: WaitDialog? = null

    val activity = context

    val context: FragmentActivity
        get() = activity

    /**
     * Kotlin runs this after every property above is initialized, because init blocks follow
     * declaration order.
     */
    init {
        faceIdApi(context)
    }

    private fun faceIdApi(context: FragmentActivity) {
        ApiRequest.request(
            context, "/bike/user/getFaceId",
            null, true, UserCenterView(this), FaceEntity::class.java
        )
    }

}
