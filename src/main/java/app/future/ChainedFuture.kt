/*
 * Java-callable wrapper over FutureChain.from for a Guava ListenableFuture, typed by the future's
 * value.
 */
package app.future

import androidx.camera.core.impl.utils.futures.FutureChain
import com.google.common.util.concurrent.ListenableFuture

/** Starts a chain of steps on a future (CameraX's FutureChain). */
object ChainedFuture {
    @JvmStatic
    fun <V> from(future: ListenableFuture<V>): FutureChain<V> = FutureChain.from(future)
}
