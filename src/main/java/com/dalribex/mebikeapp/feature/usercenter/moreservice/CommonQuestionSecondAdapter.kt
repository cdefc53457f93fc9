/*
 * Shows a question's sub-items, limited to at most two while collapsed. Setting isOpen triggers a
 * full redraw, so getItemCount is re-read with the new limit.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.databinding.ItemCommonQuestionSecondBinding
import com.velnono.base.project.recyclerview.adapter.base.BaseDBAdapter
import com.velnono.base.project.recyclerview.holder.BaseDBViewHolder
import com.mmuu.travel.client.R

class CommonQuestionSecondAdapter : BaseDBAdapter<CommonQuestionSecondAdapter.ViewHolder, ItemCommonQuestionSecondBinding, MoreServiceItemJumpDetailsInterface, MoreServiceItem>() {
  /**
   * The setter redraws the list so the visible count follows the new value straight away.
   */
  var isOpen = false
    set(value) {
      field = value
      notifyDataSetChanged()
    }
  class ViewHolder(binding: ItemCommonQuestionSecondBinding) :
    BaseDBViewHolder<ItemCommonQuestionSecondBinding, MoreServiceItem>(binding)

  override val layoutResID: Int = R.layout.item_common_question_second

  // While collapsed, at most two items are shown
  override fun getItemCount(): Int {
    // For example, when collapsed with dataCount 5 the count is 2. When collapsed with dataCount
    // 1, or when open, the count comes from super.
    if (!isOpen) return if (dataCount > 2) 2 else super.getItemCount()
    return super.getItemCount()
  }
}
