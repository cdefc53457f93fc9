package com.dalribex.mebikeapp.feature.usercenter.moreservice

import com.dalribex.mebikeapp.data.entity.MoreServiceItem

/**
 * Click action of the question rows; the data-binding rows call jumpDetails with their item.
 */
interface MoreServiceItemJumpDetailsInterface {
    val jumpDetails: ((MoreServiceItem) -> Unit)?
}
