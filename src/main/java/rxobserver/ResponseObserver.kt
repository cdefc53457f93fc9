/*
 * Base RxJava observer that reports each DataResponse with a toast. Errors toast the throwable's
 * message; code 200 toasts the message and finishes an activity, and any other code only toasts.
 */
package rxobserver

import com.dalribex.join.ui.JoinActivity
import com.velnono.network.data.DataResponse
import com.velnono.network.errorhandler.ExceptionHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.util2.AppUtils

abstract class ResponseObserver<T : Any> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        if (e is ExceptionHandler.ResponseThrowable) {
            AppUtils.showToast(e.message)
        } else {
            // Other throwables are wrapped with code -1000, so their toast text comes from
            // ExceptionHandler.
            AppUtils.showToast(ExceptionHandler.ResponseThrowable(-1000, e).message)
        }
    }

    override fun onNext(response: T) {
        // Every emitted item must be a DataResponse, because any other type throws
        // ClassCastException here.
        response as DataResponse<*>
        if (response.code == 200) {
            val message = response.message
            val data = response.data as? Any

            val observer = this as JoinActivity
            AppUtils.showToast(message)
            observer.activity.finish()

        } else {
            val code = response.code
            val message = response.message
            val data = response.data
            AppUtils.showToast(message)
        }
    }

    override fun onComplete() {
    }

}
