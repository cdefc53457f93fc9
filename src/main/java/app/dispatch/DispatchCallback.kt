/*
 * Lets one object stand in for several unrelated callback interfaces. Each interface method casts
 * the constructor's owner and argument to the types it needs, so an instance must be built with
 * values that match the interface it is registered under. A mismatched pair fails with a
 * ClassCastException at the first cast. The handlers report a throwable to ErrorHandler, toggle a
 * repair location's selection, forward a click or a wheel selection to a dialog, or copy config
 * options. attachCompleter branches on kind to start camera work that later completes the future's
 * completer.
 */
package app.dispatch

import android.content.Context
import android.view.Surface
import android.view.View

import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.dalribex.appointment.databinding.DialogAreaAppointmentDatePickerBinding
import com.dalribex.appointment.ui.dialog.AreaAppointmentDatePickerDialog
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairActivity
import com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairLocationAdapter
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.velnono.common.widget.wheelpicker.WheelPicker

import app.util.CommonUtils
import app.util2.AppUtils
import app.error.ErrorHandler
import java.util.Objects
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import app.future.ChainedFuture
import futures.FutureUtils
import androidx.camera.camera2.internal.Camera2Access
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.lifecycle.LifecycleAccess
import androidx.camera.view.ViewAccess
import listener.ClickListener
import app.observer.EventObserver

import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback whose behaviour is selected by [kind] and the interface method invoked.
 */
class DispatchCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, WheelPicker.WheelListener,
    BaseCommonAdapter.OnItemClickListener, EventObserver,
    ClickListener, Config.OptionMatcher {

    /**
     * Casts owner to Context and argument to CommonUtils, then passes the value to ErrorHandler
     * with a false flag. The value must be a Throwable or null, or the cast throws.
     */
    override fun accept(value: Any?) {
        val context: Context? = this.owner as Context?
        val checks: CommonUtils? = this.argument as CommonUtils?
        ErrorHandler.handle(context, value as Throwable?, checks, false)
    }

    override fun onItemClick(position: Int) {
        val activity: BikeRepairActivity =
            this.owner as BikeRepairActivity
        val adapter: BikeRepairLocationAdapter =
            this.argument as BikeRepairLocationAdapter
        val locations = adapter.data
        // Flips only the clicked item's flag, so clicking the same row twice returns it to its
        // earlier state. The position must be within the adapter's data, or indexing throws. The
        // whole list is then redrawn.
        locations[position].isSelect = !locations[position].isSelect
        adapter.notifyDataSetChanged()
    }

    /**
     * The returned string is the tag CallbackToFutureAdapter attaches to the future, and each
     * branch returns a different one. The future completes only when some branch, now or later,
     * sets the completer or fails it.
     */
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>,
    ): String {
        when (kind) {
            0 -> {
                val zoomControl = this.owner!!
                // Kind 0 runs the zoom submission on the zoom control's own executor rather than
                // the calling thread. The completer and the ZoomState in argument are handed to
                // that call, which decides how the future completes.
                val task = Runnable { Camera2Access.submitCameraZoomRatio(zoomControl, completer as CallbackToFutureAdapter.Completer<Void>, this.argument as ZoomState) }
                Camera2Access.zoomExecutor(zoomControl).execute(task)
                return "setZoomRatio"
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val completerRef = this.owner as AtomicReference<Any?>
                val name = this.argument as String?
                completerRef.set(completer)
                return "$name-status"
            }

            3 -> {
                Objects.requireNonNull(this.owner)
                throw NullPointerException()
            }

            4 -> {
                val provider = this.owner as ProcessCameraProvider
                val cameraX = this.argument as CameraX
                // Kind 4 reads the provider's shutdown future and chains the CameraX initialize
                // future after it while holding the provider's lock. Initialization therefore
                // starts only once the earlier shutdown has finished.
                synchronized(LifecycleAccess.lock(provider)) {
                    val shutdownChain = ChainedFuture.from(LifecycleAccess.cameraXShutdownFuture(provider))
                    val initializeFunction = AsyncFunction<Void?, Void> { cameraX.initializeFuture }
                    val executor = AppUtils.directExecutor()
                    val initializeChain = FutureUtils.transformAsync(shutdownChain, initializeFunction, executor)
                    // On success the completer gets null. Any failure of the shutdown or of the
                    // initialization is passed on, so the returned future fails with that
                    // throwable.
                    val initializeCallback = object : FutureCallback<Void?> { override fun onSuccess(result: Void?) { completer.set(null) }; override fun onFailure(t: Throwable) { completer.setException(t) } }
                    // The direct executor runs the callback on whichever thread completes the
                    // chain, with no extra hop.
                    initializeChain.addListener(
                        FutureUtils.CallbackRunnable(initializeChain, initializeCallback),
                        AppUtils.directExecutor()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val implementation = this.owner!!
                val surface = this.argument as Surface?
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                // In every other kind, owner must be non-null and the surface in argument must be
                // non-null, or the !! throws. The SurfaceRequest.Result delivered to the consumer
                // becomes the future's value.
                ViewAccess.surfaceRequest(implementation).provideSurface(surface!!, AppUtils.directExecutor(), Consumer<SurfaceRequest.Result> { completer.set(it) })
                // The tag embeds the string forms of the current surface request and the surface.
                return "provideSurface[request=" + ViewAccess.surfaceRequest(implementation) + " surface=" + surface + "]"
            }
        }
    }

    override fun onEvent(value: Any?) {
        val fragment: BaseCompatDialogFragment = this.owner as BaseCompatDialogFragment
        val view: View = this.argument as View
        // The event value is ignored, and the view stored at construction is always passed to the
        // fragment's click handler.
        fragment.onViewClick(view)
    }

    override fun onItemSelected(position: Int) {
        val dialog: AreaAppointmentDatePickerDialog =
            this.owner as AreaAppointmentDatePickerDialog
        val binding: DialogAreaAppointmentDatePickerBinding =
            this.argument as DialogAreaAppointmentDatePickerBinding
        // Records the chosen day, then swaps in that day's hours and refills the hour picker so it
        // matches the day. For example, position 2 shows dayList[2].hourList. dayList must already
        // be set, or the !! throws.
        dialog.selectedDayIndex = position
        val dayList = dialog.dayList!!
        val hourList = dayList[position].hourList
        dialog.hourList = hourList
        binding.hourPicker.setData(hourList)
    }

    /**
     * Copies each matched option, with its priority, from the config in [argument] into the
     * mutable config in [owner], and goes on matching.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val anyOption = option as Config.Option<Any?>
        val target = this.owner as MutableConfig
        val source = this.argument as Config
        // The priority is read from the source so the copied option keeps its original priority in
        // the target. Returning true keeps the matcher going over every remaining option.
        target.insertOption(anyOption, source.getOptionPriority(anyOption), source.retrieveOption(anyOption))
        return true
    }
}
