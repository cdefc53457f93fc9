/*
 * Holds the captured photo file and uploads it through OrderRepository inside viewModelScope,
 * closing the loading dialog before it handles the response code. The URL from a successful upload
 * is published through imageUrlLiveData, which CameraReturnActivity observes to finish the page.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import app.util2.AppUtils
import kotlinx.coroutines.launch
import java.io.File

class CameraReturnViewModel : BaseViewModel() {
    // 暂存拍摄的照片
    var imageFile: File? = null

    private val mRepository = OrderRepository()

    // 上传后返回的图片地址
    val imageUrlLiveData = MutableLiveData<String>()

    fun uploadImage() {
        viewModelScope.launch {
            // Needs imageFile set beforehand; TakePhotoCallback stores it once a capture is saved.
            val result = mRepository.aiReturnUploadImage(imageFile!!)
            hideLoading()
            // -3 sends the app back to its start screen, 200 publishes imagesURL, and any other
            // code shows the server message only when that message is non-empty.
            when (result.code) {
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                200 -> {
                    val data = result.data as UploadPhotoResponse.DataBean?
                    imageUrlLiveData.value = data?.imagesURL
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        AppUtils.showErrorMessage(result, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

    /** No photo is stored to upload: the loading dialog is closed and the user asked to retake it. */
    fun onImageMissing() {
        hideLoading()
        AppUtils.showToast("照片不存在，请重新拍照")
    }
}
