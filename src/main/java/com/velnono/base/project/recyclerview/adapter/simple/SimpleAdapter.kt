/*
 * Adapter for one data-bound row layout with no code of its own. It inflates through
 * DataBindingUtil and builds a plain BaseDBViewHolder directly, so no generated binding or holder
 * class has to be found among type arguments, where only ViewDataBinding and BaseDBViewHolder
 * themselves appear.
 */
package com.velnono.base.project.recyclerview.adapter.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velnono.base.project.recyclerview.adapter.base.BaseDBAdapter
import com.velnono.base.project.recyclerview.holder.BaseDBViewHolder

/** Adapter for a data-bound row [layoutResID] that needs no code of its own. */
open class SimpleAdapter<T>(override val layoutResID: Int) :
    BaseDBAdapter<BaseDBViewHolder<ViewDataBinding, T>, ViewDataBinding, Any, T>() {

    override fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutResID, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDBViewHolder<ViewDataBinding, T> =
        BaseDBViewHolder(createBinding(parent))
}
