/*
 * Runs upstream work on the io scheduler, delivers results on the main thread and turns errors
 * into ThrowableErrorMapper's fallback stream. apply itself subscribes the stored listener.
 */
package app.rx

import com.dalribex.join.ui.ServiceClickListener
import com.velnono.network.data.BaseResponse
import com.velnono.network.errorhandler.ThrowableErrorMapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ObserverTransformer(private val observer: ServiceClickListener) : ObservableTransformer<BaseResponse, BaseResponse> {
    override fun apply(upstream: Observable<BaseResponse>): ObservableSource<BaseResponse> {
        val subscriber = observer
        val result = upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ThrowableErrorMapper<BaseResponse>())
        // Subscribes immediately and also returns the chain, so any further subscriber to the
        // returned source starts another upstream subscription.
        result.subscribe(subscriber)
        return result
    }
}
