/*
 * Bundles two deferred actions in one Runnable, chosen by action when run() executes. Action 0
 * treats target as a Camera2CameraControl and moves it to the active state in flag. Activation
 * pushes any pending session update, and deactivation fails the outstanding completer. Any other
 * action treats target as a MireBexActivity and sets its bottom sheet's peek height from flag.
 */
package app.core

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.InteropAccess
import androidx.camera.camera2.internal.Camera2Access
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.velnono.base.util.DensityUtil

/**
 * Runs one of two actions chosen by [action]: 0 switches the camera control's active state,
 * any other value updates the bottom sheet of [MireBexActivity].
 */
class MultiActionRunnable(
    val action: Int,
    val target: Any,
    val flag: Boolean
): Runnable {
    /**
     * Both branches cast target without a check, so a target of the wrong type for the chosen
     * action throws ClassCastException here.
     */
    override fun run() {
        val receiver: Any
        val active: Boolean
        when(action){
            (0) -> {
                receiver = target
                active = flag
                val cameraControl = receiver as Camera2CameraControl
                // When the state already matches flag nothing happens, so repeated runs with the
                // same flag do nothing.
                if (InteropAccess.isActive(cameraControl) != active) {
                    InteropAccess.setActive(cameraControl, active)
                    if (active) {
                        if (InteropAccess.hasPendingUpdate(cameraControl)) {
                            val controlImpl = InteropAccess.cameraControlImpl(cameraControl)
                            val updateTask = Runnable { controlImpl.updateSessionConfig() }
                            Camera2Access.controlExecutor(controlImpl).execute(updateTask)
                            InteropAccess.setPendingUpdate(cameraControl, false)
                        }
                    } else {
                        val completer: CallbackToFutureAdapter.Completer<Void>? = InteropAccess.completer(cameraControl)
                        if (completer != null) {
                            // The waiting future ends with OperationCanceledException, and the
                            // reference is then dropped so the same completer is not failed twice.
                            completer.setException(CameraControl.OperationCanceledException("The camera control has became inactive."))
                            InteropAccess.setCompleter(cameraControl, null)
                        }
                    }
                }
            }
            else -> {
                receiver = target
                active = flag
                val mireBexActivity = receiver as MireBexActivity
                val bottomSheetBehavior = mireBexActivity.bottomSheetBehavior
                // Example: flag true gives 125 dp and false gives 90 dp, each converted to pixels
                // before it is set.
                bottomSheetBehavior.setPeekHeight(DensityUtil.dp2px(if(active) 125f else 90f))
            }
        }
    }

}
