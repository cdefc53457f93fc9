/*
 * Forwards a menu view's scroll changes to the fragment as this listener's position and the new
 * horizontal offset. All other offsets are ignored.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View

class ShareScrollChangeListener(val fragment: PeopleGoHomeShareFragment, val position: Int) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.onMenuScrollChanged(position, scrollX)
    }
}
