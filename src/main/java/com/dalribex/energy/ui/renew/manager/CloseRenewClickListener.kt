/*
 * Click handler on a renew manager row that passes its AutoRenewListEntity to the adapter's
 * onCloseRenewClick callback.
 */
package com.dalribex.energy.ui.renew.manager

import android.view.View
import com.dalribex.energy.data.entity.renew.AutoRenewListEntity
import com.velnono.base.R

/**
 * Asks to close the auto-renew agreement of item; taps within a second of the last accepted one
 * are ignored.
 */
class CloseRenewClickListener(
    private val view: View,
    private val adapter: RenewManagerAdapter,
    private val item: AutoRenewListEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The last accepted time lives on the view's tag, so it survives replacing the listener on
        // the same view; a missing value, or one that is not a Long, counts as 0.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // A null callback does nothing, but the time is still stored.
            adapter.onCloseRenewClick?.invoke(item)
            view.setTag(R.id.view_click_tag, now)
        }
    }
}
