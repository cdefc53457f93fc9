/*
 * Helpers that connect ListenableFuture results in the camera code. propagate copies one future's
 * outcome into a CallbackToFutureAdapter completer, transformAsync and immediateFuture forward to
 * CameraX's Futures, and CallbackRunnable delivers a finished future's outcome to a callback.
 */
package futures

import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** The camera code's future helpers (CameraX's Futures). */
object FutureUtils {

    /**
     * Completes [completer] with the outcome of [input]; with [propagateCancellation] a cancelled
     * completer also cancels [input].
     */
    @JvmStatic
    fun <V> propagate(
        propagateCancellation: Boolean,
        input: ListenableFuture<V>,
        completer: CallbackToFutureAdapter.Completer<V>,
        executor: Executor
    ) {
        Futures.addCallback(input, object : FutureCallback<V> {
            override fun onSuccess(result: V?) {
                completer.set(result)
            }

            override fun onFailure(t: Throwable) {
                // A cancelled input is passed on as a cancellation, not as an exception.
                if (t is CancellationException) completer.setCancelled() else completer.setException(t)
            }
        }, executor)
        if (propagateCancellation) {
            // input.cancel(true) interrupts a running task. If input is already done, it does
            // nothing, so the two cancellation paths cannot loop.
            completer.addCancellationListener({ input.cancel(true) }, executor)
        }
    }

    @JvmStatic
    fun <I, O> transformAsync(input: ListenableFuture<I>, function: AsyncFunction<in I, out O>, executor: Executor): ListenableFuture<O> =
        Futures.transformAsync(input, function, executor)

    @JvmStatic
    fun <V> immediateFuture(value: V): ListenableFuture<V> = Futures.immediateFuture(value)

    /** Runs when [future] is done and hands its outcome to [callback]. */
    class CallbackRunnable<V>(private val future: ListenableFuture<V>, private val callback: FutureCallback<in V>) : Runnable {
        override fun run() {
            val value: V?
            try {
                // getDone expects a finished future; an unfinished one throws
                // IllegalStateException, which is reported through onFailure.
                value = Futures.getDone(future)
            } catch (e: ExecutionException) {
                // The wrapped cause is passed on, not the ExecutionException itself.
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            } catch (e: Error) {
                callback.onFailure(e)
                return
            }
            // Called outside the try, so an exception thrown by onSuccess is not turned into
            // onFailure.
            callback.onSuccess(value)
        }
    }
}
