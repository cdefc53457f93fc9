/*
 * Turns a tap on the preview into a CameraX focus and metering request at the touched point.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint

// 相机画面点击事件监听，点击处对焦
class PreviewTouchListener(private val activity: CameraReturnActivity) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        try {
            // The PreviewView factory maps view coordinates into the camera's sensor space, so raw
            // touch x and y can be passed straight in.
            val meteringPoint: MeteringPoint =
                activity.binding.previewView.meteringPointFactory.createPoint(
                    motionEvent.x,
                    motionEvent.y
                )
            val meteringAction = FocusMeteringAction.Builder(meteringPoint).build()
            val camera = activity.camera
            val cameraControl = camera?.cameraControl
            cameraControl?.startFocusAndMetering(meteringAction)
        } catch (e: Exception) {
            // 对焦失败时忽略
        }
        // Every event is consumed, so down, move and up each issue a focus request.
        return true
    }
}
