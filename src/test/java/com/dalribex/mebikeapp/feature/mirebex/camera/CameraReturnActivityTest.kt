/*
 * Runs the photo return from the intro button to the finished screen, using the camera shadows and
 * the stub server for the upload. Between steps it waits on visible state: first the capture
 * object, then the upload button, then the activity finishing.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.Manifest
import android.os.Looper
import android.view.View
import app.util2.AppUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraProviderCompanion::class, ShadowCameraProvider::class, ShadowImageCapture::class])
class CameraReturnActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun photoIsTakenUploadedAndReturned() {
        AppUtils.token = "T1"
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so the flow does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(CameraReturnActivity::class.java).setup().get()
        activity.binding.layoutAiReturnIntroduce.btnStartTakePhoto.performClick()
        // The capture button is pressed only once the activity holds an ImageCapture, which the
        // shadowed takePicture then serves.
        await { activity.imageCapture != null }
        assertEquals(View.VISIBLE, activity.binding.clCamera.visibility)
        activity.binding.btnTakePhoto.performClick()
        await { activity.binding.btnClickUpload.visibility == View.VISIBLE }
        activity.binding.btnClickUpload.performClick()
        await { activity.isFinishing }
        val upload = server.requests.last { it.path == "/bike/aiphone/upload/image" }
        // Only surrounding whitespace is ignored in the sent imagesURL value; the rest must match
        // exactly.
        assertEquals("/9j/2Q==", upload.params["imagesURL"]!!.trim())
        // The test scripts no answer for the upload, so this URL comes from the stub server's
        // default reply and is handed back as the activity's result.
        assertEquals("https://img.example/r1.jpg", shadowOf(activity).resultIntent.getStringExtra("imageUrl"))
    }
}
