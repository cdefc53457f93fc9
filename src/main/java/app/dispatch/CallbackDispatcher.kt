/*
 * Serves as one callback object for several listener interfaces: CameraX future resolvers, a wheel
 * picker's item selection, an RxJava consumer, a dismiss listener and the other interfaces in its
 * declaration. In attachCompleter, the constructor's kind picks the branch. The other shown
 * methods ignore kind and cast target and argument to the types they expect, so an instance built
 * with the wrong pair fails at the cast when called. Each attachCompleter branch gives the
 * completer to camera code that finishes the future later, and returns a label string for that
 * future.
 */
package app.dispatch

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.camera.camera2.internal.Camera2Access
import androidx.camera.core.CameraX
import androidx.camera.core.CoreAccess
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.VideoAccess
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.dalribex.appointment.databinding.DialogAreaAppointmentDatePickerBinding
import com.dalribex.appointment.ui.dialog.AreaAppointmentDatePickerDialog
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.feature.scan.ScanActivity
import com.dalribex.mebikeapp.feature.scan.dialog.NotAppointZeroCarDialog
import com.dalribex.mebikeapp.feature.usercenter.other.UserCenterAdvertisementAdapter
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.velnono.common.widget.wheelpicker.WheelPicker
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects the work done with [target] and [argument].
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val argument: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, WheelPicker.OnItemSelectedListener, io.reactivex.functions.Consumer<Any?>, listener.DismissListener,
    UserCenterAdvertisementAdapter.AdvertisementClickListener {

    /**
     * The returned string serves as the future's debug label. Completing the future is left to the
     * registered callback, task or holder. Kind 0, 1, 2 and 3 are matched exactly, and every other
     * kind takes the video stream-update path in the else branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        return when (this.kind) {
            0 -> {
                val captureConfigBuilder = this.argument as CaptureConfig.Builder
                // The still-capture callback built around the completer completes the future once
                // the capture submitted with this builder reports back.
                captureConfigBuilder.addCameraCaptureCallback(Camera2Access.stillCaptureCallback(completer))
                "submitStillCapture"
            }
            1 -> {
                val zoomControl = this.target!!
                val zoomState = this.argument as ZoomState
                // The completer is cast to a Void completer because the zoom submission completes
                // it with no value.
                val task = Runnable { Camera2Access.submitCameraZoomRatio(zoomControl, completer as CallbackToFutureAdapter.Completer<Void>, zoomState) }
                Camera2Access.zoomExecutor(zoomControl).execute(task)
                "setLinearZoom"
            }
            2 -> {
                val cameraX = this.target as CameraX
                val context = this.argument as Context
                val executor: Executor = CoreAccess.cameraExecutor(cameraX)
                // The start time is read here, before the task is queued, so any time the task
                // waits on the executor counts toward the init attempt; the 1 passed with it is
                // the first attempt's count.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute { CoreAccess.initAndRetryRecursively(cameraX, executor, elapsedRealtime, 1, context, completer as CallbackToFutureAdapter.Completer<Void>) }
                "CameraX initInternal"
            }
            3 -> {
                val completerReference = this.target as AtomicReference<Any?>
                val name = this.argument as String
                // Only stores the completer. Whoever holds the reference must complete it later,
                // or the future stays pending. For example, an argument of "abc" gives the label
                // "abc-Surface".
                completerReference.set(completer)
                name + "-Surface"
            }
            else -> {
                val builder = this.argument as SessionConfig.Builder
                val hashCode: Int = completer.hashCode()
                // The tag value is the completer's hash code, the same number shown in hex in the
                // returned label, so the tag and the label name the same future.
                builder.addTag("androidx.camera.video.VideoCapture.streamUpdate", hashCode)
                val surfaceUpdated = AtomicBoolean(false)
                val captureCallback = VideoAccess.surfaceUpdateCallback(surfaceUpdated, completer, builder)
                // Cancelling the future marks the surface as updated and detaches the repeating
                // callback, so a cancelled future stops the callback from acting on later frames.
                val cancellationListener = Runnable { surfaceUpdated.set(true); builder.removeCameraCaptureCallback(captureCallback) }
                // The listener is registered before the callback is added to the builder, so a
                // cancellation always finds a listener that can remove it.
                completer.addCancellationListener(cancellationListener, CameraXExecutors.directExecutor())
                builder.addRepeatingCameraCaptureCallback(captureCallback)
                // With a hash code of 255 the label reads
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }
        }
    }

    /**
     * The emitted value is ignored. Each emission re-runs the fragment's view setup on the view
     * held in argument.
     */
    override fun accept(value: Any?) {
        val fragment = this.target as BaseFragment
        val view = this.argument as View
        fragment.onViewInit(view)
    }

    /**
     * Records the hour, swaps in that hour's minutes, then clamps the minute index and refreshes
     * the minute wheel. hourList must be non-null and position within it, or the lookup throws.
     */
    override fun onItemSelected(position: Int) {
        val dialog = this.target as AreaAppointmentDatePickerDialog
        val binding = this.argument as DialogAreaAppointmentDatePickerBinding
        dialog.hourIndex = position
        val minuteList = dialog.hourList!![position].minuteList
        dialog.minuteList = minuteList
        if (minuteList != null && !minuteList.isEmpty()) {
            // Keep the selected minute within the new list.
            if (dialog.minuteIndex > dialog.minuteList!!.size - 1) {
                // For example, with 3 minutes and a stored index of 5, the index becomes 2.
                dialog.minuteIndex = dialog.minuteList!!.size - 1
            }
        } else {
            // A null or empty minute list resets the index to 0, and the wheel is then given that
            // null or empty list.
            dialog.minuteIndex = 0
        }
        binding.minutePicker.setData(dialog.minuteList)
    }

    /**
     * The dialog is dismissed before the activity is told, so the activity's handler runs with the
     * dialog already closed.
     */
    override fun onDismiss() {
        val scanActivity = this.target as ScanActivity
        val dialog: BaseCompatDialogFragment = this.argument as NotAppointZeroCarDialog
        dialog.dismiss()
        scanActivity.onDialogDismissed()
    }
}
