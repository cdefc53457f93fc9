/*
 * Holds the LiveData a page observes for closing, messages, loading, view status and one-off
 * results. showLoading and hideLoading update loadingState from any thread.
 */
package com.velnono.common.project.viewmodel

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnono.base.viewmodel.ViewStatus
import event.ResultEvent
import uistate.LoadingState

/**
 * View model base of the pages: the page observes [finishEvent] (closes it), [messageEvent] and
 * [loadingState] (shows or hides the loading dialog). Pages may also register it as a lifecycle
 * observer.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val finishEvent = MutableLiveData<Any?>()

    val messageEvent = MutableLiveData<String>()

    val loadingState = MutableLiveData<LoadingState>()

    val viewStatus = MutableLiveData<ViewStatus>()

    /** One-off results for the page (code 0 is success). */
    val uiEvent = MutableLiveData<ResultEvent>()

    fun showLoading(hint: String = "") {
        setState(loadingState, LoadingState(hint, true))
    }

    fun hideLoading() {
        setState(loadingState, LoadingState(null, false))
    }

    /**
     * On the main thread the value is set at once; on other threads postValue hands it to the main
     * thread, and if several values are posted before that runs, only the last is delivered.
     */
    private fun <T> setState(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}
