/*
 * Serves two events of PersonalMireBexFragment. A tap on its car service list opens the item's
 * link in a web page. Confirming the loading dialog's timeout stops the presenter's polling and
 * closes the loading.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.text.TextUtils
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import listener.ConfirmListener

/**
 * Car-service item taps (open the item's page) and the loading dialog's timeout (stop waiting for
 * the bike) of the personal use-bike screen.
 */
class FragmentListener(private val fragment: PersonalMireBexFragment) :
    BaseCommonAdapter.OnItemClickListener, ConfirmListener {

    override fun onItemClick(position: Int) {
        // getOrNull ignores positions outside the list, and an item without a link does nothing.
        val item = fragment.carServiceItems.getOrNull(position) ?: return
        if (!TextUtils.isEmpty(item.hrefUrl)) {
            ActivityNavigator.openWebPage(fragment.activity, item.title, item.hrefUrl)
        }
    }

    override fun onConfirm() {
        fragment.presenter42?.stopPolling()
        fragment.dismissLoading()
    }
}
