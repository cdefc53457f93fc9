/*
 * Robolectric routes CameraX calls to these classes once a test names them in its @Config shadows:
 * getInstance on the provider's companion, binding and unbinding on the provider, and takePicture
 * on ImageCapture. The provider future is already complete, so the app's listener runs as soon as
 * it is added. Binding then returns without a camera, and the app goes on to capture through the
 * shadowed takePicture.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.Executor

/**
 * The camera is a device the host lacks: CameraX finds no camera implementation nor camera here. These
 * shadows stand in for the device only: the provider is available, binding leaves no camera, and a
 * capture writes a small JPEG to the file the app asked for and reports it saved.
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowCameraProviderCompanion {
    /**
     * Loaded by name through reflection, so it must exist in the CameraX on the classpath with a
     * public no-argument constructor, or getInstance throws.
     */
    private val IMPL = "androidx.camera.lifecycle.LifecycleCameraProviderImpl"

    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(
            ReflectionHelpers.callConstructor(
                ProcessCameraProvider::class.java,
                Class.forName(IMPL).let { ClassParameter.from(it, it.getConstructor().newInstance()) }
            )
        )
}

@Implements(ProcessCameraProvider::class)
class ShadowCameraProvider {
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?): androidx.camera.core.Camera? = null

    @Implementation
    fun unbindAll() {}
}

@Implements(ImageCapture::class)
class ShadowImageCapture {
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // Only file-backed output options are served; options without a file stop at the !! with a
        // NullPointerException.
        val file = options.file!!
        file.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        // The callback goes through the app's executor rather than being called directly, so it
        // runs where the app expects it, such as on the main looper the test idles.
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
