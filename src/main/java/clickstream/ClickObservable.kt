/*
 * Turns a view's click listener into an Observable that emits Unit for each click.
 */
package clickstream

import android.os.Looper
import android.view.View
import io.reactivex.Observable

/** A view's clicks as a stream (the view keeps one click listener while the stream is subscribed). */
object ClickObservable {

    @JvmStatic
    fun clicks(view: View): Observable<Any> = Observable.create { emitter ->
        if (Looper.myLooper() != Looper.getMainLooper()) {
            emitter.onError(IllegalStateException("Expected to be called on the main thread"))
            return@create
        }
        // Replaces any existing click listener, and cancelling sets the listener to null rather
        // than restoring the old one.
        view.setOnClickListener {
            if (!emitter.isDisposed) emitter.onNext(Unit)
        }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}
