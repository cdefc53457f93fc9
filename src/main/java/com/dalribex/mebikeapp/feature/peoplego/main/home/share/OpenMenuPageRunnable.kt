/*
 * Defers opening a menu entry's web page, titled with the entry's title and pointing at its
 * hrefUrl, until run. The fragment must still be attached then, or requireActivity throws.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.data.entity.peoplego.home.PeopleGoHomeMenuData

/**
 * Opens the page of one home menu entry (run once the user is logged in).
 */
class OpenMenuPageRunnable(
    private val menuData: PeopleGoHomeMenuData,
    private val fragment: PeopleGoHomeShareFragment
) : Runnable {
    override fun run() {
        ActivityNavigator.openWebPage(fragment.requireActivity(), menuData.title, menuData.hrefUrl)
    }
}
