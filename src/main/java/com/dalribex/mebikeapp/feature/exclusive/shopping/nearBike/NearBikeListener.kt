package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import app.util.CommonUtils

/**
 * Listener side of the near-bike screen's bike-detail request.
 */
interface NearBikeListener {

    /**
     * Receives the unwrapped bike detail (onResult) or the error (onEvent) from BikeDetailsCallback.
     */
    abstract class Callback : CommonUtils()
}
