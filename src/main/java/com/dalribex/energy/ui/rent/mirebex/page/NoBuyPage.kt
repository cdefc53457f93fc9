/*
 * Holds the no-rental page's container, its binding and the emptyAction callback that
 * GoShoppingClickListener runs.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.ViewGroup
import com.dalribex.energy.databinding.LayoutCarOwnerHomeNoBuyBinding

/**
 * The page of the rental bike screen for a user with no rental bike, shown in container.
 */
class NoBuyPage(val container: ViewGroup) {

    var binding: LayoutCarOwnerHomeNoBuyBinding? = null

    /** What the page's button does. */
    var emptyAction: (() -> Unit)? = null
}
