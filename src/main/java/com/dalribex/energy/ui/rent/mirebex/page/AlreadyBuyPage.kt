/*
 * Holds the state of the in-use rental page that the click listeners share: its container,
 * binding, map helper and bike data, and the callbacks the host screen supplies. The listeners
 * read userBikeList and bikeDetails and invoke these callbacks; nothing in this class fills them.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dalribex.energy.data.entity.rent.RentBikeDetailsEntity
import com.dalribex.energy.data.entity.rent.RentUserBikeListEntity
import com.dalribex.energy.databinding.LayoutRentMireBexAlreadyBuyBinding
import com.dalribex.energy.ui.rent.mirebex.OperateAreaMap
import com.velnono.common.data.BoxInstructEnum

/**
 * The in-use page of the rental bike screen, shown in container. The screen fills binding and the
 * bike fields and sets the callbacks; the page's click listeners report through them.
 */
class AlreadyBuyPage(val container: ViewGroup, val fragmentManager: FragmentManager) {

    /**
     * Taken from container once, at construction; the listeners use it to start activities and
     * dialogs.
     */
    val context: Context = container.context

    var binding: LayoutRentMireBexAlreadyBuyBinding? = null

    var operateAreaMap: OperateAreaMap? = null

    /**
     * Read by BikeInfoClickListener, which offers a bike switch only when more than one bike is
     * listed.
     */
    var userBikeList: List<RentUserBikeListEntity>? = null

    var bikeDetails: RentBikeDetailsEntity? = null

    /** A command for the bike. */
    var onBoxInstructClick: ((BoxInstructEnum) -> Unit)? = null

    /** Another of the user's bikes was picked. */
    var onBikeIdChanged: ((Int) -> Unit)? = null

    /** A cabinet product (battery card) was tapped, by product id. */
    var onCabinetProductClick: ((Int) -> Unit)? = null

    /** The user asks to return the bike of this order. */
    var onRequestReturnBike: ((String, Int) -> Unit)? = null
}
