/*
 * Receives the near-shop stores around the user's location; the list may be null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse

/**
 * View side of the near-shop screen: receives the stores around the user's location.
 */
interface ServiceClickListener {
    fun onStoresLoaded(data: ArrayList<NearShopResponse.DataBean.StoresBean>?)
}
