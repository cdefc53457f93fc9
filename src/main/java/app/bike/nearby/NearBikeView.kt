/*
 * Contract the nearby-bike screen implements for NearBikePresenter and its callbacks.
 */
package app.bike.nearby

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import java.util.ArrayList

interface NearBikeView : BaseView<Any?> {

    fun showNearbyBikes(data: ArrayList<MarkerBean>?)

    /**
     * second is the presenter's remainSecond, and marker is built from bikeInfo.
     */
    fun onBikeFound(
        second: Int,
        marker: MarkerBean?,
        bikeInfo: BikeDetailsResponse.DataBean?
    )

    fun onRetry(second: Int)

    fun onOrderCancelled()

    fun resumeCountdown(remainSecond: Int, bikeId: Int)

    /**
     * Sent as a string in the nearby bike search.
     */
    fun getRemainSecond(): Int

    /** The bike the screen shows (rung and held by its id). */
    fun initToolbar(): Int

    fun showLoading()

    fun showBikeInfo(data: BikeDetailsResponse.DataBean?)

    /**
     * Also called after a successful load, to end the loading state.
     */
    fun onBikeLoadFailed()
}
