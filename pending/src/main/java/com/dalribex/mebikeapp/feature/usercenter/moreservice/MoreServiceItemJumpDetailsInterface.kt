package com.dalribex.mebikeapp.feature.usercenter.moreservice

import com.dalribex.mebikeapp.data.entity.MoreServiceItem

interface MoreServiceItemJumpDetailsInterface {
    /**
     * Returns a handler that takes one MoreServiceItem per call.
     */
    fun getJumpDetails() : (MoreServiceItem)->Unit
}
