/*
 * Two callbacks for home flag answers. The first stores the flags on the presenter and derives the
 * activity red point, the sign button and the user-centre red point from them. The second passes
 * the bottom-sheet buttons straight to the view.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import prefs.PrefsUtil

/**
 * Home flags of /bike/home/page/show/flag. They are kept by the presenter; the activity and
 * user-centre red points show when a flag is newer than the last visit of those pages.
 */
class HomeShowFlagListener(val presenter: MainPagePresenter) : ApiCallback() {

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val flags = result as List<HomeShowFlagResponse.ShowFlagDataBean>
        presenter.homeFlags = flags
        // The newest unixTime wins, so times 100 and 250 give 250. An empty list gives 0, which is
        // never greater than the stored default of 0, so the activity red point stays hidden.
        presenter.flagTime = flags.maxOfOrNull { it.unixTime.toLong() } ?: 0L
        presenter.view3.showActivityTip(presenter.flagTime > PrefsUtil.getLong(0L, "RED_POINT_ACTIVITY"))
        presenter.view3.showSignButton(flags.any { it.businessType == 7 })
        // This runs after flagTime is set, because the user-centre red point is compared against
        // it.
        presenter.loadUnreadMessages()
    }
}

/**
 * Home flags of /bike/home/page/show/flagV2: the buttons of the bottom sheet. No data clears them.
 */
class HomeShowFlagV2Listener(val presenter: MainPagePresenter) : ApiCallback() {

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        presenter.view3.showBottomButtons(result as ArrayList<HomeShowFlagResponse.ShowFlagDataBean>?)
    }
}
