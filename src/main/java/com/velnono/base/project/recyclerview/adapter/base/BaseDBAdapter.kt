/*
 * Adapter base that builds rows by reflection from its type arguments: createBinding inflates
 * layoutResID and binds it with the first type argument extending ViewDataBinding, and
 * onCreateViewHolder passes that binding to the one-parameter constructor of the first argument
 * extending BaseDBViewHolder. On bind, convert hands viewModel to the row and lets the holder show
 * the item. refresh replaces all items with a copy of the given collection.
 */
package com.velnono.base.project.recyclerview.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.project.recyclerview.holder.BaseDBViewHolder
import com.velnono.base.project.recyclerview.holder.BaseViewHolder
import com.velnono.base.util.bindView
import com.velnono.base.util.findTypeArgument

/**
 * Adapter over data-bound rows of [layoutResID]. The row binding and holder are made from the DB
 * and VH type arguments (VH needs a constructor taking the binding). [viewModel] is the handler
 * the rows may call; [convert] binds each item.
 */
abstract class BaseDBAdapter<VH : BaseDBViewHolder<DB, T>, DB : ViewDataBinding, VM, T> : RecyclerView.Adapter<VH>() {

    protected val dataList = mutableListOf<T>()

    var viewModel: VM? = null

    abstract val layoutResID: Int

    val dataCount: Int
        get() = dataList.size

    fun refresh(data: Collection<T>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    open fun createBinding(parent: ViewGroup): DB {
        val view = LayoutInflater.from(parent.context).inflate(layoutResID, parent, false)
        return bindView(findTypeArgument<DB>(this, ViewDataBinding::class.java), view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = createBinding(parent)
        val holderClass = findTypeArgument<VH>(this, BaseDBViewHolder::class.java)
        // Takes the first constructor with one parameter; if the holder class has none, first
        // throws NoSuchElementException.
        return holderClass.constructors.first { it.parameterTypes.size == 1 }.newInstance(binding) as VH
    }

    open fun convert(holder: BaseViewHolder<T>, entity: T, position: Int) {
        // The row layouts take the handler as their "viewModel" variable (BR id 20)
        (holder as? BaseDBViewHolder<*, *>)?.mBinding?.setVariable(20, viewModel)
        holder.bind(entity)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size
}
