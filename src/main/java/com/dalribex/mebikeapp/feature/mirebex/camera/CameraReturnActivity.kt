/*
 * Hosts the photo step of returning a bike: an intro panel, then a CameraX back-camera preview
 * with capture, flashlight, upload and retake buttons whose click handlers receive this activity
 * and work on its binding, camera fields and view model. Nothing is bound until
 * CameraStartupCallback has built preview and imageCapture and filled cameraProvider. From then
 * on, startCamera binds them on each resume, while onStop, onDestroy and a saved photo unbind
 * them. A non-empty image URL from the view model ends the page with result code 1.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Size
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.databinding.ActivityCameraReturnBinding
import com.velnono.base.R as BaseR
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import screen.ScreenUtils
import style.WindowStyle
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 还车拍照页面：预览 + 本地拍摄，再上传到后台
 */
class CameraReturnActivity :
    BaseViewBindingActivity<CameraReturnViewModel, ActivityCameraReturnBinding>() {

    /** 相机预览用例 */
    lateinit var preview: Preview

    /** 拍照用例 */
    var imageCapture: ImageCapture? = null

    /** 已绑定的相机 */
    var camera: Camera? = null

    /** 后台线程池 */
    var cameraExecutor: ExecutorService? = null

    /** 相机提供者，负责绑定用例 */
    var cameraProvider: ProcessCameraProvider? = null

    var isBusy = false

    /**
     * Read from the "type" intent extra; only 1 switches the intro to the four-color variant, and
     * any other value keeps the layout as inflated.
     */
    private var type = defaultZero

    /** 后置摄像头选择器 */
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /** 分辨率选择器，以屏幕尺寸作为目标分辨率 */
    val resolutionSelector: ResolutionSelector = ResolutionSelector.Builder()
        .setResolutionStrategy(
            ResolutionStrategy(
                Size(ScreenUtils.getScreenSize()[0], ScreenUtils.getScreenSize()[1]),
                ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER
            )
        )
        .build()

    override fun getLayoutId(): Int = R.layout.activity_camera_return

    override fun initView(savedInstanceState: Bundle?) {
        WindowStyle.setup(this)
        type = intent.getIntExtra("type", defaultZero)
        // 顶部栏
        binding.topBarLayout.run {
            val backButton = addLeftImageButton(R.mipmap.back_white_icon)
            // 返回按钮，1秒内的重复点击不处理
            backButton?.setOnClickListener {
                // The last accepted click time is kept in a view tag; with no tag yet it reads 0L,
                // so the first tap always passes. Example: taps at 5000 ms and 5600 ms differ by
                // 600, which is not over 1000, so the second tap is ignored.
                val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 1000L) {
                    finish()
                    backButton.setTag(BaseR.id.view_click_tag, currentTime)
                }
            }
            setTitleTextColor(R.color.white_color)
            setTitle(R.string.take_photo_return_car)
            setTopBarBackgroundColor(ContextCompat.getColor(this@CameraReturnActivity, R.color.color_333333))
        }
        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Set up the listeners for take photo button
        binding.btnTakePhoto.setOnClickListener(CameraReturnTakePhotoListener(binding.btnTakePhoto, this@CameraReturnActivity))
        // Set up the listeners for turn on flashlight button
        binding.btnTurnFlashlight.setOnClickListener(CameraReturnFlashlightListener(binding.btnTurnFlashlight, this@CameraReturnActivity))
        // Set up the listeners for start take photo button
        binding.layoutAiReturnIntroduce.btnStartTakePhoto.setOnClickListener(CameraReturnPermissionListener(binding.layoutAiReturnIntroduce.btnStartTakePhoto, this@CameraReturnActivity))
        // Set up the listeners for upload photo button
        binding.btnClickUpload.setOnClickListener(CameraReturnUploadListener(binding.btnClickUpload, this@CameraReturnActivity))
        // Set up the listeners for retry take photo button
        binding.btnRetryTakePhoto.setOnClickListener(CameraReturnSubmitListener(binding.btnRetryTakePhoto, this@CameraReturnActivity))
        // Type 1 swaps the intro picture and text, and shows the four-color guide line in place of
        // the stop-return picture and line.
        if (type == 1) {
            binding.layoutAiReturnIntroduce.ivReturnBikeIntroduce.setImageResource(R.mipmap.pic_ai_return_introduce_four_color)
            binding.layoutAiReturnIntroduce.tvTakePhotoIntroduce.text = getString(R.string.ai_return_take_photo_introduce_four_color)
            binding.ivStopReturnPic.visibility = View.GONE
            binding.ivStopReturnLine.visibility = View.GONE
            binding.ivFourColorLine.visibility = View.VISIBLE
        }
    }

    override fun initObserve() {
        // 接收上传后获取的URL
        viewModel.imageUrlLiveData.observe(this) { imageUrl: String? ->
            if (!imageUrl.isNullOrEmpty()) {
                // Null or empty URLs are ignored, so only a successful upload closes the page; the
                // caller gets result code 1 and the URL under "imageUrl".
                val intent = Intent()
                intent.putExtra("imageUrl", imageUrl)
                setResult(1, intent)
                finish()
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        // The first 8 characters of a random UUID keep names apart when two photos are taken in
        // the same second.
        val fileName = UUID.randomUUID().toString().substring(0, 8)
        val imageFileName = "JPEG_" + timeStamp + "_" + fileName
        // This is null when shared storage is unavailable, and createTempFile then falls back to
        // the default temporary directory; createTempFile also inserts random characters between
        // the prefix and ".jpg".
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        return image
    }

    /**
     * 初始化相机
     */
    fun startCamera() {

        // 首先解绑所有
        cameraProvider?.unbindAll()
        // The safe call skips evaluating the arguments while cameraProvider is null, so the
        // lateinit preview is never read before CameraStartupCallback sets it; unbinding first
        // leaves only these two use cases bound.
        camera = cameraProvider?.bindToLifecycle(
            this, cameraSelector, preview, imageCapture
        )

        // A visible upload button means TakePhotoCallback left the page in review mode; because
        // every resume rebinds, coming back to the page switches the buttons back to capture mode.
        if (binding.btnClickUpload.visibility == View.VISIBLE) {
            binding.btnClickUpload.visibility = View.GONE
            binding.btnRetryTakePhoto.visibility = View.GONE
            binding.btnTakePhoto.visibility = View.VISIBLE
            binding.btnTurnFlashlight.visibility = View.VISIBLE
        }
    }


    override fun onDestroy() {
        // Shut down our background executor
        cameraExecutor?.shutdown()
        cameraProvider?.unbindAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each return to the foreground; before permission is granted, cameraProvider
        // is still null and the call does nothing.
        startCamera()
    }

    override fun onStop() {
        super.onStop()
        // 当页面不可见时，解绑所有相机用例
        cameraProvider?.unbindAll()
    }

    companion object {
        private const val defaultZero = 0
    }
}
