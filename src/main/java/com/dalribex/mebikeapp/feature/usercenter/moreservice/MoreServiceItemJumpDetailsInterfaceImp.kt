package com.dalribex.mebikeapp.feature.usercenter.moreservice

import androidx.lifecycle.MutableLiveData
import com.dalribex.mebikeapp.data.entity.MoreServiceItem

/** A click posts the item to jumpDetailsData; its observers open the details. */
class MoreServiceItemJumpDetailsInterfaceImp(val jumpDetailsData: MutableLiveData<MoreServiceItem?>) :
    MoreServiceItemJumpDetailsInterface {
    override val jumpDetails: ((MoreServiceItem) -> Unit)? = { jumpDetailsData.value = it }
}
