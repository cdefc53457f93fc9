/*
 * Holds the binding and the shopping callback for the home page of a user with no bike, attached
 * to parentView.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.view.ViewGroup
import com.dalribex.energy.databinding.LayoutCarOwnerHomeNoBuyBinding

/**
 * The car owner home page for a user with no bike yet, shown in parentView.
 */
class CarOwnerNoBuyPage(val parentView: ViewGroup) {

    var binding: LayoutCarOwnerHomeNoBuyBinding? = null

    /** Opens the bike mall. */
    var onGoShopping: (() -> Unit)? = null
}
