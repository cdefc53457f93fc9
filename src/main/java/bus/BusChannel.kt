package bus

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** One key's channel of the app's event bus. */
class BusChannel<T> : MutableLiveData<T>() {

    /** Delivers [value] to the observers: at once on the main thread, else through the main looper. */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
