/*
 * Observes a start-up stream for MainFragment. onSubscribe stores the disposable on the fragment.
 * On completion it is disposed and cleared, then banners, the version check and notices load.
 * Items and errors are ignored.
 */
package com.dalribex.mebikeapp.feature.main

import android.text.TextUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import state.AppGlobals

class MainFragmentObserver(val fragment: MainFragment) : Observer<Any> {
    override fun onComplete() {
        if (fragment.delayDisposable != null) {
            fragment.delayDisposable?.dispose()
            fragment.delayDisposable = null
        }
        fragment.mainPresenter?.loadTopBanner()
        fragment.mainPresenter?.checkVersion()
        fragment.mainPresenter?.loadNotices()
        // Without a token, the fence, parking and rent area loads, each called with -1, are
        // skipped.
        if (TextUtils.isEmpty(AppGlobals.token)) {
            return
        }
        fragment.mainPresenter?.loadFenceAreas(-1)
        fragment.mainPresenter?.loadParkingAreas(-1)
        fragment.mainPresenter?.loadRentAreas(-1)
    }

    override fun onError(e: Throwable) {
    }

    override fun onNext(t: Any) {
    }

    override fun onSubscribe(d: Disposable) {
        fragment.delayDisposable = d
    }
}
