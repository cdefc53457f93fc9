package com.dalribex.mebikeapp.feature.main

import android.text.TextUtils
import wf.b_2
import uf.r_2
import config.AppGlobals

class MainFragmentObserver(val fragment: MainFragment) : r_2<Any> {
    override fun onComplete() {
        // Completion drops the disposable saved in onSubscribe, so it is not disposed twice later.
        if (fragment.delayDisposable != null) {
            fragment.delayDisposable?.dispose()
            fragment.delayDisposable = null
        }
        fragment.mainPresenter?.loadTopBanner()
        fragment.mainPresenter?.checkVersion()
        fragment.mainPresenter?.loadNotices()
        // Banners, version and notices load for everyone; area loads need a token and stop here
        // without one.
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

    override fun onSubscribe(d: b_2) {
        fragment.delayDisposable = d
    }
}
