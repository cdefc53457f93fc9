/*
 * Holder for a data-bound row: bind stores the item, sets it as the layout's entity variable and
 * flushes pending bindings, so the row's views show the item before RecyclerView measures it.
 */
package com.velnono.base.project.recyclerview.holder

import androidx.databinding.ViewDataBinding

/** Data-bound row: [bind] sets the item as the layout's entity variable. */
open class BaseDBViewHolder<DB : ViewDataBinding, T>(binding: DB) : BaseViewHolder<T>(binding.root) {

    val mBinding: DB = binding

    override fun bind(entity: T) {
        super.bind(entity)
        mBinding.setVariable(ENTITY_VARIABLE_ID, entity)
        mBinding.executePendingBindings()
    }

    companion object {
        /** Data binding id of the layouts' "entity" variable. */
        const val ENTITY_VARIABLE_ID = 8
    }
}
