package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import app.bike.area.PersonAreaView
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse.DataBean

/**
 * Screen contract. The presenter reads query inputs from it (zoom, bike, product and colour ids)
 * and pushes results back through it.
 */
interface NearBikeView :PersonAreaView<Any> {

    fun getZoomLevel(): Int

    fun getAreaCode(): String

    fun getPersonalCarFlag(): Int

    fun getBikeId2(): Int

    fun getProdId(): Long

    fun getColorId(): Int

    fun showLoading()

    fun onBikeDetailError()

    fun showBikeDetail(data: DataBean?)

    /**
     * Used when an order exists. remainSecond comes from that order.
     */
    fun addBikeMarker(
        remainSecond: Int,
        bikeMarker: MarkerBean,
        bean: DataBean
    )

    fun showProcessingOrder(remainSecond: Int,bikeId:Int)

    fun refreshOrderState()

    /** A reservation was made: the map stays on the reserved bike. */
    fun showOrderInfo()

    /** Starts the countdown of the reservation, [remainSecond] seconds left. */
    fun setRemainSecond(remainSecond: Int)

    /** The reservation ended: back to the state without an order. */
    fun onOrderCancelled()

    fun showNearbyBikes(bikeList: ArrayList<MarkerBean>)

    fun setZoom(zoom: Int)

    fun getCityName(): String

}
