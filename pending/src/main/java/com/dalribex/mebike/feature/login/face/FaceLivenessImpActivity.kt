/*
 * Handles the end of a face liveness check, either by uploading the captured image or by showing a
 * timeout dialog. onLivenessCompletion chooses between the two. uploadImage sends the image string
 * under the file parameter and shows a loading dialog while the request runs. On success it
 * updates the authentication step. Failures and errors share one handler, which sends the user
 * back to login.
 */
package com.dalribex.mebike.feature.login.face

import com.baidu.idl.face.platform.FaceStatusEnum
import com.dalribex.mebike.R
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.callback.HttpCallback
import com.dalribex.mebike.config.LoginSource
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.cache.AccountApi
import com.dalribex.mebike.data.response.BaseResponse
import com.dalribex.mebike.dialog.CommonDialog
import com.dalribex.mebike.dialog.LoadingDialog
import com.dalribex.mebike.feature.usercenter.UserCenterActivity
import com.dalribex.mebike.http.HttpClient
import com.dalribex.mebike.util.ActivityStack
import com.dalribex.mebike.util.IntentUtil
import io.reactivex.disposables.Disposable

class FaceLivenessImpActivity : FaceLivenessBaseActivity() {
  private val uploadUrl = "/bike/add/head/picture"
  private var disposable: Disposable? = null
  private var loadingDialog: LoadingDialog? = null

  override fun onLivenessCompletion(status: FaceStatusEnum?, message: String?, base64ImageMap: HashMap<String?, String?>?) {
    super.onLivenessCompletion(status, message, base64ImageMap)
    if (status == FaceStatusEnum.OK && isCompletion) {
      if (null != base64ImageMap) {
        // Only the first map entry is uploaded, because the break ends the loop after one pass; an
        // empty map uploads nothing.
        val iterator = base64ImageMap.entries.iterator()
        while (iterator.hasNext()) {
          val item = iterator.next()
          uploadImage(item.value!!)
          break
        }
      }
    } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
      CommonDialog.showDialog(this@FaceLivenessImpActivity, supportFragmentManager, "活体检测", "检测超时", "确定", "", R.mipmap.icon_tips_warning, false, object : DialogCallback() {
        override fun onConfirm() {
          super.onConfirm()
          // When the login source is 3, the user-center activity is also removed from the activity
          // stack before this screen closes.
          if (LoginSource.source == 3) {
            ActivityStack.getInstance().finishActivity(UserCenterActivity::class.java)
          }
          finish()
        }
      })
    }
  }

  private fun uploadImage(bytes: String) {
    loadingDialog = LoadingDialog.show(supportFragmentManager)
    val params = HashMap<String, Any>()
    params["file"] = bytes
    disposable = HttpClient.upload(this@FaceLivenessImpActivity, uploadUrl, params, true, object : HttpCallback<BaseResponse>() {
      override fun onSuccess(response: BaseResponse?) {
        super.onSuccess(response)
        // Sets the step to 3 in the session and passes the same value to
        // AccountApi.updateAuthStep.
        UserSession.authStep = 3
        AccountApi.updateAuthStep(UserSession.authStep)
        loadingDialog?.dismiss()
      }

      override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)
        // The callback is attached before dismiss is called; its confirm handler opens login and
        // closes this screen.
        loadingDialog?.setDismissCallback(object : DialogCallback() {
          override fun onConfirm() {
            super.onConfirm()
            IntentUtil.startLogin(this@FaceLivenessImpActivity)
            finish()
          }
        })
        loadingDialog?.dismiss()
      }

      // Errors go through this object's onFailure, so both super.onError and super.onFailure run
      // before the login redirect is set up.
      override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        onFailure(code, msg)
      }
    }, BaseResponse::class.java)
  }
}
