/*
 * Handles the outcome of a face verification request. On success it shows the returned message and
 * records verify status 3 in ScreenUtils and under VERIFY_STATUS. It then navigates by
 * CommonUtils.sdkVersion. On error it only shows the message.
 */
package app.face

import app.navigation.ActivityNavigator
import app.util2.AppUtils
import app.util.CommonUtils
import bus.LiveDataBus
import com.dalribex.mebikeapp.data.response.FaceEntity
import com.velnono.base.util.AppManager
import screen.ScreenUtils
import prefs.SpUtils

class FaceResultCallback(val controller: FaceVerifyController) : CommonUtils() {

    override fun onResult(data: Any?) {
        val callBack = data as FaceEntity?
        AppUtils.showToast(callBack?.message)
        ScreenUtils.verifyStatus = 3
        SpUtils.putInt(3, "VERIFY_STATUS")
        // Value 1 and any unlisted value open the user verify screen. 2, 3, 4 and 6 go back to a
        // named activity. 5, 7 and 8 post true on FaceAuthentication, and 7 and 8 also finish the
        // controller's activity.
        when (CommonUtils.sdkVersion) {
            1 -> {
                ActivityNavigator.startUserVerifyActivity(controller.activity)
            }
            2 -> AppManager.instance.backToActivity("MyWalletActivity")
            3 -> AppManager.instance.backToActivity("UserCenterActivity")
            4 -> {
                AppManager.instance.backToActivity("BikeConfirmUseActivity")
            }
            5 -> {
                LiveDataBus.Holder.INSTANCE.with<Boolean>("FaceAuthentication").post(true)
            }
            6 -> AppManager.instance.backToActivity("ConfirmUseBike580Activity")
            7 -> {
                LiveDataBus.Holder.INSTANCE.with<Boolean>("FaceAuthentication").post(true)
                controller.activity.finish()
            }
            8 -> {
                LiveDataBus.Holder.INSTANCE.with<Boolean>("FaceAuthentication").post(true)
                controller.activity.finish()
            }

            else -> ActivityNavigator.startUserVerifyActivity(controller.activity)
        }
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
        // Only sdkVersion 7 closes the activity on error; any other value leaves it open.
        if (CommonUtils.sdkVersion == 7) {
            controller.activity.finish()
        }
    }
}
