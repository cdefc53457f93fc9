/*
 * Holds the state that one car-owner home page shares between its fragment and its click
 * listeners: the binding, the map helper, the user info, the bike coordinates and the command
 * callback. It does no work itself. The listeners read userInfo and context when tapped.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.content.Context
import android.view.ViewGroup
import app.bike.map.BikeMapHelper
import com.dalribex.energy.data.entity.carowner.CarOwnerUserInfoEntity
import com.dalribex.energy.databinding.LayoutCarOwnerHomeAlreadyBuyBinding
import com.velnono.common.data.BoxInstructEnum

/**
 * The car owner home page for a user who has bought a bike, shown in parentView. The fragment
 * fills binding and the fields and sets onOperate; the page's listeners report through them.
 */
class CarOwnerAlreadyBuyPage(val parentView: ViewGroup) {

    /**
     * Fixed at construction from parentView.
     */
    val context: Context = parentView.context

    var binding: LayoutCarOwnerHomeAlreadyBuyBinding? = null

    var bikeMapHelper: BikeMapHelper? = null

    /**
     * While null, the battery shop listeners open nothing on a tap.
     */
    var userInfo: CarOwnerUserInfoEntity? = null

    /** The bike's last location. */
    var latitude: Double = 0.0

    var longitude: Double = 0.0

    /** A command for the bike. */
    var onOperate: ((BoxInstructEnum) -> Unit)? = null
}
