/*
 * Toggles the camera torch on each accepted click and swaps the flashlight button's icon to match,
 * using the activity's isBusy flag as the torch state.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import com.dalribex.mebikeapp.databinding.ActivityCameraReturnBinding
import com.velnono.base.R
import com.mmuu.travel.client.R as ClientR

class CameraReturnFlashlightListener(private val view: View, private val activity: CameraReturnActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        val lastClickTime: Long = view.getTag(R.id.view_click_tag) as? Long ?: 0
        val currentTime = System.currentTimeMillis()
        // Clicks within 1000 ms of the last accepted one are dropped; the first click finds no
        // tag, reads 0 and passes.
        if (currentTime - lastClickTime > 1000) {

            activity.isBusy = !activity.isBusy
            activity.camera?.cameraControl?.enableTorch(activity.isBusy)
            (activity.binding as ActivityCameraReturnBinding).btnTurnFlashlight
                .setBackgroundResource(
                    if (activity.isBusy) ClientR.mipmap.shoudian_xx
                    else ClientR.mipmap.on_shoudian_xx
                )

            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
