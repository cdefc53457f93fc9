/*
 * Extends MutableLiveData so that an observer receives only values set after it subscribed. Each
 * setValue raises a version counter. Each observer is wrapped in a Delivery that remembers the
 * version at registration and drops anything not newer, including the value LiveData replays on
 * subscribe.
 */
package bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One key's channel of the app's event bus. A value reaches only the observers that were registered
 * when it was posted (a later observer does not receive the last value again).
 */
class BusChannel<T> : MutableLiveData<T>() {

    /** Counts the values set, so that each observer knows which values came after it. */
    private var version = 0

    /**
     * Keyed by the caller's own observer; each value is the wrapper actually registered with
     * LiveData.
     */
    private val deliveries = HashMap<Observer<in T>, Delivery<T>>()

    /** Delivers [value] to the observers: at once on the main thread, else through the main looper. */
    fun post(value: T) {
        // Off the main thread, postValue later calls setValue on the main looper, so the version
        // still rises there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, delivery(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(delivery(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapping delivery (when its owner is destroyed); a caller
        // removes the observer it registered.
        val delivery: Observer<in T> = deliveries.remove(observer) ?: observer
        // Drops the map entry when LiveData removes a wrapper on its own.
        deliveries.entries.removeAll { it.value === observer }
        super.removeObserver(delivery)
    }

    private fun delivery(observer: Observer<in T>): Delivery<T> =
        Delivery(this, observer, version).also { deliveries[observer] = it }

    /** Hands on the values that [channel] sets after [since]. */
    private class Delivery<T>(val channel: BusChannel<T>, val observer: Observer<in T>, private val since: Int) : Observer<T> {
        override fun onChanged(value: T) {
            // For example, an observer registered at version 4 skips the replayed value, and the
            // next set makes 5 and passes.
            if (channel.version > since) {
                observer.onChanged(value)
            }
        }
    }
}
