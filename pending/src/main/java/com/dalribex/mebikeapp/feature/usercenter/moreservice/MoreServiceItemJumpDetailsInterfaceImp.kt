package com.dalribex.mebikeapp.feature.usercenter.moreservice

import androidx.lifecycle.MutableLiveData
import com.dalribex.mebikeapp.data.entity.MoreServiceItem

class MoreServiceItemJumpDetailsInterfaceImp(val jumpDetailsData: MutableLiveData<MoreServiceItem>) : MoreServiceItemJumpDetailsInterface {
  /**
   * A click posts the item to jumpDetailsData; its observers handle opening details.
   */
  override val onJumpDetailsClick: (MoreServiceItem) -> Unit = { jumpDetailsData.value = it }
}
