/*
 * The callback carries no offsets, so it reads scrollX from the binding's scrollMenu and passes
 * it, with this listener's position, to the fragment.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.ViewTreeObserver

class ShareScrollChangedListener(val fragment: PeopleGoHomeShareFragment, val position: Int) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollX = fragment.binding!!.scrollMenu.scrollX
        fragment.onMenuScrollChanged(position, scrollX)
    }
}
