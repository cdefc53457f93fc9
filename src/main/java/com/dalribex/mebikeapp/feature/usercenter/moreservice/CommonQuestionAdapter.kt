/*
 * Binds each common-question row and gives it its own nested CommonQuestionSecondAdapter for the
 * row's sub-items. The nested adapter is seeded with the shared viewModel, the entity's isOpen
 * flag and its questionItem list. Tapping viewClick flips isOpen on the entity, pushes the new
 * value into the nested adapter and rebinds the entity to the row.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.data.entity.QuestionEntity
import com.dalribex.mebikeapp.databinding.ItemCommonQuestionBinding
import com.velnono.base.project.recyclerview.adapter.base.BaseListDBAdapter
import com.velnono.base.project.recyclerview.holder.BaseDBViewHolder
import com.velnono.base.project.recyclerview.holder.BaseViewHolder
import com.velnono.base.project.recyclerview.manager.WrapContentLinearLayoutManager
import com.mmuu.travel.client.R

class CommonQuestionAdapter : BaseListDBAdapter<CommonQuestionAdapter.ViewHolder, ItemCommonQuestionBinding, MoreServiceItemJumpDetailsInterface, QuestionEntity>() {
  class ViewHolder(binding: ItemCommonQuestionBinding) :
    BaseDBViewHolder<ItemCommonQuestionBinding, QuestionEntity>(binding)

  override val layoutResID: Int = R.layout.item_common_question

  override fun convert(holder: BaseViewHolder<QuestionEntity>, entity: QuestionEntity, position: Int) {
    super.convert(holder, entity, position)
    (holder as? ViewHolder)?.mBinding?.run {
      // A fresh nested adapter is built on every bind, so a recycled holder drops its old one.
      // Because isOpen is read from the entity, expansion state survives scrolling.
      val adapter =
        CommonQuestionSecondAdapter().apply {
          viewModel = this@CommonQuestionAdapter.viewModel
          isOpen = entity.isOpen
          // A null questionItem is treated as an empty list, so the nested list shows nothing.
          if (entity.questionItem != null) {
            refresh(entity.questionItem as Collection<MoreServiceItem>)
          } else {
            refresh(listOf())
          }
        }
      rvQuestionItem.layoutManager = WrapContentLinearLayoutManager()
      rvQuestionItem.adapter = adapter
      viewClick.setOnClickListener {
        // The entity is updated first so later binds see the new state. The adapter's isOpen
        // setter redraws the sub-list, and setVariable makes the row's binding expressions re-read
        // the entity.
        entity.isOpen = !entity.isOpen
        adapter.isOpen = entity.isOpen
        setVariable(BaseDBViewHolder.ENTITY_VARIABLE_ID, entity)
      }
    }
  }
}
